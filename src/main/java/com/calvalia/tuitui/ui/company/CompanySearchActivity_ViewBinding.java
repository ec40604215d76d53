/*
 * Assigns CompanySearchActivity's recycleView field from the recycle_view view and sets it back to
 * null on unbind, which throws if it is called twice.
 */
package com.calvalia.tuitui.ui.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;

public class CompanySearchActivity_ViewBinding implements Unbinder {
  private CompanySearchActivity target;

  @UiThread
  public CompanySearchActivity_ViewBinding(CompanySearchActivity target) {
    // Uses the window decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanySearchActivity_ViewBinding(CompanySearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or if the view found is not a
    // RecyclerView.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable after the field is cleared, so its view field
    // can still be nulled.
    CompanySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
