/*
 * Runs the login screen, which offers password login or SMS-code login and switches between them
 * through isPwdLogin and changeLoginUI. Text watchers copy each field into phoneStr, pwdStr and
 * verificationStr and call checkValue to enable the login button. A successful server login stores
 * the token and pid, binds the push account, sends device info and calls presenter.loginYX.
 * loginYXSuccess then starts the NIM login, and its success callback asks for the company list and
 * card integrity, whose result opens AddCardActivity or MainActivity and closes this screen.
 * Tapping outside a focused EditText hides the keyboard, and tapping the logo opens a dialog that
 * stores a server address and ends the process.
 */
package com.calvalia.tuitui.ui.home.account.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.hjq.toast.ToastUtils;
import com.calvalia.tuitui.MainActivity;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.base.ConstantCode;
import com.calvalia.tuitui.base.MyApplication;
import com.calvalia.tuitui.entity.request.GetVCodeRequest;
import com.calvalia.tuitui.entity.request.LoginByVcodeRequest;
import com.calvalia.tuitui.entity.request.LoginRequest;
import com.calvalia.tuitui.entity.request.PointStatisticsRequest;
import com.calvalia.tuitui.entity.response.CardIntegrityEntity;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.LoginResponseBean;
import com.calvalia.tuitui.entity.response.LoginYXBean;
import com.calvalia.tuitui.entity.response.MerchantBean;
import com.calvalia.tuitui.net.BaseResponse;
import com.calvalia.tuitui.ui.company.CompanyManagerActivity;
import com.calvalia.tuitui.ui.home.account.card.AddCardActivity;
import com.calvalia.tuitui.ui.home.account.reset.ResetPwdActivity;
import com.calvalia.tuitui.ui.web.AgentWebActivity;
import com.calvalia.tuitui.utils.AESEncrypt;
import com.calvalia.tuitui.utils.CacheUtils;
import com.calvalia.tuitui.utils.CollectUtils;
import com.calvalia.tuitui.utils.DetectionUtil;
import com.calvalia.tuitui.utils.Preferences;
import com.calvalia.tuitui.utils.SMSManager;
import com.calvalia.tuitui.utils.SystemUtil;
import com.calvalia.tuitui.widget.PopupDialog;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tencent.android.tpush.XGPushManager;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.List;

/**
 * Acts as the View half of LoginContract; LoginPresenter calls back into the methods below with
 * each server result.
 */
public class LoginActivity extends BaseActivity implements LoginContract.View {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_pwd_state)
    ImageView ivPwdState;
    @BindView(R.id.ll_verification_layout)
    LinearLayout llVerificationLayout;
    @BindView(R.id.ll_pwd_layout)
    LinearLayout llPwdLayout;
    @BindView(R.id.tv_msg_login)
    TextView tvMsgLogin;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;


    private LoginPresenter presenter;
    /**
     * Trimmed copies of the three inputs, written only by the text watchers set up in onCreate;
     * null until the first edit, which checkValue and checkPhone treat as empty.
     */
    private String phoneStr, verificationStr, pwdStr;

    /**
     * Starts false, so the screen first shows SMS-code login; every mode switch flips it and then
     * reruns changeLoginUI and checkValue.
     */
    private boolean isPwdLogin = false;
    private Bundle bundle;
    /**
     * Indexed by the position picked in the environment dialog list, so
     * R.array.router_choice_entry must not have more entries than this array, which has three.
     */
    private String[] mModeServerHost = new String[]{
            "http://203.0.113.10/",

            "http://203.0.113.10/",

            "http://test.example/",

    };


    @Override
    protected int initLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void initView() {
        changeLoginUI();
    }

    @Override
    protected void initData() {
        // Binds the SMS manager to the get-code text once, so getVCodeSuccess can later call
        // start() on the same instance.
        SMSManager.getInstance(this).bindView(tvGetCode);
        // The presenter is created here, so every click or callback that uses it depends on
        // initData having run first.
        presenter = new LoginPresenter(this, mContext);
        // Closes the other activities still open, except the main one and this screen.
        MyApplication.finishAllActivityExceptMain(LoginActivity.class);
    }

    /**
     * One handler for all seven clickable views; LoginActivity_ViewBinding routes each view's
     * debounced click here.
     */
    @OnClick({R.id.btn_login, R.id.iv_pwd_state, R.id.tv_forget_pwd, R.id.tv_msg_login, R.id.tv_get_code, R.id.logo, R.id.tv_pro})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                doLoginMethod();
                break;
            case R.id.iv_pwd_state:
                setPasswordEye(etPwd);
                break;
            case R.id.tv_forget_pwd:
                // The reset screen gets an int "type" here and an int 3 from loginFailed, while
                // tv_pro puts a String "type" in its bundle.
                bundle = new Bundle();
                bundle.putInt("type", 2);
                gotoActivity(mContext, ResetPwdActivity.class, bundle);
                break;
            // Flips the mode, then redraws the layouts and rechecks the button, since the other
            // mode needs a different second field.
            case R.id.tv_msg_login:
                isPwdLogin = !isPwdLogin;
                changeLoginUI();
                checkValue();
                break;
            case R.id.tv_get_code:
                // Checks the phone number stored by the watcher, not the field itself, so a number
                // that fails checkPhone only gets a toast and no request.
                if (checkPhone(phoneStr)) {
                    getVCode();
                } else {
                    ToastUtils.show("请输入正确的手机号!");
                }
                break;
            case R.id.logo:
                if (!"release".equals("http://203.0.113.10/")) {
                    showInputDialog();
                }
                break;

            // Opens the agreement page in the web activity with a String type and the page url.
            case R.id.tv_pro:
                bundle = new Bundle();
                bundle.putString("type", "2");
                bundle.putString("url", "https://agreement.example/lbhzptfuxy.html");
                gotoActivity(mContext, AgentWebActivity.class, bundle);
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getVCode() {
        // Sends the phone with a fixed image code; on success the presenter calls getVCodeSuccess.
        GetVCodeRequest vCodeRequest = new GetVCodeRequest();
        vCodeRequest.setPhone(phoneStr);
        vCodeRequest.setImgVcode("1234");
        presenter.getVCode(vCodeRequest);
    }

    /**
     * @desc: 登录按钮方法
     */
    private void doLoginMethod() {
        // Password mode sends the account with the password run through AESEncrypt; SMS mode sends
        // the phone with the typed code. Each reply comes back through loginSuccess or
        // loginFailure, or through loginByVcodeSuccess or loginByVcodeFailure.
        if (isPwdLogin) {
            LoginRequest loginRequest = new LoginRequest();
            loginRequest.setImgVcode("1234");
            loginRequest.setPassport(phoneStr);
            loginRequest.setPwdAes(AESEncrypt.encrypt(pwdStr));
            loginRequest.setPlatformId("20");
            presenter.login(loginRequest);
        } else {
            LoginByVcodeRequest byVcodeRequest = new LoginByVcodeRequest();
            byVcodeRequest.setPhone(phoneStr);
            byVcodeRequest.setPvcode(verificationStr);
            byVcodeRequest.setPlatformId("20");
            presenter.loginByVcode(byVcodeRequest);
        }
    }

    /**
     * @desc: 判断手机号码是否正确
     */
    public boolean checkPhone(String phoneStr) {
        // Tests emptiness first, so DetectionUtil.isMobileNO never sees a null or empty string
        // from here.
        return !TextUtils.isEmpty(phoneStr) && DetectionUtil.isMobileNO(phoneStr);
    }


    /**
     * @desc: 密码登录或者验证码登录，UI改变
     */
    private void changeLoginUI() {
        // Only one of the two input layouts is visible at a time, and the forgot-password link
        // only appears in password mode.
        if (isPwdLogin) {
            tvMsgLogin.setText("短信快捷登录");
            tvForgetPwd.setVisibility(View.VISIBLE);
            llPwdLayout.setVisibility(View.VISIBLE);
            llVerificationLayout.setVisibility(View.GONE);

        } else {
            tvMsgLogin.setText("密码登录");
            tvForgetPwd.setVisibility(View.GONE);
            llPwdLayout.setVisibility(View.GONE);
            llVerificationLayout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * The NIM login still in progress, if any; loginYx aborts it before starting another, and each
     * callback outcome clears it through onLoginDone.
     */
    private AbortableFuture<LoginInfo> loginRequest;


    /**
     * Stores the IM account and token that the NIM login accepted; only the success callback calls
     * it.
     */
    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    /**
     * 密码登录成功后，保存登录信息并登录云信
     */
    @Override
    public void loginSuccess(LoginResponseBean loginResponseBean) {
        // Token, phone and pid are stored before presenter.loginYX, and the whole sequence matches
        // loginByVcodeSuccess apart from this log line.
        LogUtils.d(loginResponseBean.getPid());
        // 绑定拿到的pid
        XGPushManager.bindAccount(getApplicationContext(), loginResponseBean.getPid());
        // 登录成功之后拿到token存入本地
        Preferences.setToken(loginResponseBean.getToken());
        Preferences.putString("login_phone", phoneStr);
        Preferences.putString("pid", loginResponseBean.getPid());
        //保存本地设备信息
        saveDeviceInfo();
        // Asks the server for IM credentials, and the reply arrives in loginYXSuccess.
        presenter.loginYX();

    }

    /**
     * 验证码登录成功后
     */
    @Override
    public void loginByVcodeSuccess(LoginResponseBean loginResponseBean) {

        // 绑定拿到的pid
        XGPushManager.bindAccount(getApplicationContext(), loginResponseBean.getPid());
        // 登录成功之后拿到token存入本地
        Preferences.setToken(loginResponseBean.getToken());
        // Stores the same keys as loginSuccess, so later code cannot tell which login mode was
        // used.
        Preferences.putString("login_phone", phoneStr);
        Preferences.putString("pid", loginResponseBean.getPid());
        //保存本地设备信息
        saveDeviceInfo();
        presenter.loginYX();

    }

    /**
     * 保存设备信息
     */
    private void saveDeviceInfo() {
        // Collects brand, model and OS version from SystemUtil and reports them through the
        // presenter after each successful login.
        PointStatisticsRequest statisticsRequest = new PointStatisticsRequest();
        statisticsRequest.setMobileName(SystemUtil.getDeviceBrand());
        statisticsRequest.setOs("Android");
        statisticsRequest.setSysCode(SystemUtil.getSystemModel());
        statisticsRequest.setSysVersion(SystemUtil.getSystemVersion());
        presenter.saveUserLoginMobile(statisticsRequest);
    }

    /**
     * Only drops the reference, so loginYx never aborts a request that has already finished.
     */
    private void onLoginDone() {
        loginRequest = null;
    }


    /**
     * @desc: 登录IM
     */
    public void loginYx(final String account, final String token) {

        // A second call while one login is still pending aborts the older future first, leaving
        // one callback live.
        if (loginRequest != null) {
            loginRequest.abort();
            onLoginDone();
        }
        // 登录
        final RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {

                    // IM account data is saved only once NIM accepts the login, and then the
                    // company list and card integrity are requested.
                    @Override
                    public void onSuccess(LoginInfo param) {
                        onLoginDone();

                        // 保存登录信息
                        LoginActivity.this.saveLoginInfo(account, token);
                        CacheUtils.setAccount(account);
                        // An account without a merchant is also sent to the company screen.
                        presenter.getCompanyList();
                        presenter.getCardIntegrity();
                    }

                    @Override
                    public void onFailed(int code) {
                        onLoginDone();
                        LogUtils.d("登录失败" + code);
                        // Codes 302 and 404 show the wrong account or password message; any other
                        // code is shown to the user as a number.
                        if (code == 302 || code == 404) {
                            ToastUtils.show("账号或密码错误");
                        } else {
                            ToastUtils.show("登录失败: " + code);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        onLoginDone();
                        LogUtils.d("登录异常" + exception);
                        ToastUtils.show("登录失败");
                    }
                };


        // 开始登录
        loginRequest = NIMClient.getService(AuthService.class).login(new LoginInfo(account, token));
        // The callback is attached to the future after login returns, and each of its three
        // outcomes goes through onLoginDone.
        loginRequest.setCallback(callback);
    }

    /**
     * 查询卡片完整度后
     */
    @Override
    public void getCardIntegritySuccess(CardIntegrityEntity cardIntegrityEntity) {
        // An empty or null percent returns early, with no navigation and the login screen left
        // open.
        String finish = cardIntegrityEntity.getIntegrityPercent();
        if (TextUtils.isEmpty(finish)) {
            return;
        }
        int percent = Integer.parseInt(finish);
        // Integer percent, for example "20" opens AddCardActivity and "45" opens MainActivity;
        // exactly 32 counts as complete enough.
        if (percent < 32) {
            gotoActivity(mContext, AddCardActivity.class, null);
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        // Closes this screen after either screen has been started.
        backActivity();
    }


    @Override
    public void getCardIntegrityFailure(BaseResponse baseResponse) {

    }


    /**
     * 登录失败,走这个为未设置密码
     *
     * @param baseResponse 如有其他异常情况，可在此做处理。
     */

    @Override
    public void loginFailure(BaseResponse baseResponse) {
        // Only code -420 gets handling here, a dialog offering SMS login or setting a password;
        // other password-login failures are ignored by this method.
        if (baseResponse.getCode() == -420) {
            loginFailed();
        }

    }

    @Override
    public void loginByVcodeFailure(BaseResponse baseResponse) {

    }

    /**
     * Builds a two-button PopupDialog; its three trailing flags are all false.
     */
    public void loginFailed() {
        PopupDialog.create(mContext, "", "您尚未设置登陆密码", "验证码登录",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switches to SMS mode the same way the mode link does, including
                        // rechecking the button state.
                        isPwdLogin = false;
                        changeLoginUI();
                        checkValue();
                    }
                }, "设置密码", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the reset screen with type 3 and the phone typed so far.
                        bundle = new Bundle();
                        bundle.putInt("type", 3);
                        bundle.putString("phone", phoneStr);
                        gotoActivity(mContext, ResetPwdActivity.class, bundle);
                    }
                }, false, false, false).show();

    }

    @Override
    public void getVCodeSuccess(EmptyBean emptyBean) {
        // The SMS manager only starts once the server has accepted the code request.
        SMSManager.getInstance(this).start();
    }

    @Override
    public void getCompanyList(List<MerchantBean> merchantBeans) {
        // Opens the company screen without closing this one; getCardIntegritySuccess can still
        // navigate and close this screen afterwards.
        if (CollectUtils.isEmpty(merchantBeans)) {
            gotoActivity(mContext, CompanyManagerActivity.class, null);
        }
    }

    @Override
    public void loginYXSuccess(LoginYXBean loginYXBean) {
        // Passes the server's IM account id and secret to loginYx as the NIM account and token.
        loginYx(loginYXBean.getImAccId(), loginYXBean.getImSecret());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The three watchers all work the same way, trimming the text into a field and rechecking
        // the button, so the login button follows every edit.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means spaces alone count as empty to checkValue.
                phoneStr = s.toString().trim();
                checkValue();
            }
        });

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                pwdStr = s.toString().trim();
                checkValue();
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                verificationStr = s.toString().trim();
                checkValue();
            }
        });
    }

    /**
     * @desc: 检测登录按钮是否点亮
     */
    public void checkValue() {
        // Both modes need a valid mobile number plus their own non-empty second field. This only
        // re-runs on a text change and when the mode link is tapped.
        if (isPwdLogin) {
            // Any of the three checks failing disables the button, including fields that are still
            // null because nothing has been typed.
            if (TextUtils.isEmpty(phoneStr) || !DetectionUtil.isMobileNO(phoneStr) || TextUtils.isEmpty(pwdStr)) {
                btnLogin.setEnabled(false);
            } else {
                btnLogin.setEnabled(true);
            }

        } else {
            if (TextUtils.isEmpty(phoneStr) || !DetectionUtil.isMobileNO(phoneStr) || TextUtils.isEmpty(verificationStr)) {
                btnLogin.setEnabled(false);
            } else {
                btnLogin.setEnabled(true);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For key code 4 this closes every activity and exits the process, and returns false so
        // the event is not passed on; other keys go to the normal handler.
        if (keyCode == 4) {
            MyApplication.finishAllActivity();
            System.exit(0);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Switches the password field between hidden and visible and changes the eye icon to match.
     */
    private void setPasswordEye(EditText editText) {
        // Only the exact visible-password type that the else branch sets counts as shown. Any
        // other input type counts as hidden, so the first tap reveals the password.
        if ((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) == editText.getInputType()) {
            //设置成选择状态
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Sets both the input type and the transformation method, since the input type alone
            // may not change how the characters are drawn.
            PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
            editText.setTransformationMethod(method);
            ivPwdState.setImageResource(R.mipmap.pwd_invisable);
        } else {
            //设置成非选择状态
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
            editText.setTransformationMethod(method);
            ivPwdState.setImageResource(R.mipmap.pwd_visable);
        }
        //选中最后的位置
        editText.setSelection(editText.getText().toString().length());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }


    /**
     * On a finger-down the keyboard is hidden when needed, then the event is dispatched as usual.
     * Other actions go to the window first and fall back to onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {

        //只拦截down事件
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            //获取此刻view
            View currentView = getCurrentFocus();

            // isShouldHideInput returns true only when a focused EditText exists, so currentView
            // is not null inside this branch.
            if (isShouldHideInput(currentView, motionEvent)) {
                //获取InputMethodManager 管理类
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                if (inputMethodManager != null) {
                    //强制隐藏虚拟键盘
                    inputMethodManager.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(motionEvent);
        }

        // Other actions are handed to the window directly, and onTouchEvent runs only when no view
        // consumed them.
        if (getWindow().superDispatchTouchEvent(motionEvent)) {
            return true;
        }
        return onTouchEvent(motionEvent);
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its window rectangle; a
     * null or non-EditText view gives false.
     */
    public boolean isShouldHideInput(View v, MotionEvent motionEvent) {
        if (v != null && (v instanceof EditText)) {
            //获取输入框在窗口中的坐标
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            // Example: a field at (40, 300) sized 600x100 gives right 640 and bottom 400, so a
            // touch at (50, 450) is outside and returns true.
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on the field's edge counts as outside
            // and hides the keyboard.
            return !(motionEvent.getX() > left && motionEvent.getX() < right
                && motionEvent.getY() > top && motionEvent.getY() < bottom);

        }
        return false;
    }

    /**
     * 弹窗
     */
    private void showInputDialog() {
        // The dialog can't be cancelled; typed text is only shown as a toast, and picking a list
        // item is what changes the stored address.
        new MaterialDialog.Builder(mContext)
            .iconRes(R.mipmap.ic_launcher)
            .title("环境管理")
            .content("当前环境：" + new ConstantCode().baseUrl)
            .inputType(InputType.TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD |
                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            .input("请输入域名:如 http://www.example/", "", false, new MaterialDialog.InputCallback() {
                @Override
                public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                    ToastUtils.show(input.toString());
                }
            })
            .inputRange(3, 50)

            .items(R.array.router_choice_entry).itemsCallbackSingleChoice(
            0, (dialog, itemView, which, text) -> {
                // The chosen entry is saved under "base_url", then every activity is closed and
                // the process is killed, so nothing after this runs in the current process.
                String baseUrl = mModeServerHost[which];
                Preferences.putString("base_url", mModeServerHost[which]);
                MyApplication.finishAllActivity();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                return true;
            })
            .positiveText("切换")
            .negativeText("继续")
            .onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                }
            })
            .cancelable(false)
            .show();
    }


}
