/*
 * Wires SetActivity's views. onlineSwitch is looked up as a Switch, and each of the three
 * clickable rows (reset password, change phone and logout) gets a DebouncingOnClickListener that
 * calls target.click with the tapped view, so click dispatches by id. Each clickable view is kept
 * in a field so that unbind can remove its listener. unbind nulls onlineSwitch, drops the
 * listeners and the target, and throws if called twice.
 */
package com.calvalia.tuitui.ui.home.my.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View view2131230001;

  private View view2131230002;

  private View view2131230003;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // With no source view given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    target.onlineSwitch = Utils.findRequiredViewAsType(source, R.id.online_switch, "field 'onlineSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.reset_pwd_layout, "method 'click'");
    view2131230001 = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap triggers one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_phone_layout, "method 'click'");
    view2131230002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'click'");
    view2131230003 = view;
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
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlineSwitch = null;

    view2131230001.setOnClickListener(null);
    view2131230001 = null;
    view2131230002.setOnClickListener(null);
    view2131230002 = null;
    view2131230003.setOnClickListener(null);
    view2131230003 = null;
  }
}
