/*
 * Collects a complaint post made of a topic, trimmed text, and either up to nine images or one
 * video, then submits it through the presenter. Media picking runs from a bottom dialog through
 * runtime-permission checks to the picture selector, whose result dealData turns into mediaList
 * entries while setting selectMediaType. A video gets a first-frame PNG cover and is compressed
 * asynchronously, and progress and completion come back as events 100 and 98. On commit, any media
 * is uploaded first as one multipart form, and the presenter's callback builds the publish request
 * from the returned file ids; without media the request is sent directly.
 */
package com.calvalia.tuitui.ui.home.my.complaints.publish;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.entity.Video;
import com.calvalia.tuitui.entity.request.PublishComplaintsRequest;
import com.calvalia.tuitui.entity.request.ReviewLocalMedia;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.MultipleBean;
import com.calvalia.tuitui.entity.response.RelationBean;
import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.ui.home.common.VideoPlayActivity;
import com.calvalia.tuitui.ui.home.work.review.bind.DialogRelationAdapter;
import com.calvalia.tuitui.ui.home.work.review.main.review.ReviewPublishAdapter;
import com.calvalia.tuitui.utils.CollectUtils;
import com.calvalia.tuitui.utils.GsonUtil;
import com.calvalia.tuitui.utils.ImageUtils;
import com.calvalia.tuitui.utils.LubanCompressUtils;
import com.calvalia.tuitui.utils.PopupProgress;
import com.calvalia.tuitui.utils.Preferences;
import com.calvalia.tuitui.utils.SDCardUtils;
import com.calvalia.tuitui.utils.VideoCompressUtils;
import com.calvalia.tuitui.utils.photo.FileUtil;
import com.calvalia.tuitui.widget.MyDividerItem;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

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
public class PublishComplaintsActivity extends BaseActivity implements PublishComplaintsContract.View {

    @BindView(R.id.ll_img_layout)
    LinearLayout llImgLayout;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.fl_video_layout)
    FrameLayout flVideoLayout;
    @BindView(R.id.rl_add_layout)
    RelativeLayout rlAddLayout;

    @BindView(R.id.tv_topic_type)
    TextView tvTopicType;
    @BindView(R.id.rv_pics)
    RecyclerView rvPics;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_content_count)
    TextView tvContentCount;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Request code used for every picture-selector launch, both camera and gallery, and the only
     * code onActivityResult acts on.
     */
    public static final int REQUEST_RESULT = 0x111;
    /**
     * Upload list for the video path, filled in the fixed order of cover file then compressed
     * video, an order that uploadMultipleFileWithForm relies on when reading the response.
     */
    private List<File> list;
    private LubanCompressUtils lubanUtils;
    private ReviewPublishAdapter adapter;
    /**
     * Current selection as ReviewLocalMedia entries; it holds either several images or exactly one
     * video, never both, and selectMediaType says which.
     */
    private List<ReviewLocalMedia> mediaList;
    /**
     * First-frame bitmap of the selected video, kept so updateUI can show it as the cover after
     * compression finishes.
     */
    private Bitmap coverMap;
    private VideoCompressUtils videoCompressUtils;
    private PopupProgress mPopupProgress;

    private List<RelationBean> menuList;
    private int type = 1;
    private static int MEDIA_IMAGE = 0x111;
    private static int MEDIA_VIDEO = 0x112;
    /**
     * PNG copy of coverMap saved under coverOutput; set to null when saving fails.
     */
    private File videoCoverFile;
    private int selectMediaType = 0;//0，未选择，1：图片，2：视频
    /**
     * Compressed-video target path, built once when the activity instance is created, so every
     * compression in this instance writes to the same timestamped file name.
     */
    private final String outputDir = SDCardUtils.getPath() + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".mp4";
    /**
     * Directory for the saved cover PNG; onDestroy deletes this same directory, which also holds
     * outputDir.
     */
    private final String coverOutput = SDCardUtils.getPath();

    private PublishComplaintsPresenter presenter;
    /**
     * Code of the chosen topic, set only from the relation dialog; commit stays disabled while it
     * is empty.
     */
    private String topicType;
    private String problemStr;//内容

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_publish_complaints;
    }


    /**
     * Single click handler for the media, topic and commit views; each case reads or resets the
     * shared selection state held in mediaList and selectMediaType.
     */
    @OnClick({R.id.iv_pic, R.id.iv_del, R.id.iv_play, R.id.select_topic_layout,
            R.id.tv_commit})
    public void click(View view) {

        switch (view.getId()) {
            case R.id.select_topic_layout:
                showRelationDialog(menuList);
                break;
            case R.id.iv_pic:
                showPhotoChooseDialog(selectMediaType);
                break;
            // Returns from video mode to the empty state: hides the cover, delete and play views,
            // shows the pick button again, and clears the selection so the next pick may be images
            // or a video.
            case R.id.iv_del:
                rlAddLayout.setVisibility(View.GONE);
                ivCover.setVisibility(View.GONE);
                ivDel.setVisibility(View.GONE);
                ivPlay.setVisibility(View.GONE);
                ivPic.setVisibility(View.VISIBLE);
                mediaList.clear();
                selectMediaType = 0;
                break;
            // Plays the single selected video; after event 98 its path points at the compressed
            // output rather than the original file.
            case R.id.iv_play:
                Video video = new Video();
                video.setImageUrl("");
                video.setVideoUrl(mediaList.get(0).getPath());
                String videoJson = GsonUtil.GsonString(video);
                Bundle bundle = new Bundle();
                bundle.putString("video", videoJson);
                gotoActivity(mContext, VideoPlayActivity.class, bundle);
                break;
            // The commit view is only enabled once text and topic are both set, see
            // setCommitBtnStatus.
            case R.id.tv_commit:
                saveInformation();

                break;
        }
    }


    /**
     * Chooses the submit route: images are compressed and uploaded, a video uploads its cover and
     * compressed file, and a post with no media is published straight away. For the upload routes
     * the publish request is built later in uploadMultipleFileWithForm.
     */
    private void saveInformation() {
        if (!CollectUtils.isEmpty(mediaList)) {
            List<String> list = new ArrayList<>();
            // Images are compressed with Luban before upload; the upload only starts from the
            // success callback, so a compression failure only shows a toast and sends nothing.
            if (selectMediaType == 1) {
                for (int i = 0; i < mediaList.size(); i++) {
                    list.add(mediaList.get(i).getPath());
                }
                lubanUtils.withLs(list, new LubanCompressUtils.callback<File>() {
                    @Override
                    public void onSuccess(List<File> lists) {
                        uploadFiles(lists);
                    }

                    @Override
                    public void onFailure() {
                        ToastUtils.show("压缩图片出错，请稍候重试!");
                    }
                });
            } else {

                // The video was already compressed at pick time, so the cover and the file at
                // outputDir are uploaded as they are, cover first.
                this.list = new ArrayList<>();
                this.list.add(videoCoverFile);
                this.list.add(new File(outputDir));
                uploadFiles(this.list);

            }
        } else {
            // Text-only route: the same request fields as the media route, but with no file list.
            PublishComplaintsRequest request = new PublishComplaintsRequest();
            request.setAemid(Preferences.getString("mid"));
            request.setPlatformId("20");
            request.setStatus("2");
            request.setTuCaoType(topicType);
            PublishComplaintsRequest.DanamicDetailsTxtVOBean txtVOBean = new PublishComplaintsRequest.DanamicDetailsTxtVOBean();
            txtVOBean.setTxt(problemStr);
            request.setDanamicDetailsTxtVO(txtVOBean);
            presenter.publishComplaints(request);
        }


    }

    private void uploadFiles(List<File> list) {
        presenter.uploadMultipleFileWithForm(filesToMultipartBody(list));
    }

    /**
     * Builds one form body in which every file becomes a part named "file" with its file name and
     * the declared type image/png, in list order, followed by three fixed text fields. For
     * example, a cover and a video give two file parts and then platformId, remark and permission.
     */
    public static MultipartBody filesToMultipartBody(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            builder.addFormDataPart("file", file.getName(), requestBody);
        }
        builder.addFormDataPart("platformId", "20");
        builder.addFormDataPart("remark", "20");
        builder.addFormDataPart("permission", "1");
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    /**
     * Creates the lists and helpers that later callbacks use, hides both media areas until
     * something is picked, and wires the text counter and the image grid.
     */
    @Override
    protected void initView() {
        menuList = new ArrayList<>();
        mediaList = new ArrayList<>();
        llImgLayout.setVisibility(View.GONE);
        flVideoLayout.setVisibility(View.GONE);
        videoCompressUtils = new VideoCompressUtils(mContext);
        lubanUtils = new LubanCompressUtils(this);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text is stored trimmed, so the counter and the enable check ignore leading and
                // trailing spaces: "  abc " shows 3/200.
                problemStr = s.toString().trim();
                tvContentCount.setText(problemStr.length() + "/200");
                setCommitBtnStatus();
            }
        });


        // Image grid with three columns; the adapter is created with a limit of nine, matching the
        // 9 used in onPicker and maxSelectNum.
        rvPics.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ReviewPublishAdapter(mContext, 9);
        rvPics.setAdapter(adapter);
        rvPics.addItemDecoration(new MyDividerItem(5, 5));
        adapter.setOnPickerListener(new ReviewPublishAdapter.OnPickerListener() {
            @Override
            public void onPicker(int position) {
                // Opens the picker only for the trailing add cell, whose position equals the
                // current count, and not when nine images already fill the grid.
                if (position == mediaList.size() && position != 9) {
                    showPhotoChooseDialog(selectMediaType);
                }
            }
        });
        // Removing the last image resets selectMediaType to 0, so the picker again offers video
        // and all media types.
        adapter.setOnDeleteListener((position) -> {
            mediaList.remove(position);
            if (mediaList.size() == 0) {
                selectMediaType = 0;
            }
            adapter.notifyItemRemoved(position);
        });
    }

    @Override
    protected void initData() {

        presenter = new PublishComplaintsPresenter(this, mContext);
    }

    /**
     * True only when both the trimmed text and the topic code are non-empty, the same condition
     * setCommitBtnStatus checks.
     */
    private boolean checkValue() {
        if (TextUtils.isEmpty(problemStr)) {
            return false;
        }
        return !TextUtils.isEmpty(topicType);
    }

    /**
     * Called after every text change and topic choice, so the button's enabled state always
     * reflects the latest values of both fields.
     */
    private void setCommitBtnStatus() {
        if (!TextUtils.isEmpty(problemStr) && !TextUtils.isEmpty(topicType)) {
            tvCommit.setBackgroundResource(R.drawable.default_btn_bg);
            tvCommit.setEnabled(true);
        } else {
            tvCommit.setBackgroundResource(R.drawable.default_btn_bg_gray);
            tvCommit.setEnabled(false);

        }
    }


    /**
     * Sticky event 82 delivers the topic list shown by the relation dialog, replacing the empty
     * list created in initView.
     */
    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        if (event.getCode() == 82) {
            menuList = (List<RelationBean>) event.getData();
        }
    }


    /**
     * Handles events from the video compressor started in doCompressVideo: 100 carries progress
     * and 98 carries completion.
     */
    @Override
    protected void receiveEvent(MessageEvent event) {
        switch (event.getCode()) {
            case 100:
                // Progress arrives as a fraction and is shown as a whole percentage, for example
                // 0.37f becomes 37.
                float progress = (Float) event.getData();
                mPopupProgress.setProgressTips("视频压缩中...");
                mPopupProgress.setProgress((int) (progress * 100));
                break;

            // Completion: the popup is reset and closed whether the compression succeeded or not.
            case 98:
                mPopupProgress.setProgress(0);
                mPopupProgress.dismiss();
                // A data value of Boolean.FALSE discards the pending video selection, and the UI
                // is not switched to video mode.
                if (Boolean.FALSE.equals(event.getData())) {
                    mediaList.clear();
                    break;
                }
                // On success the single video entry is repointed from the original file to the
                // compressed output, which is what gets played and uploaded.
                mediaList.get(0).setPath(outputDir);
                updateUI();
                break;
        }
    }

    //显示关系列表
    private void showRelationDialog(List<RelationBean> list) {
        // Bottom sheet listing the given topics; tapping a row stores its code in topicType, shows
        // its message as the label, rechecks the commit button and closes the sheet.
        final Dialog dialog = new Dialog(mContext, R.style.dialog_style);
        View dialogLayout = LayoutInflater.from(mContext).inflate(R.layout.dialog_parent_relation, null);
        dialog.setContentView(dialogLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.anim_menu_bottom);
        window.setGravity(Gravity.BOTTOM);
        RecyclerView recycleView = dialogLayout.findViewById(R.id.recycle_view);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        DialogRelationAdapter dialogRelationAdapter = new DialogRelationAdapter(list);
        recycleView.setAdapter(dialogRelationAdapter);
        TextView tvTitle = dialogLayout.findViewById(R.id.tv_title);
        tvTitle.setText("选择话题");
        dialogRelationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                topicType = list.get(position).getCode();
                tvTopicType.setText(list.get(position).getMessage());
                tvTopicType.setTextColor(getResources().getColor(R.color.font_333333));
                setCommitBtnStatus();
                dialog.dismiss();
            }
        });
        View cancelTv = dialogLayout.findViewById(R.id.tv_cancel);
        cancelTv.setOnClickListener(v -> dialog.dismiss());
        // Full-width, content-height window anchored at the bottom; the same layout setup is used
        // by showPhotoChooseDialog.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Bottom sheet offering photo, video recording and album; selectType decides which of these
     * appear, so new picks stay consistent with what is already selected.
     */
    private void showPhotoChooseDialog(int selectType) {
        final Dialog dialog = new Dialog(mContext, R.style.dialog_style);
        View dialogLayout = LayoutInflater.from(mContext).inflate(R.layout.dialog_photo_select, null);
        dialog.setContentView(dialogLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.anim_menu_bottom);
        window.setGravity(Gravity.BOTTOM);
        // operateType is set before the permission request because requestCameraPermission may run
        // later, after the permission callback, and reads it then.
        dialogLayout.findViewById(R.id.shoot).setOnClickListener(v -> {
            operateType = 1;
            PublishComplaintsActivityPermissionsDispatcher.requestCameraPermissionWithPermissionCheck(PublishComplaintsActivity.this);
            dialog.dismiss();
        });
        // Album picking needs only the storage permission; requestSDCardPermission chooses the
        // media type from selectMediaType.
        dialogLayout.findViewById(R.id.album).setOnClickListener(v -> {
            PublishComplaintsActivityPermissionsDispatcher.requestSDCardPermissionWithPermissionCheck(PublishComplaintsActivity.this);
            dialog.dismiss();
        });
        dialogLayout.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
        TextView tvVideo = dialogLayout.findViewById(R.id.video);
        View video_line = dialogLayout.findViewById(R.id.video_line);
        TextView tvShoot = dialogLayout.findViewById(R.id.shoot);
        View shoot_line = dialogLayout.findViewById(R.id.shoot_line);
        // 0 (nothing picked) shows every option; 1 (images) hides video recording so only more
        // images can be added; 2 (video) hides the photo option.
        switch (selectType) {
            case 0:
                tvVideo.setVisibility(View.VISIBLE);
                video_line.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvVideo.setVisibility(View.GONE);
                video_line.setVisibility(View.GONE);
                break;
            case 2:
                tvVideo.setVisibility(View.VISIBLE);
                video_line.setVisibility(View.VISIBLE);
                tvShoot.setVisibility(View.GONE);
                shoot_line.setVisibility(View.GONE);
                break;

        }
        // Recording a video goes through the same camera permission check, with operateType 2
        // choosing the video branch.
        tvVideo.setOnClickListener(v -> {
            operateType = 2;
            PublishComplaintsActivityPermissionsDispatcher.requestCameraPermissionWithPermissionCheck(PublishComplaintsActivity.this);
            dialog.dismiss();
        });

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Which camera action the next granted camera permission performs: 1 takes a photo, 2 records
     * a video.
     */
    private int operateType = 1;

    //拍照或者录制视频
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestCameraPermission() {

        // Both branches use request code REQUEST_RESULT, which is the only code onActivityResult handles.
        if (operateType == 1) {
            // Single compressed photo with no crop; the result goes to onActivityResult and then
            // dealData like a gallery pick.
            PictureSelector.create(PublishComplaintsActivity.this)
                    .openCamera(PictureMimeType.ofImage())
                    .isCamera(true)
                    .enableCrop(false)
                    .circleDimmedLayer(false)
                    .freeStyleCropEnabled(false)
                    .withAspectRatio(1, 1)
                    .compress(true)
                    .selectionMode(PictureConfig.SINGLE)
                    .maxSelectNum(1)
                    .previewImage(true)
                    .forResult(REQUEST_RESULT);
        } else {
            PictureSelector.create(PublishComplaintsActivity.this)
                    .openCamera(PictureMimeType.ofVideo())
                    .isCamera(true)
                    .enableCrop(false)
                    .circleDimmedLayer(false)
                    .freeStyleCropEnabled(false)
                    .withAspectRatio(1, 1)
                    .compress(true)
                    .selectionMode(PictureConfig.SINGLE)
                    .maxSelectNum(1)
                    .previewImage(true)
                    .forResult(REQUEST_RESULT);
        }


    }


    /**
     * Forwards the grant results to the generated dispatcher, which then calls the matching
     * annotated method: the needed action, the denied handler or the never-ask-again handler.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PublishComplaintsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Explains why camera and storage access are needed; proceed asks the system again, cancel
     * ends the request.
     */
    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestCameraPermissionRationale(PermissionRequest request) {
        new AlertDialog.Builder(mContext)
                .setMessage("使用此功能需要拍照权限和存储权限，下一步将继续请求权限")
                .setPositiveButton("下一步", (dialog, which) -> request.proceed())
                .setNegativeButton("取消", (dialog, which) -> request.cancel())
                .show();
    }

    /**
     * A plain denial does nothing, so the dialog is simply closed with no feedback.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestCameraPermissionDenied() {
    }

    /**
     * After "never ask again" the system will not prompt any more, so the user is told to enable
     * the permissions in settings.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestCameraPermissionNeverAskAgain() {
        ToastUtils.show("请在设置中手动打开拍照权限和存储权限!");
    }

    //从相册读取图片
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestSDCardPermission() {
        // Gallery filter follows the current selection: all media when empty, images only once
        // images are chosen, otherwise video only.
        int type;
        if (selectMediaType == 0) {
            type = PictureMimeType.ofAll();
        } else if (selectMediaType == 1) {
            type = PictureMimeType.ofImage();
        } else {
            type = PictureMimeType.ofVideo();
        }


        // Multi-select capped by the space left out of nine, for example four images already
        // chosen allow five more; unlike the camera path, no compression is requested here.
        PictureSelector.create(PublishComplaintsActivity.this)
                .openGallery(type)
                .isCamera(false)
                .enableCrop(false)
                .circleDimmedLayer(false)
                .freeStyleCropEnabled(false)
                .withAspectRatio(1, 1)
                .compress(false)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(9 - mediaList.size())
                .previewImage(true)
                .forResult(REQUEST_RESULT);


    }

    //再次请求读取存储卡权限
    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestSDCardPermissionRationale(PermissionRequest request) {
        new AlertDialog.Builder(mContext)
                .setMessage("使用此功能需要存储权限，下一步将继续请求权限")
                .setPositiveButton("下一步", (dialog, which) -> request.proceed())
                .setNegativeButton("取消", (dialog, which) -> request.cancel())
                .show();
    }

    /**
     * As with the camera permission, a plain denial is ignored.
     */
    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestSDCardPermissionDenied() {
    }

    //用户选择'拒绝并不再询问'
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestSDCardPermissionNeverAskAgain() {
        ToastUtils.show("请在设置中手动打开存储权限!");
    }


    /**
     * Handles selector results; cancelled or failed launches are ignored, and successful ones are
     * passed to dealData.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            List<LocalMedia> mSelectList = new ArrayList<>();
            // REQUEST_RESULT is the request code shared by the camera and gallery launches.
            if (requestCode == REQUEST_RESULT) {
                dealData(PictureSelector.obtainMultipleResult(data));
            }
        }
    }


    /**
     * Switches the layout to image mode, showing the grid, or to video mode, showing the cover
     * with delete and play buttons; the add button is hidden in both.
     */
    private void updateUI() {
        ivPic.setVisibility(View.GONE);
        if (selectMediaType == 1) {
            flVideoLayout.setVisibility(View.GONE);
            llImgLayout.setVisibility(View.VISIBLE);
        } else {
            rlAddLayout.setVisibility(View.GONE);
            llImgLayout.setVisibility(View.GONE);
            ivDel.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.VISIBLE);
            ivCover.setVisibility(View.VISIBLE);
            flVideoLayout.setVisibility(View.VISIBLE);
            ivCover.setImageBitmap(coverMap);
        }
    }

    /**
     * Turns selector results into mediaList entries and sets selectMediaType. Images are shown at
     * once. A video first gets a saved cover and starts compression, and its UI update waits for
     * event 98 in receiveEvent.
     */
    private void dealData(List<LocalMedia> images) {
        if (CollectUtils.isEmpty(images)) {
            return;
        }

        // Only a single result whose MIME type starts with "video", such as "video/mp4", counts as
        // a video; every other result, including several items, is treated as images.
        if (images.size() == 1 && images.get(0).getPictureType().split("/")[0].equals("video")) {

            selectMediaType = 2;//视频
            ReviewLocalMedia media = new ReviewLocalMedia();
            media.setType(2);
            media.setSource(1);
            media.setPath(images.get(0).getPath());
            mediaList.add(media);
        } else {//图片
            selectMediaType = 1;
            for (int i = 0; i < images.size(); i++) {
                LocalMedia localMedia = images.get(i);
                ReviewLocalMedia media = new ReviewLocalMedia();
                media.setType(1);
                media.setSource(1);
                media.setPath(localMedia.getPath());
                mediaList.add(media);
            }
        }


        //根据选择类型进行处理，如果是视频，需要处理视频封面
        if (selectMediaType == 2) {
            //截取视频的第一帧
            coverMap = ImageUtils.createVideoThumbnail(mediaList.get(0).getPath());
            // If the cover cannot be saved, the whole selection is reset and no compression
            // starts, since the upload path needs the cover file.
            try {
                videoCoverFile = FileUtil.saveFile(coverMap,
                        coverOutput, new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png");
            } catch (IOException e) {
                e.printStackTrace();
                videoCoverFile = null;
                mediaList.clear();
                selectMediaType = 0;
                ToastUtils.show("视频封面保存失败，请重新选择!");
                return;
            }
            // Compression runs asynchronously; until it reports back, mediaList still holds the
            // original path.
            doCompressVideo(mediaList.get(0).getPath());
        } else {
            // Appends the new images to the grid and switches to image mode.
            adapter.setImageUrlList(mediaList);
            updateUI();
        }
    }

    /**
     * The progress popup is created once and reused for later compressions, then shown before the
     * compressor starts reporting.
     */
    private void doCompressVideo(String path) {
        if (mPopupProgress == null) {
            mPopupProgress = new PopupProgress(this);
            mPopupProgress.setBackground(R.color.transparent);
        }
        mPopupProgress.showPopupWindow();
        videoCompressUtils.doCompress(path, outputDir);
    }


    /**
     * Event 83 signals that a complaint was published, then this screen is closed.
     */
    @Override
    public void publishComplaintsSuccess(EmptyBean response) {
        EventBusUtil.sendEvent(new MessageEvent<>(83));
        backActivity();
    }

    /**
     * Callback for the multipart upload: builds the publish request with the same fixed fields as
     * the text-only route and attaches the returned file ids. An empty response sends nothing.
     */
    @Override
    public void uploadMultipleFileWithForm(List<MultipleBean> response) {
        if (CollectUtils.isEmpty(response)) {
            return;
        }
        List<PublishComplaintsRequest.DanamicDetailsFileVOArrBean> tplist = new ArrayList<>();
        PublishComplaintsRequest request = new PublishComplaintsRequest();
        request.setAemid(Preferences.getString("mid"));
        request.setPlatformId("20");
        request.setStatus("2");
        request.setTuCaoType(topicType);
        PublishComplaintsRequest.DanamicDetailsTxtVOBean txtVOBean = new PublishComplaintsRequest.DanamicDetailsTxtVOBean();
        txtVOBean.setTxt(problemStr);
        request.setDanamicDetailsTxtVO(txtVOBean);
        // Image mode: one type "1" file entry per uploaded file, in response order.
        if (selectMediaType == 1) {
            for (int i = 0; i < response.size(); i++) {
                PublishComplaintsRequest.DanamicDetailsFileVOArrBean bean = new PublishComplaintsRequest.DanamicDetailsFileVOArrBean();
                bean.setPrimaryCosid(response.get(i).getFileId());
                bean.setPrimaryCosidUrl(response.get(i).getUrl());
                bean.setThumbnailCosid(response.get(i).getThumbnailFileId());
                bean.setThumbnailCosidUrl(response.get(i).getThumUrl());
                bean.setType("1");
                tplist.add(bean);
            }

        } else {
            // Video mode: one type "2" entry, with the primary and thumbnail ids taken from the
            // first response item (the cover, which was uploaded first) and the file id from the
            // second (the video).
            PublishComplaintsRequest.DanamicDetailsFileVOArrBean bean = new PublishComplaintsRequest.DanamicDetailsFileVOArrBean();
            bean.setPrimaryCosid(response.get(0).getFileId());
            bean.setPrimaryCosidUrl(response.get(0).getUrl());
            bean.setThumbnailCosid(response.get(0).getThumbnailFileId());
            bean.setThumbnailCosidUrl(response.get(0).getThumUrl());
            bean.setFileCosid(response.get(1).getFileId());
            bean.setType("2");
            tplist.add(bean);
        }
        request.setDanamicDetailsFileVOArr(tplist);
        presenter.publishComplaints(request);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Places the status bar over the toolbar; keyboardEnable(false) leaves keyboard resizing
        // to the window.
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(false).init();
    }


    /**
     * Releases the presenter, closes any open progress popup and deletes the directory that holds
     * the cover PNG and the compressed video, so those temporary files last no longer than this
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        if (mPopupProgress != null) {
            mPopupProgress.dismiss();
        }
        //删除临时文件目录
        FileUtil.deleteFileSafely(SDCardUtils.getPath());
    }

}
