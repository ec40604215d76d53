/*
 * Builds or edits the user's business card. On start it loads any saved card and fills the text
 * fields, the picture grid (up to five), tags (up to five), a voice clip and one video. Saving is
 * two-stage: doUpload collects each local file not yet on the server into mediaList, with a
 * parallel fileList of typed FileBeans, and uploads them as one multipart batch. The success
 * callback maps each returned URL back by index into pictureListBeanList, videoList, audioUrl and
 * the cover URL, and only then does saveInformation send the card. The field `type`, set before
 * each upload, decides whether a successful save opens a preview or returns to the main screen.
 * Video compression reports through receiveEvent, and every picker and the recorder are reached
 * only through the generated permission dispatcher.
 */
package com.calvalia.tuitui.ui.home.account.card;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.arch.lifecycle.Lifecycle;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.heaven7.android.dragflowlayout.ClickToDeleteItemListenerImpl;
import com.heaven7.android.dragflowlayout.DragAdapter;
import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.heaven7.android.dragflowlayout.IViewObserver;
import com.hjq.toast.ToastUtils;
import com.calvalia.tuitui.MainActivity;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.base.MyApplication;
import com.calvalia.tuitui.entity.Video;
import com.calvalia.tuitui.entity.request.AddCardInfoRequest;
import com.calvalia.tuitui.entity.response.CardInfoData;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.FileBean;
import com.calvalia.tuitui.entity.response.MultipleBean;
import com.calvalia.tuitui.entity.response.UpdateUserHeadImgEntity;
import com.calvalia.tuitui.entity.response.VideoBean;
import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.net.BaseResponse;
import com.calvalia.tuitui.ui.home.account.detail.CardDetailActivity;
import com.calvalia.tuitui.ui.home.common.VideoPlayActivity;
import com.calvalia.tuitui.utils.BitmapUtil;
import com.calvalia.tuitui.utils.CollectUtils;
import com.calvalia.tuitui.utils.DetectionUtil;
import com.calvalia.tuitui.utils.GlideUtils;
import com.calvalia.tuitui.utils.GsonUtil;
import com.calvalia.tuitui.utils.ImageUtils;
import com.calvalia.tuitui.utils.LubanCompressUtils;
import com.calvalia.tuitui.utils.PopupProgress;
import com.calvalia.tuitui.utils.Preferences;
import com.calvalia.tuitui.utils.SDCardUtils;
import com.calvalia.tuitui.utils.ThreadPoolManager;
import com.calvalia.tuitui.utils.VideoCompressUtils;
import com.calvalia.tuitui.utils.photo.FileUtil;
import com.calvalia.tuitui.widget.MyDividerItem;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class AddCardActivity extends BaseActivity implements AddCardContract.View {
    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.right_img)
    ImageView ivRight;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.tv_go_card)
    TextView tvGoCard;
    @BindView(R.id.rv_pics)
    RecyclerView rvPics;
    @BindView(R.id.rl_add_layout)
    RelativeLayout rlAddLayout;
    @BindView(R.id.ll_img_layout)
    LinearLayout llImgLayout;
    @BindView(R.id.tv_img_count)
    TextView tvImgCount;
    @BindView(R.id.fl_video_layout)
    FrameLayout flVideoLayout;
    @BindView(R.id.rl_add_tag_layout)
    RelativeLayout rlAddTagLayout;
    @BindView(R.id.rl_voice_layout)
    RelativeLayout rlVoiceLayout;
    @BindView(R.id.tv_no_audio)
    TextView tvNoAudio;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_play)
    ImageView ivPlay;

    /**
     * Holds the chosen tags as MyTagInfoListBean items. Its item count, capped at five, drives
     * tvTagCount and whether rlAddTagLayout is shown.
     */
    @BindView(R.id.drag_flowLayout)
    DragFlowLayout dragFlowLayout;
    @BindView(R.id.et_introduction)
    EditText etIntroduction;
    @BindView(R.id.et_wchat)
    EditText etWchat;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_career)
    EditText etCareer;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.iv_add_tag)
    ImageView ivAddTag;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    private LubanCompressUtils lubanUtils;

    private AddCardPresenter presenter;
    /**
     * Request code shared by the camera and the gallery head-image pickers. onActivityResult sends
     * both to the same head upload.
     */
    public static final int REQUEST_HEAD_IMG = 0x112;
    /**
     * PNG thumbnail that showVideoUI writes for a locally compressed video. While it is non-null,
     * doUpload sends it as a type-4 file. It is cleared after a successful upload and when the
     * video is deleted.
     */
    private File videoCoverFile;
    /**
     * Thumbnail bitmap of the local video, handed to the player screen and to the preview data.
     */
    private Bitmap coverMap;
    /**
     * Head image decoded on a pool thread in onActivityResult. updateUserHeadImgCallback displays
     * it.
     */
    private Bitmap tmpBitmap;
    private VideoCompressUtils videoCompressUtils;
    private Bundle bundle;
    /**
     * Chosen just before doUpload. 1 opens the preview after a successful save; any other value
     * (2) goes to MainActivity and finishes.
     */
    private int type;
    /**
     * Holds at most one entry. videoType 1 means a compressed local file at outputDir still
     * waiting for upload. videoType 2 means it is already on the server, with the URL as its path.
     */
    private List<VideoBean> mVideoList;//发布视频文件
    /**
     * Selects what requestSDCardPermission opens: 1 is a head image from the gallery, 2 is more
     * card pictures, 3 is one video. Set it before calling the dispatcher, because the permitted
     * method only reads this field.
     */
    private int openGalleryType;
    /**
     * Files collected by the last doUpload, cleared at its start. onDestroy also checks it before
     * removing the working directory.
     */
    private List<File> mediaList;
    /**
     * Rebuilt by each doUpload in the same order as mediaList. Its type codes are 1 audio, 2
     * video, 3 picture and 4 cover. They let the upload success handler tell what each result
     * entry at the same index is.
     */
    private List<FileBean> fileList;

    /**
     * Fixed target of video compression. The timestamp is taken once when the activity object is
     * built, so each compression in this activity writes the same file name under
     * SDCardUtils.getPath().
     */
    private final String outputDir = SDCardUtils.getPath() + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".mp4";
    /**
     * Directory that receives the cover PNGs and the picker's compressed head images.
     */
    private final String coverOutput = SDCardUtils.getPath();
    @BindView(R.id.pass_layout)
    LinearLayout passLayout;
    @BindView(R.id.tv_preview)
    TextView tvPreview;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_value1)
    TextView tvValue1;
    @BindView(R.id.tv_value2)
    TextView tvValue2;
    @BindView(R.id.tv_value3)
    TextView tvValue3;
    @BindView(R.id.tv_value4)
    TextView tvValue4;
    @BindView(R.id.tv_value5)
    TextView tvValue5;
    @BindView(R.id.tv_value6)
    TextView tvValue6;
    @BindView(R.id.tv_tag_count)
    TextView tvTagCount;
    @BindView(R.id.tv_content_count)
    TextView tvContentCount;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.tv_recording)
    TextView tvRecording;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_audio_length)
    TextView tvAudioLength;
    @BindView(R.id.iv_head)
    RadiusImageView ivHead;
    @BindView(R.id.img_head)
    RadiusImageView imgHead;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    /**
     * Compression progress popup, created lazily by doCompressVideo and reused for later
     * compressions.
     */
    private PopupProgress mPopupProgress;
    /**
     * This and the other record-dialog views below are reassigned each time showRecordDialog
     * inflates the dialog, so startRecord, stopRecord and the record listener update the dialog
     * that is currently open.
     */
    private ImageView ivAudioPlay;
    private RelativeLayout rlRecordFinish;
    /**
     * Latest local recording, set by the RecordResultListener. When it is null, playback falls
     * back to audioUrl and doUpload sends no audio.
     */
    private File audioFile;
    /**
     * Non-null only while a clip is loaded. Both voice buttons use the null check to choose
     * between starting and stopping playback.
     */
    private MediaPlayer mediaPlayer;
    private View rlRecording;
    private ImageView ivRecordVoice;
    private Button btnRecord;
    /**
     * Pictures shown in the grid, in order. Server pictures loaded at start come first, with their
     * URL as path; pictures picked locally follow them. Its first pictureListBeanList.size()
     * entries count as already uploaded.
     */
    private List<LocalMedia> selectMediaList;
    private ShowImageAdapter showImageAdapter;

    /**
     * Server URL of the head image, set from the loaded card or the head upload. checkValue
     * requires it.
     */
    private String headImgUrl;
    /**
     * Server URL of the voice clip. It is cleared when the voice is deleted and filled by a type-1
     * upload result.
     */
    private String audioUrl;
    /**
     * Records of uploaded pictures, index-aligned with the leading part of selectMediaList. Sent
     * as the request's picture list.
     */
    private List<AddCardInfoRequest.PictureListBean> pictureListBeanList;
    /**
     * Uploaded video records sent with the card. A cover upload writes its URL into each of them.
     */
    private List<AddCardInfoRequest.VideoListBean> videoList;
    private String videoCoverUrl;
    private String videoUrl;
    /**
     * This and the following string fields mirror the trimmed EditText contents through the
     * TextWatchers, so validation and saving read them instead of the views.
     */
    private String phoneStr;
    private String nameStr;
    private String companyStr;
    private String addressStr;
    private String careerStr;
    private String wchatStr;
    private String emailStr;
    private String introduceStr;


    @Override
    protected void initView() {

        // Asks for the saved card. getSaleDetailInfoSuccess fills the form when the answer
        // arrives.
        presenter = new AddCardPresenter(this, mContext);
        presenter.getSaleDetailInfo();
        videoCompressUtils = new VideoCompressUtils(mContext);
        lubanUtils = new LubanCompressUtils(this);
        initRecord();
        mediaList = new ArrayList<>();
        selectMediaList = new ArrayList<>();
        pictureListBeanList = new ArrayList<>();
        videoList = new ArrayList<>();
        mVideoList = new ArrayList<>();
        // The phone watcher is attached further down, so this setText does not reach phoneStr. The
        // next line copies the stored login phone into it directly.
        etPhone.setText(Preferences.getString("login_phone"));
        phoneStr = Preferences.getString("login_phone");
        flVideoLayout.setVisibility(View.VISIBLE);
        llImgLayout.setVisibility(View.VISIBLE);
        tvImgCount.setText("0/5");

        // Three-column grid. The adapter is built with five as its picture limit.
        rvPics.setLayoutManager(new GridLayoutManager(AddCardActivity.this, 3));
        showImageAdapter = new ShowImageAdapter(mContext, 5);
        rvPics.setAdapter(showImageAdapter);
        rvPics.addItemDecoration(new MyDividerItem(5, 5));
        showImageAdapter.setOnPickerListener(new ShowImageAdapter.OnPickerListener() {
            @Override
            public void onPicker(int position) {
                // The adapter's add cell sits at index selectMediaList.size(), so only a tap on
                // that cell opens the picker, and not once five pictures are chosen. Example: with
                // 2 pictures the add cell is position 2.
                if (position == selectMediaList.size() && position != 5) {
                    openGalleryType = 2;
                    AddCardActivityPermissionsDispatcher.requestSDCardPermissionWithPermissionCheck(AddCardActivity.this);
                }
            }
        });
        // Removes the picture at the same index from the grid list and, when it falls inside the
        // uploaded prefix, from the uploaded records. Example: with 3 uploaded and 2 local
        // pictures, deleting position 4 leaves pictureListBeanList at 3.
        showImageAdapter.setOnDeleteListener((position) -> {
            //移除数据
            selectMediaList.remove(position);
            //移除其中的一条数据
            showImageAdapter.notifyItemRemoved(position);
            // 只有已上传的图片才在 pictureListBeanList 中有对应项
            if (!CollectUtils.isEmpty(pictureListBeanList) && position < pictureListBeanList.size()) {
                pictureListBeanList.remove(position);
            }
            updateImgCountView();
        });

        //标签
        dragFlowLayout.setDragAdapter(new DragAdapter<AddCardInfoRequest.MyTagInfoListBean>() {

            @Override
            public void onBindData(View view, int index, AddCardInfoRequest.MyTagInfoListBean item) {
                // Storing the bean as the view tag lets getData hand the same bean back to the
                // drag layout.
                view.setTag(item);

                TextView tv_tag_name = view.findViewById(R.id.tv_tag_name);
                tv_tag_name.setText(item.getTagName());
                ImageView iv_close = view.findViewById(R.id.iv_close);
                iv_close.setOnClickListener((v) -> {
                    DragFlowLayout.DragItemManager dragItemManager = dragFlowLayout.getDragItemManager();
                    // Closing one of the six preset tags restores that preset button's unselected
                    // background, so the preset row matches the flow layout.
                    if (item.getTagName().equals("诚信至上")) {
                        tvValue1.setBackgroundResource(R.drawable.card_tag_shape);
                    } else if (item.getTagName().equals("难搞客户")) {
                        tvValue2.setBackgroundResource(R.drawable.card_tag_shape);
                    } else if (item.getTagName().equals("互联网创业者")) {
                        tvValue3.setBackgroundResource(R.drawable.card_tag_shape);
                    } else if (item.getTagName().equals("温暖的小太阳")) {
                        tvValue4.setBackgroundResource(R.drawable.card_tag_shape);
                    } else if (item.getTagName().equals("暖男")) {
                        tvValue5.setBackgroundResource(R.drawable.card_tag_shape);
                    } else if (item.getTagName().equals("小专家")) {
                        tvValue6.setBackgroundResource(R.drawable.card_tag_shape);
                    }
                    dragItemManager.removeItem(item);
                    // The count is read after the removal. At five tags the add-tag row hides;
                    // otherwise it shows.
                    if (dragFlowLayout.getDragItemManager().getItemCount() == 5) {
                        rlAddTagLayout.setVisibility(View.GONE);
                    } else {
                        rlAddTagLayout.setVisibility(View.VISIBLE);
                    }
                    tvTagCount.setText(dragItemManager.getItemCount() + "/5");
                });
            }

            @Override
            public AddCardInfoRequest.MyTagInfoListBean getData(View view) {
                return (AddCardInfoRequest.MyTagInfoListBean) view.getTag();
            }

            @Override
            public int getItemLayoutId() {
                return R.layout.item_card__tag;
            }

        });
        // Taps on the iv_close child are treated as delete clicks. After a deletion nothing more
        // is done here, because the close listener above already updates the counter.
        dragFlowLayout.setOnItemClickListener(new ClickToDeleteItemListenerImpl(R.id.iv_close) {

            @Override
            protected void onDeleteSuccess(DragFlowLayout dragLayout, View item, Object data) {

            }

        });

        //预设个数
        dragFlowLayout.prepareItemsByCount(5);
        // Drag state changes and view add/remove notifications are received but need no handling.
        dragFlowLayout.setOnDragStateChangeListener((layout, state) -> {

        });
        dragFlowLayout.addViewObserver(new IViewObserver() {
            @Override
            public void onAddView(View view, int position) {

            }

            @Override
            public void onRemoveView(View view, int position) {

            }
        });

        // Each watcher below stores the trimmed text when editing ends. Example: typing "  Ann "
        // leaves nameStr as "Ann".
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                nameStr = s.toString().trim();
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                phoneStr = s.toString().trim();
            }
        });
        etWchat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                wchatStr = s.toString().trim();
            }
        });
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                emailStr = s.toString().trim();
            }
        });
        etCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                companyStr = s.toString().trim();
            }
        });
        etCareer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                careerStr = s.toString().trim();
            }
        });
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addressStr = s.toString().trim();
            }
        });
        etIntroduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the trimmed length out of 500. Example: "  hi " shows 2/500.
                introduceStr = s.toString().trim();
                int length = introduceStr.length();
                tvContentCount.setText(length + "/500");
            }
        });

        // Defaults for the first-time flow with no extras: no back button, and the skip row,
        // preview and save are visible.
        backLayout.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);
        tvRightBtn.setVisibility(View.VISIBLE);
        passLayout.setVisibility(View.VISIBLE);
        tvPreview.setVisibility(View.VISIBLE);
        tvSave.setVisibility(View.VISIBLE);

        tvTitle.setText("创建名片");
        bundle = new Bundle();
        Bundle extras = getIntent().getExtras();
        // Any extras mean the screen was opened from inside the app: back shows, skip hides and
        // the go-to-card button appears. An empty title keeps create mode with the phone locked; a
        // non-empty title switches to edit mode with the phone editable.
        if (extras != null) {
            if (TextUtils.isEmpty(extras.getString("title"))) {
                tvTitle.setText("创建名片");
                etPhone.setEnabled(false);
            } else {
                tvTitle.setText("编辑名片");
                etPhone.setEnabled(true);
            }
            backLayout.setVisibility(View.VISIBLE);
            passLayout.setVisibility(View.GONE);
            tvGoCard.setVisibility(View.VISIBLE);
        }

        tvRightBtn.setText("名片模板");
    }

    /**
     * One handler for every bound tap. Preview, save and go-to-card all run doUpload and differ
     * only in the type they set first.
     */
    @OnClick({R.id.back_layout, R.id.rl_head_layout, R.id.tv_value1, R.id.tv_value2, R.id.tv_value3, R.id.tv_value4, R.id.tv_value5, R.id.tv_value6,
            R.id.tv_right_btn, R.id.pass_layout, R.id.tv_preview, R.id.tv_save, R.id.rl_add_layout, R.id.tv_go_card, R.id.rl_add_tag_layout,
            R.id.tv_recording, R.id.rl_voice_layout, R.id.tv_del, R.id.iv_play, R.id.iv_del})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_layout://返回
                backActivity();
                break;
            case R.id.rl_head_layout://头像
                showPhotoSelectWindow();
                break;
            // Each preset button toggles its tag through checkTag. The index tells checkTag which
            // button's background to change.
            case R.id.tv_value1:
                checkTag(1, "诚信至上");
                break;
            case R.id.tv_value2:
                checkTag(2, "难搞客户");
                break;
            case R.id.tv_value3:
                checkTag(3, "互联网创业者");
                break;
            case R.id.tv_value4:
                checkTag(4, "温暖的小太阳");
                break;
            case R.id.tv_value5:
                checkTag(5, "暖男");
                break;
            case R.id.tv_value6:
                checkTag(6, "小专家");
                break;
            case R.id.tv_right_btn://跳转模板
                // Opens the card page in template mode, with a fresh bundle so older keys are not
                // carried over.
                bundle = new Bundle();
                bundle.putString("type", "module");
                gotoActivity(mContext, CardDetailActivity.class, bundle);
                break;
            case R.id.pass_layout://跳过
                // Skip leaves the form unsaved, opens the main screen and finishes this one.
                gotoActivity(mContext, MainActivity.class, null);
                finish();
                break;
            case R.id.tv_preview://预览
                type = 1;
                doUpload();
                break;
            case R.id.tv_save://保存信息
                type = 2;
                doUpload();
                break;
            case R.id.rl_add_tag_layout://添加标签
                showAddTagDialog();
                break;
            case R.id.rl_add_layout://添加视频
                openGalleryType = 3;
                AddCardActivityPermissionsDispatcher.requestSDCardPermissionWithPermissionCheck(this);
                break;
            case R.id.iv_del://删除视频
                // Clears both video lists and the pending cover, so the next doUpload sends no
                // video or cover and the request's video list is empty. The compressed file at
                // outputDir stays on disk.
                rlAddLayout.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.GONE);
                ivCover.setVisibility(View.GONE);
                ivDel.setVisibility(View.GONE);
                mVideoList.clear();
                videoList.clear();
                videoCoverFile = null;
                break;
            case R.id.iv_play://播放视频
                // The play button is shown only by showVideoUI, so mVideoList has one entry here.
                // Its path is the local file or the server URL. The cover bitmap and that path go
                // to VideoPlayActivity as Gson JSON.
                Video video = new Video();
                video.setImageUrl("");
                video.setBitmap(coverMap);
                video.setVideoUrl(mVideoList.get(0).getPath());
                String videoJson = GsonUtil.GsonString(video);
                bundle = new Bundle();
                bundle.putString("video", videoJson);
                Intent intent1 = new Intent(this, VideoPlayActivity.class);
                intent1.putExtras(bundle);
                startActivity(intent1);
                break;
            case R.id.tv_recording: //点击录音
                showRecordDialog();
                break;
            case R.id.rl_voice_layout: //点击播放
                // A null player means nothing is playing. startPlay uses the local recording, or
                // audioUrl when there is none. Otherwise playback is stopped and the idle icon
                // restored.
                if (mediaPlayer == null) {
                    Glide.with(mContext).load(R.mipmap.audio_play_icon).into(ivVoice);
                    startPlay(audioFile);
                } else {
                    playEndOrFail();
                    Glide.with(mContext).load(R.mipmap.voice_icon).into(ivVoice);
                }
                break;
            case R.id.tv_del://删除音频
                // Clearing the URL plus setAudioUI(false), which also drops audioFile and the
                // length, means the next save sends no voice.
                audioUrl = "";
                setAudioUI(false);
                break;
            case R.id.tv_go_card://跳转至名片
                type = 1;
                doUpload();
                break;
        }
    }

    /**
     * With true, shows the clip row with the length from timeCount. With false, resets timeCount
     * to 0 and audioFile to null, so the same call also discards local voice state.
     */
    private void setAudioUI(boolean showAudioUI) {
        if (showAudioUI) {
            tvRecording.setText("重录");
            rlVoiceLayout.setVisibility(View.VISIBLE);
            tvNoAudio.setVisibility(View.GONE);
            tvAudioLength.setText(timeCount + " ''");
            tvDel.setVisibility(View.VISIBLE);
        } else {
            tvRecording.setText("开始录制");
            rlVoiceLayout.setVisibility(View.GONE);
            tvNoAudio.setVisibility(View.VISIBLE);
            tvDel.setVisibility(View.GONE);
            timeCount = 0;
            tvAudioLength.setText("");
            audioFile = null;
        }
    }

    /**
     * Used for custom tags from the dialog. Below five tags, a new name is added and an existing
     * name is removed. At five tags nothing changes and a toast shows, even if the name already
     * exists.
     */
    private void addTag(String tagName) {
        if (dragFlowLayout.getDragItemManager().getItemCount() < 5) {
            if (!checkTagArray(tagName)) {
                AddCardInfoRequest.MyTagInfoListBean item1 = new AddCardInfoRequest.MyTagInfoListBean();
                item1.setTagName(tagName);
                dragFlowLayout.getDragItemManager().addItem(item1);
            } else {
                // The removal path returns right away and does not reach the counter and add-row
                // update below.
                List<AddCardInfoRequest.MyTagInfoListBean> items = dragFlowLayout.getDragItemManager().getItems();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getTagName().equals(tagName)) {
                        dragFlowLayout.getDragItemManager().removeItem(i);
                        return;
                    }
                }
            }
            // Example: a fourth tag added makes the count 4, so the add row stays visible and the
            // label reads 4/5.
            if (dragFlowLayout.getDragItemManager().getItemCount() == 5) {
                rlAddTagLayout.setVisibility(View.GONE);
            } else {
                rlAddTagLayout.setVisibility(View.VISIBLE);
            }
            tvTagCount.setText(dragFlowLayout.getDragItemManager().getItemCount() + "/5");
        } else {
            ToastUtils.show("最多只能添加5个标签喔!");
        }
    }

    /**
     * Toggles a preset tag. The first scan removes it when present and restores its button
     * background, at any count. Otherwise it is added and highlighted only while fewer than five
     * tags exist. Example: with five tags, tapping a chosen preset removes it, while tapping an
     * unchosen one shows the limit toast.
     */
    private void checkTag(int index, String tagName) {
        List<AddCardInfoRequest.MyTagInfoListBean> items = dragFlowLayout.getDragItemManager().getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getTagName().equals(tagName)) {
                dragFlowLayout.getDragItemManager().removeItem(i);
                switch (index) {
                    case 1:
                        tvValue1.setBackgroundResource(R.drawable.card_tag_shape);
                        break;
                    case 2:
                        tvValue2.setBackgroundResource(R.drawable.card_tag_shape);
                        break;
                    case 3:
                        tvValue3.setBackgroundResource(R.drawable.card_tag_shape);
                        break;
                    case 4:
                        tvValue4.setBackgroundResource(R.drawable.card_tag_shape);
                        break;
                    case 5:
                        tvValue5.setBackgroundResource(R.drawable.card_tag_shape);
                        break;
                    case 6:
                        tvValue6.setBackgroundResource(R.drawable.card_tag_shape);
                        break;
                }
                return;
            }
        }
        if (dragFlowLayout.getDragItemManager().getItemCount() < 5) {
            // The scan above already returned on a match, so whenever execution reaches this point
            // the tag is new and is added.
            if (!checkTagArray(tagName)) {
                switch (index) {
                    case 1:
                        tvValue1.setBackgroundResource(R.drawable.card_tag_shape_select);
                        break;
                    case 2:
                        tvValue2.setBackgroundResource(R.drawable.card_tag_shape_select);
                        break;
                    case 3:
                        tvValue3.setBackgroundResource(R.drawable.card_tag_shape_select);
                        break;
                    case 4:
                        tvValue4.setBackgroundResource(R.drawable.card_tag_shape_select);
                        break;
                    case 5:
                        tvValue5.setBackgroundResource(R.drawable.card_tag_shape_select);
                        break;
                    case 6:
                        tvValue6.setBackgroundResource(R.drawable.card_tag_shape_select);
                        break;
                }
                AddCardInfoRequest.MyTagInfoListBean item1 = new AddCardInfoRequest.MyTagInfoListBean();
                item1.setTagName(tagName);
                dragFlowLayout.getDragItemManager().addItem(item1);
            }
            if (dragFlowLayout.getDragItemManager().getItemCount() == 5) {
                rlAddTagLayout.setVisibility(View.GONE);
            } else {
                rlAddTagLayout.setVisibility(View.VISIBLE);
            }
            tvTagCount.setText(dragFlowLayout.getDragItemManager().getItemCount() + "/5");
        } else {
            ToastUtils.show("最多只能添加5个标签喔!");
        }
    }

    /**
     * 自定义输入对话框
     */
    private void showAddTagDialog() {
        // Full-width centered input dialog that touches outside do not cancel. OK adds the trimmed
        // text through addTag only when it is non-empty. Both buttons hide the keyboard using the
        // focused view's token before dismissing.
        final Dialog dialog = new Dialog(this, R.style.inputDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_tag, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(-1, -1));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        EditText etTag = view.findViewById(R.id.et_tag);
        view.findViewById(R.id.tv_ok).setOnClickListener((v) -> {
            if (!TextUtils.isEmpty(etTag.getText().toString().trim())) {
                addTag(etTag.getText().toString().trim());
            }
            ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(dialog.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            dialog.dismiss();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener((v) -> {
            ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(dialog.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            dialog.dismiss();
        });
        //设置dialog大小
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Applies the edited attributes so the dialog spans the screen width and wraps its height.
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Stops unless checkValue passes. Then it gathers only what is not yet on the server: the
     * local recording (type 1), pictures after the uploaded prefix (type 3), a compressed type-1
     * video (type 2) and a pending cover (type 4). Example: 2 server pictures, 3 new ones and a
     * fresh recording give types 1,3,3,3. With nothing to send, the card is saved directly.
     */
    private void doUpload() {
        if (checkValue()) {
            mediaList.clear();
            fileList = new ArrayList<>();
            if (audioFile != null) {
                mediaList.add(audioFile);
                fileList.add(new FileBean(1, audioFile));
            }
            if (selectMediaList.size() > 0) {
                // When pics is 0, both branches below walk the whole list, so the split changes
                // nothing in that case.
                int pics = pictureListBeanList.size();
                if (pics > 0) {
                    for (int i = pics; i < selectMediaList.size(); i++) {
                        mediaList.add(new File(selectMediaList.get(i).getPath()));
                        fileList.add(new FileBean(3, new File(selectMediaList.get(i).getPath())));
                    }
                } else {
                    for (int i = 0; i < selectMediaList.size(); i++) {
                        mediaList.add(new File(selectMediaList.get(i).getPath()));
                        fileList.add(new FileBean(3, new File(selectMediaList.get(i).getPath())));
                    }
                }
            }
            // Only a local, not yet uploaded video is read back from outputDir. After upload the
            // entry becomes type 2 and is skipped.
            if (!CollectUtils.isEmpty(mVideoList) && mVideoList.size() == 1 && mVideoList.get(0).getVideoType() == 1) {
                File videoFile = new File(outputDir);
                mediaList.add(videoFile);
                fileList.add(new FileBean(2, videoFile));
            }
            // The cover is queued after the video, so the success handler has already created the
            // video record before it writes the cover URL into it.
            if (videoCoverFile != null) {
                mediaList.add(videoCoverFile);
                fileList.add(new FileBean(4, videoCoverFile));
            }
            if (mediaList.size() > 0) {
                uploadFilesByOther(mediaList);
            } else {
                saveInformation();
            }
        }
    }

    /**
     * Exact, case-sensitive match against every tag currently in the flow layout.
     */
    private boolean checkTagArray(String tagName) {
        List<AddCardInfoRequest.MyTagInfoListBean> items = dragFlowLayout.getDragItemManager().getItems();
        for (int i = 0; i < items.size(); i++) {
            if (tagName.equals(items.get(i).getTagName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the request from the mirrored strings and the uploaded records. The voice length is
     * timeCount as text, and the tags are read live from the flow layout in their current dragged
     * order.
     */
    private void saveInformation() {
        AddCardInfoRequest addCardInfoRequest = new AddCardInfoRequest();
        addCardInfoRequest.setName(nameStr);
        addCardInfoRequest.setPhone(phoneStr);
        addCardInfoRequest.setWeChat(wchatStr);
        addCardInfoRequest.setEmail(emailStr);
        addCardInfoRequest.setMerchantName(companyStr);
        addCardInfoRequest.setPosition(careerStr);
        addCardInfoRequest.setAddress(addressStr);
        addCardInfoRequest.setCardIntroduce(introduceStr);
        addCardInfoRequest.setVoiceLen("" + timeCount);
        addCardInfoRequest.setVoiceUrl(audioUrl);
        addCardInfoRequest.setMyTagInfoList(dragFlowLayout.getDragItemManager().getItems());
        addCardInfoRequest.setPictureList(pictureListBeanList);
        addCardInfoRequest.setVideoList(videoList);
        presenter.updateUserBaseInfo(addCardInfoRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = new ArrayList<>();
            switch (requestCode) {
                case 10: //显示图片
                    // Appends the picked images. The picker was limited to 5 minus the current
                    // count, so the grid stays at five or fewer.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    selectMediaList.addAll(selectList);
                    updateImgCountView();

                    showImageAdapter.setImageUrlList(selectMediaList);
                    LogUtils.d(selectList);
                    break;
                case PictureConfig.CHOOSE_REQUEST: //视频结果
                    // Only the first selected video is used. Compression reports back through
                    // receiveEvent.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    LogUtils.d(selectList);
                    if (CollectUtils.isEmpty(selectList)) {
                        return;
                    }
                    doCompressVideo(selectList.get(0).getPath());
                    break;
                case REQUEST_HEAD_IMG://头像上传成功
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (CollectUtils.isEmpty(selectList)) {
                        return;
                    }
                    LocalMedia media = selectList.get(0);
                    String path = "";
                    // The compressed path wins over the cropped one, which wins over the original.
                    // The first two branches both take the compressed path.
                    if (media.isCut() && media.isCompressed()) {
                        // 裁剪过的
                        path = media.getCompressPath();
                    } else if (media.isCompressed()) {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        path = media.getCompressPath();
                    } else if (media.isCut()) {
                        path = media.getCutPath();
                    } else {
                        path = media.getPath();
                    }
                    File file = new File(path);
                    Uri uri = Uri.fromFile(file);
                    // The bitmap is decoded on a pool thread so the UI thread is not blocked,
                    // while the file itself goes up through uploadFiles.
                    ThreadPoolManager.getInstance().execute(() -> {
                        try {
                            tmpBitmap = BitmapUtil.getBitmapFromUri(uri, mContext);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                    List<File> fileList1 = new ArrayList<>();
                    fileList1.add(file);
                    uploadFiles(fileList1);
                    break;
            }
        }
    }

    private void doCompressVideo(String videoPath) {
        // The popup is built once and reused. Progress and completion arrive as events 100 and 98,
        // and the output path is always outputDir.
        if (mPopupProgress == null) {
            mPopupProgress = new PopupProgress(this);
            mPopupProgress.setBackground(R.color.transparent);
        }
        mPopupProgress.showPopupWindow();
        videoCompressUtils.doCompress(videoPath, outputDir);
    }

    @Override
    protected void receiveEvent(MessageEvent messageEvent) {
        // Code 100 carries a fraction shown as a percentage. Example: 0.42 shows 42.
        int code = messageEvent.getCode();
        switch (code) {
            case 100://压缩中
                float progress = (float) messageEvent.getData();
                mPopupProgress.setProgressTips("视频压缩中...");
                mPopupProgress.setProgress((int) (progress * 100));
                break;
            // Code 98 closes the popup. A data value of Boolean.FALSE leaves the previous video
            // state unchanged. Otherwise mVideoList is replaced by one local type-1 entry at
            // outputDir and displayed.
            case 98://压缩成功
                mPopupProgress.setProgress(0);
                mPopupProgress.dismiss();
                if (Boolean.FALSE.equals(messageEvent.getData())) {
                    break;
                }
                mVideoList.clear();
                VideoBean bean = new VideoBean();
                bean.setVideoType(1);
                bean.setPath(outputDir);
                mVideoList.add(bean);
                showVideoUI(mVideoList);
                break;
        }
    }

    /**
     * Requires a non-empty list. A local video gets a generated thumbnail saved as a timestamped
     * PNG, so doUpload will upload it as the cover. If saving throws an IOException,
     * videoCoverFile keeps its previous value. A server video is drawn from its URL instead.
     */
    private void showVideoUI(List<VideoBean> selectList) {
        if (selectList.get(0).getVideoType() == 1) {
            coverMap = ImageUtils.createVideoThumbnail(selectList.get(0).getPath());
            try {
                String name = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png";
                videoCoverFile = FileUtil.saveFile(coverMap, coverOutput, name);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Glide.with(this).load(coverMap).into(ivCover);
        } else {
            GlideUtils.loadImage(mContext, selectList.get(0).getPath(), ivCover);
        }
        // Hides the add cell and shows the cover, play and delete controls.
        rlAddLayout.setVisibility(View.GONE);
        ivCover.setVisibility(View.VISIBLE);
        ivPlay.setVisibility(View.VISIBLE);
        ivDel.setVisibility(View.VISIBLE);
    }

    /**
     * Card media batch. Its results arrive in uploadMultipleFileWithFormByOtherSuccess.
     */
    private void uploadFilesByOther(List<File> files) {
        presenter.uploadMultipleFileWithFormByOther(filesToMultipartBody(files));
    }

    /**
     * Head-image upload. Its result arrives in uploadMultipleFileWithForm.
     */
    private void uploadFiles(List<File> files) {
        presenter.uploadMultipleFileWithForm(filesToMultipartBody(files));
    }

    //多张图片上传
    public static MultipartBody filesToMultipartBody(List<File> files) {
        // Each file becomes a part named "file" with its own file name, labelled image/png
        // whatever it holds, including audio and video. Parts keep the list order, which the
        // success handler's index matching depends on. Three fixed form fields follow, and FORM
        // sends the body as multipart/form-data.
        MultipartBody.Builder builder = new MultipartBody.Builder();

        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            builder.addFormDataPart("file", file.getName(), requestBody);
        }
        //其他信息
        builder.addFormDataPart("platformId", "20");
        builder.addFormDataPart("remark", "20");
        builder.addFormDataPart("permission", "1");
        builder.setType(MultipartBody.FORM);

        return builder.build();
    }

    /**
     * @desc: 选择拍照的popupWindow
     */
    private void showPhotoSelectWindow() {
        // Bottom sheet with slide animation that cancels on an outside touch. Shoot goes through
        // the camera and storage check. Album sets openGalleryType to 1 before the storage check
        // so the gallery opens in head-image mode.
        final Dialog dialog = new Dialog(this, R.style.dialog_style);
        View view = LayoutInflater.from(this).inflate(R.layout.popup_select_photo, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(-1, -1));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.anim_menu_bottom);
        dialogWindow.setGravity(Gravity.BOTTOM);
        (view.findViewById(R.id.shoot)).setOnClickListener((v) -> {
            AddCardActivityPermissionsDispatcher.requestCameraAndSDCardPermissionWithPermissionCheck(this);
            dialog.dismiss();
        });
        (view.findViewById(R.id.album)).setOnClickListener((v) -> {
            openGalleryType = 1;
            AddCardActivityPermissionsDispatcher.requestSDCardPermissionWithPermissionCheck(this);
            dialog.dismiss();
        });
        (view.findViewById(R.id.cancel)).setOnClickListener((v) -> dialog.dismiss());
        (view.findViewById(R.id.popup_container)).setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Back is consumed, so the release event does not dismiss the
                // dialog twice.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
        //设置dialog大小
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void updateImgCountView() {
        // Example: three pictures show 3/5.
        tvImgCount.setText(selectMediaList.size() + "/5");
    }

    /**
     * 录音dialog
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showRecordDialog() {
        // Bottom-sheet recorder. The views are kept in fields because startRecord, stopRecord, the
        // timer and the record listener update them outside this method.
        final Dialog dialog = new Dialog(this, R.style.dialog_style);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_record_voice, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(-1, -1));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.anim_menu_bottom);
        dialogWindow.setGravity(Gravity.BOTTOM);
        btnRecord = (Button) view.findViewById(R.id.btn_record);
        rlRecordFinish = (RelativeLayout) view.findViewById(R.id.rl_record_finish);
        rlRecording = view.findViewById(R.id.ll_recording);
        ivRecordVoice = (ImageView) view.findViewById(R.id.iv_record_voice);
        tvCountTime = view.findViewById(R.id.tv_count_time);
        tvRecordTime = view.findViewById(R.id.tv_record_time);
        ivAudioPlay = view.findViewById(R.id.iv_audio_play);
        ImageView ivAudioHead = view.findViewById(R.id.iv_audio_head);
        Glide.with(mContext).load(R.mipmap.record_voice).into(ivRecordVoice);
        GlideUtils.loadImage(mContext, headImgUrl, ivAudioHead, R.mipmap.default_head_img);

        // Press asks for audio permission, and recording begins in requestAudioPermission. Release
        // stops it. Returning true consumes ACTION_DOWN, which lets ACTION_UP reach this listener.
        btnRecord.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                // 手指不松开仍然可以接受触摸事件
                case MotionEvent.ACTION_DOWN:
                    AddCardActivityPermissionsDispatcher.requestAudioPermissionWithPermissionCheck(AddCardActivity.this);
                    break;
                // 手指松开
                case MotionEvent.ACTION_UP:
                    rlRecording.setVisibility(View.GONE);
                    rlRecordFinish.setVisibility(View.VISIBLE);
                    btnRecord.setText("按住说话");
                    stopRecord();
                    break;
            }
            return true;
        });
        (view.findViewById(R.id.rl_voice_show)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays the dialog's recording or, without one, audioUrl. The same null-player
                // toggle is used as on the main screen.
                if (mediaPlayer == null) {
                    Glide.with(mContext).load(R.mipmap.audio_play_icon).into(ivAudioPlay);
                    startPlay(audioFile);
                } else {
                    playEndOrFail();
                    Glide.with(mContext).load(R.mipmap.voice_icon).into(ivAudioPlay);
                }
            }
        });

        (view.findViewById(R.id.tv_del)).setOnClickListener((v) -> {
            // Discards the local recording, deletes its file and re-enables the record button. The
            // saved server voice is untouched until the dialog is saved.
            btnRecord.setText("按住说话");
            btnRecord.setEnabled(true);
            rlRecordFinish.setVisibility(View.GONE);
            FileUtil.safelyDelete(audioFile);
            audioFile = null;
        });
        (view.findViewById(R.id.tv_save)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Which UI is shown depends only on whether a recording exists when the dialog is
                // saved. Without one the server voice goes too, as tv_del does.
                if (audioFile == null) {
                    audioUrl = "";
                    setAudioUI(false);
                } else {
                    setAudioUI(true);
                }
                dialog.dismiss();
            }
        });
        //设置dialog大小
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * Singleton recorder, configured once by initRecord from initView.
     */
    private final RecordManager recordManager = RecordManager.getInstance();

    /**
     * Resets the second counter and schedules the first timer tick one second later.
     */
    private void startRecord() {
        if (recordManager == null) {
            return;
        }
        recordManager.start();
        timeCount = 0;
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Under one counted second it shows a toast and resets the button. Otherwise it locks the
     * button in the success state until the clip is deleted. The recorder is stopped in both
     * cases.
     */
    private void stopRecord() {
        if (recordManager == null) {
            return;
        }

        if (timeCount < 1) {
            tvCountTime.setText("");
            ToastUtils.show("录音时间过短!");
            rlRecordFinish.setVisibility(View.GONE);
            btnRecord.setText("按住说话");
            btnRecord.setEnabled(true);
        } else {
            tvCountTime.setText("");
            rlRecordFinish.setVisibility(View.VISIBLE);
            btnRecord.setText("录制 成功");
            btnRecord.setEnabled(false);
        }
        handler.removeCallbacks(runnable); // 停止计时
        recordManager.stop();  // 录音停止完成后回调 RecordResultListener 的onResult
    }

    private void initRecord() {

        // Records WAV files into a tuitui folder under external storage. The result listener keeps
        // the finished file and shows timeCount seconds in the dialog.
        recordManager.init(MyApplication.getInstance(), false);
        recordManager.changeFormat(RecordConfig.RecordFormat.WAV);
        String rootPath = Environment.getExternalStorageDirectory() + "/tuitui/";
        recordManager.changeRecordDir(rootPath);
        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                audioFile = result;
                MediaPlayer mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(result.getPath());
                    mediaPlayer.prepare();
                    mediaPlayer.getDuration();
                    tvRecordTime.setText(timeCount + " ''");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Converts milliseconds to m:ss, padding seconds below ten. Example: 65000 becomes 65 s, then
     * 1:05. Values of 0 or less give 0:00, and 999 truncates to 0:00.
     */
    public static String getTimeFromLong(long time) {
        if (time <= 0) {
            return "0:00";
        }

        time /= 1000;
        long minute = time / 60;
        long second = time % 60;
        return minute + ":" + (second >= 10 ? second : "0" + second);
    }

    /**
     * Seconds counted for the current recording. getSaleDetailInfoSuccess also loads the saved
     * voice length into it.
     */
    private int timeCount = 0;

    /**
     * Created with the activity on the UI thread, so the timer's view updates run there.
     */
    final Handler handler = new Handler();
    /**
     * Ticks once per second. Each tick adds one. A tick that finds 60 stops the recording, so a
     * clip ends about 61 seconds after it starts.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            if (timeCount == 60) {
                stopRecord();
            } else {
                timeCount++;
                if (timeCount > 0) {
                    tvCountTime.setText((timeCount) + "s");
                }
                handler.postDelayed(this, 1000);
            }
        }
    };

    private void startPlay(File file) {
        // A null file plays the server voice at audioUrl. Completion and error both go through
        // playEndOrFail, which frees the player and restores the icons.
        try {
            mediaPlayer = new MediaPlayer();
            if (file == null) {
                mediaPlayer.setDataSource(audioUrl);
            } else {
                mediaPlayer.setDataSource(file.getAbsolutePath());
            }
            // 播放结束回调
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    playEndOrFail();
                }
            });
            // 播放错误回调
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    playEndOrFail();
                    return true;
                }
            });
            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.setLooping(false);
            // prepareAsync() keeps a server voice URL off the UI thread; start() runs once it is
            // ready, unless the screen paused meanwhile.
            mediaPlayer.setOnPreparedListener(mp -> {
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    mp.start();
                }
            });
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            playEndOrFail();
        }
    }

    private TextView tvRecordTime;
    private TextView tvCountTime;

    private void playEndOrFail() {
        // Listeners are detached before stop so they cannot call back into this method. stop
        // throws IllegalStateException while the player is still preparing, which is caught. Then
        // the player is reset, released and nulled, which makes the next tap a start.
        if (null != mediaPlayer) {
            Glide.with(mContext).load(R.mipmap.voice_icon).into(ivVoice);
            if (ivAudioPlay != null)
                Glide.with(mContext).load(R.mipmap.voice_icon).into(ivAudioPlay);
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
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

    /**
     * Camera route for the head image: 1:1 free-style crop, compressed into coverOutput, with the
     * result returned as REQUEST_HEAD_IMG.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestCameraAndSDCardPermission() {
        // 头像上传
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofAll())
                .isCamera(false)
                .enableCrop(true) //是否裁剪
                .circleDimmedLayer(false)
                .freeStyleCropEnabled(true)
                .withAspectRatio(1, 1)
                .compress(true)
                .compressSavePath(coverOutput)
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .previewImage(true)
                .forResult(REQUEST_HEAD_IMG);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant result to the generated dispatcher, which runs the matching
        // @NeedsPermission method once permission is granted.
        AddCardActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * A refusal leaves the screen unchanged with no message.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestCameraAndSDCardPermissionDenied() {
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestCameraAndSDCardPermissionRationale(final PermissionRequest p) {
        // Proceed repeats the system request, and cancel ends it as a denial.
        new AlertDialog.Builder(this).setMessage("使用此功能需要拍照权限和存储权限，下一步将继续请求权限")
                .setPositiveButton("下一步", (dialogInterface, i) -> p.proceed())
                .setNegativeButton("取消", (dialogInterface, i) -> p.cancel()).show();
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestCameraAndSDCardPermissionNeverAskAgain() {
        ToastUtils.show("请在设置中手动打开拍照权限和存储权限!");
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestSDCardPermission() {
        // The branch depends on openGalleryType, set by the caller before the permission check.
        switch (openGalleryType) {
            case 1:
                //头像上传
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(false)
                        .enableCrop(true) //是否裁剪
                        .circleDimmedLayer(false)
                        .freeStyleCropEnabled(true)
                        .withAspectRatio(1, 1)
                        .compress(true)
                        .compressSavePath(coverOutput)
                        .selectionMode(PictureConfig.SINGLE)
                        .maxSelectNum(1)
                        .previewImage(true)
                        .forResult(REQUEST_HEAD_IMG);
                break;
            // Multi-select limited to the remaining slots. Example: with 3 pictures chosen, at
            // most 2 more can be picked. Results return under code 10.
            case 2:
                //多文件选择
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(true)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .maxSelectNum(5 - selectMediaList.size())
                        .previewImage(true)
                        .forResult(10);
                break;
            case 3:
                // Picks a single video, returned as PictureConfig.CHOOSE_REQUEST for compression.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .isCamera(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewVideo(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
        }
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestSDCardPermissionDenied() {
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestSDCardPermissionRationale(final PermissionRequest p) {
        new AlertDialog.Builder(this).setMessage("使用此功能需要存储权限，下一步将继续请求权限")
                .setPositiveButton("下一步", (dialogInterface, i) -> p.proceed())
                .setNegativeButton("取消", (dialogInterface, i) -> p.cancel()).show();
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestSDCardPermissionNeverAskAgain() {
        ToastUtils.show("请在设置中手动打开存储权限!");
    }

    @Override
    public void uploadMultipleFileWithForm(List<MultipleBean> result) {
        UpdateUserHeadImgEntity updateUserHeadImgEntity = new UpdateUserHeadImgEntity();
        if (!CollectUtils.isEmpty(result)) {
            headImgUrl = result.get(0).getUrl();
            updateUserHeadImgEntity.setHeadImgUrl(result.get(0).getUrl());
            presenter.updateUserHeadImg(updateUserHeadImgEntity);
        } else {
            ToastUtils.show("上传图片异常");
        }
    }

    @Override
    public void uploadMultipleFileFailure(BaseResponse baseResponse) {

    }

    @Override
    public void uploadMultipleFileWithFormByOtherSuccess(List<MultipleBean> result) {
        // Reads result entry i as the file of fileList entry i, so the server results must match
        // the batch in count and order. Once every entry is recorded, the card is saved.
        for (int i = 0; i < fileList.size(); i++) {
            switch (fileList.get(i).getType()) {
                case 1:
                    // The uploaded voice URL replaces any earlier one.
                    audioUrl = result.get(i).getUrl();
                    break;
                case 2:
                    AddCardInfoRequest.VideoListBean videoListBean = new AddCardInfoRequest.VideoListBean();
                    videoListBean.setFileId(result.get(i).getFileId());
                    videoListBean.setUrl(result.get(i).getUrl());
                    videoListBean.setThumbnailFileId(result.get(i).getThumbnailFileId());
                    videoListBean.setThumUrl(result.get(i).getThumUrl());
                    videoList.add(videoListBean);
                    // The video is on the server now: marking it type 2 stops a later save from
                    // uploading it again, while the preview and the play button still find it.
                    mVideoList.get(0).setVideoType(2);
                    mVideoList.get(0).setPath(result.get(i).getUrl());
                    break;
                case 3:
                    // New picture records are appended, which extends the uploaded prefix so these
                    // pictures are not sent again.
                    AddCardInfoRequest.PictureListBean pictureListBean = new AddCardInfoRequest.PictureListBean();
                    pictureListBean.setFileId(result.get(i).getFileId());
                    pictureListBean.setUrl(result.get(i).getUrl());
                    pictureListBean.setThumbnailFileId(result.get(i).getThumbnailFileId());
                    pictureListBean.setThumUrl(result.get(i).getThumUrl());
                    pictureListBeanList.add(pictureListBean);
                    break;
                case 4:
                    // The cover URL is written into each video record. The pending cover file is
                    // cleared so later saves skip it.
                    videoCoverUrl = result.get(i).getUrl();
                    if (videoList.size() > 0) {
                        for (int j = 0; j < videoList.size(); j++) {
                            videoList.get(j).setThumUrl(videoCoverUrl);
                        }
                    }
                    videoCoverFile = null;
                    break;
            }
        }
        saveInformation();
    }

    @Override
    public void updateUserHeadImgCallback() {
        // Shows the bitmap decoded in onActivityResult once the server accepts the new head image.
        imgHead.setImageBitmap(tmpBitmap);
    }

    @Override
    public void updateUserBaseInfoSuccess(EmptyBean emptyBean) {
        // For a preview, the current form state is sent to the card page. Pictures are passed as
        // grid entries, holding local paths or URLs, and the video as mVideoList. The event is
        // posted sticky, so a subscriber that starts afterwards still receives it. This screen
        // stays open so the user can return and keep editing.
        if (type == 1) {
            CardInfoData cardInfoData = new CardInfoData();
            cardInfoData.setName(nameStr);
            cardInfoData.setPhone(phoneStr);
            cardInfoData.setWeChat(wchatStr);
            cardInfoData.setEmail(emailStr);
            cardInfoData.setMerchantName(companyStr);
            cardInfoData.setPosition(careerStr);
            cardInfoData.setAddress(addressStr);
            cardInfoData.setCardIntroduce(introduceStr);
            cardInfoData.setVoiceLen("" + timeCount);
            cardInfoData.setVoiceFile(audioFile);
            cardInfoData.setVoiceUrl(audioUrl);
            cardInfoData.setMyTagInfoList(dragFlowLayout.getDragItemManager().getItems());
            cardInfoData.setPictureList(selectMediaList);
            cardInfoData.setVideoList(mVideoList);
            cardInfoData.setHeadImgUrl(headImgUrl);
            cardInfoData.setVideoCover(coverMap);
            cardInfoData.setVideoUrl(videoUrl);
            EventBusUtil.sendStickyEvent(new MessageEvent<>(35, cardInfoData));
            Bundle bundle = new Bundle();
            bundle.putString("type", "preview");
            gotoActivity(mContext, CardDetailActivity.class, bundle);
        } else {
            // A plain save opens the main screen and closes the form.
            gotoActivity(mContext, MainActivity.class, null);
            finish();
        }
    }

    @Override
    public void updateUserBaseInfoFailure(BaseResponse baseResponse) {
    }

    @Override
    public void getSaleDetailInfoSuccess(AddCardInfoRequest data) {
        if (data == null) {
            return;
        }
        // Returns early on null data. Filling the text fields fires their watchers, so the
        // mirrored strings pick up the loaded values.
        headImgUrl = data.getHeadImgUrl();
        GlideUtils.loadImage(mContext, data.getHeadImgUrl(), imgHead, R.mipmap.default_head_img);
        GlideUtils.loadImage(mContext, data.getHeadImgUrl(), ivHead, R.mipmap.default_head_img);
        etName.setText(data.getName());
        etPhone.setText(data.getPhone());
        etAddress.setText(data.getAddress());
        etCareer.setText(data.getPosition());
        etCompany.setText(data.getMerchantName());
        etEmail.setText(data.getEmail());
        etWchat.setText(data.getWeChat());
        etIntroduction.setText(data.getCardIntroduce());
        // Copies each saved tag into a new bean. The counter and add row update only when at least
        // one tag was loaded.
        List<AddCardInfoRequest.MyTagInfoListBean> myTagInfoList = data.getMyTagInfoList();
        if (!CollectUtils.isEmpty(myTagInfoList)) {
            for (int i = 0; i < myTagInfoList.size(); i++) {
                AddCardInfoRequest.MyTagInfoListBean item = new AddCardInfoRequest.MyTagInfoListBean();
                item.setTagName(myTagInfoList.get(i).getTagName());
                dragFlowLayout.getDragItemManager().addItem(item);
            }
            if (dragFlowLayout.getDragItemManager().getItemCount() == 5) {
                rlAddTagLayout.setVisibility(View.GONE);
            } else {
                rlAddTagLayout.setVisibility(View.VISIBLE);
            }
            tvTagCount.setText(dragFlowLayout.getDragItemManager().getItemCount() + "/5");
        }
        // The server list becomes the uploaded prefix. Each URL is wrapped as a LocalMedia so the
        // grid shows it and doUpload skips it.
        pictureListBeanList = data.getPictureList();
        if (!CollectUtils.isEmpty(pictureListBeanList)) {
            for (int i = 0; i < pictureListBeanList.size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setPath(pictureListBeanList.get(i).getUrl());
                selectMediaList.add(media);
            }
            tvImgCount.setText(selectMediaList.size() + "/5");
            showImageAdapter.setImageUrlList(selectMediaList);
        }
        // A saved voice URL shows the clip row. Integer.parseInt throws if the stored length is
        // not a whole number.
        audioUrl = data.getVoiceUrl();
        if (!TextUtils.isEmpty(audioUrl)) {
            if (!TextUtils.isEmpty(data.getVoiceLen())) {
                timeCount = Integer.parseInt(data.getVoiceLen());
            }
            setAudioUI(true);
        } else {
            setAudioUI(false);
        }
        // The saved video is shown as type 2, so doUpload will not upload it again, and its URL is
        // loaded as the cover image.
        videoList = data.getVideoList();
        if (!CollectUtils.isEmpty(videoList)) {
            mVideoList.clear();
            VideoBean bean = new VideoBean();
            bean.setVideoType(2);
            bean.setPath(videoList.get(0).getUrl());
            mVideoList.add(bean);
            showVideoUI(mVideoList);
        }
    }

    @Override
    public void getSaleDetailInfoFailure() {
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_add_card;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's inflated layout.
        ButterKnife.bind(this);
    }

    @NeedsPermission({Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestAudioPermission() {
        startRecord();
        rlRecording.setVisibility(View.VISIBLE);
        rlRecordFinish.setVisibility(View.GONE);
        btnRecord.setText("松开 结束");
    }

    @OnPermissionDenied({Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestAudioPermissionDenied() {
    }

    @OnShowRationale({Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestAudioPermissionRationale(final PermissionRequest p) {
        new AlertDialog.Builder(this).setMessage("使用此功能需要录音和存储权限，下一步将继续请求权限")
                .setPositiveButton("下一步", (dialogInterface, i) -> p.proceed())
                .setNegativeButton("取消", (dialogInterface, i) -> p.cancel()).show();
    }

    @OnNeverAskAgain({Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestAudioPermissionNeverAskAgain() {
        ToastUtils.show("请在设置中手动打开录音和存储权限!");
    }

    public boolean checkValue() {
        // Phone, name, company, address and an uploaded head image are required. Then the phone
        // must pass DetectionUtil's mobile check. The first failing rule shows its toast and
        // returns false.
        if (TextUtils.isEmpty(phoneStr) || TextUtils.isEmpty(nameStr) || TextUtils.isEmpty(companyStr) || TextUtils.isEmpty(addressStr) || TextUtils.isEmpty(headImgUrl)) {
            ToastUtils.show("请先完善必填项!");
            return false;
        }
        if (!DetectionUtil.isMobileNO(phoneStr)) {
            ToastUtils.show("手机号不合法!");
            return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        // Pauses voice playback without releasing the player, and releases every Jzvd video
        // player.
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying())
            mediaPlayer.pause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the video player handled Back itself, and then the
        // activity stays.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Frees the player and the progress popup and detaches the presenter. When the last
        // doUpload gathered files, it also has FileUtil delete the SDCardUtils path, where the
        // compressed video and cover PNGs were written.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mPopupProgress != null) {
            mPopupProgress.dismiss();
        }
        presenter.onDestroy();
        if (!CollectUtils.isEmpty(mediaList)) {
            FileUtil.deleteFileSafely(SDCardUtils.getPath());
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar for the status bar and leaves keyboard adjustment off.
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(false).init();
    }
}
