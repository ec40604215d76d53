/*
 * Butter Knife binding for SelectStudentActivity. The constructor assigns the recycler view and
 * the select-all icon to the activity's fields, then hooks the back, search, select-all and
 * confirm views so that each click goes to target.click. Each hooked view is kept in a field so
 * that unbind can detach its listener. unbind clears those listeners and the activity's fields,
 * and it may run only once.
 */
package com.calvalia.tuitui.ui.home.work.review.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;

public class SelectStudentActivity_ViewBinding implements Unbinder {
  private SelectStudentActivity target;

  private View view7f090064;
  private View view7f090190;
  private View view7f090140;
  private View view7f0901e0;

  @UiThread
  public SelectStudentActivity_ViewBinding(SelectStudentActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectStudentActivity_ViewBinding(final SelectStudentActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the string names the field in that
    // error.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'click'");
    view7f090064 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs a posted reset,
    // so a quick double tap on a button is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search_layout, "method 'click'");
    view7f090190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_all, "method 'click'");
    view7f090140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "method 'click'");
    view7f0901e0 = view;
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
    SelectStudentActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.ivSelectAll = null;

    // Detaching the listeners drops the views' references to the activity through target.
    view7f090064.setOnClickListener(null);
    view7f090064 = null;
    view7f090190.setOnClickListener(null);
    view7f090190 = null;
    view7f090140.setOnClickListener(null);
    view7f090140 = null;
    view7f0901e0.setOnClickListener(null);
    view7f0901e0 = null;
  }
}
