/*
 * Wires the change-account screen's views and click handlers. The constructor finds each required
 * view by id and stores it into the matching field of the activity. It routes clicks on the
 * image-code view, the get-code button and the OK button to the activity's click method. It keeps
 * those three views so unbind can detach their listeners. Unbind may run only once; it nulls the
 * activity fields and the stored views.
 */
package com.calvalia.tuitui.ui.home.account.change;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.widget.MJTitleBar;

public class ChangeAccountActivity_ViewBinding implements Unbinder {
  private ChangeAccountActivity target;

  /**
   * These three fields hold the views that got click listeners, so unbind can remove those
   * listeners.
   */
  private View view2131296645;

  private View view2131296644;

  private View view2131296405;

  @UiThread
  public ChangeAccountActivity_ViewBinding(ChangeAccountActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeAccountActivity_ViewBinding(final ChangeAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception that names the field if the id is missing or
    // has a different type.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phoneTxt'", TextView.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_img_code, "field 'getImgCode' and method 'click'");
    target.getImgCode = Utils.castView(view, R.id.get_img_code, "field 'getImgCode'", ImageView.class);
    view2131296645 = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so one quick double tap makes
    // one click call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imgLayout'", RelativeLayout.class);
    target.imgView = Utils.findRequiredView(source, R.id.img_view, "field 'imgView'");
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'click'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'click'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MJTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAccountActivity target = this.target;
    // A second unbind is refused, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.phoneTxt = null;
    target.imgCode = null;
    target.getImgCode = null;
    target.imgLayout = null;
    target.imgView = null;
    target.code = null;
    target.getCode = null;
    target.btnOk = null;
    target.titleBar = null;

    // Listeners are detached from the kept views so they no longer hold the activity.
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
  }
}
