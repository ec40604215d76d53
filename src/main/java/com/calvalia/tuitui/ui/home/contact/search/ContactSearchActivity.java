/*
 * Searches contacts by keyword. When the keyboard's search action fires, the current results are
 * cleared and page 1 is requested with the typed keyword through ContactSearchPresenter, which
 * answers in getContactListCallback by refilling the list the ContactListAdapter displays. Tapping
 * a result opens AgentWebActivity with a URL carrying that contact's cid, and the cancel view
 * closes the screen with no transition animation. mList is shared by the activity and the adapter,
 * so it is changed in place and the adapter is notified after each change.
 */
package com.calvalia.tuitui.ui.home.contact.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.base.ConstantCode;
import com.calvalia.tuitui.entity.response.ContactListBean;
import com.calvalia.tuitui.ui.home.contact.ContactListAdapter;
import com.calvalia.tuitui.ui.web.AgentWebActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @class describe 搜索联系人
 */
public class ContactSearchActivity extends BaseActivity implements ContactSearchContract.View {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.et_search)
    EditText editText;

    private ContactSearchPresenter presenter;

    /**
     * Created once in initView and handed to the adapter; later code only clears and refills it,
     * then notifies the adapter, and never reassigns it.
     */
    private List<ContactListBean.DataBean> mList;
    private ContactListAdapter adapter;
    private int totalPage;

    /**
     * Holds the keyword of the last search; clear resets it to empty, and the search action then
     * sets it again from the text box.
     */
    private String mKeyword = "";
    /**
     * Every search sends page 1, because clear resets this value before the request and nothing in
     * this class advances it.
     */
    private int currentPage = 1;
    private int pageSize = 10;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_contact_search;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //状态栏设置
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContactListAdapter(mContext, mList);
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "2");
            // position indexes mList, the same list the adapter displays, so the cid comes from
            // the tapped row.
            bundle.putString("url", ConstantCode.CLIENT_NEWS + "?cid=" + mList.get(position).getCid());
            gotoActivity(this, AgentWebActivity.class, bundle);
        });
        editText.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Clearing first empties the visible list while the request is pending, and it
                // resets the page to 1 before the next lines read it.
                clear();
                mKeyword = editText.getText().toString();
                getContactListData(currentPage, pageSize, 0, mKeyword);
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        });
    }

    @Override
    protected void initData() {
        presenter = new ContactSearchPresenter(this, mContext);
    }

    private void getContactListData(int currentPage, int pageSize, int sortType, String keyword) {
        Map<String, String> map = new HashMap();
        map.put("currentPage", currentPage + "");
        map.put("pageSize", pageSize + "");
        map.put("sortType", sortType + "");

        try {
            // UTF-8 is a charset every Java platform must support, so the catch only logs in
            // practice; if it ever ran, the keyword key would be missing from the map.
            map.put("keyword", URLEncoder.encode(keyword, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        presenter.getContactList(map);
    }

    @OnClick({R.id.tv_cancel})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                overridePendingTransition(0, 0);
                break;
        }
    }

    @Override
    public void getContactListFailure() {
    }

    @Override
    public void getContactListCallback(ContactListBean bean) {
        // A null response leaves the current list as it is and skips the adapter refresh.
        if (bean == null) {
            return;
        }

        totalPage = bean.getTotalCount();
        List<ContactListBean.DataBean> data = bean.getData();
        // Results replace the list rather than being appended; with null data the old entries
        // stay, but the adapter is still notified.
        if (data != null) {
            mList.clear();
            mList.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * The adapter is notified here so the list view matches the emptied list at once.
     */
    public void clear() {
        mKeyword = "";
        currentPage = 1;
        mList.clear();
        adapter.notifyDataSetChanged();
    }
}
