/*
 * Connects the publish screen's views to DynamicPublishActivity's fields and routes five tap
 * targets to its single click method; unbind undoes all of it. The one-argument constructor
 * searches from the window's decor view, and the two-argument one looks up each id under the given
 * root. A missing view or one of the wrong type fails with a message naming the field. The
 * clickable views are also kept in this object's own fields so unbind can detach their listeners.
 * unbind works once, and a second call throws.
 */
package com.calvalia.tuitui.ui.home.my.dynamic.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;

public class DynamicPublishActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats null as the already-unbound marker.
   */
  private DynamicPublishActivity target;

  /**
   * Kept only so unbind can remove the listener from the picture button; the four view fields
   * below serve the same purpose for their buttons.
   */
  private View view7f090204;

  private View view7f0901f2;

  private View view7f0904e9;

  private View view7f090206;

  private View view7f090496;

  @UiThread
  public DynamicPublishActivity_ViewBinding(DynamicPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicPublishActivity_ViewBinding(final DynamicPublishActivity target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.llImgLayout = Utils.findRequiredViewAsType(source, R.id.ll_img_layout, "field 'llImgLayout'", LinearLayout.class);
    target.rlAddLayout = Utils.findRequiredViewAsType(source, R.id.rl_add_layout, "field 'rlAddLayout'", RelativeLayout.class);
    target.flVideoLayout = Utils.findRequiredViewAsType(source, R.id.fl_video_layout, "field 'flVideoLayout'", FrameLayout.class);
    // Reused for each view that is both a field and a click target. findRequiredView fetches it
    // once, castView checks its type for the field, and the untyped reference is stored for
    // unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'click'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    view7f090204 = view;
    // DebouncingOnClickListener suppresses a second click delivered in the same main-thread pass,
    // so a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five targets share click(View), so the activity has to tell them apart by the
        // clicked view.
        target.click(clicked);
      }
    });
    target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPics'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'click'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    view7f0901f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'click'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    view7f0904e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'click'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view7f090206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // The cancel button is bound only for clicks, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
    view7f090496 = view;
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
    DynamicPublishActivity target = this.target;
    // Checked before anything is cleared, so a second unbind throws instead of reaching the
    // already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no references to views after unbinding.
    target.etContent = null;
    target.llImgLayout = null;
    target.rlAddLayout = null;
    target.flVideoLayout = null;
    target.ivPic = null;
    target.rvPics = null;
    target.ivDel = null;
    target.tvPublish = null;
    target.ivCover = null;
    target.ivPlay = null;

    // Removing the listeners drops the anonymous listeners' references to the target activity.
    view7f090204.setOnClickListener(null);
    view7f090204 = null;
    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
    view7f0904e9.setOnClickListener(null);
    view7f0904e9 = null;
    view7f090206.setOnClickListener(null);
    view7f090206 = null;
    view7f090496.setOnClickListener(null);
    view7f090496 = null;
  }
}
