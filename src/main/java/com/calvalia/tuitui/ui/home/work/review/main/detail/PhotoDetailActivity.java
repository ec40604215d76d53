/*
 * Shows a horizontally paged list of photo and video items under a black toolbar whose title is
 * the current item's creation date. Data arrives in one of two ways. A sticky event with code 39
 * supplies a list plus the id to open on, or a "did" intent extra triggers a single-item fetch
 * through PhotoDetailPresenter that replaces the list. currentPosition, set by page selection and
 * by item-child clicks, decides which item the praise, comment, send and delete actions act on.
 * Praise results are written back to the item and broadcast as code 56, and receiveEvent uses code
 * 56 to update the like or comment counts of a matching item.
 */
package com.calvalia.tuitui.ui.home.work.review.main.detail;

import android.app.Dialog;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.entity.request.DelPhotoRequest;
import com.calvalia.tuitui.entity.request.GetPhotoByDIDRequest;
import com.calvalia.tuitui.entity.request.PraiseRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.PhotoListBean;
import com.calvalia.tuitui.entity.response.PraiseBean;
import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.interfaces.OnViewPagerListener;
import com.calvalia.tuitui.ui.home.work.review.send.PhotoPublishActivity;
import com.calvalia.tuitui.utils.CollectUtils;
import com.calvalia.tuitui.widget.PopupDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片详情
 */
public class PhotoDetailActivity extends BaseActivity
        implements PhotoDetailContract.View{

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.right_layout)
    LinearLayout rightLayout;
    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;

    /**
     * The same list instance is given to the adapter. It is always changed in place, followed by a
     * notify call, so the adapter sees every change.
     */
    private List<PhotoListBean> mPhotoLists;
    private PhotoDetailAdapter adapter;
    private PhotoDetailPresenter presenter;
    private MyLayoutManager myLayoutManager;
    /**
     * Index of the item that the toolbar and all actions refer to. Every action indexes
     * mPhotoLists with it directly, so it must stay within the list bounds.
     */
    private int currentPosition = 0;

    private Dialog inputDialog;
    /**
     * Created on first use and then reused, so showCommentDialog can toggle it based on whether it
     * is visible.
     */
    private CommentFragment commentFragment;
    /**
     * Set on every child detach. It is non-null only when the most recently detached child
     * contained a video view, and onDestroy checks it.
     */
    private JzvdStd jzv;

    /**
     * 点赞数
     */
    private int likeCount;
    /**
     * 评论数
     */
    private int commentCount;
    private String did;


    @Override
    protected void initView() {

        // Horizontal and not reversed, so items page left to right. The page callbacks are
        // attached in initListener before any data is loaded.
        myLayoutManager = new MyLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvPhoto.setLayoutManager(myLayoutManager);
        initListener();

        // Created before the adapter so the adapter holds this same list.
        mPhotoLists = new ArrayList<>();

        toolBar.setBackgroundColor(getResources().getColor(R.color.black));
        tvTitle.setTextColor(getResources().getColor(R.color.white));

        back.setImageResource(R.mipmap.back_icon_white);

        adapter = new PhotoDetailAdapter(mContext, mPhotoLists);
        rvPhoto.setAdapter(adapter);
        // 方便释放内存操作
        rvPhoto.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // If a detached child holds a video view, all video playback is stopped, so a
                // swiped-away video does not keep playing.
                jzv = view.findViewById(R.id.video_view);
                if (jzv != null) {
                    Jzvd.releaseAllVideos();
                }
            }
        });

        // 点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                currentPosition = position;
                // Both counts are parsed from the clicked item's strings only when non-empty.
                // doPraiseSuccess then adds to or subtracts from likeCount.
                String likeCountStr = mPhotoLists.get(position).getLikeCount();
                if (!TextUtils.isEmpty(likeCountStr)) {
                    likeCount = Integer.parseInt(likeCountStr);
                }

                String commentCountStr = mPhotoLists.get(position).getCommentCount();
                if (!TextUtils.isEmpty(commentCountStr)) {
                    commentCount = Integer.parseInt(commentCountStr);
                }
                // The comment and right-operate buttons both open the comment sheet. Send opens
                // the publish screen with the current item's flistid. Delete asks for confirmation
                // first.
                switch (view.getId()) {
                    case R.id.ll_praise_layout:// 点赞
                        doPraise(position);
                        break;
                    case R.id.ll_comment_layout:// 评论
                    case R.id.right_operate_layout:
                        showCommentDialog();
                        break;
                    case R.id.ll_send_layout:// 发送
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "photo_detail");
                        bundle.putString("flistid", mPhotoLists.get(currentPosition).getFileListList().getFlistid());
                        gotoActivity(mContext, PhotoPublishActivity.class, bundle);
                        break;
                    case R.id.ll_del_layout:
                        delPhotoById(mPhotoLists.get(position).getFileListList().getFlistid());
                        break;
                }

            }
        });
        sensorEventListenerInit();
    }

    /**
     * The single id is wrapped in a list because DelPhotoRequest takes a list. The request is
     * built and sent only when the confirm button is pressed; cancel does nothing.
     */
    private void delPhotoById(String flistid) {
        ArrayList<String> list = new ArrayList<>();
        list.add(flistid);
        PopupDialog
                .create(mContext,
                        "",
                        "确定删除照片吗？删除将无法恢复。",
                        "确定",
                        view -> {
                            DelPhotoRequest request = new DelPhotoRequest();
                            request.setFlistids(list);
                            presenter.delPhotoById(request);
                        },
                        "取消",
                        view -> {
                        },
                        false, false, false).show();
    }

    /**
     * 显示评论输入框
     */
    private void showCommentDialog() {
        if (commentFragment == null) {
            commentFragment = new CommentFragment();
        }

        // A tap while the sheet is visible dismisses it. Otherwise the current item is posted with
        // sendStickyEvent under code 57 before the sheet is shown.
        if (commentFragment.isVisible()) {
            commentFragment.dismiss();
        } else {
            EventBusUtil.sendStickyEvent(new MessageEvent<PhotoListBean>(57, mPhotoLists.get(currentPosition)));
            commentFragment.show(getSupportFragmentManager(), null);
        }
    }

    /**
     * 点赞或取消点赞
     *
     * @param position
     */
    private void doPraise(int position) {
        // Targets the item's flistid, owner pid and thumbnail file id, with fixed values "3", "20"
        // and "0" for msgType, platformId and type. The resulting like state comes back through
        // doPraiseSuccess.
        PraiseRequest request = new PraiseRequest();
        request.setMsgType("3");
        request.setPlatformId("20");
        request.setTargetId(mPhotoLists.get(position).getFileListList().getFlistid());
        request.setTargetPid(mPhotoLists.get(position).getUserInfoRVO().getPid());
        request.setType("0");
        request.setMsgFileId(mPhotoLists.get(position).getFileListList().getFileThumbnailCosid());
        presenter.doPraise(request);
    }

    private void initListener() {
        myLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Keeps currentPosition in step with swiping and refreshes the title and send
                // button for the item now shown.
                currentPosition = position;
                setTitleLayout(mPhotoLists.get(position));
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new PhotoDetailPresenter(this, mContext);

        // With no extras, or an empty did, nothing is fetched here. The list can then be filled
        // only by the code 39 sticky event.
        Bundle mBundle = new Bundle();
        mBundle = this.getIntent().getExtras();
        if (mBundle != null) {
            did = mBundle.getString("did");
            if (!TextUtils.isEmpty(did)) {
                getListData(did);
            }
        }
    }

    private void getListData(String did) {
        GetPhotoByDIDRequest request = new GetPhotoByDIDRequest();
        request.setFlistid(did);
        presenter.getPhotoByDid(request);
    }


    /**
     * Decides whether the send button on the right is shown. Statuses "1" and "4" always show it.
     * Statuses "2", "3" and "5" show it only when the item has a childId. An empty or unlisted
     * status leaves the toolbar untouched. For example, status "3" with an empty childId hides the
     * button and still sets the title to the creation date.
     */
    private void setTitleLayout(PhotoListBean photoListBean) {
        String fileSendStatus = photoListBean.getFileListList().getFileSendStatus();
        if (TextUtils.isEmpty(fileSendStatus)) {
            return;
        }
        switch (fileSendStatus) {
            case "1":
                updateTitle(true, photoListBean.getFileListList().getCreateDate());
                break;
            case "4":
                updateTitle(true, photoListBean.getFileListList().getCreateDate());
                break;
            case "2":
            case "3":
            case "5":
                if (!TextUtils.isEmpty(photoListBean.getChildId())) {
                    updateTitle(true, photoListBean.getFileListList().getCreateDate());
                } else {
                    updateTitle(false, photoListBean.getFileListList().getCreateDate());
                }
                break;
        }
    }

    /**
     * 设置操作按钮
     *
     * @param time 标题显示的时间
     */
    public void updateTitle(boolean isShow, String time) {
        // VISIBLE versus GONE, so a hidden button also gives up its space in the toolbar.
        if (isShow) {
            rightLayout.setVisibility(View.VISIBLE);
        } else {
            rightLayout.setVisibility(View.GONE);
        }

        tvTitle.setText(time);
    }


    @OnClick({R.id.back_layout, R.id.right_layout})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                backActivity();
                break;
            case R.id.right_layout:
                // 发送操作
                Bundle bundle = new Bundle();
                // Same action as the send item-child click: opens PhotoPublishActivity for the
                // current item's flistid.
                bundle.putString("from", "photo_detail");
                bundle.putString("flistid", mPhotoLists.get(currentPosition).getFileListList().getFlistid());
                gotoActivity(mContext, PhotoPublishActivity.class, bundle);
                break;
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_photo_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click method of this activity to its content
        // view.
        ButterKnife.bind(this);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Turns on both event callbacks below. receiveStickyEvent handles sticky posts and
        // receiveEvent handles ordinary ones.
        return true;
    }

    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        switch (event.getCode()) {
            // Code 39 carries the list to page through. The intent's "id" picks the starting item,
            // and "childId" is copied onto every item for the send-button rule in setTitleLayout.
            // Items are appended, then each item whose flistid equals id becomes current, is
            // scrolled to and sets the title. For example, with id "b" and items a, b, c,
            // currentPosition becomes 1 and the second page is shown.
            case 39:
                if (event.getData() == null) {
                    return;
                }
                Bundle mBundle = new Bundle();
                mBundle = this.getIntent().getExtras();
                String id = mBundle.getString("id");
                String childId = mBundle.getString("childId");
                List<PhotoListBean> photoLists = (List<PhotoListBean>) event.getData();
                if (CollectUtils.isEmpty(photoLists)) {
                    return;
                }
                mPhotoLists.addAll(photoLists);
                adapter.notifyDataSetChanged();
                for (int i = 0; i < mPhotoLists.size(); i++) {
                    // 存储子数据，用于发送按钮显示判断
                    mPhotoLists.get(i).setChildId(childId);

                    if (id.equals(mPhotoLists.get(i).getFileListList().getFlistid())) {
                        currentPosition = i;
                        rvPhoto.scrollToPosition(i);

                        setTitleLayout(mPhotoLists.get(i));
                    }
                }
                break;

        }
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        switch (event.getCode()) {
            // Code 56 carries a PraiseBean. Type 1 updates the like state and like count; any
            // other type updates the comment count. Only the first item with a matching flistid is
            // changed and redrawn, then the method returns.
            case 56:
                PraiseBean bean = (PraiseBean) event.getData();
                if (bean == null) {
                    return;
                }

                for (int i = 0; i < mPhotoLists.size(); i++) {
                    if (bean.getId().equals(mPhotoLists.get(i).getFileListList().getFlistid())) {
                        if (bean.getType() == 1) {
                            mPhotoLists.get(i).setLikeIs(bean.getLikeIs());
                            mPhotoLists.get(i).setLikeCount(bean.getLikeCount() + "");
                        } else {
                            mPhotoLists.get(i).setCommentCount(bean.getCommentCount() + "");
                        }
                        adapter.notifyItemChanged(i);
                        return;
                    }
                }
                break;
            // Code 73 carries a send status. If its string form is non-empty, it replaces the
            // current item's fileSendStatus. The item is redrawn either way.
            case 73:

                Object sendStatusObject = event.getData();

                String sendStatus = sendStatusObject.toString();

                if (!TextUtils.isEmpty(sendStatus)) {
                    mPhotoLists.get(currentPosition).getFileListList().setFileSendStatus(sendStatus);
                }


                adapter.notifyItemChanged(currentPosition);

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases video playback only when the last detached child held a video view.
        if (jzv != null) {
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait fits system windows with keyboard handling on; landscape turns both off. Both
        // keep black bars with light status icons.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            ImmersionBar.with(this).barColor(R.color.black).statusBarDarkFont(false).fitsSystemWindows(true).keyboardEnable(true).init();
        } else {//横屏
            ImmersionBar.with(this).barColor(R.color.black).statusBarDarkFont(false).fitsSystemWindows(false).keyboardEnable(false).init();
        }

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses the toolbar as ImmersionBar's title bar, with keyboard handling off.
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar).keyboardEnable(false)
                .init();
    }


    /**
     * Both are set in sensorEventListenerInit, called from initView. onResume and onPause use them
     * without a null check.
     */
    SensorManager sensorManager;
    Jzvd.JZAutoFullscreenListener sensorEventListener;

    @Override
    protected void onResume() {
        super.onResume();
        // The video library's auto-fullscreen listener is attached to the accelerometer only while
        // the screen is resumed. onPause detaches it and stops all videos.
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(sensorEventListener);
        Jzvd.releaseAllVideos();
    }

    /**
     * 初始化重力感应类，可以根据重力自动旋转屏幕
     */
    private void sensorEventListenerInit() {
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
    }

    @Override
    public void doPraiseSuccess(String likeIs) {
        // Applies the praise toggle locally. likeIs "1" adds one to the count parsed at click
        // time; anything else subtracts one. For example, a count of "7" becomes 8 on like and 6
        // on unlike. The result is then broadcast as a type 1 PraiseBean under code 56.
        mPhotoLists.get(currentPosition).setLikeIs(likeIs);
        if ("1".equals(likeIs)) {
            likeCount++;
        } else {
            likeCount--;
        }
        mPhotoLists.get(currentPosition).setLikeCount(likeCount + "");
        adapter.notifyItemChanged(currentPosition);

        PraiseBean praiseBean = new PraiseBean();
        praiseBean.setType(1);
        praiseBean.setId(mPhotoLists.get(currentPosition).getFileListList().getFlistid());
        praiseBean.setLikeIs(likeIs);
        praiseBean.setLikeCount(likeCount);
        EventBusUtil.sendEvent(new MessageEvent<PraiseBean>(56, praiseBean));

    }

    @Override
    public void delPhotoByIdSuccess(EmptyBean bean) {
        // Removes the item at currentPosition, which the delete click set. An empty list closes
        // the screen.
        mPhotoLists.remove(currentPosition);
        if (mPhotoLists.size() == 0) {
           finish();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getPhotoByDidSuccess(PhotoListBean photo) {
        if (photo == null) {
            return;
        }

        // The fetched photo replaces the whole list, so the pager holds exactly one item.
        mPhotoLists.clear();
        mPhotoLists.add(photo);
        adapter.notifyDataSetChanged();
    }
}
