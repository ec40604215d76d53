/*
 * Runs a student-management screen: a four-column grid of students whose graduation status is "1",
 * filtered by three tabs (all, bound, unbound), and a second page of students with status "2" that
 * the user reaches by scrolling the page container. The presenter does the fetching and calls back
 * into the View methods, which refill the two shared lists and notify their adapters. A long-form
 * select mode lets the user tick students, and event 36 then shows or hides a bottom delete bar
 * that sends the ticked spbids for deletion and refetches. Photo, video or gallery picks go
 * through runtime-permission checks to the picture selector, and the first picked file is handed
 * to the publish screen. onResume refetches both lists and the unread-message count every time the
 * fragment comes back.
 */
package com.calvalia.tuitui.ui.home.work.review.student;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseFragment;
import com.calvalia.tuitui.entity.request.DelStudentRequest;
import com.calvalia.tuitui.entity.request.StudentListRequest;
import com.calvalia.tuitui.entity.request.UnReadMsgRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.StudentListBean;
import com.calvalia.tuitui.entity.response.UnReadMsgBean;
import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.ui.home.my.cardreport.CardReportActivity;
import com.calvalia.tuitui.ui.home.work.review.main.StudentMainActivity;
import com.calvalia.tuitui.ui.home.work.review.main.msg.CourseReviewMsgActivity;
import com.calvalia.tuitui.ui.home.work.review.photo.AllPhotoActivity;
import com.calvalia.tuitui.ui.home.work.review.send.PhotoPublishActivity;
import com.calvalia.tuitui.utils.CollectUtils;
import com.calvalia.tuitui.utils.Preferences;
import com.calvalia.tuitui.utils.SDCardUtils;
import com.calvalia.tuitui.widget.PopupDialog;
import com.calvalia.tuitui.widget.page.Page;
import com.calvalia.tuitui.widget.page.PageBehavior;
import com.calvalia.tuitui.widget.page.PageContainer;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

// 回顾-学生管理
@RuntimePermissions
public class StudentFragment extends BaseFragment implements StudentContract.View,RadioGroup.OnCheckedChangeListener, PageBehavior.OnPageChanged {
    @BindView(R.id.unread_text)
    TextView unreadText;
    @BindView(R.id.unread_layout)
    RelativeLayout unreadLayout;
    @BindView(R.id.iv_upload)
    ImageView ivUpload;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_bind)
    RadioButton rbBind;
    @BindView(R.id.rb_unbind)
    RadioButton rbUnbind;
    @BindView(R.id.rg_layout)
    RadioGroup rgLayout;
    @BindView(R.id.ll_tab_layout)
    LinearLayout llTabLayout;
    @BindView(R.id.student_list)
    LinearLayout studentList;
    @BindView(R.id.student_empty)
    LinearLayout studentEmpty;
    @BindView(R.id.rv_student_list)
    RecyclerView rvStudentList;
    @BindView(R.id.tv_top_tip)
    TextView tvTopTip;
    @BindView(R.id.rv_graduate_list)
    RecyclerView rvGraduateList;
    @BindView(R.id.container)
    PageContainer container;
    @BindView(R.id.pageOne)
    Page pageOne;
    @BindView(R.id.rl_graduate_stu_layout)
    RelativeLayout rlGraduateStuLayout;
    @BindView(R.id.tv_select)
    TextView tvSelect;

    Unbinder unbinder;
    /**
     * Created in initData; the request builders below check it for null and send nothing until it
     * exists.
     */
    private StudentPresenter presenter;
    private StudentSelectAdapter adapter;
    /**
     * Backing list of the main grid; the adapter is built on this same instance, so it is cleared
     * and refilled in place and never replaced.
     */
    private List<StudentListBean.ChildBuBidListSpbApiArrBean> stuAllList;
    /**
     * Backing list of the graduated grid, shared with graduateAdapter in the same way as
     * stuAllList.
     */
    private List<StudentListBean.ChildBuBidListSpbApiArrBean> graduateList;
    /**
     * Folder given to the picture selector as its compress save path; read once when the fragment
     * is constructed.
     */
    private final String coverOutput = SDCardUtils.getPath();
    /**
     * Request code for every picture-selector launch; onActivityResult only handles results
     * carrying this code.
     */
    public static final int REQUEST_RESULT = 0x111;

    private PopupWindow selectPopWindow;
    /**
     * Flipped by the select button; while true the adapter shows check boxes and the label reads
     * "取消".
     */
    private boolean isSelectShow = false;//记录选择状态 true:现在选择状态，false:不是选择状态
    private boolean isShowGraduateList = false; // 记录毕业学生列表状态
    /**
     * Graduation status sent with the main list request; every path that sets it in this class
     * uses "1".
     */
    private String isGraduation ="1";
    /**
     * Bind filter for the main list: "" for all, "1" for bound, "0" for unbound, set by
     * onCheckedChanged.
     */
    private String bindId = "";
    /**
     * Name filter sent with the main list request; nothing in this class assigns it, so it stays
     * empty.
     */
    private String noteName = "";
    /**
     * Which tab is active, 1 for all, 2 for bound, 3 for unbound; decides which tab labels
     * getStudentListSuccess rewrites.
     */
    private int clickIndex = 1;//点击的是第几个
    private StudentGraduateAdapter graduateAdapter;
    /**
     * Capture mode chosen in the photo dialog, 1 for photo or video and 2 for video only; read by
     * requestTakePhotoPermission after permission is granted.
     */
    private int type = 1;
    /**
     * Last total shown on the "全部" tab; recomputed on the all tab and reduced by delCount after a
     * delete.
     */
    private int allCount = 0;
    /**
     * Number of students ticked when the delete bar was last tapped; used to adjust allCount once
     * the delete succeeds.
     */
    private int delCount = 0;

    private boolean isTop = true;

    public static StudentFragment newInstance() {
        StudentFragment fragment = new StudentFragment();
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_student;
    }

    @Override
    protected void initView() {
        // The lists must exist before the adapters below are built on them.
        initList();
        rgLayout.setOnCheckedChangeListener(this);
        // Checking the first tab fires onCheckedChanged; if the presenter is not created yet,
        // getStudentData returns without sending a request.
        rbAll.toggle();
        Glide.with(mContext).load(R.mipmap.up_load).into(ivUpload);

        rvStudentList.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new StudentSelectAdapter(mContext, stuAllList);
        rvStudentList.setAdapter(adapter);

        adapter.setOnItemClickListener(new StudentSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Both grids open the same student screen, keyed by the row's childId and spbid.
                Bundle bundle = new Bundle();
                bundle.putString("childId",stuAllList.get(position).getChildId());
                bundle.putString("spbid",stuAllList.get(position).getSpbid());
                gotoActivity(mContext, StudentMainActivity.class, bundle);
            }
        });

        // These page callbacks are empty, so reaching the top or bottom page triggers nothing
        // here.
        container.setOnPageChanged(new PageBehavior.OnPageChanged() {
            @Override
            public void toTop() {
            }

            @Override
            public void toBottom() {
            }
        });

        rvGraduateList.setLayoutManager(new GridLayoutManager(mContext, 4));
        graduateAdapter = new StudentGraduateAdapter(mContext, graduateList);
        rvGraduateList.setAdapter(graduateAdapter);

        graduateAdapter.setOnItemClickListener(new StudentGraduateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("childId",graduateList.get(position).getChildId());
                bundle.putString("spbid",graduateList.get(position).getSpbid());
                gotoActivity(mContext, StudentMainActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter must exist before init, because every fetch method returns early while it
        // is null.
        presenter = new StudentPresenter(this, mContext);

        //显示所有学生
        init();
    }

    private void initList(){
        stuAllList = new ArrayList<>();
        graduateList = new ArrayList<>();
    }

    //显示所有学生
    private void init(){
        // Resets the filters to the all-students view before fetching both lists.
        bindId = "";
        isGraduation = "1";
        getStudentData();
        getGraduateStuData();
    }

    private void getStudentData(){
        if(presenter == null){
            return;
        }
        // Builds the main-list request from the current fields, so the tab last chosen in
        // onCheckedChanged decides which students come back.
        StudentListRequest request = new StudentListRequest();
        request.setGraduationStatus(isGraduation);
        request.setBindIs(bindId);
        request.setNoteName(noteName);
        presenter.getStudentList(request);
    }

    private void getGraduateStuData() {
        if (presenter == null) {
            return;
        }

        // Graduated students use a fixed status "2" with no bind or name filter, independent of
        // the tab state.
        StudentListRequest request = new StudentListRequest();
        request.setGraduationStatus("2");
        request.setBindIs("");
        request.setNoteName("");

        presenter.getGraduateStuList(request);
    }

    @OnClick({R.id.tv_camera, R.id.tv_take_photo, R.id.tv_select, R.id.tv_all_photo, R.id.tv_unsend_photo,R.id.tv_share,R.id.unread_layout})
    public void click(View view) {
        // Shoot and camera buttons both open the same choose dialog; the capture mode is decided
        // inside it.
        switch (view.getId()) {
            case R.id.tv_camera:
                showPhotoChooseDialog();
                break;
            case R.id.tv_take_photo:
                showPhotoChooseDialog();
                break;
            case R.id.tv_select:
                // Toggles select mode; turning it off also clears ticks and closes the delete bar
                // through changeSelectUI.
                isSelectShow = !isSelectShow;
                changeSelectUI(isSelectShow);
                break;
            case R.id.tv_all_photo:
                Bundle bundle2 = new Bundle();
                bundle2.putString("status","0");//全部相册
                gotoActivity(mContext, AllPhotoActivity.class, bundle2);
                break;
            case R.id.tv_unsend_photo:
                Bundle bundle = new Bundle();
                bundle.putString("status","1");//未发送相册
                gotoActivity(mContext, AllPhotoActivity.class, bundle);
                break;
            case R.id.tv_share:
                Bundle bundle3 = new Bundle();
                bundle3.putString("type","1");
                gotoActivity(mContext, CardReportActivity.class, bundle3);
                break;
            case R.id.unread_layout:
                // The banner is hidden right away; onResume asks for the count again when the user
                // returns.
                unreadLayout.setVisibility(View.GONE);
                Bundle bundle4 = new Bundle();
                bundle4.putString("childId","");
                gotoActivity(mContext,CourseReviewMsgActivity.class,bundle4);
                break;
        }
    }

    private void getReviewMsgList(){
        // Asks for the unread count of two message types, 3 and 4, both on platform "20", in one
        // request list; the answer arrives in getUnReadMsgListSuccess.
        List<UnReadMsgRequest> request = new ArrayList<>();
        UnReadMsgRequest request1 = new UnReadMsgRequest();
        request1.setMsgType("3");
        request1.setPlatform("20");
        request.add(request1);
        UnReadMsgRequest request2 = new UnReadMsgRequest();
        request2.setMsgType("4");
        request2.setPlatform("20");
        request.add(request2);

        presenter.getUnReadMsgList(request);
    }


    private void setGraduateLUI(String isGraduation) {
        // Only status "1" lets the container scroll to the graduated page and shows its header;
        // any other value, empty included, locks scrolling and hides it.
        if (!TextUtils.isEmpty(isGraduation)) {
            if ("1".equals(isGraduation)) {
                container.setCanScroll(true);
                rlGraduateStuLayout.setVisibility(View.VISIBLE);
            } else {
                container.setCanScroll(false);
                rlGraduateStuLayout.setVisibility(View.GONE);
            }
        } else {
            container.setCanScroll(false);
            rlGraduateStuLayout.setVisibility(View.GONE);
        }
    }

    private void changeSelectUI(boolean isShow){
        // Entering select mode only relabels the button; the delete bar appears later, when event
        // 36 finds a ticked item.
        if(isShow){
            tvSelect.setText("取消");
        }else{
            // Leaving select mode closes the delete bar first so it never stays on screen with no
            // ticks behind it.
            if(selectPopWindow != null && selectPopWindow.isShowing()){
                selectPopWindow.dismiss();
            }
            clearSelectState();
            tvSelect.setText("选择");
        }
        // The adapter is told last, after ticks are cleared, so it redraws without check boxes and
        // without stale state.
        adapter.setIsCanSelect(isShow);
    }

    //清除所有选中状态
    private void clearSelectState(){
        // Unticks every row of the shared list and redraws the whole grid in one pass.
        for(int i=0;i<stuAllList.size();i++){
            stuAllList.get(i).setChecked(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示照片选择dialog
     */
    private void showPhotoChooseDialog() {
        final Dialog dialog = new Dialog(mContext, R.style.dialog_style);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_photo_select, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Pins the dialog to the bottom edge with a slide animation; the layout params below
        // stretch it to full width.
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.anim_menu_bottom);
        window.setGravity(Gravity.BOTTOM);

        view.findViewById(R.id.shoot).setOnClickListener(v1 -> {
            // The mode must be set before the permission call, because the granted callback reads
            // it, possibly after a rationale dialog.
            type = 1;
            StudentFragmentPermissionsDispatcher.requestTakePhotoPermissionWithPermissionCheck(StudentFragment.this);
            dialog.dismiss();
        });
        view.findViewById(R.id.album).setOnClickListener(v1 -> {
            // The album path leaves type unchanged, since the gallery launch does not read it.
            StudentFragmentPermissionsDispatcher.requestSDCardPermissionWithPermissionCheck(StudentFragment.this);
            dialog.dismiss();
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
        TextView videoTv = view.findViewById(R.id.video);
        View videoLine = view.findViewById(R.id.video_line);
        // The video row is hidden in the layout by default and shown only for this screen.
        videoTv.setVisibility(View.VISIBLE);
        videoLine.setVisibility(View.VISIBLE);
        videoTv.setOnClickListener(v -> {
            // Same permission request as the shoot button, but type 2 makes the granted callback
            // open the camera for video only.
            type = 2;
            StudentFragmentPermissionsDispatcher.requestTakePhotoPermissionWithPermissionCheck(StudentFragment.this);
            dialog.dismiss();
        });
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(params);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestTakePhotoPermission() {
        // Both branches launch the camera for a single uncropped, uncompressed item with result
        // code REQUEST_RESULT; they differ only in the media filter, ofAll for type 1 and ofVideo
        // otherwise.
        if(type == 1) {//拍照、视频都调用这个
            PictureSelector.create(StudentFragment.this)
                    .openCamera(PictureMimeType.ofAll())
                    .isCamera(true)// 是否开启拍照功能
                    .enableCrop(false)// 是否裁剪
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .freeStyleCropEnabled(false)//是否裁剪比例
                    .withAspectRatio(1, 1)// 裁剪比例
                    .compress(false)// 是否压缩
                    .compressSavePath(coverOutput)
                    .selectionMode(PictureConfig.SINGLE)
                    .maxSelectNum(1)
                    .previewImage(true)// 是否可预览图片
                    .forResult(REQUEST_RESULT);//结果回调onActivityResult code
        }else {
            PictureSelector.create(StudentFragment.this)
                    .openCamera(PictureMimeType.ofVideo())
                    .isCamera(true)// 是否开启拍照功能
                    .enableCrop(false)// 是否裁剪
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .freeStyleCropEnabled(false)//是否裁剪比例
                    .withAspectRatio(1, 1)// 裁剪比例
                    .compress(false)// 是否压缩
                    .compressSavePath(coverOutput)
                    .selectionMode(PictureConfig.SINGLE)
                    .maxSelectNum(1)
                    .previewImage(true)// 是否可预览图片
                    .forResult(REQUEST_RESULT);//结果回调onActivityResult code
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to the generated dispatcher, which then calls the matching
        // NeedsPermission, denial, or never-ask-again method.
        StudentFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestTakePhotoPermissionDenied() {
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestTakePhotoPermissionRationale(final PermissionRequest request) {
        // Shown when the system suggests a rationale; proceed re-asks for camera and storage,
        // cancel routes to the denied handler.
        new AlertDialog.Builder(mContext).setMessage("使用此功能需要拍照权限和存储权限，下一步将继续请求权限")
                .setPositiveButton("下一步", (dialog, which) -> request.proceed())
                .setNegativeButton("取消", (dialog, which) -> request.cancel())
                .show();
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestTakePhotoPermissionNeverAskAgain() {
        // Once the user has blocked the prompt, the system will not ask again, so only a toast
        // pointing to settings is possible.
        ToastUtils.show("请在设置中手动打开拍照权限和存储权限!");
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void requestSDCardPermission() {
        // Opens the gallery with the in-gallery camera off, allowing one image or video; the pick
        // returns through onActivityResult.
        PictureSelector.create(StudentFragment.this)
                .openGallery(PictureMimeType.ofAll())
                .isCamera(false)// 是否开启拍照功能
                .enableCrop(false)// 是否裁剪
                .circleDimmedLayer(false)// 是否圆形裁剪
                .freeStyleCropEnabled(false)//是否裁剪比例
                .withAspectRatio(1, 1)// 裁剪比例
                .compress(false)// 是否压缩
                .compressSavePath(coverOutput)
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .previewImage(true)
                .forResult(REQUEST_RESULT);//结果回调onActivityResult code
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void requestSDCardPermissionDenied() {
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void requestSDCardPermissionRationale(final PermissionRequest request) {
        // Same rationale flow as the camera one, asking for storage only.
        new AlertDialog.Builder(mContext).setMessage("使用此功能需要存储权限，下一步将继续请求权限")
                .setPositiveButton("下一步", (dialog, which) -> request.proceed())
                .setNegativeButton("取消", (dialog, which) -> request.cancel())
                .show();
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void requestSDCardPermissionNeverAskAgain() {
        ToastUtils.show("请在设置中手动打开存储权限!");
    }

    @Override
    public void getGraduateStuListSuccess(StudentListBean bean) {
        // A null bean leaves the graduated grid and the page state as they were.
        if (bean == null) {
            return;
        }
        List<StudentListBean.ChildBuBidListSpbApiArrBean> list =bean.getChildBuBidListSpbApiArr();
        if(!CollectUtils.isEmpty(list)){
            // With graduates present, scrolling to the graduated page is enabled, and the top tip
            // reads that no students are studying.
            container.setCanScroll(true);
            rlGraduateStuLayout.setVisibility(View.VISIBLE);
            tvTopTip.setText("没有学习中的学生！");
            graduateList.clear();
            graduateList.addAll(list);
            graduateAdapter.notifyDataSetChanged();
        }else{
            // With no graduates the page is locked and hidden, and the tip states there are no
            // students at all.
            tvTopTip.setText("还没有学生！");
            container.setCanScroll(false);
            rlGraduateStuLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void getStudentListSuccess(StudentListBean bean) {
        if (bean == null) {
            return;
        }
        List<StudentListBean.ChildBuBidListSpbApiArrBean> list =bean.getChildBuBidListSpbApiArr();
        // Clears before checking the response, so an empty answer empties the grid rather than
        // keeping old rows.
        stuAllList.clear();
        if(!CollectUtils.isEmpty(list)){
            stuAllList.addAll(list);

            // Only the all tab sees every student, so only it can fill all three labels: for
            // example 5 students, 2 with bindKfIs "1", give "全部 5", "已绑定 2", "未绑定 3".
            if(clickIndex == 1){
                allCount=stuAllList.size();
                rbAll.setText("全部 "+allCount);
                int num1=0;
                for(int i=0;i<stuAllList.size();i++){

                    if("1".equals(stuAllList.get(i).getBindKfIs())){
                        num1 +=1;
                    }
                }
                rbBind.setText("已绑定 "+num1);
                rbUnbind.setText("未绑定 "+(allCount-num1));
            }else if(clickIndex == 2){
                rbBind.setText("已绑定 "+stuAllList.size());
            }else{
                rbUnbind.setText("未绑定 "+stuAllList.size());
            }

            // Fresh rows start unticked even if the server bean carries a checked value.
            for(int i=0;i<stuAllList.size();i++){
                stuAllList.get(i).setChecked(false);
            }
            // Event 36 is received by this same fragment, which re-checks ticks; with none ticked
            // it closes the delete bar.
            EventBusUtil.sendEvent(new MessageEvent(36));
        }else if(clickIndex == 2){
            rbBind.setText("已绑定 0");
        }else if(clickIndex == 3){
            rbUnbind.setText("未绑定 0");
        }

        // The remembered count of studying students is only written from the all tab, where the
        // list is complete.
        if(stuAllList.size() > 0){
            llTabLayout.setVisibility(View.VISIBLE);
            studentList.setVisibility(View.VISIBLE);
            studentEmpty.setVisibility(View.GONE);
            if(clickIndex == 1) {
                Preferences.putString("ungraduate_student_count", stuAllList.size()+"");
            }
        }else{
            // Only an empty all tab swaps to the empty view; an empty filtered tab keeps the tabs
            // visible so the user can switch back.
            if(clickIndex == 1) {
                llTabLayout.setVisibility(View.GONE);
                studentEmpty.setVisibility(View.VISIBLE);
                studentList.setVisibility(View.GONE);
                Preferences.putString("ungraduate_student_count", "");
            }
        }

        adapter.notifyDataSetChanged();

    }

    @Override
    public void delStudentByIdSuccess(EmptyBean bean) {
        // Adjusts the total at once, for example 10 minus 3 deleted shows "全部 7"; the refetch
        // below recomputes it when the all tab is active.
        allCount -=delCount;
        rbAll.setText("全部 "+allCount);
        // Assigns false to the field and passes it in one step, leaving select mode and closing
        // the delete bar before the refetch.
        changeSelectUI(isSelectShow = false);
        getStudentData();
    }

    @Override
    public void getUnReadMsgListSuccess(UnReadMsgBean bean) {
        if(bean == null){
            return;
        }

        String num = bean.getUnreadMsgNum();
        // A missing or zero count hides the banner; otherwise it reads, for example, "4条新消息".
        if(TextUtils.isEmpty(num) || "0".equals(num)){
            unreadLayout.setVisibility(View.GONE);
        }else{
            unreadText.setText(num+"条新消息");
            unreadLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound here, after the base class inflates the layout, and released in
        // onDestroyView through unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The popup window is not part of the fragment's view tree, so it is dismissed here before
        // the views are unbound.
        if(selectPopWindow != null && selectPopWindow.isShowing()){
            selectPopWindow.dismiss();
        }
        unbinder.unbind();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the group's checked id rather than the checkedId argument; each tab sets its index
        // and bind filter, keeps status "1", and refetches.
        switch (group.getCheckedRadioButtonId()){
            case R.id.rb_all:
                clickIndex = 1;
                bindId = "";
                isGraduation ="1";
                getStudentData();
                break;
            case R.id.rb_bind:
                clickIndex = 2;
                bindId = "1";
                isGraduation ="1";
                getStudentData();
                break;
            case R.id.rb_unbind:
                clickIndex = 3;
                bindId = "0";
                isGraduation ="1";
                getStudentData();
                break;
        }

        if(adapter!=null){
            // Hands the adapter the same shared list instance; getStudentListSuccess refills it
            // when the new data arrives.
            adapter.updateDataSet(stuAllList);
        }

    }

    //显示底部选择框
    private void showSelectWindow(){
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_photo_select, null);
        // Not focusable and not closed by outside touches, so the bar stays up while the user
        // keeps ticking rows in the grid.
        selectPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        TextView iconDelText = contentView.findViewById(R.id.icon_del);
        iconDelText.setTypeface(iconFont);
        LinearLayout delLayout = contentView.findViewById(R.id.ll_del_layout);
        delLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts only ticked rows from the adapter's items; delCount is reset here so it
                // matches this attempt.
                List<StudentListBean.ChildBuBidListSpbApiArrBean> testList=adapter.getSelectedItem();
                List<StudentListBean.ChildBuBidListSpbApiArrBean> list =new ArrayList<>();
                delCount=0;
                for(int i=0;i<testList.size();i++){
                    if(testList.get(i).getChecked()){
                        list.add(testList.get(i));
                        delCount +=1;
                    }
                }
                // Nothing ticked means nothing to delete, so the bar just closes.
                if(list.isEmpty()){
                    selectPopWindow.dismiss();
                    return;
                }
                String message = "";
                // Two or more picks name the first two and the total, for example
                // "确定要删除A、B等3位学生?"; one pick names just that student.
                if(delCount>=2){
                    message="确定要删除"+list.get(0).getNoteName()+"、"+list.get(1).getNoteName()+"等"+delCount+"位学生?";
                }else{
                    message="确定要删除"+list.get(0).getNoteName()+"吗?";
                }
                PopupDialog.create(mContext, "", message, "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Sends the spbids of every ticked row in one request; success
                                // lands in delStudentByIdSuccess.
                                DelStudentRequest request =new DelStudentRequest();
                                List<String> list2 = new ArrayList<>();
                                for(int i=0;i<list.size();i++){
                                    list2.add(list.get(i).getSpbid());
                                }
                                request.setSpbids(list2);
                            presenter.delStudentById(request);
                            }
                        }, "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {}
                        }, false, false,false)
                        .show();
            }
        });
        selectPopWindow.setAnimationStyle(R.style.anim_menu_bottom);
        selectPopWindow.setOutsideTouchable(false);
        // A transparent background drawable is set along with the outside-touch setting.
        selectPopWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        // The popup is anchored to a freshly inflated, unattached view and placed at the bottom of
        // the screen.
        View listView =  LayoutInflater.from(mContext).inflate(R.layout.student_list, null);
        selectPopWindow.showAtLocation(listView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        switch (event.getCode()) {
            // Sent after each list load; shows the delete bar when any row is ticked and closes it
            // when none is.
            case 36:
                List<StudentListBean.ChildBuBidListSpbApiArrBean> list=adapter.getSelectedItem();
                // If the adapter has no items, the bar is left as it is.
                if(!CollectUtils.isEmpty(list)){
                    boolean isShowDel = false;
                    for(int i=0;i<list.size();i++){
                        if(list.get(i).getChecked()){
                            isShowDel=true;
                            break;
                        }
                    }

                    if(isShowDel){
                        // Avoids opening a second bar while one is already showing.
                        if(selectPopWindow == null || !selectPopWindow.isShowing()){
                            showSelectWindow();
                        }
                    }else{
                        if(selectPopWindow != null && selectPopWindow.isShowing()){
                            selectPopWindow.dismiss();
                        }
                    }

                }

                break;
            // Event 53 refetches the main list with the current tab filter.
            case 53:
                getStudentData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter when the fragment itself is destroyed, after its views are gone.
        presenter.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored; only successful results with REQUEST_RESULT move on to
        // publishing.
        if(resultCode==Activity.RESULT_OK) {
            List<LocalMedia> selectList = new ArrayList<>();
            switch (requestCode) {
                case REQUEST_RESULT:
                    // 图片选择结果回调
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    goPublish(images);
                    break;
            }
        }
    }

    private void goPublish(List<LocalMedia> images){
        // An empty pick opens nothing.
        if(CollectUtils.isEmpty(images)){
            return;
        }

        // Single selection yields one item; its compressed path is used when the selector
        // compressed it, else the original path.
        LocalMedia media = images.get(0);
        String path = "";
        if (media.isCompressed()) {
            path = media.getCompressPath();
        } else {
            path = media.getPath();
        }

        // The media type string is passed on so the publish screen can treat the file as image or
        // video.
        String pictureType = media.getPictureType();

        Bundle bundle = new Bundle();
        bundle.putString("pictureType", pictureType);
        bundle.putString("path", path);
        gotoActivity(mContext, PhotoPublishActivity.class, bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the fragment resets to status "1" and refetches both lists and the unread
        // count, so changes made on other screens appear.
        isShowGraduateList = false;
        isGraduation = "1";
        getStudentData();
        getGraduateStuData();
        getReviewMsgList();
    }

    @Override
    public void toTop() {
        isTop = true;
    }

    @Override
    public void toBottom() {
        isTop = false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

}
