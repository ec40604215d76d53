/*
 * Shows one chat contact's profile with three switches, and lets the user delete that contact. On
 * start it reads the session id from the intent, asks the presenter for the profile (again on each
 * onRestart), and sets topSwitch from the sticky tag on the local NIM recent contact. The pin
 * switch only changes that local tag. The contact switch, the do-not-disturb switch and deletion
 * each send a ChatStatusRequest through the presenter, with the cid and one status field. Results
 * come back through getChatUserInfo and setChatStatusSuccess. The latter posts EventBus messages
 * and, once deletion is confirmed, closes every activity except MainActivity.
 */
package com.calvalia.tuitui.ui.chat.customer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.calvalia.tuitui.MainActivity;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.base.ConstantCode;
import com.calvalia.tuitui.base.MyApplication;
import com.calvalia.tuitui.entity.request.ChatStatusRequest;
import com.calvalia.tuitui.entity.response.CustomerInfoBean;
import com.calvalia.tuitui.entity.response.SetStatusBean;
import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.ui.web.AgentWebActivity;
import com.calvalia.tuitui.widget.MJTitleBar;
import com.calvalia.tuitui.widget.PopupDialog;
import com.netease.nim.uikit.common.CommonUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.HashMap;
import java.util.Map;

public class CustomerInfoActivity extends BaseActivity implements CustomerInfoContract.View{

    @BindView(R.id.title_bar)
    MJTitleBar titleBar;
    @BindView(R.id.top_switch)
    Switch topSwitch;
    @BindView(R.id.contact_switch)
    Switch contactSwitch;
    @BindView(R.id.bother_switch)
    Switch botherSwitch;
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.note_name)
    TextView noteName;

    @BindView(R.id.next1)
    TextView next1;
    @BindView(R.id.next2)
    TextView next2;

    private CustomerInfoPresenter presenter;

    /**
     * account holds the session id and is sent as cid in every request. Both status strings use
     * "1" for on and "0" for off. name is filled by getChatUserInfo and is used in the text of the
     * delete dialog.
     */
    private String account, name, customerTopStatus, msgShadeStatus, customerDeleteStatus;
    /**
     * A new request is built for each action, so each call to setChatStatus carries only one
     * status field.
     */
    private ChatStatusRequest request;
    /**
     * RecentContact标签
     */
    public static final long RECENT_TAG_STICKY = 1; // 联系人置顶tag
    /**
     * This stays null while no recent contact exists for the account. It is filled when the pin
     * switch creates one.
     */
    private RecentContact recentContact;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_customer_info;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(false).init();
    }

    @Override
    protected void initView() {
        next1.setTypeface(iconFont);
        next2.setTypeface(iconFont);
        // The intent must carry extras with "sessionId". Without an extras bundle, getExtras()
        // returns null and this line throws.
        account = getIntent().getExtras().getString("sessionId");

        presenter = new CustomerInfoPresenter(this, mContext);
        Map<String, String> map = new HashMap<>();
        map.put("cid", account);
        presenter.getChatUserInfo(map);

        recentContact = NIMClient.getService(MsgService.class).queryRecentContact(account, SessionTypeEnum.P2P);
        // The switch is set here, before its listener is attached below, so this initial
        // setChecked does not write the tag back.
        if (recentContact != null) {
            final boolean isTag = CommonUtil.isTagSet(recentContact, RECENT_TAG_STICKY);

            if (isTag) {
                topSwitch.setChecked(true);
            } else {
                topSwitch.setChecked(false);
            }
        }
        topSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                if (recentContact == null) {
                    // With no recent contact yet, an empty one is created with the sticky tag
                    // already set. It is then queried again so that later toggles have an object
                    // to retag. Unchecking while recentContact is still null does nothing.
                    NIMClient.getService(MsgService.class).createEmptyRecentContact(account, SessionTypeEnum.P2P,
                            RECENT_TAG_STICKY, System.currentTimeMillis(), true);
                    recentContact = NIMClient.getService(MsgService.class).queryRecentContact(account, SessionTypeEnum.P2P);
                } else {
                    CommonUtil.addTag(recentContact, RECENT_TAG_STICKY);
                    // The tag change on the cached object takes effect only after
                    // updateRecentAndNotify stores it and notifies observers.
                    NIMClient.getService(MsgService.class).updateRecentAndNotify(recentContact);
                }
            } else {
                if (recentContact != null) {
                    CommonUtil.removeTag(recentContact, RECENT_TAG_STICKY);
                    NIMClient.getService(MsgService.class).updateRecentAndNotify(recentContact);
                }
            }
        });

        // Unlike the pin switch, this one is kept on the server. It sends customerTopStatus "1" or
        // "0" for this cid.
        contactSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                customerTopStatus = "1";
            } else {
                customerTopStatus = "0";
            }
            request = new ChatStatusRequest();
            request.setCid(account);
            request.setCustomerTopStatus(customerTopStatus);
            presenter.setChatStatus(request);
        });

        // This works the same way as the contact switch, but sends msgShadeStatus.
        botherSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                msgShadeStatus = "1";
            } else {
                msgShadeStatus = "0";
            }
            request = new ChatStatusRequest();
            request.setCid(account);
            request.setMsgShadeStatus(msgShadeStatus);
            presenter.setChatStatus(request);
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @OnClick({R.id.nick_layout, R.id.recommend_layout,  R.id.delete_layout})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.nick_layout:
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                // The cid is appended with "&", so INFORMATION_DETAILS is expected to already
                // contain a query string. For account "abc", the URL ends in "&cid=abc".
                bundle.putString("url", ConstantCode.INFORMATION_DETAILS + "&cid=" + account);
                gotoActivity(this, AgentWebActivity.class, bundle);
                break;
            case R.id.recommend_layout:

                break;
            case R.id.delete_layout:
                showSimpleConfirmDialog();
                break;
        }
    }

    /**
     * Cancel only closes the dialog. Confirm posts event 5 with the cached recentContact, which
     * may be null, and then sends the delete request.
     */
    private void showSimpleConfirmDialog() {
        PopupDialog.create(this, "删除联系人",
                "将联系人" + name + "删除，同时删除与该联系人的消息记录",
                "取消", v -> {

                }, "确定", v -> {
                    EventBusUtil.sendEvent(new MessageEvent<RecentContact>(5, recentContact));
                    delFriend();
                }, false, false, false).show();

    }


    /**
     * This sends only customerDeleteStatus "1". Whether the contact was actually deleted is
     * decided in setChatStatusSuccess from the server's echo.
     */
    public void delFriend() {
        customerDeleteStatus = "1";
        request = new ChatStatusRequest();
        request.setCid(account);
        request.setCustomerDeleteStatus(customerDeleteStatus);
        presenter.setChatStatus(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the presenter's view reference makes responses that arrive after destruction
        // get dropped, instead of touching views that no longer exist.
        presenter.onDestroy();
    }

    @Override
    public void getChatUserInfo(CustomerInfoBean bean) {
        name = bean.getNickName();
        nickName.setText(name);
        Glide.with(this).load(bean.getHeadImgUrl()).into(headImg);
        noteName.setText(bean.getAlias());

        customerTopStatus = bean.getCustomerTopStatus();
        msgShadeStatus = bean.getMsgShadeStatus();
        if(TextUtils.isEmpty(customerTopStatus) || TextUtils.isEmpty(msgShadeStatus)){
            ToastUtils.show("获取数据错误，请稍候重试！");
            return;
        }
        if (customerTopStatus.equals("1")) {
            contactSwitch.setChecked(true);
        } else {
            contactSwitch.setChecked(false);
        }

        if (msgShadeStatus.equals("1")) {
            botherSwitch.setChecked(true);
        } else {
            botherSwitch.setChecked(false);
        }
    }

    @Override
    public void setChatStatusSuccess(SetStatusBean bean) {
        // Event 6 is posted for every successful response, including a null bean, before any other
        // check.
        EventBusUtil.sendEvent(new MessageEvent<>(6, ""));
        if(null == bean){
            return;
        }
        // Navigation happens only when the response itself reports deletion. The contact and
        // do-not-disturb updates stop after event 6.
        if("1".equals(bean.getCustomerDeleteStatus())){
            //删除会话并过滤主页
            EventBusUtil.sendEvent(new MessageEvent<RecentContact>(5, recentContact));
            //跳到会话列表
            EventBusUtil.sendEvent(new MessageEvent<>(7, ""));
            MyApplication.finishAllActivityExceptMain(MainActivity.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetching again on restart lets the profile show changes made while the activity was
        // stopped, for example after coming back from the web page.
        Map<String, String> map = new HashMap<>();
        map.put("cid", account);
        presenter.getChatUserInfo(map);
    }
}
