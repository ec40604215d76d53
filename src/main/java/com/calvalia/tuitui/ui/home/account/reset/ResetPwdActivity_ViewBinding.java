/*
 * Connects ResetPwdActivity to its layout. The constructor looks up each view by id, casts it and
 * stores it in the activity's fields. The five clickable views also get a debouncing listener that
 * forwards to target.click, and they are kept here so unbind can detach those listeners after
 * clearing the activity's fields. Construction must run on the UI thread once the layout is set,
 * and unbind may run only once.
 */
package com.calvalia.tuitui.ui.home.account.reset;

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
import com.calvalia.tuitui.widget.MClearEditText;
import com.calvalia.tuitui.widget.MJTitleBar;

public class ResetPwdActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value means the bindings are already gone, and a second unbind
     * throws.
     */
    private ResetPwdActivity target;

    /**
     * Kept only so unbind can remove the click listeners once the activity's own fields have been
     * set to null.
     */
    private View viewGetCode;
    private View viewPwdState;
    private View viewPwdState2;
    private View viewBtnOk;
    private View viewGetImgCode;

    @UiThread
    public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the activity's
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw when an id is missing or has another type, with the quoted
        // field name in the message. A layout that lacks one of these views therefore fails here,
        // at bind time, rather than later.
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", MClearEditText.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'click'");
        target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
        viewGetCode = view;
        // DebouncingOnClickListener ignores clicks that follow another too closely, which keeps a
        // quick double tap from sending two requests. Each listener calls the single click method,
        // which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.pwd1 = Utils.findRequiredViewAsType(source, R.id.pwd1, "field 'pwd1'", MClearEditText.class);
        view = Utils.findRequiredView(source, R.id.pwd_state, "field 'pwdState' and method 'click'");
        target.pwdState = Utils.castView(view, R.id.pwd_state, "field 'pwdState'", ImageView.class);
        viewPwdState = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.pwd2 = Utils.findRequiredViewAsType(source, R.id.pwd2, "field 'pwd2'", MClearEditText.class);
        view = Utils.findRequiredView(source, R.id.pwd_state2, "field 'pwdState2' and method 'click'");
        target.pwdState2 = Utils.castView(view, R.id.pwd_state2, "field 'pwdState2'", ImageView.class);
        viewPwdState2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'click'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        viewBtnOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.get_img_code, "field 'getImgCode' and method 'click'");
        target.getImgCode = Utils.castView(view, R.id.get_img_code, "field 'getImgCode'", ImageView.class);
        viewGetImgCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", EditText.class);
        target.imgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imgLayout'", RelativeLayout.class);
        // Bound as a plain View with no cast; showImgLayout only changes its visibility.
        target.imgView = Utils.findRequiredView(source, R.id.img_view, "field 'imgView'");
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MJTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResetPwdActivity target = this.target;
        // The target is read into a local before the field is cleared, so the field nulling below
        // can still reach the activity. The state check makes a repeated unbind fail with a
        // message instead of a null dereference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phone = null;
        target.code = null;
        target.getCode = null;
        target.pwd1 = null;
        target.pwdState = null;
        target.pwd2 = null;
        target.pwdState2 = null;
        target.btnOk = null;
        target.getImgCode = null;
        target.imgCode = null;
        target.imgLayout = null;
        target.imgView = null;
        target.titleBar = null;

        // Removing each listener drops the anonymous classes that hold the activity, so a view
        // that outlives the activity does not keep it reachable.
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewPwdState.setOnClickListener(null);
        viewPwdState = null;
        viewPwdState2.setOnClickListener(null);
        viewPwdState2 = null;
        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;
        viewGetImgCode.setOnClickListener(null);
        viewGetImgCode = null;
    }
}
