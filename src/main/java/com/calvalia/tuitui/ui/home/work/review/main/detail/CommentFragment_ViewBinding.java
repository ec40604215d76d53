/*
 * Binds CommentFragment's annotated fields to views found by id in the inflated layout, and routes
 * taps on the preview text, the send button and the close area to its click method through
 * debouncing listeners. Each lookup throws if the view is missing, naming the field or method in
 * the message. unbind nulls the fragment's view fields and removes the three listeners; it can run
 * only once.
 */
package com.calvalia.tuitui.ui.home.work.review.main.detail;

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

public class CommentFragment_ViewBinding implements Unbinder {
  private CommentFragment target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View viewTvText;

  private View viewTvSend;

  private View viewRlCloseLayout;

  @UiThread
  public CommentFragment_ViewBinding(final CommentFragment target, View source) {
    this.target = target;

    View view;
    target.iconClose = Utils.findRequiredViewAsType(source, R.id.icon_close, "field 'iconClose'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // One lookup serves both the tvText field and its click handler; the send button below is
    // bound the same way.
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'tvText' and method 'click'");
    target.tvText = Utils.castView(view, R.id.tv_text, "field 'tvText'", TextView.class);
    viewTvText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.praiseListLayout = Utils.findRequiredViewAsType(source, R.id.praise_list_layout, "field 'praiseListLayout'", LinearLayout.class);
    target.praiseIcon = Utils.findRequiredViewAsType(source, R.id.praise_icon, "field 'praiseIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'click'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.tvPraiseList = Utils.findRequiredViewAsType(source, R.id.tv_praise_list, "field 'tvPraiseList'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameLayout.class);
    // The close area has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.rl_close_layout, "method 'click'");
    viewRlCloseLayout = view;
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
    CommentFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconClose = null;
    target.recycleView = null;
    target.tvText = null;
    target.praiseListLayout = null;
    target.praiseIcon = null;
    target.tvSend = null;
    target.tvPraiseList = null;
    target.emptyLayout = null;

    // Listeners are removed after the fields are nulled, using the views this object kept rather
    // than the fragment's fields.
    viewTvText.setOnClickListener(null);
    viewTvText = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewRlCloseLayout.setOnClickListener(null);
    viewRlCloseLayout = null;
  }
}
