/*
 * Binds a CoursePhotoFragment's view fields and click handling to views in a source layout, and
 * later undoes that binding. The constructor finds each required view by id, casts it to its field
 * type and stores it on the target. Taps on three container views are routed to the target's click
 * method through debouncing listeners. Those three views are also kept here so unbind can detach
 * their listeners. unbind may run only once: it clears the target reference first and throws on
 * any later call.
 */
package com.calvalia.tuitui.ui.home.work.review.main.photo;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CoursePhotoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also marks whether the binding has already been cleared.
   */
  private CoursePhotoFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View llCheckView;

  private View llCloseView;

  private View llCourseReviewView;

  @UiThread
  public CoursePhotoFragment_ViewBinding(final CoursePhotoFragment target, View source) {
    this.target = target;

    View view;
    target.ivCoursePhoto = Utils.findRequiredViewAsType(source, R.id.iv_course_photo, "field 'ivCoursePhoto'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameLayout.class);
    target.iconComment = Utils.findRequiredViewAsType(source, R.id.icon_comment, "field 'iconComment'", TextView.class);
    target.iconCheck = Utils.findRequiredViewAsType(source, R.id.icon_check, "field 'iconCheck'", TextView.class);
    target.iconCancel = Utils.findRequiredViewAsType(source, R.id.icon_cancel, "field 'iconCancel'", TextView.class);
    // The view is fetched uncast first because it is used both as a field and as a click source;
    // the description string names both for the error raised when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'click'");
    target.llCheck = Utils.castView(view, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    llCheckView = view;
    // The debouncing listener filters repeated clicks in quick succession, so a fast double tap
    // reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'click'");
    target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    llCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // This container gets only a click handler; the target has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_course_review, "method 'click'");
    llCourseReviewView = view;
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
    CoursePhotoFragment target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoursePhoto = null;
    target.emptyLayout = null;
    target.iconComment = null;
    target.iconCheck = null;
    target.iconCancel = null;
    target.llCheck = null;
    target.llClose = null;
    target.refreshLayout = null;

    // Removing listeners stops these views from holding the fragment through the anonymous
    // listener classes.
    llCheckView.setOnClickListener(null);
    llCheckView = null;
    llCloseView.setOnClickListener(null);
    llCloseView = null;
    llCourseReviewView.setOnClickListener(null);
    llCourseReviewView = null;
  }
}
