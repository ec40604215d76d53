/*
 * Binds the activity's recycleView field to the view with id recycle_view, and clears that field
 * again on unbind.
 */
package com.calvalia.tuitui.ui.home.work.review.move;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;

public class MoveStudentActivity_ViewBinding implements Unbinder {
  private MoveStudentActivity target;

  @UiThread
  public MoveStudentActivity_ViewBinding(MoveStudentActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoveStudentActivity_ViewBinding(MoveStudentActivity target, View source) {
    this.target = target;

    // The view is looked up under source and cast to RecyclerView before it is stored in the
    // field.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoveStudentActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
