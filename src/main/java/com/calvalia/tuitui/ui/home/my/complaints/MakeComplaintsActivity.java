/*
 * Shows a paged list of complaint posts under a horizontal filter menu, loading them through
 * MakeComplaintsPresenter, which answers through the View callbacks. The menu holds two local
 * entries, "全部" and "我发布的", followed by the types the presenter returns; picking one sets the
 * oneselfIs/tuCaoType filter and reloads page one. loadType decides whether a returned page
 * replaces the list (pull to refresh, menu change, refresh event) or is appended (load more), and
 * currentPage tracks the page number sent with each query. Each post gets an item type from its
 * vote and attachments before reaching MakeComplaintsAdapter. delComplaints confirms and deletes a
 * post, and events from other screens reload the list or patch like and comment counts.
 */
package com.calvalia.tuitui.ui.home.my.complaints;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.entity.request.DynamicDelRequest;
import com.calvalia.tuitui.entity.request.QueryComplaintRequest;
import com.calvalia.tuitui.entity.response.CourseReviewListBean;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.RelationBean;
import com.calvalia.tuitui.entity.response.UpdateComplainCountBean;
import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.ui.home.my.complaints.publish.PublishComplaintsActivity;
import com.calvalia.tuitui.utils.CollectUtils;
import com.calvalia.tuitui.utils.Preferences;
import com.calvalia.tuitui.widget.DivItemDecoration;
import com.calvalia.tuitui.widget.PopupDialog;
import com.calvalia.tuitui.widget.WrapContentLinearLayoutManager;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的吐槽页面
 */

public class MakeComplaintsActivity extends BaseActivity implements MakeComplaintsContract.View {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.icon_publish)
    TextView iconPublish;
    @BindView(R.id.recycle_view_content)
    SuperRecyclerView recycleViewContent;
    @BindView(R.id.empty_layout)
    FrameLayout emptyLayout;
    private MenuAdapter menuAdapter;
    private MakeComplaintsAdapter adapter;
    /**
     * Entries shown by the filter menu: the two local entries at positions 0 and 1, then the
     * server types in the order they arrived.
     */
    private List<RelationBean> mList;
    private MakeComplaintsPresenter presenter;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    private OnMoreListener moreListener;
    /**
     * Page number of the last query: starts at 1, is reset to 1 by clearData and by pull to
     * refresh, and is raised by one on each load-more.
     */
    private int currentPage = 1;
    private String oneselfIs = "2"; // 本人是否发布的(1-本人 2-全部)
    /**
     * Type code sent as the filter; it stays empty for the two local menu entries.
     */
    private String tuCaoType = "";
    private String voteIs = "0"; //是否需要投票的
    /**
     * Adapter position of the post awaiting deletion, set by delComplaints and read when the
     * delete succeeds; a later delComplaints call overwrites it.
     */
    private int position;
    private int loadType = 0; //0为下拉刷新 1为上拉加载
    /**
     * 发布吐槽的菜单
     */
    private List<RelationBean> menuList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Both lists start empty; the menu fills only when getMenuListSuccess runs.
        mList = new ArrayList<>();
        menuList = new ArrayList<>();
        iconPublish.setTypeface(iconFont);
        recycleView.setLayoutManager(new WrapContentLinearLayoutManager(this, WrapContentLinearLayoutManager.HORIZONTAL, false));
        menuAdapter = new MenuAdapter(mContext, mList);
        recycleView.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The old posts are cleared and redrawn before the new query, so posts of the
                // previous filter do not stay on screen while it loads; clearData also resets
                // currentPage to 1, so the query below asks for page one.
                setMenuSelect(position);
                loadType = 0;
                clearData();
                adapter.notifyDataSetChanged();
                // Example: with three server types, tapping position 3 reaches the default branch
                // and filters on mList.get(3), the second server type, with oneselfIs left empty.
                switch (position) {
                    case 0:
                        oneselfIs = "2";
                        tuCaoType = "";
                        voteIs = "0";
                        break;
                    case 1:
                        oneselfIs = "1";
                        tuCaoType = "";
                        voteIs = "0";
                        break;
                    default:
                        oneselfIs = "";
                        tuCaoType = mList.get(position).getCode();
                        voteIs = "0";
                        break;
                }
                getComplaintsList(oneselfIs, tuCaoType, voteIs, "" + currentPage);
            }
        });

        // Posted, so it runs after initView returns, by which time refreshListener below has been
        // assigned; it shows the spinner and starts a refresh as if the user had pulled.
        recycleViewContent.getSwipeToRefresh().post(new Runnable() {
            @Override
            public void run() {
                recycleViewContent.setRefreshing(true);
                refreshListener.onRefresh();
            }
        });

        recycleViewContent.setLayoutManager(new WrapContentLinearLayoutManager(this, WrapContentLinearLayoutManager.VERTICAL, false));
        recycleViewContent.addItemDecoration(new DivItemDecoration(2, true));
        recycleViewContent.getMoreProgressView().getLayoutParams().width = FrameLayout.LayoutParams.MATCH_PARENT;
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each refresh waits 2000 ms before querying; the page goes back to 1, and
                // loadType 0 makes the result replace the list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadType = 0;
                        currentPage = 1;
                        getComplaintsList(oneselfIs, tuCaoType, voteIs, "" + currentPage);
                    }
                }, 2000);
            }
        };
        // Kept in moreListener so getComplaintsSuccess can install it again after an empty page
        // removed it.
        recycleViewContent.setupMoreListener(moreListener = new OnMoreListener() {
            @Override
            public void onMoreAsked(int i, int i1, int i2) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // loadType 1 makes the result append; currentPage is raised before the
                        // query, so after page 1 the next request asks for page 2.
                        loadType = 1;
                        currentPage += 1;
                        getComplaintsList(oneselfIs, tuCaoType, voteIs, "" + currentPage);
                    }
                }, 2000);
            }
        }, 1);

        recycleViewContent.setRefreshListener(refreshListener);
        recycleViewContent.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image requests are paused while the list moves and resumed once it is idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //不在滚动恢复图片加载
                    Glide.with(mContext).resumeRequests();
                } else {
                    //界面滚动停止图片加载
                    Glide.with(mContext).pauseRequests();
                }
            }
        });
        adapter = new MakeComplaintsAdapter(mContext);
        adapter.setMakeComplaintsActivity(this);
        recycleViewContent.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        presenter = new MakeComplaintsPresenter(this, mContext);
        // Asks for the complaint types by this enum class name, and the reply arrives in
        // getMenuListSuccess; the first page is requested right away with the default filter of
        // all posts.
        presenter.getMenuList("com.rjx.basics.dynamic.facade.util.enums.TuCaoTypeEnum");
        getComplaintsList(oneselfIs, tuCaoType, voteIs, "" + currentPage);
    }

    @OnClick(R.id.ll_publish_layout)
    public void click(View view) {
        if (view.getId() == R.id.ll_publish_layout) {
            // menuList holds only the server types, without the two local entries; it goes out as
            // a sticky event before the publish screen opens, so that screen can still receive it
            // after it starts.
            EventBusUtil.sendStickyEvent(new MessageEvent<>(82, menuList));
            gotoActivity(mContext, PublishComplaintsActivity.class, null);
        }
    }

    /**
     * 设置菜单选中
     */
    private void setMenuSelect(int selectPosition) {
        // Exactly one entry ends up checked; a position outside the list leaves all of them
        // unchecked.
        for (int i = 0; i < mList.size(); i++) {
            if (i == selectPosition) {
                mList.get(i).setCheck(true);
            } else {
                mList.get(i).setCheck(false);
            }
        }
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    private void clearData() {
        // Empties the adapter's list in place without notifying; callers redraw or replace it
        // themselves.
        currentPage = 1;
        adapter.getDatas().clear();
    }

    /**
     * 加载列表数据
     */
    private void getComplaintsList(String isOneself, String typeId, String isNeedVote, String currentPage) {
        QueryComplaintRequest request = new QueryComplaintRequest();
        // Ten posts per page. The page number comes from the parameter, which shadows the field of
        // the same name.
        request.setLimit("10");
        request.setOneselfIs(isOneself);
        request.setPageNum(currentPage);
        request.setPlatformId("20");
        request.setProjectCode("20");
        request.setStatus("2");
        request.setTuCaoType(typeId);
        presenter.getComplaints(request);
    }

    @Override
    public void getMenuListSuccess(List<RelationBean> list) {
        // An empty type list leaves both the menu and menuList as they were.
        if (CollectUtils.isEmpty(list)) {
            return;
        }
        menuList = list;
        mList.clear();
        // The two local entries take positions 0 and 1, matching the cases in the menu click
        // handler; their empty codes mean no type filter.
        RelationBean allBean = new RelationBean();
        allBean.setCode("");
        allBean.setMessage("全部");
        mList.add(allBean);
        RelationBean myPublishBean = new RelationBean();
        myPublishBean.setCode("");
        myPublishBean.setMessage("我发布的");
        mList.add(myPublishBean);
        mList.addAll(list);
        // Selecting 0 checks "全部", which matches the default filter used by the first query.
        setMenuSelect(0);
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    public void getComplaintsSuccess(List<CourseReviewListBean> list) {
        if (CollectUtils.isEmpty(list)) {
            // On refresh, an empty result shows the empty layout. On load-more, it ends paging:
            // the more listener is removed and its spinner hidden, until a first page re-arms it.
            if (loadType == 0) {
                recycleViewContent.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                recycleViewContent.removeMoreListener();
                recycleViewContent.hideMoreProgress();
            }
        } else {
            // Only a refreshed first page installs the more listener again; appended pages leave
            // it as it is.
            if (loadType == 0) {
                recycleViewContent.setupMoreListener(moreListener, 1);
            }
            recycleViewContent.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // Only posts whose pid equals the stored pid get the delete button; every other post
            // has it turned off.
            String pid = Preferences.getString("pid");
            for (int i = 0; i < list.size(); i++) {
                if (pid.equals(list.get(i).getDynamicRVO().getPid())) {
                    list.get(i).getDynamicRVO().setShowDelBtn(true);
                } else {
                    list.get(i).getDynamicRVO().setShowDelBtn(false);
                }
            }
            getMultipleItemData(list);
        }
    }

    /**
     * Sets each post's item type, then puts the page into the adapter. A post with a vote gets
     * type 1. Otherwise it gets 2 if any attachment has type "1", 3 if it has attachments but none
     * of type "1", and 4 if it has none. Example: attachments typed "2" then "1" give type 2,
     * found at the second entry.
     */
    private void getMultipleItemData(List<CourseReviewListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            CourseReviewListBean courseReviewListBean = list.get(i);
            CourseReviewListBean.DynamicRVOBean.DanamicDetailsVoteBean danamicDetailsVote = courseReviewListBean.getDynamicRVO().getDanamicDetailsVote();
            List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsFileVOArrBean> danamicDetailsFileVOArr = courseReviewListBean.getDynamicRVO().getDanamicDetailsFileVOArr();
            if (danamicDetailsVote != null) {
                list.get(i).setItemType(1);
            } else {
                if (!CollectUtils.isEmpty(danamicDetailsFileVOArr)) {
                    boolean isPhoto = false;
                    for (int j = 0; j < danamicDetailsFileVOArr.size(); j++) {
                        if ("1".equals(danamicDetailsFileVOArr.get(j).getType())) { //图片
                            isPhoto = true;
                            break;
                        }
                    }
                    if (isPhoto) {
                        list.get(i).setItemType(2);
                    } else {
                        list.get(i).setItemType(3);
                    }
                } else {
                    list.get(i).setItemType(4);
                }
            }
        }
        // A refresh clears the list and then sets this page as the adapter's data; a load-more
        // appends it to the posts already loaded.
        if (loadType == 0) {
            clearData();
            adapter.setDatas(list);
        } else {
            adapter.getDatas().addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void delDynamicSuccess(EmptyBean bean) {
        // Uses the position saved by delComplaints, not one taken from the reply.
        adapter.updateCommentUI(position);
    }

    /**
     * Saves the position first, then asks for confirmation; only the confirm button sends the
     * delete request, and cancel does nothing.
     */
    public void delComplaints(int position, String did) {
        this.position = position;
        PopupDialog.create(mContext, "", "确定删除该内容吗？", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DynamicDelRequest request = new DynamicDelRequest();
                request.setDid(did);
                presenter.delDynamic(request);
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }, false, false, false).show();
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        switch (event.getCode()) {
            // Reloads page one of the current filter, as a menu tap does but without changing the
            // selection.
            case 83:  //通知刷新列表
                loadType = 0;
                clearData();
                adapter.notifyDataSetChanged();
                getComplaintsList(oneselfIs, tuCaoType, voteIs, "" + currentPage);
                break;
            case 87:// 通知列表页面点赞成功需要刷新点赞人数
                // The event data must be an UpdateComplainCountBean; a null one is ignored by
                // UpdateCount.
                UpdateCount(1, (UpdateComplainCountBean) event.getData());
                break;
            case 88:// 通知列表页面评论成功需要刷新评论人数
                UpdateCount(2, (UpdateComplainCountBean) event.getData());
                break;
            default:
                break;
        }
    }

    /**
     * Writes the new count, as a string, onto every loaded post with a matching did: type 1 sets
     * the like count and any other type the comment count. Posts that are not loaded are left
     * alone, and the list is redrawn either way.
     */
    private void UpdateCount(int type, UpdateComplainCountBean data) {
        if (data == null) {
            return;
        }
        List<CourseReviewListBean> datas = adapter.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getDynamicRVO().getDid().equals(data.getDid())) {
                if (type == 1) {
                    datas.get(i).getCommentAndLikeVO().setLikeCount(data.getCount() + "");
                } else {
                    datas.get(i).getCommentAndLikeVO().setCommentCount(data.getCount() + "");
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(false).init();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_make_complaints;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
