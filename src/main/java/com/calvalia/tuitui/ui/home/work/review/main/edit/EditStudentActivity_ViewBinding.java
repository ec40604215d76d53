/*
 * Wires EditStudentActivity to its layout with ButterKnife helpers. The constructor looks up each
 * required view by id and stores eight of them in the activity's fields. It also gives five
 * clickable views a debounced listener that forwards to the activity's single click(View) method,
 * which must branch on the view id. Those five views are kept here so unbind can detach their
 * listeners later. unbind may run only once, and afterwards the activity's bound fields are null.
 */
package com.calvalia.tuitui.ui.home.work.review.main.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class EditStudentActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and a null value there marks the bindings as
   * already cleared.
   */
  private EditStudentActivity target;

  /**
   * Held only so unbind can remove its click listener; the same holds for the other View fields
   * below.
   */
  private View rlEmptyLayoutView;

  private View llSetStatusView;

  private View llRebindLayoutView;

  private View rlEditNameView;

  private View backLayoutView;

  @UiThread
  public EditStudentActivity_ViewBinding(EditStudentActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditStudentActivity_ViewBinding(final EditStudentActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws, naming the field from its description string, if the id is
    // absent or of another type, so a layout missing any of these ids stops binding here.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", RadiusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvSetStatus = Utils.findRequiredViewAsType(source, R.id.tv_set_status, "field 'tvSetStatus'", TextView.class);
    target.rvParent = Utils.findRequiredViewAsType(source, R.id.rv_parent, "field 'rvParent'", RecyclerView.class);
    target.llHasParent = Utils.findRequiredViewAsType(source, R.id.ll_has_parent, "field 'llHasParent'", LinearLayout.class);
    // rl_empty_layout is both a field and a click target, so it is found once as a plain View,
    // cast for the field, and that same View gets the listener.
    view = Utils.findRequiredView(source, R.id.rl_empty_layout, "field 'rlEmptyLayout' and method 'click'");
    target.rlEmptyLayout = Utils.castView(view, R.id.rl_empty_layout, "field 'rlEmptyLayout'", RelativeLayout.class);
    rlEmptyLayoutView = view;
    // Debounced, so a second tap arriving before the first one's handling is reset is ignored and
    // click does not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvNoteName = Utils.findRequiredViewAsType(source, R.id.tv_note_name, "field 'tvNoteName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_set_status, "method 'click'");
    llSetStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rebind_layout, "method 'click'");
    llRebindLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_name, "method 'click'");
    rlEditNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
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
    EditStudentActivity target = this.target;
    // A second unbind lands here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadImg = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvSetStatus = null;
    target.rvParent = null;
    target.llHasParent = null;
    target.rlEmptyLayout = null;
    target.tvNoteName = null;

    rlEmptyLayoutView.setOnClickListener(null);
    rlEmptyLayoutView = null;
    llSetStatusView.setOnClickListener(null);
    llSetStatusView = null;
    llRebindLayoutView.setOnClickListener(null);
    llRebindLayoutView = null;
    rlEditNameView.setOnClickListener(null);
    rlEditNameView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
