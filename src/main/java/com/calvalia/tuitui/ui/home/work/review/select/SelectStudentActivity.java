/*
 * Screen for choosing the students who receive something. It loads every student from the server
 * and pre-checks each one found checked in the list from sticky event 41. The user can toggle
 * single rows, toggle all rows, or merge checks back from a search screen. mList is the only
 * state: every action flips checked flags on its items, then refreshes the adapter and the
 * select-all icon. Confirming posts all of mList, checked and unchecked, as event 49 and closes.
 */
package com.calvalia.tuitui.ui.home.work.review.select;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.entity.request.StudentListRequest;
import com.calvalia.tuitui.entity.response.StudentListBean;
import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;
import com.calvalia.tuitui.ui.home.work.review.search.StudentSearchActivity;
import com.calvalia.tuitui.utils.CollectUtils;
import com.calvalia.tuitui.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择接收学生: every student, pre-checked from the receivers of the photo being published (sticky
 * event 41). Rows are checked by hand, all at once, or from a search (StudentSearchActivity, sticky
 * 52 out, event 51 back). 确定 posts event 49 with every student and its checked flag.
 */
public class SelectStudentActivity extends BaseActivity {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;

    /**
     * All students from the server, used as the adapter's data; the same list object is handed to
     * events 52 and 49.
     */
    private List<StudentListBean.ChildBuBidListSpbApiArrBean> mList;
    /**
     * The rows of the publish screen (sticky event 41); only read to pre-check students.
     */
    private List<StudentListBean.ChildBuBidListSpbApiArrBean> selectList;
    private BaseQuickAdapter<StudentListBean.ChildBuBidListSpbApiArrBean, BaseViewHolder> adapter;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_select_student;
    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given mList itself, so refilling mList and calling a notify method is
        // enough to update the rows.
        adapter = new BaseQuickAdapter<StudentListBean.ChildBuBidListSpbApiArrBean, BaseViewHolder>(R.layout.item_select_student, mList) {
            @Override
            protected void convert(BaseViewHolder helper, StudentListBean.ChildBuBidListSpbApiArrBean item) {
                helper.setText(R.id.tv_nickname, item.getNoteName());
                GlideUtils.loadImage(mContext, item.getFaceCoverThumbnailCosidUrl(), helper.getView(R.id.img_head));
                // The icon is set on every bind, so a recycled row never shows the previous
                // student's state.
                helper.<ImageView>getView(R.id.check_box).setImageResource(item.getChecked() ? R.mipmap.check_icon : R.mipmap.uncheck_icon);
            }
        };
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            // Flips one student and redraws only that row, then re-checks select-all, since this
            // row may complete or break the full set.
            mList.get(position).setChecked(!mList.get(position).getChecked());
            adapter.notifyItemChanged(position);
            setSelectAllUI();
        });
    }

    @Override
    protected void initData() {
        SelectStudentModel.getStudentList(new StudentListRequest(), new BaseObserver<StudentListBean>(mContext, "", true) {
            @Override
            protected void onSuccess(StudentListBean bean) {
                // A null or empty response leaves the list, the checks and the select-all icon
                // unchanged.
                if (bean == null || CollectUtils.isEmpty(bean.getChildBuBidListSpbApiArr())) {
                    return;
                }
                mList.clear();
                mList.addAll(bean.getChildBuBidListSpbApiArr());
                for (StudentListBean.ChildBuBidListSpbApiArrBean student : mList) {
                    // A student starts checked only when selectList holds a checked row with the
                    // same childId. If sticky event 41 never arrived, selectList is null and every
                    // student starts unchecked.
                    student.setChecked(isChecked(selectList, student.getChildId()));
                }
                adapter.notifyDataSetChanged();
                setSelectAllUI();
            }

            @Override
            protected void onFailure(BaseResponse<StudentListBean> response) {

            }
        });
    }

    @OnClick({R.id.back_layout, R.id.rl_search_layout, R.id.ll_select_all, R.id.tv_right_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                backActivity();
                break;
            case R.id.rl_search_layout:
                // The list is posted as a sticky event before the search screen starts, so that
                // screen still receives it when it subscribes.
                EventBusUtil.sendStickyEvent(new MessageEvent<>(52, mList));
                Bundle bundle = new Bundle();
                bundle.putInt("from", StudentSearchActivity.FROM_SELECT_STUDENT_ACTIVITY);
                gotoActivity(mContext, StudentSearchActivity.class, bundle);
                break;
            case R.id.ll_select_all:
                // If every student is checked, all become unchecked; otherwise all become checked.
                // An empty list gives false, and the loop does nothing.
                boolean all = isAllChecked();
                for (StudentListBean.ChildBuBidListSpbApiArrBean student : mList) {
                    student.setChecked(!all);
                }
                adapter.notifyDataSetChanged();
                setSelectAllUI();
                break;
            case R.id.tv_right_btn:
                // Sends every student, not only the checked ones, so receivers must read each
                // flag; then the screen closes.
                EventBusUtil.sendEvent(new MessageEvent<>(49, mList));
                backActivity();
                break;
            default:
                break;
        }
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        // Search results only add checks. A student checked in the search list becomes checked
        // here, but one left unchecked there keeps its state here. For example, a search list
        // holding a checked childId 7 checks the row with childId 7.
        if (event.getCode() == 51) { // checked rows of a search
            List<StudentListBean.ChildBuBidListSpbApiArrBean> searchList = (List<StudentListBean.ChildBuBidListSpbApiArrBean>) event.getData();
            for (StudentListBean.ChildBuBidListSpbApiArrBean student : mList) {
                if (isChecked(searchList, student.getChildId())) {
                    student.setChecked(true);
                }
            }
            adapter.notifyDataSetChanged();
            setSelectAllUI();
        }
    }

    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        if (event.getCode() == 41) {
            // Only stored here; it is read once the student list arrives in initData's onSuccess.
            selectList = (List<StudentListBean.ChildBuBidListSpbApiArrBean>) event.getData();
        }
    }

    /**
     * Whether the list holds a checked row of that child.
     */
    private static boolean isChecked(List<StudentListBean.ChildBuBidListSpbApiArrBean> list, String childId) {
        // A null or empty list, or a null or empty childId, counts as not checked.
        if (CollectUtils.isEmpty(list) || TextUtils.isEmpty(childId)) {
            return false;
        }
        for (StudentListBean.ChildBuBidListSpbApiArrBean row : list) {
            // A row with a matching id but no check is skipped, and the loop goes on to any later
            // row with the same id.
            if (childId.equals(row.getChildId()) && row.getChecked()) {
                return true;
            }
        }
        return false;
    }

    private boolean isAllChecked() {
        for (StudentListBean.ChildBuBidListSpbApiArrBean student : mList) {
            if (!student.getChecked()) {
                return false;
            }
        }
        // Reached only when no student is unchecked. An empty list returns false, so the icon
        // stays unchecked before data loads.
        return !mList.isEmpty();
    }

    private void setSelectAllUI() {
        // Called after every change to the flags in mList, so the icon follows the list.
        ivSelectAll.setImageResource(isAllChecked() ? R.mipmap.check_icon : R.mipmap.uncheck_icon);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar keeps the toolbar clear of the status bar; keyboardEnable(false) tells
        // ImmersionBar not to adjust the layout for the soft keyboard.
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(false).init();
    }
}
