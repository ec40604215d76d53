/*
 * Binds CourseReviewMsgActivity's recyclerView and emptyLayout fields to layout views and routes
 * debounced clicks on back_layout to the activity's click method. unbind clears those fields,
 * detaches the listener, and throws if called a second time.
 */
package com.calvalia.tuitui.ui.home.work.review.main.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;

public class CourseReviewMsgActivity_ViewBinding implements Unbinder {
  private CourseReviewMsgActivity target;

  private View backLayoutView;

  @UiThread
  public CourseReviewMsgActivity_ViewBinding(CourseReviewMsgActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseReviewMsgActivity_ViewBinding(final CourseReviewMsgActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameLayout.class);
    // Kept in backLayoutView only so unbind can remove the listener; a missing back_layout id
    // makes binding fail with an exception.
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
    CourseReviewMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind hits the exception
    // above.
    this.target = null;

    target.recyclerView = null;
    target.emptyLayout = null;

    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
