/*
 * Shows a paged, searchable contact list. Every load goes through getContactListData, which turns
 * page, size, sort type and keyword into string parameters for ContactListPresenter. Results come
 * back through getContactListCallback, which appends them to mList, the list the adapter also
 * holds. clear() runs before each fresh load (first data, pull-to-refresh, search, event code 6,
 * restart), so those loads start again from page one. Load-more increments currentPage and a
 * failure rolls it back, while views bound in onCreateView are released in onDestroyView.
 */
package com.calvalia.tuitui.ui.home.contact.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseFragment;
import com.calvalia.tuitui.base.ConstantCode;
import com.calvalia.tuitui.entity.response.ContactListBean;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.ui.home.contact.ContactListAdapter;
import com.calvalia.tuitui.ui.home.contact.search.ContactSearchActivity;
import com.calvalia.tuitui.ui.web.AgentWebActivity;
import com.calvalia.tuitui.widget.MJTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 通讯录
 */
public class ContactListFragment extends BaseFragment implements ContactListContract.View {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.iv_two)
    ImageView ivSearch;
    @BindView(R.id.empty_layout)
    FrameLayout emptyLayout;
    @BindView(R.id.right_two_layout)
    LinearLayout searchLayout;
    @BindView(R.id.right_layout)
    LinearLayout tagLayout;
    @BindView(R.id.title_bar)
    MJTitleBar titleBar;

    Unbinder unbinder;

    /**
     * This class only ever assigns mSortType the value 1; currentPage is the next page to request,
     * starting at 1.
     */
    private int mSortType = 1;
    private String mKeyword = "";
    private int currentPage = 1;
    private int pageSize = 10;

    /**
     * The adapter holds this same instance, so it is changed in place and then notified rather
     * than replaced.
     */
    private List<ContactListBean.DataBean> mList;
    private ContactListAdapter adapter;
    private ContactListPresenter presenter;
    /**
     * Holds the server's total item count, not a page count; load-more compares it with
     * mList.size().
     */
    private int totalPage;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_contact;
    }

    @Override
    protected void initView() {

        searchLayout.setVisibility(View.VISIBLE);
        tagLayout.setVisibility(View.VISIBLE);
        ivSearch.setImageResource(R.mipmap.search_icon);
        rightImg.setImageResource(R.mipmap.tag);

        mList = new ArrayList<>();
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ContactListAdapter(ContactListFragment.this.getContext(), mList);
        recycleView.setAdapter(adapter);

        // The position indexes mList directly, so rows must stay in list order; a cid of 42 gives
        // CLIENT_NEWS + "?cid=42".
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "2");
            bundle.putString("url", ConstantCode.CLIENT_NEWS+"?cid=" + mList.get(position).getCid());
            gotoActivity(mActivity, AgentWebActivity.class, bundle);
        });
        refreshLayout.setEnableAutoLoadMore(true);

        // After a 2000 ms delay the list is cleared and page one is requested; finishRefresh and
        // resetNoMoreData run as soon as the request is sent, which re-enables load-more after an
        // earlier no-more-data state.
        refreshLayout.setOnRefreshListener(refreshlayout -> refreshlayout.getLayout().postDelayed(() -> {
            clear();
            getContactListData(currentPage, pageSize, mSortType, mKeyword);
            refreshlayout.finishRefresh();
            refreshlayout.resetNoMoreData();
        }, 2000));

        refreshLayout.setOnLoadMoreListener(refreshlayout -> refreshlayout.getLayout().postDelayed(() -> {
            // With totalCount 25 and pages of 10, pages 2 and 3 are fetched; once mList holds 25
            // items, 25 >= 25 ends paging.
            if (mList.size() >= totalPage) {
                refreshlayout.finishLoadMoreWithNoMoreData();
            } else {
                currentPage++;
                getContactListData(currentPage, pageSize, mSortType, mKeyword);
                refreshlayout.finishLoadMore();
            }
        }, 2000));


        // clear() resets mKeyword to empty, so the typed text is read after it to survive;
        // returning false lets default editor handling continue.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                clear();
                mKeyword = editText.getText().toString();
                getContactListData(currentPage, pageSize, mSortType, mKeyword);
            }
            return false;
        });

    }

    @Override
    protected void initData() {
        // Created before the first load, since getContactListData calls it without a null check.
        presenter = new ContactListPresenter(this, getActivity());
        clear();
        getContactListData(currentPage, pageSize, mSortType, mKeyword);
    }

    @OnClick({R.id.right_two_layout, R.id.right_layout})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.right_two_layout:
                // Opens the search screen with no transition animation.
                startActivity(new Intent(mActivity, ContactSearchActivity.class));
                mActivity.overridePendingTransition(0, 0);
                break;
            case R.id.right_layout:
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                bundle.putString("url", ConstantCode.CLIENT_LABEL);
                gotoActivity(mActivity, AgentWebActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void getContactListCallback(ContactListBean data) {
        // refreshLayout is null once onDestroyView has unbound the views, so a response arriving
        // later is dropped instead of touching released views.
        if (data == null || refreshLayout == null) {
            return;
        }

        totalPage = data.getTotalCount();

        List<ContactListBean.DataBean> data2 = data.getData();

        // A null data list shows the empty layout and hides the list; a non-null list, even an
        // empty one, is appended and keeps the list visible.
        if (data2 != null) {
            emptyLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            mList.addAll(data2);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void getContactListFailure() {
        // Undoes load-more's increment so the next attempt asks for the same page; page 1 is never
        // decremented.
        if (currentPage > 1) {
            currentPage--;
        }
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * The parameters shadow the fields of the same names, so callers pass the fields explicitly;
     * every value is sent as a string.
     */
    private void getContactListData(int currentPage, int pageSize, int sortType, String keyword) {
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", currentPage + "");
        map.put("pageSize", pageSize + "");
        map.put("sortType", sortType + "");
        map.put("keyword", keyword);

        presenter.getContactList(map);
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        switch (event.getCode()) {
            // Code 6 reloads from page one, the same way a refresh does.
            case 6:
                clear();
                getContactListData(currentPage, pageSize, mSortType, mKeyword);
                break;
            default:
                break;
        }
    }

    /**
     * Resets the filters as well as the items, and notifies the adapter so the rows match the
     * emptied list at once.
     */
    public void clear() {
        // A caller that wants to keep a keyword must set it after this call.
        mSortType = 1;
        mKeyword = "";
        currentPage = 1;
        mList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRestart() {
        // Each restart discards the loaded pages and the keyword, then reloads page one.
        super.onRestart();
        clear();
        getContactListData(currentPage, pageSize, mSortType, mKeyword);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter nulls its view reference, so late responses are no longer delivered here.
        presenter.onDestroy();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields and the click handler to the inflated view; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.black).init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views and removes their click listeners; the null checks in the
        // callbacks depend on this.
        unbinder.unbind();
    }

}
