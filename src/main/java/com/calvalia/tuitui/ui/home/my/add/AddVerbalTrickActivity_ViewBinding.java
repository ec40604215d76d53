/*
 * Connects AddVerbalTrickActivity's annotated fields to views found by id under a root view, and
 * routes save-button taps to the activity's click method. Every lookup is required, so a missing
 * or wrongly typed view fails during construction. unbind reverses this work and may run only
 * once.
 */
package com.calvalia.tuitui.ui.home.my.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.widget.MClearEditText;
import com.calvalia.tuitui.widget.MJTitleBar;

public class AddVerbalTrickActivity_ViewBinding implements Unbinder {
  private AddVerbalTrickActivity target;

  private View btnSaveClickView;

  @UiThread
  public AddVerbalTrickActivity_ViewBinding(AddVerbalTrickActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVerbalTrickActivity_ViewBinding(final AddVerbalTrickActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MJTitleBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", MClearEditText.class);
    // The save button is both a field and a click target. Its view is kept in btnSaveClickView so
    // that unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'click'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveClickView = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.txtBottom = Utils.findRequiredViewAsType(source, R.id.txt_bottom, "field 'txtBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVerbalTrickActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etContent = null;
    target.etTitle = null;
    target.btnSave = null;
    target.txtBottom = null;

    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;
  }
}
