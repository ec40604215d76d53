/*
 * Merchant search screen. The keyboard's search action sends the trimmed text as "merchantName" to
 * CompanySearchPresenter, which calls back getMerChantListByName with the results. The activity
 * owns merchantBeanList, and CompanySearchAdapter is built on that same list. Results are
 * therefore applied by clearing and refilling the list in place and then notifying the adapter.
 */
package com.calvalia.tuitui.ui.company;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.entity.response.MerchantSearchBean;
import com.calvalia.tuitui.utils.CollectUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanySearchActivity extends BaseActivity implements CompanySearchContract.View {

    /**
     * Assigned by CompanySearchActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    /**
     * The same instance is handed to the adapter, so it must be mutated in place and never
     * reassigned.
     */
    private List<MerchantSearchBean> merchantBeanList;

    private CompanySearchAdapter adapter;

    private CompanySearchPresenter presenter;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_company_search;
    }

    @Override
    protected void initView() {
        // The adapter keeps a reference to this list, so later updates change its contents rather
        // than replace the field.
        merchantBeanList = new ArrayList<>();
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CompanySearchAdapter(merchantBeanList);
        recycleView.setAdapter(adapter);
        // Child clicks arrive only for views registered with addOnClickListener in
        // CompanySearchAdapter.convert, which here means tv_operate.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_operate:
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter keeps this activity as its View and passes mContext to its network
        // observer.
        presenter = new CompanySearchPresenter(this, mContext);
        EditText etSearch = findViewById(R.id.et_search);
        // The search key of the keyboard sends the typed name.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Map<String, String> params = new HashMap<>();
                // Trimming means input of only spaces sends an empty merchantName rather than
                // being skipped.
                params.put("merchantName", etSearch.getText().toString().trim());
                presenter.getMerChantListByName(params);
                // Returning true consumes the search action, and any other action returns false so
                // default editor handling still applies.
                return true;
            }
            return false;
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind sets recycleView from the window decor view through
        // CompanySearchActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void getMerChantListByName(List<MerchantSearchBean> merchantBeanList) {
        // When CollectUtils.isEmpty reports the result empty, the rows already shown are
        // cleared.
        if (CollectUtils.isEmpty(merchantBeanList)) {
            this.merchantBeanList.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        // Clearing first and then adding means 5 shown rows and 3 results leave exactly 3 rows,
        // all in the list instance the adapter reads.
        this.merchantBeanList.clear();
        this.merchantBeanList.addAll(merchantBeanList);
        adapter.notifyDataSetChanged();
    }
}
