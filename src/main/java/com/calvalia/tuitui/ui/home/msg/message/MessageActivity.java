/*
 * Lists system messages page by page with pull-to-refresh and load-more, and opens a tapped
 * message in MessageDetailActivity. initView builds the list, the adapter and the refresh
 * listeners, and initData creates the presenter and requests page one. Each response arrives
 * through getSystemInformListSuccess or getSystemInformListFailure. The adapter and the click
 * handler share mList, so results are appended to it in place and the adapter is notified. A
 * refresh clears the list and resets currentPage to 1 before fetching again.
 */
package com.calvalia.tuitui.ui.home.msg.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.entity.request.SystemMessageRequest;
import com.calvalia.tuitui.entity.response.SystemMessageBean;
import com.calvalia.tuitui.ui.home.msg.detail.MessageDetailActivity;
import com.calvalia.tuitui.utils.CollectUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements MessageContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    FrameLayout emptyLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MessagePresenter presenter;

    private List<SystemMessageBean.DataBean> mList;
    private MessageAdapter adapter;
    /**
     * 1-based page index sent with each request. Load-more increments it and a failure rolls it
     * back.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Filled from bean.getTotalCount() and compared with mList.size(), so it counts items, not
     * pages.
     */
    private int totalPage;

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // The adapter gets the same list instance, so later addAll and clear calls on mList show
        // up after notifyDataSetChanged.
        adapter = new MessageAdapter(mList);
        recyclerView.setAdapter(adapter);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener((adapter, view, position) -> {
            String content = mList.get(position).getTitle();
            String merchantName = mList.get(position).getMerchantName();
            String createTime = mList.get(position).getCreateTime();
            // The message's content value is sent as the fileUrl query parameter.
            String fileUrl = mList.get(position).getContent();
            try {
                // Every query value is URL-encoded.
                String informContent = "https://content.example/html/richText/content.html?title="
                        + URLEncoder.encode(content,"utf-8") + "&sname=" + URLEncoder.encode(merchantName,"utf-8")
                        + "&cdate=" + URLEncoder.encode(createTime,"utf-8") + "&fileUrl=" + URLEncoder.encode(fileUrl,"utf-8");
                // The built URL travels under the key that MessageDetailActivity reads in
                // initData.
                Bundle bundle=new Bundle();
                bundle.putString("informContent",informContent);
                gotoActivity(this,MessageDetailActivity.class,bundle);
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this branch is not expected to run.
                e.printStackTrace();
            }

        });
        refreshLayout.setEnableAutoLoadMore(true);// 是否启用列表惯性滑动到底部时自动加载更多
        // The work runs 2000 ms after the pull, and the indicator closes right away without
        // waiting for the request to return.
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            clear();
            // clear has reset currentPage to 1, so this fetches the first page again.
            getMessageList(currentPage,pageSize);
            refreshLayout.finishRefresh();
            refreshLayout.resetNoMoreData();//恢复上拉状态
        }, 2000L));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            // Paging stops once the loaded items reach the total. For example, with a total of 23
            // and 20 loaded, page 3 is fetched, and after that 23 >= 23 ends paging.
            if (mList.size() >= totalPage) {
                refreshLayout.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据
            } else {
                // Advanced before the request so the fetch targets the next page. The failure
                // callback steps it back.
                currentPage++;
                getMessageList(currentPage,pageSize);
                refreshLayout.finishLoadMore();
            }
        }, 2000L));
    }

    public void clear() {
        this.currentPage = 1;
        mList.clear();
        // The adapter is notified at once so it does not keep positions in the cleared list.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        presenter = new MessagePresenter(this, mContext);
        getMessageList(currentPage, pageSize);
    }

    private void getMessageList(int currenPage, int pageSize) {
        SystemMessageRequest request = new SystemMessageRequest();
        // Page and size are sent as strings.
        request.setCurrentPage(currenPage + "");
        request.setPageSize(pageSize + "");
        presenter.getSystemInformList(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void getSystemInformListSuccess(SystemMessageBean bean) {
        if (bean == null) {
            return;
        }
        // Updated on every response, so the load-more check uses the latest count.
        this.totalPage = bean.getTotalCount();
        List<SystemMessageBean.DataBean> data = bean.getData();
        // An empty page hides the whole list, even on load-more when earlier pages are already
        // shown.
        if (CollectUtils.isEmpty(data) || data.size() <= 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            this.mList.addAll(data);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void getSystemInformListFailure() {
        // Undoes the load-more increment so the same page is requested next time, while page 1 is
        // never stepped below 1.
        if (currentPage > 1) {
            currentPage--;
        }
        if (refreshLayout != null) {
            // Closes the load-more indicator even though the page failed.
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(false).init();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_message;
    }
}
