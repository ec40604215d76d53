/*
 * Shows the course-review messages for one child. initData reads childId from the intent extras
 * and asks the presenter for two message types in one batch. getReviewMsgListSuccess then fills
 * the shared mList that the adapter displays, or shows the empty layout. Tapping a row opens a
 * photo detail or a review detail screen, chosen by the row's message type, and passes the message
 * id as "did". Leaving through the back button or the back key posts the same event before
 * closing.
 */
package com.calvalia.tuitui.ui.home.work.review.main.msg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.entity.request.CourseMsgRequest;
import com.calvalia.tuitui.entity.response.CourseReviewMsgBean;
import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.ui.home.work.review.ReviewDetailActivity;
import com.calvalia.tuitui.ui.home.work.review.main.detail.PhotoDetailActivity;
import com.calvalia.tuitui.utils.CollectUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseReviewMsgActivity extends BaseActivity implements CourseMsgContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    FrameLayout emptyLayout;


    private CourseMsgPresenter presenter;
    private CourseReviewMsgAdapter adapter;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<CourseReviewMsgBean> mList;
    private String childId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_course_review_msg;
    }


    @Override
    protected void initView() {
        mList = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        adapter = new CourseReviewMsgAdapter(mContext, mList);

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only types 3 and 4 navigate, while type 1 and any other value do nothing; for
                // example, a row with msgType 4 and msgId "x" opens ReviewDetailActivity with
                // "did" set to "x".
                switch (mList.get(position).getMsgType()){
                    case 3:
                        Bundle bundle = new Bundle();
                        bundle.putString("did",mList.get(position).getMsgId());
                        gotoActivity(mContext,PhotoDetailActivity.class,bundle);
                        break;
                    case 4:
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("did",mList.get(position).getMsgId());
                        gotoActivity(mContext,ReviewDetailActivity.class,bundle2);
                        break;
                    case 1:
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    protected void initData() {
        // The presenter must exist before getReviewMsgList below uses it.
        presenter = new CourseMsgPresenter(this,mContext);

        Bundle bundle = new Bundle();
        bundle = getIntent().getExtras();
        // With no extras, childId stays null and is sent as the object id as it is.
        if(bundle!=null){
            childId = bundle.getString("childId");
        }

        getReviewMsgList(childId);
    }



    @OnClick(R.id.back_layout)
    public void click(android.view.View view){
        switch (view.getId()){
            case R.id.back_layout:
                EventBusUtil.sendEvent(new MessageEvent<>(68));
                backActivity();
                break;
        }
    }

    /**
     * Builds one batch of two requests for the same object id, with message types "3" and "4" and
     * platform "20", and sends them in a single presenter call.
     */
    private void getReviewMsgList(String id) {
        List<CourseMsgRequest> msgRequests = new ArrayList<>();

        CourseMsgRequest msgRequest2 = new CourseMsgRequest();
        msgRequest2.setObjectId(id);
        msgRequest2.setMsgType("3");
        msgRequest2.setPlatform("20");
        msgRequests.add(msgRequest2);

        CourseMsgRequest msgRequest4 = new CourseMsgRequest();
        msgRequest4.setObjectId(id);
        msgRequest4.setMsgType("4");
        msgRequest4.setPlatform("20");

        msgRequests.add(msgRequest4);
        presenter.getReviewMsgList(msgRequests);
    }


    @Override
    public void getReviewMsgListSuccess(List<CourseReviewMsgBean> data) {
        // Needs mList and adapter from initView. A non-empty result replaces the list contents;
        // otherwise only visibility changes, and whatever mList held before stays in the adapter.
        if(!CollectUtils.isEmpty(data)){
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mList.clear();
            mList.addAll(data);
            adapter.notifyDataSetChanged();
        }else {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);

        }
    }




    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Treats the back key like the back button, sending the event before backActivity; the
        // superclass handler is not called for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            EventBusUtil.sendEvent(new MessageEvent<>(68));
            backActivity();

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }





    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Makes the toolbar serve as the title bar under the immersive status bar, with keyboard
        // adjustment turned off.
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(false)
                .init();
    }
}
