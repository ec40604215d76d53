/*
 * Shows one file's likes and comments in a bottom sheet that opens fully expanded, and lets the
 * user post, reply to or delete comments. A sticky event 57 supplies the PhotoListBean that every
 * request and success callback reads, and it starts the first load. Requests go through
 * CommentPresenter, whose callbacks refresh the like line and the commentList that backs
 * CommentAdapter. Event 64 from the adapter selects a comment by position: the user's own comment
 * opens a delete prompt, and anyone else's opens the input dialog as a reply. Successful posts and
 * deletes post event 56 carrying the adjusted comment count.
 */
package com.calvalia.tuitui.ui.home.work.review.main.detail;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hjq.toast.ToastUtils;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.request.CommentRequest;
import com.calvalia.tuitui.entity.request.DelCommentRequest;
import com.calvalia.tuitui.entity.request.GetCommentRequest;
import com.calvalia.tuitui.entity.response.CommentSuccessBean;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.GetCommentListBean;
import com.calvalia.tuitui.entity.response.PhotoListBean;
import com.calvalia.tuitui.entity.response.PraiseBean;
import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.manage.KeyboardControlMnanager;
import com.calvalia.tuitui.utils.CollectUtils;
import com.calvalia.tuitui.utils.Preferences;
import com.calvalia.tuitui.widget.PopupDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentFragment extends BottomSheetDialogFragment implements CommentContract.View {

    @BindView(R.id.icon_close)
    TextView iconClose;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.praise_list_layout)
    LinearLayout praiseListLayout;
    @BindView(R.id.praise_icon)
    TextView praiseIcon;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_praise_list)
    TextView tvPraiseList;
    @BindView(R.id.empty_layout)
    FrameLayout emptyLayout;
    Unbinder unbinder;

    /**
     * Loaded from assets in onCreateView and applied to the close and praise icons.
     */
    protected Typeface iconFont;
    /**
     * Kept so the close button can call MyDialog.cancel, which hides the sheet before the dialog
     * is cancelled.
     */
    private MyDialog dialog;
    private CommentPresenter presenter;
    /**
     * Set only by sticky event 57. getCommentList, doComment and both success callbacks
     * dereference it, so none of them can run before that event.
     */
    private PhotoListBean bean;
    private String fileId;
    /**
     * Reply target for the next post, together with replyCommentId. An empty value means a
     * top-level comment; it is filled when another user's comment is tapped and cleared after a
     * successful post or a tap on one's own comment.
     */
    private String replyPid;
    private String replyCommentId;
    /**
     * The same list instance is handed to the adapter, so it is only cleared and refilled, never
     * replaced.
     */
    private List<GetCommentListBean.CommentListBean> commentList;
    private CommentAdapter adapter;
    private int position;
    /**
     * Stored by delComment so that delCommentSuccess knows which row to remove.
     */
    private String delCommentId;
    /**
     * Replaced on every showInputDialog call. The keyboard observer and doCommentSuccess dismiss
     * whichever dialog is current.
     */
    private Dialog inputDialog;
    private boolean keyboardObserverAdded;
    /**
     * Set by a successful post so that the next list load scrolls to the last row; cleared after
     * that scroll.
     */
    private boolean isCommentSuccess = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter, list and adapter are created here, so none of them exists before the view
        // does.
        View view = inflater.inflate(R.layout.fragment_comment, container, false);
        unbinder = ButterKnife.bind(this, view);
        iconFont = Typeface.createFromAsset(getContext().getAssets(), "iconfont/iconfont.ttf");
        iconClose.setTypeface(iconFont);
        praiseIcon.setTypeface(iconFont);
        presenter = new CommentPresenter(this, getContext());
        commentList = new ArrayList<>();
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommentAdapter(getContext(), commentList);
        recycleView.setAdapter(adapter);
        // Registration is skipped if already registered, because unregistering happens only in
        // onDestroy and onCreateView can run again before that.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this))
            EventBusUtil.register(this);
        return view;
    }


    /**
     * Close hides the sheet through MyDialog.cancel. Tapping the preview text opens the input
     * dialog prefilled with it. Send posts that text with the current reply target.
     */
    @OnClick({R.id.rl_close_layout, R.id.tv_send, R.id.tv_text})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_close_layout:
                dialog.cancel();
                break;

            case R.id.tv_text:
                showInputDialog("", tvText.getText().toString());
                break;

            case R.id.tv_send:
                doComment(replyPid, replyCommentId, tvText.getText().toString());
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // A dim amount of 0 leaves the screen behind undimmed. When shown, the design_bottom_sheet
        // container is set to expanded so the sheet opens at full height.
        dialog = new MyDialog(getContext(), getTheme());
        dialog.getWindow().setDimAmount(0f);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                FrameLayout frame = (FrameLayout) ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(frame);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        return dialog;
    }

    /**
     * Requests comments and likes for this one file within bean's group; the page, size, platform
     * and type values are sent exactly as written. The result arrives in getCommentListSuccess.
     */
    private void getCommentList(String fileId) {
        List<String> targets = new ArrayList<>();
        targets.add(fileId);
        GetCommentRequest getCommentRequest = new GetCommentRequest();
        getCommentRequest.setCurrentPage("-1");
        getCommentRequest.setKfGroupId(bean.getChildId());
        getCommentRequest.setPageSize("0");
        getCommentRequest.setPlatformId("20");
        getCommentRequest.setType("0");
        getCommentRequest.setTargetIdList(targets);
        presenter.getCommentList(getCommentRequest);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Makes the sheet's parent container transparent so only the fragment layout's own
        // background shows.
        View view = getView();
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                ((View) parent).setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }


    // StickyEventBus接收消息
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusReceived(MessageEvent eventMessage) {
        // Because the subscription is sticky, an event 57 posted before this fragment registered
        // is still delivered when it registers.
        if (eventMessage == null) return;
        int code = eventMessage.getCode();
        switch (code) {
            case 57://保存预览图ID
                PhotoListBean bean = (PhotoListBean) eventMessage.getData();
                // A null payload leaves the earlier bean and list untouched.
                if (bean == null) return;
                this.bean = bean;
                fileId = bean.getFileListList().getFlistid();
                getCommentList(fileId);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusReceived(MessageEvent eventMessage) {
        if (eventMessage == null) return;
        int code = eventMessage.getCode();
        switch (code) {
            case 64://点击评论：自己的评论删除，他人的评论回复
                if (eventMessage.getData() == null) return;
                // Index of the tapped comment. An index outside the list throws at the get below.
                position = (int) eventMessage.getData();
                GetCommentListBean.CommentListBean d = commentList.get(position);
                // These are set before the ownership check; the own-comment branch below
                // overwrites them with empty strings.
                replyPid = d.getPid();
                replyCommentId = d.getId();
                d.getReplyPid();
                String pid = Preferences.getString("pid");
                // For one's own comment, the reply target is cleared so a later post is top-level,
                // and the confirm action deletes this comment's id while cancel does nothing. For
                // anyone else's comment, their pid and comment id stay as the reply target, and
                // the input opens with a "回复 name" hint.
                if (pid.equals(d.getPid())) {
                    tvText.setHint("说点什么~");
                    replyPid = "";
                    replyCommentId = "";
                    PopupDialog.create(getContext(), "", "确定删除此评论吗?", "确定", view -> delComment(d.getId()), "取消", view -> {
                    }, false, false, false).show();
                } else {
                    tvText.setHint("回复 " + d.getName());
                    showInputDialog("回复 " + d.getName(), "");
                }
                break;
        }
    }

    private void delComment(String id) {
        DelCommentRequest delCommentRequest = new DelCommentRequest();
        delCommentRequest.setCommentId(id);
        // Stored before the request is sent; a second delete sent before the first returns
        // overwrites it.
        delCommentId = id;
        presenter.delComment(delCommentRequest);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView; the next onCreateView binds them
        // again.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The only unregistration, matching the guarded registration in onCreateView.
        if (isRegisterEventBus())
            if (EventBus.getDefault().isRegistered(this))
                EventBusUtil.unregister(this);
    }

    @Override
    public void doCommentSuccess(CommentSuccessBean commentSuccessBean) {
        // The reply target and preview text are cleared before the count check, so they are reset
        // even when the method returns early. With an empty count it returns before closing the
        // input dialog or reloading. Example: a count of "5" posts event 56 with type 2 and count
        // 6.
        replyPid = "";
        replyCommentId = "";
        tvText.setText("");
        tvText.setHint("说点什么~");
        String commentCount = bean.getCommentCount();
        if (TextUtils.isEmpty(commentCount)) return;
        PraiseBean praiseBean = new PraiseBean();
        praiseBean.setType(2);
        praiseBean.setId(bean.getFileListList().getFlistid());
        praiseBean.setCommentCount(Integer.parseInt(commentCount) + 1);
        EventBusUtil.sendEvent(new MessageEvent<>(56, praiseBean));
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
        }
        // Read by getCommentListSuccess to scroll to the new last row.
        isCommentSuccess = true;
        getCommentList(fileId);
    }

    @Override
    public void getCommentListSuccess(List<GetCommentListBean> getCommentListBean) {
        // Only the first element of the response is used; a null or empty response changes nothing
        // on screen.
        if (CollectUtils.isEmpty(getCommentListBean)) return;
        List<GetCommentListBean.LikeListBean> likeList = getCommentListBean.get(0).getLikeList();
        if (!CollectUtils.isEmpty(likeList)) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // Names are joined with a full-width comma and each is made bold. Example: likers A
            // and B give "A，B".
            for (int i = 0; i < likeList.size(); i++) {
                if (i == 0) ssb.append(setSpan(likeList.get(0).getName()));
                else ssb.append(setSpan("，" + likeList.get(i).getName()));
            }
            tvPraiseList.setText(ssb);
        }
        // The icon is hidden when there are no likes. The like text is written only when likes
        // exist, so otherwise it keeps whatever an earlier load set.
        praiseIcon.setVisibility(!CollectUtils.isEmpty(likeList) ? View.VISIBLE : View.GONE);

        List<GetCommentListBean.CommentListBean> commentListBean = getCommentListBean.get(0).getCommentList();
        if (!CollectUtils.isEmpty(commentListBean)) {
            recycleView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // Clearing and refilling in place keeps the adapter's list reference valid.
            commentList.clear();
            commentList.addAll(commentListBean);
            if (adapter != null) adapter.notifyDataSetChanged();
            if (isCommentSuccess) {
                // Example: if the reload after a post returns 8 comments, the list scrolls to
                // index 7.
                recycleView.scrollToPosition(commentList.size() -1);
                isCommentSuccess = false;
            }
        } else {
            // With no comments, the empty layout replaces the list, and commentList keeps its
            // earlier rows.
            recycleView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Same styling as the adapter's names except for colour: bold is added and the underline is
     * switched off, so the TextView's own colour is kept.
     */
    private SpannableString setSpan(String name) {
        SpannableString spannableString = new SpannableString(name);
        spannableString.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 0, spannableString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * A subclass can return false to skip both event-bus registration and unregistration.
     */
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void delCommentSuccess(EmptyBean cancelSuccessBean) {
        // An empty count returns before the local list changes. Otherwise, for example, a count of
        // "5" posts event 56 with 4, the first row whose id equals delCommentId is removed, and
        // the list is redrawn without a reload.
        String commentCount = bean.getCommentCount();
        if (TextUtils.isEmpty(commentCount)) return;
        PraiseBean praiseBean = new PraiseBean();
        praiseBean.setType(2);
        praiseBean.setId(bean.getFileListList().getFlistid());
        praiseBean.setCommentCount(Integer.parseInt(commentCount) - 1);
        EventBusUtil.sendEvent(new MessageEvent<>(56, praiseBean));
        for (int i = 0; i < commentList.size(); i++) {
            if (TextUtils.equals(commentList.get(i).getId(), delCommentId)) {
                commentList.remove(i);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void showInputDialog(String tip, String content) {
        // A new Dialog is built on every call. tip sets the hint only when it is non-empty, and
        // content becomes the starting text.
        inputDialog = new Dialog(getContext(), R.style.inputDialog);
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_editview, null);
        inputDialog.setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = inputDialog.getWindow();
        window.setWindowAnimations(R.style.anim_menu_bottom);
        window.setGravity(Gravity.BOTTOM);
        // Bottom gravity with full width and wrapped height places the input bar along the bottom
        // edge without dimming the sheet.
        window.setDimAmount(0f);

        // Adds the keyboard listener on the first call. Hiding the keyboard dismisses the dialog.
        if (!keyboardObserverAdded) {
            initKeyboardHeightObserver();
            keyboardObserverAdded = true;
        }

        final EditText tvContent = (EditText) v.findViewById(R.id.tv_content);
        final TextView tvSend = (TextView) v.findViewById(R.id.tv_send);
        if (!TextUtils.isEmpty(tip)) {
            tvContent.setHint(tip);
        }
        tvContent.setText(content);
        tvContent.requestFocus();
        // Sends the trimmed input with the reply target that is current at tap time, not at the
        // time the dialog was created.
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = tvContent.getText().toString().trim();
                doComment(replyPid, replyCommentId, content);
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
                // Mirrors the trimmed input into tvText, so the sheet's send button and the next
                // dialog opening use the same text.
                tvText.setText(s.toString().trim());
            }
        });

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        inputDialog.onWindowAttributesChanged(lp);
        inputDialog.setCanceledOnTouchOutside(true);
        inputDialog.show();
        // The keyboard is toggled 100 ms after show, once the dialog is up and the field has
        // requested focus.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showInputMethod();
            }
        }, 100);
    }

    private void initKeyboardHeightObserver() {
        // Registered once for the activity. Each time the keyboard reports hidden, the input
        // dialog that is currently showing is dismissed.
        KeyboardControlMnanager.observerKeyboardVisibleChange(getActivity(), new KeyboardControlMnanager.OnKeyboardStateChangeListener() {
            View anchorView;

            @Override
            public void onKeyboardChange(int keyboardHeight, boolean isShow) {
                if (!isShow && inputDialog != null && inputDialog.isShowing()) {
                    //软键盘隐藏 关闭弹窗
                    inputDialog.dismiss();
                }
            }
        });
    }

    private void doComment(String replyPid, String replyCommentId, String content) {
        CommentRequest commentRequest = new CommentRequest();
        // Reply fields are added only when replyPid is non-empty, so an empty target posts a
        // top-level comment.
        if (!TextUtils.isEmpty(replyPid)) {
            commentRequest.setReplyPid(replyPid);
            commentRequest.setReplyCommentId(replyCommentId);
        }
        // Empty content shows a toast and sends nothing; the remaining fields all come from bean.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入评论内容!");
            return;
        }
        commentRequest.setMsgType("3");
        commentRequest.setContent(content);
        commentRequest.setKfGroupId(bean.getChildId());
        commentRequest.setPlatformId("20");
        commentRequest.setType("0");
        commentRequest.setTargetId(bean.getFileListList().getFlistid());
        commentRequest.setTargetPid(bean.getUserInfoRVO().getPid());
        commentRequest.setMsgFileId(bean.getFileListList().getFileThumbnailCosid());
        presenter.doComment(commentRequest);
    }

    private void showInputMethod() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state, so it shows the keyboard only if it is
        // currently hidden.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * The first back press or cancel slides the sheet to hidden through its behavior. The dialog
     * is really cancelled only when cancel runs with the sheet already hidden or with no behavior
     * found.
     */
    private class MyDialog extends BottomSheetDialog {

        MyDialog(@NonNull Context context, int theme) {
            super(context, theme);
        }

        @Override
        public void onBackPressed() {
            cancel();
        }

        @Override
        public void cancel() {
            BottomSheetBehavior behavior = getBehavior();
            if (behavior != null && behavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            } else {
                super.cancel();
            }
        }

        @Override
        protected void onStart() {
            // setup runs before super.onStart so that skip-collapsed and the zero peek height
            // apply from the first layout. The sheet is then expanded 300 ms later through a post
            // on the fragment's view.
            setup();
            super.onStart();
            final BottomSheetBehavior<?> behavior = getBehavior();
            if (behavior != null) {
                getView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }, 300);
            }
        }

        private void setup() {
            final BottomSheetBehavior behavior = getBehavior();
            if (behavior == null) return;
            // With collapsed skipped and a peek height of 0, the sheet is either expanded or
            // hidden, so dragging it down closes it.
            behavior.setSkipCollapsed(true);
            behavior.setPeekHeight(0);
        }

        /**
         * Reads BottomSheetDialog's private mBehavior field by reflection. Any failure, such as
         * the field not existing, prints the stack trace and returns null, which every caller
         * treats as having no behavior.
         */
        private BottomSheetBehavior<?> getBehavior() {
            Field behaviorField = null;
            try {
                behaviorField = BottomSheetDialog.class.getDeclaredField("mBehavior");
                if (behaviorField == null) return null;
                behaviorField.setAccessible(true);
                return (BottomSheetBehavior<?>) behaviorField.get(this);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

}
