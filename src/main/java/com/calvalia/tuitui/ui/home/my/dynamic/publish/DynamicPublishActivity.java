/*
 * Lets the user write a post with text and either up to nine images or a single video, then
 * uploads any media and publishes the post through PublishPresenter. Media enter the shared
 * mediaList from three places: the launching intent's extras, a sticky event, or a PictureSelector
 * result passed from onActivityResult to dealData. Each of these also sets selectMediaType (0
 * none, 1 images, 2 video), which then decides the picker dialog entries, the visible views and
 * the upload branch. A chosen video first gets a thumbnail saved as its cover file and is
 * compressed to outputDir, and receiveEvent updates and closes the progress popup. On publish,
 * text alone goes straight to presenter.publish; otherwise images are compressed, or the cover and
 * video are paired, sent as one multipart form, and uploadMultipleFileWithForm turns the returned
 * file ids into the publish request.
 */
package com.calvalia.tuitui.ui.home.my.dynamic.publish;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.entity.Video;
import com.calvalia.tuitui.entity.request.PublishDynamicRequest;
import com.calvalia.tuitui.entity.request.ReviewLocalMedia;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.MultipleBean;
import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.net.BaseResponse;
import com.calvalia.tuitui.ui.home.common.VideoPlayActivity;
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

/**
 * PermissionsDispatcher generates DynamicPublishActivityPermissionsDispatcher from the annotated
 * methods below; the dialog's ...WithPermissionCheck calls and onRequestPermissionsResult both go
 * through that generated class.
 */
@RuntimePermissions
public class DynamicPublishActivity extends BaseActivity implements PublishContract.View {

    /**
     * Request code shared by the camera and gallery launches; onActivityResult reads results only
     * for this code.
     */
    public static final int REQUEST_RESULT = 0X111;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_pics)
    RecyclerView rvPics;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.ll_img_layout)
    LinearLayout llImgLayout;
    @BindView(R.id.rl_add_layout)
    RelativeLayout rlAddLayout;
    @BindView(R.id.fl_video_layout)
    FrameLayout flVideoLayout;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    private PublishPresenter presenter;

    /**
     * Current selection in display order; item 0's type (1 image, 2 video) decides how the whole
     * list is treated, and a video selection holds exactly one item.
     */
    private List<ReviewLocalMedia> mediaList;
    /**
     * Upload list for the video branch: cover file at index 0, video file at index 1.
     */
    private List<File> list;
    /**
     * Set by doCompressVideo; saveInformation refuses to upload a video while this is null, and
     * the delete button clears it.
     */
    private File videoCoverFile;
    //当前多媒体选择类型（0表示多类型，1表示图片，2表示视频）
    private int selectMediaType = 0;
    /**
     * Grid adapter created with a cap of 9, matching the nine-item limit used by the picker
     * callback and the gallery's maxSelectNum.
     */
    private ReviewPublishAdapter adapter;
    /**
     * Trimmed text of the input box; null until the first edit, which setCommitBtnStatus treats
     * the same as empty.
     */
    private String contentStr;
    private LubanCompressUtils lubanUtils;
    private VideoCompressUtils videoCompressUtils;
    /**
     * Created lazily by the first doCompressVideo call; receiveEvent relies on it existing when
     * compression events arrive.
     */
    private PopupProgress mPopupProgress;
    /**
     * Built once per activity instance from the current time, so every compression in this
     * instance writes to the same file, and receiveEvent later points item 0 at this path.
     */
    private final String outputDir = SDCardUtils.getPath() + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".mp4";
    /**
     * Directory that doCompressVideo saves the cover PNG into.
     */
    private final String coverOutput = SDCardUtils.getPath();
    /**
     * Thumbnail of the selected video, kept so updateUI can show it in ivCover.
     */
    private Bitmap coverMap;
    /**
     * Set by the dialog's shoot (false) and video (true) entries just before the camera permission
     * request; requestCameraPermission reads it to pick photo or video capture.
     */
    private boolean captureVideo;

    @Override
    protected void initView() {
        // The image compressor and the presenter that takes this activity as its view;
        // saveInformation and the upload callbacks use both.
        lubanUtils = new LubanCompressUtils(this);
        presenter = new PublishPresenter(this, mContext);
    }

    @Override
    protected void initData() {
        mediaList = new ArrayList<>();
        videoCompressUtils = new VideoCompressUtils(mContext);
        // Three columns; MyDividerItem adds a 5 by 5 gap between cells.
        rvPics.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ReviewPublishAdapter(mContext, 9);
        rvPics.setAdapter(adapter);
        rvPics.addItemDecoration(new MyDividerItem(5, 5));
        adapter.setOnPickerListener(new ReviewPublishAdapter.OnPickerListener() {
            @Override
            public void onPicker(int positon) {
                // Only the trailing add cell opens the dialog: with 3 images the add cell is at
                // position 3, which equals mediaList.size(); once 9 images are held, position 9 is
                // excluded, so no more can be picked.
                if (positon == mediaList.size() && positon != 9) {
                    showPhotoChooseDialog(selectMediaType);
                }
            }
        });
        // Removing the last item resets selectMediaType to 0, so the dialog again offers both
        // images and video.
        adapter.setOnDeleteListener(position -> {
            mediaList.remove(position);
            setCommitBtnStatus();
            if (mediaList.size() == 0) {
                selectMediaType = 0;
            }
            adapter.notifyItemRemoved(position);
        });


        Bundle bundle = new Bundle();
        //获取数据
        Bundle args = getIntent().getExtras();
        if (args != null) {
            String medias = args.getString("mediaList");
            if (!TextUtils.isEmpty(medias)) {
                // Replaces the empty list created above with the media passed in by the caller.
                mediaList = GsonUtil.jsonToList(medias, ReviewLocalMedia.class);
            }
            // This type from the extras is replaced below by the first item's type whenever the
            // list is not empty.
            selectMediaType = args.getInt("type");
            if (CollectUtils.isEmpty(mediaList)) {
                return;
            }

            setCommitBtnStatus();
            // Type 1 marks an image, the same value dealData gives image items.
            if (mediaList.get(0).getType() == 1) {
                selectMediaType = 1;
                updateUI();
                if (adapter != null) {
                    adapter.setImageUrlList(mediaList);
                }
            } else {
                selectMediaType = 2;
                // Video items are compressed first; the video views appear only when receiveEvent
                // gets completion code 98.
                doCompressVideo(mediaList.get(0).getPath());
            }
        }


        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed, so text made only of spaces still leaves the publish button disabled
                // when no media is chosen.
                contentStr = editable.toString().trim();
                setCommitBtnStatus();
            }
        });
    }

    @OnClick({R.id.iv_pic, R.id.tv_publish, R.id.iv_del, R.id.iv_play, R.id.tv_cancel})
    public void click(View v) {
        switch (v.getId()) {
            // Clears a video selection: hides the video frame's children, shows the add icon
            // again, drops the cover file and resets the type to 0.
            case R.id.iv_del:
                rlAddLayout.setVisibility(View.GONE);
                ivCover.setVisibility(View.GONE);
                ivDel.setVisibility(View.GONE);
                ivPlay.setVisibility(View.GONE);
                ivPic.setVisibility(View.VISIBLE);
                mediaList.clear();
                videoCoverFile = null;
                selectMediaType = 0;
                setCommitBtnStatus();
                break;
            case R.id.iv_pic://选择图片或者视频
                showPhotoChooseDialog(selectMediaType);
                break;
            case R.id.iv_play://播放视频
                Video video = new Video();
                video.setImageUrl("");
                // Plays item 0's path, which after a successful compression is outputDir rather
                // than the source file.
                video.setVideoUrl(mediaList.get(0).getPath());
                String json = GsonUtil.GsonString(video);
                Bundle bundle = new Bundle();
                bundle.putString("video", json);
                gotoActivity(mContext, VideoPlayActivity.class, bundle);
                break;
            case R.id.tv_publish:
                saveInformation();
                break;
            case R.id.tv_cancel:
                backActivity();
                break;
        }
    }

    /**
     * Three branches: images are compressed and then uploaded, a video is uploaded as cover plus
     * file, and with no media only the text is published.
     */
    private void saveInformation() {
        if (!CollectUtils.isEmpty(mediaList)) {
            List<String> paths = new ArrayList<>();
            if (selectMediaType == 1) {
                for (int i = 0; i < mediaList.size(); i++) {
                    paths.add(mediaList.get(i).getPath());
                }
                // On success the compressed files go to uploadFiles; on failure only a toast is
                // shown and nothing is uploaded.
                lubanUtils.withLs(paths, new LubanCompressUtils.callback<File>() {
                    @Override
                    public void onSuccess(List<File> files) {
                        uploadFiles(files);
                    }

                    @Override
                    public void onFailure() {
                        ToastUtils.show("压缩图片出错，请稍候重试!");
                    }
                });
            } else {
                // The cover goes first and the video second; uploadMultipleFileWithForm reads the
                // results by that position. The cover file comes from the thumbnail saved when the
                // video was picked; without it nothing is sent.
                if (videoCoverFile == null) {
                    ToastUtils.show("视频封面保存失败，请重新选择!");
                    return;
                }
                list = new ArrayList<>();
                list.add(videoCoverFile);
                // Uses item 0's current path, which is outputDir once compression has finished.
                list.add(new File(mediaList.get(0).getPath()));
                uploadFiles(list);
            }
        } else {
            // Text-only post: the request has no file array and goes straight to the presenter.
            PublishDynamicRequest request = new PublishDynamicRequest();
            PublishDynamicRequest.DanamicDetailsTxtVOBean danamicDetailsTxtVOBean = new PublishDynamicRequest.DanamicDetailsTxtVOBean();
            danamicDetailsTxtVOBean.setTxt(contentStr);
            request.setDanamicDetailsTxtVO(danamicDetailsTxtVOBean);
            // Same platform value as the platformId form field that filesToMultipartBody adds.
            request.setPlatformId("20");
            request.setAemid(Preferences.getString("mid"));
            presenter.publish(request);
        }
    }

    private void uploadFiles(final List<File> files) {
        // The presenter answers through uploadMultipleFileWithForm, which expects its results in
        // the same order as these files.
        presenter.uploadMultipleFileWithForm(filesToMultipartBody(files));
    }

    /**
     * Adds one "file" part per file, in list order and always typed image/png, then the fixed
     * platformId, remark and permission fields. For the video branch this gives two "file" parts,
     * cover then video, followed by the three fields.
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
     * Bottom-sheet picker whose entries depend on selectType: 0 shows everything, 1 hides the
     * video entry so images are not mixed with a video, and 2 hides the shoot entry but keeps
     * video. Any other value leaves the layout's defaults.
     */
    private void showPhotoChooseDialog(int selectType) {
        final Dialog dialog = new Dialog(mContext, R.style.dialog_style);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_photo_select, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.anim_menu_bottom);
        window.setGravity(Gravity.BOTTOM);
        view.findViewById(R.id.shoot).setOnClickListener(v -> {
            // False makes requestCameraPermission open the camera for a photo.
            captureVideo = false;
            //依次请求相机、内存存储权限
            DynamicPublishActivityPermissionsDispatcher.requestCameraPermissionWithPermissionCheck(DynamicPublishActivity.this);
            dialog.dismiss();
        });

        view.findViewById(R.id.album).setOnClickListener(v -> {
            //请求内存存储权限
            DynamicPublishActivityPermissionsDispatcher.requestSDCardPermissionWithPermissionCheck(DynamicPublishActivity.this);
            dialog.dismiss();
        });

        view.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());

        TextView tvVideo = view.findViewById(R.id.video);
        View videoLine = view.findViewById(R.id.video_line);

        TextView tvShoot = view.findViewById(R.id.shoot);
        View shootLine = view.findViewById(R.id.shoot_line);
        switch (selectType) {
            case 0:
                tvVideo.setVisibility(View.VISIBLE);
                videoLine.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvVideo.setVisibility(View.GONE);
                videoLine.setVisibility(View.GONE);
                break;
            case 2:
                tvVideo.setVisibility(View.VISIBLE);
                videoLine.setVisibility(View.VISIBLE);
                tvShoot.setVisibility(View.GONE);
                shootLine.setVisibility(View.GONE);
                break;
        }
        tvVideo.setOnClickListener(v -> {
            captureVideo = true;
            // The video entry uses the same camera-permission path as shoot;
            // requestCameraPermission picks the capture kind from captureVideo.
            DynamicPublishActivityPermissionsDispatcher.requestCameraPermissionWithPermissionCheck(DynamicPublishActivity.this);
            dialog.dismiss();
        });

        WindowManager.LayoutParams params = window.getAttributes();
        //设置X坐标 　　
        params.x = 0;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Applies the full-width, wrap-content size to the dialog window so it spans the bottom of
        // the screen.
        dialog.onWindowAttributesChanged(params);
        //设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * 接收粘性事件
     *
     * @param event
     */
    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        // Code 86 must carry a List<ReviewLocalMedia>; a non-empty list replaces the current
        // selection and is routed by item 0's type, just as in initData.
        switch (event.getCode()) {
            case 86://多媒体选择
                List<ReviewLocalMedia> list = (List<ReviewLocalMedia>) event.getData();
                if (!CollectUtils.isEmpty(list)) {
                    mediaList.clear();
                    mediaList.addAll(list);
                    if (mediaList.get(0).getType() == 1) {//图片
                        selectMediaType = 1;
                        updateUI();
                        adapter.setImageUrlList(mediaList);
                    } else {//视频
                        selectMediaType = 2;
                        doCompressVideo(mediaList.get(0).getPath());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 接收事件
     *
     * @param event
     */
    @Override
    protected void receiveEvent(MessageEvent event) {
        // Code 100 carries compression progress as a fraction, scaled to a percentage (0.42f shows
        // as 42). Code 98 marks completion. Both use mPopupProgress, which doCompressVideo creates
        // before compression starts.
        switch (event.getCode()) {
            case 100:
                float percent = (float) event.getData();
                mPopupProgress.setProgressTips("视频压缩中...");
                mPopupProgress.setProgress((int) (percent * 100));
                break;
            case 98://压缩完成
                mPopupProgress.setProgress(0);
                mPopupProgress.dismiss();
                // Only an explicit Boolean.FALSE counts as failure and clears the selection; any
                // other data is taken as success.
                if (Boolean.FALSE.equals(event.getData())) {
                    mediaList.clear();
                    break;
                }
                // From here on the compressed file at outputDir stands in for the source video,
                // for playback and for upload.
                mediaList.get(0).setPath(outputDir);
                updateUI();
                break;
            default:
                break;
        }
    }

    /**
     * 获得相机和存储权限后打开相机拍照或录像
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestCameraPermission() {
        //RequestCode = REQUEST_RESULT
        if (!captureVideo) {
            // The shoot entry opens the camera with ofImage; the video entry opens it with
            // ofVideo.
            PictureSelector.create(DynamicPublishActivity.this)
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
            // Photo and video captures both return to onActivityResult under REQUEST_RESULT, where
            // dealData tells them apart by the MIME type prefix.
            PictureSelector.create(DynamicPublishActivity.this)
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
     * 将授权结果交给PermissionsDispatcher处理
     *
     * @param requestCode  请求码
     * @param permissions  权限数组
     * @param grantResults 授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher calls the matching @NeedsPermission method when every permission is
        // granted, and the denied or never-ask-again handler otherwise.
        DynamicPublishActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * 请求权限前显示提示信息
     *
     * @param request PermissionRequest用于回调继续请求和取消请求
     */
    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestCameraPermissionRationale(final PermissionRequest request) {
        // proceed() re-issues the system permission request; cancel() ends it and leads to the
        // denied handler.
        new AlertDialog.Builder(mContext).setMessage("使用此功能需要拍照权限和存储权限，下一步将继续请求权限")
                .setPositiveButton("下一步", (dialog, which) -> request.proceed())
                .setNegativeButton("取消", (dialog, which) -> request.cancel())
                .show();
    }

    /**
     * 用户拒绝权限时调用
     */
    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestCameraPermissionDenied() {
    }

    /**
     * 当用户选择"Never Ask Again"时,PermissionDispatcher
     * 调用这个方法
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestCameraPermissionNeverAskAgain() {
        // Shown after a permanent refusal, since the system dialog can no longer be raised and the
        // user must grant the permissions in settings.
        ToastUtils.show("请在设置中手动打开拍照权限和存储权限!");
    }

    /**
     * 获得存储权限后打开相册
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void requestSDCardPermission() {
        // Gallery filter follows the current selection: 0 allows images and videos, 1 only images,
        // and any other value only videos.
        int mMediaType;
        if (selectMediaType == 0) {
            mMediaType = PictureMimeType.ofAll();
        } else if (selectMediaType == 1) {
            mMediaType = PictureMimeType.ofImage();
        } else {
            mMediaType = PictureMimeType.ofVideo();
        }
        // maxSelectNum counts what is already chosen: with 4 images held, at most 5 more can be
        // picked, keeping the total at 9.
        PictureSelector.create(DynamicPublishActivity.this)
                .openGallery(mMediaType)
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

    /**
     * Storage-only counterpart of the camera rationale dialog, used by the gallery path.
     */
    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void requestSDCardPermissionRationale(final PermissionRequest request) {
        new AlertDialog.Builder(mContext).setMessage("使用此功能需要存储权限，下一步将继续请求权限")
                .setPositiveButton("下一步", (dialog, which) -> request.proceed())
                .setNegativeButton("取消", (dialog, which) -> request.cancel())
                .show();
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void requestSDCardPermissionDenied() { }

    /**
     * Gallery counterpart of the camera never-ask-again toast.
     */
    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void requestSDCardPermissionNeverAskAgain() {
        ToastUtils.show("请在设置中手动打开存储权限!");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; a different request code leaves the list empty,
        // which dealData also ignores.
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> result = new ArrayList<>();
            switch (requestCode) {
                case REQUEST_RESULT:
                    result = PictureSelector.obtainMultipleResult(data);
                    break;
            }
            dealData(result);
        }
    }

    /**
     * Appends the picked media to mediaList instead of replacing it, so gallery picks add to the
     * images already chosen.
     */
    private void dealData(List<LocalMedia> result) {
        if (CollectUtils.isEmpty(result)) {
            return;
        }
        // A result counts as video only when it is a single item whose MIME type starts with
        // "video" (for example "video/mp4" gives "video"); everything else is treated as images.
        if (result.size() == 1 && result.get(0).getPictureType().split("/")[0].equals("video")) {
            selectMediaType = 2;
            ReviewLocalMedia media = new ReviewLocalMedia();
            media.setType(2);
            media.setSource(1);
            media.setPath(result.get(0).getPath());
            mediaList.add(media);
        } else {
            //图片 单选或者多选
            selectMediaType = 1;
            for (int i = 0; i < result.size(); i++) {
                LocalMedia item = result.get(i);
                ReviewLocalMedia mediaItem = new ReviewLocalMedia();
                mediaItem.setType(1);
                mediaItem.setSource(1);
                mediaItem.setPath(item.getPath());
                mediaList.add(mediaItem);
            }
        }
        setCommitBtnStatus();
        // A video is compressed before it is shown; images refresh the grid and the views right
        // away.
        if (selectMediaType == 2) {
            doCompressVideo(mediaList.get(0).getPath());
        } else {
            adapter.setImageUrlList(mediaList);
            updateUI();
        }
    }

    /**
     * 设置提交按钮的状态
     */
    private void setCommitBtnStatus() {
        // Publishing is enabled as soon as there is either text or at least one media item; both
        // must be empty to disable it.
        if (TextUtils.isEmpty(contentStr) && mediaList.size() == 0) {
            tvPublish.setBackgroundResource(R.drawable.default_btn_bg_gray);
            tvPublish.setEnabled(false);
        } else {
            tvPublish.setBackgroundResource(R.drawable.default_btn_bg);
            tvPublish.setEnabled(true);
        }
    }

    /**
     * 压缩视频
     */
    private void doCompressVideo(String path) {
        // The thumbnail is taken from the source path before compression, saved as a timestamped
        // PNG under coverOutput, and kept as videoCoverFile. If saving throws, videoCoverFile
        // keeps its previous value.
        coverMap = ImageUtils.createVideoThumbnail(path);
        try {
            videoCoverFile = FileUtil.saveFile(coverMap, coverOutput, (new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (mPopupProgress == null) {
            mPopupProgress = new PopupProgress(this);
            mPopupProgress.setBackground(R.color.transparent);
        }
        // The popup is shown before compression starts, so receiveEvent finds it open when
        // progress and completion codes arrive.
        mPopupProgress.showPopupWindow();
        videoCompressUtils.doCompress(path, outputDir);
    }

    /**
     * 设置选择的图片或者视频控件
     */
    private void updateUI() {
        // Hides the add icon. Images show the grid and hide the video frame; otherwise the video
        // frame, its cover, play and delete icons are shown with coverMap as the cover.
        ivPic.setVisibility(View.GONE);
        if (selectMediaType == 1) {//图片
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

    @Override
    protected int initLayoutId() {
        return R.layout.activity_dynamic_publish;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void uploadMultipleFileWithForm(List<MultipleBean> list) {
        if (CollectUtils.isEmpty(list)) {
            return;
        }
        List<PublishDynamicRequest.DanamicDetailsFileVOArrBean> danamicDetailsFileVOArrBean = new ArrayList<>();
        if (selectMediaType == 1) {//选择的是图片
            for (int i = 0; i < list.size(); i++) {
                PublishDynamicRequest.DanamicDetailsFileVOArrBean file = new PublishDynamicRequest.DanamicDetailsFileVOArrBean();
                file.setPrimaryCosid(list.get(i).getFileId());
                file.setPrimaryCosidUrl(list.get(i).getUrl());
                file.setThumbnailCosid(list.get(i).getThumbnailFileId());
                file.setThumbnailCosidUrl(list.get(i).getThumUrl());
                file.setType("1");
                danamicDetailsFileVOArrBean.add(file);
            }
        } else {//选择的是视频
            PublishDynamicRequest.DanamicDetailsFileVOArrBean voArrBean = new PublishDynamicRequest.DanamicDetailsFileVOArrBean();
            //封面图片
            voArrBean.setPrimaryCosid(list.get(0).getFileId());
            voArrBean.setPrimaryCosidUrl(list.get(0).getUrl());
            voArrBean.setThumbnailCosid(list.get(0).getThumbnailFileId());
            voArrBean.setThumbnailCosidUrl(list.get(0).getThumUrl());
            //视频
            voArrBean.setFileCosid(list.get(1).getFileId());
            voArrBean.setType("2");
            danamicDetailsFileVOArrBean.add(voArrBean);
        }
        PublishDynamicRequest request = new PublishDynamicRequest();
        PublishDynamicRequest.DanamicDetailsTxtVOBean danamicDetailsTxtVOBean = new PublishDynamicRequest.DanamicDetailsTxtVOBean();
        danamicDetailsTxtVOBean.setTxt(contentStr);
        // The request carries the current text together with the uploaded file entries, and the
        // platform and member id match the text-only branch.
        request.setDanamicDetailsFileVOArr(danamicDetailsFileVOArrBean);
        request.setDanamicDetailsTxtVO(danamicDetailsTxtVOBean);
        request.setPlatformId("20");
        request.setAemid(Preferences.getString("mid"));
        presenter.publish(request);
    }

    @Override
    public void uploadMultipleFileCallback(List<MultipleBean> list) {

    }

    @Override
    public void uploadMultipleFileFailure(BaseResponse response) {

    }

    @Override
    public void publishCallback(EmptyBean response) {
        // Sends event code 89 before closing this screen.
        EventBusUtil.sendEvent(new MessageEvent<>(89));
        backActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter and closes any open progress popup before the working directory
        // is deleted.
        presenter.onDestroy();
        if (mPopupProgress != null) {
            mPopupProgress.dismiss();
        }
        // SDCardUtils.getPath() is the directory that holds outputDir and the cover PNGs; this
        // path is passed to FileUtil.deleteFileSafely as the activity ends.
        FileUtil.deleteFileSafely(SDCardUtils.getPath());
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar below the status bar; keyboardEnable(false) leaves soft-keyboard
        // resizing to the window's own settings.
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(false).init();
    }

}
