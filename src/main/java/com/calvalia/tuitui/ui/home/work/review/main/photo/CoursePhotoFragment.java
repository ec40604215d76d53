/*
 * Shows a child's course photos in a two-column sectioned grid, fetched page by page through
 * CoursePhotoPresenter and regrouped into headers and items. Each response is grouped by group
 * code and appended to mList, the list the adapter itself binds, while raw entries gather in
 * mPhotoLists. Load more passes the last item's createDate as the next query date. Selection mode
 * is switched on by the course review button and off by close or event 68; the checked items go
 * out with event 66 before ReviewPublishActivity opens. Other EventBus codes record the clicked
 * position and patch send status, likes and comment counts in place.
 */
package com.calvalia.tuitui.ui.home.work.review.main.photo;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseFragment;
import com.calvalia.tuitui.entity.request.CoursePhotoRequest;
import com.calvalia.tuitui.entity.response.CourseReviewEntity;
import com.calvalia.tuitui.entity.response.GroupBean;
import com.calvalia.tuitui.entity.response.PhotoListBean;
import com.calvalia.tuitui.entity.response.PraiseBean;
import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.ui.home.work.review.main.review.ReviewPublishActivity;
import com.calvalia.tuitui.ui.home.work.review.photo.adapter.MySection;
import com.calvalia.tuitui.utils.CollectUtils;
import com.calvalia.tuitui.utils.DateUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CoursePhotoFragment extends BaseFragment implements CoursePhotoContract.View {
    @BindView(R.id.empty_layout)
    FrameLayout emptyLayout;
    @BindView(R.id.icon_cancel)
    TextView iconCancel;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.icon_check)
    TextView iconCheck;
    @BindView(R.id.icon_comment)
    TextView iconComment;
    @BindView(R.id.iv_course_photo)
    RecyclerView ivCoursePhoto;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private CoursePhotoAdapter photoAdapter;
    private List<PhotoListBean> mPhotoLists;
    /**
     * mList is the adapter's own data list and must only be cleared or appended, never reassigned;
     * mySectionList is scratch rebuilt for each response and then appended to mList.
     */
    private List<MySection> mList, mySectionList;
    private String childId;
    private CoursePhotoPresenter presenter;
    /**
     * Row index last posted by the adapter with event 80, used by event 73 as a direct index into
     * mList.
     */
    private int clickPosition;

    @Override
    protected boolean isRegisterEventBus() {
        // Needed so receiveEvent gets the codes posted by the adapter and other screens.
        return true;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_course_photo;
    }

    @OnClick({R.id.ll_close, R.id.ll_check, R.id.ll_course_review})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_close: {
                clearSelectState();//清除选择的状态
                break;
            }
            case R.id.ll_check: {//跳转到课程回溯发布界面中
                CourseReviewEntity entity = new CourseReviewEntity();
                // Type 1 carries every checked item, as opposed to the adapter's type 2
                // single-item publish; the entity is posted before the activity opens.
                entity.setChildId(childId);
                entity.setType(1);//设置为课后回顾类型
                // This may be null when the adapter has no data, and that null is passed on as is.
                entity.setSectionList(getSelectList());
                EventBusUtil.sendStickyEvent(new MessageEvent<>(66, entity));
                gotoActivity(mContext, ReviewPublishActivity.class, null);
                break;
            }
            case R.id.ll_course_review://设置照片为多选状态
                // Selection and isCourseReview are switched on together; llCheck stays hidden
                // until event 38 reports a checked item.
                photoAdapter.isCourseReview = true;
                photoAdapter.setIsCanSelect(true);
                llClose.setVisibility(View.VISIBLE);
                break;
        }
    }

    //获取非标题选中的数据
    private List<MySection> getSelectList() {
        List<MySection> list = new ArrayList<>();
        List<MySection> sectionList = photoAdapter.getSelectedItem();
        // Null when there is no data at all, and an empty list when nothing is checked.
        if (CollectUtils.isEmpty(sectionList)) return null;
        for (int j = 0; j < sectionList.size(); j++) {
            if (!sectionList.get(j).isHeader) {
                if (sectionList.get(j).t.getChecked()) {
                    list.add(sectionList.get(j));
                }
            }
        }
        return list;
    }

    //取消选中状态
    private void clearSelectState() {
        // Unchecks every item row in mList, which is the adapter's list, then leaves selection
        // mode so rows rebind without checkboxes.
        for (int i = 0; i < mList.size(); i++) {
            if (!mList.get(i).isHeader) {
                mList.get(i).t.setChecked(false);
            }
        }
        // Reset along with selection so a later cover click opens photo detail again.
        photoAdapter.isCourseReview = false;
        photoAdapter.setIsCanSelect(false);
        llCheck.setVisibility(View.GONE);
        llClose.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        iconComment.setTypeface(iconFont);
        iconCheck.setTypeface(iconFont);
        iconCancel.setTypeface(iconFont);
        mySectionList = new ArrayList<>();
        mPhotoLists = new ArrayList<>();
        mList = new ArrayList<>();
        // getArguments() must be non-null; a missing childId leaves the field null, and
        // getStudentPhotoById then sends no request.
        childId = getArguments().getString("childId");
        ivCoursePhoto.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // The adapter receives mList and mPhotoLists themselves, so every later change goes
        // through these two objects.
        photoAdapter = new CoursePhotoAdapter(mContext, R.layout.item_photo_all, R.layout.item_photo_group_title,
                childId, mPhotoLists, mList);
        photoAdapter.openLoadAnimation(1);
        ivCoursePhoto.setAdapter(photoAdapter);
        refreshLayout.setEnableAutoLoadMore(true);
        // After a 2000 ms delay, mList and mPhotoLists are emptied and loading restarts from
        // DateUtils.getTomorrowData(). The refresh is finished right after the request is issued,
        // not when it returns.
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            // Both lists are cleared in place and the adapter told before the first page is
            // fetched again, so the new results are appended to empty lists.
            mList.clear();
            mPhotoLists.clear();
            photoAdapter.notifyDataSetChanged();
            getStudentPhotoById(childId, DateUtils.getTomorrowData());
            refreshLayout.finishRefresh();
            refreshLayout.resetNoMoreData();
        }, 2000));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            // With no rows there is no date to page from, so no request is made, but the load-more
            // state is still finished.
            if (!CollectUtils.isEmpty(mList)) {
                // The last row is always an item, never a header, because each group added in
                // getStudentPhotoByIdSuccess gets a header followed by at least one member; its
                // createDate is the cursor for the next page.
                String createDate = mList.get(mList.size() - 1).t.getCreateDate();
                getStudentPhotoById(childId, createDate);
            }
            refreshLayout.finishLoadMore();
        }, 2000));
    }


    @Override
    protected void initData() {
        // The presenter exists only from here on, and this first request relies on childId having
        // been read in initView.
        presenter = new CoursePhotoPresenter(this, mContext);
        getStudentPhotoById(childId, DateUtils.getTomorrowData());
    }

    private void getStudentPhotoById(String childId, String createDate) {
        // A null or empty childId skips the request, so no success callback follows.
        if (!TextUtils.isEmpty(childId)) {
            CoursePhotoRequest request = new CoursePhotoRequest();
            request.setQueryDate(createDate);
            request.setChildId(childId);
            presenter.getStudentPhotoById(request);
        }
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        switch (event.getCode()) {
            case 80://记录位置
                // Data must be an Integer: a layout position in the adapter's list.
                clickPosition = (Integer) event.getData();
                break;
            case 38://选择状态
                boolean isSelect = false;
                List<MySection> sectionList = photoAdapter.getSelectedItem();

                // With no data the method returns and llCheck keeps its current visibility.
                if (!CollectUtils.isEmpty(sectionList)) {
                    // Stops at the first checked item row; one checked photo among twenty is
                    // enough to show llCheck.
                    for (int j = 0; j < sectionList.size(); j++) {
                        if (!sectionList.get(j).isHeader) {
                            if (sectionList.get(j).t.getChecked()) {
                                isSelect = true;
                                break;
                            }
                        }
                    }
                    if (isSelect) {
                        llCheck.setVisibility(View.VISIBLE);
                    } else {
                        llCheck.setVisibility(View.GONE);
                    }
                } else {
                    return;
                }
                break;
            case 73: {//更新发送状态
                // toString needs non-null data; an empty string leaves the status unchanged, but
                // the row is still redrawn.
                String stateType = event.getData().toString();
                if (!TextUtils.isEmpty(stateType)) {
                    // clickPosition comes from the last event 80, so this targets the most
                    // recently clicked cover.
                    mList.get(clickPosition).t.setFileSendStatus(stateType);
                }
                photoAdapter.notifyItemChanged(clickPosition);
                break;
            }
            case 68://全部取消照片选中状态
                clearSelectState();
                break;
            case 56: {//点赞
                PraiseBean praiseBean = (PraiseBean) event.getData();
                if (praiseBean == null) return;
                // Updates the first item row whose Flistid equals the bean id and stops there:
                // type 1 sets the like flag and count, any other type only the comment count. With
                // no match nothing changes.
                for (int i = 0; i < mList.size(); i++) {
                    if (!mList.get(i).isHeader) {
                        if (praiseBean.getId().equals(mList.get(i).t.getFlistid())) {
                            //设置点赞状态
                            if (praiseBean.getType() == 1) {
                                mList.get(i).t.setLikeIs(praiseBean.getLikeIs());
                                // Counts become strings by concatenation, so 5 is stored as "5".
                                mList.get(i).t.setLikeCount("" + praiseBean.getLikeCount());
                            } else {//评论
                                mList.get(i).t.setCommentCount("" + praiseBean.getCommentCount());
                            }
                            photoAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * True when the visible extent plus the scroll offset reaches the total range, e.g. 800 + 1200
     * >= 2000; a null view counts as not at the bottom.
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange()) {
            return true;
        }
        return false;
    }

    @Override
    public void getStudentPhotoByIdSuccess(List<PhotoListBean> list) {
        // Groups live only for this one response, so a group code that also appeared on an earlier
        // page starts a new header when it comes back.
        List<GroupBean> groupBeanList = new ArrayList<>();
        // Entries are grouped by group code in first-seen order; for codes A, B, A the sections
        // become header A, item 1, item 3, header B, item 2.
        if (!CollectUtils.isEmpty(list)) {
            emptyLayout.setVisibility(View.GONE);
            ivCoursePhoto.setVisibility(View.VISIBLE);
            mySectionList.clear();
            for (int i = 0; i < list.size(); i++) {
                // The first entry, or any entry without a file list, takes the else branch; there
                // a null file list is dropped, so such entries never become rows.
                if (groupBeanList.size() != 0 && list.get(i).getFileListList() != null) {
                    boolean isExist = false;
                    for (int j = 0; j < groupBeanList.size(); j++) {
                        // Each MemberBean copies file fields from the nested file list and like
                        // and comment data from the outer entry, with checked reset to false.
                        if (list.get(i).getFileListList().getGroupCode().equals(groupBeanList.get(j).getGroupCode())) {
                            GroupBean.MemberBean memberBean = new GroupBean.MemberBean();
                            memberBean.setCreateDate(list.get(i).getFileListList().getCreateDate());
                            memberBean.setDescribe(list.get(i).getFileListList().getDescribe());
                            memberBean.setFileCosidUrl(list.get(i).getFileListList().getFileCosidUrl());
                            memberBean.setFileSendStatus(list.get(i).getFileListList().getFileSendStatus());
                            memberBean.setFileType(list.get(i).getFileListList().getFileType());
                            memberBean.setFileThumbnailCosidUrl(list.get(i).getFileListList().getFileThumbnailCosidUrl());
                            memberBean.setFlistid(list.get(i).getFileListList().getFlistid());
                            memberBean.setVideoCosidUrl(list.get(i).getFileListList().getVideoCosidUrl());
                            memberBean.setCommentCount(list.get(i).getCommentCount());
                            memberBean.setLikeCount(list.get(i).getLikeCount());
                            memberBean.setLikeIs(list.get(i).getLikeIs());
                            memberBean.setChecked(false);
                            memberBean.setFileCosid(list.get(i).getFileListList().getFileCosid());
                            memberBean.setVideoCosid(list.get(i).getFileListList().getVideoCosid());
                            memberBean.setFileThumbnailCosid(list.get(i).getFileListList().getFileThumbnailCosid());
                            groupBeanList.get(j).getMemberBeanList().add(memberBean);
                            isExist = true;
                            break;
                        }
                    }
                    // No existing group matched, so a new group opens with this entry as its first
                    // member.
                    if (!isExist) {
                        GroupBean group = new GroupBean();
                        if (list.get(i).getFileListList() != null) {
                            group.setGroupCode(list.get(i).getFileListList().getGroupCode());
                            group.setGroupName(list.get(i).getFileListList().getGroupName());
                            List<GroupBean.MemberBean> listBean = new ArrayList<>();
                            GroupBean.MemberBean memberBean = new GroupBean.MemberBean();
                            memberBean.setCreateDate(list.get(i).getFileListList().getCreateDate());
                            memberBean.setDescribe(list.get(i).getFileListList().getDescribe());
                            memberBean.setFileCosidUrl(list.get(i).getFileListList().getFileCosidUrl());
                            memberBean.setFileSendStatus(list.get(i).getFileListList().getFileSendStatus());
                            memberBean.setFileType(list.get(i).getFileListList().getFileType());
                            memberBean.setFileThumbnailCosidUrl(list.get(i).getFileListList().getFileThumbnailCosidUrl());
                            memberBean.setFlistid(list.get(i).getFileListList().getFlistid());
                            memberBean.setVideoCosidUrl(list.get(i).getFileListList().getVideoCosidUrl());
                            memberBean.setCommentCount(list.get(i).getCommentCount());
                            memberBean.setLikeCount(list.get(i).getLikeCount());
                            memberBean.setLikeIs(list.get(i).getLikeIs());
                            memberBean.setChecked(false);
                            memberBean.setFileCosid(list.get(i).getFileListList().getFileCosid());
                            memberBean.setVideoCosid(list.get(i).getFileListList().getVideoCosid());
                            memberBean.setFileThumbnailCosid(list.get(i).getFileListList().getFileThumbnailCosid());
                            listBean.add(memberBean);
                            group.setMemberBeanList(listBean);
                            groupBeanList.add(group);
                        }
                    }
                } else {
                    GroupBean group = new GroupBean();
                    if (list.get(i).getFileListList() != null) {
                        group.setGroupCode(list.get(i).getFileListList().getGroupCode());
                        group.setGroupName(list.get(i).getFileListList().getGroupName());
                        List<GroupBean.MemberBean> listBean = new ArrayList<>();
                        GroupBean.MemberBean memberBean = new GroupBean.MemberBean();
                        memberBean.setCreateDate(list.get(i).getFileListList().getCreateDate());
                        memberBean.setDescribe(list.get(i).getFileListList().getDescribe());
                        memberBean.setFileCosidUrl(list.get(i).getFileListList().getFileCosidUrl());
                        memberBean.setFileSendStatus(list.get(i).getFileListList().getFileSendStatus());
                        memberBean.setFileType(list.get(i).getFileListList().getFileType());
                        memberBean.setFileThumbnailCosidUrl(list.get(i).getFileListList().getFileThumbnailCosidUrl());
                        memberBean.setFlistid(list.get(i).getFileListList().getFlistid());
                        memberBean.setVideoCosidUrl(list.get(i).getFileListList().getVideoCosidUrl());
                        memberBean.setCommentCount(list.get(i).getCommentCount());
                        memberBean.setLikeCount(list.get(i).getLikeCount());
                        memberBean.setLikeIs(list.get(i).getLikeIs());
                        memberBean.setChecked(false);
                        memberBean.setFileCosid(list.get(i).getFileListList().getFileCosid());
                        memberBean.setVideoCosid(list.get(i).getFileListList().getVideoCosid());
                        memberBean.setFileThumbnailCosid(list.get(i).getFileListList().getFileThumbnailCosid());
                        listBean.add(memberBean);
                        group.setMemberBeanList(listBean);
                        groupBeanList.add(group);
                    }
                }
            }
            // Each group becomes a header section with its name, followed by one section per
            // member in insertion order.
            for (int i = 0; i < groupBeanList.size(); i++) {
                mySectionList.add(new MySection(true, groupBeanList.get(i).getGroupName()));
                for (int j = 0; j < groupBeanList.get(i).getMemberBeanList().size(); j++) {
                    mySectionList.add(new MySection(groupBeanList.get(i).getMemberBeanList().get(j)));
                }
            }
            // Raw entries, including those with no file list, are kept here, so mPhotoLists
            // indices do not line up with mList.
            mPhotoLists.addAll(list);
            mList.addAll(mySectionList);
            // Appending rather than replacing is what lets load more add pages below the rows
            // already shown.
            photoAdapter.notifyDataSetChanged();
        } else if (CollectUtils.isEmpty(mList)) {
            // A null or empty response hides the grid and shows the empty layout, unless an earlier
            // page is shown.
            emptyLayout.setVisibility(View.VISIBLE);
            ivCoursePhoto.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Bound after the base class inflates the view, so the @BindView fields are valid from
        // here until onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter created in initData is released here, after the view is gone.
        presenter.onDestroy();
    }
}
