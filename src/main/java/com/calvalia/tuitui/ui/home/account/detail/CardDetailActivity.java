/*
 * Shows a business card's details in one of two modes picked from the launch extras: the user's
 * own card, or a card template when "type" is "module". The own-card fields arrive through a
 * sticky MessageEvent. The template arrives through CardDetailPresenter, which also reports the
 * completion percentage that drives the progress bar and the labels of the two action buttons. The
 * click handler reads those same labels back to choose between sharing and editing, so the
 * integrity callback and the click handler must stay in step. Voice playback runs through one
 * MediaPlayer held in a field, and the video opens in VideoPlayActivity.
 */
package com.calvalia.tuitui.ui.home.account.detail;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.heaven7.android.dragflowlayout.DragAdapter;
import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.base.MyApplication;
import com.calvalia.tuitui.entity.Video;
import com.calvalia.tuitui.entity.request.AddCardInfoRequest;
import com.calvalia.tuitui.entity.response.CardInfoData;
import com.calvalia.tuitui.entity.response.CardIntegrityEntity;
import com.calvalia.tuitui.entity.response.CardOpenBean;
import com.calvalia.tuitui.entity.response.VideoBean;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.net.BaseResponse;
import com.calvalia.tuitui.ui.home.account.card.AddCardActivity;
import com.calvalia.tuitui.ui.home.common.VideoPlayActivity;
import com.calvalia.tuitui.ui.home.my.cardreport.CardReportActivity;
import com.calvalia.tuitui.utils.CollectUtils;
import com.calvalia.tuitui.utils.GlideUtils;
import com.calvalia.tuitui.utils.GsonUtil;
import com.calvalia.tuitui.utils.Preferences;
import com.luck.picture.lib.entity.LocalMedia;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Description :名片详情页
 *
 */

public class CardDetailActivity extends BaseActivity implements CardDetailContract.View {

    @BindView(R.id.back_layout)
    LinearLayout backLayout;

    @BindView(R.id.title)
    TextView tvTitle;

    @BindView(R.id.tv_card_completion)
    TextView tvCardCompletion;

    /**
     * Shows the completion percentage only; the touch listener set in initView consumes every
     * touch, so only getCardIntegritySuccess moves it.
     */
    @BindView(R.id.seek)
    SeekBar seek;

    @BindView(R.id.right_img)
    ImageView ivRight;

    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;

    @BindView(R.id.head_img)
    RadiusImageView headImg;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_company)
    TextView tvCompany;

    @BindView(R.id.tv_job)
    TextView tvJob;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_wchat)
    TextView tvWchat;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_email)
    TextView tvEmail;

    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;

    @BindView(R.id.rl_voice_layout)
    RelativeLayout rlVoiceLayout;

    @BindView(R.id.iv_voice)
    ImageView  ivVoice;

    @BindView(R.id.tv_audio_length)
    TextView tvAudioLength;

    @BindView(R.id.tv_no_audio)
    TextView tvNoAudio;

    @BindView(R.id.iv_audio_img)
    RadiusImageView ivAudioImg;

    @BindView(R.id.iv_cover)
    RadiusImageView ivCover;

    @BindView(R.id.iv_play)
    ImageView ivPlay;

    @BindView(R.id.drag_flowLayout)
    DragFlowLayout dragFlowLayout;

    @BindView(R.id.rv_img)
    RecyclerView rvImg;

    @BindView(R.id.view)
    View view;

    @BindView(R.id.tv_share)
    TextView tvShare;

    @BindView(R.id.edit_icon)
    ImageView editIcon;

    @BindView(R.id.head_img_2)
    RadiusImageView headImg2;

    @BindView(R.id.tv_name_2)
    TextView tvName2;

    @BindView(R.id.tv_company_2)
    TextView tvCompany2;

    @BindView(R.id.tv_job_2)
    TextView tvJob2;

    /**
     * Shown instead of llTopCard in template mode; the *_2 views inside it receive the template's
     * name, job, company and head image.
     */
    @BindView(R.id.rl_only_card)
    RelativeLayout rlOnlyCard;

    @BindView(R.id.rl_no_img)
    RelativeLayout rlNoImg;

    @BindView(R.id.rl_no_video)
    RelativeLayout rlNoVideo;

    /**
     * Header for the user's own card; hidden in template mode.
     */
    @BindView(R.id.ll_top_card)
    LinearLayout llTopCard;
    @BindView(R.id.tv_completion_desc)
    TextView tvCompletionDesc;
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    /**
     * Built in initView and asked for the card integrity in initData and, in template mode, for
     * the template; released in onDestroy.
     */
    private CardDetailPresenter presenter;
    private ImageListAdapter imageListAdapter;
    /**
     * Backing list owned by imageListAdapter; both data callbacks clear and refill it in place
     * rather than replacing it, so the adapter keeps seeing the same list.
     */
    private List<LocalMedia> photoList;
    /**
     * Set by either data callback; the play click and showVideoUI read only element 0.
     */
    private List<VideoBean> mVideoList;
    private List<AddCardInfoRequest.MyTagInfoListBean> tagList;
    /**
     * Reused for every navigation from the click handler; initView declares a local of the same
     * name for the launch extras.
     */
    private Bundle bundle;
    /**
     * Non-null only while a clip is being prepared or played; the voice click treats null as
     * "stopped", and playEndOrFail sets it back to null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Filled only from the sticky CardInfoData; when set it is played in preference to audioUrl.
     */
    private File audioFile;
    private File videoFile;
    private String audioUrl, videoUrl,cardPosterUrl, isOpen;
    /**
     * Parsed from the server's integrity percent; expected to fall in 0..100 for the seek bar.
     */
    private int cardProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the views of this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_card_detail;
    }

    @Override
    protected void initView() {
        // Created first: the "module" branch below already asks it for the template.
        presenter = new CardDetailPresenter(this, mContext);
        // Both lists live for the whole activity; later code adds to them and never reassigns
        // them.
        photoList = new ArrayList<>();
        tagList = new ArrayList<>();
        tvTitle.setText("我的名片");
        ivRight.setVisibility(View.GONE);
        tvRightBtn.setVisibility(View.VISIBLE);
        tvRightBtn.setText("编辑名片");
        // Image rows stack vertically, one picture per row, through ImageListAdapter.
        rvImg.setLayoutManager(new LinearLayoutManager(this));
        imageListAdapter = new ImageListAdapter(mContext, photoList);
        rvImg.setAdapter(imageListAdapter);

        // Tags are shown read-only: each item uses the preview background and hides its close
        // icon.
        dragFlowLayout.setDragAdapter(new DragAdapter<AddCardInfoRequest.MyTagInfoListBean>() {
            @Override
            public void onBindData(View view, int position, AddCardInfoRequest.MyTagInfoListBean tagEntity) {
                // Storing the bean as the view's tag is what lets getData hand the same object
                // back to the drag layout.
                view.setTag(tagEntity);
                TextView view1 = view.findViewById(R.id.tv_tag_name);
                view1.setText(tagEntity.getTagName());
                view1.setBackgroundResource(R.drawable.card_tag_shape_preview);
                ImageView iv= view.findViewById(R.id.iv_close);
                iv.setVisibility(View.GONE);
            }

            @NonNull
            @Override
            public AddCardInfoRequest.MyTagInfoListBean getData(View view) {
                return (AddCardInfoRequest.MyTagInfoListBean) view.getTag();
            }

            @Override
            public int getItemLayoutId() {
                return R.layout.item_card__tag;
            }
        });

        // With no extras neither branch runs and the views keep their layout defaults; with extras
        // but a missing or other "type" the own-card branch runs.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            String type = bundle.getString("type");
            // Template mode: hides the edit button and the own-card header, then asks the
            // presenter for the template, which arrives in getCardTemplateInfoSuccess.
            if ("module".equals(type)) {
                tvTitle.setText("名片模板");
                tvRightBtn.setVisibility(View.GONE);
                llTopCard.setVisibility(View.GONE);
                rlOnlyCard.setVisibility(View.VISIBLE);
                presenter.getCardTemplateInfo();
            } else {
                tvTitle.setText("我的名片");
                tvRightBtn.setVisibility(View.VISIBLE);
                llTopCard.setVisibility(View.VISIBLE);
                rlOnlyCard.setVisibility(View.GONE);

            }
        }

        // Returning true swallows every touch, so the user cannot drag the bar.
        seek.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Runs for both modes; the percentage comes back through getCardIntegritySuccess.
     */
    @Override
    protected void initData() {
        // The presenter was created at the start of initView.
        presenter.getCardIntegrity();
    }

    @OnClick({R.id.back_layout, R.id.rl_voice_layout, R.id.tv_right_btn, R.id.iv_play,R.id.tv_share})
    public void click(View v) {
        // Each case keys on the clicked view's id, which must be one of the ids listed in
        // @OnClick.
        switch (v.getId()) {
            case R.id.back_layout:
                backActivity();
                break;

            case R.id.rl_voice_layout:
                // A tap acts only when a local file or a URL exists; the same check decides
                // whether the voice row is visible at all.
                if (audioFile != null|| !TextUtils.isEmpty(audioUrl)) {
                    // Toggle: with no player a tap starts playback and shows the playing icon, and
                    // with a player a tap tears it down and restores the idle icon.
                    if (mediaPlayer == null) {
                        Glide.with(mContext).load(R.mipmap.audio_play_icon).into(ivVoice);
                        startPlay(audioFile);
                    } else {
                        playEndOrFail();
                        Glide.with(mContext).load(R.mipmap.voice_icon).into(ivVoice);
                    }
                }
                break;

            case R.id.iv_play:
                if (videoFile != null||TextUtils.isEmpty(videoUrl)) {
                    Video video = new Video();
                    //传参
                    video.setVideoUrl(mVideoList.get(0).getPath());
                    String videoContent = GsonUtil.GsonString(video);
                    bundle = new Bundle();
                    bundle.putString("video", videoContent);
                    Intent intent = new Intent(this, VideoPlayActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;

            case R.id.tv_right_btn:
                // The label written in getCardIntegritySuccess picks the target: "分享名片" opens
                // CardReportActivity with type "0", and any other label opens AddCardActivity
                // titled "编辑名片".
                if (tvRightBtn.getText().equals("分享名片")) {
                    bundle = new Bundle();
                    bundle.putString("type", "0");
                    gotoActivity(mContext, CardReportActivity.class, bundle);
                }else{
                    bundle = new Bundle();
                    bundle.putString("title", "编辑名片");
                    gotoActivity(mContext, AddCardActivity.class, bundle);
                    MyApplication.findActivity(AddCardActivity.class);
                }
                break;

            case R.id.tv_share:
                // Same choice as the top button, keyed on tvShare's label: "分享" shares and
                // anything else opens AddCardActivity titled "编辑". For example, at 45% the label
                // is "编辑", so this opens the editor.
                if (tvShare.getText().equals("分享")) {
                    bundle = new Bundle();
                    bundle.putString("type", "0");
                    gotoActivity(mContext, CardReportActivity.class, bundle);
                }else{
                    bundle = new Bundle();
                    bundle.putString("title", "编辑");
                    gotoActivity(mContext, AddCardActivity.class, bundle);
                    MyApplication.findActivity(AddCardActivity.class);
                }
                break;
        }

    }

    @Override
    protected boolean isRegisterEventBus() {
        // Must return true for receiveStickyEvent to be called.
        return true;
    }

    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        // Only events with code 35 are handled, and their data is cast to CardInfoData; any other
        // code is ignored.
        if (event.getCode() == 35) {
            CardInfoData cardInfoData = (CardInfoData) event.getData();
            if(cardInfoData!=null) {
                // Kept in fields for the activity; nothing else shown here reads them.
                isOpen = cardInfoData.getIsOpened();
                cardPosterUrl =cardInfoData.getCardPosterUrl();
                // Each empty text field falls back to a fixed placeholder label, so a card with no
                // phone shows "暂无" rather than a blank.
                if (TextUtils.isEmpty(cardInfoData.getName())) {
                    tvName.setText("姓名");
                } else {
                    tvName.setText(cardInfoData.getName());
                }
                if (TextUtils.isEmpty(cardInfoData.getPosition())) {
                    tvJob.setText("职位名称");
                } else {
                    tvJob.setText(cardInfoData.getPosition());
                }
                if (TextUtils.isEmpty(cardInfoData.getMerchantName())) {
                    tvCompany.setText("公司名称");
                } else {
                    tvCompany.setText(cardInfoData.getMerchantName());
                }
                if (TextUtils.isEmpty(cardInfoData.getPhone())) {
                    tvPhone.setText("暂无");
                } else {
                    tvPhone.setText(cardInfoData.getPhone());
                }
                if (TextUtils.isEmpty(cardInfoData.getWeChat())) {
                    tvWchat.setText("暂无");
                } else {
                    tvWchat.setText(cardInfoData.getWeChat());
                }
                if (TextUtils.isEmpty(cardInfoData.getAddress())) {
                    tvAddress.setText("暂无");
                } else {
                    tvAddress.setText(cardInfoData.getAddress());
                }
                if (TextUtils.isEmpty(cardInfoData.getEmail())) {
                    tvEmail.setText("暂无");
                } else {
                    tvEmail.setText(cardInfoData.getEmail());
                }
                if (TextUtils.isEmpty(cardInfoData.getCardIntroduce())) {
                    tvIntroduce.setText("暂无个人简介");
                } else {
                    tvIntroduce.setText(cardInfoData.getCardIntroduce());
                }

                // headImg keeps its layout image when the URL is empty, while ivAudioImg below
                // gets the load call with the default head image either way.
                if (!TextUtils.isEmpty(cardInfoData.getHeadImgUrl())) {
                    GlideUtils.loadImage(mContext, cardInfoData.getHeadImgUrl(), headImg, R.mipmap.default_head_img);
                }
                GlideUtils.loadImage(mContext, cardInfoData.getHeadImgUrl(), ivAudioImg, R.mipmap.default_head_img);

                audioUrl = cardInfoData.getVoiceUrl();
                audioFile = cardInfoData.getVoiceFile();
                // The voice row appears when either source exists. For example, a null file with
                // the URL "" shows the no-audio text, and the row shows the voice length followed
                // by " ''".
                if (audioFile == null&&TextUtils.isEmpty(audioUrl)) {
                    tvNoAudio.setVisibility(View.VISIBLE);
                    rlVoiceLayout.setVisibility(View.GONE);
                } else {
                    tvNoAudio.setVisibility(View.GONE);
                    rlVoiceLayout.setVisibility(View.VISIBLE);
                    tvAudioLength.setText(cardInfoData.getVoiceLen() + " ''");
                }
                // A non-empty list shows the first video's cover and play button; an empty or null
                // list shows the placeholder and hides the play button.
                mVideoList = cardInfoData.getVideoList();
                if (!CollectUtils.isEmpty(mVideoList)) {
                    showVideoUI(mVideoList);
                    rlNoVideo.setVisibility(View.GONE);
                } else {
                    rlNoVideo.setVisibility(View.VISIBLE);
                    ivPlay.setVisibility(View.GONE);
                }

                List<LocalMedia> pictureBeans = cardInfoData.getPictureList();
                if (!CollectUtils.isEmpty(pictureBeans)) {
                    rvImg.setVisibility(View.VISIBLE);
                    rlNoImg.setVisibility(View.GONE);
                    // Refilled in place and then notified, because the adapter holds this exact
                    // list.
                    photoList.clear();
                    photoList.addAll(pictureBeans);
                    imageListAdapter.notifyDataSetChanged();
                } else {
                    rvImg.setVisibility(View.GONE);
                    rlNoImg.setVisibility(View.VISIBLE);
                }

                // Each tag is copied into a new bean that carries only its name, and the copies
                // are appended to the drag layout's items.
                List<AddCardInfoRequest.MyTagInfoListBean> tagBeans = cardInfoData.getMyTagInfoList();
                if (!CollectUtils.isEmpty(tagBeans)) {
                    for (int i = 0; i < tagBeans.size(); i++) {
                        AddCardInfoRequest.MyTagInfoListBean entity = new AddCardInfoRequest.MyTagInfoListBean();
                        entity.setTagName(tagBeans.get(i).getTagName());
                        dragFlowLayout.getDragItemManager().addItem(entity);
                    }
                }
            }
        }
    }

    /**
     * Uses element 0 only, so the list must be non-empty; both callers check this first.
     */
    private void showVideoUI(List<VideoBean> mVideoList) {
        ivCover.setVisibility(View.VISIBLE);
        GlideUtils.loadImage(mContext, mVideoList.get(0).getPath(), ivCover);
        ivPlay.setVisibility(View.VISIBLE);
    }

    //开始播放语音
    private void startPlay(File audioFile) {
        // setDataSource can throw IOException, and the catch clears the half-built player so the
        // next tap starts afresh.
        try {
            mediaPlayer = new MediaPlayer();
            // The local file wins when both exist; audioUrl is used only when audioFile is null.
            if(audioFile == null) {
                mediaPlayer.setDataSource(audioUrl);
            }else{
                mediaPlayer.setDataSource(audioFile.getAbsolutePath());
            }
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    playEndOrFail();
                }
            });

            // Returning true marks the error as handled, which in MediaPlayer's contract keeps the
            // completion listener from also firing.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    playEndOrFail();
                    return true;
                }
            });
            mediaPlayer.setVolume(1, 1);
            mediaPlayer.setLooping(false);
            // prepareAsync() returns at once, and start() runs when the source reports it is ready.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Left prepared, not started, if the screen paused meanwhile; the next tap stops it.
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        mp.start();
                    }
                }
            });
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            playEndOrFail();
        }
    }

    private void playEndOrFail() {
        // Safe to call more than once: after the first call mediaPlayer is null and nothing runs.
        if (mediaPlayer != null) {
            Glide.with(mContext).load(R.mipmap.voice_icon).into(ivVoice);
            // Listeners are detached before the player is stopped and released, so no callback
            // reaches this activity from a player that is being discarded.
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            // stop() throws IllegalStateException in some states, such as after an error or while
            // still preparing. Catching it lets reset and release still run.
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void getCardOpenInfoSuccess(List<CardOpenBean> cardOpenBeans) {

    }

    @Override
    public void getCardIntegritySuccess(CardIntegrityEntity cardIntegrityEntity) {
        // An empty percent leaves the bar, labels and stored value unchanged.
        String percent=cardIntegrityEntity.getIntegrityPercent();
        if(TextUtils.isEmpty(percent)){
            return;
        }
        // Saved under "card_percent" before parsing, so other screens can read the last value.
        Preferences.putString("card_percent",percent);
        // Throws NumberFormatException unless the text is a plain integer such as "45".
        cardProgress=Integer.parseInt(percent);
        // Three bands. Below 32 only the description changes, so the buttons keep their initial
        // labels. From 32 to 59 the top button shares and tvShare edits. From 60 up, for example
        // 75, the top button edits and tvShare shares.
        if(cardProgress<32){
            tvCompletionDesc.setText("（完整度高的名片更受客户青睐哦~）");
        }else if(32<=cardProgress&&cardProgress<60){
            tvRightBtn.setText("分享名片");
            tvShare.setText("编辑");
            tvCompletionDesc.setText("（完整度高的名片更受客户青睐哦~）");
        }else{
            tvRightBtn.setText("编辑名片");
            tvShare.setText("分享");
            tvCompletionDesc.setText("（名片很棒，建议分享裂变哦~）");
        }
        // For example, 45 puts the bar at 45 and the label reads "名片完整度 45%".
        seek.setProgress(cardProgress);
        tvCardCompletion.setText("名片完整度 "+cardProgress+"%");
    }

    @Override
    public void getCardIntegrityFailure(BaseResponse base) {

    }

    @Override
    public void getCardTemplateInfoSuccess(AddCardInfoRequest cardInfoData) {
        // A null template leaves the screen as initView set it.
        if(cardInfoData==null){
            return;
        }
        // Name, job and company go to the template card's *_2 views, but the contact,
        // introduction, voice, video, picture and tag views are the same ones the own-card path
        // fills.
        if (TextUtils.isEmpty(cardInfoData.getName())) {
            tvName2.setText("姓名");
        } else {
            tvName2.setText(cardInfoData.getName());
        }
        if (TextUtils.isEmpty(cardInfoData.getPosition())) {
            tvJob2.setText("职位名称");
        } else {
            tvJob2.setText(cardInfoData.getPosition());
        }
        if (TextUtils.isEmpty(cardInfoData.getMerchantName())) {
            tvCompany2.setText("公司名称");
        } else {
            tvCompany2.setText(cardInfoData.getMerchantName());
        }
        if (TextUtils.isEmpty(cardInfoData.getPhone())) {
            tvPhone.setText("暂无");
        } else {
            tvPhone.setText(cardInfoData.getPhone());
        }
        if (TextUtils.isEmpty(cardInfoData.getWeChat())) {
            tvWchat.setText("暂无");
        } else {
            tvWchat.setText(cardInfoData.getWeChat());
        }
        if (TextUtils.isEmpty(cardInfoData.getAddress())) {
            tvAddress.setText("暂无");
        } else {
            tvAddress.setText(cardInfoData.getAddress());
        }
        if (TextUtils.isEmpty(cardInfoData.getEmail())) {
            tvEmail.setText("暂无");
        } else {
            tvEmail.setText(cardInfoData.getEmail());
        }
        if (TextUtils.isEmpty(cardInfoData.getCardIntroduce())) {
            tvIntroduce.setText("暂无个人简介");
        } else {
            tvIntroduce.setText(cardInfoData.getCardIntroduce());
        }

        if (!TextUtils.isEmpty(cardInfoData.getHeadImgUrl())) {
            GlideUtils.loadImage(mContext, cardInfoData.getHeadImgUrl(), headImg2, R.mipmap.default_head_img);
        }
        GlideUtils.loadImage(mContext, cardInfoData.getHeadImgUrl(), ivAudioImg, R.mipmap.default_head_img);

        // Only a URL comes from the template; audioFile is not touched here, so it stays null
        // unless a sticky event set it.
        audioUrl = cardInfoData.getVoiceUrl();
        if (TextUtils.isEmpty(audioUrl)) {
            tvNoAudio.setVisibility(View.VISIBLE);
            rlVoiceLayout.setVisibility(View.GONE);
        } else {
            tvNoAudio.setVisibility(View.GONE);
            rlVoiceLayout.setVisibility(View.VISIBLE);
            tvAudioLength.setText(cardInfoData.getVoiceLen() + " ''");
        }

        // mVideoList is rebuilt from scratch: at most one VideoBean, typed 2 and built from the
        // first video's URL, so the play click sends that URL.
        List<AddCardInfoRequest.VideoListBean> videoBeans = cardInfoData.getVideoList();
        mVideoList = new ArrayList<>();
        if (!CollectUtils.isEmpty(videoBeans)) {
            VideoBean videoBean = new VideoBean();
            videoBean.setVideoType(2);
            videoBean.setPath(videoBeans.get(0).getUrl());
            mVideoList.add(videoBean);
            showVideoUI(mVideoList);
            rlNoVideo.setVisibility(View.GONE);
        } else {
            rlNoVideo.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.GONE);
        }

        List<AddCardInfoRequest.PictureListBean> pictureBeans = cardInfoData.getPictureList();
        // Each picture URL is wrapped as the path of a new LocalMedia so ImageListAdapter can show
        // template and own-card pictures alike.
        List<LocalMedia> photoLists = new ArrayList<>();
        if (!CollectUtils.isEmpty(pictureBeans)) {
            for (int i = 0; i < pictureBeans.size(); i++) {
                LocalMedia entity = new LocalMedia();
                entity.setPath(pictureBeans.get(i).getUrl());
                photoLists.add(entity);
            }
            rvImg.setVisibility(View.VISIBLE);
            rlNoImg.setVisibility(View.GONE);
            photoList.clear();
            photoList.addAll(photoLists);
            imageListAdapter.notifyDataSetChanged();
        } else {
            rvImg.setVisibility(View.GONE);
            rlNoImg.setVisibility(View.VISIBLE);
        }

        // Same copy-and-append as the sticky path; only the tag name is carried over.
        List<AddCardInfoRequest.MyTagInfoListBean> tagBeans = cardInfoData.getMyTagInfoList();
        if (!CollectUtils.isEmpty(tagBeans)) {
            for (int i = 0; i < tagBeans.size(); i++) {
                AddCardInfoRequest.MyTagInfoListBean entity = new AddCardInfoRequest.MyTagInfoListBean();
                entity.setTagName(tagBeans.get(i).getTagName());
                dragFlowLayout.getDragItemManager().addItem(entity);
            }
        }
    }

    @Override
    public void getCardTemplateInfoFailure() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only a playing clip; a later tap finds the player non-null and tears it down
        // instead of resuming.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released without stop or listener removal, then nulled so no later call touches the
        // released player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Lets the presenter drop its link to this view.
        presenter.onDestroy();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar for the status bar; keyboardEnable(false) leaves keyboard resizing to
        // the window's default.
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(false).init();
    }

}
