/*
 * Binds LoginActivity's views by id and sends clicks on seven of them to LoginActivity.click
 * through debounced listeners. The constructor fills the activity's fields and keeps each clicked
 * view so unbind can later remove its listener. unbind nulls the fields and listeners and can run
 * only once per binding. The logo and agreement views get listeners but no activity field.
 */
package com.calvalia.tuitui.ui.home.account.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses null to detect a second call.
   */
  private LoginActivity target;

  /**
   * Views kept only so unbind can remove their click listeners; none of them is read anywhere
   * else.
   */
  private View btnLoginView;
  private View ivPwdStateView;
  private View tvMsgLoginView;
  private View tvForgetPwdView;
  private View tvGetCodeView;
  private View logoView;
  private View tvProView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every id looked up below must be in the
    // activity's current layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // findRequired* fails the binding when an id is missing, so the layout must contain every id
    // used below.
    this.target = target;

    View view;
    // The EditTexts and layouts are bound by type only and get no listener, so unbind only has to
    // null them.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Finding and casting are separate steps here because the same view is also kept for unbind
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'click'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // DebouncingOnClickListener sends the click to target.click, which then switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_state, "field 'ivPwdState' and method 'click'");
    target.ivPwdState = Utils.castView(view, R.id.iv_pwd_state, "field 'ivPwdState'", ImageView.class);
    ivPwdStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llVerificationLayout = Utils.findRequiredViewAsType(source, R.id.ll_verification_layout, "field 'llVerificationLayout'", LinearLayout.class);
    target.llPwdLayout = Utils.findRequiredViewAsType(source, R.id.ll_pwd_layout, "field 'llPwdLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_msg_login, "field 'tvMsgLogin' and method 'click'");
    target.tvMsgLogin = Utils.castView(view, R.id.tv_msg_login, "field 'tvMsgLogin'", TextView.class);
    tvMsgLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'click'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'click'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Logo and agreement views are found only to take clicks; the activity has no field for
    // either.
    view = Utils.findRequiredView(source, R.id.logo, "method 'click'");
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Last of the seven click bindings; each one matches an id in the @OnClick list of
    // LoginActivity.click.
    view = Utils.findRequiredView(source, R.id.tv_pro, "method 'click'");
    tvProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields and removes all seven click listeners so the views no longer
   * reference the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same ten fields that the constructor filled, so the activity holds no views after
    // unbind.
    target.etPhone = null;
    target.etPwd = null;
    target.etCode = null;
    target.btnLogin = null;
    target.ivPwdState = null;
    target.llVerificationLayout = null;
    target.llPwdLayout = null;
    target.tvMsgLogin = null;
    target.tvForgetPwd = null;
    target.tvGetCode = null;

    // Each stored view loses its listener before its reference is dropped.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivPwdStateView.setOnClickListener(null);
    ivPwdStateView = null;
    tvMsgLoginView.setOnClickListener(null);
    tvMsgLoginView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    logoView.setOnClickListener(null);
    logoView = null;
    tvProView.setOnClickListener(null);
    tvProView = null;
  }
}
