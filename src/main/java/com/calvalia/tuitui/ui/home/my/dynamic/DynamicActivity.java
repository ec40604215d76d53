/*
 * Shows the signed-in user's own posts in a paged, pull-to-refresh list under a collapsing header
 * with avatar, name and cover image. It also starts the photo, video and gallery flows used either
 * to publish a new post or to replace the cover. UI actions build request objects and hand them to
 * DynamicPresenter, which answers through the DynamicContract.View callbacks further down. Fields
 * such as loadType, currentPage, isCover and the three position fields carry state from the call
 * that starts a request to the callback that finishes it. Each of those fields must therefore be
 * set before the presenter call, because the callback reads whatever value is current when the
 * response arrives.
 */
package com.calvalia.tuitui.ui.home.my.dynamic;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.entity.CommentConfig;
import com.calvalia.tuitui.entity.request.CommentRequest;
import com.calvalia.tuitui.entity.request.DelCommentRequest;
import com.calvalia.tuitui.entity.request.DynamicDelRequest;
import com.calvalia.tuitui.entity.request.DynamicRequest;
import com.calvalia.tuitui.entity.request.GetDynamicCoverRequest;
import com.calvalia.tuitui.entity.request.PraiseRequest;
import com.calvalia.tuitui.entity.request.ReviewLocalMedia;
import com.calvalia.tuitui.entity.request.SaveDynamicCoverRequest;
import com.calvalia.tuitui.entity.response.CommentSuccessBean;
import com.calvalia.tuitui.entity.response.CourseReviewListBean;
import com.calvalia.tuitui.entity.response.DynamicCoverBean;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.GetCommentListBean;
import com.calvalia.tuitui.entity.response.MultipleBean;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.manage.KeyboardControlMnanager;
import com.calvalia.tuitui.ui.home.my.dynamic.publish.DynamicPublishActivity;
import com.calvalia.tuitui.utils.AnimationUtils;
import com.calvalia.tuitui.utils.CollectUtils;
import com.calvalia.tuitui.utils.GlideUtils;
import com.calvalia.tuitui.utils.GsonUtil;
import com.calvalia.tuitui.utils.LubanCompressUtils;
import com.calvalia.tuitui.utils.Preferences;
import com.calvalia.tuitui.utils.SDCardUtils;
import com.calvalia.tuitui.widget.DivItemDecoration;
import com.calvalia.tuitui.widget.PopupDialog;
import com.calvalia.tuitui.widget.WrapContentLinearLayoutManager;
import com.calvalia.tuitui.widget.XCollapsingToolbarLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 描述：我的动态
 */
@RuntimePermissions
public class DynamicActivity extends BaseActivity implements XCollapsingToolbarLayout.OnScrimsListener, DynamicContract.View {

    /**
     * Passed to ImmersionBar in initImmersionBar so the toolbar is padded below the transparent
     * status bar.
     */
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;  //顶部标题
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_camera)
    TextView tvCamera;
    @BindView(R.id.tv_uname)
    TextView tvUname;
    @BindView(R.id.toolbar_layout)
    XCollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.recyclerView)
    SuperRecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    FrameLayout emptyLayout;
    @BindView(R.id.owner_photo)
    ImageView ownerPhoto;
    @BindView(R.id.ll_add_cover)
    LinearLayout llAddCover;
    @BindView(R.id.iv_cover)
    ImageView ivCover;

    /**
     * Single request code shared by every PictureSelector launch, so onActivityResult cannot tell
     * camera results from gallery results; isCover decides what happens next instead.
     */
    public static final int REQUEST_RESULT = 0X111;
    private final String outputDir = SDCardUtils.getPath() + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".mp4";
    private DynamicPresenter presenter;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    private OnMoreListener moreListener;
    private String mid;
    /**
     * Rebuilt on every selection in dealData, then serialized to JSON for the publish screen or
     * read for the cover upload.
     */
    private List<ReviewLocalMedia> mediaList;
    private LubanCompressUtils lubanUtils;
    /**
     * 0 means the next list response replaces the adapter data (refresh), 1 means it is appended
     * (load more); getDynamicListSuccess and getMultipleItemData both branch on it.
     */
    private int loadType = 0;
    // 区分视频 1：图片 2：视频 0：未知
    private int selectMediaType = 0;
    private int cameraType = 1;//1:拍照 2:录像
    /**
     * One-based page index sent with each list request; reset to 1 on refresh and incremented
     * before each load-more request.
     */
    private int currentPage = 1;
    /**
     * True while the cover image is being picked; it hides the video option, limits the gallery to
     * one image, and sends dealData down the compress-and-upload path. Cleared after a cover
     * upload returns, and set again on each click.
     */
    private boolean isCover = false;
    private DynamicAdapter adapter;
    private List<CourseReviewListBean> mList;
    /**
     * Created again on every showInputDialog call; the keyboard observer and doCommentSuccess
     * dismiss whichever instance is current.
     */
    private Dialog inputDialog;
    /**
     * Keeps initKeyboardHeightObserver to a single registration although the input dialog can be
     * opened many times.
     */
    private boolean keyboardObserverAdded;
    /**
     * The config of the comment being written, kept so doCommentSuccess knows whether to build a
     * top-level comment or a reply.
     */
    private CommentConfig commentConfig;
    /**
     * Trimmed text of the last sent comment, reused by doCommentSuccess to show the new comment
     * locally without reloading the list.
     */
    private String inputStr;
    /**
     * Adapter index of the post awaiting deletion; set in delComplaints and read in
     * delDynamicSuccess.
     */
    private int position;
    /**
     * Adapter index of the post targeted by the latest praise, comment or comment deletion.
     */
    private int circlePosition;
    /**
     * Index inside the post's comment list of the comment awaiting deletion.
     */
    private int commentPosition;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_dynamic2;
    }

    @Override
    protected void initView() {
        // Allocated before any click handler can reach dealData, which calls clear() on it without
        // a null check.
        mediaList = new ArrayList<>();
        lubanUtils = new LubanCompressUtils(this);
        tvBack.setTypeface(iconFont);
        tvCamera.setTypeface(iconFont);
        tvTitle.setText("我的动态");
        toolbarLayout.setOnScrimsListener(this);
        // The posted Runnable runs only after initView returns, by which point refreshListener
        // below has been assigned. It shows the spinner and starts the first load through the same
        // path a user pull takes.
        recyclerView.getSwipeToRefresh().post(new Runnable() {
            @Override
            public void run() {
                recyclerView.setRefreshing(true);
                refreshListener.onRefresh();
            }
        });
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DivItemDecoration(2, true));
        // Stretches the load-more footer across the full row width.
        recyclerView.getMoreProgressView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each refresh waits two seconds before resetting paging and requesting page 1, so
                // the spinner stays visible at least that long even when the network is fast.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadType = 0;
                        currentPage = 1;
                        getDynamicList();
                    }
                }, 2 * 1000);
            }
        };
        // The listener is kept in moreListener so getDynamicListSuccess can re-arm it after an
        // empty page has removed it. The trailing 1 makes it fire when the last visible item is
        // within one item of the end.
        recyclerView.setupMoreListener(moreListener = new OnMoreListener() {
            @Override
            public void onMoreAsked(int i, int i1, int i2) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more also waits two seconds; for example, after the first refresh a
                        // scroll to the bottom requests page 2, and a second scroll requests page
                        // 3.
                        loadType = 1;
                        currentPage++;
                        getDynamicList();
                    }
                }, 2 * 1000);
            }
        }, 1);
        recyclerView.setRefreshListener(refreshListener);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide image loads are paused while the list moves and resumed once it settles,
                // which keeps scrolling from competing with image decoding.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(mContext).resumeRequests();
                } else {
                    Glide.with(mContext).pauseRequests();
                }
            }
        });
        adapter = new DynamicAdapter(mContext);
        // The adapter gets a back-reference so its rows can call delComplaints, doPraise,
        // showInputDialog and delComment on this activity.
        adapter.setDynamicActivity(this);
        recyclerView.setAdapter(adapter);
        // Header name and avatar come from values cached in Preferences rather than from a
        // request.
        String user_name = Preferences.getString("user_name");
        tvUname.setText(user_name);
        String head_img = Preferences.getString("head_img");
        GlideUtils.loadImage(mContext, head_img, ownerPhoto);
    }

    @Override
    protected void initData() {
        // The presenter must exist before the delayed first list request fires, because
        // getDynamicList uses it without a null check.
        presenter = new DynamicPresenter(this, mContext);
        // Stored once here and used by every list request; getCover reads the same preference
        // again on its own.
        mid = Preferences.getString("mid");
        // The cover is requested at once, independently of the list, so the header can fill in
        // while the posts are still loading.
        getCover();
    }

    /**
     * 获取动态列表
     */
    private void getDynamicList() {
        // Asks for ten posts per page at the current page index; the platform id string is the
        // same constant every request in this class sends.
        DynamicRequest request = new DynamicRequest();
        request.setMid(mid);
        request.setLimit("10");
        request.setPageNum(currentPage + "");
        request.setPlatformId("20");
        presenter.getDynamicList(request);
    }

    @OnClick({R.id.back_layout, R.id.iv_cover, R.id.publish_layout})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                backActivity();
                break;
            case R.id.publish_layout:
                // isCover must be set before the dialog is built, because showPhotoChooseDialog
                // reads it to decide whether the video entry is offered.
                isCover = false;
                showPhotoChooseDialog();
                break;
            case R.id.iv_cover:
                isCover = true;
                showPhotoChooseDialog();
                break;
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler declared on click.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release what it holds once the activity is gone.
        presenter.onDestroy();
    }

    private void showPhotoChooseDialog() {
        // Bottom sheet with shoot, album, video and cancel entries; each entry records its choice
        // and then dismisses the sheet.
        final Dialog dialog = new Dialog(mContext, R.style.dialog_style);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_photo_select, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setWindowAnimations(R.style.anim_menu_bottom);
        dialogWindow.setGravity(Gravity.BOTTOM);
        view.findViewById(R.id.shoot).setOnClickListener(v -> {
            //拍照
            this.cameraType = 1;
            // The generated dispatcher runs requestCameraPermission directly when camera and
            // storage are already granted. Otherwise it asks for them first, so cameraType has to
            // be stored before this call.
            DynamicActivityPermissionsDispatcher.requestCameraPermissionWithPermissionCheck(this);
            dialog.dismiss();
        });
        view.findViewById(R.id.album).setOnClickListener(
                v -> {
                    DynamicActivityPermissionsDispatcher.requestSDCardPermissionWithPermissionCheck(this);
                    dialog.dismiss();
                });
        view.findViewById(R.id.cancel).setOnClickListener(v ->
                dialog.dismiss()
        );
        TextView video = view.findViewById(R.id.video);
        View video_line = view.findViewById(R.id.video_line);
        TextView shoot = view.findViewById(R.id.shoot);
        View shootLine = view.findViewById(R.id.shoot_line);
        // A cover must be a still image, so the video entry and its divider are removed in cover
        // mode and restored for publishing.
        if (isCover) {
            video.setVisibility(View.GONE);
            video_line.setVisibility(View.GONE);
        } else {
            video.setVisibility(View.VISIBLE);
            video_line.setVisibility(View.VISIBLE);
        }

        video.setOnClickListener(v -> {
            //录像
            this.cameraType = 2;
            DynamicActivityPermissionsDispatcher.requestCameraPermissionWithPermissionCheck(this);
            dialog.dismiss();
        });

        //获取对话框当前的参数值
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Forces the dialog window to the full screen width with wrap-content height so the sheet
        // spans the bottom edge.
        p.x = 0;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(p);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }




    @Override
    public void onScrimsStateChange(boolean isScrimShown) {
        // Runs when the collapsing toolbar crosses its scrim threshold. Collapsed (shown) switches
        // to a visible title, dark icons and dark status-bar text over the light bar. Expanded
        // switches to white icons, white status-bar text, and the avatar and name over the cover
        // image.
        if (isScrimShown) {
            tvTitle.setVisibility(View.VISIBLE);
            tvBack.setTextColor(getResources().getColor(R.color.font_333333));
            tvCamera.setTextColor(getResources().getColor(R.color.font_333333));
            ownerPhoto.setVisibility(View.GONE);
            tvUname.setVisibility(View.GONE);
            //刷新状态栏
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
            // Visibility is changed first and the one-second animation then runs on the view, so
            // the final state does not depend on the animation finishing.
            AnimationUtils.showAndHiddenAnimation(ownerPhoto, AnimationUtils.AnimationState.STATE_HIDDEN, 1000);
            AnimationUtils.showAndHiddenAnimation(tvUname, AnimationUtils.AnimationState.STATE_HIDDEN, 1000);
        } else {
            tvTitle.setVisibility(View.GONE);
            tvBack.setTextColor(getResources().getColor(R.color.white));
            tvCamera.setTextColor(getResources().getColor(R.color.white));
            ownerPhoto.setVisibility(View.VISIBLE);
            tvUname.setVisibility(View.VISIBLE);
            AnimationUtils.showAndHiddenAnimation(ownerPhoto, AnimationUtils.AnimationState.STATE_SHOW, 1000);
            AnimationUtils.showAndHiddenAnimation(tvUname, AnimationUtils.AnimationState.STATE_SHOW, 1000);
            //刷新状态栏
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init();
        }
    }

    @Override
    public void getDynamicListSuccess(List<CourseReviewListBean> list) {
        // An empty page has two meanings. On a refresh (loadType 0) there are no posts, so the
        // empty view replaces the list. On load-more it is the end of the data, so the
        // more-listener is removed and further paging stops until a first page re-arms it, while
        // currentPage stays at the page that came back empty.
        if (CollectUtils.isEmpty(list)) {
            if (loadType == 0) {
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                return;
            } else {
                recyclerView.removeMoreListener();
                recyclerView.hideMoreProgress();
                return;
            }
        }
        // A fresh first page re-arms load-more, which an earlier empty load-more page may have
        // removed.
        if (loadType == 0) {
            recyclerView.setupMoreListener(moreListener, 1);
        }
        recyclerView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        // Only posts whose objType is "2" and whose pid equals the stored pid show a delete
        // button; for example, with stored pid "7", a post of objType "2" and pid "7" gets the
        // button, while the same post with objType "1" does not.
        String pid = Preferences.getString("pid");
        for (int i = 0; i < list.size(); i++) {
            String cid = list.get(i).getDynamicRVO().getPid();
            if ("2".equals(list.get(i).getDynamicRVO().getObjType())) {
                if (pid.equals(cid)) {
                    list.get(i).getDynamicRVO().setShowDelBtn(true);
                } else {
                    list.get(i).getDynamicRVO().setShowDelBtn(false);
                }
            } else {
                list.get(i).getDynamicRVO().setShowDelBtn(false);
            }
        }
        getMultipleItemData(list);
    }

    /**
     * 获取多视图返回的数据
     *
     * @param list
     */
    private void getMultipleItemData(List<CourseReviewListBean> list) {
        // Each post gets a view type from the first rule it meets: a vote gives 1, an article
        // gives 5, a file list with at least one file of type "1" gives 2, a non-empty file list
        // with none gives 3, and no files gives 4.
        for (int i = 0; i < list.size(); i++) {
            CourseReviewListBean bean = list.get(i);
            CourseReviewListBean.DynamicRVOBean.DanamicDetailsVoteBean vote = bean.getDynamicRVO().getDanamicDetailsVote();
            CourseReviewListBean.DynamicRVOBean.DanamicDetailsArticleVOBean article = bean.getDynamicRVO().getDanamicDetailsArticleVO();
            List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsFileVOArrBean> danamicDetailsFileVOArr = bean.getDynamicRVO().getDanamicDetailsFileVOArr();
            if (vote != null) {
                list.get(i).setItemType(1);
            } else if (article != null) {
                list.get(i).setItemType(5);
            } else {
                if (!CollectUtils.isEmpty(danamicDetailsFileVOArr)) {
                    // One matching file is enough; for example, types "2","1","2" give view type 2
                    // and the loop stops at the second file.
                    boolean isImage = false;
                    for (int j = 0; j < danamicDetailsFileVOArr.size(); j++) {
                        String type = danamicDetailsFileVOArr.get(j).getType();
                        if ("1".equals(type)) {
                            isImage = true;
                            break;
                        }
                    }
                    if (isImage) {
                        list.get(i).setItemType(2);
                    } else {
                        list.get(i).setItemType(3);
                    }
                } else {
                    list.get(i).setItemType(4);
                }
            }
        }
        // Refresh swaps in the new list, while load-more appends to the adapter's existing list in
        // place, so a page is appended only after earlier pages are already present.
        if (loadType == 0) {// 下拉刷新
            adapter.setDatas(list);
        } else {// 加载更多
            adapter.getDatas().addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 删除投诉圈信息
     *
     * @param did
     */
    public void delComplaints(int position, final String did) {
        // Stored before the confirmation dialog opens, so delDynamicSuccess updates this row; the
        // request is sent only if the confirm button is pressed, and cancel does nothing.
        this.position = position;
        PopupDialog.create(mContext, "", "确定删除该内容吗？", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DynamicDelRequest request = new DynamicDelRequest();
                        request.setDid(did);
                        presenter.delDynamic(request);

                    }
                }, "取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }, false, false, false).show();
    }

    /**
     * 清除数据集
     */
    private void clearData() {
        adapter.getDatas().clear();
    }

    /**
     * 点赞
     *
     * @param id
     */
    public void doPraise(int position, String id, String pid, String targetId) {
        // The row index is kept so doPraiseSuccess can update the praise state of that post; the
        // request types are fixed strings and only the target ids vary.
        this.circlePosition = position;
        PraiseRequest request = new PraiseRequest();
        request.setMsgType("3");
        request.setPlatformId("20");
        request.setTargetId(id);
        request.setTargetPid(pid);
        request.setType("0");
        request.setMsgFileId(targetId);
        presenter.doPraise(request);
    }


    /**
     * 显示评论对话框
     *
     * @param commentConfig
     */
    public void showInputDialog(CommentConfig commentConfig) {
        inputDialog = new Dialog(mContext, R.style.inputDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_editview, null);
        inputDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //获取对话框所在的窗体
        Window dialogWindow = inputDialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setWindowAnimations(R.style.anim_menu_bottom);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setDimAmount(0f);
        //设置Dialog监听
        if (!keyboardObserverAdded) {
            initKeyboardHeightObserver();
            keyboardObserverAdded = true;
        }
        // Saved so doCommentSuccess builds the local comment from the same config that produced
        // the request.
        this.commentConfig = commentConfig;
        EditText tvContent = view.findViewById(R.id.tv_content);
        TextView tvSend = view.findViewById(R.id.tv_send);
        // A reply shows the replied-to name as the hint; a top-level comment keeps the layout's
        // default hint.
        if (!TextUtils.isEmpty(commentConfig.getReplyName())) {
            tvContent.setHint("回复 " + commentConfig.getReplyName());
        }
        tvContent.requestFocus();
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // inputStr is stored at send time so the success callback displays exactly the
                // text that was sent.
                inputStr = tvContent.getText().toString().trim();
                doComment(commentConfig, inputStr);
            }
        });
        //获取对话框当前的参数值
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.x = 0;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        inputDialog.onWindowAttributesChanged(p);
        inputDialog.setCanceledOnTouchOutside(true);
        inputDialog.show();
        // The keyboard is requested 100 ms after show(), giving the dialog window time to appear
        // and the EditText time to take focus first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showInputMethod();
            }
        }, 100);
    }

    /**
     * 初始化键盘监听对象：键盘收起时关闭评论对话框
     */
    private void initKeyboardHeightObserver() {
        // Only the hidden state is acted on: a keyboard hide closes the comment dialog, and a
        // keyboard show changes nothing.
        KeyboardControlMnanager.observerKeyboardVisibleChange(this,
                new KeyboardControlMnanager.OnKeyboardStateChangeListener() {
                    @Override
                    public void onKeyboardChange(int keyboardHeight, boolean isKeyBoardVisible) {
                        if (!isKeyBoardVisible) {
                            if (inputDialog != null && inputDialog.isShowing()) {
                                inputDialog.dismiss();
                            }
                        }
                    }
                });
    }

    private void showInputMethod() {
        //显示键盘
        InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state rather than forcing it open, so this relies on
        // the keyboard being hidden when the dialog appears.
        manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 删除评论
     *
     * @param outsideAdapterPosition
     * @param position
     * @param id
     */
    public void delComment(int outsideAdapterPosition, int position, String id) {
        // Both indices are remembered so delCommentSuccess can remove that one comment from that
        // one post without reloading.
        this.circlePosition = outsideAdapterPosition;
        this.commentPosition = position;
        DelCommentRequest request = new DelCommentRequest();
        request.setCommentId(id);
        presenter.delComment(request);
    }

    @Override
    public void getCommentListSuccess(List<GetCommentListBean> list) {

    }

    @Override
    public void delCommentSuccess(EmptyBean bean) {
        // Uses the indices stored by the latest delComment call, so a second delete sent before
        // this response arrives would redirect it.
        adapter.updateCommentUI(circlePosition, commentPosition);
    }


    @Override
    public void doCommentSuccess(CommentSuccessBean bean) {
        // The dialog closes even when the response has no body; the local update below needs an
        // id, so a null bean stops there.
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
        }
        if (bean == null) {
            return;
        }
        String id = bean.getId();
        CourseReviewListBean.CommentAndLikeVOBean.CommentListBean fakeComment = new CourseReviewListBean.CommentAndLikeVOBean.CommentListBean();
        // Type 1 builds a top-level comment; every other type also copies the reply target's pid
        // and name so the row renders as a reply. Both take the new id from the server and the
        // author from Preferences.
        if (commentConfig.getType() == 1) {
            fakeComment.setId(id);
            fakeComment.setName(Preferences.getString("user_name"));
            fakeComment.setContent(inputStr);
            fakeComment.setPid(Preferences.getString("pid"));
        } else {
            fakeComment.setId(id);
            fakeComment.setReplyPid(commentConfig.getPid());
            fakeComment.setReplyPidName(commentConfig.getReplyName());
            fakeComment.setName(Preferences.getString("user_name"));
            fakeComment.setContent(inputStr);
            fakeComment.setPid(Preferences.getString("pid"));
        }
        /* circlePosition 外部位置 */
        adapter.updateCommentUI(circlePosition, fakeComment);
    }

    public void doComment(CommentConfig commentConfig, String str) {
        // The row index is set before the empty check, so empty input still changes
        // circlePosition. It then shows a toast and returns without a request, leaving the dialog
        // open for editing.
        this.circlePosition = commentConfig.getCirclePosition();
        CommentRequest request = new CommentRequest();
        request.setReplyPid(commentConfig.getReplyPid());
        request.setReplyCommentId(commentConfig.getReplyCommentId());
        if (TextUtils.isEmpty(str)) {
            ToastUtils.show("请输入评论内容!");
            return;
        }
        request.setMsgType("3");
        request.setContent(str);
        request.setPlatformId("20");
        request.setType("0");
        request.setTargetId(commentConfig.getTargetId());
        request.setTargetPid(commentConfig.getPid());
        request.setMsgFileId(commentConfig.getMsgFileId());
        presenter.doComment(request);
    }

    /**
     * 获取动态封面
     */
    private void getCover() {
        GetDynamicCoverRequest request = new GetDynamicCoverRequest();
        // The cover is looked up by the same stored mid used for the list.
        request.setObjId(Preferences.getString("mid"));
        presenter.getDynamicCover(request);
    }

    @Override
    public void delDynamicSuccess(EmptyBean bean) {
        // Removes the row stored by delComplaints; the adapter is responsible for showing the
        // empty state, for example by calling updateDelUI when no rows remain.
        adapter.updateCommentUI(position);
    }

    /**
     * 删除所有动态后
     */
    public void updateDelUI() {
        // Only swaps the visible views; adapter data and paging state are left as they are until
        // the next refresh.
        emptyLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void saveDynamicCoverSuccess(EmptyBean bean) {
        // Saving only returns an empty bean, so the cover is fetched again to show the new image.
        getCover();
    }

    @Override
    public void getDynamicCoverSuccess(DynamicCoverBean bean) {
        // A null bean means no cover is stored yet, so the add-cover prompt stays over the header;
        // otherwise the prompt is hidden and the returned URL is loaded.
        if (bean != null) {
            llAddCover.setVisibility(View.GONE);
            GlideUtils.loadImage(mContext, bean.getCoverCosidUrl(), ivCover);
        } else {
            llAddCover.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Not private, because the generated DynamicActivityPermissionsDispatcher calls these
     * annotated methods directly.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestCameraPermission() {
        // cameraType 1 opens the camera for any media type and 2 only for video; both allow one
        // capture with compression on and return under REQUEST_RESULT.
        if (cameraType == 1) {
            PictureSelector.create(this).openCamera(PictureMimeType.ofAll())
                    .isCamera(true)
                    .enableCrop(false)
                    .circleDimmedLayer(false)
                    .freeStyleCropEnabled(false)
                    .withAspectRatio(1, 1)
                    // 是否压缩 true or false
                    .compress(true)
                    .selectionMode(PictureConfig.SINGLE)
                    .maxSelectNum(1)
                    .previewImage(true)
                    .forResult(REQUEST_RESULT);//结果回调onActivityResult code
        } else {
            PictureSelector.create(this).openCamera(PictureMimeType.ofVideo())
                    .isCamera(true)
                    .enableCrop(false)
                    .circleDimmedLayer(false)
                    .freeStyleCropEnabled(false)
                    .withAspectRatio(1, 1)
                    // 是否压缩 true or false
                    .compress(true)
                    .selectionMode(PictureConfig.SINGLE)
                    .maxSelectNum(1)
                    .previewImage(true)
                    .forResult(REQUEST_RESULT);//结果回调onActivityResult code
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Without this delegation the generated dispatcher never learns the grant result, and the
        // annotated request, denied and never-ask methods would not run.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated function
        DynamicActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestCameraPermissionRationale(final PermissionRequest request) {
        // Shown when the system advises explaining the request; proceed re-asks the system and
        // cancel routes to the denied handler.
        new AlertDialog.Builder(mContext)
                .setMessage("使用此功能需要拍照权限和存储权限，下一步将继续请求权限")
                .setPositiveButton("下一步", (dialog, button) -> request.proceed())
                .setNegativeButton("取消", (dialog, button) -> request.cancel())
                .show();
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestCameraPermissionDenied() {
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestCameraPermissionNeverAskAgain() {
        // After a permanent refusal the system dialog no longer appears, so the user is pointed to
        // the settings screen instead.
        ToastUtils.show("请在设置中手动打开拍照权限和存储权限!");
    }


    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void requestSDCardPermission() {
        // 选封面时只能选一张图片
        PictureSelector.create(this)
                .openGallery(isCover ? PictureMimeType.ofImage() : PictureMimeType.ofAll())
                .isCamera(false)
                .enableCrop(false)              // 是否裁剪
                .circleDimmedLayer(false)
                .freeStyleCropEnabled(false)
                .withAspectRatio(1, 1)
                .compress(false)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(isCover ? 1 : 9)
                .previewImage(true)
                .forResult(REQUEST_RESULT);
    }


    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void requestSDCardPermissionRationale(final PermissionRequest request) {
        new AlertDialog.Builder(mContext)
                .setMessage("使用此功能需要存储权限，下一步将继续请求权限")
                .setPositiveButton("下一步", (dialog, button) -> request.proceed())
                .setNegativeButton("取消", (dialog, button) -> request.cancel())
                .show();
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void requestSDCardPermissionDenied() {
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void requestSDCardPermissionNeverAskAgain() {
        ToastUtils.show("请在设置中手动打开存储权限!");
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, leaving isCover and mediaList as they were.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = new ArrayList<>();
            switch (requestCode) {
                case REQUEST_RESULT:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    dealData(selectList);
                    break;
            }
        }
    }

    private void dealData(List<LocalMedia> selectList) {
        // An empty result returns before mediaList is cleared, so the previous selection is kept.
        if (CollectUtils.isEmpty(selectList)) {
            return;
        }
        mediaList.clear();
        if (isCover) {
            //封面：压缩后上传
            ReviewLocalMedia media = new ReviewLocalMedia();
            media.setType(1);
            media.setSource(1);
            // Only the first pick is used for a cover; the path is sent through Luban compression
            // and the compressed files are uploaded.
            media.setPath(selectList.get(0).getPath());
            mediaList.add(media);
            List<String> list = new ArrayList<>();
            for (int i = 0; i < mediaList.size(); i++) {
                list.add(mediaList.get(i).getPath());
            }
            lubanUtils.withLs(list, new LubanCompressUtils.callback<File>() {
                @Override
                public void onSuccess(List<File> fileList) {
                    //开始上传图片
                    uploadFiles(fileList);
                }

                @Override
                public void onFailure() {
                    ToastUtils.show("压缩图片出错，请稍候重试!");
                }
            });
        } else {
            // Only a single pick whose MIME type starts with "video" takes the video path; for
            // example, one "video/mp4" gives selectMediaType 2. Any other selection, including
            // several items, takes the image path, and every entry there is typed 1.
            if (selectList.size() == 1 && selectList.get(0).getPictureType().split("/")[0].equals("video")) {
                selectMediaType = 2;
                //单个视频
                ReviewLocalMedia media = new ReviewLocalMedia();
                media.setType(2);
                media.setSource(1);
                media.setPath(selectList.get(0).getPath());
                mediaList.add(media);
                Bundle data1 = new Bundle();
                // The publish screen receives the selection as a JSON string under "mediaList" and
                // its media kind under "type".
                data1.putString("mediaList", GsonUtil.GsonString(mediaList));
                data1.putInt("type", selectMediaType);
                gotoActivity(mContext, DynamicPublishActivity.class, data1);
            } else {
                selectMediaType = 1;
                //全图
                for (int a = 0; a < selectList.size(); a++) {
                    LocalMedia localMedia = selectList.get(a);
                    ReviewLocalMedia media = new ReviewLocalMedia();
                    media.setType(1);
                    media.setSource(1);
                    media.setPath(localMedia.getPath());
                    mediaList.add(media);
                }
                Bundle data1 = new Bundle();
                data1.putString("mediaList", GsonUtil.GsonString(mediaList));
                data1.putInt("type", selectMediaType);
                gotoActivity(mContext, DynamicPublishActivity.class, data1);
            }
        }
    }

    private void uploadFiles(List<File> files) {
        MultipartBody multipartBody = filesToMultipartBody(files);
        presenter.uploadMultipleFileWithForm(multipartBody);
    }

    /**
     * Each file becomes a form part named "file" with an image/png body, so several files produce
     * several same-named parts. Three fixed text fields follow, and the body is sent as
     * multipart/form-data.
     */
    public static MultipartBody filesToMultipartBody(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            builder.addFormDataPart("file", file.getName(), requestBody);
        }
        builder.addFormDataPart("platformId", "20");
        builder.addFormDataPart("remark", "20");
        builder.addFormDataPart("permission", "1");
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    @Override
    public void uploadMultipleFileWithForm(List<MultipleBean> list) {
        // An empty upload result leaves cover mode and the selection untouched, so nothing is
        // saved.
        if (CollectUtils.isEmpty(list)) {
            return;
        }
        // Cover state is reset once the upload succeeds, so the next pick defaults to publishing.
        selectMediaType = 0;
        mediaList.clear();
        isCover = false;
        SaveDynamicCoverRequest request = new SaveDynamicCoverRequest();
        // Only the first uploaded file's id is used as the cover, which fits the single-image
        // cover pick.
        request.setCoverCosid(list.get(0).getFileId());
        request.setEnableIsComment("0");
        request.setObjId(Preferences.getString("mid"));
        request.setObjType("1");
        presenter.saveDynamicCover(request);
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        // Event code 89 reloads the first page from scratch through the same reset used by a
        // pull-to-refresh, but without the two-second delay.
        switch (event.getCode()) {
            case 89:
                //重新获取动态列表
                loadType = 0;
                currentPage = 1;
                getDynamicList();
                break;
        }
    }


    @Override
    protected void initImmersionBar() {
        // The base setup runs first; the title-bar call then adds status-bar padding to mToolbar.
        super.initImmersionBar();
        //标题栏(必须使用)
        ImmersionBar.with(this).titleBar(mToolbar).init();
    }

    @Override
    public void doPraiseSuccess(String result) {
        // A result of "1" marks the stored post as praised; any other value, including null, marks
        // it as not praised.
        if ("1".equals(result)) {
            adapter.updatePraiseUI(1, circlePosition);
        } else {
            adapter.updatePraiseUI(0, circlePosition);
        }
    }
}
