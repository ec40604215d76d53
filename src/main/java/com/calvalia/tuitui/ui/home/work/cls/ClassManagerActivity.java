/*
 * Screen for one course vote, identified by the fixed id in did, with a paged comment list beneath
 * it. initData builds the presenter and requests both the vote detail and the first comment page,
 * and the presenter answers through the View methods ending in Success. Before voting, the user
 * ticks options and types a question; submit is enabled only when both are present, and it posts
 * the question as a comment and then sends the vote. doVoteSuccess reloads the detail, which
 * switches the layout to the voted state. Comments and replies are typed in a bottom dialog whose
 * text is mirrored into tvText, and commentConfig carries the pending comment's target from the
 * tap to doCommentSuccess.
 */
package com.calvalia.tuitui.ui.home.work.cls;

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

import java.util.ArrayList;
import java.util.List;

public class ClassManagerActivity extends BaseActivity implements ClassManagerContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_text)
    TextView tvText;  //回复(评论布局)输入框
    @BindView(R.id.rv_vote)
    RecyclerView rvVote;
    @BindView(R.id.tv_vote_title)
    TextView tvVoteTitle;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.ll_comment_layout)
    LinearLayout llCommentLayout;

    /**
     * Backs the vote adapter; cleared and refilled in place by getDynamicDetailByDidSuccess so the
     * adapter keeps the same list instance.
     */
    private List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsVoteBean.DanamicDetailsVoteDetailsListBean> mList;
    /**
     * Rebuilt by updateUI from the adapter's checked options and read by doVote to collect vote
     * codes.
     */
    private List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsVoteBean.DanamicDetailsVoteDetailsListBean> selectList;
    private ClassManagerAdapter adapter;
    private CommentAdapter commentAdapter;
    private ClassManagerPresenter presenter;
    /**
     * Shared with commentAdapter; rows are appended per page, added locally after commenting and
     * removed after deletion.
     */
    List<CommentListBean.DataBean> commentList;
    /**
     * Used as the target for the vote detail, the vote itself and the comment list request.
     */
    private String did = "410600040630224384"; //课程评论动态did
    /**
     * "1" means the user has already voted; it stays null until a detail with options arrives,
     * which counts as not voted.
     */
    private String isVote;
    private String inputStr;
    private String problemStr;
    /**
     * A new dialog is created on every showInputDialog call; the keyboard observer dismisses
     * whichever one is current.
     */
    private Dialog inputDialog;
    private boolean keyboardObserverAdded;
    //回复Config  (评论列表)
    CommentConfig commentConfig;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_problem)
    EditText etProblem; //未投票, 问题输入框
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;//评论个数

    private CourseReviewListBean dynamicBean;
    /**
     * 1-based page of comments to request; reset to 1 by clearData and incremented by load-more.
     */
    private int currentPage = 1;
    /**
     * True when the last comment page returned rows, so load-more is allowed to ask for the next
     * page.
     */
    private boolean hasMore = false;   //加载更多  列表内有数据
    int clickPosition;
    private int delPosition;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_class_manager;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        commentList = new ArrayList<>();

        /*投票*/
        rvVote.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new ClassManagerAdapter(this, mContext, mList);
        rvVote.setAdapter(adapter);

        /*评论列表*/
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentAdapter(mContext, commentList);
        rvComment.setAdapter(commentAdapter);

        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickPosition = position;
                // If the tapped comment's author pid matches the stored user pid, a delete
                // confirmation is shown; otherwise the tap opens a reply.
                if (Preferences.getString("pid").equals(commentList.get(position).getPid())) {  /*评论用户是自己, 删除评论*/
                    PopupDialog.create(mContext, "", "确定删除此评论吗?", "确定", v -> {
                                delComment(position, commentList.get(position).getId());
                            }, "取消", v -> {
                            }, false, false, false)
                            .show();
                } else {    /*评论别人的评论, 回复评论*/
                    // Type 2 marks a reply, which doCommentSuccess uses to build a reply row; pid
                    // and replyPid are both the tapped comment's author, so that author becomes
                    // the request's targetPid.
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

        /*刷新加载*/
        refreshLayout.setEnableAutoLoadMore(true);   //列表滑动到底部自动加载
        // After a 2000 ms delay, the list is cleared, the page resets to 1 and page 1 is
        // requested. finishRefresh runs as soon as the request is sent, and resetNoMoreData lets
        // load-more work again.
        refreshLayout.setOnRefreshListener(rl -> rl.getLayout().postDelayed(() -> {  //下拉刷新
            clearData();
            getCommentList();
            rl.finishRefresh();
            rl.resetNoMoreData();
        }, 2000));
        // Load-more runs only when the previous page had rows, for example moving from page 1 to
        // 2. Once an empty page sets hasMore to false, the footer switches to the no-more-data
        // state instead.
        refreshLayout.setOnLoadMoreListener(rf -> rf.getLayout().postDelayed(() -> {  //上拉加载
            if (hasMore) {
                currentPage++;
                getCommentList();
                rf.finishLoadMore();//代表加载完成
            } else {
                rf.finishLoadMoreWithNoMoreData();  // 代表完成并进入无更多数据状态
            }
        }, 2000));

        etProblem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed question text is one of the two conditions updateUI checks before
                // enabling submit.
                problemStr = s.toString().trim();
                updateUI();
            }
        });
    }

    /**
     * 请求数据
     */
    @Override
    protected void initData() {
        // The presenter must exist before the two requests below, which both go through it.
        presenter = new ClassManagerPresenter(this, mContext);
        getListData(did);
        getCommentList();
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        // A tap on a comment's text (CommentAdapter sends 64 with its position) acts as a tap on its row.
        if (event.getCode() == 64) {
            commentAdapter.getOnItemClickListener().onItemClick(commentAdapter, null, (Integer) event.getData());
        }
    }

    @OnClick({R.id.tv_text, R.id.back_layout, R.id.tv_send, R.id.tv_commit})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_layout:  //返回
                // Before voting, including before any detail has loaded, leaving asks for
                // confirmation; after voting it leaves at once.
                if (!"1".equals(isVote)) {
                    PopupDialog.create(mContext, "", "确定取消发布吗?", "确定取消", v -> {
                                backActivity();
                            }, "继续编辑", v -> {
                            }, false, false, false)
                            .show();
                } else {
                    backActivity();
                }
                break;
            case R.id.tv_text:  //评论
                // A top-level comment (type 1) has empty reply fields. Its target pid and id come
                // from the loaded detail, and they stay unset if the detail has not arrived yet.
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
            case R.id.tv_send:  /*Bottom dialog*/
                // tvText holds a mirror of the dialog's text, so this sends what was last typed
                // there, untrimmed.
                inputStr = tvText.getText().toString();
                doComment(commentConfig, inputStr);
                break;
            case R.id.tv_commit:   //提交
                // inputStr is set to the question so that doCommentSuccess shows it as the new
                // row's content.
                inputStr = problemStr;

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

                // The comment and the vote are sent one after another without waiting for either
                // result; doComment returns early on empty text, while doVote is still sent.
                doComment(commentConfig, problemStr);
                doVote();
                break;
            default:
                break;
        }
    }

    /**
     * Resetting the page matters because getCommentListSuccess appends rows; without clearing, a
     * refresh would duplicate the list.
     */
    private void clearData() {
        commentList.clear();
        commentAdapter.notifyDataSetChanged();
        currentPage = 1;
    }

    /**
     * 获取评论列表
     */
    private void getCommentList() {
        GetCommentListRequest request = new GetCommentListRequest();
        // Page size and page are sent as strings; page N with size 50 follows page N-1.
        request.setCurrentPage(currentPage + "");
        request.setPageSize("50");
        request.setPlatformId("20");
        request.setTargetId(did);
        presenter.getCommentList(request);
    }

    /**
     * 发布投票
     */
    private void doVote() {
        VoteRequest voteRequest = new VoteRequest();
        voteRequest.setDid(did);
        voteRequest.setPlatformId("20");
        List<String> voteCodeList = new ArrayList<>();
        // Uses the selection captured by the last updateUI, not the adapter's current state.
        for (int i = 0; i < selectList.size(); i++) {
            voteCodeList.add(selectList.get(i).getVoteCode());
        }
        voteRequest.setVoteCodeList(voteCodeList);
        presenter.doVote(voteRequest);
    }

    /**
     * 获取课程投票详情
     */
    private void getListData(String did) {
        ReviewDetailRequest request = new ReviewDetailRequest();
        request.setDid(did);
        presenter.getDynamicDetailByDid(request);
    }


    /**
     * 评论回复(再评论)
     */
    public void showInputDialog(CommentConfig config) {
        inputDialog = new Dialog(mContext, R.style.inputDialog);
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_editview, null);
        // The dialog is created fresh on each call, so the listeners below bind to this instance
        // only.
        inputDialog.setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = inputDialog.getWindow();
        window.setWindowAnimations(R.style.anim_menu_bottom);
        window.setGravity(Gravity.BOTTOM);
        // A dim amount of 0 leaves the screen behind the bottom dialog undimmed.
        window.setDimAmount(0.0f);
        // The keyboard observer is registered on the first call. It closes the dialog when the
        // keyboard hides.
        if (!keyboardObserverAdded) {
            initKeyboardHeightObserver();
            keyboardObserverAdded = true;
        }
        // Stored so that doCommentSuccess can read the type and reply target once the server
        // answers.
        this.commentConfig = config;

        final EditText tvContent = (EditText) v.findViewById(R.id.tv_content);
        final TextView tvSend = (TextView) v.findViewById(R.id.tv_send);
        // Prefilling from tvText restores text typed before an earlier dialog was dismissed.
        tvContent.setText(tvText.getText().toString());
        // Replies show the replied-to name as a hint; top-level comments have an empty reply name
        // and keep the layout's hint.
        if (!TextUtils.isEmpty(config.getReplyName())) {
            tvContent.setHint("回复 " + commentConfig.getReplyName());
        }

        tvContent.requestFocus();
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputStr = tvContent.getText().toString().trim();
                // The config is captured from this call, so a later tap that replaces
                // commentConfig does not change where this dialog sends.
                doComment(config, inputStr);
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
                // Mirrors the trimmed text into tvText, which the prefill above and the tv_send
                // case read back.
                tvText.setText(s.toString().trim());
            }
        });
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        inputDialog.onWindowAttributesChanged(params);
        inputDialog.setCanceledOnTouchOutside(true);
        inputDialog.show();
        // Opening the keyboard 100 ms after show gives the dialog time to appear and its field
        // time to take focus.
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
                // Hiding the keyboard closes the input dialog; its text survives in tvText.
                if (!isVisible && inputDialog != null && inputDialog.isShowing()) {
                    inputDialog.dismiss();
                }
            }
        });
    }


    private void showInputMethod() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard when it is hidden, which is the state right after the
        // dialog opens.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /*删除动态的评论*/
    public void delComment(int position, String id) {
        clickPosition = position;
        // delCommentSuccess removes the row at this index when the server confirms.
        delPosition = position;
        DelCommentRequest request = new DelCommentRequest();
        request.setCommentId(id);
        presenter.delComment(request);
    }

    /*评论内容*/
    public void doComment(CommentConfig commentConfig, String inputStr) {
        // Empty input shows a toast and sends nothing.
        if (TextUtils.isEmpty(inputStr)) {
            ToastUtils.show("请输入评论内容!");
            return;
        }
        CommentRequest request = new CommentRequest();
        // The reply fields are empty strings for top-level comments and hold the tapped comment's
        // author and id for replies.
        request.setReplyPid(commentConfig.getReplyPid());
        request.setReplyCommentId(commentConfig.getReplyCommentId());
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
    public void getDynamicDetailByDidSuccess(CourseReviewListBean bean) {
        // A null detail leaves the screen and dynamicBean unchanged.
        if (null == bean) {
            return;
        }

        dynamicBean = bean;

        // Each option is pre-checked when the server says the user chose it ("1").
        List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsVoteBean.DanamicDetailsVoteDetailsListBean> listBeans = bean.getDynamicRVO().getDanamicDetailsVote().getDanamicDetailsVoteDetailsList();
        if (!CollectUtils.isEmpty(listBeans)) {
            for (int i = 0; i < listBeans.size(); i++) {
                String oneselfIsVote = listBeans.get(i).getOneselfIsVote();
                listBeans.get(i).setChecked("1".equals(oneselfIsVote)); //0 : 没投, 1 : 已投
            }

            mList.clear();
            mList.addAll(listBeans);
            adapter.notifyDataSetChanged();

            // Only when options exist is the voted state applied. Voted shows the comment bar and
            // hides the question box and submit; not voted does the reverse.
            isVote = bean.getDynamicRVO().getDanamicDetailsVote().getOneselfIsVote();  //1投过 || 0未投
            llCommentLayout.setVisibility("1".equals(isVote) ? View.VISIBLE : View.GONE);   //发表评论
            etProblem.setVisibility("1".equals(isVote) ? View.GONE : View.VISIBLE);  //发表问题
            adapter.setIsVote("1".equals(isVote)); //判断是否投票
            tvCommit.setVisibility("1".equals(isVote) ? View.GONE : View.VISIBLE);  //提交
        }
    }

    /**
     * 更新提交投票按钮UI
     */
    public void updateUI() {
        // The adapter's selected items are filtered again by their checked flag. For example, 2
        // checked options and an empty question leave submit disabled with the gray background;
        // both conditions must hold to enable it.
        List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsVoteBean.DanamicDetailsVoteDetailsListBean> selectedList = adapter.getSelectedItem();
        selectList = new ArrayList<>();
        for (int i = 0; i < selectedList.size(); i++) {
            if (selectedList.get(i).getChecked()) {
                selectList.add(selectedList.get(i));
            }
        }
        tvCommit.setEnabled(selectList.size() > 0 && !TextUtils.isEmpty(problemStr));
        tvCommit.setBackgroundResource(selectList.size() > 0 && !TextUtils.isEmpty(problemStr) ? R.drawable.default_btn_bg : R.drawable.default_btn_bg_gray);
    }

    @Override
    public void doCommentSuccess(CommentSuccessBean bean) {
        // The dialog is closed before the null check, so it also closes when the response body is
        // null.
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
        }

        if (bean == null) {
            return;
        }

        // Clearing the mirror keeps the sent text out of the next dialog's prefill.
        tvText.setText("");
        tvText.setHint("说点什么~");
        String currId = bean.getId();   //发表评论dataBean结构与 评论列表dataBean一致
        CommentListBean.DataBean commentData = new CommentListBean.DataBean();
        // The new row is built locally from commentConfig and stored preferences rather than
        // refetched. Type 1 gives a plain comment, and any other type gives a reply that carries
        // the replied-to pid and name.
        if (commentConfig.getType() == 1) {  /*发表评论*/
            commentData.setId(currId);
            commentData.setAvatarCosidUrl(Preferences.getString("head_img"));
            commentData.setName(commentConfig.getName());
            commentData.setContent(inputStr); //输入内容
            commentData.setPid(Preferences.getString("pid"));
        } else {  /*再评论*/
            commentData.setId(currId);   //评论Id
            commentData.setAvatarCosidUrl(Preferences.getString("head_img"));  //个人头像
            commentData.setReplyPid(commentConfig.getPid());    //被回复者的Pid
            commentData.setReplyPidName(commentConfig.getReplyName()); //被回复者的名称
            commentData.setName(commentConfig.getName());  //评论此动态者的名称
            commentData.setContent(inputStr);  //评论内容
            commentData.setPid(Preferences.getString("pid")); //评论此动态者的Pid
        }
        commentList.add(commentData);
        emptyLayout.setVisibility(View.GONE);
        rvComment.setVisibility(View.VISIBLE);
        // The count shows the local list size, for example "(3)" after appending a third row, so
        // it counts loaded rows only.
        tvCommentCount.setText("(" + commentList.size() + ")");
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void doPraiseSuccess(String praiseState) {

    }

    //删除动态的评论
    @Override
    public void delCommentSuccess(EmptyBean emptyBean) {
        // delPosition is the row chosen for deletion, recorded by delComment.
        commentList.remove(delPosition);
        // The count is refreshed after removal, for example "(2)" when 3 rows become 2.
        tvCommentCount.setText("(" + commentList.size() + ")");
        commentAdapter.notifyItemRemoved(delPosition);
    }

    @Override
    public void getCommentListSuccess(CommentListBean bean) {
        // A null response shows the empty view without changing hasMore or the current rows.
        if (bean == null) {   //没有数据
            emptyLayout.setVisibility(View.VISIBLE);
            rvComment.setVisibility(View.GONE);
            return;
        }

        List<CommentListBean.DataBean> dataBean = bean.getData();
        // An empty page stops load-more. The empty view appears only on page 1, so a later empty
        // page keeps the rows already shown.
        if (CollectUtils.isEmpty(dataBean)) {
            hasMore = false;
            if (currentPage == 1) {   //没有数据
                emptyLayout.setVisibility(View.VISIBLE);
                rvComment.setVisibility(View.GONE);
            }
            return;
        } else {
            hasMore = true;
        }

        emptyLayout.setVisibility(View.GONE);
        rvComment.setVisibility(View.VISIBLE);
        // Rows are appended, which is why refresh must call clearData first.
        commentList.addAll(dataBean);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void doVoteSuccess(EmptyBean emptyBean) {
        // Reloading the detail picks up the server's voted flag, which switches the layout to the
        // comment bar.
        getListData(did);
    }

    @Override
    public void votePublishClassSuccess(EmptyBean emptyBean) {
        // Both the detail and the comment page are requested again; the comment page is appended
        // to the current list at the current page.
        getListData(did);
        getCommentList();
    }

}
