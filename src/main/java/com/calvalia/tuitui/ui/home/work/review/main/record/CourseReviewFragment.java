/*
 * Shows the course reviews for one child, and handles likes, comments, comment deletes and
 * comment-list loads on each entry. Each action builds a request here and passes it to
 * CourseReviewPresenter, which calls the matching ...Success method when the response arrives;
 * that method then updates CircleAdapter. The adapter is given a reference to this fragment so it
 * can reach the public action methods. Responses arrive later than the request, so the row index
 * is kept in fields, and each success callback updates the row that those fields hold when it
 * runs. A refresh waits two seconds, then always reloads page 1 and replaces the list.
 */
package com.calvalia.tuitui.ui.home.work.review.main.record;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseFragment;
import com.calvalia.tuitui.entity.CommentConfig;
import com.calvalia.tuitui.entity.request.CommentRequest;
import com.calvalia.tuitui.entity.request.CourseReviewListRequest;
import com.calvalia.tuitui.entity.request.DelCommentRequest;
import com.calvalia.tuitui.entity.request.GetCommentRequest;
import com.calvalia.tuitui.entity.request.PraiseRequest;
import com.calvalia.tuitui.entity.response.CommentSuccessBean;
import com.calvalia.tuitui.entity.response.CourseReviewListBean;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.GetCommentListBean;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.manage.KeyboardControlMnanager;
import com.calvalia.tuitui.utils.CollectUtils;
import com.calvalia.tuitui.utils.Preferences;
import com.calvalia.tuitui.widget.DivItemDecoration;
import com.calvalia.tuitui.widget.WrapContentLinearLayoutManager;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CourseReviewFragment extends BaseFragment implements CourseReviewContract.View
{
    private CourseReviewPresenter presenter;
    private LinearLayoutManager layoutManager;
    private List<CourseReviewListBean> mList;
    private CircleAdapter adapter;
    /**
     * When this is 0, getMultipleItemData replaces the adapter's list; any other value appends to
     * it. Pull refresh and onRestart both reset it to 0 before loading.
     */
    private int loadType = 0; //刷新类型
    private static final int TYPE_PULLREFRESH = 1;     /*下拉刷新*/
    private static final int TYPE_UPLOADREFRESH = 2;   /*上拉刷新*/
    /**
     * Read from the "childId" argument in initView. It is sent as the redirect id of the review
     * list and as the group id of comment-list requests.
     */
    private String childId;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;

    @BindView(R.id.empty_layout)
    FrameLayout emptyLayout;    //空页面

    @BindView(R.id.recyclerView)
    SuperRecyclerView recyclerView;
    /**
     * Set by showInputDialog and read by doCommentSuccess to build the local comment item. A send
     * therefore has to follow the dialog that stored the matching config.
     */
    private CommentConfig commentConfig;
    private Dialog inputDialog;
    /**
     * Keeps initKeyboardHeightObserver to a single registration, however many times the input
     * dialog is opened.
     */
    private boolean keyboardObserverAdded;
    /**
     * Trimmed text from the last send click. doCommentSuccess uses it as the new comment's
     * content, because only the id is read from the response.
     */
    private String inputStr;
    /**
     * doPraise, doComment, delComment and getCommentList all overwrite this. A success callback
     * therefore applies to the row of whichever of those calls ran last.
     */
    private int circlePosition;   //点赞或者评论的条目位置
    /**
     * Row index of the pending delete. It is paired with commentPosition, which is the comment's
     * index inside that row.
     */
    private int delCirclePosition;
    private int commentPosition;

    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;

    Unbinder unbinder;

    @Override
    protected int initLayoutId()
    {
        return R.layout.fragment_course_review;
    }

    @Override
    protected boolean isRegisterEventBus()
    {
        return true;
    }

    @Override
    protected void initView()
    {
        mList = new ArrayList<>();
        // getArguments() must be non-null here. If the "childId" key is missing, childId stays
        // null and is sent that way.
        childId = getArguments().getString("childId");

        // The empty page stays visible until the first response decides between it and bodyLayout.
        emptyLayout.setVisibility(View.VISIBLE);

        // The posted Runnable runs after initView returns, and by then refreshListener below has
        // been assigned. It shows the spinner and starts the first load the same way a pull does.
        recyclerView.getSwipeToRefresh().post(new Runnable()
        {
            @Override
            public void run()
            {
                recyclerView.setRefreshing(true);
                refreshListener.onRefresh();
            }
        });

        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL,false));
        recyclerView.addItemDecoration(new DivItemDecoration(2,true));
        // -1 is MATCH_PARENT, so the load-more progress view spans the full width of the list.
        recyclerView.getMoreProgressView().getLayoutParams().width = -1;

        refreshListener = new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // Each pull waits 2000 ms before requesting. Resetting loadType to 0 makes the
                // response replace the list rather than append to it.
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        loadType = 0;
                        getCourseReview();
                    }
                }, 2000);
            }
        };

        recyclerView.setRefreshListener(refreshListener);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                // 滚动停止时恢复图片加载，滚动中暂停
                if (newState == 0)
                {
                    Glide.with(mContext).resumeRequests();
                } else
                {
                    Glide.with(mContext).pauseRequests();
                }
            }
        });
        adapter = new CircleAdapter(mContext);
        adapter.setCourseReviewFragment(this);
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void initData()
    {
        // Every request method dereferences presenter, so initData must have run before any of
        // them is called.
        presenter = new CourseReviewPresenter(this, mContext);
    }


    /**
     * 获取点评列表数据
     */
    private void getCourseReview()
    {
        // Always requests page 1 with a limit of 10 and empty date bounds, with childId as the
        // redirect id. Because of this, a reload can never reach later pages.
        CourseReviewListRequest request = new CourseReviewListRequest();
        request.setBeginDate("");
        request.setEndDate("");
        request.setLimit("10");
        request.setPageNum("1");
        request.setPlatformId("20");
        request.setRedirectId(childId);
        presenter.getCourseReview(request);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // super inflates the layout. Binding here fills the @BindView fields, and the returned
        // Unbinder is released in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why getCourseReviewSuccess checks them before
        // use.
        unbinder.unbind();
    }

    @Override
    public void getCourseReviewSuccess(List<CourseReviewListBean> courseReviewListBeans)
    {
        // A response that arrives after onDestroyView finds the views null and is dropped without
        // touching the adapter.
        if (emptyLayout == null || bodyLayout==null)
        {
            return;
        }
        // A null or empty list shows the empty page and hides the body. Otherwise the body is
        // shown, and the items are typed and given to the adapter.
        if (CollectUtils.isEmpty(courseReviewListBeans))
        {
            emptyLayout.setVisibility(View.VISIBLE);
            bodyLayout.setVisibility(View.GONE);
        } else
        {
            bodyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            getMultipleItemData(courseReviewListBeans);
        }
    }


    /**
     * Sets each item's view type, then gives the list to the adapter. A vote takes priority: an
     * item with both a vote and images gets type 1. Among files, a single file of type "1" makes
     * the item a video: if the second of three files is "1", the type is 2; if no file is "1", it
     * is 3. No vote and no files gives 4. getDynamicRVO() must be non-null for every item, and the
     * items are changed in place.
     */
    private void getMultipleItemData(List<CourseReviewListBean> multipleItems)
    {

        for (int i = 0; i < multipleItems.size(); i++)
        {
            CourseReviewListBean item = multipleItems.get(i);

            //投票
            CourseReviewListBean.DynamicRVOBean.DanamicDetailsVoteBean voteVoBean
                    = item.getDynamicRVO().getDanamicDetailsVote();

            //多图
            List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsFileVOArrBean> fileVoBeanList0
                    = item.getDynamicRVO().getDanamicDetailsFileVOArr();
            if (voteVoBean != null)
            {
                //投票
                multipleItems.get(i).setItemType(1);
            } else
            {
                if (!CollectUtils.isEmpty(fileVoBeanList0))
                {
                    //判断是否是视频
                    boolean isVideo = false;
                    for (int j = 0; j < fileVoBeanList0.size(); j++)
                    {
                        CourseReviewListBean.DynamicRVOBean.DanamicDetailsFileVOArrBean fileVoBean = fileVoBeanList0.get(
                                j);

                        String type = fileVoBean.getType();//1是视频
                        if ("1".equals(type))
                        {
                            isVideo = true;
                            // The first video file settles the type, so the remaining files are
                            // not checked.
                            break;
                        }
                    }
                    if (isVideo)
                    {
                        //视频
                        multipleItems.get(i).setItemType(2);
                    } else
                    {
                        //多图
                        multipleItems.get(i).setItemType(3);
                    }
                } else
                {
                    //纯文本
                    multipleItems.get(i).setItemType(4);
                }
            }
        }
        // With loadType 0, the adapter's list is replaced by this one. Other values append to the
        // list the adapter already holds. In both cases one notifyDataSetChanged redraws every
        // row.
        if (loadType == 0)
        {
            adapter.setDatas(multipleItems);
        } else
        {
            adapter.getDatas().addAll(multipleItems);
        }
        adapter.notifyDataSetChanged();
    }

    public void doPraise(int circlePosition, String targetId, String filesId, String msgid)
    {
        // Stored so that doPraiseSuccess knows which row to update once the response arrives.
        this.circlePosition = circlePosition;
        PraiseRequest praiseRequest = new PraiseRequest();
        praiseRequest.setMsgType("4");
        praiseRequest.setPlatformId("20");
        praiseRequest.setTargetId(targetId);
        praiseRequest.setTargetPid(filesId);
        //是否点赞分享的图片  否：0
        praiseRequest.setType("0");
        praiseRequest.setMsgFileId(msgid);
        presenter.doPraise(praiseRequest);
    }

    // 点击编辑的时候弹出软键盘
    public void showInputDialog(CommentConfig commentConfig)
    {
        // A new bottom dialog is built on every call and replaces the previous one in inputDialog.
        // The keyboard observer always acts on the newest dialog.
        inputDialog = new Dialog(getContext(), R.style.inputDialog);
        View commentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_editview, null);

        inputDialog.setContentView(commentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = inputDialog.getWindow();
        window.setWindowAnimations(R.style.anim_menu_bottom);
        window.setGravity(Gravity.BOTTOM);
        // A dim amount of zero leaves the list behind the dialog undimmed.
        window.setDimAmount(0f);

        if (!keyboardObserverAdded) {
            initKeyboardHeightObserver();
            keyboardObserverAdded = true;
        }

        //设置软键盘自动弹出
        this.commentConfig = commentConfig;
        final EditText editText = (EditText) commentView.findViewById(R.id.tv_content);
        TextView sendTv = (TextView) commentView.findViewById(R.id.tv_send);
        // The hint names the person being replied to only when a reply name is set. Otherwise the
        // layout's own hint stays.
        if (!TextUtils.isEmpty(commentConfig.getReplyName()))
        {
            editText.setHint("回复 " + commentConfig.getReplyName());
        }
        editText.requestFocus();
        sendTv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The text is stored before sending because doCommentSuccess reads it later.
                // Hiding the keyboard afterwards makes the keyboard observer dismiss the dialog,
                // even when doComment rejected empty text with a toast.
                inputStr = editText.getText().toString().trim();
                doComment(commentConfig, inputStr);
                hideKeyboard(mContext, editText);
            }
        });
        // Makes the window full width and content height, anchored at the bottom edge by the
        // gravity set above.
        WindowManager.LayoutParams p = window.getAttributes();
        p.x = 0;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        inputDialog.onWindowAttributesChanged(p);
        inputDialog.setCanceledOnTouchOutside(true);
        inputDialog.show();

        // The 100 ms delay lets the dialog show and the EditText take focus before the keyboard is
        // toggled.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                showInputMethod();
            }
        }, 100);
    }

    /**
     * 观察键盘弹起与收起
     */
    private void initKeyboardHeightObserver()
    {
        // Registered once against the activity. Whenever the keyboard hides, an open input dialog
        // is dismissed, so closing the keyboard also closes the dialog.
        KeyboardControlMnanager.observerKeyboardVisibleChange(getActivity(), new KeyboardControlMnanager.OnKeyboardStateChangeListener()
        {
            @Override
            public void onKeyboardChange(int keyboardHeight, boolean isVisible)
            {
                if (!isVisible)
                {
                    if (inputDialog != null && inputDialog.isShowing())
                    {
                        inputDialog.dismiss();
                    }
                }
            }
        });
    }

    private void showInputMethod()
    {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state. It opens the keyboard only if the keyboard
        // is closed when the delayed call runs.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 删除评论
     */
    public void delComment(int circlePosition, int commentPosition, String commentId)
    {
        // circlePosition is also set here, but delCommentSuccess reads only delCirclePosition and
        // commentPosition.
        this.circlePosition = circlePosition;
        this.delCirclePosition = circlePosition;
        this.commentPosition = commentPosition;
        DelCommentRequest delCommentRequest = new DelCommentRequest();
        delCommentRequest.setCommentId(commentId);
        presenter.delComment(delCommentRequest);
    }


    public void doComment(CommentConfig config, String comment)
    {

        // The position is stored before the empty check, so even a rejected comment overwrites
        // circlePosition.
        this.circlePosition = config.getCirclePosition();
        CommentRequest commentRequest = new CommentRequest();
        commentRequest.setReplyPid(config.getReplyPid());
        commentRequest.setReplyCommentId(config.getReplyCommentId());
        // Empty or null text shows a toast and sends nothing.
        if (TextUtils.isEmpty(comment))
        {
            ToastUtils.show("请输入评论内容!");
            return;
        }
        commentRequest.setMsgType("4");
        commentRequest.setContent(comment);
        commentRequest.setKfGroupId(config.getRedirectId());
        commentRequest.setPlatformId("20");
        commentRequest.setType("0");
        commentRequest.setTargetId(config.getTargetId());
        commentRequest.setTargetPid(config.getPid());
        commentRequest.setMsgFileId(config.getMsgFileId());
        presenter.doComment(commentRequest);
    }


    @Override
    public void doCommentSuccess(CommentSuccessBean commentSuccessBean)
    {
        // The dialog is closed first, so it goes away even when the response body is null.
        if (inputDialog != null && inputDialog.isShowing())
        {
            inputDialog.dismiss();
        }
        if (null == commentSuccessBean)
        {
            return;
        }
        String commentId = commentSuccessBean.getId();
        CourseReviewListBean.CommentAndLikeVOBean.CommentListBean commentItem = new CourseReviewListBean.CommentAndLikeVOBean.CommentListBean();
        // Type 1 builds a plain comment. Any other type also sets the reply target's pid and name.
        // Both branches use the stored inputStr and the user's pid from Preferences.
        if (commentConfig.getType() == 1)
        {
            commentItem.setId(commentId);
            commentItem.setName(commentConfig.getName());
            commentItem.setContent(inputStr);
            commentItem.setPid(Preferences.getString("pid"));
        } else
        {
            commentItem.setId(commentId);
            commentItem.setReplyPid(commentConfig.getPid());
            commentItem.setReplyPidName(commentConfig.getReplyName());
            commentItem.setName(commentConfig.getName());
            commentItem.setContent(inputStr);
            commentItem.setPid(Preferences.getString("pid"));
        }
        // Adds the new item to the row held in circlePosition. The list is not reloaded from the
        // server.
        adapter.updateCommentUI(circlePosition, commentItem);
    }


    @Override
    public void onEventReceived(MessageEvent event)
    {
        event.getCode();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        // Coming back reloads page 1 and replaces the list, like a pull refresh but without the
        // two-second delay.
        loadType = 0;
        getCourseReview();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void delCommentSuccess(EmptyBean emptyBean)
    {
        // Uses the positions stored by delComment, which no other request overwrites.
        adapter.updateCommentUI(delCirclePosition, commentPosition);
    }

    @Override
    public void doPraiseSuccess(String code)
    {
        // A code of "1" passes 1 to the adapter. Any other code, including null, passes 0.
        if ("1".equals(code))
        {
            adapter.updatePraiseUI(1, circlePosition);
        } else
        {
            adapter.updatePraiseUI(0, circlePosition);
        }
    }


    /**
     * 获取评论列表
     *
     * @param msgFileId
     */
    public void getCommentList(String msgFileId, int position)
    {
        // The request carries exactly one target id, so getCommentListSuccess reads only the first
        // result.
        this.circlePosition = position;
        List<String> msgFileIds = new ArrayList<>();
        msgFileIds.add(msgFileId);
        GetCommentRequest getCommentRequest = new GetCommentRequest();
        getCommentRequest.setCurrentPage("-1");
        getCommentRequest.setKfGroupId(childId);
        getCommentRequest.setPageSize("0");
        getCommentRequest.setPlatformId("20");
        getCommentRequest.setType("0");
        getCommentRequest.setTargetIdList(msgFileIds);
        presenter.getCommentList(getCommentRequest);
    }

    @Override
    public void getCommentListSuccess(List<GetCommentListBean> getCommentListBeans)
    {
        // A null or empty result leaves the row unchanged.
        if (CollectUtils.isEmpty(getCommentListBeans))
        {
            return;
        }
        // Gives the comments of the first result to the adapter for the row held in
        // circlePosition.
        adapter.updateCommentList(circlePosition, getCommentListBeans.get(0)
                .getCommentList());
    }

    @Override
    public void initImmersionBar()
    {
        super.initImmersionBar();
        // Adds ImmersionBar's keyboard handling on top of the base class's setup.
        ImmersionBar.with(this).keyboardEnable(true).init();
    }

    /**
     * Static, so it needs only a context and the field. It hides the keyboard only when the input
     * method reports itself active.
     */
    public static void hideKeyboard(Context context, EditText et)
    {
        InputMethodManager systemService = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (systemService.isActive())
        {
            systemService.hideSoftInputFromWindow(et.getWindowToken(), 0);
        }
    }

}
