/*
 * Binds SearchParentActivity's list, search box and empty layout to its fields, and sends clicks
 * on the back layout to its click method. The two-argument constructor looks up each view by id
 * inside the source view, and a missing view makes the lookup fail. The one-argument form searches
 * the activity's whole window. unbind clears every field it set and the listener.
 */
package com.calvalia.tuitui.ui.home.work.review.bind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;

public class SearchParentActivity_ViewBinding implements Unbinder {
  private SearchParentActivity target;

  private View view7f090063;

  @UiThread
  public SearchParentActivity_ViewBinding(SearchParentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchParentActivity_ViewBinding(final SearchParentActivity target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'click'");
    // Kept so that unbind can remove the listener from this same view.
    view7f090063 = view;
    // The debouncing listener ignores rapid repeat clicks.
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
    SearchParentActivity target = this.target;
    // A second unbind finds target null and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.etSearch = null;
    target.emptyLayout = null;

    // The listener holds the activity, so clearing it lets the activity be freed.
    view7f090063.setOnClickListener(null);
    view7f090063 = null;
  }
}
