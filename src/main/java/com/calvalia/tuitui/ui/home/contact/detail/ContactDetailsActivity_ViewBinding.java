/*
 * Binds ContactDetailsActivity's title text, content layout, back layout and MJTitleBar fields to
 * the views with ids title, layout, back_layout and title_bar, and sets all four back to null on
 * unbind. Every lookup is required, so a layout missing any of these ids fails during binding
 * instead of leaving a null field. The one-argument constructor searches the window's decor view.
 * A second unbind throws IllegalStateException because target is already null.
 */
package com.calvalia.tuitui.ui.home.contact.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.widget.MJTitleBar;

public class ContactDetailsActivity_ViewBinding implements Unbinder {
  private ContactDetailsActivity target;

  @UiThread
  public ContactDetailsActivity_ViewBinding(ContactDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactDetailsActivity_ViewBinding(ContactDetailsActivity target, View source) {
    this.target = target;

    // Each string names its field in the error raised when that id is missing from the layout.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title, "field 'title_bar'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'linearLayout'", LinearLayout.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MJTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.linearLayout = null;
    target.backLayout = null;
    target.titleBar = null;
  }
}
