/*
 * Gives each tab and page fragment the same life cycle. EventBus membership is off unless
 * isRegisterEventBus is overridden, and it spans onCreate to onDestroy, so it outlives each view.
 * The immersion bar is set up on every view creation and again each time a hidden fragment is
 * shown, as MainActivity's tab switching does. onStart and onStop together track whether the
 * fragment was stopped, so onRestart fires only on a return, never on the first start.
 */
package com.calvalia.tuitui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;
import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.Unbinder;

/**
 * Base of the tab and page fragments: onCreateView inflates initLayoutId() (subclasses bind their
 * views on the returned view), then initView() and initData() run once the view exists.
 * onRestart() is called when the fragment starts again after a stop.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected Context mContext;
    protected Unbinder unbinder;
    protected Typeface iconFont;
    /**
     * True from onStop until the next onStart; it starts false, so the first onStart skips
     * onRestart.
     */
    private boolean stopped;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set in onAttach, which runs before onCreateView, so the asset lookup there has a
        // context.
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before any view exists and lasts past onDestroyView, so
        // receiveEvent overrides may run while there is no view.
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        iconFont = Typeface.createFromAsset(mContext.getAssets(), "iconfont/iconfont.ttf");
        // attachToRoot is false; the fragment manager adds the returned view to the container
        // itself.
        return inflater.inflate(initLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        initView();
        initData();
    }

    protected abstract int initLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment calls this with false, so a tab that is shown sets the bar up
        // again; hiding does nothing here.
        if (!hidden && isImmersionBarEnabled()) {
            initImmersionBar();
        }
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(MessageEvent event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    protected void receiveEvent(MessageEvent event) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Start, stop, start calls onRestart once; the flag is cleared first, so a later start
        // needs another stop.
        if (stopped) {
            stopped = false;
            onRestart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

    protected void onRestart() {
    }

    public void gotoActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the hooks again, so they must answer as they did in onCreate and onViewCreated.
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        if (isImmersionBarEnabled()) {
            ImmersionBar.with(this).destroy();
        }
    }
}
