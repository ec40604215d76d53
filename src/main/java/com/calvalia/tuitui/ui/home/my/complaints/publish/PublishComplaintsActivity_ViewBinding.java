/*
 * Wires the complaint-publishing activity's fields and click handling to views found in its
 * layout, and undoes that wiring on unbind. The constructor looks up each required view by id and
 * casts it to the field type. Five clickable views all forward taps through a debouncing listener
 * to the activity's single click method. unbind clears every field and listener so the views no
 * longer reach the activity, and it may run only once per binding.
 */
package com.calvalia.tuitui.ui.home.my.complaints.publish;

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

public class PublishComplaintsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards is what marks the binding as cleared.
   */
  private PublishComplaintsActivity target;

  /**
   * Clickable views are kept separately from the activity fields so unbind can detach their
   * listeners even though the activity's references are nulled first.
   */
  private View tvCommitView;

  private View ivPicView;

  private View ivDelView;

  private View ivPlayView;

  private View selectTopicLayoutView;

  @UiThread
  public PublishComplaintsActivity_ViewBinding(PublishComplaintsActivity target) {
    // Convenience form: binds against the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishComplaintsActivity_ViewBinding(final PublishComplaintsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is absent from the layout or the view is not of the given
    // type; the quoted text only labels that failure.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.llImgLayout = Utils.findRequiredViewAsType(source, R.id.ll_img_layout, "field 'llImgLayout'", LinearLayout.class);
    target.rlAddLayout = Utils.findRequiredViewAsType(source, R.id.rl_add_layout, "field 'rlAddLayout'", RelativeLayout.class);
    target.flVideoLayout = Utils.findRequiredViewAsType(source, R.id.fl_video_layout, "field 'flVideoLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'click'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // Debouncing drops rapid repeat taps, so a double tap on commit does not call click twice in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click reaches the same click method, which therefore has to tell the source
        // apart by the view passed in.
        target.click(p0);
      }
    });
    target.tvTopicType = Utils.findRequiredViewAsType(source, R.id.tv_topic_type, "field 'tvTopicType'", TextView.class);
    target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'click'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPics'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'click'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'click'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Topic selector has only a click handler and no activity field, so it appears solely in the
    // listener cleanup below.
    view = Utils.findRequiredView(source, R.id.select_topic_layout, "method 'click'");
    selectTopicLayoutView = view;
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
    PublishComplaintsActivity target = this.target;
    // Calling unbind twice throws here instead of failing later on already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so a second call is rejected even if cleanup below throws.
    this.target = null;

    target.etContent = null;
    target.llImgLayout = null;
    target.rlAddLayout = null;
    target.flVideoLayout = null;
    target.tvCommit = null;
    target.tvTopicType = null;
    target.tvContentCount = null;
    target.ivPic = null;
    target.rvPics = null;
    target.ivDel = null;
    target.ivCover = null;
    target.ivPlay = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivPicView.setOnClickListener(null);
    ivPicView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    selectTopicLayoutView.setOnClickListener(null);
    selectTopicLayoutView = null;
  }
}
