/*
 * Looks up the three views the fragment declares for binding and assigns them, and unbind nulls
 * them again. Each lookup is required, so a layout missing any of these ids throws at bind time. A
 * second unbind throws because the target has already been cleared.
 */
package com.calvalia.tuitui.ui.home.work.review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllStudentFragment_ViewBinding implements Unbinder {
  private AllStudentFragment target;

  @UiThread
  public AllStudentFragment_ViewBinding(AllStudentFragment target, View source) {
    this.target = target;

    target.ivCoursePhoto = Utils.findRequiredViewAsType(source, R.id.iv_course_photo, "field 'ivCoursePhoto'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllStudentFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoursePhoto = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
  }
}
