/*
 * Lets the user compose and publish a course review: text plus either a grid of up to nine
 * pictures or a single video. Sticky event 66 fills mediaList with items already on the server
 * (source 2), and the picker adds local items (source 1); a picked video is compressed to
 * outputDir before it is shown. On submit, preSave copies server items straight into fileList and
 * sends local ones through compression or cover generation, then as one multipart upload through
 * the presenter. The presenter's upload callback appends the returned ids to fileList and calls
 * save, which publishes. The click handlers, picker results, events and presenter callbacks all
 * share mediaList, fileList, type and operateType.
 */
package com.calvalia.tuitui.ui.home.work.review.main.review;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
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

import com.apkfuns.logutils.LogUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.entity.Video;
import com.calvalia.tuitui.entity.request.PublishCourseReviewRequest;
import com.calvalia.tuitui.entity.request.ReviewLocalMedia;
import com.calvalia.tuitui.entity.response.CourseReviewEntity;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.MultipleBean;
import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.ui.home.common.VideoPlayActivity;
import com.calvalia.tuitui.ui.home.work.review.photo.adapter.MySection;
import com.calvalia.tuitui.utils.CollectUtils;
import com.calvalia.tuitui.utils.GlideUtils;
import com.calvalia.tuitui.utils.GsonUtil;
import com.calvalia.tuitui.utils.ImageUtils;
import com.calvalia.tuitui.utils.LubanCompressUtils;
import com.calvalia.tuitui.utils.PopupProgress;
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

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * PermissionsDispatcher generates ReviewPublishActivityPermissionsDispatcher from the annotated
 * methods below, so those methods must stay non-private.
 */
@RuntimePermissions
public class ReviewPublishActivity extends BaseActivity implements ReviewPublishContract.View {

    /**
     * Request code passed to every PictureSelector launch; onActivityResult handles only results
     * carrying it.
     */
    public static final int REQUEST_RESULT=0x111;

    @BindView(R.id.title)
    TextView tvTitle;

    @BindView(R.id.rv_pics)
    RecyclerView rvPics;

    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.tv_content_count)
    TextView tvContentCount;

    @BindView(R.id.rl_add_layout)
    RelativeLayout rlAddLayout;

    @BindView(R.id.ll_img_layout)
    LinearLayout llImgLayout;

    @BindView(R.id.fl_video_layout)
    FrameLayout flVideoLayout;

    @BindView(R.id.iv_play)
    ImageView ivPlay;

    @BindView(R.id.iv_cover)
    ImageView ivCover;

    @BindView(R.id.iv_del)
    ImageView ivDel;

    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @BindView(R.id.tv_reselect)
    TextView tvReselect;

    private ReviewPublishAdapter adapter;

    /**
     * Items on screen, mixing server-backed entries (source 2) and freshly picked local files
     * (source 1); in video mode index 0 is the video.
     */
    private List<ReviewLocalMedia> mediaList;

    /**
     * Trimmed text refreshed on every edit and used only for the counter; save reads the EditText
     * directly.
     */
    private String contentStr;

    /**
     * Read later by the permission-gated methods to choose the picker, so it must be set before
     * showPhotoChooseDialog opens.
     */
    private int type; // 1 图片 2 视频

    private LubanCompressUtils lubanUtils;

    private VideoCompressUtils videoCompressUtils;

    private ReviewPublishPresenter presenter;

    /**
     * Computed once per activity instance, so every compression in this screen writes to the same
     * file, and preSave uploads this path as the video.
     */
    private final String outputDir = SDCardUtils.getPath() + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".mp4";

    /**
     * Directory where preSave writes the generated video cover PNG.
     */
    private final String coverOutput = SDCardUtils.getPath();

    // 1 图片，其他为视频
    private int operateType = 1;

    /**
     * Created on the first video compression and reused afterwards.
     */
    private PopupProgress mPopupProgress;

    private CourseReviewEntity entity;

    /**
     * Files for the video upload, rebuilt on each preSave as [cover, video].
     */
    private List<File> list;

    /**
     * One request object reused across submits; save overwrites its text, files, platform and
     * redirect id each time.
     */
    private PublishCourseReviewRequest request;

    /**
     * Child id from the sticky entity, sent as the redirect id when publishing.
     */
    private String childId;

    private Bitmap coverMap;

    private File videoCoverFile;

    /**
     * File descriptors sent with the request; cleared at the start of each preSave, then filled
     * from server items and upload results.
     */
    private List<PublishCourseReviewRequest.DanamicDetailsFileVOArrBean> fileList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Treats the toolbar as the title bar so content sits below the status bar;
        // keyboardEnable(false) leaves keyboard resizing to the window.
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_review_publish;
    }

    @Override
    protected void initView() {
        videoCompressUtils = new VideoCompressUtils(mContext);
        lubanUtils = new LubanCompressUtils(this);
        mediaList = new ArrayList<>();
        fileList = new ArrayList<>();
        request = new PublishCourseReviewRequest();
        // Three-column grid; the adapter gets 9 as its item limit, the same 9 used by the picker
        // guard and maxSelectNum.
        rvPics.setLayoutManager(new GridLayoutManager(this,3));
        adapter = new ReviewPublishAdapter(mContext,9);
        rvPics.setAdapter(adapter);
        rvPics.addItemDecoration(new MyDividerItem(5,5));

        // Only the trailing add cell opens the dialog: with 4 pictures the add cell is position 4,
        // and taps on positions 0-3 do nothing here. Position 9 is excluded so a full grid cannot
        // open the picker.
        adapter.setOnPickerListener(new ReviewPublishAdapter.OnPickerListener() {
            @Override
            public void onPicker(int position) {
                if (position==mediaList.size()&&position!=9){
                    type = 1;
                    showPhotoChooseDialog(type);
                }
            }
        });

        // Removes the item from mediaList first, then tells the adapter which position went away.
        adapter.setOnDeleteListener((position)->{
            mediaList.remove(position);
            adapter.notifyItemRemoved(position);
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the trimmed length, e.g. "  ab " gives 2/200; the 200 is only display text
                // here.
                contentStr = editable.toString().trim();
                int contentLength = contentStr.length();
                tvContentCount.setText(contentLength+"/200");
            }
        });
    }

    /**
     * Handles the toolbar, video slot and submit buttons in one switch.
     */
    @OnClick({R.id.back_layout, R.id.iv_del,R.id.tv_reselect,R.id.rl_add_layout, R.id.iv_play,R.id.tv_commit})
    public void click(View view) {
        switch (view.getId()) {
            // Both back and reselect post event 68 before leaving the screen.
            case R.id.back_layout:
                EventBusUtil.sendEvent(new MessageEvent(68));
                backActivity();
                break;
            case R.id.tv_reselect://重新选择
                EventBusUtil.sendEvent(new MessageEvent(68));
                backActivity();
                break;
            // Submit starts the compress/upload/publish chain; nothing is sent directly from here.
            case R.id.tv_commit://提交
                preSave();
                break;
            // The add layout is the video slot, so type 2 makes the dialog show the video row and
            // hide the shoot row.
            case R.id.rl_add_layout://选择视频
                type = 2;
                showPhotoChooseDialog(type);
                break;
            // Restores the empty video slot and clears mediaList, so a later submit in video mode
            // returns early in preSave.
            case R.id.iv_del://删除
                rlAddLayout.setVisibility(View.VISIBLE);
                ivCover.setVisibility(View.GONE);
                ivPlay.setVisibility(View.GONE);
                ivDel.setVisibility(View.GONE);
                mediaList.clear();
                break;
            // Previews the first item's path, which is a local file or a server URL, wrapped as
            // JSON in a Video with an empty image URL.
            case R.id.iv_play://预览
                Video video = new Video();
                video.setImageUrl("");
                video.setVideoUrl(mediaList.get(0).getPath());
                String jsonStr = GsonUtil.GsonString(video);
                Bundle bundle = new Bundle();
                bundle.putString("video", jsonStr);
                gotoActivity(mContext, VideoPlayActivity.class, bundle);
                break;
        }
    }

    /**
     * Final publish step, reached from preSave when nothing needs uploading or from
     * uploadMultipleFileWithForm after an upload. With no media it returns, so text alone is never
     * published.
     */
    private void save() {
        if (CollectUtils.isEmpty(mediaList)){
            return;
        }
        PublishCourseReviewRequest.DanamicDetailsTxtVOBean txt = new PublishCourseReviewRequest.DanamicDetailsTxtVOBean();
        txt.setTxt(etContent.getText().toString().trim());
        request.setDanamicDetailsTxtVO(txt);
        request.setDanamicDetailsFileVOArr(fileList);
        request.setPlatformId("20");
        request.setRedirectId(childId);
        presenter.publishCourseReview(request);
    }

    /**
     * Splits mediaList into local and server items. Picture mode example: 2 server pictures and 3
     * local ones put 2 entries in fileList now; the 3 local ones are compressed and uploaded, and
     * the upload callback appends 3 more, so 5 are published. Video mode: a local video gets a
     * cover thumbnail and is uploaded with the compressed file, while a server video is copied and
     * published directly.
     */
    private void preSave() {
        // Resetting both lists lets a second submit start over instead of adding duplicate entries
        // to fileList.
        list = new ArrayList<>();
        fileList.clear();
        if (operateType==1) {
            List<String> pictureList = new ArrayList<>();
            for (int i = 0; i < mediaList.size(); i++) {
                // Source 1 marks a file picked on this device; anything else already has server
                // ids and is copied as is.
                if (mediaList.get(i).getSource()==1) {
                    pictureList.add(mediaList.get(i).getPath());
                }else {
                    PublishCourseReviewRequest.DanamicDetailsFileVOArrBean file = new PublishCourseReviewRequest.DanamicDetailsFileVOArrBean();
                    file.setPrimaryCosid(mediaList.get(i).getPrimaryCosid());
                    file.setThumbnailCosidUrl(mediaList.get(i).getThumbnailCosidUrl());
                    file.setThumbnailCosid(mediaList.get(i).getThumbnailCosid());
                    file.setPrimaryCosidUrl(mediaList.get(i).getPrimaryCosidUrl());
                    file.setType("1");
                    fileList.add(file);
                }
            }
            // Without local pictures there is nothing to upload, so save runs at once with the
            // server items alone.
            if (pictureList.size()>0) {
                lubanUtils.withLs(pictureList, new LubanCompressUtils.callback<File>() {
                    @Override
                    public void onSuccess(List<File> fileList) {
                        uploadFiles(fileList);
                    }

                    @Override
                    public void onFailure() {
                        // Compression failure shows a toast and stops, so nothing is uploaded or
                        // published.
                        ToastUtils.show("\u538b\u7f29\u56fe\u7247\u51fa\u9519\uff0c\u8bf7\u7a0d\u5019\u91cd\u8bd5!");
                    }
                });
            }else {
                save();
            }
        } else {
            // 视频已被删除时没有可提交的内容
            if (CollectUtils.isEmpty(mediaList)) {
                return;
            }
            // The cover comes from the original picked path, while the uploaded video is the
            // compressed file at outputDir.
            if (mediaList.get(0).getSource()==1) {
                coverMap = ImageUtils.createVideoThumbnail(mediaList.get(0).getPath());
                try {
                    videoCoverFile = FileUtil.saveFile(coverMap, coverOutput, new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png");
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                // The cover must come first and the video second, because
                // uploadMultipleFileWithForm reads result 0 as the cover and result 1 as the
                // video.
                list.add(videoCoverFile);
                list.add(new File(outputDir));
                uploadFiles(list);
            }else {
                // A video already on the server keeps its cover ids and gets its video id from
                // fileCosid, typed "2".
                PublishCourseReviewRequest.DanamicDetailsFileVOArrBean file = new PublishCourseReviewRequest.DanamicDetailsFileVOArrBean();
                file.setFileCosid(mediaList.get(0).getFileCosid());
                file.setPrimaryCosid(mediaList.get(0).getPrimaryCosid());
                file.setThumbnailCosidUrl(mediaList.get(0).getThumbnailCosidUrl());
                file.setPrimaryCosidUrl(mediaList.get(0).getPrimaryCosidUrl());
                file.setThumbnailCosid(mediaList.get(0).getThumbnailCosid());
                file.setType("2");
                fileList.add(file);
                save();
            }
        }
    }

    /**
     * The presenter performs the network call and reports back through uploadMultipleFileWithForm.
     */
    private void uploadFiles(List<File> list) {
        presenter.uploadMultipleFileWithForm(filesToMultipartBody(list));
    }

    /**
     * 多文件转成body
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

    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        switch (event.getCode()) {
            case 66:
                entity = (CourseReviewEntity) event.getData();
                if (entity==null){
                    return;
                }
                childId = entity.getChildId();
                operateType = entity.getType();
                List<MySection> sectionList = entity.getSectionList();
                if(CollectUtils.isEmpty(sectionList)){
                    return;
                }
                LogUtils.d(entity);
                // Clearing first makes a repeated sticky delivery replace the list instead of
                // adding to it.
                mediaList.clear();
                if(operateType==1) {//图片
                    llImgLayout.setVisibility(View.VISIBLE);
                    flVideoLayout.setVisibility(View.GONE);
                    for (int i = 0; i < sectionList.size(); i++) {
                        // Header rows only group the sections; each content row becomes one
                        // source-2 item.
                        if (!sectionList.get(i).isHeader){
                            ReviewLocalMedia media = new ReviewLocalMedia();
                            media.setType(1);
                            media.setSource(2);
                            // For pictures the display path is the original file URL.
                            media.setPath(sectionList.get(i).t.getFileCosidUrl());
                            media.setPrimaryCosid(sectionList.get(i).t.getFileCosid());//原图id
                            media.setThumbnailCosid(sectionList.get(i).t.getFileThumbnailCosid());//缩略图id
                            media.setPrimaryCosidUrl(sectionList.get(i).t.getFileCosidUrl());//原图链接
                            media.setThumbnailCosidUrl(sectionList.get(i).t.getFileThumbnailCosidUrl());//缩略图链接
                            mediaList.add(media);
                        }
                    }
                    adapter.setImageUrlList(mediaList);
                }else {
                    // For videos the path is the video URL, the primary/thumbnail ids describe the
                    // cover, and fileCosid holds the video id.
                    for (int i = 0; i < sectionList.size(); i++) {
                        if (!sectionList.get(i).isHeader){
                            ReviewLocalMedia media = new ReviewLocalMedia();
                            media.setType(2);
                            media.setSource(2);
                            media.setPath(sectionList.get(i).t.getVideoCosidUrl());
                            media.setPrimaryCosid(sectionList.get(i).t.getFileCosid());//封面原图id
                            media.setPrimaryCosidUrl(sectionList.get(i).t.getFileCosidUrl());//封面原图路径
                            media.setThumbnailCosid(sectionList.get(i).t.getFileThumbnailCosid());//封面缩略图id
                            media.setThumbnailCosidUrl(sectionList.get(i).t.getFileThumbnailCosidUrl());//封面缩略图路径
                            media.setFileCosid(sectionList.get(i).t.getVideoCosid());//视频id
                            mediaList.add(media);
                        }
                    }
                    // setVideoResource also hides the picture grid, so this branch does not toggle
                    // the layouts itself.
                    setVideoResource();
                }
                break;
            case 67:
                String title = event.getData().toString();
                // The received text is shown with a fixed suffix appended.
                tvTitle.setText(title+"\u8bfe\u8bc4");
                break;
        }
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        switch (event.getCode()) {
            case 100:
                // The payload is a fraction; 0.37 shows as 37 on the bar.
                float progress = (Float) event.getData();
                mPopupProgress.setProgressTips("\u89c6\u9891\u538b\u7f29\u4e2d...");
                mPopupProgress.setProgress((int) (progress * 100));
                break;
            case 98:
                // Resetting to 0 keeps the next compression from starting at the previous value.
                mPopupProgress.setProgress(0);
                mPopupProgress.dismiss();
                // An explicit FALSE drops the picked media, leaving the video slot empty; any
                // other payload shows the video.
                if (Boolean.FALSE.equals(event.getData())) {
                    mediaList.clear();
                    break;
                }
                setVideoResource();
                break;
        }
    }

    /**
     * Switches to the video layout with delete and play controls. The switch happens even when
     * mediaList is empty; only the cover load is skipped.
     */
    private void setVideoResource() {
        rlAddLayout.setVisibility(View.GONE);
        llImgLayout.setVisibility(View.GONE);
        ivDel.setVisibility(View.VISIBLE);
        ivPlay.setVisibility(View.VISIBLE);
        ivCover.setVisibility(View.VISIBLE);
        flVideoLayout.setVisibility(View.VISIBLE);
        if (CollectUtils.isEmpty(mediaList)){
            return;
        }
        String videoPath = mediaList.get(0).getPath();
        // Glide loads a frame from the first item's path, whether a local file or a URL.
        GlideUtils.loadImage(mContext,videoPath,ivCover);
    }

    @Override
    protected void initData() {
        // save, uploadFiles and onDestroy use this presenter, so it must exist before any submit.
        presenter = new ReviewPublishPresenter(this,mContext);
    }

    /**
     * Bottom sheet with shoot, album, video and cancel rows. type 1 hides the video row and type 2
     * hides the shoot row; each action dismisses the sheet after starting its permission request.
     */
    private void showPhotoChooseDialog(int type) {
        final Dialog lDialog = new Dialog(mContext, R.style.dialog_style);
        View lView = LayoutInflater.from(mContext).inflate(R.layout.dialog_photo_select, null);
        lDialog.setContentView(lView, new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        Window lWindow = lDialog.getWindow();
        lWindow.setWindowAnimations(R.style.anim_menu_bottom);
        lWindow.setGravity(Gravity.BOTTOM);

        lView.findViewById(R.id.shoot).setOnClickListener((v) -> {
            ReviewPublishActivityPermissionsDispatcher.requestCameraPermissionWithPermissionCheck(this);
            lDialog.dismiss();
        });

        lView.findViewById(R.id.album).setOnClickListener((v) -> {
            ReviewPublishActivityPermissionsDispatcher.requestSDCardPermissionWithPermissionCheck(this);
            lDialog.dismiss();
        });

        lView.findViewById(R.id.cancel).setOnClickListener((v) -> lDialog.dismiss());//取消

        TextView tvVideo = (TextView) lView.findViewById(R.id.video);
        View videoLine = (View) lView.findViewById(R.id.video_line);

        TextView tvShoot = (TextView) lView.findViewById(R.id.shoot);
        View shootLine = (View) lView.findViewById(R.id.shoot_line);

        // For type 1 only shoot and album show; for type 2 only video and album show.
        tvVideo.setVisibility(type == 1 ? View.GONE : View.VISIBLE);//视频
        videoLine.setVisibility(type == 1 ? View.GONE : View.VISIBLE);//视频线

        tvShoot.setVisibility(type == 2 ? View.GONE : View.VISIBLE);//拍摄
        shootLine.setVisibility(type == 2 ? View.GONE : View.VISIBLE);//拍摄线

        // The video row uses the camera permission path, which records video because type is 2
        // here.
        tvVideo.setOnClickListener((v) -> {
            ReviewPublishActivityPermissionsDispatcher.requestCameraPermissionWithPermissionCheck(this);
            lDialog.dismiss();
        });

        // Stretches the sheet to full width at the bottom edge.
        WindowManager.LayoutParams lp = lWindow.getAttributes();
        lp.x = 0;// 新位置X坐标
        lp.width = MATCH_PARENT; // 宽度
        lp.height = WRAP_CONTENT; // 高度
        lDialog.onWindowAttributesChanged(lp);
        lDialog.setCanceledOnTouchOutside(true);// 点击Dialog外部消失
        lDialog.show();
    }

    /**
     * Opens the gallery for pictures or videos according to type. Pictures allow multiple picks up
     * to the remaining room: with 4 in the grid, 9 - 4 = 5 more.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestSDCardPermission() {
        int mimeType = type==1?PictureMimeType.ofImage():PictureMimeType.ofVideo();
        PictureSelector.create(this)
                .openGallery(mimeType)
                .isCamera(false)
                .enableCrop(false)
                .circleDimmedLayer(false)
                .freeStyleCropEnabled(false)
                .withAspectRatio(1, 1)
                .compress(false)//是否压缩
                .selectionMode(type==1?PictureConfig.MULTIPLE:PictureConfig.SINGLE)
                .maxSelectNum(9 - mediaList.size())
                .previewImage(true)
                .forResult(REQUEST_RESULT);
    }

    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestSDCardPermissionRationale(PermissionRequest request) {
        final PermissionRequest permissionRequest = request;
        new AlertDialog.Builder(mContext)
                .setMessage("\u4f7f\u7528\u6b64\u529f\u80fd\u9700\u8981\u5b58\u50a8\u6743\u9650\uff0c\u4e0b\u4e00\u6b65\u5c06\u7ee7\u7eed\u8bf7\u6c42\u6743\u9650")
                .setPositiveButton("\u4e0b\u4e00\u6b65", (dialog, button) -> permissionRequest.proceed())
                .setNegativeButton("\u53d6\u6d88", (dialog, button) -> permissionRequest.cancel())
                .show();
    }

    /**
     * A one-time denial does nothing; the user can tap again.
     */
    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestSDCardPermissionDenied() {
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void requestSDCardPermissionNeverAskAgain() {
        ToastUtils.show("\u8bf7\u5728\u8bbe\u7f6e\u4e2d\u624b\u52a8\u6253\u5f00\u76f8\u5e94\u6743\u9650!");
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestCameraPermission() {
        if (type==1){
            // In picture mode the camera takes pictures only: operateType stays 1, so a video
            // could be neither compressed nor uploaded as one.
            PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                    .isCamera(true)
                    .enableCrop(false)
                    .circleDimmedLayer(false)
                    .freeStyleCropEnabled(false)
                    .withAspectRatio(1, 1)
                    .compress(false)//是否压缩
                    .selectionMode(PictureConfig.SINGLE)
                    .maxSelectNum(1)
                    .previewImage(true)
                    .forResult(REQUEST_RESULT);
        }else {
            // Video capture for type 2; the result is compressed in dealData.
            PictureSelector.create(this).openCamera(PictureMimeType.ofVideo())
                    .isCamera(true)
                    .enableCrop(false)
                    .circleDimmedLayer(false)
                    .freeStyleCropEnabled(false)
                    .withAspectRatio(1, 1)
                    .compress(false)//是否压缩
                    .selectionMode(PictureConfig.SINGLE)
                    .maxSelectNum(1)
                    .previewImage(true)
                    .forResult(REQUEST_RESULT);
        }
    }

    //选择权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ReviewPublishActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestCameraPermissionRationale(PermissionRequest request) {
        final PermissionRequest permissionRequest = request;
        new AlertDialog.Builder(mContext)
                .setMessage("\u4f7f\u7528\u6b64\u529f\u80fd\u9700\u8981\u62cd\u7167\u6743\u9650\u548c\u5b58\u50a8\u6743\u9650\uff0c\u4e0b\u4e00\u6b65\u5c06\u7ee7\u7eed\u8bf7\u6c42\u6743\u9650")
                .setPositiveButton("\u4e0b\u4e00\u6b65", (dialog, button) -> permissionRequest.proceed())
                .setNegativeButton("\u53d6\u6d88", (dialog, button) -> permissionRequest.cancel())
                .show();
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestCameraPermissionDenied() {

    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestCameraPermissionNeverAskAgain() {
        ToastUtils.show("\u8bf7\u5728\u8bbe\u7f6e\u4e2d\u624b\u52a8\u6253\u5f00\u62cd\u7167\u6743\u9650\u548c\u5b58\u50a8\u6743\u9650!");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = new ArrayList<>();
            switch (requestCode) {
                case REQUEST_RESULT:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    dealData(selectList);
                    break;
            }
        }
    }

    /**
     * Appends picked items as source 1, taking the type from the MIME prefix: "video/mp4" gives 2
     * and "image/jpeg" gives 1. If any item is a video, the path at index 0 is compressed;
     * otherwise the grid is refreshed.
     */
    private void dealData(List<LocalMedia> selectList) {
        if(CollectUtils.isEmpty(selectList)){
            return;
        }
        for (int i = 0; i < selectList.size(); i++) {
            LocalMedia media = selectList.get(i);
            String pictureType = media.getPictureType();
            ReviewLocalMedia media1 = new ReviewLocalMedia();
            // The prefix is the part before the first slash of the MIME string.
            if (pictureType.split("/")[0].equals("video")) {
                media1.setType(2);
            }else {
                media1.setType(1);
            }
            media1.setSource(1);
            media1.setPath(media.getPath());
            mediaList.add(media1);
        }
        boolean isVideo = false;
        for (int i = 0; i < mediaList.size(); i++) {
            if (mediaList.get(i).getType()==2){
                isVideo = true;
                break;
            }
        }
        if (isVideo){
            doCompressVideo(mediaList.get(0).getPath());
        }else {
            adapter.setImageUrlList(mediaList);
        }
        LogUtils.d(mediaList);
    }

    /**
     * Shows the progress popup, then starts compression to outputDir; receiveEvent updates and
     * closes this popup on codes 100 and 98.
     */
    private void doCompressVideo(String videoPath) {
        if (mPopupProgress == null) {
            mPopupProgress = new PopupProgress(this);
            mPopupProgress.setBackground(R.color.transparent);
        }
        mPopupProgress.showPopupWindow();
        videoCompressUtils.doCompress(videoPath, outputDir);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        if (mPopupProgress!=null) {
            mPopupProgress.dismiss();
        }
        FileUtil.deleteFileSafely(SDCardUtils.getPath());
    }

    @Override
    public void uploadMultipleFileWithForm(List<MultipleBean> multipleBeans) {
        if (CollectUtils.isEmpty(multipleBeans)){
            return;
        }
        if (operateType==1) {
            for (int i = 0; i < multipleBeans.size(); i++) {
                PublishCourseReviewRequest.DanamicDetailsFileVOArrBean file = new PublishCourseReviewRequest.DanamicDetailsFileVOArrBean();
                file.setPrimaryCosid(multipleBeans.get(i).getFileId());
                file.setPrimaryCosidUrl(multipleBeans.get(i).getUrl());
                file.setThumbnailCosid(multipleBeans.get(i).getThumbnailFileId());
                file.setThumbnailCosidUrl(multipleBeans.get(i).getThumUrl());
                file.setType("1");
                fileList.add(file);
            }
        }else {
            PublishCourseReviewRequest.DanamicDetailsTxtVOBean txt = new PublishCourseReviewRequest.DanamicDetailsTxtVOBean();
            txt.setTxt(etContent.getText().toString().trim());
            request.setDanamicDetailsTxtVO(txt);
            PublishCourseReviewRequest.DanamicDetailsFileVOArrBean file = new PublishCourseReviewRequest.DanamicDetailsFileVOArrBean();
            file.setPrimaryCosid(multipleBeans.get(0).getFileId());
            file.setPrimaryCosidUrl(multipleBeans.get(0).getUrl());
            file.setThumbnailCosid(multipleBeans.get(0).getThumbnailFileId());
            file.setThumbnailCosidUrl(multipleBeans.get(0).getThumUrl());
            file.setFileCosid(multipleBeans.get(1).getFileId());
            file.setType("2");
            fileList.add(file);
        }

        // save publishes the server items already in fileList together with the entries appended
        // here.
        save();
    }

    @Override
    public void publishCourseReview(EmptyBean entity) {
        EventBusUtil.sendEvent(new MessageEvent(81));
        EventBusUtil.sendEvent(new MessageEvent(68));
        backActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                EventBusUtil.sendEvent(new MessageEvent(68));
                backActivity();
                return false;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
