/*
 * Builds and submits a photo or video post addressed to a set of students. initData reads the
 * launch extras. Coming from a photo detail, it loads the stored post through the presenter.
 * Otherwise it shows the picked file and starts face recognition for a picture, or compression for
 * a video; compression reports back through receiveEvent. Recognized or loaded students fill
 * mList, the one list the horizontal adapter shows, and row taps, the select screen, the
 * all-students toggle and event results all edit it in place. Save and send first check for
 * uncreated students and upload a video when needed; then saveInformation builds the request from
 * mList, and saveOrSendSuccess posts events and closes the screen.
 */
package com.calvalia.tuitui.ui.home.work.review.send;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.entity.ImageViewInfo;
import com.calvalia.tuitui.entity.Video;
import com.calvalia.tuitui.entity.request.FaceIdentificationRequest;
import com.calvalia.tuitui.entity.request.PhotoInformationRequest;
import com.calvalia.tuitui.entity.request.SaveOrSendRequest;
import com.calvalia.tuitui.entity.request.SaveStuNameRequest;
import com.calvalia.tuitui.entity.request.StudentListRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.FaceIdentificationBean;
import com.calvalia.tuitui.entity.response.MultipleBean;
import com.calvalia.tuitui.entity.response.PhotoInformationBean;
import com.calvalia.tuitui.entity.response.SaveStudentNameBean;
import com.calvalia.tuitui.entity.response.StudentListBean;
import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.ui.home.common.VideoPlayActivity;
import com.calvalia.tuitui.ui.home.my.cardreport.CardReportActivity;
import com.calvalia.tuitui.ui.home.work.review.bind.BindParentActivity;
import com.calvalia.tuitui.ui.home.work.review.move.MoveStudentActivity;
import com.calvalia.tuitui.ui.home.work.review.select.SelectStudentActivity;
import com.calvalia.tuitui.utils.BitmapUtil;
import com.calvalia.tuitui.utils.CollectUtils;
import com.calvalia.tuitui.utils.GlideUtils;
import com.calvalia.tuitui.utils.GsonUtil;
import com.calvalia.tuitui.utils.ImageUtils;
import com.calvalia.tuitui.utils.PopupProgress;
import com.calvalia.tuitui.utils.Preferences;
import com.calvalia.tuitui.utils.SDCardUtils;
import com.calvalia.tuitui.utils.VideoCompressUtils;
import com.calvalia.tuitui.utils.photo.FileUtil;
import com.calvalia.tuitui.widget.PopupDialog;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.netease.nim.uikit.common.util.media.ImageUtil;
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 图片发布
 */
public class PhotoPublishActivity extends BaseActivity implements PhotoPublishContract.View {

    /**
     * Shows the picture or the video thumbnail; tapping it opens a full-screen preview of imgUrl.
     */
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    /**
     * Visible only for videos; tapping it opens VideoPlayActivity with videoUrl.
     */
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    /**
     * Rendered with the icon font from BaseActivity in initView.
     */
    @BindView(R.id.icon_add)
    TextView iconAdd;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * Horizontal strip of student rows backed by mList.
     */
    @BindView(R.id.rv_student)
    RecyclerView rvStudent;
    /**
     * Tapping it opens the student selection screen; it is hidden while the all-students list is
     * shown.
     */
    @BindView(R.id.ll_add_layout)
    LinearLayout llAddLayout;
    /**
     * Shows the number of receiving students as "(n)", rewritten by setCheckedUI and the loaders.
     */
    @BindView(R.id.tv_receive_count)
    TextView tvReceiveCount;
    /**
     * Toggles between loading all students and restoring the recognized ones; isClickAll tracks
     * which tap comes next.
     */
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_send)
    TextView tvSend;
    /**
     * Layout used when students exist; swapped with rlNoStudentLayout by setBottomButton,
     * faceIdentificationSuccess and getStudentListSuccess.
     */
    @BindView(R.id.ll_has_student_layout)
    LinearLayout llHasStudentLayout;
    @BindView(R.id.rl_no_student_layout)
    RelativeLayout rlNoStudentLayout;
    /**
     * Save button of the no-student layout; its click path is the same as tvSave.
     */
    @BindView(R.id.tv_save_no_student)
    TextView tvSaveNoStudent;
    /**
     * Shows the trimmed description length, normally as "n/200".
     */
    @BindView(R.id.tv_content_count)
    TextView tvContentCount;
    @BindView(R.id.et_introduction)
    EditText etIntroduction;


    /**
     * Created in initData; every network call goes through it, and its results come back through
     * the View callbacks below.
     */
    private PhotoPublishPresenter presenter;
    /**
     * 学生列表
     */
    private List<StudentListBean.ChildBuBidListSpbApiArrBean> mList;
    /**
     * Snapshot of mList taken by mergeList just before the full roster is merged in.
     * restoreFaceList copies it back, and event 70 mirrors replacements into it. It stays null
     * until the first merge.
     */
    private List<StudentListBean.ChildBuBidListSpbApiArrBean> stuListAll;

    private List<FaceIdentificationBean.SpbSendGetSubApiArrBean> stuList;

    /**
     * Built over mList itself, so the code always mutates mList in place and then notifies, rather
     * than assigning a new list.
     */
    private StudentAdapter adapter;

    /**
     * Recomputed by each checkValue call and quoted in the warning dialog text.
     */
    private int unCreateCount;

    /**
     * 发送、保存标识
     */
    private String sendIs;

    private List<String> idList;
    /**
     * pictureType is a type string whose part before "/" decides video versus picture; path is the
     * local file from the extras.
     */
    private String pictureType, path;
    private File file;
    private FaceIdentificationBean.FileListBean mFile;
    private PopupProgress mPopupProgress;
    /**
     * Created in initData; doCompress reports progress as event 100 and completion as event 98.
     */
    private VideoCompressUtils videoCompressUtils;

    /**
     * Fixed when the activity is constructed: a yyyyMMdd_HHmmss.mp4 name under
     * SDCardUtils.getPath(). The compressor writes here, videoUrl takes this path once compression
     * succeeds, and uploadVideo sends this file.
     */
    private String outputDir = SDCardUtils.getPath() + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".mp4";//压缩视频输出路径也作为上传的视频路径
    /**
     * Stays null until compression succeeds (event 98) or photo details supply the stored URL.
     * uploadVideo does nothing while it is null, and the play button passes it on.
     */
    private String videoUrl;

    /**
     * Index of the row last tapped in the list; later async results (name saved, events 69 and 70)
     * are applied to whatever row sits at this index.
     */
    private int pos = 0;
    /**
     * True means the next tap on tvAll loads all students; false means it restores the recognized
     * list.
     */
    private boolean isClickAll = true;

    /**
     * Face cover URL of the tapped row, passed on to the bind screen.
     */
    private String headUrl;
    /**
     * Holds the name typed in the add-student dialog until saveStudentNickNameSuccess writes it
     * into row pos.
     */
    private String noteName;//学员名字

    /**
     * Ids sent by saveInformation. For a picked picture they come from face recognition, for an
     * uploaded video from the upload result, and in detail mode from the stored post. fileId is
     * sent as the video id.
     */
    private String fileCosid;
    private String fileId;
    private String fileThumbnailCosid;

    /**
     * 图片还是视频：1：图片；2：视频
     */
    private String fileType = "1";

    /**
     * PNG thumbnail saved in initData. It is the first file uploaded, so upload results read index
     * 0 as the cover.
     */
    private File videoCoverFile;
    /**
     * Same directory as outputDir; onDestroy deletes it.
     */
    private String coverOutput = SDCardUtils.getPath();

    /**
     * What the cover preview opens: the local path of a picked picture, or the server URL in
     * detail mode.
     */
    private String imgUrl;
    /**
     * Set only by the description watcher, so it stays null until the field changes; setText in
     * getPhotoInformationSuccess also fires the watcher.
     */
    private String introduceStr;


    /**
     * Set from the extras; "photo_detail" switches to detail mode. All checks use
     * "photo_detail".equals(from), so a missing extra (null) simply means normal mode.
     */
    private String from = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        iconAdd.setTypeface(iconFont);
        // These lists are created here, so later code can call size and clear on mList without
        // null checks.
        idList = new ArrayList<>();
        stuList = new ArrayList<>();
        mList = new ArrayList<>();

        // Only afterTextChanged does work; it trims, so typing "  hi " shows "2/200". The 200 is
        // only shown here, not enforced.
        etIntroduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                introduceStr = s.toString().trim();
                int length = introduceStr.length();
                tvContentCount.setText(length + "/" + "200");
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Lays the student rows out horizontally.
        rvStudent.setLayoutManager(manager);

        adapter = new StudentAdapter(mContext, mList);
        rvStudent.setAdapter(adapter);
        adapter.setIsCanSelect(true);
        // Only taps on a row's tv_state view are handled; other views in the row fall through the
        // switch.
        adapter.setOnItemClickListener(new StudentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_state:
                        String bindKfIs = mList.get(position).getBindKfIs();
                        String noteName = mList.get(position).getNoteName();
                        // Bound rows ignore taps. Named rows go straight to parent binding.
                        // Unnamed rows get the move, create or ignore sheet. Either way pos records
                        // the row so later results can find it.
                        if ("1".equals(bindKfIs)) {
                            return;
                        }
                        if (TextUtils.isEmpty(noteName)) {
                            pos = position;
                            headUrl = mList.get(position).getFaceCoverCosidUrl();
                            showStudentOperateDialog(position);
                        } else {
                            pos = position;
                            headUrl = mList.get(position).getFaceCoverCosidUrl();
                            String name = mList.get(position).getNoteName();
                            String spbid = mList.get(position).getChildId();

                            // Named but unbound students go straight to parent binding, with their
                            // childId as the spbid argument.
                            goBindParent(headUrl, name, spbid, "bind");
                        }
                        break;
                }
            }
        });

    }

    /**
     * Packs the face cover, name, id and source under fixed keys for BindParentActivity. Both
     * callers pass a childId as spbid.
     */
    private void goBindParent(String headUrl, String name, String spbid, String source) {
        Bundle bundle = new Bundle();
        bundle.putString("headUrl", headUrl);
        bundle.putString("name", name);
        bundle.putString("spbid", spbid);
        bundle.putString("source", source);
        gotoActivity(mContext, BindParentActivity.class, bundle);
    }


    /**
     * One handler for every bound clickable view. The save, no-student save and send paths differ
     * only in sendIs, the send-only checkCanSend gate and the dialog wording.
     */
    @OnClick({R.id.tv_save, R.id.tv_send, R.id.tv_save_no_student, R.id.iv_play, R.id.tv_all, R.id.tv_share, R.id.ll_add_layout, R.id.iv_cover})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Kept in a field, not only passed along, because the video path ends in
                // uploadMultipleFileWithFormSuccess, which reads sendIs back after the upload.
                sendIs = "0";
                boolean isFinish = checkValue();
                if (isFinish) {
                    // Videos are uploaded first; saveInformation then runs from the upload
                    // callback with the returned ids.
                    if (fileType.equals("2")) {
                        uploadVideo();
                        return;
                    }
                    saveInformation(sendIs);
                } else {
                    // The dialog's confirm button calls saveInformation directly; saveInformation
                    // leaves the uncreated rows out of the request.
                    String content = "还有" + unCreateCount + "位同学未创建，现在保存未创建数据将丢失，确定保存吗？";
                    String confirmContent = "仍保存";
                    showWarmDialog(sendIs, content, confirmContent);
                }
                break;
            case R.id.tv_save_no_student:
                // Same flow as tv_save, for the save button of the no-student layout.
                sendIs = "0";
                boolean isFinish1 = checkValue();
                if (isFinish1) {
                    if (fileType.equals("2")) {
                        uploadVideo();
                        return;
                    }
                    saveInformation(sendIs);
                } else {
                    String content = "还有" + unCreateCount + "位同学未创建，现在保存未创建数据将丢失，确定保存吗？";
                    String confirmContent = "仍保存";
                    showWarmDialog(sendIs, content, confirmContent);
                }

                break;
            case R.id.tv_send:
                sendIs = "1";
                // In detail mode, sending needs at least one checked student who has not yet
                // received this file; otherwise it shows a prompt and stops.
                if (checkCanSend()) {
                    boolean isFinish2 = checkValue();
                    if (isFinish2) {
                        if (fileType.equals("2")) {
                            uploadVideo();
                            return;
                        }
                        saveInformation(sendIs);
                    } else {
                        String content = "还有" + unCreateCount + "位同学未创建，现在发送未创建数据将丢失，确定保存吗？";
                        String confirmContent = "仍发送";
                        showWarmDialog(sendIs, content, confirmContent);
                    }
                }

                break;
            case R.id.tv_share:
                // Opens CardReportActivity with type "1".
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                gotoActivity(mContext, CardReportActivity.class, bundle);
                break;
            case R.id.ll_add_layout:
                // Posts mList with code 41 as a sticky event before starting the select screen;
                // changed selections come back to receiveEvent as code 49.
                EventBusUtil.sendStickyEvent(new MessageEvent<List<StudentListBean.ChildBuBidListSpbApiArrBean>>(41, mList));
                gotoActivity(mContext, SelectStudentActivity.class, null);

                break;
            case R.id.tv_all:
                // The first tap loads the full roster; getStudentListSuccess merges it and
                // snapshots the current list. The next tap puts that snapshot back. Adding
                // students is hidden in between.
                if (isClickAll) {
                    isClickAll = false;
                    tvAll.setText("取消全部");
                    llAddLayout.setVisibility(View.GONE);
                    //全部学生
                    getAllStudent();
                } else {
                    isClickAll = true;
                    tvAll.setText("全部学生");
                    llAddLayout.setVisibility(View.VISIBLE);
                    //恢复成人脸识别后返回的那些人数据
                    restoreFaceList();
                }
                break;

            case R.id.iv_play:
                // The player gets an empty image URL and videoUrl, serialized to JSON under the
                // "video" key.
                Video video = new Video();
                video.setImageUrl("");
                video.setVideoUrl(videoUrl);
                String GsonUrl = GsonUtil.GsonString(video);
                Bundle bundle1 = new Bundle();
                bundle1.putString("video", GsonUrl);
                Intent intent = new Intent(this, VideoPlayActivity.class);
                intent.putExtras(bundle1);
                startActivity(intent);
                break;
            case R.id.iv_cover:
                // 预览图片
                List<ImageViewInfo> infos = new ArrayList<>();
                // 待浏览的图片数据
                ImageViewInfo info = new ImageViewInfo(imgUrl);
                infos.add(info);

                // 设置浏览图片的起始位置
                computeBoundsBackward(ivCover, infos);

                PreviewBuilder.from(this)
                        .setImgs(infos)
                        .setCurrentIndex(0)//当前position
                        .setType(PreviewBuilder.IndicatorType.Dot)//指示器样式
                        .start();
                break;

        }
    }

    /**
     * Stores the cover's visible on-screen rectangle as the bounds of the first info, which the
     * preview uses as its starting position.
     */
    private void computeBoundsBackward(ImageView imageView, List<ImageViewInfo> infoList) {
        Rect staringRect = new Rect();

        // 获取view的边界坐标，设置到ImageViewInfo中的bounds属性
        imageView.getGlobalVisibleRect(staringRect);
        infoList.get(0).setBounds(staringRect);

        String url = infoList.get(0).getUrl();
        infoList.get(0).setUrl(url);
    }

    /**
     * Centered, full-width confirm dialog that only its buttons can close. Confirm runs
     * saveInformation with confirmIs ("0" save, "1" send), skipping the video upload step.
     */
    private void showWarmDialog(final String confirmIs, String content, String confirmContent) {
        final Dialog dialog = new Dialog(this, R.style.dialog_default_style);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_save_confirm, null);
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        TextView tvContent = (TextView) dialogView.findViewById(R.id.tv_content);
        TextView tvConfirm = (TextView) dialogView.findViewById(R.id.tv_ok);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        tvContent.setText(content);
        tvConfirm.setText(confirmContent);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveInformation(confirmIs);
                dialog.dismiss();
            }
        });

        // Stretches the dialog window to the screen width while its height follows the content.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新p位置x坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度

        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(false);

        // 显示dialog
        dialog.show();
    }

    /**
     * 是否允许发送
     * 从图片详情进来时，至少要选择一个未发送过的同学，其他情况直接可以发送
     *
     * @return Boolean
     */
    private boolean checkCanSend() {
        // Example: three checked rows that all have nowFileSendStatus "1" give count 0, so the
        // prompt shows and sending stops. Any checked row with another status lets it through.
        if ("photo_detail".equals(from)) {
            int count = 0;
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getChecked()) {
                    if (!"1".equals(mList.get(i).getNowFileSendStatus())) {
                        count++;
                    }
                }
            }
            if (count > 0) {
                return true;
            }
            PopupDialog.create(mContext, "", "请选择其他接收学生后再发送。", "选择学生", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }, "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }, false, false, false).show();
            return false;
        }
        return true;
    }

    /**
     * 检查是否全部都建号
     *
     * @return Boolean
     */
    private boolean checkValue() {

        // Reset on every call so the dialog text never carries an old count.
        unCreateCount = 0;

        // An empty or null list counts as complete and returns true.
        if (!CollectUtils.isEmpty(mList)) {
            for (int i = 0; i < mList.size(); i++) {
                String bindKfIs = mList.get(i).getBindKfIs();
                String noteName = mList.get(i).getNoteName();
                // A row counts as uncreated only when bindKfIs is exactly "0" and the name is
                // empty; rows with bindKfIs "0" and empty, "1" and empty, and "0" and a name give
                // a count of 1.
                if ("0".equals(bindKfIs) && TextUtils.isEmpty(noteName)) {
                    //说明未绑定且名字为空，则是未绑定
                    unCreateCount += 1;
                }
            }
            if (unCreateCount > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 发送或保存
     */
    private void saveInformation(String confirmIs) {


        // Builds the single save or send request from the current ids, description and checked
        // rows; the presenter's answer arrives in saveOrSendSuccess.
        SaveOrSendRequest save = new SaveOrSendRequest();
        save.setSendIs(confirmIs);

        SaveOrSendRequest.FileListBean fileListBean = new SaveOrSendRequest.FileListBean();
        // Channel is always "1" here.
        fileListBean.setChannel("1");
        fileListBean.setDescribe(introduceStr);
        fileListBean.setFielType(fileType);//文件分类，1图片，2视频
        fileListBean.setFileCosid(fileCosid);
        fileListBean.setVideoCosid(fileId);

        List<SaveOrSendRequest.FileListBean.FileSendArrBean> fileSendArrBeans = new ArrayList<>();
        // A row is sent only if it is checked, not uncreated by the checkValue rule, and not
        // already sent (nowFileSendStatus "1"). With none left, an empty array is still sent.
        if (!CollectUtils.isEmpty(mList)) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getChecked()) {
                    String bindKfIs = mList.get(i).getBindKfIs();
                    String noteName = mList.get(i).getNoteName();
                    if (!("0".equals(bindKfIs) && TextUtils.isEmpty(noteName))) {

                        //已选中且没有发送过的，才会加入list中
                        String nowFileSendStatus = mList.get(i).getNowFileSendStatus();
                        if ("1".equals(nowFileSendStatus)) {
                            continue;
                        }

                        SaveOrSendRequest.FileListBean.FileSendArrBean fileSendArrBean = new SaveOrSendRequest.FileListBean.FileSendArrBean();
                        fileSendArrBean.setFaceId(mList.get(i).getFaceId());
                        // Rows without a send type default to "2".
                        if (TextUtils.isEmpty(mList.get(i).getSendType())) {
                            fileSendArrBean.setSendType("2");
                        } else {
                            fileSendArrBean.setSendType(mList.get(i).getSendType());
                        }

                        fileSendArrBeans.add(fileSendArrBean);
                    }
                }
            }
        }
        fileListBean.setFileSendArr(fileSendArrBeans);//赋值给 对象
        fileListBean.setFileThumbnailCosid(fileThumbnailCosid);
        save.setFileList(fileListBean);
        presenter.saveOrSend(save);
    }

    /**
     * Puts back the list saved by mergeList. If no merge ever ran (stuListAll null), the strip
     * ends up empty. The snapshot shares row objects with the merged list, so rows keep the
     * checked state mergeList gave them.
     */
    private void restoreFaceList() {
        mList.clear();
        if (!CollectUtils.isEmpty(stuListAll)) {
            mList.addAll(stuListAll);
            adapter.notifyDataSetChanged();
        }
        adapter.notifyDataSetChanged();
        setCheckedUI();
        //恢复的话只需要把stuListAll放入mList即可
    }

    /**
     * 获取全部学生
     */
    private void getAllStudent() {
        // An empty request; the answer arrives in getStudentListSuccess.
        StudentListRequest request = new StudentListRequest();
        presenter.getStudentList(request);
    }

    @Override
    protected void initData() {
        // The compressor and presenter are created before the extras are read, because both
        // branches below use them right away.
        videoCompressUtils = new VideoCompressUtils(mContext);

        presenter = new PhotoPublishPresenter(this, mContext);

        //来源判断
        Bundle bundle = new Bundle();
        // Without extras the screen stays with its defaults: picture type, no file and no
        // students.
        bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        from = bundle.getString("from");
        if ("photo_detail".equals(from)) {
            //图片详情
            String fileId = bundle.getString("flistid");
            PhotoInformationRequest request = new PhotoInformationRequest();
            request.setFlistid(fileId);
            presenter.getPhotoInformation(request);
        } else {
            pictureType = bundle.getString("pictureType");
            path = bundle.getString("path");
            //发布图片
            if (TextUtils.isEmpty(pictureType)) {
                // No type means nothing is shown and the bottom buttons are left as the layout
                // defines them.
                return;
            }
            Bitmap video;
            // A type such as "video/mp4" splits to "video"; any other type, or one without "/", is
            // treated as a picture.
            if (pictureType.split("/")[0].equals("video")) {//视频
                fileType = "2";
                // The thumbnail is shown and saved as a timestamped PNG. If saving fails,
                // videoCoverFile stays null and uploadVideo later returns without uploading.
                video = ImageUtils.createVideoThumbnail(path);
                try {
                    videoCoverFile = FileUtil.saveFile(video, coverOutput, new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ivCover.setImageBitmap(video);
                // Starts compression of the picked video and shows the play button.
                setUI(fileType, path);
            } else {//图片
                fileType = "1";
                imgUrl = path;
                // Pictures are shown from the local path. If the file decodes, it is sent as a
                // base64 data URI for face recognition, whose result fills the student list.
                GlideUtils.loadImage(mContext, path, ivCover);
                if (!TextUtils.isEmpty(path)) {
                    file = new File(path);
                    Bitmap bitmap = BitmapUtil.getBitmapFromUri(Uri.fromFile(file), mContext);
                    if (bitmap != null) {
                        String base64 = "data:image/png;base64," + ImageUtil.bitmapToBase64NONseal(bitmap);
                        LogUtils.d("图片base64码" + base64);
                        faceRecognition("1", base64);

                    }
                }
                setUI(fileType, "");
            }
            // Chooses the bottom layout from the file type and the stored student count.
            setBottomButton(fileType);
        }
    }

    /**
     * Setting up a video also starts its compression, so callers pass the real path only for
     * videos.
     */
    private void setUI(String fileType, String path) {
        if (fileType.equals("2")) {
            // For videos, compression starts as soon as the cover is shown.
            doCompressVideo(path);
            ivPlay.setVisibility(View.VISIBLE);
        } else {
            ivPlay.setVisibility(View.GONE);
        }
    }

    /**
     * 设置底部按钮
     *
     * @param fileType 文件类型
     */
    private void setBottomButton(String fileType) {
        // For videos, a missing or empty "ungraduate_student_count" preference selects the
        // no-student layout. Pictures always start with the student layout, and the face result
        // may switch it.
        String ungraduateStudentCount = Preferences.getString("ungraduate_student_count");
        if ("2".equals(fileType)) {
            //视频
            //判断当前是否有同学
            if (TextUtils.isEmpty(ungraduateStudentCount)) {
                rlNoStudentLayout.setVisibility(View.VISIBLE);
                llHasStudentLayout.setVisibility(View.GONE);
                tvSaveNoStudent.setVisibility(View.VISIBLE);
                tvSave.setVisibility(View.GONE);
                tvSend.setVisibility(View.GONE);
            } else {
                rlNoStudentLayout.setVisibility(View.GONE);
                llHasStudentLayout.setVisibility(View.VISIBLE);

                tvSaveNoStudent.setVisibility(View.GONE);
                tvSave.setVisibility(View.VISIBLE);
                tvSend.setVisibility(View.VISIBLE);
            }

        } else {
            //照片，正常显示
            rlNoStudentLayout.setVisibility(View.GONE);
            llHasStudentLayout.setVisibility(View.VISIBLE);
            tvSaveNoStudent.setVisibility(View.GONE);
            tvSave.setVisibility(View.VISIBLE);
            tvSend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the base64 image with platform id "20"; the result arrives in
     * faceIdentificationSuccess.
     */
    private void faceRecognition(String fileType, String dataIsJpg) {

        FaceIdentificationRequest request = new FaceIdentificationRequest();
        request.setFielType(fileType);
        request.setImgBase64(dataIsJpg);
        request.setPlatformId("20");
        presenter.faceIdentification(request);
    }

    //视频压缩
    private void doCompressVideo(String path) {
        // The progress popup is created once and reused; events 100 and 98 update and close it.
        if (mPopupProgress == null) {
            mPopupProgress = new PopupProgress(this);
            mPopupProgress.setBackground(R.color.transparent);
        }
        mPopupProgress.showPopupWindow();
        // Runs asynchronously into outputDir; completion arrives as event 98.
        videoCompressUtils.doCompress(path, outputDir);
    }

    /**
     * 视频上传
     */
    private void uploadVideo() {
        // From the photo detail the video is already stored: fileCosid holds its videoCosid, which
        // the server matches, so it is sent again by its ids without an upload.
        if ("photo_detail".equals(from)) {
            saveInformation(sendIs);
            return;
        }
        // No cover, or compression did not finish: nothing complete to upload.
        if (videoCoverFile == null || videoUrl == null) {
            return;
        }
        // The order matters: the cover goes first and the video second, because the upload
        // callback reads index 0 as the cover and index 1 as the video.
        File file = new File(outputDir);
        List<File> files = new ArrayList<>();
        files.add(videoCoverFile);
        files.add(file);
        presenter.uploadMultipleFileWithForm(filesToMultipartBody(files));
    }

    /**
     * Puts every file under the repeated form field "file", each labeled image/png, followed by
     * fixed platformId, remark and permission fields.
     */
    public static MultipartBody filesToMultipartBody(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (File file : files) {
            // 这里为了简单起见，没有判断file的类型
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
    public void publishPhotoSuccess(EmptyBean result) {
        // Closes the screen once a publish succeeds.
        backActivity();
    }

    @Override
    public void uploadMultipleFileWithFormSuccess(List<MultipleBean> data) {
        // An empty or null upload result leaves the ids unchanged and sends nothing.
        if (CollectUtils.isEmpty(data)) {
            return;
        }
        // Index 0 is the cover (its id and thumbnail id) and index 1 the compressed video,
        // matching the order built in uploadVideo.
        fileCosid = data.get(0).getFileId();
        fileId = data.get(1).getFileId();
        fileThumbnailCosid = data.get(0).getThumbnailFileId();
        saveInformation(sendIs); //上传完成后再调用发送接口
    }

    @Override
    public void faceIdentificationSuccess(FaceIdentificationBean result) {
        // A null result keeps the placeholder layout and leaves the ids unset.
        if (result == null) {
            return;
        }
        // The server returns the stored picture and thumbnail ids that saveInformation sends
        // later.
        fileCosid = result.getFileList().getFileCosid();//照片路径（经过压缩）
        fileThumbnailCosid = result.getFileList().getFileThumbnailCosid();//缩略图
        String studentIsExists = result.getStudentIsExists();
        List<FaceIdentificationBean.SpbSendGetSubApiArrBean> spbSendGetSubApiArr = result.getSpbSendGetSubApiArr();
        if (spbSendGetSubApiArr == null) {
            spbSendGetSubApiArr = new ArrayList<>();
        }

        // The no-student layout appears only when no faces matched and studentIsExists is "0". An
        // empty list with any other flag shows the student layout with "(0)".
        if (CollectUtils.isEmpty(spbSendGetSubApiArr) && "0".equals(studentIsExists)) {
            //没有学生数据，只显示无学生时的保存按钮
            llHasStudentLayout.setVisibility(View.GONE);
            rlNoStudentLayout.setVisibility(View.VISIBLE);
            tvSaveNoStudent.setVisibility(View.VISIBLE);
            tvSave.setVisibility(View.GONE);
            tvSend.setVisibility(View.GONE);
        } else {
            llHasStudentLayout.setVisibility(View.VISIBLE);
            rlNoStudentLayout.setVisibility(View.GONE);
            tvSaveNoStudent.setVisibility(View.GONE);
            tvSave.setVisibility(View.VISIBLE);
            tvSend.setVisibility(View.VISIBLE);
            tvReceiveCount.setText("(" + spbSendGetSubApiArr.size() + ")");
            // Replaces mList with one checked row per recognized face. nowFileSendStatus is not
            // copied, so every row counts as unsent.
            mList.clear();
            for (int i = 0; i < spbSendGetSubApiArr.size(); i++) {
                StudentListBean.ChildBuBidListSpbApiArrBean childBuBidListSpbApiArrBean = new StudentListBean.ChildBuBidListSpbApiArrBean();
                childBuBidListSpbApiArrBean.setChecked(true);
                childBuBidListSpbApiArrBean.setChildId(spbSendGetSubApiArr.get(i).getChildId());
                childBuBidListSpbApiArrBean.setBindKfIs(spbSendGetSubApiArr.get(i).getBindKfIs());
                childBuBidListSpbApiArrBean.setFaceCoverCosidUrl(spbSendGetSubApiArr.get(i).getFaceCoverCosidUrl());
                childBuBidListSpbApiArrBean.setFaceCoverThumbnailCosidUrl(spbSendGetSubApiArr.get(i).getFaceCoverThumbnailCosidUrl());
                childBuBidListSpbApiArrBean.setNoteName(spbSendGetSubApiArr.get(i).getNoteName());
                childBuBidListSpbApiArrBean.setFaceId(spbSendGetSubApiArr.get(i).getFaceId());
                childBuBidListSpbApiArrBean.setChannel(spbSendGetSubApiArr.get(i).getChannel());
                childBuBidListSpbApiArrBean.setCoverBlur(spbSendGetSubApiArr.get(i).getCoverBlur());
                childBuBidListSpbApiArrBean.setSendType(spbSendGetSubApiArr.get(i).getSendType());
                childBuBidListSpbApiArrBean.setFaceCoverCosid(spbSendGetSubApiArr.get(i).getFaceCoverCosid());
                childBuBidListSpbApiArrBean.setFaceCoverThumbnailCosid(spbSendGetSubApiArr.get(i).getFaceCoverThumbnailCosid());

                mList.add(childBuBidListSpbApiArrBean);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void saveStudentNickNameSuccess(SaveStudentNameBean RequestBody) {
        // Gives the tapped row the typed name and its new ids, then opens parent binding with the
        // new childId.
        mList.get(pos).setNoteName(noteName);
        mList.get(pos).setSpbid(RequestBody.getSpbId());
        mList.get(pos).setChildId(RequestBody.getChildId());
        adapter.notifyItemChanged(pos);
        goBindParent(headUrl, noteName, RequestBody.getChildId(), "bind");
    }

    @Override
    public void getStudentListSuccess(StudentListBean data) {
        if (data == null) {
            return;
        }
        List<StudentListBean.ChildBuBidListSpbApiArrBean> childBuBidListSpbApiArr = data.getChildBuBidListSpbApiArr();
        // A non-empty roster is merged into the current rows; an empty one only makes the
        // no-student layout visible.
        if (!CollectUtils.isEmpty(childBuBidListSpbApiArr)) {
            //显示多出现的数据
            mergeList(childBuBidListSpbApiArr);
            llHasStudentLayout.setVisibility(View.VISIBLE);
        } else {
            rlNoStudentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void saveOrSendSuccess(EmptyBean data) {
        // flag stays true when every row is checked, and also when mList is empty; event 73 then
        // carries "1", otherwise "4".
        boolean flag = true;
        for (int i = 0; i < mList.size(); i++) {
            boolean checked = mList.get(i).getChecked();
            if (!checked) {
                flag = false;
                break;
            }
        }
        if (flag) {
            //全选
            EventBusUtil.sendEvent(new MessageEvent<String>(73, "1"));
        } else {
            //非全选
            EventBusUtil.sendEvent(new MessageEvent<String>(73, "4"));
        }

        // Clears the picture selector's cache, posts event 85 and closes the screen.
        PictureFileUtils.deleteCacheDirFile(this);
        EventBusUtil.sendEvent(new MessageEvent<String>(85));
        backActivity();
    }

    @Override
    public void getPhotoInformationSuccess(PhotoInformationBean data) {
        if (data == null) {
            return;
        }
        // The stored type decides the bottom layout, just like a picked file does.
        fileType = data.getFileType();
        setBottomButton(fileType);
        fileThumbnailCosid = data.getFileThumbnailCosid();
        if ("1".equals(fileType)) {
            //图片
            fileCosid = data.getFileCosid();
            GlideUtils.loadImage(mContext, data.getFileCosidUrl(), ivCover);
            imgUrl = data.getFileCosidUrl();
            setUI(fileType, "");
        } else {
            //视频
            fileCosid = data.getVideoCosid();
            imgUrl = data.getFileCosidUrl();
            GlideUtils.loadImage(mContext, data.getFileCosidUrl(), ivCover);
            videoUrl = data.getVideoCosidUrl();
            ivPlay.setVisibility(View.VISIBLE);
        }
        String describe = data.getDescribe();
        // An existing description locks the field. setText fires the watcher, which fills
        // introduceStr and replaces the plain count with "n/200".
        if (!TextUtils.isEmpty(describe)) {
            tvContentCount.setText(describe.length() + "");
            //不可编辑啦
            etIntroduction.setEnabled(false);
            etIntroduction.setText(data.getDescribe());
        }

        List<PhotoInformationBean.SpbInfoListBean> spbInfoList = data.getSpbInfoList();
        if (CollectUtils.isEmpty(spbInfoList)) {
            return;
        }
        // Appends to mList, which is still empty in detail mode. Each row keeps nowFileSendStatus,
        // which checkCanSend and saveInformation use to skip students who already received the
        // file.
        for (int i = 0; i < spbInfoList.size(); i++) {
            StudentListBean.ChildBuBidListSpbApiArrBean childBuBidListSpbApiArrBean = new StudentListBean.ChildBuBidListSpbApiArrBean();
            childBuBidListSpbApiArrBean.setChecked(true);
            childBuBidListSpbApiArrBean.setChildId(spbInfoList.get(i).getChildId());
            childBuBidListSpbApiArrBean.setBindKfIs(spbInfoList.get(i).getBindKfIs());
            childBuBidListSpbApiArrBean.setFaceCoverCosidUrl(spbInfoList.get(i).getFaceCoverCosidUrl());
            childBuBidListSpbApiArrBean.setFaceCoverThumbnailCosidUrl(spbInfoList.get(i).getFaceCoverThumbnailCosidUrl());
            childBuBidListSpbApiArrBean.setNoteName(spbInfoList.get(i).getNoteName());
            childBuBidListSpbApiArrBean.setFaceId(spbInfoList.get(i).getFaceId());
            childBuBidListSpbApiArrBean.setChannel("1");
            childBuBidListSpbApiArrBean.setNowFileSendStatus(spbInfoList.get(i).getNowFileSendStatus());
            childBuBidListSpbApiArrBean.setFaceCoverCosid(spbInfoList.get(i).getFaceCoverCosid());
            childBuBidListSpbApiArrBean.setFaceCoverThumbnailCosid(spbInfoList.get(i).getFaceCoverThumbnailCosid());

            mList.add(childBuBidListSpbApiArrBean);
        }
        tvReceiveCount.setText("(" + spbInfoList.size() + ")");

        adapter.notifyDataSetChanged();
    }

    /**
     * @param position 资料入库状态的position
     */
    private void showAddStudentDialog(final int position) {
        // Shows the row's face and asks for a name. A non-blank, trimmed name is stored in
        // noteName and saved; blank input just closes the dialog.
        final Dialog dialog = new Dialog(this, R.style.inputDialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_add_student, null);
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        final EditText etName = (EditText) dialogView.findViewById(R.id.et_name);
        ImageView headImg = (ImageView) dialogView.findViewById(R.id.head_img);
        dialogView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(etName.getText().toString().trim())) {
                    noteName = etName.getText().toString().trim();
                    saveStudentNickName(etName.getText().toString().trim(), mList.get(position));
                }
                dialog.dismiss();
            }
        });
        GlideUtils.loadImage(mContext, mList.get(position).getFaceCoverCosidUrl(), headImg);
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新p位置x坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度

        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(false);

        // 显示dialog
        dialog.show();
    }

    /**
     * Copies the face data of the row into the name request; the answer arrives in
     * saveStudentNickNameSuccess.
     */
    private void saveStudentNickName(String name, StudentListBean.ChildBuBidListSpbApiArrBean item) {
        SaveStuNameRequest saveStuNameRequest = new SaveStuNameRequest();
        saveStuNameRequest.setChannel(item.getChannel());
        saveStuNameRequest.setCoverBlur(item.getCoverBlur());
        saveStuNameRequest.setFaceCoverCosid(item.getFaceCoverCosid());
        saveStuNameRequest.setFaceCoverThumbnailCosid(item.getFaceCoverThumbnailCosid());
        saveStuNameRequest.setFaceid(item.getFaceId());
        saveStuNameRequest.setNoteName(name);//昵称
        presenter.saveStudentNickName(saveStuNameRequest);
    }

    /**
     * Bottom sheet for an unnamed face with move, create, ignore and cancel options; a touch
     * outside also closes it.
     */
    private void showStudentOperateDialog(final int position) {
        final Dialog mCameraDialog = new Dialog(mContext, R.style.dialog_style);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_student_operate, null);
        mCameraDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = mCameraDialog.getWindow();
        window.setWindowAnimations(R.style.anim_menu_bottom);
        window.setGravity(Gravity.BOTTOM);

        view.findViewById(R.id.tv_move).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //移动学生
                Bundle bundle = new Bundle();
                // The move screen gets the face id and cover of the row.
                bundle.putString("faceId", mList.get(position).getFaceId());
                bundle.putString("headUrl", mList.get(position).getFaceCoverCosidUrl());
                gotoActivity(mContext, MoveStudentActivity.class, bundle);
                mCameraDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //创建学生
                showAddStudentDialog(position);
                mCameraDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_ignore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //忽略
                mList.get(position).setChecked(false);
                adapter.notifyItemChanged(position);
                mCameraDialog.dismiss();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0; // 新p位置x坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度

        mCameraDialog.onWindowAttributesChanged(lp);
        mCameraDialog.setCanceledOnTouchOutside(true);
        mCameraDialog.show();
    }

    /**
     * Counts the checked rows for the receive label; for example, two of five checked shows "(2)".
     */
    private void setCheckedUI() {
        int count = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getChecked()) {
                count++;
            }
        }
        tvReceiveCount.setText("(" + count + ")");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Places the title bar under the status bar and leaves keyboard resizing to the window.
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_photo_publish;
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is turned off for this screen.
        return false;
    }

    /**
     * Handles the bus events this screen depends on, each by its code.
     */
    @Override
    protected void receiveEvent(MessageEvent event) {
        switch (event.getCode()) {
            case 49:
                // Merges a returned selection by childId. Example: mList has A and B checked, and
                // the event has A unchecked, C checked and D unchecked; A becomes unchecked, C is
                // appended and D is dropped, so the label shows "(2)". Rows missing from the event
                // keep their state.
                List<StudentListBean.ChildBuBidListSpbApiArrBean> kList = (List<StudentListBean.ChildBuBidListSpbApiArrBean>) event.getData();
                List<StudentListBean.ChildBuBidListSpbApiArrBean> addList = new ArrayList<>();
                if (CollectUtils.isEmpty(kList)) {
                    return;
                }
                //走到这里，说明可能用户选中了、删除了
                for (int i = 0; i < kList.size(); i++) {
                    boolean isSame = false;
                    for (int j = 0; j < mList.size(); j++) {
                        if (kList.get(i).getChildId().equals(mList.get(j).getChildId())) {
                            //说明是同一个人，判断 checked 状态，进行 set
                            mList.get(j).setChecked(kList.get(i).getChecked());
                            isSame = true;
                            break;
                        }
                    }
                    if (!isSame) {
                        //说明在原始人脸数据里面没有找到，作一般处理
                        if (kList.get(i).getChecked()) {
                            addList.add(kList.get(i));
                        }
                    }
                }
                mList.addAll(addList);
                adapter.notifyDataSetChanged();
                setCheckedUI();
                break;
            case 69:
                // pos is the row last tapped to create, move or bind (see onItemClick), so the
                // bind result is applied to that row.
                mList.get(pos).setBindKfIs("1");
                adapter.notifyItemChanged(pos);
                break;
            case 70://创建学员
                //更新当前的数据
                StudentListBean.ChildBuBidListSpbApiArrBean student = (StudentListBean.ChildBuBidListSpbApiArrBean) event.getData();
                if (student == null) {
                    return;
                }
                String childId = student.getChildId();
                // The row at pos is captured before the removals below, because removing rows
                // shifts the indexes.
                StudentListBean.ChildBuBidListSpbApiArrBean moved = mList.get(pos);
                for (int i = 0; i < mList.size(); i++) {
                    // Every row with the created student's childId is dropped. Then the row the
                    // move started from (pos) is replaced by the new student, keeping its checked
                    // state, and the same replacement is mirrored into the snapshot used by
                    // restoreFaceList.
                    if (childId.equals(mList.get(i).getChildId())) {
                        mList.remove(i);
                        i--;
                    }
                }
                //走到这里，说明直接变更就好啦
                int row = mList.indexOf(moved);
                boolean checked = mList.get(row).getChecked();
                mList.set(row, student);
                mList.get(row).setChecked(checked);
                // The snapshot is updated only if a merge has run and it still holds the replaced
                // row.
                if (!CollectUtils.isEmpty(stuListAll) && stuListAll.indexOf(moved) >= 0) {
                    int all = stuListAll.indexOf(moved);
                    stuListAll.set(all, student);
                    stuListAll.get(all).setChecked(checked);
                }

                adapter.notifyDataSetChanged();
                break;
            case 100://视频压缩进度
                // Progress arrives as a fraction, so 0.42 is shown as 42.
                float progress = (float) event.getData();
                mPopupProgress.setProgressTips("视频压缩中...");
                mPopupProgress.setProgress((int) (progress * 100));
                break;
            case 98://视频压缩完成，输出路径回调
                // The popup closes either way. A FALSE payload leaves videoUrl null, so saving or
                // sending the video stops in uploadVideo; any other payload marks outputDir as
                // ready.
                mPopupProgress.setProgress(0);
                mPopupProgress.dismiss();
                if (Boolean.FALSE.equals(event.getData())) {
                    break;
                }
                videoUrl = outputDir;
                break;
            case 48://联动效果相关
                // Recounts the checked rows after another screen changed them.
                setCheckedUI();
                break;
            default:
                break;
        }
    }

    /**
     * 列表Merger并且重新显示Check
     *
     * @param allList 全部数据
     */
    private void mergeList(List<StudentListBean.ChildBuBidListSpbApiArrBean> allList) {

        // The current rows are saved before anything is added, so restoreFaceList can return to
        // them.
        stuListAll = new ArrayList<>();
        stuListAll.addAll(mList);

        List<StudentListBean.ChildBuBidListSpbApiArrBean> tempList = new ArrayList<>();
        if (!CollectUtils.isEmpty(allList)) {
            for (int i = 0; i < allList.size(); i++) {
                //做个简单处理，直接循环比较 去掉重复，并将不重复的加入list中
                boolean isSameId = false;
                for (int j = 0; j < mList.size(); j++) {
                    // Roster entries whose childId is already listed are skipped. For example,
                    // current {A, B} and roster {B, C, D} add C and D, giving four rows.
                    if (allList.get(i).getChildId().equals(mList.get(j).getChildId())) {
                        isSameId = true;
                        break;
                    }
                }
                if (!isSameId) {
                    //添加不重复的数据
                    tempList.add(allList.get(i));
                }
            }
            //此时我们需要重新组装数据，添加新数据，且全部checked
            mList.addAll(tempList);
            // After the merge, every row is checked, including ones ignored earlier.
            for (int k = 0; k < mList.size(); k++) {
                mList.get(k).setChecked(true);
            }
            adapter.notifyDataSetChanged();
            setCheckedUI();
        }
    }

    /**
     * 转换list
     */
    private List<FaceIdentificationBean.SpbSendGetSubApiArrBean> getNeededList(List<StudentListBean.ChildBuBidListSpbApiArrBean> allList) {

        // Maps each row to a face bean with channel "1", copying its id, bind flag, name and cover
        // URLs; an empty or null input gives an empty list.
        List<FaceIdentificationBean.SpbSendGetSubApiArrBean> edList = new ArrayList<>();
        if (!CollectUtils.isEmpty(allList)) {
            for (int i = 0; i < allList.size(); i++) {
                FaceIdentificationBean.SpbSendGetSubApiArrBean spbSendGetSubApiArrBean = new FaceIdentificationBean.SpbSendGetSubApiArrBean();
                spbSendGetSubApiArrBean.setSpbid(allList.get(i).getSpbid());
                spbSendGetSubApiArrBean.setBindKfIs(allList.get(i).getBindKfIs());
                spbSendGetSubApiArrBean.setChannel("1");
                spbSendGetSubApiArrBean.setNoteName(allList.get(i).getNoteName());
                spbSendGetSubApiArrBean.setFaceCoverCosidUrl(allList.get(i).getFaceCoverCosidUrl());
                spbSendGetSubApiArrBean.setFaceCoverThumbnailCosidUrl(allList.get(i).getFaceCoverThumbnailCosidUrl());
                edList.add(spbSendGetSubApiArrBean);
            }
        }
        return edList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter and closes the progress popup if it was ever created.
        presenter.onDestroy();
        if (mPopupProgress != null) {
            mPopupProgress.dismiss();
        }
        //清空本地缓存目录
        FileUtil.deleteFileSafely(SDCardUtils.getPath());
    }
}
