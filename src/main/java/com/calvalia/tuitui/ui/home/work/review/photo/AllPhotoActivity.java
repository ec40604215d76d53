/*
 * Shows photos in a two-column grid, grouped under group-name headers, loaded page by page through
 * AllPhotoPresenter, with multi-select deletion. initView chooses the send-status filter from the
 * "status" extra and requests the first page using tomorrow's date as the query date; each
 * load-more then queries with the createDate of the last loaded entry. getStudentPhotoListSuccess
 * turns each page into header and photo sections and appends them to mList, and appends the raw
 * beans to mPhotoLists; both lists were handed to the adapter at construction and are changed in
 * place before it is notified. Event-bus codes drive the rest: 37 shows or hides the delete popup
 * as photos are checked, 80 then 73 update one row's send status, and 56 updates like and comment
 * counts. A confirmed delete sends the checked flistids, and delPhotoByIdSuccess prunes them and
 * leaves selection mode.
 */
package com.calvalia.tuitui.ui.home.work.review.photo;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.entity.request.DelPhotoRequest;
import com.calvalia.tuitui.entity.request.PhotoListRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.GroupBean;
import com.calvalia.tuitui.entity.response.PhotoListBean;
import com.calvalia.tuitui.entity.response.PraiseBean;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.ui.home.work.review.photo.adapter.MySection;
import com.calvalia.tuitui.utils.CollectUtils;
import com.calvalia.tuitui.utils.DateUtils;
import com.calvalia.tuitui.widget.PopupDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有照片展示页面
 */
public class AllPhotoActivity extends BaseActivity implements
        AllPhotoContract.View {
    @BindView(R.id.rv_photo_list)
    RecyclerView rvPhotoList;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.right_img)
    ImageView ivRight;
    @BindView(R.id.empty_layout)
    FrameLayout emptyLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private AllPhotoAdapter photoAdapter;
    private AllPhotoPresenter presenter;
    /**
     * Raw beans from every page in load order; deleted photos are removed here by flistid.
     */
    private List<PhotoListBean> mPhotoLists;
    /**
     * Header and photo sections backing the grid; it only grows by appending pages, and is cleared
     * only on pull-to-refresh.
     */
    private List<MySection> mList;
    //选择按钮状态
    private boolean isSelectShow = false;
    /**
     * Send-status filter fixed in initView ("" or "2") and reused by refresh and load-more so that
     * later pages keep the same filter.
     */
    private String fileStatus;
    private PopupWindow selectPopWindow;
    /**
     * Snapshot of the adapter's selection taken when delete is tapped; delPhotoByIdSuccess removes
     * the checked entries from this same list.
     */
    private List<MySection> item;
    /**
     * Grid position recorded by event 80 and read by event 73.
     */
    private int clickPosition;
    /**
     * Scratch list rebuilt for each page and then appended to mList.
     */
    private List<MySection> mySectionList;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        mPhotoLists = new ArrayList<>();
        mList = new ArrayList<>();
        mySectionList = new ArrayList<>();
        tvTitle.setText("所有照片");
        ivRight.setVisibility(View.GONE);
        tvRightBtn.setVisibility(View.VISIBLE);
        tvRightBtn.setText("选择");
        // Two columns; headers and photos share the same grid.
        rvPhotoList.setLayoutManager(new GridLayoutManager(this, 2));
        // Photo cells and group headers use separate layouts; both backing lists start empty and
        // are filled by the first response.
        photoAdapter = new AllPhotoAdapter(mContext, R.layout.item_photo_all, R.layout.item_photo_group_title, "", mPhotoLists, mList);
        photoAdapter.openLoadAnimation(2);
        rvPhotoList.setAdapter(photoAdapter);
        presenter = new AllPhotoPresenter(this, mContext);
        Bundle b = new Bundle();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String status = extras.getString("status");
            // "0" selects every photo with an empty filter; any other value, including a missing
            // one, filters on "2". With no extras at all, nothing loads until the user pulls to
            // refresh.
            if ("0".equals(status)) {
                //全部照片
                tvTitle.setText("全部照片");
                fileStatus = "";
                getPhotoList(fileStatus, DateUtils.getTomorrowData());
            } else {
                //未发送
                tvTitle.setText("未发送");
                fileStatus = "2";
                getPhotoList(fileStatus, DateUtils.getTomorrowData());
            }
        }
        refreshLayout.setEnableAutoLoadMore(true);
        // Refresh clears mList and mPhotoLists before refetching with tomorrow's date, so the first
        // page includes today's photos. The fetch runs after a 2000 ms delay, and finishRefresh is called right
        // after the request is issued, not when the response arrives.
        refreshLayout.setOnRefreshListener(refreshlayout -> refreshlayout.getLayout().postDelayed(() -> {
            mList.clear();
            mPhotoLists.clear();
            getPhotoList(fileStatus, DateUtils.getTomorrowData());
            refreshlayout.finishRefresh();
            refreshlayout.resetNoMoreData();//恢复上拉状态
        }, 2000));

        // Pages backwards from the createDate of the last section. With an empty mList, no request
        // is made, but the footer is still finished.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> refreshlayout.getLayout().postDelayed(() -> {
            if (!CollectUtils.isEmpty(mList)) {
                String createDate = mList.get(mList.size() - 1).t.getCreateDate();
                getPhotoList(fileStatus, createDate);

            }
            refreshlayout.finishLoadMore();
        }, 2000));
    }


    /**
     * The right button toggles selection mode; the back area leaves the page.
     */
    @OnClick({R.id.right_layout, R.id.back_layout})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.right_layout:
                isSelectShow = !isSelectShow;
                changeSelectUI(isSelectShow);
                break;
            case R.id.back_layout:
                backActivity();
                break;
        }
    }

    /**
     * Entering selection mode only relabels the button. Leaving it also dismisses the popup and
     * unchecks every photo, so that a later entry starts with nothing selected.
     */
    private void changeSelectUI(boolean show) {
        if (show) {
            tvRightBtn.setText("取消");
        } else {
            if (selectPopWindow != null && selectPopWindow.isShowing()) {
                selectPopWindow.dismiss();
            }
            clearSelectState();
            tvRightBtn.setText("选择");
        }
        photoAdapter.setIsCanSelect(show);

    }

    /**
     * 清空选中状态
     */
    private void clearSelectState() {
        // Headers carry no photo, so only photo sections have a checked flag to reset.
        for (int i = 0; i < mList.size(); i++) {
            if (!mList.get(i).isHeader) {
                mList.get(i).t.setChecked(false);
            }
        }
        if (selectPopWindow != null && selectPopWindow.isShowing()) {
            selectPopWindow.dismiss();
        }
    }

    /**
     * 设置选择按钮状态
     */
    private void setChooseButtonState() {
        // The button stays visible while at least one photo has a send status other than "1" or
        // "4". For statuses "1", "4", "2", the loop stops at "2" and shows it; an all-"1"/"4" list
        // or a list with no photos hides it.
        boolean needToSend = false;
        for (int i = 0; i < mList.size(); i++) {
            if (!mList.get(i).isHeader) {
                String fileSendStatus = mList.get(i).t.getFileSendStatus();
                if ("1".equals(fileSendStatus) || "4".equals(fileSendStatus)) {
                    continue;
                } else {
                    needToSend = true;
                    break;
                }
            }
        }
        if (needToSend) {
            tvRightBtn.setVisibility(View.VISIBLE);
        } else {
            tvRightBtn.setVisibility(View.GONE);
        }
    }

    /***
     * 删除展示窗口
     */
    private void showSelectWindow() {
//      PopupWindow 外部布局
        View pop_view = LayoutInflater.from(mContext).inflate(R.layout.pop_photo_select,
                null);

//      设置 PopupWindow ,参数分别为：View view, width, height, focusable(是否获取焦点)
        selectPopWindow = new PopupWindow(pop_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // The delete icon is a glyph drawn with the activity's iconFont typeface.
        TextView iconDelete = pop_view.findViewById(R.id.icon_del);
        iconDelete.setTypeface(iconFont);
//      选择删除文件
        LinearLayout llDelete = pop_view.findViewById(R.id.ll_del_layout);
        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored in the field, not a local, so that delPhotoByIdSuccess can remove the
                // same checked entries once the server confirms.
                item = photoAdapter.getSelectedItem();
                int count = 0;
                String delContent = "";
                final List<MySection> selectList = new ArrayList<>();
                for (int i = 0; i < item.size(); i++) {
                    if (!item.get(i).isHeader) {
                        if (item.get(i).t.getChecked()) {
                            selectList.add(item.get(i));
                            count++;
                        }
                    }
                }
                // With nothing checked, delContent stays "" and the dialog still opens.
                if (count > 0) {
                    delContent = "确定要删除" + selectList.size() + "张照片吗?删除将无法恢复。";
                }

                PopupDialog.create(mContext, "", delContent, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the flistids are sent; the local lists change only after the
                        // presenter reports success.
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < selectList.size(); i++) {
                            list.add(selectList.get(i).t.getFlistid());
                        }
                        //删除文件
                        DelPhotoRequest request = new DelPhotoRequest();
                        request.setFlistids(list);
                        presenter.delPhotoById(request);
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }, false, false, false).show();
            }
        });

//      设置 pop 出入动画
        selectPopWindow.setAnimationStyle(R.style.anim_menu_bottom);
//      点击外部不关闭
        selectPopWindow.setOutsideTouchable(false);
//      设置透明背景
        selectPopWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
        View content = LayoutInflater.from(mContext).inflate(R.layout.student_list, null);
        // Placed at the bottom end of the screen with no offset.
        selectPopWindow.showAtLocation(content, Gravity.END | Gravity.BOTTOM, 0, 0);

    }

    /***
     * 获取班级照片列表
     */
    private void getPhotoList(String status, String date) {
        // The date is the paging cursor: tomorrow for the first page, or the createDate of the
        // last loaded photo for later pages.
        PhotoListRequest request = new PhotoListRequest();
        request.setFileSendStatus(status);
        request.setQueryDate(date);
        presenter.getStudentPhotoList(request);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_all_photo;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void getStudentPhotoListSuccess(List<PhotoListBean> lists) {
        // Local to each call, so grouping happens only within one page; a group code that also
        // appeared on an earlier page gets a second header.
        List<GroupBean> groupList = new ArrayList<>();
        // An empty result switches to the empty view on a first load or a refresh; an empty later
        // page leaves the loaded photos shown.
        if (CollectUtils.isEmpty(lists)) {
            if (!CollectUtils.isEmpty(mList)) return;

            refreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            mySectionList.clear();
            // Entries whose getFileListList() is null are skipped on every path. Groups keep the
            // order in which their codes first appear: a page A, B, A gives header A with two
            // photos, then header B with one.
            for (int i = 0; i < lists.size(); i++) {
                // Taken until the first non-null entry has made a group.
                if (groupList.size() == 0) {
                    GroupBean groupBean = new GroupBean();
                    if (lists.get(i).getFileListList() != null) {
                        groupBean.setGroupCode(lists.get(i).getFileListList().getGroupCode());
                        groupBean.setGroupName(lists.get(i).getFileListList().getGroupName());
                        List<GroupBean.MemberBean> memberBeanList = new ArrayList<>();
                        GroupBean.MemberBean memberBean = new GroupBean.MemberBean();
                        memberBean.setCreateDate(lists.get(i).getFileListList().getCreateDate());
                        memberBean.setDescribe(lists.get(i).getFileListList().getDescribe());
                        memberBean.setFileCosidUrl(lists.get(i).getFileListList().getFileCosidUrl());
                        memberBean.setFileSendStatus(lists.get(i).getFileListList().getFileSendStatus());
                        memberBean.setFileType(lists.get(i).getFileListList().getFileType());
                        memberBean.setFileThumbnailCosidUrl(lists.get(i).getFileListList().getFileThumbnailCosidUrl());
                        memberBean.setFlistid(lists.get(i).getFileListList().getFlistid());
                        memberBean.setVideoCosidUrl(lists.get(i).getFileListList().getVideoCosidUrl());
                        memberBean.setCommentCount(lists.get(i).getCommentCount());
                        memberBean.setLikeCount(lists.get(i).getLikeCount());
                        memberBean.setLikeIs(lists.get(i).getLikeIs());
                        memberBean.setChecked(false);
                        memberBean.setVideoCosid(lists.get(i).getFileListList().getVideoCosid());
                        //主文件
                        memberBean.setFileCosid(lists.get(i).getFileListList().getFileCosid());
                        //主文件缩略图
                        memberBean.setFileThumbnailCosid(lists.get(i).getFileListList().getFileThumbnailCosid());
                        memberBeanList.add(memberBean);
                        groupBean.setMemberBeanList(memberBeanList);
                        groupList.add(groupBean);
                    }

                } else {
                    boolean isInclude = false;
                    for (int j = 0; j < groupList.size(); j++) {
                        // Matches on group code and adds the photo to the first group found with
                        // that code.
                        if (lists.get(i).getFileListList() != null && lists.get(i).getFileListList().getGroupCode().equals(groupList.get(j).getGroupCode())) {
                            isInclude = true;
                            GroupBean.MemberBean memberBean = new GroupBean.MemberBean();
                            memberBean.setCreateDate(lists.get(i).getFileListList().getCreateDate());
                            memberBean.setDescribe(lists.get(i).getFileListList().getDescribe());
                            memberBean.setFileCosidUrl(lists.get(i).getFileListList().getFileCosidUrl());
                            memberBean.setFileSendStatus(lists.get(i).getFileListList().getFileSendStatus());
                            memberBean.setFileType(lists.get(i).getFileListList().getFileType());
                            memberBean.setFileThumbnailCosidUrl(lists.get(i).getFileListList().getFileThumbnailCosidUrl());
                            memberBean.setFlistid(lists.get(i).getFileListList().getFlistid());
                            memberBean.setVideoCosidUrl(lists.get(i).getFileListList().getVideoCosidUrl());
                            memberBean.setCommentCount(lists.get(i).getCommentCount());
                            memberBean.setLikeCount(lists.get(i).getLikeCount());
                            memberBean.setLikeIs(lists.get(i).getLikeIs());
                            memberBean.setChecked(false);
                            memberBean.setVideoCosid(lists.get(i).getFileListList().getVideoCosid());
                            //主文件
                            memberBean.setFileCosid(lists.get(i).getFileListList().getFileCosid());
                            //主文件缩略图
                            memberBean.setFileThumbnailCosid(lists.get(i).getFileListList().getFileThumbnailCosid());
                            groupList.get(j).getMemberBeanList().add(memberBean);
                            break;
                        }
                    }
                    // No existing group has this code, so a new group starts with this photo as
                    // its only member.
                    if (!isInclude) {
                        GroupBean groupBean = new GroupBean();
                        if (lists.get(i).getFileListList() != null) {
                            groupBean.setGroupCode(lists.get(i).getFileListList().getGroupCode());
                            groupBean.setGroupName(lists.get(i).getFileListList().getGroupName());
                            List<GroupBean.MemberBean> memberBeanList = new ArrayList<>();
                            GroupBean.MemberBean memberBean = new GroupBean.MemberBean();
                            memberBean.setCreateDate(lists.get(i).getFileListList().getCreateDate());
                            memberBean.setDescribe(lists.get(i).getFileListList().getDescribe());
                            memberBean.setFileCosidUrl(lists.get(i).getFileListList().getFileCosidUrl());
                            memberBean.setFileSendStatus(lists.get(i).getFileListList().getFileSendStatus());
                            memberBean.setFileType(lists.get(i).getFileListList().getFileType());
                            memberBean.setFileThumbnailCosidUrl(lists.get(i).getFileListList().getFileThumbnailCosidUrl());
                            memberBean.setFlistid(lists.get(i).getFileListList().getFlistid());
                            memberBean.setVideoCosidUrl(lists.get(i).getFileListList().getVideoCosidUrl());
                            memberBean.setCommentCount(lists.get(i).getCommentCount());
                            memberBean.setLikeCount(lists.get(i).getLikeCount());
                            memberBean.setLikeIs(lists.get(i).getLikeIs());
                            memberBean.setChecked(false);
                            memberBean.setVideoCosid(lists.get(i).getFileListList().getVideoCosid());
                            //主文件
                            memberBean.setFileCosid(lists.get(i).getFileListList().getFileCosid());
                            //主文件缩略图
                            memberBean.setFileThumbnailCosid(lists.get(i).getFileListList().getFileThumbnailCosid());
                            memberBeanList.add(memberBean);
                            groupBean.setMemberBeanList(memberBeanList);
                            groupList.add(groupBean);
                        }
                    }
                }
            }
            // Flattens each group into one header section followed by its photo sections. Every
            // group holds at least one photo, so each appended page ends with a photo section.
            for (int i = 0; i < groupList.size(); i++) {
                mySectionList.add(new MySection(true, groupList.get(i).getGroupName()));
                for (int j = 0; j < groupList.get(i).getMemberBeanList().size(); j++) {
                    mySectionList.add(new MySection(groupList.get(i).getMemberBeanList().get(j)));
                }
            }
            // Appended, not replaced: refresh clears both lists before refetching, and load-more
            // relies on keeping earlier pages.
            mPhotoLists.addAll(lists);
            mList.addAll(mySectionList);
            setChooseButtonState();
            photoAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void delPhotoByIdSuccess(EmptyBean bean) {
        // Checked photos are removed in place, from the grid and from the list the detail pages
        // through. i is stepped back after each removal so the entry shifted into slot i is not
        // skipped. Headers stay even when all of their photos are removed.
        for (int i = 0; i < item.size(); i++) {
            if (!item.get(i).isHeader) {
                if (item.get(i).t.getChecked()) {
                    // Scans backwards so that removing index j does not shift any entry still to
                    // be checked; every bean with the same flistid is removed.
                    for (int j = mPhotoLists.size() - 1; j >= 0; j--) {
                        if (mPhotoLists.get(j).getFileListList() != null && item.get(i).t.getFlistid().equals(mPhotoLists.get(j).getFileListList().getFlistid())) mPhotoLists.remove(j);
                    }
                    item.remove(i);
                    i--;
                }
            }
        }
        // Sets the flag and leaves selection mode in one step: dismisses the popup, unchecks the
        // rest and relabels the button.
        changeSelectUI(isSelectShow = false);
        setChooseButtonState();
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * True when the visible height plus the scroll offset reaches the full content height; for
     * example, extent 400 plus offset 600 against range 1000 gives true. Returns false for a null
     * view.
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar for the immersive status bar and does not adjust the layout for the
        // keyboard.
        ImmersionBar.with(this).
                titleBar(R.id.toolbar).
                keyboardEnable(false).init();
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        switch (event.getCode()) {
            case 56:
                //更新评论和点赞状态
                PraiseBean praiseBean = (PraiseBean) event.getData();
                if (praiseBean == null) {
                    return;
                }
                // Updates only the first photo with the matching flistid, then refreshes just that
                // row.
                for (int i = 0; i < mList.size(); i++) {
                    if (!mList.get(i).isHeader && praiseBean.getId().equals(mList.get(i).t.getFlistid())) {
                        if (praiseBean.getType() == 1) {
                            //点赞
                            mList.get(i).t.setLikeIs(praiseBean.getLikeIs());
                            // Counts are stored as strings on the bean, so the integers from the
                            // event are converted here.
                            mList.get(i).t.setLikeCount(praiseBean.getLikeCount() + "");
                        } else {
                            mList.get(i).t.setCommentCount(praiseBean.getCommentCount() + "");
                        }
                        photoAdapter.notifyItemChanged(i);
                        break;
                    }
                }
                break;
            case 73:
                // Requires event 80 to have set clickPosition beforehand; the position indexes
                // mList, headers included.
                String sendStatus = event.getData().toString();
                if (!TextUtils.isEmpty(sendStatus)) {
                    // An empty status leaves the bean unchanged, but the row is still redrawn.
                    mList.get(clickPosition).t.setFileSendStatus(sendStatus);
                }
                photoAdapter.notifyItemChanged(clickPosition);
                break;
            case 80:
                // Only records the position; no view changes until a later event 73.
                clickPosition = (int) event.getData();
                break;
            case 37:
                // Shows the popup as soon as any photo is checked and hides it when none are. An
                // already showing popup is kept, so repeated checks do not stack windows.
                List<MySection> sList = photoAdapter.getSelectedItem();
                if (!CollectUtils.isEmpty(sList)) {
                    boolean isSelect = false;
                    for (int i = 0; i < sList.size(); i++) {
                        if (!sList.get(i).isHeader) {
                            if (sList.get(i).t.getChecked()) {
                                isSelect = true;
                                break;
                            }
                        }
                    }
                    if (isSelect) {
                        if (selectPopWindow != null && selectPopWindow.isShowing()) {
                            return;
                        }
                        showSelectWindow();
                    } else {
                        selectPopWindow.dismiss();
                    }
                } else {
                    selectPopWindow.dismiss();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the popup window is not left attached once the
        // activity is gone.
        if (selectPopWindow != null && selectPopWindow.isShowing()) {
            selectPopWindow.dismiss();
        }
        super.onDestroy();
        // The presenter is released after the base class has finished its own teardown.
        presenter.onDestroy();
    }
}
