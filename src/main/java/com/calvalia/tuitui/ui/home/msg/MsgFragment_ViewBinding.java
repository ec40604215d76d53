/*
 * Binds the views of a MsgFragment layout into the fragment's fields and wires one click handler,
 * then undoes both in unbind. The constructor looks up each id under the given source view and
 * fails if a view is missing or has the wrong type. It keeps the right_layout view so that unbind
 * can detach its listener. unbind must follow a binding and may run only once, because a second
 * call throws.
 */
package com.calvalia.tuitui.ui.home.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.widget.MJTitleBar;

public class MsgFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as already cleared.
   */
  private MsgFragment target;

  /**
   * Kept only so unbind can remove the click listener from this same view.
   */
  private View rightLayoutView;

  @UiThread
  public MsgFragment_ViewBinding(final MsgFragment target, View source) {
    this.target = target;

    View view;
    target.networkStatusLabel = Utils.findRequiredViewAsType(source, R.id.network_status_label, "field 'networkStatusLabel'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MJTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.messagesFragment = Utils.findRequiredViewAsType(source, R.id.messages_fragment, "field 'messagesFragment'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameLayout.class);
    // The view is fetched untyped first because it serves both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.right_layout, "field 'rightLayout' and method 'click'");
    target.rightLayout = Utils.castView(view, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    rightLayoutView = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one is
    // dispatched, then forwards the click to target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.networkStatusLabel = null;
    target.titleBar = null;
    target.recyclerView = null;
    target.messagesFragment = null;
    target.emptyLayout = null;
    target.rightLayout = null;
    target.rightImg = null;

    // Removing the listener means the view no longer holds the anonymous listener, which
    // references target.
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;
  }
}
