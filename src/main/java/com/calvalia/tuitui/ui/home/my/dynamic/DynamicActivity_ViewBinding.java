/*
 * Connects thirteen annotated DynamicActivity fields to views under a root view and sends clicks
 * on the cover image, back area and publish area to the activity's click method, which tells them
 * apart by view id. Each lookup requires the id to exist with the expected type and throws
 * otherwise. unbind clears every field and listener and may run only once.
 */
package com.calvalia.tuitui.ui.home.my.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.widget.XCollapsingToolbarLayout;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class DynamicActivity_ViewBinding implements Unbinder {
  private DynamicActivity target;

  /**
   * Kept only so unbind can remove their listeners; two of these views have no field on the
   * activity.
   */
  private View ivCoverView;
  private View backLayoutView;
  private View publishLayoutView;

  @UiThread
  public DynamicActivity_ViewBinding(DynamicActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicActivity_ViewBinding(final DynamicActivity target, View source) {
    this.target = target;

    View view;
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameLayout.class);
    target.ownerPhoto = Utils.findRequiredViewAsType(source, R.id.owner_photo, "field 'ownerPhoto'", ImageView.class);
    // iv_cover is both a field and a click target: it is looked up once, cast for the field, and
    // its view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'click'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    ivCoverView = view;
    // Debouncing drops repeat taps that arrive before the first one is handled, so a double tap
    // triggers one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.llAddCover = Utils.findRequiredViewAsType(source, R.id.ll_add_cover, "field 'llAddCover'", LinearLayout.class);
    target.tvUname = Utils.findRequiredViewAsType(source, R.id.tv_uname, "field 'tvUname'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", XCollapsingToolbarLayout.class);
    // The field mToolbar is bound to the id tool_bar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvCamera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'tvCamera'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SuperRecyclerView.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    // back_layout and publish_layout exist only as click targets; the activity holds no field for
    // them.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'click'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_layout, "method 'click'");
    publishLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicActivity target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected even if the binding outlives the activity.
    target.emptyLayout = null;
    target.ownerPhoto = null;
    target.ivCover = null;
    target.llAddCover = null;
    target.tvUname = null;
    target.toolbarLayout = null;
    target.mToolbar = null;
    target.headLayout = null;
    target.tvTitle = null;
    target.tvBack = null;
    target.tvCamera = null;
    target.recyclerView = null;
    target.bodyLayout = null;

    // Each listener captures the activity, so removing it stops the views from holding it.
    ivCoverView.setOnClickListener(null);
    ivCoverView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    publishLayoutView.setOnClickListener(null);
    publishLayoutView = null;
  }
}
