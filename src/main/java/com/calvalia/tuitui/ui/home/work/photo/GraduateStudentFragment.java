/*
 * Shows the students matching a graduation status in a vertical list, and opens a student's main
 * screen when a row is tapped. initView builds the list and adapter around one shared ArrayList.
 * initData creates the presenter and requests students using the filter fields. The presenter
 * calls back into getStudentListSuccess, which refills the shared list and refreshes the adapter.
 * A static field holds one instance that newInstance hands out until onDestroy clears it, and
 * onDestroy also detaches the presenter from this view.
 */
package com.calvalia.tuitui.ui.home.work.photo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseFragment;
import com.calvalia.tuitui.entity.request.StudentListRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.StudentListBean;
import com.calvalia.tuitui.ui.home.work.review.main.StudentMainActivity;
import com.calvalia.tuitui.utils.CollectUtils;
import com.calvalia.tuitui.widget.ContinueSlideScrollView;
import com.calvalia.tuitui.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class GraduateStudentFragment extends BaseFragment implements TakePhotoContract.View {

    /**
     * Shared instance returned by newInstance; only the instance itself resets it to null, in
     * onDestroy.
     */
    private static GraduateStudentFragment fragment = null;
    private GraduateStudentAdapter graduateAdapter;
    private List<StudentListBean.ChildBuBidListSpbApiArrBean> graduateList;
    private TakePhotoPresenter presenter;

    private ContinueSlideScrollView.onContinueSlide continueSlide;
    /**
     * Filter values copied into every list request by getStudentData; they are sent as they stand,
     * including the empty strings.
     */
    private String isGraduation = "2";
    private String bindId = "";
    //学员昵称
    private String noteName = "";


    @BindView(R.id.rv_graduate_list)
    RecyclerView rvGraduateList;
    @BindView(R.id.scroll_view)
    ContinueSlideScrollView scrollView;

    /**
     * Until that instance is destroyed, later calls return it from the static field, not a new fragment.
     */
    public static GraduateStudentFragment newInstance() {
        if (fragment == null) {
            fragment = new GraduateStudentFragment();
        }
        return fragment;
    }

    public void setContinueSlideScrollView(ContinueSlideScrollView.onContinueSlide continueSlide) {
        this.continueSlide = continueSlide;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_graduate_student;
    }

    @Override
    protected void initView() {
        graduateList = new ArrayList<>();
        rvGraduateList.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter gets the same list object that the click handler and the success callback
        // use, so adapter positions match indexes into graduateList.
        graduateAdapter = new GraduateStudentAdapter(mContext, graduateList);
        rvGraduateList.setAdapter(graduateAdapter);
        graduateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("childId", graduateList.get(position).getChildId());
                bundle.putString("spbid", graduateList.get(position).getSpbid());
                gotoActivity(mContext, StudentMainActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new TakePhotoPresenter(this, mContext);
        getStudentData();
    }

    private void getStudentData() {
        if (presenter == null) {
            return;
        }
        StudentListRequest request = new StudentListRequest();
        request.setGraduationStatus(isGraduation);
        request.setBindIs(bindId);
        request.setNoteName(noteName);
        presenter.getStudentList(request);
    }

    @Override
    public void getStudentListSuccess(StudentListBean bean) {
        if (bean == null) {
            return;
        }
        // A null bean or a null or empty list returns early, so the rows already shown stay in
        // place rather than being cleared.
        List<StudentListBean.ChildBuBidListSpbApiArrBean> lists = bean.getChildBuBidListSpbApiArr();
        if (CollectUtils.isEmpty(lists)) {
            return;
        }
        // Clearing and refilling the same list, instead of assigning a new one, keeps the adapter
        // and the click handler pointing at the current data.
        graduateList.clear();
        graduateList.addAll(lists);
        graduateAdapter.notifyDataSetChanged();
    }

    @Override
    public void delStudentByIdSuccess(EmptyBean bean) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base class inflates the view fills rvGraduateList and scrollView; the
        // returned unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the stored instance clears the field, so a fragment created some other way does not
        // wipe it.
        if (fragment == this) {
            fragment = null;
        }
        // With the presenter's view set to null, a list response that arrives later no longer
        // calls into this fragment.
        presenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
