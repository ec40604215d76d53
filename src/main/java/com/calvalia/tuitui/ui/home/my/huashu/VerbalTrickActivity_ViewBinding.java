/*
 * Connects VerbalTrickActivity's annotated fields to views looked up under a root view, which is
 * the window's decor view when only the activity is passed. Clicks on add, tv_recent and tv_diy
 * are routed to the activity's click method. The three clickable views are kept in fields so
 * unbind can detach their listeners after nulling every bound field. Unbind works only once per
 * binding.
 */
package com.calvalia.tuitui.ui.home.my.huashu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.widget.MJTitleBar;

public class VerbalTrickActivity_ViewBinding implements Unbinder {
    private VerbalTrickActivity target;

    /**
     * These hold the clickable views so unbind can remove their listeners. Otherwise each view's
     * listener would keep a reference to the activity.
     */
    private View view7f090047;
    private View view7f0904ee;
    private View view7f0904b4;

    @UiThread
    public VerbalTrickActivity_ViewBinding(VerbalTrickActivity target) {
        // The decor view is the root of the whole window, so every id in the activity layout can
        // be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerbalTrickActivity_ViewBinding(VerbalTrickActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MJTitleBar.class);
        target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
        View view;
        // findRequiredView throws if the id is missing. The message names both the field and the
        // click method bound to it.
        view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'click'");
        target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
        view7f090047 = view;
        // DebouncingOnClickListener drops a repeat click that lands before the main thread runs
        // again, so a double tap does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        target.rvSystem = Utils.findRequiredViewAsType(source, R.id.rv_system, "field 'rvSystem'", RecyclerView.class);
        target.rvDIY = Utils.findRequiredViewAsType(source, R.id.rv_DIY, "field 'rvDIY'", RecyclerView.class);
        target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
        target.rvRecent = Utils.findRequiredViewAsType(source, R.id.rv_recent, "field 'rvRecent'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_recent, "field 'tvRecent' and method 'click'");
        target.tvRecent = Utils.castView(view, R.id.tv_recent, "field 'tvRecent'", TextView.class);
        view7f0904ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_diy, "field 'tvDiy' and method 'click'");
        target.tvDiy = Utils.castView(view, R.id.tv_diy, "field 'tvDiy'", TextView.class);
        view7f0904b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        VerbalTrickActivity target = this.target;
        // The first unbind sets target to null, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rvMenu = null;
        target.add = null;
        target.rvSystem = null;
        target.rvDIY = null;
        target.addLayout = null;
        target.rvRecent = null;
        target.emptyLayout = null;
        target.tvRecent = null;
        target.tvDiy = null;

        // Listeners are cleared after the fields so the views stop referring to the activity's
        // click method.
        view7f090047.setOnClickListener(null);
        view7f090047 = null;
        view7f0904ee.setOnClickListener(null);
        view7f0904ee = null;
        view7f0904b4.setOnClickListener(null);
        view7f0904b4 = null;
    }
}
