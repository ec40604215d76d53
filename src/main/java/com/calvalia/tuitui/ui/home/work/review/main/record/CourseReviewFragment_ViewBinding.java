/*
 * Connects the three @BindView fields of CourseReviewFragment to views in an inflated layout, and
 * clears them again. The constructor looks up each view by id and fails, naming the field, if a
 * view is missing or of the wrong type. unbind nulls the fields and drops the target, so a second
 * unbind throws IllegalStateException.
 */
package com.calvalia.tuitui.ui.home.work.review.main.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class CourseReviewFragment_ViewBinding implements Unbinder {
  private CourseReviewFragment target;

  @UiThread
  public CourseReviewFragment_ViewBinding(CourseReviewFragment target, View source) {
    this.target = target;

    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SuperRecyclerView.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.recyclerView = null;
    target.bodyLayout = null;
  }
}
