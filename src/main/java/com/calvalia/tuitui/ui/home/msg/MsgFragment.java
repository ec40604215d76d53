/*
 * Shows the IM recent sessions in a RecyclerView whose adapter shares mList, so loadRecentContacts
 * refills that list in place, sorts it and calls notifyDataSetChanged. It reloads in initData, in
 * onRestart, when the fragment is shown again, and on event 5, which first deletes the session
 * carried by the event. Event 7 switches the host's tabs to the message tab. A row click passes
 * that session's contact id to CustomerInfoActivity as sessionId.
 */
package com.calvalia.tuitui.ui.home.msg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseFragment;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.ui.chat.customer.CustomerInfoActivity;
import com.calvalia.tuitui.ui.home.msg.message.MessageActivity;
import com.calvalia.tuitui.widget.MJTitleBar;
import com.netease.nim.uikit.common.CommonUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description: 消息 tab, the IM recent sessions (pinned ones first, then newest first). A row opens
 * the customer's chat settings; the right button opens the system notices.
 */
public class MsgFragment extends BaseFragment {

    @BindView(R.id.network_status_label)
    TextView networkStatusLabel;
    @BindView(R.id.title_bar)
    MJTitleBar titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.messages_fragment)
    LinearLayout messagesFragment;
    @BindView(R.id.empty_layout)
    FrameLayout emptyLayout;
    @BindView(R.id.right_layout)
    LinearLayout rightLayout;
    @BindView(R.id.right_img)
    ImageView rightImg;

    private List<RecentContact> mList;
    private RecentContactAdapter adapter;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter holds this same list, so mList must be changed in place and never
        // reassigned.
        adapter = new RecentContactAdapter(mList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("sessionId", mList.get(position).getContactId());
            gotoActivity(mActivity, CustomerInfoActivity.class, bundle);
        });
    }

    @Override
    protected void initData() {
        loadRecentContacts();
    }

    private void loadRecentContacts() {
        mList.clear();
        // The synchronous query runs on the calling thread, here the main thread.
        mList.addAll(NIMClient.getService(MsgService.class).queryRecentContactsBlock());
        // Pinned sessions sort before unpinned ones, and within each group newer comes first. For
        // example, pinned at 100, unpinned at 300 and pinned at 200 sort to pinned 200, pinned
        // 100, unpinned 300.
        Collections.sort(mList, (a, b) -> {
            boolean stickyA = CommonUtil.isTagSet(a, CustomerInfoActivity.RECENT_TAG_STICKY);
            boolean stickyB = CommonUtil.isTagSet(b, CustomerInfoActivity.RECENT_TAG_STICKY);
            if (stickyA != stickyB) {
                return stickyA ? -1 : 1;
            }
            // Passing b before a gives descending order; Long.compare avoids the overflow a
            // subtraction could cause.
            return Long.compare(b.getTime(), a.getTime());
        });
        adapter.notifyDataSetChanged();
        emptyLayout.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.right_layout)
    public void click(View view) {
        gotoActivity(mActivity, MessageActivity.class, null);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        switch (event.getCode()) {
            case 5://删除会话并过滤主页
                // The session is deleted first so that the reload no longer returns it. The
                // recyclerView check skips the reload once unbinding has nulled the views.
                if (event.getData() instanceof RecentContact) {
                    NIMClient.getService(MsgService.class).deleteRecentContact((RecentContact) event.getData());
                }
                if (recyclerView != null) {
                    loadRecentContacts();
                }
                break;
            case 7://跳到会话列表
                // If the host activity has no such tab group, the event is ignored.
                RadioGroup tabs = mActivity.findViewById(R.id.main_tabs);
                if (tabs != null) {
                    tabs.check(R.id.tab_msg);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadRecentContacts();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // mList is null until initView runs, so this skips a reload before the view is set up.
        if (!hidden && mList != null) {
            loadRecentContacts();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
