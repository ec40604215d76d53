/*
 * Shows one vote post, lets the user pick options and submit a vote, and lists its comments, which
 * the user can add, reply to or delete. initData reads the "did" extra and asks the presenter for
 * the vote detail and the first comment page. The presenter's success callbacks fill mList and
 * commentList in place and refresh the two adapters. commentConfig is shared state: it is filled
 * when the comment bar or another user's comment is tapped, and doCommentSuccess reads it back to
 * build the new row locally. updateUI rebuilds selectList from the adapter's checked rows, and
 * doVote sends their codes.
 */
package com.calvalia.tuitui.ui.home.my.complaints.vote;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.entity.CommentConfig;
import com.calvalia.tuitui.entity.request.CommentRequest;
import com.calvalia.tuitui.entity.request.DelCommentRequest;
import com.calvalia.tuitui.entity.request.GetCommentListRequest;
import com.calvalia.tuitui.entity.request.ReviewDetailRequest;
import com.calvalia.tuitui.entity.request.VoteRequest;
import com.calvalia.tuitui.entity.response.CommentListBean;
import com.calvalia.tuitui.entity.response.CommentSuccessBean;
import com.calvalia.tuitui.entity.response.CourseReviewListBean;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.manage.KeyboardControlMnanager;
import com.calvalia.tuitui.ui.home.my.complaints.detail.CommentAdapter;
import com.calvalia.tuitui.utils.CollectUtils;
import com.calvalia.tuitui.utils.Preferences;
import com.calvalia.tuitui.widget.PopupDialog;
import com.calvalia.tuitui.widget.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 投票
 */

public class VoteActivity extends BaseActivity implements VoteDetailContract.View {

    @BindView(R.id.tv_vote_title)
    TextView tvVoteTitle;
    @BindView(R.id.rv_vote)
    RecyclerView rvVote;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private CommentAdapter commentAdapter;

    /**
     * Post id from the intent extras, used as the target of the detail, vote and comment-list
     * requests.
     */
    private String did;

    private VoteDetailPresenter presenter;

    /**
     * The same list instance is handed to VoteDetailAdapter, so it is cleared and refilled rather
     * than replaced.
     */
    private List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsVoteBean.DanamicDetailsVoteDetailsListBean> mList;
    /**
     * Last detail response. It is null until the detail loads, so a top-level comment started
     * before then has no pid or target id.
     */
    private CourseReviewListBean dynamicBean;


    private VoteDetailAdapter adapter;
    /**
     * Describes the comment being written: type 1 is a top-level comment, type 2 a reply to a
     * listed comment.
     */
    CommentConfig commentConfig;
    /**
     * Last text sent. doCommentSuccess uses it as the content of the locally added row.
     */
    private String inputStr;
    private Dialog inputDialog;
    /**
     * showInputDialog builds a new dialog on every call, so this flag keeps the keyboard observer
     * from being registered more than once.
     */
    private boolean keyboardObserverAdded;

    /**
     * Page number for getCommentList, starting at 1. Only clearData sets it back to 1.
     */
    private int currentPage = 1;//当前页面
    /**
     * True after any non-empty page, so load-more keeps asking for the next page until an empty
     * page arrives.
     */
    private boolean hasMore = false;

    /**
     * Checked vote options. updateUI rebuilds it and doVote reads it.
     */
    private List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsVoteBean.DanamicDetailsVoteDetailsListBean> selectList;
    /**
     * Shared with CommentAdapter as its data list, so changes here show after a notify call.
     */
    List<CommentListBean.DataBean> commentList;
    /**
     * The last tapped row. It is set on every tap and again in delComment.
     */
    int clickPosition;
    /**
     * Id of the comment whose deletion is pending. delCommentSuccess looks its row up by this id.
     */
    private String delCommentId;

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        commentList = new ArrayList<>();
        rvVote.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new VoteDetailAdapter(VoteActivity.this, mContext, mList);
        rvVote.setAdapter(adapter);

        rvComment.setLayoutManager(new LinearLayoutManager(VoteActivity.this));
        // The adapter holds commentList itself, so appends and removals on that list drive the
        // rows.
        commentAdapter = new CommentAdapter(mContext, commentList);
        rvComment.setAdapter(commentAdapter);
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickPosition = position;
                // The tapped comment is the user's own when its pid matches the stored "pid". Own
                // comments get a delete prompt, and other users' comments open a reply box.
                if (Preferences.getString("pid").equals(commentList.get(position).getPid())) {
                    PopupDialog.create(mContext, "", "确定删除此评论吗?", "确定", (View v) ->
                                    delComment(position, commentList.get(position).getId())
                            , "取消", (View v) -> {
                            }, false, false, false)
                            .show();
                } else {
                    // A reply (type 2) stores the tapped comment's author pid as both the reply
                    // pid and the pid. doComment sends the pid as the target pid.
                    commentConfig = new CommentConfig();
                    commentConfig.setCirclePosition(position);
                    commentConfig.setType(2);
                    commentConfig.setCommentPosition(position);
                    commentConfig.setReplyPid(commentList.get(position).getPid());
                    commentConfig.setReplyCommentId(commentList.get(position).getId());
                    commentConfig.setReplyName(commentList.get(position).getName());
                    commentConfig.setPid(commentList.get(position).getPid());
                    commentConfig.setTargetId(commentList.get(position).getTargetId());
                    commentConfig.setName(Preferences.getString("user_name"));
                    showInputDialog(commentConfig);
                }

            }
        });

        refreshLayout.setEnableAutoLoadMore(true);//启用自动加载更多
        // After a 2-second delay, clears the list, resets to page 1 and reloads. finishRefresh
        // runs as soon as the request is issued, not when it returns.
        refreshLayout.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            refreshlayout.getLayout().postDelayed(() -> {
                clearData();
                getCommentList();
                refreshlayout.finishRefresh();
                refreshlayout.resetNoMoreData();
            }, 2000);
        });
        // Example: page 1 returned rows, so hasMore is true and page 2 is requested. If page 2 is
        // empty, hasMore becomes false and the next pull ends with "no more data", leaving
        // currentPage at 2.
        refreshLayout.setOnLoadMoreListener((RefreshLayout refreshlayout) -> {
            refreshlayout.getLayout().postDelayed(() -> {
                if (hasMore) {
                    currentPage = currentPage + 1;
                    getCommentList();
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }

            }, 2000);
        });
    }

    @Override
    protected void initData() {
        presenter = new VoteDetailPresenter(this, mContext);
        Bundle bundle = new Bundle();
        bundle = getIntent().getExtras();
        // Without extras nothing is requested and did stays null.
        if (bundle == null) {
            return;
        }
        did = bundle.getString("did");
        getListData(did);
        getCommentList();
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        // A tap on a comment's text (CommentAdapter sends 64 with its position) acts as a tap on its row.
        if (event.getCode() == 64) {
            // The listener's code does not read the view argument, so null is passed.
            commentAdapter.getOnItemClickListener().onItemClick(commentAdapter, null, (Integer) event.getData());
        }
    }

    @OnClick({R.id.tv_commit, R.id.tv_text, R.id.tv_send})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                doVote();
                break;
            case R.id.tv_text:
                // A top-level comment (type 1) has empty reply fields. Its pid and target id come
                // from the detail only once it has loaded.
                commentConfig = new CommentConfig();
                commentConfig.setType(1);
                commentConfig.setReplyPid("");
                commentConfig.setReplyCommentId("");
                commentConfig.setReplyName("");
                commentConfig.setName(Preferences.getString("user_name"));
                if (dynamicBean != null) {
                    commentConfig.setPid(dynamicBean.getDynamicRVO().getPid());
                    commentConfig.setTargetId(dynamicBean.getDynamicRVO().getDid());
                }
                showInputDialog(commentConfig);
                break;
            case R.id.tv_send:
                // tvText mirrors the dialog's trimmed text through the TextWatcher, so this sends
                // the current draft.
                inputStr = tvText.getText().toString();
                doComment(commentConfig, inputStr);
                break;
        }
    }

    /**
     * hasMore is left unchanged. The next page result sets it again.
     */
    private void clearData() {
        commentList.clear();
        commentAdapter.notifyDataSetChanged();
        currentPage = 1;
    }

    private void getCommentList() {
        GetCommentListRequest request = new GetCommentListRequest();
        request.setCurrentPage(currentPage + "");
        // Asks for 50 comments per page on platform "20". The page number is sent as a string.
        request.setPageSize("50");
        request.setPlatformId("20");
        request.setTargetId(did);
        presenter.getCommentList(request);
    }

    private void doVote() {
        VoteRequest request = new VoteRequest();
        request.setDid(did);
        request.setPlatformId("20");
        List<String> list = new ArrayList<>();
        // One vote code is sent for each checked option.
        for (int i = 0; i < selectList.size(); i++) {
            list.add(selectList.get(i).getVoteCode());
        }
        request.setVoteCodeList(list);
        presenter.doVote(request);
    }

    private void getListData(String did) {
        ReviewDetailRequest request = new ReviewDetailRequest();
        request.setDid(did);
        presenter.getDynamicDetailByDid(request);
    }

    public void showInputDialog(CommentConfig commentConfig) {

        /*弹出输入框*/
        inputDialog = new Dialog(mContext, R.style.inputDialog);
        // A fresh dialog is inflated on each call and prefilled from tvText, so a draft survives
        // when the dialog is closed and reopened.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_editview, null);

        inputDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = inputDialog.getWindow();
        window.setWindowAnimations(R.style.anim_menu_bottom);
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0f);
        if (!keyboardObserverAdded) {
            initKeyboardHeightObserver();
            keyboardObserverAdded = true;
        }
        // Stored so that doCommentSuccess sees the same config that was sent.
        this.commentConfig = commentConfig;
        EditText tvContent = view.findViewById(R.id.tv_content);
        TextView tvSend = view.findViewById(R.id.tv_send);
        tvContent.setText(tvText.getText().toString());
        // Only replies carry a reply name, so only they get the "回复 name" hint.
        if (!TextUtils.isEmpty(commentConfig.getReplyName())) {
            tvContent.setHint("回复 " +
                    commentConfig.getReplyName()
            );
        }
        tvContent.requestFocus();
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputStr = tvContent.getText().toString().trim();
                doComment(commentConfig, inputStr);
            }
        });

        tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies each edit into tvText, which keeps the draft and feeds the tv_send branch
                // of click.
                tvText.setText(s.toString().trim());
            }
        });


        //获得window窗口的属性
        WindowManager.LayoutParams params = window.getAttributes();
        // Width matches the parent and height wraps the content, so the dialog sits as a
        // full-width strip at the bottom.
        params.x = 0;

        //设置窗口宽度为充满全屏
        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        //将属性设置给窗体
        inputDialog.onWindowAttributesChanged(params);

        inputDialog.setCanceledOnTouchOutside(true); // 外部点击取消
        inputDialog.show();

        //弹起键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showInputMethod();
            }
        }, 100);

    }

    private void initKeyboardHeightObserver() {
        KeyboardControlMnanager.observerKeyboardVisibleChange(this, new KeyboardControlMnanager.OnKeyboardStateChangeListener() {
            @Override
            public void onKeyboardChange(int keyboardHeight, boolean isVisible) {
                // Hiding the keyboard also closes an open input dialog, so the box never stays
                // without a keyboard.
                if (!isVisible
                        && inputDialog != null
                        && inputDialog.isShowing()) {
                    inputDialog.dismiss();
                }
            }
        });
    }

    private void showInputMethod() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput switches the keyboard's state, so it shows the keyboard when it is
        // hidden.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);

    }

    /**
     * Keeps the comment id so that delCommentSuccess finds the row by id, which still works if
     * rows moved while the request was pending.
     */
    public void delComment(int clickPosition, String targetId) {
        this.clickPosition = clickPosition;
        delCommentId = targetId;
        DelCommentRequest request = new DelCommentRequest();
        request.setCommentId(targetId);
        presenter.delComment(request);
    }

    public void doComment(CommentConfig commentConfig, String inputStr) {
        // Empty text shows a toast and sends nothing. The dialog's text is trimmed first, so
        // whitespace-only input counts as empty.
        if (TextUtils.isEmpty(inputStr)) {
            ToastUtils.show("请输入评论内容!");
            return;
        }
        CommentRequest request = new CommentRequest();
        request.setReplyPid(commentConfig.getReplyPid());
        request.setReplyCommentId(commentConfig.getReplyCommentId());
        // Message type "3" and type "0" are fixed for every comment sent from this screen.
        request.setMsgType("3");
        request.setContent(inputStr);
        request.setPlatformId("20");
        request.setType("0");
        request.setTargetId(commentConfig.getTargetId());
        request.setTargetPid(commentConfig.getPid());
        request.setMsgFileId(commentConfig.getMsgFileId());
        presenter.doComment(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and click handlers to this activity's layout after the
        // base class has created it.
        ButterKnife.bind(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses the toolbar as the title bar for status-bar padding, with the library's keyboard
        // handling turned off.
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_vote;
    }

    @Override
    public void getDynamicDetailByDidSuccess(CourseReviewListBean dynamicBean) {
        // A null detail leaves the screen unchanged.
        if (dynamicBean == null) {
            return;
        }
        this.dynamicBean = dynamicBean;
        List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsVoteBean.DanamicDetailsVoteDetailsListBean> list = dynamicBean.getDynamicRVO().getDanamicDetailsVote().getDanamicDetailsVoteDetailsList();
        if (!CollectUtils.isEmpty(list)) {
            // Each option's checked state comes from its own "1" flag for the user's earlier vote.
            for (int i = 0; i < list.size(); i++) {
                String oneselfIsVote = list.get(i).getOneselfIsVote();
                if ("1".equals(oneselfIsVote)) {
                    list.get(i).setChecked(true);
                } else {
                    list.get(i).setChecked(false);
                }
            }
            mList.clear();
            mList.addAll(list);
            adapter.notifyDataSetChanged();
            //是否已投票，"1" 表示已投票
            String isVote = dynamicBean.getDynamicRVO().getDanamicDetailsVote().getOneselfIsVote();
            // When the user has already voted ("1"), the adapter is told so and the submit button
            // is hidden. With an empty option list none of this runs.
            adapter.setIsVote("1".equals(isVote));
            tvCommit.setVisibility("1".equals(isVote) ? View.GONE : View.VISIBLE);
        }

    }

    /**
     * Example: 2 of 4 options checked gives a selectList of size 2, so the button is enabled with
     * the normal background. With none checked it is disabled and gray.
     */
    public void updateUI() {
        List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsVoteBean.DanamicDetailsVoteDetailsListBean> selectedItem = adapter.getSelectedItem();
        selectList = new ArrayList<>();
        for (int i = 0; i < selectedItem.size(); i++) {
            if (selectedItem.get(i).getChecked()) {
                selectList.add(selectedItem.get(i));
            }
        }
        tvCommit.setEnabled(selectList.size() > 0 ? true : false);
        tvCommit.setBackgroundResource(selectList.size() > 0 ? R.drawable.default_btn_bg : R.drawable.default_btn_bg_gray);
    }

    @Override
    public void doCommentSuccess(CommentSuccessBean bean) {
        // The dialog is closed before the null check, so it closes even when the response has no
        // body.
        if (inputDialog != null
                && inputDialog.isShowing()) {
            inputDialog.dismiss();
        }
        if (bean == null) {
            return;
        }
        // The new comment is added locally from commentConfig and inputStr instead of reloading
        // the list.
        emptyLayout.setVisibility(View.GONE);
        rvComment.setVisibility(View.VISIBLE);
        tvText.setText("");
        tvText.setHint("说点什么~");
        String id = bean.getId();
        CommentListBean.DataBean dataBean = new CommentListBean.DataBean();
        // A top-level comment stores only the author fields. A reply also stores whom it answers.
        if (commentConfig.getType() == 1) {
            dataBean.setId(id);
            dataBean.setAvatarCosidUrl(Preferences.getString("head_img"));
            dataBean.setName(commentConfig.getName());
            dataBean.setContent(inputStr);
            dataBean.setPid(Preferences.getString("pid"));
        } else {
            dataBean.setId(id);
            dataBean.setAvatarCosidUrl(Preferences.getString("head_img"));
            dataBean.setReplyPid(commentConfig.getPid());
            dataBean.setReplyPidName(commentConfig.getReplyName());
            dataBean.setName(commentConfig.getName());
            dataBean.setContent(inputStr);
            dataBean.setPid(Preferences.getString("pid"));
        }

        commentList.add(dataBean);
        // The count shown is the number of rows loaded on this screen.
        tvCommentCount.setText("(" + commentList.size() + ")");
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void delCommentSuccess(EmptyBean bean) {
        // Searches by id. If the comment is no longer listed, for example after a refresh, nothing
        // changes.
        int position = -1;
        for (int i = 0; i < commentList.size(); i++) {
            if (delCommentId != null && delCommentId.equals(commentList.get(i).getId())) {
                position = i;
                break;
            }
        }
        if (position < 0) {
            return;
        }
        commentList.remove(position);
        tvCommentCount.setText("(" + commentList.size() + ")");
        // Removes just that row, without rebinding the rest of the list.
        commentAdapter.notifyItemRemoved(position);
    }

    @Override
    public void getCommentListSuccess(CommentListBean bean) {
        if (bean == null) {
            emptyLayout.setVisibility(View.VISIBLE);
            rvComment.setVisibility(View.GONE);
            return;
        }
        List<CommentListBean.DataBean> list = bean.getData();
        // An empty page ends paging. The empty view appears only on page 1, so rows from earlier
        // pages stay visible.
        if (CollectUtils.isEmpty(list)) {
            hasMore = false;
            if (currentPage == 1) {
                emptyLayout.setVisibility(View.VISIBLE);
                rvComment.setVisibility(View.GONE);
            }
            return;
        }
        hasMore = true;
        emptyLayout.setVisibility(View.GONE);
        rvComment.setVisibility(View.VISIBLE);
        // Rows are appended, so pages build up until clearData empties the list.
        commentList.addAll(list);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void doVoteSuccess(EmptyBean bean) {
        // Reloads the detail, which hides the submit button once the server reports the vote, and
        // reloads comments from page 1.
        getListData(did);
        clearData();
        getCommentList();
    }

    /**
     * Nothing happens on this screen after a praise succeeds.
     */
    @Override
    public void doPraiseSuccess(String tag) {

    }
}
