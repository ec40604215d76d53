/*
 * Gives every screen one fixed start-up and tear-down sequence, driven by hooks the subclass
 * overrides. onDestroy undoes what onCreate set up. It leaves EventBus and the immersion bar only
 * when the same hooks still return true, then clears the bound views and leaves the application's
 * activity list. Incoming MessageEvents are passed to receiveEvent and receiveStickyEvent, which
 * do nothing unless overridden.
 */
package com.calvalia.tuitui.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;
import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: inflates initLayoutId(), binds the views, sets up the status bar, joins
 * the application's activity stack, calls initView(), joins EventBus (sticky events arrive then),
 * then calls initData().
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    /**
     * Loaded from assets again for each screen in onCreate.
     */
    protected Typeface iconFont;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayoutId());
        // Bound right after setContentView, so the view fields are set before initView or any hook
        // uses them.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        iconFont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        MyApplication.addActivity(this);
        initView();
        // After initView: sticky events land in the views, lists and watchers initView sets up.
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        initData();
    }

    protected abstract int initLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    /**
     * Must give the same answer in onCreate and onDestroy, since onDestroy asks again to decide
     * what to undo; the same holds for isRegisterEventBus.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    protected boolean isRegisterEventBus() {
        return true;
    }

    public boolean isSupportSwipeBack() {
        return true;
    }

    /**
     * A plain post also reaches onStickyEventBusCome, since sticky only adds delivery of the last
     * sticky event at registration; one event can thus call both receive hooks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(MessageEvent event) {
        if (event != null) {
            receiveStickyEvent(event);
        }
    }

    protected void receiveEvent(MessageEvent event) {
    }

    protected void receiveStickyEvent(MessageEvent event) {
    }

    /**
     * A null bundle starts the screen with no extras.
     */
    public void gotoActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    protected void backActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        if (isImmersionBarEnabled()) {
            ImmersionBar.with(this).destroy();
        }
        // After unbind the bound view fields are null, so nothing later in teardown may touch
        // them.
        unbinder.unbind();
        MyApplication.removeActivity(this);
    }
}
