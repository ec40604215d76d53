/*
 * Screen for viewing and editing one student, found by the "spbid" extra. Each successful load
 * fills the views and caches childId, name, headUrl and graduate, which later clicks and dialogs
 * reuse. Edits to the note name and the graduation status go through presenter.updateStudentInfo.
 * On success the screen reloads and posts event 85. The data is also reloaded in onRestart, and
 * both the back button and the back key post event 68 before leaving.
 */
package com.calvalia.tuitui.ui.home.work.review.main.edit;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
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
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.entity.request.GetStudentInformationRequest;
import com.calvalia.tuitui.entity.request.UpdateStudentInfoRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.StudentInformation;
import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.ui.home.work.review.bind.BindParentActivity;
import com.calvalia.tuitui.utils.CollectUtils;
import com.calvalia.tuitui.utils.GlideUtils;
import com.calvalia.tuitui.widget.PopupDialog;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class EditStudentActivity extends BaseActivity implements EditStudentContract.View {
    @BindView(R.id.iv_head_img)
    RadiusImageView ivHeadImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_note_name)
    TextView tvNoteName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_set_status)
    TextView tvSetStatus;
    @BindView(R.id.rv_parent)
    RecyclerView rvParent;
    @BindView(R.id.ll_has_parent)
    LinearLayout llHasParent;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;
    private ParentAdapter adapter;
    private List<StudentInformation.UserInfoArrBean> mList;
    private EditStudentPresenter presenter;
    /**
     * Taken from the intent extras and sent with every load and update request. It stays null when
     * the screen started without extras.
     */
    private String spbid;
    private String name;
    private String headUrl;
    /**
     * Comes from the loaded student, not from the intent. It is passed to BindParentActivity under
     * the "spbid" key.
     */
    private String childId;
    /**
     * Raw graduation status from the last load. setGraduateStatusNotice flips it between "1" and
     * "2".
     */
    private String graduate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_edit_student;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();
    }

    @Override
    protected void initData() {
        presenter = new EditStudentPresenter(this, mContext);
        Bundle bundle = new Bundle();
        bundle = getIntent().getExtras();
        // Without extras, nothing is requested and no field is filled. The later reloads in
        // onRestart would then send a null spbid.
        if (bundle != null) {
            spbid = bundle.getString("spbid");
            getStudentInformation(spbid);
        }
    }

    private void getStudentInformation(String spbid) {
        GetStudentInformationRequest request = new GetStudentInformationRequest();
        request.setSpbid(spbid);
        presenter.getStudentInformation(request);
    }

    @OnClick({R.id.back_layout, R.id.ll_rebind_layout, R.id.rl_edit_name, R.id.ll_set_status, R.id.rl_empty_layout})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                // Same event and exit as the back-key path in onKeyDown, so both ways of leaving
                // behave alike.
                EventBusUtil.sendEvent(new MessageEvent<>(68));
                backActivity();
                break;
            case R.id.ll_rebind_layout://重新绑定
                Bundle bundle = new Bundle();
                bundle.putString("headUrl", headUrl);
                bundle.putString("name", name);
                bundle.putString("spbid", childId);
                gotoActivity(mContext, BindParentActivity.class, bundle);
                // Unlike the empty-layout path, this one also posts the current parent list as
                // sticky event 55.
                EventBusUtil.sendStickyEvent(new MessageEvent<>(55, mList));
                break;
            case R.id.rl_edit_name://编辑名称弹出文本框
                showUpdateNameDialog();

                break;
            case R.id.ll_set_status://编辑毕业状态
                setGraduateStatusNotice();
                break;
            case R.id.rl_empty_layout://点击重新绑定
                Bundle bundle_empty = new Bundle();
                bundle_empty.putString("headUrl", headUrl);
                bundle_empty.putString("name", name);
                bundle_empty.putString("spbid", childId);
                // Reached only when the last load returned no parents, so no list is posted here.
                gotoActivity(mContext, BindParentActivity.class, bundle_empty);
                break;
            default:
                break;

        }

    }

    private String graduateStr;

    /**
     * Worked cases: graduate "1" requests "2" and asks to confirm "毕业". Graduate "2" requests "1"
     * with "学习中". Any other value, null included, returns without showing a dialog.
     */
    private void setGraduateStatusNotice() {
        String graduateTemp = "";
        if ("1".equals(graduate)) {
            graduateStr = "2";
            graduateTemp = "毕业";
        } else if ("2".equals(graduate)) {
            graduateStr = "1";
            graduateTemp = "学习中";
        } else {
            return;
        }
        // The target status is kept in the graduateStr field, and the confirm lambda reads it when
        // tapped to send the update.
        PopupDialog.create(this, "", "确定将该学生设为" + graduateTemp, "确定", v -> {
            updateGraduateInfo(graduateStr);
        }, "取消", v -> {

        }, false, false, false).show();
    }

    private void showUpdateNameDialog() {
        final Dialog dialog;
        dialog = new Dialog(EditStudentActivity.this, R.style.inputDialog);
        View view = View.inflate(EditStudentActivity.this, R.layout.dialog_add_student, null);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the inflated content fills the dialog
        // window.
        dialog.setContentView(view, new ViewGroup.LayoutParams(-1, -1));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        EditText etName = view.findViewById(R.id.et_name);
        ImageView ivHeadImg = view.findViewById(R.id.head_img);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("编辑学生");
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            String name = etName.getText().toString().trim();
            // A name that is blank after trimming sends no request, but the dialog still closes.
            if (!TextUtils.isEmpty(name)) {
                updateStudentInfo(etName.getText().toString().trim());
            }
            dialog.dismiss();
        });
        // Shows the avatar cached from the last load. headUrl is null if no load has succeeded
        // yet.
        GlideUtils.loadImage(mContext, headUrl, ivHeadImg);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;// 新位置X坐标
        // Width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT) make the dialog full width and only
        // as tall as its content.
        lp.width = -1; // 宽度
        lp.height = -2; // 高度
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(false);//点击外部不消失
        dialog.show();
    }

    //修改学生的备注名
    private void updateStudentInfo(String noteName) {
        UpdateStudentInfoRequest request = new UpdateStudentInfoRequest();
        request.setNoteName(noteName);
        // Both update helpers send rkEditIs "0" and the screen's spbid. This one sets only the
        // note name, and updateGraduateInfo sets only the graduation status.
        request.setRkEditIs("0");
        request.setSpbid(spbid);
        presenter.updateStudentInfo(request);
    }

    //修改毕业状态

    private void updateGraduateInfo(String graduateStr) {
        UpdateStudentInfoRequest request = new UpdateStudentInfoRequest();
        request.setGraduationStatus(graduateStr);
        request.setRkEditIs("0");
        request.setSpbid(spbid);
        presenter.updateStudentInfo(request);
    }

    @Override
    public void getStudentInformationSuccess(StudentInformation studentInformation) {
        // A null result leaves the cached fields and all views as they were.
        if (studentInformation == null) {
            return;
        }
        childId = studentInformation.getChildId();
        name = studentInformation.getNoteName();
        headUrl = studentInformation.getFaceCoverCosidUrl();
        GlideUtils.loadImage(mContext, studentInformation.getFaceCoverCosidUrl(), ivHeadImg);
        tvName.setText(studentInformation.getNoteName());
        tvNoteName.setText(studentInformation.getNoteName());
        tvStatus.setText(studentInformation.getGraduationStatusMsg());
        graduate = studentInformation.getGraduationStatus();
        // An empty status leaves the status colours and toggle text as they were. Status "1" shows
        // blue with "设为已毕业", and any other non-empty value shows red with "设为学习中".
        if (!TextUtils.isEmpty(graduate)) {
            tvStatus.setTextColor("1".equals(graduate) ? getResources().getColor(R.color.font_0099FF) : getResources().getColor(R.color.font_fd5365));
            tvStatus.setBackgroundResource("1".equals(graduate) ? R.drawable.radius_blue_border_3 : R.drawable.radius_red_border_3);
            tvSetStatus.setText("1".equals(graduate) ? "设为已毕业" : "设为学习中");
        }
        List<StudentInformation.UserInfoArrBean> userInfoArr = studentInformation.getUserInfoArr();
        // Each load with parents replaces mList's contents and builds a new horizontal layout
        // manager and ParentAdapter. A load without parents switches to the empty layout instead.
        if (!CollectUtils.isEmpty(userInfoArr)) {
            mList.clear();
            mList.addAll(userInfoArr);
            llHasParent.setVisibility(View.VISIBLE);
            rlEmptyLayout.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvParent.setLayoutManager(layoutManager);
            adapter = new ParentAdapter(mContext, mList);
            rvParent.setAdapter(adapter);
        } else {
            llHasParent.setVisibility(View.GONE);
            rlEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateStudentInfo(EmptyBean emptyBean) {
        // Reloads so that the views show the edited name or status. Event 85 is then posted for
        // other subscribers.
        getStudentInformation(spbid);
        EventBusUtil.sendEvent(new MessageEvent<>(85));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads whenever the activity comes back from being stopped, so changes made on another
        // screen, such as rebinding, are shown on return.
        getStudentInformation(spbid);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the back_layout click: it posts event 68 and leaves through backActivity instead
        // of the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBusUtil.sendEvent(new MessageEvent<>(68));
            backActivity();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
