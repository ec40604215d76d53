/*
 * Settings screen that sends clicks to password reset (type 1), the phone-change screen or logout,
 * and keeps an online switch in step with the stored online_state preference. Toggling the switch
 * sends the new state through SetPresenter; on success the state is stored, and on failure the
 * switch is reset from the preference. The switch gets its stored state in initView but its
 * listener only in initData. A successful logout clears the preferences, opens login and calls
 * finishAllActivityExceptMain with MainActivity.
 */
package com.calvalia.tuitui.ui.home.my.set;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.calvalia.tuitui.MainActivity;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.base.MyApplication;
import com.calvalia.tuitui.entity.request.OnlineStateRequest;
import com.calvalia.tuitui.ui.home.account.change.ChangeAccountActivity;
import com.calvalia.tuitui.ui.home.account.login.LoginActivity;
import com.calvalia.tuitui.ui.home.account.reset.ResetPwdActivity;
import com.calvalia.tuitui.utils.Preferences;

/**
 * 设置: reset the password, change the login phone, set the online state, log out.
 */
public class SetActivity extends BaseActivity implements SetContract.View {
    @BindView(R.id.online_switch)
    Switch onlineSwitch;

    private SetPresenter presenter;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(false).init();
    }

    @Override
    protected void initView() {
        // "0" is offline; anything else, including no value yet, is online.
        onlineSwitch.setChecked(!"0".equals(Preferences.getString("online_state")));
    }

    /**
     * Kept as one field so that updateOnlineStateFailure can detach and reattach the same
     * instance; the request carries "1" for on and "0" for off.
     */
    private final CompoundButton.OnCheckedChangeListener onlineListener = (buttonView, isChecked) -> {
        OnlineStateRequest request = new OnlineStateRequest();
        request.setOnlineStatus(isChecked ? "1" : "0");
        presenter.updateOnlineState(request);
    };

    @Override
    protected void initData() {
        // The presenter is created before the listener is attached, because the listener calls it.
        presenter = new SetPresenter(this, mContext);
        onlineSwitch.setOnCheckedChangeListener(onlineListener);
    }

    @OnClick({R.id.reset_pwd_layout, R.id.change_phone_layout, R.id.tv_logout})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.reset_pwd_layout://重置密码
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                gotoActivity(mContext, ResetPwdActivity.class, bundle);
                break;
            case R.id.change_phone_layout://修改手机号
                gotoActivity(mContext, ChangeAccountActivity.class, null);
                break;
            case R.id.tv_logout://退出登录
                presenter.logout();
                break;
        }
    }

    @Override
    public void updateOnlineStateSuccess(String onlineStatus) {
        // Stores the status the presenter reports, "1" or "0"; initView and the failure reset read
        // it back.
        Preferences.putString("online_state", onlineStatus);
        ToastUtils.show("1".equals(onlineStatus) ? "已切换为在线" : "已切换为离线");
    }

    @Override
    public void updateOnlineStateFailure() {
        // Puts the switch back to the stored state without sending it again.
        onlineSwitch.setOnCheckedChangeListener(null);
        onlineSwitch.setChecked(!"0".equals(Preferences.getString("online_state")));
        onlineSwitch.setOnCheckedChangeListener(onlineListener);
    }

    @Override
    public void logoutSuccess() {
        // Clearing comes before opening login, so no stored value such as online_state carries
        // over.
        Preferences.clear();
        gotoActivity(mContext, LoginActivity.class, null);
        MyApplication.finishAllActivityExceptMain(MainActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's view reference, so replies that arrive after the screen closes
        // are dropped.
        presenter.onDestroy();
    }
}
