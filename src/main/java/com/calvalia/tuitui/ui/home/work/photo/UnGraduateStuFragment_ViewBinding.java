/*
 * Assigns the fragment's view fields from the inflated layout and wires three clickable views to
 * the fragment's single click handler; unbind reverses both steps. Construction needs a layout
 * containing every listed id, because each lookup is required. After unbind the target is cleared,
 * so a second unbind throws.
 */
package com.calvalia.tuitui.ui.home.work.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;

public class UnGraduateStuFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it also serves as the already-unbound flag.
   */
  private UnGraduateStuFragment target;

  /**
   * The click sources are kept here so unbind can detach their listeners. The share and camera
   * views have no matching field on the fragment.
   */
  private View tvSelectView;

  private View tvShareView;

  private View tvCameraView;

  @UiThread
  public UnGraduateStuFragment_ViewBinding(final UnGraduateStuFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the
    // description string names the field in that error.
    target.studentEmpty = Utils.findRequiredViewAsType(source, R.id.student_empty, "field 'studentEmpty'", LinearLayout.class);
    target.studentList = Utils.findRequiredViewAsType(source, R.id.student_list, "field 'studentList'", LinearLayout.class);
    target.rvStudentList = Utils.findRequiredViewAsType(source, R.id.rv_student_list, "field 'rvStudentList'", RecyclerView.class);
    target.rvGraduateList = Utils.findRequiredViewAsType(source, R.id.rv_graduate_list, "field 'rvGraduateList'", RecyclerView.class);
    // tvSelect is both a field and a click source, so it is found once, then cast, and the same
    // view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'click'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    // The debouncing listener drops rapid repeat taps. All three views call target.click, so the
    // handler can tell them apart only by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbBind = Utils.findRequiredViewAsType(source, R.id.rb_bind, "field 'rbBind'", RadioButton.class);
    target.rbUnbind = Utils.findRequiredViewAsType(source, R.id.rb_unbind, "field 'rbUnbind'", RadioButton.class);
    target.rgLayout = Utils.findRequiredViewAsType(source, R.id.rg_layout, "field 'rgLayout'", RadioGroup.class);
    target.tvTopTip = Utils.findRequiredViewAsType(source, R.id.tv_top_tip, "field 'tvTopTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'click'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camera, "method 'click'");
    tvCameraView = view;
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
    UnGraduateStuFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studentEmpty = null;
    target.studentList = null;
    target.rvStudentList = null;
    target.rvGraduateList = null;
    target.tvSelect = null;
    target.rbAll = null;
    target.rbBind = null;
    target.rbUnbind = null;
    target.rgLayout = null;
    target.tvTopTip = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which
    // reference the fragment.
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvCameraView.setOnClickListener(null);
    tvCameraView = null;
  }
}
