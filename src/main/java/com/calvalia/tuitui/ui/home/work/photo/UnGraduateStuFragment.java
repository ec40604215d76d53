/*
 * Lists students with graduation status "1" in a four-column grid, with radio filters for all,
 * bound and unbound, and lets the user multi-select and delete them through a bottom popup. It
 * also opens camera or gallery capture and forwards the single result to PhotoPublishActivity.
 * getStudentData builds a request from the fields isGraduation, bindId and noteName.
 * TakePhotoPresenter then answers through getStudentListSuccess or delStudentByIdSuccess, which
 * refill stuAllList and graduateList in place. Event bus code 36 links selection changes to the
 * popup, and code 53 triggers a reload. Capture starts only after the generated permission
 * dispatcher grants access.
 */
package com.calvalia.tuitui.ui.home.work.photo;

import android.Manifest.permission;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hjq.toast.ToastUtils;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseFragment;
import com.calvalia.tuitui.entity.request.DelStudentRequest;
import com.calvalia.tuitui.entity.request.StudentListRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.StudentListBean;
import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.ui.home.my.cardreport.CardReportActivity;
import com.calvalia.tuitui.ui.home.work.review.main.StudentMainActivity;
import com.calvalia.tuitui.ui.home.work.review.send.PhotoPublishActivity;
import com.calvalia.tuitui.ui.home.work.review.student.StudentGraduateAdapter;
import com.calvalia.tuitui.ui.home.work.review.student.StudentSelectAdapter;
import com.calvalia.tuitui.utils.CollectUtils;
import com.calvalia.tuitui.utils.Preferences;
import com.calvalia.tuitui.widget.PopupDialog;
import com.calvalia.tuitui.widget.page.PageBehavior;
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

/**
 * PermissionsDispatcher generates UnGraduateStuFragmentPermissionsDispatcher from this annotation;
 * its WithPermissionCheck methods and onRequestPermissionsResult are called below, and the
 * annotated methods must stay non-private so the generated class can call them.
 */
@RuntimePermissions
public class UnGraduateStuFragment extends BaseFragment implements TakePhotoContract.View,
        RadioGroup.OnCheckedChangeListener, PageBehavior.OnPageChanged {

    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_bind)
    RadioButton rbBind;
    @BindView(R.id.rb_unbind)
    RadioButton rbUnbind;
    @BindView(R.id.rg_layout)
    RadioGroup rgLayout;

    @BindView(R.id.rv_student_list)
    RecyclerView rvStudentList;
    @BindView(R.id.rv_graduate_list)
    RecyclerView rvGraduateList;

    private TakePhotoPresenter presenter;
    private StudentSelectAdapter adapter;
    private StudentGraduateAdapter graduateAdapter;

    private ImageView ivDel;
    private ImageView ivMove;
    private TextView tvDelText;
    private TextView tvMoveText;

    /**
     * Shared with StudentSelectAdapter: it is cleared and refilled in place so the adapter keeps
     * the same instance, and each item's checked flag is the selection state.
     */
    private List<StudentListBean.ChildBuBidListSpbApiArrBean> stuAllList;
    /**
     * Shared with StudentGraduateAdapter the same way; it is filled only when a response arrives
     * while isGraduation is "2".
     */
    private List<StudentListBean.ChildBuBidListSpbApiArrBean> graduateList;

    /**
     * Kept after showSelectWindow creates it, so event code 36, changeSelectUI and delete handling
     * can test isShowing and dismiss it.
     */
    private PopupWindow selectPopWindow;
    /**
     * External storage root plus a tuitui folder, passed to PictureSelector as the compress save
     * path.
     */
    private final String coverOutput = Environment.getExternalStorageDirectory() + "/tuitui/";
    private boolean isSelectShow = false;
    /**
     * Read by setGraduateLUI and reset to false in onResume.
     */
    private boolean isShowGraduateList = false;

    /**
     * Held statically so newInstance hands back the same fragment after the first call.
     */
    private static UnGraduateStuFragment fragment;

    /**
     * Graduation status sent with each request. getStudentListSuccess reads this field, not the
     * response, to pick which list to fill, so it must not change between a request and its reply.
     */
    private String isGraduation = "1";
    private String bindId = "";  // 0 未绑定 1 已绑定
    private String noteName = ""; // 学生备注名

    /**
     * 1 = all, 2 = bound, 3 = unbound, set in onCheckedChanged. It decides which radio label a
     * response updates and whether the empty-state views are switched.
     */
    private int clickIndex = 1;

    @BindView(R.id.tv_select)
    TextView tvSelect;

    @BindView(R.id.student_empty)
    LinearLayout studentEmpty;
    @BindView(R.id.student_list)
    LinearLayout studentList;
    @BindView(R.id.tv_top_tip)
    TextView tvTopTip;

    /**
     * Request code given to PictureSelector; onActivityResult acts only on this code.
     */
    public static final int REQUEST_RESULT = 0x111;
    /**
     * 1 opens the camera for all media types with compression, 2 opens it for video only without
     * compression. The dialog sets it before the permission request, and
     * requestTakePhotoPermission reads it later.
     */
    private int type = 1;

    Unbinder unbinder;
    /**
     * Number shown on the All button. It is recomputed from full responses on the All tab and
     * reduced by delCount after a deletion.
     */
    private int allCount = 0;
    /**
     * Number of checked students counted when delete is tapped; delStudentByIdSuccess reads it
     * later.
     */
    private int delCount = 0;

    /**
     * 单例模式，获取活动的Fragment
     */
    public static UnGraduateStuFragment newInstance() {
        // Created lazily once; every later call returns the cached instance, so field state
        // carries over between uses.
        if (fragment == null) {
            fragment = new UnGraduateStuFragment();
        }
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_student;
    }

    @Override
    protected void initView() {
        // Must run before the adapters are built, because both adapters receive these exact list
        // instances.
        initList();
        rgLayout.setOnCheckedChangeListener(this);
        // Checking rb_all fires onCheckedChanged, which calls getStudentData. That call returns
        // without a request while presenter is still null.
        rbAll.toggle();

        rvStudentList.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new StudentSelectAdapter(mContext, stuAllList);
        rvStudentList.setAdapter(adapter);

        // 毕业生
        rvGraduateList.setLayoutManager(new GridLayoutManager(mContext, 4));
        graduateAdapter = new StudentGraduateAdapter(mContext, graduateList);
        rvGraduateList.setAdapter(graduateAdapter);

        adapter.setOnItemClickListener(new StudentSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                Bundle bundle = new Bundle();
                // pos indexes stuAllList, which is valid because the adapter was built on this
                // same list.
                bundle.putString("childId", stuAllList.get(pos).getChildId());
                bundle.putString("spbid", stuAllList.get(pos).getSpbid());
                gotoActivity(mContext, StudentMainActivity.class, bundle);
            }
        });

        graduateAdapter.setOnItemClickListener(new StudentGraduateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                Bundle bundle = new Bundle();
                // Graduate items pass only spbid to StudentMainActivity, with no childId.
                bundle.putString("spbid", graduateList.get(pos).getSpbid());
                gotoActivity(mContext, StudentMainActivity.class, bundle);
            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        // Until this runs, getStudentData is a no-op.
        presenter = new TakePhotoPresenter(this, mContext);
    }

    private void initList() {
        stuAllList = new ArrayList<>();
        graduateList = new ArrayList<>();
    }

    /**
     * Resets to the all-students filter with status "1" and reloads; noteName is left as it is.
     */
    private void init() {
        bindId = "";
        isGraduation = "1";
        getStudentData();
    }

    /**
     * The reply comes back asynchronously through getStudentListSuccess, which reads the filter
     * fields again at that point.
     */
    private void getStudentData() {
        if (presenter == null) {
            return;
        }

        StudentListRequest request = new StudentListRequest();
        request.setGraduationStatus(isGraduation);
        request.setBindIs(bindId);
        request.setNoteName(noteName);
        presenter.getStudentList(request);
    }

    @OnClick({R.id.tv_select, R.id.tv_camera, R.id.tv_share})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_camera:
                showPhotoChooseDialog();
                break;
            case R.id.tv_select:
                // Flips the mode and applies it; leaving the mode closes the popup and clears the
                // checks.
                isSelectShow = !isSelectShow;
                changeSelectUI(isSelectShow);
                break;
            case R.id.tv_share:
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                gotoActivity(mContext, CardReportActivity.class, bundle);
                break;
            default:
        }
    }

    /**
     * 显示或隐藏毕业生列表
     */
    private void setGraduateLUI() {
        // isGraduation is switched to "2" before fetching so the reply fills graduateList instead
        // of the main grid.
        if (isShowGraduateList) {
            isGraduation = "2";
            getStudentData();
            rvGraduateList.setVisibility(View.VISIBLE);
        } else {
            rvGraduateList.setVisibility(View.GONE);
        }
    }

    /**
     * 切换选择状态
     */
    private void changeSelectUI(boolean isSelectShow) {
        if (isSelectShow) {
            tvSelect.setText("取消");
        } else {
            // The popup is closed before the checks are cleared, so it never stays open with
            // nothing selected.
            if (selectPopWindow != null && selectPopWindow.isShowing()) {
                selectPopWindow.dismiss();
            }
            clearSelectState();
            tvSelect.setText("选择");
        }
        // The adapter is told the mode in both branches so items show or hide their check state.
        adapter.setIsCanSelect(isSelectShow);
    }

    /**
     * 清除选择学生
     */
    private void clearSelectState() {
        // Clears the flags in place, then refreshes the grid with a single notify.
        for (int i = 0; i < stuAllList.size(); i++) {
            stuAllList.get(i).setChecked(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示弹窗
     */
    private void showPhotoChooseDialog() {
        // Builds a full-width bottom sheet offering photo, album, video and cancel.
        final Dialog dialog = new Dialog(mContext, R.style.dialog_style);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_photo_select, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.anim_menu_bottom);
        window.setGravity(Gravity.BOTTOM);

        //拍照
        view.findViewById(R.id.shoot).setOnClickListener(v -> {
            // type is set before the permission check because requestTakePhotoPermission may run
            // later, after a rationale dialog, and reads it then.
            type = 1;
            UnGraduateStuFragmentPermissionsDispatcher.requestTakePhotoPermissionWithPermissionCheck(this);
            dialog.dismiss();
        });

        //选自相册
        view.findViewById(R.id.album).setOnClickListener(v -> {
            // The album uses only the storage permission and leaves type unchanged.
            UnGraduateStuFragmentPermissionsDispatcher.requestSDCardPermissionWithPermissionCheck(this);
            dialog.dismiss();
        });

        //取消
        view.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
        TextView tvVideo = view.findViewById(R.id.video);
        View videoLine = view.findViewById(R.id.video_line);
        tvVideo.setVisibility(View.VISIBLE);
        videoLine.setVisibility(View.VISIBLE);

        tvVideo.setOnClickListener(v -> {
            // Video reuses the camera permission path, and type 2 selects the video-only camera
            // branch.
            type = 2;
            UnGraduateStuFragmentPermissionsDispatcher.requestTakePhotoPermissionWithPermissionCheck(this);
            dialog.dismiss();
        });

        // x = 0 with MATCH_PARENT width makes the sheet span the screen bottom; the attributes are
        // applied through onWindowAttributesChanged.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void getStudentListSuccess(StudentListBean bean) {
        // A null reply leaves the lists and UI untouched.
        if (bean == null) {
            return;
        }

        bean.getIsGraduation();
        List<StudentListBean.ChildBuBidListSpbApiArrBean> list = bean.getChildBuBidListSpbApiArr();
        // Uses the field value at reply time, so the filter active now decides which list is
        // replaced.
        if ("2".equals(this.isGraduation)) { // 毕业生
            graduateList.clear();
            graduateList.addAll(list);
            graduateAdapter.notifyDataSetChanged();
        } else {
            stuAllList.clear();
            // When the list is empty, stuAllList stays cleared, the labels keep their old counts
            // and no code 36 event is sent.
            if (!CollectUtils.isEmpty(list)) {
                stuAllList.addAll(list);

                // Example: on the All tab with 10 students, 4 of them with bindKfIs "1", the
                // labels become All 10, Bound 4 and Unbound 6. On the Bound or Unbound tab, only
                // that tab's label is updated, with the filtered size.
                if (clickIndex == 1) {
                    allCount = stuAllList.size();
                    rbAll.setText("全部 " + allCount);
                    int tmp = 0;
                    for (int i = 0; i < stuAllList.size(); i++) {
                        // 绑定 1已绑定 0未绑定
                        if ("1".equals(stuAllList.get(i).getBindKfIs())) {
                            tmp++;
                        }
                    }
                    rbBind.setText("已绑定 " + tmp);
                    rbUnbind.setText("未绑定 " + (allCount - tmp));
                } else if (clickIndex == 2) {
                    rbBind.setText("已绑定 " + stuAllList.size());
                } else {
                    rbUnbind.setText("未绑定 " + stuAllList.size());
                }

                // Fresh server items start unchecked so no earlier selection survives a reload.
                for (int i = 0; i < stuAllList.size(); i++) {
                    stuAllList.get(i).setChecked(false);
                }

                // Code 36 reaches receiveEvent as a selection change; with nothing checked, it
                // dismisses an open popup.
                EventBusUtil.sendEvent(new MessageEvent<>(36));
            }
            adapter.notifyDataSetChanged();
        }

        // Empty-state switching and the stored count happen only on the All tab with status "1";
        // other tabs leave the visibility as it was.
        if (clickIndex == 1 && "1".equals(this.isGraduation)) {
            if (stuAllList.size() > 0) {
                studentList.setVisibility(View.VISIBLE);
                studentEmpty.setVisibility(View.GONE);
                // 全部学生界面，当显示的学生人数不为0时改变菜单状态
                Preferences.putString("ungraduate_student_count", "" + stuAllList.size());
                EventBusUtil.sendEvent(new MessageEvent<>(72, true));
            } else {
                Preferences.putString("ungraduate_student_count", "");
                studentList.setVisibility(View.GONE);
                studentEmpty.setVisibility(View.VISIBLE);
                EventBusUtil.sendEvent(new MessageEvent<>(72, false));
            }
        }

        // The tip text depends on the status of the current request.
        if ("1".equals(this.isGraduation)) {
            tvTopTip.setText("没有学习中的学生！");
        } else {
            tvTopTip.setText("还没有学生！");
        }
    }

    @Override
    public void delStudentByIdSuccess(EmptyBean bean) {
        // Example: allCount 10 and delCount 3 give All 7. On the Bound or Unbound tab, this
        // subtraction is the only update to the All label, because the reload recounts only on the
        // All tab.
        allCount = allCount - delCount;
        rbAll.setText("全部 " + allCount);

        // Leaves selection mode, which closes the popup and clears the checks, before refetching
        // with the current filters.
        isSelectShow = false;
        changeSelectUI(false);

        getStudentData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Every tab resets isGraduation to "1" and fetches. All sends an empty bindId, and Bound
        // and Unbound send "1" and "0".
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_all:
                clickIndex = 1;
                bindId = "";
                isGraduation = "1";
                getStudentData();
                break;
            case R.id.rb_bind:
                clickIndex = 2;
                // 0 未绑定 1 已绑定
                bindId = "1";
                isGraduation = "1";
                getStudentData();
                break;
            case R.id.rb_unbind:
                clickIndex = 3;
                // 0 未绑定 1 已绑定
                bindId = "0";
                isGraduation = "1";
                getStudentData();
                break;
            default:
                break;
        }

        // Rebinds the adapters to the current lists; the new rows arrive later through
        // getStudentListSuccess.
        if (graduateAdapter != null) {
            graduateAdapter.updateDataSet(graduateList);
        }

        if (adapter != null) {
            adapter.updateDataSet(stuAllList);
        }
    }

    private void showSelectWindow() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_photo_select, null);
        // Created non-focusable, so touches and keys keep reaching the grid while the popup is
        // shown.
        selectPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);

        TextView tvDelIcon = contentView.findViewById(R.id.icon_del);
        // iconFont renders the delete glyph in this TextView.
        tvDelIcon.setTypeface(iconFont);

        LinearLayout llDelLayout = contentView.findViewById(R.id.ll_del_layout);
        llDelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Counts and collects only the items whose checked flag is set, and stores the
                // count in delCount for delStudentByIdSuccess.
                List<StudentListBean.ChildBuBidListSpbApiArrBean> list = adapter.getSelectedItem();

                List<StudentListBean.ChildBuBidListSpbApiArrBean> selectList = new ArrayList<>();
                delCount = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getChecked()) {
                        selectList.add(list.get(i));
                        delCount++;
                    }
                }

                String msg = "";
                // With A, B and C checked, the message names A and B and gives the total 3; with
                // one checked, it names only that student.
                if (delCount >= 2) {
                    msg = "确定要删除"
                            + selectList.get(0).getNoteName()
                            + "、"
                            + selectList.get(1).getNoteName()
                            + "等"
                            + delCount
                            + "位学生?";
                } else {
                    msg = "确定要删除"
                            + selectList.get(0).getNoteName()
                            + "吗?";
                }

                // Confirm sends all collected spbids in one request, and the result comes back
                // through delStudentByIdSuccess; cancel does nothing.
                PopupDialog.create(mContext, "", msg,
                        "确定",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DelStudentRequest request = new DelStudentRequest();
                                // The ids come from selectList as it was captured when the dialog
                                // was built, not from the grid's state at confirm time.
                                List<String> spbids = new ArrayList<>();
                                for (int i = 0; i < selectList.size(); i++) {
                                    spbids.add(selectList.get(i).getSpbid());
                                }
                                request.setSpbids(spbids);
                                presenter.delStudentById(request);
                            }
                        },
                        "取消",
                        v -> {

                        }, false, false, false).show();
            }
        });

        //动画效果 从底部弹起
        selectPopWindow.setAnimationStyle(R.style.anim_menu_bottom);
        //点击外部不关闭
        selectPopWindow.setOutsideTouchable(false);
        //设置透明背景
        selectPopWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //显示在屏幕底部
        View rootview = LayoutInflater.from(mContext).inflate(R.layout.student_list, null);
        selectPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 接收消息
     *
     * @param event
     */
    @Override
    protected void receiveEvent(MessageEvent event) {
        // Code 36 checks whether any item is checked and shows the popup once, without recreating
        // it while it is showing. Code 53 reloads with the current filters.
        switch (event.getCode()) {
            // 选择状态变化
            case 36:
                List<StudentListBean.ChildBuBidListSpbApiArrBean> list = adapter.getSelectedItem();
                if (!CollectUtils.isEmpty(list)) {
                    boolean isSelect = false;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getChecked()) {
                            isSelect = true;
                            break;
                        }
                    }

                    if (isSelect) {
                        if (selectPopWindow != null && selectPopWindow.isShowing()) {
                            return;
                        }
                        showSelectWindow();
                    } else {
                        if (selectPopWindow != null && selectPopWindow.isShowing()) {
                            selectPopWindow.dismiss();
                        }
                    }
                }
                break;
            // 重新获取学生数据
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
        // Releases the presenter after the base teardown.
        presenter.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> localMedia = new ArrayList<>();
            switch (requestCode) {
                //选取照片
                case REQUEST_RESULT:
                    localMedia = PictureSelector.obtainMultipleResult(data);
                    goPublish(localMedia);
                    break;
                default:
            }
        }
    }

    private void goPublish(List<LocalMedia> localMedia) {
        if (CollectUtils.isEmpty(localMedia)) {
            return;
        }

        // Only the first item is used. The compressed path is preferred when the media was
        // compressed, which happens on the photo camera branch.
        LocalMedia media = localMedia.get(0);
        String path;
        if (media.isCompressed()) {
            path = media.getCompressPath();
        } else {
            path = media.getPath();
        }

        String pictureType = media.getPictureType();

        Bundle bundle = new Bundle();
        bundle.putString("pictureType", pictureType);
        bundle.putString("path", path);
        gotoActivity(mContext, PhotoPublishActivity.class, bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment hides the graduate list, switches back to status "1" and
        // refetches, keeping the current bind filter.
        isShowGraduateList = false;
        isGraduation = "1";
        rvGraduateList.setVisibility(View.GONE);
        getStudentData();
    }

    /**
     * SD卡权限
     */
    @NeedsPermission(permission.WRITE_EXTERNAL_STORAGE)
    void requestSDCardPermission() {
        // Opens the gallery for all media types with no camera tile, no crop and no compression,
        // allowing a single pick.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .isCamera(false)
                .enableCrop(false)
                .circleDimmedLayer(false)// 是否圆形裁剪
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .withAspectRatio(1, 1)
                .compress(false)
                .compressSavePath(coverOutput)// 不压缩直接传原图或视频
                .selectionMode(PictureConfig.SINGLE)// 多选or单选PictureConfig.SINGLE单选
                .maxSelectNum(1)// 最大图片选择数量Integer
                .previewImage(true)// 是否可预览图片true or false
                .forResult(REQUEST_RESULT);//结果回调onActivityResult code
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher calls the matching NeedsPermission, denied or
        // never-ask method.
        UnGraduateStuFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 向用户说明申请存储权限的理由
     */
    @OnShowRationale(permission.WRITE_EXTERNAL_STORAGE)
    void requestSDCardPermissionRationale(final PermissionRequest request) {
        // proceed re-asks the system for the permission, and cancel routes to the denied handler.
        new AlertDialog.Builder(mContext)
                .setMessage("使用此功能需要存储权限，下一步将继续请求权限")
                .setPositiveButton("下一步", (dialog, which) -> request.proceed())
                .setNegativeButton("取消", (dialog, which) -> request.cancel())
                .show();
    }

    /*拒绝存储权限*/
    @OnPermissionDenied(permission.WRITE_EXTERNAL_STORAGE)
    void requestSDCardPermissionDenied() {

    }

    @OnNeverAskAgain(permission.WRITE_EXTERNAL_STORAGE)
    void requestSDCardPermissionNeverAskAgain() {
        ToastUtils.show("请在设置中手动打开存储权限!");
    }

    /**
     * 拍照权限和存储权限
     */
    @NeedsPermission({permission.CAMERA, permission.WRITE_EXTERNAL_STORAGE})
    void requestTakePhotoPermission() {
        // type 1 captures any media type with compression; any other value captures video only
        // without compression.
        if (type == 1) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofAll())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .isCamera(true)
                    .enableCrop(false)
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .withAspectRatio(1, 1)
                    .compress(true)
                    .compressSavePath(coverOutput)
                    .selectionMode(PictureConfig.SINGLE)// 多选or单选PictureConfig.SINGLE单选
                    .maxSelectNum(1)// 最大图片选择数量Integer
                    .previewImage(true)// 是否可预览图片true or false
                    .forResult(REQUEST_RESULT);//结果回调onActivityResult code
        } else {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofVideo())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .isCamera(true)
                    .enableCrop(false)
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .withAspectRatio(1, 1)
                    .compress(false)
                    .compressSavePath(coverOutput)
                    .selectionMode(PictureConfig.SINGLE)// 多选or单选PictureConfig.SINGLE单选
                    .maxSelectNum(1)// 最大图片选择数量Integer
                    .previewImage(true)// 是否可预览图片true or false
                    .forResult(REQUEST_RESULT);//结果回调onActivityResult code
        }
    }

    /**
     * 向用户说明申请拍照权限和存储权限的理由
     */
    @OnShowRationale({permission.CAMERA, permission.WRITE_EXTERNAL_STORAGE})
    void requestTakePhotoPermissionRationale(final PermissionRequest request) {
        // proceed continues the camera and storage request, and cancel ends it through the denied
        // handler.
        new AlertDialog.Builder(mContext)
                .setMessage("使用此功能需要拍照权限和存储权限，下一步将继续请求权限")
                .setPositiveButton("下一步", (dialog, which) -> request.proceed())
                .setNegativeButton("取消", (dialog, which) -> request.cancel())
                .show();
    }

    //拍照和 sd 卡读写
    @OnPermissionDenied({permission.CAMERA, permission.WRITE_EXTERNAL_STORAGE})
    void requestTakePhotoPermissionDenied() {

    }

    //权限设置中手动被关闭了某个权限，点击再次进入的时候提示设置开启
    @OnNeverAskAgain({permission.CAMERA, permission.WRITE_EXTERNAL_STORAGE})
    void requestTakePhotoPermissionNeverAskAgain() {
        ToastUtils.show("请在设置中手动打开拍照权限和存储权限!");
    }

    /**
     * Starts true; toTop sets it to true and toBottom sets it to false, as PageBehavior reports
     * page changes.
     */
    private boolean isTop = true;

    @Override
    public void toTop() {
        isTop = true;
    }

    @Override
    public void toBottom() {
        isTop = false;
    }
}
