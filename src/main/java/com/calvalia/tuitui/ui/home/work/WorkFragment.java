package com.calvalia.tuitui.ui.home.work;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseFragment;
import com.calvalia.tuitui.entity.request.AddCardInfoRequest;
import com.calvalia.tuitui.entity.request.SystemMessageRequest;
import com.calvalia.tuitui.entity.request.UnReadMsgRequest;
import com.calvalia.tuitui.entity.response.CardIntegrityEntity;
import com.calvalia.tuitui.entity.response.SystemMessageBean;
import com.calvalia.tuitui.entity.response.UnReadMsgBean;
import com.calvalia.tuitui.ui.home.msg.message.MessageActivity;
import com.calvalia.tuitui.ui.home.work.cls.ClassManagerActivity;
import com.calvalia.tuitui.ui.home.work.review.AllStudentFragment;
import com.calvalia.tuitui.ui.home.work.review.main.msg.CourseReviewMsgActivity;
import com.calvalia.tuitui.ui.home.work.review.search.StudentSearchActivity;
import com.calvalia.tuitui.ui.home.work.review.student.StudentFragment;
import com.calvalia.tuitui.utils.CollectUtils;
import com.calvalia.tuitui.utils.GlideUtils;
import com.calvalia.tuitui.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作台: the seller's name, card completeness, the latest system notice and the unread course
 * review messages, the entries to student search and the class vote, and below them the student
 * pages (all students by tab, or grouped by last activity).
 */
public class WorkFragment extends BaseFragment implements WorkContract.View, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_merchant)
    TextView tvMerchant;
    @BindView(R.id.tv_card_percent)
    TextView tvCardPercent;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_review_msg)
    TextView tvReviewMsg;
    @BindView(R.id.rg_student_tab)
    RadioGroup rgStudentTab;

    private WorkPresenter presenter;
    private Fragment current;

    public static WorkFragment newInstance() {
        return new WorkFragment();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_work;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        rgStudentTab.setOnCheckedChangeListener(this);
        rgStudentTab.check(R.id.rb_student);
    }

    @Override
    protected void initData() {
        presenter = new WorkPresenter(this, mContext);
        loadData();
    }

    @Override
    protected void onRestart() {
        loadData();
    }

    private void loadData() {
        presenter.getSaleDetailInfo();
        presenter.getCardIntegrity();
        SystemMessageRequest request = new SystemMessageRequest();
        request.setCurrentPage("1");
        request.setPageSize("1");
        presenter.getSystemInformList(request);
        // The same course review message types the student page counts.
        List<UnReadMsgRequest> list = new ArrayList<>();
        for (String type : new String[]{"3", "4"}) {
            UnReadMsgRequest unRead = new UnReadMsgRequest();
            unRead.setMsgType(type);
            unRead.setPlatform("20");
            list.add(unRead);
        }
        presenter.getUnReadMsgList2(list);
    }

    @OnClick({R.id.tv_notice, R.id.tv_search_student, R.id.tv_review_msg, R.id.tv_class_manager})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_notice:
                gotoActivity(mContext, MessageActivity.class, null);
                break;
            case R.id.tv_search_student:
                Bundle bundle = new Bundle();
                bundle.putInt("from", StudentSearchActivity.FROM_COURSE_REVIEW_ACTIVITY);
                gotoActivity(mContext, StudentSearchActivity.class, bundle);
                break;
            case R.id.tv_review_msg:
                Bundle msgBundle = new Bundle();
                msgBundle.putString("childId", "");
                gotoActivity(mContext, CourseReviewMsgActivity.class, msgBundle);
                break;
            case R.id.tv_class_manager:
                gotoActivity(mContext, ClassManagerActivity.class, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        String tag = String.valueOf(checkedId);
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (fragment == null) {
            fragment = checkedId == R.id.rb_recent ? new AllStudentFragment() : StudentFragment.newInstance();
            transaction.add(R.id.fl_student_container, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        transaction.commitNow();
        current = fragment;
    }

    @Override
    public void getSystemInformListSuccess(SystemMessageBean bean) {
        if (bean == null || CollectUtils.isEmpty(bean.getData())) {
            return;
        }
        tvNotice.setText("系统通知：" + bean.getData().get(0).getTitle());
    }

    @Override
    public void getSaleDetailInfoSuccess(AddCardInfoRequest bean) {
        if (bean == null) {
            return;
        }
        tvName.setText(bean.getName());
        tvMerchant.setText(bean.getMerchantName());
        GlideUtils.loadImage(mContext, bean.getHeadImgUrl(), ivHead);
        // The comment screens show this avatar on the user's own new comments.
        Preferences.putString("head_img", bean.getHeadImgUrl() == null ? "" : bean.getHeadImgUrl());
    }

    @Override
    public void getCardIntegritySuccess(CardIntegrityEntity bean) {
        if (bean == null) {
            return;
        }
        tvCardPercent.setText("名片完成度 " + bean.getIntegrityPercent() + "%");
    }

    @Override
    public void getUnReadMsgListSuccess(List<UnReadMsgBean> list) {
        int count = 0;
        if (!CollectUtils.isEmpty(list)) {
            for (UnReadMsgBean bean : list) {
                if (bean != null && !TextUtils.isEmpty(bean.getUnreadMsgNum())) {
                    count += Integer.parseInt(bean.getUnreadMsgNum());
                }
            }
        }
        tvReviewMsg.setText(count > 0 ? "点评消息(" + count + ")" : "点评消息");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
