/*
 * Drives a student search screen: pressing the keyboard's search action sends the trimmed text to
 * the presenter, and the success callback refills the list the adapter shows. Before the refresh,
 * each returned row is marked checked if it appears as checked in a list that arrived earlier by
 * sticky event. The int extra "from" decides whether rows show a checkbox and what a row tap does.
 * In select mode a tap checks the row, posts all checked rows as an event and calls backActivity.
 * In course review mode a tap opens StudentMainActivity with that student's ids.
 */
package com.calvalia.tuitui.ui.home.work.review.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.entity.request.StudentListRequest;
import com.calvalia.tuitui.entity.response.StudentListBean;
import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.ui.home.work.review.main.StudentMainActivity;
import com.calvalia.tuitui.utils.CollectUtils;

import java.util.ArrayList;
import java.util.List;

public class StudentSearchActivity extends BaseActivity implements StudentSearchContract.View{
    /**
     * Values of the "from" extra read in initData. Only FROM_SELECT_STUDENT_ACTIVITY turns on
     * checkboxes, and only it and FROM_COURSE_REVIEW_ACTIVITY give a row tap any action.
     */
    public static final int FROM_SELECT_STUDENT_ACTIVITY = 0;
    public static final int FROM_MOVE_STUDET_ACTIVITY = 1;
    public static final int FROM_BIND_PARENT_ACTIVITY = 2;
    public static final int FROM_COURSE_REVIEW_ACTIVITY = 3;

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.empty_layout)
    FrameLayout emptyLayout;

    /**
     * Holds the last trimmed search text and starts empty.
     */
    private String mKeyword = "";
    private StudentSearchPresenter presenter;
    private StudentSearchAdapter adapter;
    /**
     * Set only by a sticky event with code 52. While it is null or empty, no returned row is
     * pre-checked.
     */
    private List<StudentListBean.ChildBuBidListSpbApiArrBean> selectList;
    /**
     * The same list instance is handed to the adapter, so results must be copied in with clear and
     * addAll; assigning a new list here would leave the adapter showing the old one.
     */
    private List<StudentListBean.ChildBuBidListSpbApiArrBean> stuList;
    /**
     * Stays 0 when there are no extras, and 0 equals FROM_SELECT_STUDENT_ACTIVITY.
     */
    private int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the back_layout click through
        // StudentSearchActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_student_search;
    }

    @Override
    protected void initView() {
        // The empty view stays visible until a search returns at least one row.
        emptyLayout.setVisibility(View.VISIBLE);

        // Only the search action starts a query. Returning false leaves the action unconsumed, so
        // the editor's default handling still runs.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                mKeyword = etSearch.getText().toString().trim();
                // bindIs is sent as an empty string. An empty keyword still sends a request.
                getStudentData("", mKeyword);
            }
            return false;
        });
    }

    @Override
    protected void initData() {
        stuList = new ArrayList<>();
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StudentSearchAdapter(this, mContext, stuList);
        recycleView.setAdapter(adapter);
        // The presenter is created only here, so getStudentData calls made before this point
        // return without sending anything.
        presenter = new StudentSearchPresenter(this, mContext);

        Bundle bundle = new Bundle();
        bundle = getIntent().getExtras();
        if(bundle != null){
            // Bundle.getInt returns 0 when the key is missing, so a bundle without "from" also
            // selects FROM_SELECT_STUDENT_ACTIVITY.
            from = bundle.getInt("from");
            switch (from){
                case FROM_SELECT_STUDENT_ACTIVITY:
                    // setIsCanSelect also calls notifyDataSetChanged, so the checkbox visibility
                    // is redrawn at once.
                    adapter.setIsCanSelect(true);
                    break;
                case FROM_MOVE_STUDET_ACTIVITY:
                    adapter.setIsCanSelect(false);
                    break;
                case FROM_BIND_PARENT_ACTIVITY:
                    adapter.setIsCanSelect(false);
                    break;
                case FROM_COURSE_REVIEW_ACTIVITY:
                    adapter.setIsCanSelect(false);
                    break;
                default:
                    break;
            }
        }

        adapter.setOnItemClickListener(new StudentSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // from is read at tap time. With no extras it is still 0, so taps take the select
                // branch even though checkboxes stay hidden.
                switch (from) {
                    case FROM_SELECT_STUDENT_ACTIVITY:
                        // In select mode the adapter has already checked the row and called
                        // selectStudentCallback before this listener runs.
                        backActivity();
                        break;
                    case FROM_COURSE_REVIEW_ACTIVITY:
                        Bundle bundle = new Bundle();
                        // position is the value captured when the row was bound, and it indexes
                        // stuList, the adapter's backing list.
                        bundle.putString("childId", stuList.get(position).getChildId());
                        bundle.putString("spbid", stuList.get(position).getSpbid());
                        gotoActivity(mContext, StudentMainActivity.class, bundle);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(false)
                .init();
    }

    @OnClick({R.id.back_layout})
    public void click(View v){
        switch (v.getId()){
            case R.id.back_layout:
                finish();
                // Zero for both animation resources turns off the closing transition.
                overridePendingTransition(0,0);
                break;
            default:
                break;
        }
    }

    /**
     * 获取学生数据
     * @param bindIs 是否有绑定
     * @param keyWord 关键字
     */
    private void getStudentData(String bindIs, String keyWord){
        if(presenter == null){
            return;
        }
        StudentListRequest request = new StudentListRequest();
        request.setBindIs(bindIs);
        // The keyword goes into noteName, the same field the adapter shows as each row's name.
        request.setNoteName(keyWord);
        presenter.getStudentList(request);
    }

    @Override
    public void getStudentListSuccess(StudentListBean studentListBean) {
        if(studentListBean == null){
            return;
        }
        List<StudentListBean.ChildBuBidListSpbApiArrBean> list = studentListBean.getChildBuBidListSpbApiArr();
        // Old results are dropped before the emptiness check, so they are gone in both branches.
        stuList.clear();
        if(!CollectUtils.isEmpty(list)){
            recycleView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            stuList.addAll(list);

            for(int i = 0; i< stuList.size(); i++){
                // Every fresh row starts unchecked, and only the selection carried in by the code
                // 52 event can mark it.
                stuList.get(i).setChecked(false);
            }

            // Compares every selected entry against every result row. For example, if selectList
            // holds A (checked) and B (unchecked) and the results are A and C, only A ends up
            // checked; B is ignored and C stays unchecked.
            if(!CollectUtils.isEmpty(selectList)){
                for(int i=0; i<selectList.size(); i++){
                    for(int j=0; j< stuList.size(); j++){
                        String selectId = selectList.get(i).getChildId();
                        // A selected entry with an empty childId never matches, so blank ids
                        // cannot check a row.
                        if(!TextUtils.isEmpty(selectId) && selectId.equals(stuList.get(j).getChildId())
                                && selectList.get(i).getChecked()){
                            stuList.get(j).setChecked(true);
                        }
                    }
                }
            }

            adapter.notifyDataSetChanged();
        }else {
            recycleView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        switch (event.getCode()){
            // The event data is cast without checking; it must be a list of
            // ChildBuBidListSpbApiArrBean.
            case 52:
                selectList = (List<StudentListBean.ChildBuBidListSpbApiArrBean>) event.getData();
                break;
            default:
                break;
        }
    }

    /**
     * The adapter calls this after a tap in select mode. It sends every row whose bean is checked,
     * not only the tapped row, in a MessageEvent with code 51.
     */
    public void selectStudentCallback(){
        List<StudentListBean.ChildBuBidListSpbApiArrBean> list = adapter.getSelectedItem();
        EventBusUtil.sendEvent(new MessageEvent<List<StudentListBean.ChildBuBidListSpbApiArrBean>>
                (51, list));
    }
}
