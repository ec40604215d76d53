/*
 * Butter Knife binding for WelcomeActivity. The constructor assigns the required TextView
 * R.id.tv_wel to target.tvWel, failing if it is missing or has another type. unbind clears that
 * field once and throws on a second call.
 */
package com.calvalia.tuitui.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.tvWel = Utils.findRequiredViewAsType(source, R.id.tv_wel, "field 'tvWel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWel = null;
  }
}
