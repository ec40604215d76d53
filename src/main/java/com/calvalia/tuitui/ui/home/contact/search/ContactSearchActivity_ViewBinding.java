/*
 * Binds ContactSearchActivity's fields and click handler to its views. The constructor looks up
 * the RecyclerView and EditText by id and routes taps on the cancel view to click through a
 * debouncing listener. unbind nulls those references and detaches the listener, and it can succeed
 * only once per instance.
 */
package com.calvalia.tuitui.ui.home.contact.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;

public class ContactSearchActivity_ViewBinding implements Unbinder {
  private ContactSearchActivity target;

  private View tvCancel;

  @UiThread
  public ContactSearchActivity_ViewBinding(ContactSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactSearchActivity_ViewBinding(final ContactSearchActivity target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
    tvCancel = view;
    // The debouncing listener drops clicks that arrive too soon after one it has accepted, so one
    // double tap does not call click twice.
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
    ContactSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes a second unbind call fail the check above and throw.
    this.target = null;

    target.recycleView = null;
    target.editText = null;

    tvCancel.setOnClickListener(null);
    tvCancel = null;
  }
}
