/*
 * Wires ReviewPublishActivity's layout to its fields and click handling. The constructor looks up
 * each view in the source view and stores it in the matching activity field. It sends clicks on
 * six views to the activity's single click(View) method, which must branch on the view it
 * receives. unbind reverses this: it clears the activity's fields and detaches those listeners,
 * and it may be called only once per binding.
 */
package com.calvalia.tuitui.ui.home.work.review.main.review;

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

public class ReviewPublishActivity_ViewBinding implements Unbinder {
  private ReviewPublishActivity target;

  /**
   * Views that got click listeners are kept here, not only on the activity, so unbind can still
   * detach them after the activity fields are nulled.
   */
  private View reselectView;

  private View commitView;

  private View addLayoutView;

  private View delView;

  private View playView;

  private View backLayoutView;

  @UiThread
  public ReviewPublishActivity_ViewBinding(ReviewPublishActivity target) {
    // Binding against the window's decor view lets every id in the activity's content be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewPublishActivity_ViewBinding(final ReviewPublishActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup fails with an exception naming the field if the id is missing from the
    // layout or has the wrong view type.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
    // One lookup serves both the activity field and the click listener, and the description string
    // names both for the failure message.
    view = Utils.findRequiredView(source, R.id.tv_reselect, "field 'tvReselect' and method 'click'");
    target.tvReselect = Utils.castView(view, R.id.tv_reselect, "field 'tvReselect'", TextView.class);
    reselectView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables, so a fast
    // double tap on commit reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'click'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPics'", RecyclerView.class);
    target.llImgLayout = Utils.findRequiredViewAsType(source, R.id.ll_img_layout, "field 'llImgLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_add_layout, "field 'rlAddLayout' and method 'click'");
    target.rlAddLayout = Utils.castView(view, R.id.rl_add_layout, "field 'rlAddLayout'", RelativeLayout.class);
    addLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'click'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'click'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.flVideoLayout = Utils.findRequiredViewAsType(source, R.id.fl_video_layout, "field 'flVideoLayout'", FrameLayout.class);
    // back_layout is bound only for its click; the activity has no field for it, so it is not
    // cleared with the fields below.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'click'");
    backLayoutView = view;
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
    ReviewPublishActivity target = this.target;
    // A second unbind throws instead of silently passing, because target is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field work means a failure partway through still leaves the
    // binding marked as cleared.
    this.target = null;

    target.etContent = null;
    target.tvContentCount = null;
    target.tvReselect = null;
    target.tvCommit = null;
    target.tvTitle = null;
    target.rvPics = null;
    target.llImgLayout = null;
    target.rlAddLayout = null;
    target.ivDel = null;
    target.ivCover = null;
    target.ivPlay = null;
    target.flVideoLayout = null;

    // Detaching listeners drops the anonymous listeners' references to the activity held by views
    // that may outlive it.
    reselectView.setOnClickListener(null);
    reselectView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    addLayoutView.setOnClickListener(null);
    addLayoutView = null;
    delView.setOnClickListener(null);
    delView = null;
    playView.setOnClickListener(null);
    playView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
