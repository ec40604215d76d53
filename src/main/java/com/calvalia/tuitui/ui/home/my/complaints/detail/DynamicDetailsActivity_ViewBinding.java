/*
 * Connects a DynamicDetailsActivity to its layout: the constructor looks up each required view by
 * id, stores it in the matching activity field, and wires three clickable views to the activity's
 * click method; unbind reverses all of this. The one-argument constructor searches the activity's
 * whole window decor view, while the two-argument form searches any root it is given. The
 * required-view helpers fail at bind time instead of leaving a field null, so a layout missing one
 * of these ids cannot be bound. unbind may be called only once per binding.
 */
package com.calvalia.tuitui.ui.home.my.complaints.detail;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class DynamicDetailsActivity_ViewBinding implements Unbinder {
  private DynamicDetailsActivity target;

  /**
   * Holds this clickable view so unbind can detach its listener; the two fields below serve the
   * same purpose.
   */
  private View view7f090509;

  private View view7f0904fa;

  private View view7f090250;

  @UiThread
  public DynamicDetailsActivity_ViewBinding(DynamicDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicDetailsActivity_ViewBinding(final DynamicDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.recycleViewContent = Utils.findRequiredViewAsType(source, R.id.recycle_view_content, "field 'recycleViewContent'", RecyclerView.class);
    target.rvPraise = Utils.findRequiredViewAsType(source, R.id.rv_praise, "field 'rvPraise'", RecyclerView.class);
    target.praiseIcon = Utils.findRequiredViewAsType(source, R.id.praise_icon, "field 'praiseIcon'", TextView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", RadiusImageView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    // This view is both stored in tvText and given a click listener, so it is looked up once and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'tvText' and method 'click'");
    target.tvText = Utils.castView(view, R.id.tv_text, "field 'tvText'", TextView.class);
    view7f090509 = view;
    // The debouncing listener passes the tapped view to click, so the activity tells the three
    // click sources apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'click'");
    view7f0904fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_praise_layout, "method 'click'");
    view7f090250 = view;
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
    DynamicDetailsActivity target = this.target;
    // A second call finds target already cleared and throws, so a binding cannot be released
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleViewContent = null;
    target.rvPraise = null;
    target.praiseIcon = null;
    target.tvPraiseCount = null;
    target.headImg = null;
    target.tvCommentCount = null;
    target.rvComment = null;
    target.emptyLayout = null;
    target.tvText = null;
    target.refreshLayout = null;

    // Removing the listeners means the views no longer hold a reference back to the activity
    // through the anonymous listeners.
    view7f090509.setOnClickListener(null);
    view7f090509 = null;
    view7f0904fa.setOnClickListener(null);
    view7f0904fa = null;
    view7f090250.setOnClickListener(null);
    view7f090250 = null;
  }
}
