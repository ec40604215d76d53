/*
 * Password screen whose title and phone handling depend on an int "type" extra. It takes a phone
 * number, an SMS code and a new password entered twice. Text watchers copy the trimmed input into
 * string fields and call checkValue, which controls the OK button. Clicks build requests for
 * ResetPwdPresenter. A -200 response to either request switches isNeedImgCode on and shows an
 * image code, which is then required and sent with later code requests.
 */
package com.calvalia.tuitui.ui.home.account.reset;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.base.ConstantCode;
import com.calvalia.tuitui.entity.request.GetVCodeRequest;
import com.calvalia.tuitui.entity.request.ResetPwdRequest;
import com.calvalia.tuitui.net.BaseResponse;
import com.calvalia.tuitui.utils.AESEncrypt;
import com.calvalia.tuitui.utils.DetectionUtil;
import com.calvalia.tuitui.utils.Preferences;
import com.calvalia.tuitui.utils.RandomUntil;
import com.calvalia.tuitui.utils.SMSManager;
import com.calvalia.tuitui.widget.MClearEditText;
import com.calvalia.tuitui.widget.MJTitleBar;

public class ResetPwdActivity extends BaseActivity implements ResetPwdContract.View {
    @BindView(R.id.phone)
    MClearEditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.pwd1)
    MClearEditText pwd1;
    @BindView(R.id.pwd_state)
    ImageView pwdState;
    @BindView(R.id.pwd2)
    MClearEditText pwd2;
    @BindView(R.id.pwd_state2)
    ImageView pwdState2;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.get_img_code)
    ImageView getImgCode;
    @BindView(R.id.img_code)
    EditText imgCode;
    @BindView(R.id.img_layout)
    RelativeLayout imgLayout;
    @BindView(R.id.img_view)
    View imgView;
    @BindView(R.id.title_bar)
    MJTitleBar titleBar;

    /**
     * Trimmed copies of the inputs, kept current by the text watchers. They stay null until their
     * field is first edited, and TextUtils.isEmpty in checkValue treats null as empty.
     */
    private String phoneStr;
    private String codeStr;
    private String pwd1Str;
    private String pwd2Str;
    private String imgCodeStr;

    private ResetPwdPresenter presenter;

    /**
     * Set to true by a -200 response and never set back in this class, so the image-code
     * requirement lasts for the rest of the screen's life.
     */
    private boolean isNeedImgCode = false;
    private ResetPwdRequest request;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void initView() {
        // All five watchers follow one pattern: only afterTextChanged does work, storing the
        // trimmed text and re-running checkValue so the button state follows every keystroke.
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                phoneStr = editable.toString().trim();
                checkValue();
            }
        });
        code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                codeStr = editable.toString().trim();
                checkValue();
            }
        });
        pwd1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                pwd1Str = editable.toString().trim();
                checkValue();
            }
        });
        pwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                pwd2Str = editable.toString().trim();
                checkValue();
            }
        });
        imgCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                imgCodeStr = editable.toString().trim();
                checkValue();
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected void initData() {
        // Bound first so that getVCodeSuccess can later start the manager on this same button, and
        // onDestroy can cancel it.
        SMSManager.getInstance(this).bindView(getCode);
        presenter = new ResetPwdPresenter(this, mContext);

        String loginPhone = Preferences.getString("login_phone");
        Bundle bundle = new Bundle();
        // Replaces the empty Bundle just created. Without extras the method stops here, so no
        // title is set and the stored phone is not applied.
        bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        switch (bundle.getInt("type")) {
            case 1:
                titleBar.setTitle("重置密码");
                // For type 1 with a saved login phone, the phone field is locked to that number
                // and focus moves to the code field; without a saved phone the user types the
                // number.
                if (TextUtils.isEmpty(loginPhone)) {
                    phone.setEnabled(true);
                } else {
                    phone.setEnabled(false);
                    code.requestFocus();
                    // Assigned directly as well as through setText, so phoneStr holds the number
                    // whether or not the phone watcher fires.
                    phoneStr = loginPhone;
                    phone.setText(loginPhone);
                }
                break;
            case 2:
                titleBar.setTitle("找回密码");
                break;
            case 3:
                titleBar.setTitle("设置密码");
                phone.setText(bundle.getString("phone"));
                break;
        }
    }

    @OnClick({R.id.get_code, R.id.pwd_state, R.id.pwd_state2, R.id.btn_ok, R.id.get_img_code})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                if (checkPhone(phoneStr)) {
                    getVCode();
                } else {
                    ToastUtils.show("请输入正确的手机号!");
                }
                break;
            case R.id.pwd_state:
                setPasswordEye(pwd1);
                break;
            case R.id.pwd_state2:
                setPasswordEye(pwd2);
                break;
            case R.id.get_img_code:
                ConstantCode constantCodes = new ConstantCode();
                // Built from the untrimmed phone text plus a random number from
                // RandomUntil.getNum(999999). Each reload therefore gets a new URL, so Glide's
                // URL-keyed cache does not return the previous image.
                String url = constantCodes.baseUrl + ConstantCode.IMG_CODE_URL
                        + phone.getText().toString() + "?" + RandomUntil.getNum(999999);
                Glide.with(mContext)
                        .load(url)
                        .into(getImgCode);
                break;
            case R.id.btn_ok:
                // Password equality is checked only here, because checkValue tests only length. A
                // mismatch clears both fields and disables the button until they are retyped.
                if (!pwd1Str.equals(pwd2Str)) {
                    ToastUtils.show("两次输入的密码不一致!");
                    clearText();
                    return;
                }
                request = new ResetPwdRequest();
                request.setPhone(phoneStr);
                request.setPvcode(codeStr);
                // Only the new password goes through AESEncrypt.encrypt; the phone and SMS code
                // are sent as typed.
                request.setPwdAes(AESEncrypt.encrypt(pwd1Str));
                presenter.resetPwd(request);
                break;
            default:
                break;
        }
    }

    private void getVCode() {
        GetVCodeRequest request = new GetVCodeRequest();
        request.setPhone(phoneStr);
        // Sends the fixed value "1234" in the image-code slot until a -200 response sets
        // isNeedImgCode; after that the user's image code is sent.
        request.setImgVcode(isNeedImgCode ? imgCodeStr : "1234");
        presenter.getVCode(request);
    }

    /**
     * Empties both password strings and fields, moves focus back to the first field, and disables
     * the button directly instead of waiting for the watchers.
     */
    private void clearText() {
        pwd1Str = "";
        pwd2Str = "";
        pwd1.setText("");
        pwd2.setText("");
        pwd1.requestFocus();
        btnOk.setEnabled(false);
    }

    /**
     * Enables OK only when the phone passes DetectionUtil.isMobileNO, the code and both passwords
     * are non-empty, and both trimmed passwords have at least 8 characters. The image code is also
     * required once isNeedImgCode is true. Example: passwords of 7 and 8 characters keep the
     * button disabled, while 8 and 8 enable it even if the two differ.
     */
    public void checkValue() {
        if (isNeedImgCode) {
            if (TextUtils.isEmpty(phoneStr) || !DetectionUtil.isMobileNO(phoneStr)
                    || TextUtils.isEmpty(codeStr)
                    || TextUtils.isEmpty(pwd1Str)
                    || TextUtils.isEmpty(pwd2Str)
                    || TextUtils.isEmpty(imgCodeStr)) {
                btnOk.setEnabled(false);
            } else {
                if (pwd1Str.length() < 8 || pwd2Str.length() < 8) {
                    btnOk.setEnabled(false);
                } else {
                    btnOk.setEnabled(true);
                }
            }
        } else {
            if (TextUtils.isEmpty(phoneStr) || !DetectionUtil.isMobileNO(phoneStr)
                    || TextUtils.isEmpty(codeStr)
                    || TextUtils.isEmpty(pwd1Str)
                    || TextUtils.isEmpty(pwd2Str)) {
                btnOk.setEnabled(false);
            } else {
                if (pwd1Str.length() < 8 || pwd2Str.length() < 8) {
                    btnOk.setEnabled(false);
                } else {
                    btnOk.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void resetPwdSuccess() {
        backActivity();
    }

    @Override
    public void resetPwdFailure(BaseResponse response) {
        // Only -200 is handled, by showing the image-code row; any other failure code leaves the
        // screen unchanged and shows no message.
        if (response.getCode() == -200) {
            isNeedImgCode = true;
            showImgLayout();
        }
    }

    @Override
    public void getVCodeSuccess() {
        // Only a successful code request starts SMSManager; after a failure the button stays bound
        // but the manager is not started.
        SMSManager.getInstance(this).start();
    }

    @Override
    public void getVCodeFailure(BaseResponse response) {
        // Same -200 handling as resetPwdFailure, so whichever request first asks for an image code
        // turns the requirement on.
        if (response.getCode() == -200) {
            isNeedImgCode = true;
            showImgLayout();
        }
    }

    public boolean checkPhone(String phoneNum){
        if(TextUtils.isEmpty(phoneNum) || !DetectionUtil.isMobileNO(phoneNum)){
            return false;
        }else {
            return true;
        }
    }

    /**
     * Loads the image using the same random-suffixed URL as the get_img_code click, then shows the
     * image-code row and imgView. Any image code typed earlier is left in place.
     */
    private void showImgLayout() {
        ConstantCode constantCodes = new ConstantCode();
        String url = constantCodes.baseUrl + ConstantCode.IMG_CODE_URL
                + phone.getText().toString() + "?" + RandomUntil.getNum(999999);
        Glide.with(mContext)
                .load(url)
                .into(getImgCode);
        imgLayout.setVisibility(View.VISIBLE);
        imgView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SMSManager.getInstance(this).cancel();
        presenter.onDestroy();
    }

    private void setPasswordEye(EditText editText) {
        // The field counts as visible only when its input type is exactly TEXT plus
        // VISIBLE_PASSWORD. Any other type, including one with extra flags, is treated as hidden
        // and switched to visible.
        if ((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) == editText.getInputType()) {
            // 现在的状态是可见,点击后变为不可见
            if (editText == pwd1) {
                pwdState.setImageResource(R.mipmap.pwd_invisable);
            } else {
                pwdState2.setImageResource(R.mipmap.pwd_invisable);
            }
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());

        } else {
            // 现在的状态是不可见,点击后变为可见
            if (editText == pwd1) {
                pwdState.setImageResource(R.mipmap.pwd_visable);
            } else {
                pwdState2.setImageResource(R.mipmap.pwd_visable);
            }
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the text after the input type and transformation
        // change, so typing continues after the existing characters.
        editText.setSelection(editText.getText().toString().length());
    }
}
