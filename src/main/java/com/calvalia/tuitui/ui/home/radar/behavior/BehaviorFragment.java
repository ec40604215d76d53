/*
 * Shows a sectioned feed of radar behaviors grouped under titled headers, plus a banner driven by
 * the user's card completeness. initData creates the presenter and requests card integrity and
 * page 1. Results come back through getRadarDataSuccess and getCardIntegritySuccess, which fill
 * the shared mList and toggle layout visibility. Pull-to-refresh and onRestart clear the list and
 * start again at page 1. Load-more advances currentPage only while the last response held data.
 * The progress value taken from card integrity also decides whether an empty result shows the
 * empty layout.
 */
package com.calvalia.tuitui.ui.home.radar.behavior;

import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseFragment;
import com.calvalia.tuitui.base.ConstantCode;
import com.calvalia.tuitui.entity.request.RadarListRequest;
import com.calvalia.tuitui.entity.response.CardIntegrityEntity;
import com.calvalia.tuitui.entity.response.RadarListBean;
import com.calvalia.tuitui.ui.home.account.card.AddCardActivity;
import com.calvalia.tuitui.ui.home.my.cardreport.CardReportActivity;
import com.calvalia.tuitui.ui.home.work.review.ReviewDetailActivity;
import com.calvalia.tuitui.ui.home.work.review.main.detail.PhotoDetailActivity;
import com.calvalia.tuitui.ui.web.AgentWebActivity;
import com.calvalia.tuitui.utils.CollectUtils;
import com.calvalia.tuitui.utils.Preferences;
import com.calvalia.tuitui.widget.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BehaviorFragment extends BaseFragment implements BehaviorContract.View {


    @BindView(R.id.rl_card_tip_layout)
    RelativeLayout rlCardTipLayout;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.layout_add_card_tip)
    FrameLayout layoutAddCardTip;
    @BindView(R.id.empty_layout)
    FrameLayout emptyLayout;
    @BindView(R.id.rv_radar_list)
    RecyclerView rvRadarList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_card_notice)
    TextView tvCardNotice;
    Unbinder unbinder;

    private RadarAdapter radarAdapter;
    private BehaviorPresenter presenter;
    /**
     * Flat list of header and item rows, shared by reference with radarAdapter. Every change here
     * needs a notifyDataSetChanged call before it reaches the screen.
     */
    private List<CommonSection> mList;
    private List<RadarListBean.ListBean> previewList;
    /**
     * Page number sent with each request. It starts at 1 and clearData resets it to 1.
     */
    private int currentPage = 1;
    /**
     * True after a response with at least one group, false after an empty or missing list.
     * Load-more only fetches while it is true.
     */
    private boolean hasMore = false;
    /**
     * Last parsed card completeness, 0 until integrity arrives. It gates the empty layout.
     */
    private int progress = 0;

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        previewList = new ArrayList<>();
        rvRadarList.setLayoutManager(new WrapContentLinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        // The adapter receives mList itself, so the fragment fills that list directly instead of
        // handing over new lists.
        radarAdapter = new RadarAdapter(mContext, R.layout.item_radar_content, R.layout.item_photo_group_title, mList);
        rvRadarList.setAdapter(radarAdapter);
        radarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows hold only a title, so only item rows are cast to a behavior and
                // opened.
                if(!mList.get(position).isHeader){
                    goPage((RadarListBean.ListBean.BehaviorsBean)mList.get(position).t);
                }
            }
        });
        //加载更多
        refreshLayout.setEnableAutoLoadMore(true);
        //下拉刷新
        refreshLayout.setOnRefreshListener((refreshLayout) -> {
            // After a 2000 ms delay the list is cleared and page 1 is requested. finishRefresh
            // runs right after the request is issued, not when the response arrives.
            // resetNoMoreData re-enables load-more after an earlier empty page.
            refreshLayout.getLayout().postDelayed(() -> {
                clearData();
                getRadarData(currentPage);
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
            }, 2000);
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.getLayout().postDelayed(() -> {
                // hasMore reflects the last response. With page 2 loaded and non-empty, this
                // requests page 3. If page 3 came back empty, the next pull ends in the
                // no-more-data state and currentPage stays where it is.
                if (hasMore) {
                    currentPage++;
                    getRadarData(currentPage);
                    refreshLayout.finishLoadMore();
                } else
                    refreshLayout.finishLoadMoreWithNoMoreData();
            }, 2000);
        });
    }

    /**
     * Routes a tapped behavior by its trackId. Review likes and comments open the review detail.
     * The other like/comment pair opens photo detail when dynamicType is "0" and review detail
     * otherwise. Every other trackId opens a web page for the item's cid. A null behavior or an
     * empty trackId does nothing.
     */
    private void goPage(RadarListBean.ListBean.BehaviorsBean dataDataJobj) {
        if(dataDataJobj ==null){
            return;
        }
        String trackId = dataDataJobj.getTrackId();
        if(TextUtils.isEmpty(trackId)){
            return;
        }

        String did = "";
        String dynamicType = "";
        // did and dynamicType stay empty when there is no biz data, so the review branches then
        // pass an empty did.
        if(dataDataJobj.getBizDataJobj()!=null){
            did = dataDataJobj.getBizDataJobj().getDid();
            dynamicType = dataDataJobj.getBizDataJobj().getDynamicType();
        }

        Bundle bundle;
        if(ConstantCode.MOVING_LIKE.equals(trackId) || ConstantCode.MOVING_COMMENT.equals(trackId)){//评审动态点赞、评论
            bundle = new Bundle();
            bundle.putString("did",did);
            gotoActivity(mActivity, ReviewDetailActivity.class, bundle);
        }else if(ConstantCode.CREVIEW_MOVING_LIKE.equals(trackId) ||ConstantCode.CREVIEW_MOVING_COMMENT.equals(trackId)){//超评动态点赞、评论
            // dynamicType can only be "0" when biz data was present, so calling getBizDataJobj
            // again here cannot return null.
            if("0".equals(dynamicType)){
                bundle = new Bundle();
                bundle.putString("did",dataDataJobj.getBizDataJobj().getDid());
                gotoActivity(mActivity, PhotoDetailActivity.class, bundle);
            }else {
                bundle = new Bundle();
                bundle.putString("did",did);
                gotoActivity(mActivity, ReviewDetailActivity.class, bundle);
            }
        }else {
            bundle = new Bundle();
            bundle.putString("type", "2");//进入新闻详情
            // The news URL is the fixed base with the behavior's cid appended as a query
            // parameter, so a cid of 42 gives base?cid=42.
            bundle.putString("url", ConstantCode.CLIENT_NEWS + "?cid="+dataDataJobj.getCid());
            gotoActivity(mActivity, AgentWebActivity.class, bundle);
        }
    }


    /**
     * Requests one page of 15 entries. Limit and page number are both sent as strings, so page 2
     * becomes "2".
     */
    private void getRadarData(int currentPage) {
        RadarListRequest request = new RadarListRequest();
        request.setLimit("15");
        request.setPageNum(currentPage+"");
        presenter.getRadarData(request);
    }

    /**
     * Maps card completeness to the layout. Below 32 the list is hidden and the add-card tip
     * shown. From 32 to 59 the banner shows the percent with a completeness hint, and from 60 up
     * it shows a sharing suggestion. For "45" the middle branch runs and the banner reads 45%.
     * Empty input changes nothing.
     */
    private void initCardPercent(String integrityPercent) {
        if (!TextUtils.isEmpty(integrityPercent)) {
            // Integer.parseInt throws NumberFormatException for text that is not a plain integer,
            // such as "45.5" or "45%".
            progress = Integer.parseInt(integrityPercent);
            if (progress < 32) {//完善名片
                refreshLayout.setVisibility(View.GONE);
                layoutAddCardTip.setVisibility(View.VISIBLE);
            } else if (32 <= progress && progress < 60) {//提升形象
                tvProgress.setText(integrityPercent + "%");
                tvCardNotice.setText("完整度高的名片更受客户青睐哦~");
                rlCardTipLayout.setVisibility(View.VISIBLE);
                layoutAddCardTip.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            } else {//保持形象
                tvCardNotice.setText("名片很棒，建议分享裂变哦~");
                tvProgress.setText(integrityPercent + "%");
                rlCardTipLayout.setVisibility(View.VISIBLE);
                layoutAddCardTip.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.tv_add_card, R.id.tv_share_card})
    public void click(View v) {
        // Add-card opens the card editor without extras. Share-card opens the card report with
        // type "0".
        switch (v.getId()) {
            case R.id.tv_add_card:
                gotoActivity(mContext, AddCardActivity.class, null);
                break;
            case R.id.tv_share_card:
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                gotoActivity(mActivity, CardReportActivity.class, bundle);
                break;
        }
    }

    @Override
    public void getRadarDataSuccess(RadarListBean radarListBean) {
        // A null response leaves the list, hasMore and the empty layout untouched.
        if(radarListBean ==null){
            return;
        }
        List<RadarListBean.ListBean> radarList = radarListBean.getList();
        // An empty or missing list marks the end of paging. The adapter is not notified because
        // nothing changed.
        if(CollectUtils.isEmpty(radarList)){
            hasMore = false;
        }else {
            hasMore = true;
            // Groups are merged in response order, so groups with a new name are appended after
            // everything already shown.
            for(int i =0;i<radarList.size();i++){
                // When a group name already has a header in mList, its behaviors are inserted after
                // that group's last entry without a new header. Otherwise a header is added first.
                if(mList.size()!=0){
                    boolean flag = false;
                    for(int j = 0;j<mList.size();j++){
                        if (radarList.get(i).getGroupName().equals(mList.get(j).header)) {
                            flag = true;
                            List<RadarListBean.ListBean.BehaviorsBean> behaviors = radarList.get(i).getBehaviors();
                            // Scans forward from the matching header to the next header or the
                            // list end. For [H Today, a, b, H Yesterday, c], a Today match at j=0
                            // stops at pos 3.
                            int pos = j + 1;
                            while (pos < mList.size() && !mList.get(pos).isHeader) {
                                pos++;
                            }
                            if(!CollectUtils.isEmpty(behaviors)){
                                for(int k = 0;k<behaviors.size();k++){
                                    CommonSection commonSection = new CommonSection(behaviors.get(k));
                                    // Inserting at pos + k keeps the incoming order. New items d
                                    // and e land at 3 and 4, giving [H Today, a, b, d, e, H
                                    // Yesterday, c].
                                    mList.add(pos + k, commonSection);
                                }
                            }
                            break;
                        }
                    }
                    // No existing header matched, so the group gets its own header and items at
                    // the end of the list.
                    if (!flag) {
                        String title = radarList.get(i).getGroupName();
                        mList.add(new CommonSection(true, title));

                        List<RadarListBean.ListBean.BehaviorsBean> behaviors = radarList.get(i).getBehaviors();
                        if(!CollectUtils.isEmpty(behaviors)){
                            for(int k = 0;k<behaviors.size();k++){
                                CommonSection commonSection = new CommonSection(behaviors.get(k));
                                mList.add(commonSection);
                            }
                        }
                    }
                }else {
                    // When the list is empty, every group simply gets a header followed by its
                    // behaviors.
                    String title = radarList.get(i).getGroupName();
                    mList.add(new CommonSection(true, title));

                    List<RadarListBean.ListBean.BehaviorsBean> behaviors = radarList.get(i).getBehaviors();
                    if(!CollectUtils.isEmpty(behaviors)){
                        for(int k = 0;k<behaviors.size();k++){
                            CommonSection commonSection = new CommonSection(behaviors.get(k));
                            mList.add(commonSection);
                        }
                    }
                }
            }
            // One full notify runs after all groups are merged, because inserts may land in the
            // middle of the list.
            radarAdapter.notifyDataSetChanged();
        }

        //没有数据且名片完整度达标时显示空布局
       if (mList.size() == 0 && progress >= 32) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else
            emptyLayout.setVisibility(View.GONE);

    }

    @Override
    public void getCardIntegritySuccess(CardIntegrityEntity cardIntegrityEntity) {
        // An empty percent returns early, keeping the current layout and the stored value.
        String integrityPercent = cardIntegrityEntity.getIntegrityPercent();//名片完整度百分数
        if(TextUtils.isEmpty(integrityPercent)){
            return;
        }else {
            initCardPercent(integrityPercent);
            // Stored under card_percent so the value outlives this fragment.
            Preferences.putString("card_percent",integrityPercent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the presenter's view so responses that arrive after destruction are dropped.
        presenter.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each onRestart reloads from page 1 and refreshes card integrity.
        clearData();
        getRadarData(currentPage);
        presenter.getCardIntegrity();
    }

    /**
     * Resets paging to page 1 and empties the list. The adapter is notified so no row points at a
     * removed entry.
     */
    private void clearData() {
        previewList.clear();
        mList.clear();
        radarAdapter.notifyDataSetChanged();
        currentPage = 1;
    }

    @Override
    protected void initData() {
        // The presenter must exist before any request, because getRadarData calls it directly.
        presenter = new BehaviorPresenter(this, mContext);
        presenter.getCardIntegrity();
        getRadarData(currentPage);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields and click handlers to the inflated view. The returned
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references. The bound fields are null after this, so no view code may
        // run once the view is destroyed.
        unbinder.unbind();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_radar_behavior;
    }
}
