/*
 * Lets a logged-in user replace the login phone number with a new one that is confirmed by an SMS
 * code. Text watchers keep trimmed copies of the three inputs and enable the OK button only when
 * they are complete. Tapping get-code asks the presenter for an SMS code. If the server answers
 * with code -200, the screen switches to a mode that also needs an image code. A successful change
 * clears stored preferences and sends the user back to login.
 */
package com.calvalia.tuitui.ui.home.account.change;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.calvalia.tuitui.MainActivity;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.base.ConstantCode;
import com.calvalia.tuitui.base.MyApplication;
import com.calvalia.tuitui.entity.request.GetVCodeRequest;
import com.calvalia.tuitui.net.BaseResponse;
import com.calvalia.tuitui.ui.home.account.login.LoginActivity;
import com.calvalia.tuitui.utils.DetectionUtil;
import com.calvalia.tuitui.utils.Preferences;
import com.calvalia.tuitui.utils.RandomUntil;
import com.calvalia.tuitui.utils.SMSManager;
import com.calvalia.tuitui.widget.MJTitleBar;

import java.util.HashMap;
import java.util.Map;

public class ChangeAccountActivity extends BaseActivity implements ChangeAccountContract.View {
    @BindView(R.id.title_bar)
    MJTitleBar titleBar;
    @BindView(R.id.phone_txt)
    TextView phoneTxt;
    @BindView(R.id.img_code)
    EditText imgCode;
    @BindView(R.id.get_img_code)
    ImageView getImgCode;
    @BindView(R.id.img_layout)
    RelativeLayout imgLayout;
    @BindView(R.id.img_view)
    View imgView;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * The number currently stored for login, read in initData; the confirm step rejects a new
     * number equal to it.
     */
    private String loginPhone;

    /**
     * These three hold the trimmed input from their watchers and stay null until their field is
     * first edited.
     */
    private String phoneStr;
    private String codeStr;
    private String imgCodeStr;
    //是否需要图形验证
    private boolean needImgCode = false;

    /**
     * Created in initData and released in onDestroy, where its view reference is dropped.
     */
    private ChangeAccountPresenter presenter;


    @Override
    protected int initLayoutId() {
        return R.layout.activity_change_account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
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
    protected void initView() {
        // Every watcher follows the same pattern: store the trimmed text, then re-evaluate whether
        // OK can be pressed.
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
    protected void initData() {
        presenter = new ChangeAccountPresenter(this, mContext);
        // Ties the countdown helper to the get-code button. It is started only after the server
        // accepts the SMS request, and it is cancelled in onDestroy.
        SMSManager.getInstance(this).bindView(getCode);
        loginPhone = Preferences.getString("login_phone");
        phoneTxt.setText("当前手机号：" + loginPhone);
    }

    @OnClick({R.id.get_code, R.id.get_img_code, R.id.btn_ok})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                // The request is blocked unless the number is non-empty and passes the
                // mobile-number check.
                if (!checkPhone(phoneStr)) {
                    ToastUtils.show("请输入正确的手机号!");
                    return;
                }
                getVCode();
                break;
            case R.id.get_img_code:
                ConstantCode code = new ConstantCode();
                // The random query value makes each tap produce a different URL, so Glide fetches
                // a fresh image instead of reusing a cached one. The URL uses the raw field text,
                // not the trimmed phoneStr.
                String imgUrl = code.baseUrl + ConstantCode.IMG_CODE_URL + phone.getText().toString() + "?" + RandomUntil.getNum(999999);
                Glide.with(mContext).load(imgUrl).into(getImgCode);
                break;
            case R.id.btn_ok:
                // A change to the same number is refused before any request is made.
                if (phoneStr.equals(loginPhone)) {
                    ToastUtils.show("修改手机号不能和当前手机号相同");
                    return;
                }
                // Only the new phone and the SMS code are sent. The image code is used just when
                // requesting the SMS.
                Map<String, String> params = new HashMap<>();
                params.put("phone", phoneStr);
                params.put("pvcode", codeStr);
                presenter.changeAccount(params);
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getVCode() {
        GetVCodeRequest vCodeRequest = new GetVCodeRequest();
        vCodeRequest.setPhone(phoneStr);
        //默认1234
        vCodeRequest.setImgVcode(needImgCode ? imgCodeStr : "1234");
        presenter.getVCode(vCodeRequest);
    }

    /**
     * 是否可以点击
     */
    public void checkValue() {
        // Both branches need a non-empty, valid mobile number and a non-empty SMS code. Image-code
        // mode also needs a non-empty image code. For example, with a valid number and SMS code
        // but no image code, OK stays enabled only while needImgCode is false.
        if (needImgCode) {
            if (!TextUtils.isEmpty(phoneStr) && DetectionUtil.isMobileNO(phoneStr)
                    && !TextUtils.isEmpty(codeStr) && !TextUtils.isEmpty(imgCodeStr)) {
                btnOk.setEnabled(true);
            } else {
                btnOk.setEnabled(false);
            }
        } else {
            if (!TextUtils.isEmpty(phoneStr) && DetectionUtil.isMobileNO(phoneStr)
                    && !TextUtils.isEmpty(codeStr)) {
                btnOk.setEnabled(true);
            } else {
                btnOk.setEnabled(false);
            }
        }
    }

    /**
     * Loads a fresh image code and reveals the hidden image-code row and the view next to it.
     */
    private void showImgLayout() {
        ConstantCode code = new ConstantCode();
        //图形验证码地址拼接手机号和随机数
        String imgUrl = code.baseUrl + ConstantCode.IMG_CODE_URL + phone.getText().toString() + "?" + RandomUntil.getNum(999999);
        Glide.with(this).load(imgUrl).into(getImgCode);

        imgLayout.setVisibility(View.VISIBLE);
        imgView.setVisibility(View.VISIBLE);
    }

    public boolean checkPhone(String phoneStr) {
        return !TextUtils.isEmpty(phoneStr) && DetectionUtil.isMobileNO(phoneStr);
    }

    @Override
    public void updateLoginPhoneSuccess() {
        // Clears all stored preferences, then opens login and finishes every other activity except
        // the main one.
        Preferences.clear();
        gotoActivity(mContext, LoginActivity.class, null);
        MyApplication.finishAllActivityExceptMain(MainActivity.class);
    }

    @Override
    public void getVCodeSuccess() {
        // The countdown starts only once the server confirms that the code was sent.
        SMSManager.getInstance(this).start();
    }

    @Override
    public void getVCodeFailure(BaseResponse response) {
        //返回码为-200时需要图形验证码
        if (response.getCode() == -200) {
            // Once set, the flag stays on for the life of this screen. The OK button is not
            // re-checked here, so its state changes on the next edit.
            needImgCode = true;
            showImgLayout();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SMSManager.getInstance(this).cancel();
        // Dropping the presenter's view means responses that arrive late no longer call back into
        // this finished activity.
        presenter.onDestroy();
    }
}
