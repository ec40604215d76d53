/*
 * Shows one course-review post as a one-row list and lets the user like it, comment, reply and
 * delete comments. initData asks the presenter for the post by the "did" extra. The presenter
 * answers through the View callbacks, which pick the row type and hand the post to
 * ReviewDetailAdapter. The public methods doPraise, showInputDialog and delComment store row and
 * comment positions in fields before sending a request. The success callbacks read those fields
 * back to update that row in place.
 */
package com.calvalia.tuitui.ui.home.work.review;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.entity.CommentConfig;
import com.calvalia.tuitui.entity.request.CommentRequest;
import com.calvalia.tuitui.entity.request.DelCommentRequest;
import com.calvalia.tuitui.entity.request.PraiseRequest;
import com.calvalia.tuitui.entity.request.ReviewDetailRequest;
import com.calvalia.tuitui.entity.response.CommentSuccessBean;
import com.calvalia.tuitui.entity.response.CourseReviewListBean;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.utils.CollectUtils;
import com.calvalia.tuitui.utils.Preferences;
import com.calvalia.tuitui.widget.DivItemDecoration;
import com.calvalia.tuitui.widget.WrapContentLinearLayoutManager;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程回顾详情: one course-review post, opened with "did", with its likes and comments.
 */
public class ReviewDetailActivity extends BaseActivity implements ReviewDetailContract.View {
    @BindView(R.id.recyclerView)
    SuperRecyclerView recyclerView;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.tv_tip_content)
    TextView tvTipContent;
    @BindView(R.id.empty_layout)
    FrameLayout emptyLayout;

    private ReviewDetailPresenter presenter;
    private ReviewDetailAdapter adapter;
    private Dialog inputDialog;
    /**
     * These fields are written when a request goes out and read by its success callback, so they
     * describe the most recent request sent.
     */
    private CommentConfig commentConfig;
    private String inputStr;
    private int circlePosition;
    private int commentPosition;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_review_detail;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).init();
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("课程回顾");
        findViewById(R.id.back_layout).setOnClickListener(v -> backActivity());
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DivItemDecoration(2, true));
        adapter = new ReviewDetailAdapter(this);
        adapter.setReviewDetailActivity(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        presenter = new ReviewDetailPresenter(this, mContext);
        Bundle extras = getIntent().getExtras();
        // Without extras no request is sent, so the list stays empty and the empty layout keeps
        // the visibility set in the layout.
        if (extras != null) {
            ReviewDetailRequest request = new ReviewDetailRequest();
            request.setDid(extras.getString("did"));
            presenter.getDynamicDetailByDid(request);
        }
    }

    @Override
    public void getDynamicDetailByDidSuccess(CourseReviewListBean item) {
        // A null post, or one without a DynamicRVO, shows the empty layout and leaves the list as
        // it was.
        if (item == null || item.getDynamicRVO() == null) {
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        emptyLayout.setVisibility(View.GONE);
        // Same row kinds as the course-review feed: 1 vote, 2 when a file is of type "1", else 3.
        List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsFileVOArrBean> files = item.getDynamicRVO().getDanamicDetailsFileVOArr();
        boolean typeOne = false;
        // The null check sits in the loop condition, so a null file list skips the loop and leaves
        // typeOne false.
        for (int i = 0; files != null && i < files.size(); i++) {
            typeOne |= "1".equals(files.get(i).getType());
        }
        // Example: with no vote and files typed "2" and "3", typeOne is false and the list is not
        // empty, so the type is 3. With no vote and a null or empty file list the type is 2. Any
        // vote gives 1, whatever the files are.
        item.setItemType(item.getDynamicRVO().getDanamicDetailsVote() != null ? 1 : typeOne || CollectUtils.isEmpty(files) ? 2 : 3);
        // This method always gives the adapter a one-item list, so the post sits at position 0.
        List<CourseReviewListBean> list = new ArrayList<>();
        list.add(item);
        adapter.setDatas(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * circlePosition is kept for doPraiseSuccess, which needs it to know which row to redraw.
     */
    public void doPraise(int circlePosition, String targetId, String targetPid, String msgFileId) {
        this.circlePosition = circlePosition;
        PraiseRequest request = new PraiseRequest();
        request.setMsgType("4");
        request.setPlatformId("20");
        request.setTargetId(targetId);
        request.setTargetPid(targetPid);
        request.setType("0");
        request.setMsgFileId(msgFileId);
        presenter.doPraise(request);
    }

    @Override
    public void doPraiseSuccess(String str) {
        // The reply "1" passes 1 to the adapter, and any other string, null included, passes 0.
        adapter.updatePraiseUI("1".equals(str) ? 1 : 0, circlePosition);
    }

    public void showInputDialog(CommentConfig config) {
        commentConfig = config;
        // Each call builds a new dialog and replaces the reference to any earlier one.
        inputDialog = new Dialog(this, R.style.inputDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_editview, null);
        inputDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = inputDialog.getWindow();
        window.setWindowAnimations(R.style.anim_menu_bottom);
        window.setGravity(Gravity.BOTTOM);
        EditText editText = view.findViewById(R.id.tv_content);
        // When a reply name is present, the hint becomes 回复 followed by that name. Otherwise the
        // layout's own hint stays.
        if (!TextUtils.isEmpty(config.getReplyName())) {
            editText.setHint("回复 " + config.getReplyName());
        }
        view.findViewById(R.id.tv_send).setOnClickListener(v -> {
            // The trimmed text is kept in inputStr because doCommentSuccess uses it as the new
            // comment's content.
            inputStr = editText.getText().toString().trim();
            doComment(config, inputStr);
        });
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Applies the full-width attribute so the bottom dialog spans the screen.
        inputDialog.onWindowAttributesChanged(p);
        inputDialog.setCanceledOnTouchOutside(true);
        inputDialog.show();
    }

    private void doComment(CommentConfig config, String comment) {
        // Blank or whitespace-only text shows a toast and sends nothing, and the dialog stays
        // open.
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.show("请输入评论内容!");
            return;
        }
        // The row position comes from the config and must be a valid index into the adapter's
        // data.
        circlePosition = config.getCirclePosition();
        CourseReviewListBean item = adapter.getDatas().get(circlePosition);
        CommentRequest request = new CommentRequest();
        request.setReplyPid(config.getReplyPid());
        request.setReplyCommentId(config.getReplyCommentId());
        request.setMsgType("4");
        request.setContent(comment);
        // The group id sent is the post's redirectId and the target is the post's did. The pid and
        // file id come from the config.
        request.setKfGroupId(item.getDynamicRVO().getRedirectId());
        request.setPlatformId("20");
        request.setType("0");
        request.setTargetId(item.getDynamicRVO().getDid());
        request.setTargetPid(config.getPid());
        request.setMsgFileId(config.getMsgFileId());
        presenter.doComment(request);
    }

    @Override
    public void doCommentSuccess(CommentSuccessBean bean) {
        // The dialog closes before the null check, so it is dismissed even when no bean comes
        // back.
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
        }
        if (bean == null) {
            return;
        }
        // The new comment is built locally from the saved input and from the user name and pid in
        // Preferences, so the row updates without reloading the post.
        CourseReviewListBean.CommentAndLikeVOBean.CommentListBean item = new CourseReviewListBean.CommentAndLikeVOBean.CommentListBean();
        item.setId(bean.getId());
        item.setName(Preferences.getString("user_name"));
        item.setContent(inputStr);
        item.setPid(Preferences.getString("pid"));
        // The replied-to pid and name are copied onto the new comment only when the config type is
        // 2.
        if (commentConfig.getType() == 2) {
            item.setReplyPid(commentConfig.getReplyPid());
            item.setReplyPidName(commentConfig.getReplyName());
        }
        adapter.updateCommentUI(circlePosition, item);
    }

    /**
     * Both positions are saved for delCommentSuccess, which passes them to the adapter.
     */
    public void delComment(int circlePosition, int commentPosition, String commentId) {
        this.circlePosition = circlePosition;
        this.commentPosition = commentPosition;
        DelCommentRequest request = new DelCommentRequest();
        request.setCommentId(commentId);
        presenter.delComment(request);
    }

    @Override
    public void delCommentSuccess(EmptyBean bean) {
        adapter.updateCommentUI(circlePosition, commentPosition);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is created only in initData, so the null check covers an activity that is
        // destroyed before initData ran.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
