/*
 * Binds AllPhotoActivity's six view fields and its click handler to views found under a root view,
 * and releases them in unbind. The single-argument constructor uses the activity window's decor
 * view as that root. Each lookup is a required view, so a layout missing one of these ids fails
 * while binding. Both click targets route through DebouncingOnClickListener into target.click. The
 * two views are kept only so that unbind can detach their listeners.
 */
package com.calvalia.tuitui.ui.home.work.review.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private AllPhotoActivity target;

  /**
   * The view with id right_layout, kept so that unbind can remove its click listener.
   */
  private View view7f090371;

  /**
   * The view with id back_layout, kept for the same reason.
   */
  private View view7f090064;

  @UiThread
  public AllPhotoActivity_ViewBinding(AllPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllPhotoActivity_ViewBinding(final AllPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.rvPhotoList = Utils.findRequiredViewAsType(source, R.id.rv_photo_list, "field 'rvPhotoList'", RecyclerView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'ivRight'", ImageView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Both click views share target.click, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.right_layout, "method 'click'");
    view7f090371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'click'");
    view7f090064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPhotoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPhotoList = null;
    target.tvRightBtn = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.emptyLayout = null;
    target.refreshLayout = null;

    // Removing the listeners drops their references to the activity as well as the field
    // references.
    view7f090371.setOnClickListener(null);
    view7f090371 = null;
    view7f090064.setOnClickListener(null);
    view7f090064 = null;
  }
}
