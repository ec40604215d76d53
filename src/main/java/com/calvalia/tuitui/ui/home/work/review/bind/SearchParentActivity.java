/*
 * Search screen that looks up parents by a typed keyword for the child given in the spbid extra.
 * initData creates the presenter and reads spbid. Pressing the keyboard search action sends a
 * request, and its results replace the shown list. Checked flags are restored for parents already
 * chosen, which were delivered earlier by a sticky event with code 65. A tap marks the row, posts
 * the full current selection with code 71, and then calls backActivity.
 */
package com.calvalia.tuitui.ui.home.work.review.bind;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.entity.request.GetParentRequest;
import com.calvalia.tuitui.entity.response.AllParentBean;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.RelationBean;
import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.utils.CollectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索家长;
 */
public class SearchParentActivity extends BaseActivity implements BindParentContract.View {

    //    搜索内容
    private String mKeyword = "";
    /**
     * Read from the intent extras in initData and sent as the child id in every search. It stays
     * null when no extras are passed.
     */
    private String spbid;

    private BindParentPresenter presenter;
    /**
     * This is the same list object the adapter renders, so search results are copied into it
     * rather than replacing the reference.
     */
    private List<AllParentBean> mList;
    /**
     * Starts empty and is replaced by the list from the sticky event. Its checked flags decide
     * which search results start out selected.
     */
    private List<AllParentBean> selectParentList;
    private ParentSearchAdapter adapter;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.empty_layout)
    FrameLayout emptyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_parent_search;
    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        selectParentList = new ArrayList<>();
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ParentSearchAdapter(this, mContext, mList);
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ParentSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                backActivity();
            }
        });
        // Turns on selection, so every row shows its check icon and a tap marks the row.
        adapter.setIsCanSelect(true);

        // The empty view stays visible until a search returns results.
        emptyLayout.setVisibility(View.VISIBLE);

        etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // 修改回车键功能
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyword is the trimmed field text. Returning false lets the editor keep its
                // default handling of the action.
                mKeyword = etSearch.getText().toString().trim();
                getParentList("", mKeyword, spbid);
            }
            return false;
        });

    }

    private void getParentList(String bindIs, String keyword, String spbid) {
        GetParentRequest request = new GetParentRequest();
        request.setBindIs(bindIs);
        request.setNoteName(keyword);
        request.setChildId(spbid);
        presenter.getParentList(request);
    }

    @OnClick(R.id.back_layout)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                overridePendingTransition(0, 0);
                break;
        }
    }

    @Override
    protected void initData() {
        // The presenter is created before the extras check, so it exists even when no bundle was
        // passed.
        presenter = new BindParentPresenter(this, mContext);
        Bundle bundle = new Bundle();
        bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        spbid = bundle.getString("spbid");

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void getParentListSuccess(List<AllParentBean> list) {
        // An empty or null result shows the empty view, but the previous rows stay in mList and
        // the adapter is not notified.
        if (CollectUtils.isEmpty(list)) {
            emptyLayout.setVisibility(View.VISIBLE);
            recycleView.setVisibility(View.GONE);
        } else {
            mList.clear();
            emptyLayout.setVisibility(View.GONE);
            recycleView.setVisibility(View.VISIBLE);
            mList.addAll(list);
            // Every result starts unchecked. A row is then checked only if a previously chosen
            // parent has a non-empty pid equal to the row's pid and is itself checked. Example:
            // chosen A (checked) and B (unchecked), with results A, B and C, leave only A checked.
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setChecked(false);
            }
            if (!CollectUtils.isEmpty(selectParentList)) {
            for (int i = 0; i < selectParentList.size(); i++) {
                for (int j = 0; j < mList.size(); j++) {
                    String pid = selectParentList.get(i).getUserInfoRVO().getPid();
                    if (!TextUtils.isEmpty(pid) && pid.equals(mList.get(j).getUserInfoRVO().getPid()) && selectParentList.get(i).getChecked()) {
                        mList.get(j).setChecked(true);
                    }
                }
            }
            }

            // A single full refresh runs after both passes, so the adapter sees the restored
            // flags.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getRelationListSuccess(List<RelationBean> list) {

    }

    @Override
    public void bindParentSuccess(EmptyBean emptyBean) {

    }


    /**
     * 接收传入的已选家长列表
     */
    @Override
    protected void receiveStickyEvent(MessageEvent event) {

        switch (event.getCode()) {
            case 65:
                // The event data is cast unchecked to a List of AllParentBean, and that reference
                // is kept as it is.
                selectParentList = (List<AllParentBean>) event.getData();
                break;
        }
    }

    //    任何时候只要有选择，就一并回传选择项
    public void selectStudentCallback() {
        // Posts a new list of every checked bean in the current results, not only the row just
        // tapped.
        List<AllParentBean> allParentBeans = adapter.getSelectedItem();
        MessageEvent event = new MessageEvent(71, allParentBeans);
        EventBusUtil.sendEvent(event);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applies ImmersionBar with R.id.toolbar as the title bar and keyboard handling turned
        // off, after the base class has done its own setup.
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(false).init();
    }
}
