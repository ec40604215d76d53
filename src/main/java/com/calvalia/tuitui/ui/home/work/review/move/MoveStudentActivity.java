/*
 * Lists students and lets the user move one face photo, whose id and image URL arrive in the
 * launching intent, onto the student they pick. initData asks the presenter for the student list,
 * and getStudentListSuccess fills mList, which the adapter displays. A tap stores the row in
 * clickPosition and opens a dialog that compares the passed image with that student's cover.
 * Confirming sends a merge request for that student. mergeStudentSuccess then posts an event
 * carrying the same student and leaves the screen.
 */
package com.calvalia.tuitui.ui.home.work.review.move;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.entity.request.MergeStudentRequest;
import com.calvalia.tuitui.entity.request.StudentListRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.StudentListBean;
import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.utils.CollectUtils;
import com.calvalia.tuitui.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class MoveStudentActivity extends BaseActivity implements MoveStudentContract.View {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    private MoveStudentPresenter presenter;
    /**
     * The adapter is built over this same list, so rows appended here appear after
     * notifyDataSetChanged.
     */
    private List<StudentListBean.ChildBuBidListSpbApiArrBean> mList;
    private MoveStudentAdapter adapter;
    /**
     * headUrl is shown on the dialog's left side and faceId is the single face id sent in the
     * merge request; both come from the intent extras.
     */
    private String headUrl;
    private String faceId;
    /**
     * Row of the last tapped student. mergeStudentSuccess reads it back to pick the student for
     * the event, so it must still point at the confirmed student when the merge reply arrives.
     */
    private int clickPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MoveStudentAdapter(mContext, mList);
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickPosition = position;
                // The row index is used directly on mList, which is the list the adapter shows, so
                // index and student stay in step.
                showMoveDialog(mList.get(position));
            }
        });
    }

    private void showMoveDialog(StudentListBean.ChildBuBidListSpbApiArrBean studentListBean) {
        Dialog dialog = new Dialog(mContext, R.style.dialog_style);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_move_student, null);
        // -1 and -2 are the platform values of MATCH_PARENT and WRAP_CONTENT, so the content spans
        // the width and wraps its height.
        dialog.setContentView(view, new ViewGroup.LayoutParams(-1, -2));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvContent = view.findViewById(R.id.tv_content);
        ImageView ivLeft = view.findViewById(R.id.iv_left);
        ImageView ivRight = view.findViewById(R.id.iv_right);
        tvName.setText(studentListBean.getNoteName());
        // Left is the photo being moved and right is the target student's current full-size cover,
        // so the user sees both before confirming.
        GlideUtils.loadImage(mContext, headUrl, ivLeft);
        GlideUtils.loadImage(mContext, studentListBean.getFaceCoverCosidUrl(), ivRight);
        // The prompt names the chosen student and asks the user to confirm that this photo will be
        // shown on that student's page.
        tvContent.setText("移动后将在" + studentListBean.getNoteName() + "主页展示为该照片,确定移动吗？");
        // The dialog closes as soon as the request is sent; the screen reacts only if the
        // presenter later reports success.
        view.findViewById(R.id.tv_ok).setOnClickListener(view1 -> {
            moveStudent(studentListBean);
            dialog.dismiss();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(view1 -> {
            dialog.dismiss();
        });

        // The window attributes are set again so the dialog window itself spans the full width,
        // centred by the gravity set above.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(attributes);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    protected void initData() {
        presenter = new MoveStudentPresenter(this, mContext);
        // headUrl and faceId are only needed once a row is confirmed, so reading them after
        // starting the list request does not affect it. If there are no extras, both stay null.
        presenter.getStudentList(new StudentListRequest());
        Bundle bundle = new Bundle();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            headUrl = extras.getString("headUrl");
            faceId = extras.getString("faceId");
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // 初始化沉浸式
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_move_student;
    }

    @Override
    public void getStudentListSuccess(StudentListBean studentListBean) {
        // A null reply or an empty student array leaves the list unchanged. Otherwise the entries
        // are appended rather than replacing the list, so each reply adds to what is already
        // shown.
        if (studentListBean == null) {
            return;
        }
        List<StudentListBean.ChildBuBidListSpbApiArrBean> childBuBidListSpbApiArr = studentListBean.getChildBuBidListSpbApiArr();
        if (!CollectUtils.isEmpty(childBuBidListSpbApiArr)) {
            mList.addAll(childBuBidListSpbApiArr);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void mergeStudentSuccess(EmptyBean emptyBean) {
        // Event code 70 carries the student at clickPosition and is posted before the screen
        // closes.
        MessageEvent event = new MessageEvent(
                70, mList.get(clickPosition));
        EventBusUtil.sendEvent(event);
        backActivity();
    }

    private void moveStudent(StudentListBean.ChildBuBidListSpbApiArrBean student) {
        // The request moves exactly one face, the faceId from the extras, to the tapped student's
        // child id.
        MergeStudentRequest request = new MergeStudentRequest();
        List<String> faceIdList = new ArrayList<>();
        faceIdList.add(faceId);
        request.setFaceids(faceIdList);
        request.setToChildId(student.getChildId());
        presenter.mergeStudent(request);
    }
}
