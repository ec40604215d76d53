/*
 * Loads students once, when data is initialised, and shows them in a four-column grid grouped
 * under header rows. The success callback flattens each group into a header row followed by its
 * student rows in allStudentSectionList, which is the list the adapter was built over, and then
 * refreshes the adapter. Tapping a student row opens the student page with two ids. The list and
 * adapter created in initView must exist before any result arrives.
 */
package com.calvalia.tuitui.ui.home.work.review;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseFragment;
import com.calvalia.tuitui.entity.request.StudentListRequest;
import com.calvalia.tuitui.entity.response.StuListOrderByTimeBean;
import com.calvalia.tuitui.ui.home.work.review.main.StudentMainActivity;
import com.calvalia.tuitui.utils.CollectUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AllStudentFragment extends BaseFragment implements AllStudentContract.View {

    @BindView(R.id.empty_layout)
    FrameLayout emptyLayout;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_course_photo)
    RecyclerView ivCoursePhoto;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private AllStudentAdapter adapter;
    private List<StuListOrderByTimeBean.CbblgiRVOListBean> mList;

    /**
     * Passed to the adapter and then filled in place. The click handler indexes it by adapter
     * position, so its order must match the rows on screen.
     */
    private List<AllStudentSection> allStudentSectionList;

    private AllStudentPresenter presenter;

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        allStudentSectionList = new ArrayList<>();

        // Four cells per grid row.
        ivCoursePhoto.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new AllStudentAdapter(mContext, R.layout.item_all_student, R.layout.item_photo_group_title, allStudentSectionList);
        ivCoursePhoto.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows carry no student bean, so taps on them are ignored.
                if (!allStudentSectionList.get(position).isHeader) {

                    Bundle bundle = new Bundle();
                    // Passes the tapped student's ids under the keys childId and spbid.
                    bundle.putString("childId", allStudentSectionList.get(position).t.getChildId());
                    bundle.putString("spbid", allStudentSectionList.get(position).t.getSpbid());
                    gotoActivity(mContext, StudentMainActivity.class, bundle);
                }
            }
        });


    }

    @Override
    protected void initData() {
        presenter = new AllStudentPresenter(this, mContext);

        getStudentData();
    }

    /**
     * Sends all three filters as empty strings; each call issues one request.
     */
    private void getStudentData() {
        StudentListRequest studentListRequest = new StudentListRequest();
        studentListRequest.setGraduationStatus("");
        studentListRequest.setBindIs("");
        studentListRequest.setNoteName("");
        presenter.getStudentListOrderByTime(studentListRequest);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_all_student;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class inflates the view first; binding runs on the returned view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //ButterKnife绑定fragment
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解绑fragment
        unbinder.unbind();
    }

    @Override
    public void getStudentListOrderByTimeSuccess(StuListOrderByTimeBean stuListOrderByTimeBean) {

        // A null bean and an empty group list both show the empty layout and hide the refresh
        // layout.
        if (stuListOrderByTimeBean == null) {
            emptyLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);

        } else {

            List<StuListOrderByTimeBean.CbblgiRVOListBean> cbblgiRVOList = stuListOrderByTimeBean.getCbblgiRVOList();

            if (CollectUtils.isEmpty(cbblgiRVOList)) {
                emptyLayout.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);

            } else {

                emptyLayout.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);


                // Rows are appended to whatever the list already holds. Example: group A with 2
                // students and group B with a null list give 4 rows: header A(2), student,
                // student, header B(0).
                for (int i = 0; i < cbblgiRVOList.size(); i++) {

                    String groupName = cbblgiRVOList.get(i).getGroupName();

                    List<StuListOrderByTimeBean.CbblgiRVOListBean.ChildBuBidListSpbApiArrBean> childBuBidListSpbApiArr = cbblgiRVOList.get(i).getChildBuBidListSpbApiArr();

                    // The header count is the list size, or 0 when the list is null.
                    allStudentSectionList.add(new AllStudentSection(true, groupName + "(" + (childBuBidListSpbApiArr == null ? 0 : childBuBidListSpbApiArr.size()) + ")"));

                    if (!CollectUtils.isEmpty(childBuBidListSpbApiArr)) {
                        for (int i1 = 0; i1 < childBuBidListSpbApiArr.size(); i1++) {
                            allStudentSectionList.add(new AllStudentSection(childBuBidListSpbApiArr.get(i1)));

                        }
                    }


                }

                // One full refresh after every row has been added.
                adapter.notifyDataSetChanged();

            }
        }
    }


}
