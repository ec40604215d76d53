/*
 * Runs the splash screen and picks the first real screen. On each resume it sends the installed
 * versionCode, type "0" and the channel to the presenter for a version check. The answer either
 * shows an update dialog or calls doNext. On first entry, doNext waits for the NIM UI kit to
 * finish starting, then goes to login or to onIntent. onIntent sends users with no cached account
 * to LoginActivity and otherwise asks for card integrity, whose answer opens AddCardActivity or
 * MainActivity. The static firstEnter flag and customSplash decide whether routing waits for this
 * chain or starts at once from onCreate or onNewIntent.
 */
package com.calvalia.tuitui.ui.splash;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.calvalia.tuitui.MainActivity;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.entity.response.CardIntegrityEntity;
import com.calvalia.tuitui.entity.response.VersionCheckBean;
import com.calvalia.tuitui.manage.UpdateManager;
import com.calvalia.tuitui.net.BaseResponse;
import com.calvalia.tuitui.ui.home.account.card.AddCardActivity;
import com.calvalia.tuitui.ui.home.account.login.LoginActivity;
import com.calvalia.tuitui.utils.CacheUtils;
import com.calvalia.tuitui.utils.ChannelUtil;
import com.calvalia.tuitui.utils.Preferences;
import com.calvalia.tuitui.utils.SysInfoUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.mixpush.MixPushService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WelcomeActivity extends BaseActivity implements WelcomeContract.View {

    @BindView(R.id.tv_wel)
    TextView tvWel;
    private Dialog dialog;
    private UpdateManager updateManage;

    /**
     * Static, so it lasts across instances in one process: once doNext clears it, later launches
     * skip the splash wait and route straight from onCreate.
     */
    private static boolean firstEnter = true; // 是否首次进入程序
    /**
     * True while the first-entry splash is up; onNewIntent then leaves routing to the delayed
     * runnable in doNext, which sets it back to false.
     */
    private boolean customSplash = false;

    private WelcomePresenter presenter;
    @Override
    protected int initLayoutId() {

        return R.layout.activity_welcome;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new WelcomePresenter(this, mContext);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // On first entry nothing routes here; routing begins only when the version check answers.
        if (!firstEnter) {
            onIntent();
        } else {
            showSplashView();
        }
    }

    private void showSplashView() {
        customSplash = true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the new intent the one onIntent reads through getIntent.
        setIntent(intent);

        if (customSplash) {
            // in this time, UIKit may be uninitialized, wait for uikit callback
        } else {
            onIntent();
        }
    }

    @Override
    protected void initView() {
        ImmersionBar.setTitleBar(this, tvWel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    protected void initData() {

    }



    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation; if the package lookup throws, the trace is
        // printed and neither the check nor routing starts from here.
        try {
            PackageManager manager = mContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            int versionCode = info.versionCode;
            Map<String, String> map = new HashMap<>();
            map.put("versionCode", versionCode + "");
            map.put("type", "0");
            map.put("channel", ChannelUtil.getChannelInfo());
            presenter.versionCheck(map);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void onIntent() {
        // 两种情况：
        // 1、点击桌面 ICON 进入，Intent 无特殊 action、flag
        // 2、点击 Push 消息进入，Intent 带有通知内容
        if (TextUtils.isEmpty(CacheUtils.getAccount())) {
            if (!SysInfoUtil.stackResumed(WelcomeActivity.this)) {
                // 如果不是栈内跳转（已经显示 MainActivity 的情况下跳转到该页面，不显示 LoginActivity）
                startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
            }
            finish();
        } else {
            // has login
            Intent intent = getIntent();

            // 通知栏消息
            if (intent != null && intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                parseNotifyIntent(intent);
                // A notification launch stops here, skipping the FCM step and the firstEnter test
                // below.
                return;
            }

            // FCM推送
            if (intent != null && NIMClient.getService(MixPushService.class).isFCMIntent(intent)) {
                parseFCMNotifyIntent(NIMClient.getService(MixPushService.class).parseFCMPayload(intent));
            }

            // showMainActivity does not navigate itself. Navigation happens when the card check
            // answers.
            if (!firstEnter && intent == null) {
                // Reached only when firstEnter is already cleared and there is no intent. doNext
                // clears firstEnter before it calls onIntent, so on the first launch this choice
                // rests on the intent alone.
                finish();
            } else {
                showMainActivity();
            }
        }
        }

    private boolean canAutoLogin() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();

        // Both account and token must be non-empty; if either is missing, doNext opens
        // LoginActivity instead.
        return !TextUtils.isEmpty(account) && !TextUtils.isEmpty(token);
    }

    private void parseNotifyIntent(Intent intent) {

        ArrayList<String> messageIds = (ArrayList<String>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        if (messageIds == null || messageIds.size() > 1) {
            showMainActivity();
        } else {
            showMainActivity();
        }
    }

    private void showMainActivity() {
        presenter.getCardIntegrity();
    }

    private void parseFCMNotifyIntent(String payLoad) {

    }

    @Override
    public void versionCheckSuccess(VersionCheckBean result) {
        // A null result means no update to offer, so routing continues.
        if (result == null) {
            doNext();
            return;
        }
        // Each resume can bring a new answer; while an earlier dialog is open, no second one is
        // stacked and the open one still decides what happens.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        showUpdateDialog(result.getUpdateDesc(), result.getApkUrl(), result.getForceUpdate());
    }

    @Override
    public void versionCheckFailure(BaseResponse error) {
        // Without an answer there is no update to offer, so routing goes on as for a null result.
        doNext();
    }

    @Override
    public void getCardIntegritySuccess(CardIntegrityEntity data) {
        String percent = data.getIntegrityPercent();
        // An empty percent returns without navigating or finishing, so the splash stays on screen.
        if (TextUtils.isEmpty(percent)) {
            return;
        }
        Preferences.putString("card_percent", percent);
        // The stored text is compared as an integer: "31" opens AddCardActivity, "32" or more
        // opens MainActivity, and either way the splash closes.
        if (Integer.parseInt(percent) < 32) {
            gotoActivity(mContext, AddCardActivity.class, null);
        } else {
            startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
        }
        finish();
    }

    @Override
    public void getCardIntegrityFailure(BaseResponse error) {
        // The login is kept: without a percent the main screen opens.
        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
        finish();
    }

    private void doNext() {
        // This guard lets routing start at most once per process, although every resume brings a
        // new version answer.
        if (firstEnter) {
            firstEnter = false;

            Runnable typeForClass = new Runnable() {
                @Override
                public void run() {
                    // uikit 初始化完成，再进行主界面的跳转
                    if (!NimUIKit.isInitComplete()) {
                        // Re-posts itself every 100 ms until the kit is ready; if readiness takes
                        // 250 ms after the first run, it re-posts three times.
                        new Handler().postDelayed(this, 100);
                        return;
                    }

                    // 将标志位置回
                    customSplash = false;

                    if (canAutoLogin()) {
                        onIntent();
                    } else {
                        startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                        finish();
                    }
                }

            };

            // With the splash shown, routing waits at least one second; otherwise it starts at
            // once.
            if (customSplash) {
                new Handler().postDelayed(typeForClass, 1000);
            } else {
                typeForClass.run();
            }

        }
    }

    private void showUpdateDialog(String updateDesc, String apkUrl, boolean forceUpdate) {
        dialog = new Dialog(this, R.style.Translucent_NoTitle);
        LayoutInflater inflate = LayoutInflater.from(this);
        View v = inflate.inflate(R.layout.dialog_version_update, null);
        dialog.setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        TextView tvLeft = (TextView) v.findViewById(R.id.tv_left);
        TextView tvRight = (TextView) v.findViewById(R.id.tv_right);
        TextView tvContent = (TextView)v.findViewById(R.id.tv_content);
        tvContent.setText(updateDesc);
        tvLeft.setText(forceUpdate ? "退出" : "稍后再说");
        // The right button passes the apk URL to UpdateManager's own dialog and leaves this one
        // open.
        tvRight.setOnClickListener(v1 -> {
            updateManage = new UpdateManager(mContext, apkUrl);
            updateManage.showDialog();
        });
        // In a forced update the left button, labelled as exit, closes the activity; otherwise it
        // dismisses the dialog and resumes routing through doNext.
        tvLeft.setOnClickListener(v12 -> {
            if (forceUpdate) {
                finish();
            } else {
                dialog.dismiss();

                doNext();
            }
        });
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        // A touch outside does not dismiss, so a stray tap cannot skip the choice.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

}
