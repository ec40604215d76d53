/*
 * Shows the user's own card summary (head image, name, position and a completeness bar) and sends
 * taps on its menu rows to other screens. initData creates a MyPresenter and starts three
 * requests, whose results come back through the MyContract.View callbacks. Those callbacks fill
 * the views, store a few values in Preferences and copy the card into the request field. That copy
 * is what the preview row hands on through a sticky event. View fields are bound in onCreateView
 * and nulled in onDestroyView, so the callbacks check them before they touch the UI.
 */
package com.calvalia.tuitui.ui.home.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseFragment;
import com.calvalia.tuitui.base.ConstantCode;
import com.calvalia.tuitui.entity.request.AddCardInfoRequest;
import com.calvalia.tuitui.entity.request.GetComplainRequest;
import com.calvalia.tuitui.entity.response.CardInfoData;
import com.calvalia.tuitui.entity.response.CardIntegrityEntity;
import com.calvalia.tuitui.entity.response.GetComplainSwitchBean;
import com.calvalia.tuitui.entity.response.VideoBean;
import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.net.BaseResponse;
import com.calvalia.tuitui.ui.home.account.card.AddCardActivity;
import com.calvalia.tuitui.ui.home.account.detail.CardDetailActivity;
import com.calvalia.tuitui.ui.home.my.cardreport.CardReportActivity;
import com.calvalia.tuitui.ui.home.my.complaints.MakeComplaintsActivity;
import com.calvalia.tuitui.ui.home.my.dynamic.DynamicActivity;
import com.calvalia.tuitui.ui.home.my.huashu.VerbalTrickActivity;
import com.calvalia.tuitui.ui.home.my.set.SetActivity;
import com.calvalia.tuitui.ui.web.AgentWebActivity;
import com.calvalia.tuitui.utils.CollectUtils;
import com.calvalia.tuitui.utils.GlideUtils;
import com.calvalia.tuitui.utils.Preferences;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseFragment implements MyContract.View {
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.tv_name)
    TextView tVname;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_card_integrity)
    TextView tvCardIntegrity;
    @BindView(R.id.seek)
    SeekBar seek;
    @BindView(R.id.rl_add_card_layout)
    RelativeLayout rlAddCardLayout;
    @BindView(R.id.rl_person_info)
    RelativeLayout rlPersonInfo;
    @BindView(R.id.feedback_layout)
    RelativeLayout feedbackLayout;
    /**
     * Shown and hidden together with feedbackLayout by the complaint switch.
     */
    @BindView(R.id.view_complain)
    View viewComplain;
    private MyPresenter presenter;
    /**
     * Cached from the last card-detail response; isOpen, cardPosterUrl and mid come from the
     * fields of the same names, and bid comes from its pid.
     */
    private String isOpen, cardPosterUrl, mid, bid;
    /**
     * Card snapshot built from the detail and completeness responses; it starts empty, so a
     * preview opened before they arrive carries an empty card.
     */
    private CardInfoData request = new CardInfoData();


    @Override
    protected void initView() {
        // Returning true consumes every touch, so the user cannot drag the bar; only
        // getCardIntegritySuccess moves it.
        seek.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The user's own head image opens my dynamics (我的动态), which shows it with the user's name.
        headImg.setOnClickListener(v -> gotoActivity(mActivity, DynamicActivity.class, null));
    }

    @Override
    protected void initData() {
        // The presenter must exist before getComplainSwitch, which calls through it.
        presenter = new MyPresenter(this, mActivity);
        presenter.getCardIntegrity();
        getComplainSwitch();
        presenter.getSaleDetailInfo();
    }


    /**
     * One handler for all ten bound rows; each id in the list has its own case below.
     */
    @OnClick({R.id.tv_add_card, R.id.rl_edit_layout, R.id.share_layout, R.id.edit_layout, R.id.set_layout, R.id.help_layout,
            R.id.huashu_layout, R.id.report_layout, R.id.feedback_layout, R.id.chat_welcome_layout})
    public void click(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.set_layout://设置
                gotoActivity(mActivity, SetActivity.class, null);
                break;
            case R.id.report_layout://名片数据
                bundle = new Bundle();
                bundle.putString("type", "0");
                gotoActivity(mActivity, CardReportActivity.class, bundle);
                break;
            case R.id.share_layout://名片分享
                bundle = new Bundle();
                bundle.putString("type", "2");
                // The three web rows all pass type "2" and differ only in the url taken from
                // ConstantCode.
                bundle.putString("url", ConstantCode.CARD_SHARE);
                gotoActivity(mActivity, AgentWebActivity.class, bundle);
                break;
            case R.id.help_layout://帮助中心
                bundle = new Bundle();
                bundle.putString("type", "2");
                bundle.putString("url", ConstantCode.HELP_URL);
                gotoActivity(mActivity, AgentWebActivity.class, bundle);
                break;
            case R.id.edit_layout://更多
                // Posts the current card snapshot as sticky event 35 before the detail screen
                // starts, and that screen is opened in "preview" mode.
                EventBusUtil.sendStickyEvent(new MessageEvent<>(35, request));
                bundle = new Bundle();
                bundle.putString("type", "preview");
                gotoActivity(mActivity, CardDetailActivity.class, bundle);
                break;
            case R.id.feedback_layout://投诉建议
                gotoActivity(mActivity, MakeComplaintsActivity.class, null);
                break;
            case R.id.huashu_layout://话述专区
                gotoActivity(mActivity, VerbalTrickActivity.class, null);
                break;
            case R.id.chat_welcome_layout://欢迎语
                bundle = new Bundle();
                bundle.putString("type", "2");
                bundle.putString("url", ConstantCode.WELCOME_MESSAGE);
                gotoActivity(mActivity, AgentWebActivity.class, bundle);
                break;
            case R.id.rl_edit_layout://编辑名片
                bundle = new Bundle();
                // Opens the same screen as the add button below but puts a title, here 编辑名片, in
                // the bundle; adding passes no bundle.
                bundle.putString("title", "编辑名片");
                gotoActivity(mContext, AddCardActivity.class, bundle);
                break;
            case R.id.tv_add_card://添加名片
                gotoActivity(mContext, AddCardActivity.class, null);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches only the card details when the fragment restarts; completeness and the
        // complaint switch are not requested again.
        presenter.getSaleDetailInfo();
    }

    @Override
    public void getSaleDetailInfoSuccess(AddCardInfoRequest request) {
        // A null body leaves every cached value and view unchanged.
        if (request == null) {
            return;
        }
        isOpen = request.getIsOpened();
        cardPosterUrl = request.getCardPosterUrl();
        // headImg is null once onDestroyView has unbound the views, so a late response skips the
        // UI but still updates Preferences and the snapshot below.
        if (headImg != null) {
            GlideUtils.loadImage(mContext, request.getHeadImgUrl(), headImg, R.mipmap.default_head_img);
            // An empty or null name or position shows 暂无 instead.
            if (TextUtils.isEmpty(request.getName())) {
                tVname.setText("暂无");
            } else {
                tVname.setText(request.getName());
            }
            if (TextUtils.isEmpty(request.getPosition())) {
                tvJob.setText("暂无");
            } else {
                tvJob.setText(request.getPosition());
            }
        }
        mid = request.getMid();
        // Stored under fixed keys for other screens to read.
        Preferences.putString("mid", request.getMid());
        Preferences.putString("user_name", request.getName());
        // The head image that the dynamic, vote and class screens show for the user.
        Preferences.putString("head_img", request.getHeadImgUrl());
        bid = request.getPid();

        // Copies the response into the snapshot; the parameter has the same name as the field, so
        // this. marks the target.
        this.request.setCardPosterUrl(request.getCardPosterUrl());
        this.request.setIsOpened(request.getIsOpened());
        this.request.setName(request.getName());
        this.request.setPhone(request.getPhone());
        this.request.setWeChat(request.getWeChat());
        this.request.setEmail(request.getEmail());
        this.request.setMerchantName(request.getMerchantName());
        this.request.setPosition(request.getPosition());
        this.request.setAddress(request.getAddress());
        this.request.setCardIntroduce(request.getCardIntroduce());
        // Concatenating with "" turns the length into text, so 12 becomes "12".
        this.request.setVoiceLen(request.getVoiceLen() + "");
        // Clears any local voice file, so the snapshot keeps only the voice url.
        this.request.setVoiceFile(null);
        this.request.setVoiceUrl(request.getVoiceUrl());//录音
        this.request.setMyTagInfoList(request.getMyTagInfoList());
        List<AddCardInfoRequest.PictureListBean> mImgUrlList = request.getPictureList();
        List<LocalMedia> imgs = new ArrayList<>();
        // Each picture url becomes the path of one LocalMedia, in order; with no pictures the list
        // stays empty.
        if (!CollectUtils.isEmpty(mImgUrlList)) {
            for (int i = 0; i < mImgUrlList.size(); i++) {
                LocalMedia entity = new LocalMedia();
                entity.setPath(mImgUrlList.get(i).getUrl());
                imgs.add(entity);
            }
        }
        this.request.setPictureList(imgs);//照片
        // The raw picture and video lists are kept beside the converted ones.
        this.request.setPictureUrlList(request.getPictureList());//照片路径
        this.request.setVideoUrlList(request.getVideoList());
        List<AddCardInfoRequest.VideoListBean> videoLists = request.getVideoList();
        List<VideoBean> videoBeanList = new ArrayList<>();
        // Only the first video is converted, as type 2; with three videos the list still holds one
        // VideoBean.
        if (!CollectUtils.isEmpty(videoLists)) {
            VideoBean videoBean = new VideoBean();
            videoBean.setVideoType(2);
            videoBean.setPath(videoLists.get(0).getUrl());
            videoBeanList.add(videoBean);
        }
        this.request.setVideoList(videoBeanList);//视频
        this.request.setHeadImgUrl(request.getHeadImgUrl());
        this.request.setVideoUrl("");

    }

    @Override
    public void getSaleDetailInfoFailure() {

    }

    /**
     * Asks whether the complaint row should show, sending the fixed objType "2" and platformId
     * "20" and the pid saved in Preferences under "pid".
     */
    private void getComplainSwitch() {
        GetComplainRequest request = new GetComplainRequest();
        request.setObjType("2");
        request.setPid(Preferences.getString("pid"));
        request.setPlatformId("20");
        presenter.getComplainSwitch(request);
    }

    @Override
    public void getCardIntegritySuccess(CardIntegrityEntity entity) {
        // Completeness arrives as decimal text, for example "45".
        String integrity = entity.getIntegrityPercent();
        // Empty text returns before anything changes.
        if (TextUtils.isEmpty(integrity)) {
            return;
        }
        int length = Integer.parseInt(integrity);
        // Saved to the snapshot before the view check, so the value is kept even when the views
        // are unbound.
        request.setCardIntegrity(integrity);
        if (tvCardIntegrity == null) {
            return;
        }
        tvCardIntegrity.setText(length + "%");
        seek.setProgress(length);
        // Below 32 the add-card prompt replaces the profile row: "31" shows 31% with the prompt,
        // while "32" shows 32% with the profile row.
        if (length < 32) {
            rlPersonInfo.setVisibility(View.GONE);
            rlAddCardLayout.setVisibility(View.VISIBLE);
        } else {
            rlPersonInfo.setVisibility(View.VISIBLE);
            rlAddCardLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void getCardIntegrityFailure(BaseResponse response) {

    }

    @Override
    public void getComplainSwitchSuccess(GetComplainSwitchBean bean) {
        // Returns when the body is null or the views are unbound.
        if (bean == null || feedbackLayout == null) {
            return;
        }
        String ttShowIs = bean.getTtShowIs();
        // Only ttShowIs "0" shows the row and its companion view; null or any other value hides
        // both.
        feedbackLayout.setVisibility("0".equals(ttShowIs) ? View.VISIBLE : View.GONE);
        viewComplain.setVisibility(("0".equals(ttShowIs) ? View.VISIBLE : View.GONE));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter drop its view reference so later responses are ignored.
        presenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_my3;
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Gives this page dark status-bar text and a black navigation bar.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.black)
                .init();
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields and the click handler onto the view that BaseFragment returns; the
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which the null checks in the callbacks rely on.
        unbinder.unbind();
    }
}
