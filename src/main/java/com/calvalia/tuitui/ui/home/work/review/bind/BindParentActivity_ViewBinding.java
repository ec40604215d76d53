/*
 * Wires BindParentActivity to its layout. The constructor looks up each required view by id under
 * the given root, stores it in the activity's fields, and routes clicks from five views to
 * target.click through debouncing listeners. unbind then nulls those fields, detaches the
 * listeners and refuses a second call.
 */
package com.calvalia.tuitui.ui.home.work.review.bind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;

/**
 * Views that received listeners are kept here so unbind can detach them.
 */
public class BindParentActivity_ViewBinding implements Unbinder {
  private BindParentActivity target;

  private View viewRightBtn;

  private View viewBind;

  private View viewShare;

  private View viewBackLayout;

  private View viewSearchLayout;

  @UiThread
  public BindParentActivity_ViewBinding(BindParentActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindParentActivity_ViewBinding(final BindParentActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has the wrong type; the quoted text names the
    // field in that error.
    target.rvParent = Utils.findRequiredViewAsType(source, R.id.rv_parent, "field 'rvParent'", RecyclerView.class);
    target.llParentLayout = Utils.findRequiredViewAsType(source, R.id.ll_parent_layout, "field 'llParentLayout'", LinearLayout.class);
    target.llEmptyData = Utils.findRequiredViewAsType(source, R.id.ll_empty_data, "field 'llEmptyData'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    // tv_right_btn is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn' and method 'click'");
    target.tvRightBtn = Utils.castView(view, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    viewRightBtn = view;
    // DebouncingOnClickListener drops rapid repeat clicks before target.click runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'click'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
    viewBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These three views only route clicks and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'click'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'click'");
    viewBackLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search_layout, "method 'click'");
    viewSearchLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindParentActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvParent = null;
    target.llParentLayout = null;
    target.llEmptyData = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.tvBind = null;

    // Removing each listener drops its reference to the activity.
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
    viewBind.setOnClickListener(null);
    viewBind = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewBackLayout.setOnClickListener(null);
    viewBackLayout = null;
    viewSearchLayout.setOnClickListener(null);
    viewSearchLayout = null;
  }
}
