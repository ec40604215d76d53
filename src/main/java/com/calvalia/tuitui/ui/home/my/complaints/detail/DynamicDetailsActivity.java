/*
 * Shows one posted item, identified by the "did" intent extra, together with its likers and a
 * paged list of comments. It lets the user like the item, comment on it, reply to other people's
 * comments and delete their own. Requests go through DynamicDetailsPresenter, which answers
 * through the *Success callbacks; these refill lists shared by reference with the adapters and
 * then notify them. The commentConfig field carries the target of a pending comment from the tap
 * that opens the input dialog, through doComment, to doCommentSuccess. doCommentSuccess appends a
 * local row instead of reloading. Changes to the like and comment counts are broadcast as events
 * 87 and 88, each carrying did.
 */
package com.calvalia.tuitui.ui.home.my.complaints.detail;

import android.app.Dialog;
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
import com.calvalia.tuitui.entity.request.PraiseRequest;
import com.calvalia.tuitui.entity.request.ReviewDetailRequest;
import com.calvalia.tuitui.entity.response.CommentListBean;
import com.calvalia.tuitui.entity.response.CommentSuccessBean;
import com.calvalia.tuitui.entity.response.CourseReviewListBean;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.UpdateComplainCountBean;
import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.manage.KeyboardControlMnanager;
import com.calvalia.tuitui.utils.CollectUtils;
import com.calvalia.tuitui.utils.Preferences;
import com.calvalia.tuitui.widget.DivItemDecoration;
import com.calvalia.tuitui.widget.PopupDialog;
import com.calvalia.tuitui.widget.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class DynamicDetailsActivity extends BaseActivity implements DynamicDetailsContract.View {

    @BindView(R.id.recycle_view_content)
    RecyclerView recycleViewContent;
    @BindView(R.id.rv_praise)
    RecyclerView rvPraise;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.praise_icon)
    TextView praiseIcon;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.head_img)
    RadiusImageView headImg;
    @BindView(R.id.tv_praise_count)
    TextView tvPraiseCount;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    /**
     * Holds the one detail bean shown in the top list. It is refilled in
     * getDynamicDetailByDidSuccess.
     */
    private List<CourseReviewListBean> mList;
    private DynamicDetailsAdapter adapter;
    private PrsiseAdapter prsiseAdapter;
    private CommentAdapter commentAdapter;
    /**
     * Shared by reference with prsiseAdapter. It is cleared and refilled in place, then the
     * adapter is notified.
     */
    private List<CourseReviewListBean.CommentAndLikeVOBean.LikeListBean> likeList;
    /**
     * Read from the intent extras in initData. It is the target of comment-list requests and the
     * did sent with count events.
     */
    private String did;


    /**
     * A new dialog is created on every showInputDialog call. The keyboard observer and
     * doCommentSuccess dismiss whichever dialog is current.
     */
    private Dialog inputDialog;
    private boolean keyboardObserverAdded;
    /**
     * Type 1 means a comment on the item and type 2 means a reply to a comment. It is set by the
     * tap that opens the dialog and read again when the send succeeds.
     */
    CommentConfig commentConfig;
    private DynamicDetailsPresenter presenter;
    CourseReviewListBean dynamicBean;
    /**
     * The same list object CommentAdapter renders, so adding or removing items here changes what
     * it shows.
     */
    List<CommentListBean.DataBean> commentList;
    /**
     * The last text sent. doCommentSuccess uses it as the content of the locally added row.
     */
    private String inputStr;
    int clickPosition;
    /**
     * Index of the comment whose delete request is pending, read back by delCommentSuccess.
     */
    private int delPosition;
    /**
     * 1-based page number for getCommentList. clearData sets it back to 1.
     */
    private int currentPage = 1;
    /**
     * Set to true after any non-empty page and to false after an empty one. For example, a page 1
     * with 50 items sets it true, page 2 is then requested, and an empty page 2 sets it false.
     */
    private boolean hasMore = false;
    private int praiseCount;
    /**
     * Starts from the server total in getDynamicDetailByDidSuccess and is then changed by one per
     * local add or delete.
     */
    private int commentCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        praiseIcon.setTypeface(iconFont);
        likeList = new ArrayList<>();
        commentList = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止rv上下滑动
                return false;
            }
        };
        // Lets the top list size itself to the single detail item it shows.
        recycleViewContent.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        recycleViewContent.addItemDecoration(new DivItemDecoration(2, true));
        adapter = new DynamicDetailsAdapter(mContext);
        recycleViewContent.setAdapter(adapter);

        // A horizontal row of likers' avatars, backed by likeList.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPraise.setLayoutManager(manager);//布局管理器。
        prsiseAdapter = new PrsiseAdapter(mContext, likeList);
        rvPraise.setAdapter(prsiseAdapter);

        rvComment.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentAdapter(mContext,commentList);
        rvComment.setAdapter(commentAdapter);
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Own comments, matched by the stored "pid", open a delete confirmation. Any other
                // comment opens the input dialog as a reply. receiveEvent also calls this
                // listener, passing a null view.
                clickPosition = position;
                //自己的评论可删除,别人的评论则回复
                if (Preferences.getString("pid").equals(commentList.get(position).getPid())) {
                    PopupDialog.create(mContext, "", "确定删除此评论吗?", "确定", v -> {
                        delComment(position, commentList.get(position).getId());
                    }, "取消", v -> {

                    }, false, false, false).show();
                } else {
                    // Reply setup: replyPid and pid both take the tapped comment's author pid, and
                    // the comment's id and targetId point the reply at that comment.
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

                    List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsFileVOArrBean> danamicDetailsFileVOArr = dynamicBean == null ? null : dynamicBean.getDynamicRVO().getDanamicDetailsFileVOArr();

                    showInputDialog(commentConfig);
                }
            }
        });

        //加载更多
        refreshLayout.setEnableAutoLoadMore(true);
        // After a 2000 ms delay this empties the comments, requests page 1 again and resets the
        // no-more-data state. finishRefresh runs as soon as the request is issued, not when the
        // response arrives.
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {

            //刷新列表数据
            clearData();
            getCommentList();

            //刷新完成
            refreshLayout.finishRefresh();
            refreshLayout.resetNoMoreData();
        }, 2000));

        refreshLayout.setOnLoadMoreListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            //加载更多数据
            if (hasMore) {
                // The next page is requested only after a non-empty page. After an empty page, the
                // loader is marked as having no more data until the next refresh resets it.
                currentPage += 1;
                getCommentList();
                refreshLayout.finishLoadMore();

            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

        }, 2000));
    }

    @OnClick({R.id.ll_praise_layout, R.id.tv_text, R.id.tv_send})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_text:
                // dynamicBean is assigned only in getDynamicDetailByDidSuccess; until then a tap
                // does nothing, as in doPraise() below.
                if (dynamicBean == null) {
                    break;
                }
                // A comment on the item itself: the reply fields are empty, and pid and targetId
                // come from the item.
                commentConfig = new CommentConfig();
                commentConfig.setType(1);
                commentConfig.setReplyPid("");
                commentConfig.setReplyCommentId("");
                commentConfig.setReplyName("");
                commentConfig.setName(Preferences.getString("user_name"));
                commentConfig.setPid(dynamicBean.getDynamicRVO().getPid());
                commentConfig.setTargetId(dynamicBean.getDynamicRVO().getDid());
                showInputDialog(commentConfig);

                break;
            case R.id.tv_send:
                // Sends tvText's text, which the dialog's watcher keeps trimmed, using the
                // commentConfig left by the last showInputDialog.
                inputStr = tvText.getText().toString();
                doComment(commentConfig, inputStr);
                break;

            case R.id.ll_praise_layout:
                doPraise();
                break;
        }
    }

    /**
     * Empties the comment list in place so the adapter sees the change, and returns paging to page
     * 1 before a refetch.
     */
    private void clearData() {
        mList.clear();
        commentList.clear();
        commentAdapter.notifyDataSetChanged();
        currentPage = 1;
    }

    private void doPraise() {
        if (dynamicBean == null) {
            return;
        }
        // Builds a like request for the loaded item. The fixed msgType, platformId and type values
        // match those used in doComment.
        PraiseRequest request = new PraiseRequest();
        request.setMsgType("3");
        request.setPlatformId("20");
        request.setTargetId(dynamicBean.getDynamicRVO().getDid());
        request.setTargetPid(dynamicBean.getDynamicRVO().getPid());
        request.setType("0");
        if (!CollectUtils.isEmpty(dynamicBean.getDynamicRVO().getDanamicDetailsFileVOArr())) {
            // Only the first attached file's primaryCosid is sent. With no files, msgFileId is
            // left unset.
            request.setMsgFileId(dynamicBean.getDynamicRVO().getDanamicDetailsFileVOArr().get(0).getPrimaryCosid());
        }
        presenter.doPraise(request);
    }

    private void getCommentList() {
        GetCommentListRequest request = new GetCommentListRequest();
        // The page is sent as a string, 50 comments at a time, for the item in did.
        request.setCurrentPage(currentPage + "");
        request.setPageSize("50");
        request.setPlatformId("20");
        request.setTargetId(did);
        presenter.getCommentList(request);
    }

    @Override
    protected void initData() {
        presenter = new DynamicDetailsPresenter(this, mContext);
        Bundle bundle = new Bundle();
        Bundle extras = getIntent().getExtras();
        // Without extras, or without a "did" entry, nothing is requested. dynamicBean then stays
        // null, so taps that need it do nothing.
        if (extras != null) {
            bundle = getIntent().getExtras();
            did = bundle.getString("did");
        }
        if (TextUtils.isEmpty(did)) {
            return;
        }
        getListData(did);

        getCommentList();
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        // A tap on a comment's text (CommentAdapter sends 64 with its position) acts as a tap on its row.
        if (event.getCode() == 64) {
            // The event data is the row position sent by CommentAdapter, unboxed from Integer. The
            // listener does not use the null view.
            commentAdapter.getOnItemClickListener().onItemClick(commentAdapter, null, (Integer) event.getData());
        }
    }

    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        // Sticky events are read but have no effect here.
        event.getCode();
    }

    private void getListData(String did) {
        ReviewDetailRequest request = new ReviewDetailRequest();
        request.setDid(did);
        presenter.getDynamicDetailByDid(request);
    }

    public void doPraise(String did, String targetPid, String msgFileId) {
        // Builds the same request as doPraise(), but from the values passed in, so msgFileId is
        // always set, even to null.
        PraiseRequest request = new PraiseRequest();
        request.setMsgType("3");
        request.setPlatformId("20");
        request.setTargetId(did);
        request.setTargetPid(targetPid);
        request.setType("0");
        request.setMsgFileId(msgFileId);
        presenter.doPraise(request);
    }

    public void showInputDialog(CommentConfig commentConfig) {
        /**
         * 显示评论dialog
         */
        inputDialog = new Dialog(mContext, R.style.inputDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_editview, null);
        inputDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = inputDialog.getWindow();
        window.setWindowAnimations(R.style.anim_menu_bottom);
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0f);
        // Registers the keyboard observer on the first show. It dismisses the current dialog when
        // the keyboard hides.
        if (!keyboardObserverAdded) {
            initKeyboardHeightObserver();
            keyboardObserverAdded = true;
        }
        // Stores the config so that the activity's own tv_send button and doCommentSuccess use the
        // same target as this dialog.
        this.commentConfig = commentConfig;

        final EditText tvContent = (EditText) view.findViewById(R.id.tv_content);
        final TextView tvSend = (TextView) view.findViewById(R.id.tv_send);
        // The dialog starts with tvText's current text, so an unsent draft survives closing and
        // reopening the dialog.
        tvContent.setText(tvText.getText().toString());
        // A "回复 name" hint appears only for replies, which are the only configs with a reply name
        // set.
        if (!TextUtils.isEmpty(commentConfig.getReplyName())) {
            tvContent.setHint("回复 " + commentConfig.getReplyName());
        }
        // Focus goes to the field before show(). The keyboard itself is opened by the delayed call
        // below.
        tvContent.requestFocus();//获取焦点
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送消息
                inputStr = tvContent.getText().toString().trim();
                // The dialog's send button trims the text before sending.
                doComment(commentConfig, inputStr);
            }
        });

        //监听内容
        tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the trimmed input into tvText, which is where the draft and the tv_send
                // path read it from.
                tvText.setText(s.toString().trim());

            }
        });

        //设置参数
        WindowManager.LayoutParams params = window.getAttributes();
        // Full-width window pinned to the bottom, with no dimming behind it. A touch outside the
        // dialog cancels it.
        params.x = 0;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        inputDialog.onWindowAttributesChanged(params);
        inputDialog.setCanceledOnTouchOutside(true);
        inputDialog.show();

        // toggleSoftInput runs 100 ms later, after show() has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showInputMethod();
            }
        }, 100);
    }

    private void initKeyboardHeightObserver() {
        // Registered once per activity. Whenever the keyboard hides, an open input dialog is
        // dismissed with it.
        KeyboardControlMnanager
                .observerKeyboardVisibleChange(this, new KeyboardControlMnanager.OnKeyboardStateChangeListener() {
                    @Override
                    public void onKeyboardChange(int keyboardHeight, boolean isVisible) {
                        if (!isVisible) {
                            if (null != inputDialog && inputDialog.isShowing()) {
                                inputDialog.dismiss();
                            }
                        }
                    }
                });
    }

    private void showInputMethod() {
        //弹出软键盘
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

    }

    public void delComment(int position, String commentId) {

        // Only one delete can be tracked at a time. A second call before the first succeeds
        // overwrites delPosition.
        clickPosition = position;
        delPosition = position;
        DelCommentRequest request = new DelCommentRequest();
        request.setCommentId(commentId);
        presenter.delComment(request);

    }

    public void doComment(CommentConfig commentConfig, String content) {

        // Nothing is sent when the content is empty. The dialog path trims the text, and tvText
        // already holds trimmed text.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入评论内容!");
            return;
        }
        // For a type 1 config the reply fields are empty strings. msgFileId comes from the config
        // as it stands.
        CommentRequest request = new CommentRequest();
        request.setReplyPid(commentConfig.getReplyPid());
        request.setReplyCommentId(commentConfig.getReplyCommentId());
        request.setMsgType("3");
        request.setContent(content);
        request.setPlatformId("20");
        request.setType("0");
        request.setTargetId(commentConfig.getTargetId());
        request.setTargetPid(commentConfig.getPid());
        request.setMsgFileId(commentConfig.getMsgFileId());
        presenter.doComment(request);
    }


    @Override
    public void doCommentSuccess(CommentSuccessBean bean) {
        // The dialog is closed before the null check, so a null result still dismisses it.
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
        }

        if (bean == null) {
            return;
        }
        emptyLayout.setVisibility(View.GONE);
        rvComment.setVisibility(View.VISIBLE);
        // Clearing tvText also empties the draft that the next dialog starts with.
        tvText.setText("");
        tvText.setHint("说点什么~");
        String commentId = bean.getId();
        CommentListBean.DataBean commentBean = new CommentListBean.DataBean();
        // Type 1 adds a plain comment. The other branch also sets the reply pid and name, so
        // CommentAdapter shows the " 回复 name: " prefix for the new row.
        if (commentConfig.getType() == 1) {
            commentBean.setId(commentId);
            commentBean.setAvatarCosidUrl(Preferences.getString("head_img"));
            commentBean.setName(commentConfig.getName());
            commentBean.setContent(inputStr);
            commentBean.setPid(Preferences.getString("pid"));
        } else {
            //根据评论得id回复评论
            commentBean.setId(commentId);
            commentBean.setAvatarCosidUrl(Preferences.getString("head_img"));
            commentBean.setReplyPid(commentConfig.getPid());
            commentBean.setReplyPidName(commentConfig.getReplyName());
            commentBean.setName(commentConfig.getName());
            commentBean.setContent(inputStr);
            commentBean.setPid(Preferences.getString("pid"));
        }
        // Appended at the end, whatever page is loaded.
        commentList.add(commentBean);
        // The shown count grows by one from the server total set in getDynamicDetailByDidSuccess.
        commentCount++;
        // For example, commentCount 3 becomes 4, the label shows "(4)", and event 88 carries 4.
        tvCommentCount.setText("(" + commentCount + ")");
        commentAdapter.notifyDataSetChanged();
        //更新我的投诉列表评论情况
        UpdateComplainCountBean updateComplainCountBean = new UpdateComplainCountBean();
        updateComplainCountBean.setCount(commentCount);
        updateComplainCountBean.setDid(did);
        EventBusUtil.sendEvent(new MessageEvent<>(88, updateComplainCountBean));
    }

    @Override
    public void delCommentSuccess(EmptyBean bean) {
        // Depends on delPosition, recorded by delComment, still pointing at the deleted row.
        commentList.remove(delPosition);
        // Mirrors doCommentSuccess: the count drops by one and event 88 carries the new total.
        commentCount--;
        tvCommentCount.setText("(" + commentCount + ")");
        commentAdapter.notifyItemRemoved(delPosition);
        //更新我的投诉列表评论情况
        UpdateComplainCountBean updateComplainCountBean = new UpdateComplainCountBean();
        updateComplainCountBean.setCount(commentCount);
        updateComplainCountBean.setDid(did);
        EventBusUtil.sendEvent(new MessageEvent<>(88, updateComplainCountBean));
    }

    @Override
    public void doPraiseSuccess(String data) {
        // A like reloads the whole detail to get the new like list and count, instead of changing
        // them locally.
        getListData(did);
    }

    @Override
    public void getDynamicDetailByDidSuccess(CourseReviewListBean bean) {
        if (bean != null) {
            mList.clear();
            mList.add(bean);
            dynamicBean = bean;
            likeList.clear();
            // With no likers, the avatar row is hidden and headImg is shown in its place.
            List<CourseReviewListBean.CommentAndLikeVOBean.LikeListBean> data1 = bean.getCommentAndLikeVO().getLikeList();
            if (CollectUtils.isEmpty(data1)) {
                rvPraise.setVisibility(View.GONE);
                headImg.setVisibility(View.VISIBLE);

            } else {
                rvPraise.setVisibility(View.VISIBLE);
                headImg.setVisibility(View.GONE);
                likeList.addAll(data1);
                prsiseAdapter.notifyDataSetChanged();
            }
            // This local variable shadows the field. The label shows the raw server string.
            String commentCount = bean.getCommentAndLikeVO().getCommentCount();
            tvCommentCount.setText("(" + commentCount + ")");
            try {
                // "12" gives 12. A null or non-numeric value throws NumberFormatException and
                // falls back to the number of comments loaded so far.
                this.commentCount = Integer.parseInt(commentCount);
            } catch (NumberFormatException e) {
                this.commentCount = commentList.size();
            }
            // The like count is the size of the likers list, not a separate server field.
            tvPraiseCount.setText(likeList.size() + "");
            praiseCount = likeList.size();
            UpdateComplainCountBean updateComplainCountBean = new UpdateComplainCountBean();
            // The like count goes to the list as 87; comment counts go as 88.
            updateComplainCountBean.setCount(praiseCount);
            updateComplainCountBean.setDid(did);
            EventBusUtil.sendEvent(new MessageEvent<>(87, updateComplainCountBean));
            //自己的点评可以删除（我自己点评列表）
            String myPid = Preferences.getString("pid");
            // The delete button is enabled only when the item's author pid matches the stored
            // "pid".
            for (int i = 0; i < mList.size(); i++) {
                if (myPid.equals(mList.get(i).getDynamicRVO().getPid())) {
                    mList.get(i).getDynamicRVO().setShowDelBtn(true);
                } else {
                    mList.get(i).getDynamicRVO().setShowDelBtn(false);
                }
            }
            // Assigns view types and then renders the top list.
            getMultipleItemData(mList);

        }

    }

    @Override
    public void getCommentListSuccess(CommentListBean bean) {

        if (bean == null) {
            // A null response shows the empty view whatever page was asked for.
            emptyLayout.setVisibility(View.VISIBLE);
            rvComment.setVisibility(View.GONE);
            return;
        }

        List<CommentListBean.DataBean> list = bean.getData();
        if (CollectUtils.isEmpty(list)) {
            hasMore = false;
            // An empty later page keeps the comments already shown and only ends paging.
            if (currentPage == 1) {
                emptyLayout.setVisibility(View.VISIBLE);
                rvComment.setVisibility(View.GONE);
            }
            return;
        }
        hasMore = true;
        emptyLayout.setVisibility(View.GONE);
        rvComment.setVisibility(View.VISIBLE);
        // Pages are appended, so a refresh must call clearData first to avoid duplicates.
        commentList.addAll(list);
        commentAdapter.notifyDataSetChanged();
    }

    private void getMultipleItemData(List<CourseReviewListBean> list) {
        // View type: 1 if a vote exists, 4 if there are no files, 2 if any file has type "1", and
        // 3 otherwise. For example, file types ["2","1"] give 2. The inner loop stops at the first
        // non-"1" file after a "1" has been found.
        for (int i = 0; i < list.size(); i++) {
            CourseReviewListBean dynamicBean = list.get(i);
            CourseReviewListBean.DynamicRVOBean.DanamicDetailsVoteBean vote = dynamicBean.getDynamicRVO().getDanamicDetailsVote();
            List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsFileVOArrBean> list1 = dynamicBean.getDynamicRVO().getDanamicDetailsFileVOArr();
            if (vote != null) {
                list.get(i).setItemType(1);
            } else {
                if (CollectUtils.isEmpty(list1)) {
                    list.get(i).setItemType(4);
                } else {
                    boolean isImage = false;
                    for (int m = 0; m < list1.size(); m++) {
                        if ("1".equals(list1.get(m).getType())) {
                            isImage = true;
                            continue;
                        }
                        if (isImage) {
                            break;
                        }
                    }
                    if (isImage) {
                        list.get(i).setItemType(2);
                    } else {
                        list.get(i).setItemType(3);
                    }
                }
            }
        }

        // Hands the same list object to the adapter.
        adapter.setDatas(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar is laid out as the title bar, and the bar library's keyboard handling is
        // switched off.
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(false).init();
    }


    @Override
    protected int initLayoutId() {
        return R.layout.activity_dynamic_details;
    }
}
