/*
 * Lists replies in three modes: the newest local records, the entries of one server group picked
 * in the side menu, and the diy entries with an add button. Modes switch by toggling the
 * visibility of rvRecent, rvSystem, addLayout and emptyLayout, together with the tab text colors
 * and the menu highlight. initData creates the presenter and asks for the server list, and
 * onRestart asks again. The callback refills menuList, diyList and the shown group's entries in
 * place. Tapping any entry posts it as a sticky event and opens VerbalTrickDetailActivity with a
 * type value.
 */
package com.calvalia.tuitui.ui.home.my.huashu;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.base.Const;
import com.calvalia.tuitui.dao.VerbalTrickDao;
import com.calvalia.tuitui.dao.VerbalTrickEntity;
import com.calvalia.tuitui.entity.response.VerbalTrickBean;
import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.ui.home.my.add.AddVerbalTrickActivity;
import com.calvalia.tuitui.ui.home.my.detail.VerbalTrickDetailActivity;
import com.calvalia.tuitui.utils.CollectUtils;
import com.calvalia.tuitui.utils.Preferences;
import com.calvalia.tuitui.widget.MJTitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 话术列表
 */
public class VerbalTrickActivity extends BaseActivity implements VerbalTrickContract.View {

    @BindView(R.id.title_bar)
    MJTitleBar titleBar;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.rv_system)
    RecyclerView rvSystem;
    @BindView(R.id.rv_DIY)
    RecyclerView rvDIY;
    @BindView(R.id.add_layout)
    LinearLayout addLayout;
    @BindView(R.id.rv_recent)
    RecyclerView rvRecent;
    @BindView(R.id.empty_layout)
    FrameLayout emptyLayout;
    @BindView(R.id.tv_recent)
    TextView tvRecent;
    @BindView(R.id.tv_diy)
    TextView tvDiy;

    /**
     * Created in initData. onRestart and onDestroy call into it, so they rely on initData having
     * run first.
     */
    private VerbalTrickPresenter presenter;
    /**
     * This is the same object adapterMenu holds, so it is only cleared and refilled, never
     * replaced.
     */
    private List<VerbalTrickBean.SystemBean> menuList;
    /**
     * Reassigned to the picked group's own entry list on each menu tap, and refilled in place by
     * the server callback.
     */
    private List<VerbalTrickBean.SystemBean.ContentInfoListBean> systemList;
    /**
     * Rebuilt by getRecentList and holds at most 10 records.
     */
    private List<VerbalTrickEntity> recentList;
    /**
     * This is the same object adapterDIY holds. The callback fills it from the first diy group.
     */
    private List<VerbalTrickBean.SystemBean.ContentInfoListBean> diyList;

    private MenuAdapter adapterMenu;
    private VerbalSystemAdapter adapterSystem;
    private VerbalDIYAdapter adapterDIY;
    private VerbalRecentAdapter adapterRecent;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_verbal_trick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        menuList = new ArrayList<>();
        systemList = new ArrayList<>();
        diyList = new ArrayList<>();
        // The recent mode is the starting view. getRecentList sets up rvRecent or shows the empty
        // placeholder, and tvRecent gets the highlight color.
        getRecentList();
        rvRecent.setVisibility(View.VISIBLE);
        tvRecent.setTextColor(getResources().getColor(R.color.font_208ae8));
        //菜单列表
        rvMenu.setLayoutManager(new LinearLayoutManager(this));
        adapterMenu = new MenuAdapter(mContext, menuList);
        rvMenu.setAdapter(adapterMenu);
        //话术列表-diy
        rvDIY.setLayoutManager(new LinearLayoutManager(this));
        adapterDIY = new VerbalDIYAdapter(diyList);
        rvDIY.setAdapter(adapterDIY);
        // Event code 20 carries the tapped entry as a sticky event, which EventBus keeps for
        // subscribers registered later. The type value is VERBAL_TYPE_TWO for diy entries, while
        // system and recent entries use VERBAL_TYPE_ONE.
        adapterDIY.setOnItemClickListener((adapter, view, position) -> {
            EventBusUtil.sendStickyEvent(new MessageEvent<>(20, diyList.get(position)));
            Bundle bundle = new Bundle();
            bundle.putInt("type", Const.VERBAL_TYPE_TWO);
            gotoActivity(mContext, VerbalTrickDetailActivity.class, bundle);
        });


        //菜单列表单击事件
        adapterMenu.setOnItemClickListener(position -> {
            // Picking a group takes the highlight off both tabs and moves it to the tapped menu
            // row.
            tvRecent.setTextColor(getResources().getColor(R.color.font_333333));
            tvDiy.setTextColor(getResources().getColor(R.color.font_333333));
            adapterMenu.check(position);
            // With groups present, the group list replaces whatever mode was showing. Otherwise
            // the empty placeholder is shown.
            if (!CollectUtils.isEmpty(menuList)) {
                emptyLayout.setVisibility(View.GONE);
                rvRecent.setVisibility(View.GONE);
                rvSystem.setVisibility(View.VISIBLE);
                addLayout.setVisibility(View.GONE);
            } else {
                rvRecent.setVisibility(View.GONE);
                rvSystem.setVisibility(View.GONE);
                rvDIY.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }



            //话术列表-system
            systemList = menuList.get(position).getContentInfoList();
            rvSystem.setLayoutManager(new LinearLayoutManager(this));
            adapterSystem = new VerbalSystemAdapter(systemList);
            rvSystem.setAdapter(adapterSystem);
            adapterSystem.setOnItemClickListener((adapter1, view1, position1) -> {
                EventBusUtil.sendStickyEvent(new MessageEvent<>(20, systemList.get(position1)));
                Bundle bundle = new Bundle();
                bundle.putInt("type", Const.VERBAL_TYPE_ONE);
                gotoActivity(mContext, VerbalTrickDetailActivity.class, bundle);
            });
        });
    }

    @Override
    protected void initData() {
        presenter = new VerbalTrickPresenter(this, mContext);
        presenter.getVerbalTrickList();
    }

    /**
     * Reads the local records stored under the saved pid, orders them newest first, and keeps at
     * most the first ten. It then either wires up rvRecent or shows emptyLayout.
     */
    public void getRecentList() {
        //最近话术
        String pid = Preferences.getString("pid");
        List<VerbalTrickEntity> recentData = VerbalTrickDao.queryVerbalTrickByPid(pid);
        if (recentData.size()>=2){
            // The comparator returns 1 when o1 is older, so a larger createTime comes first. For
            // example, times 100, 300 and 200 sort to 300, 200, 100. Long.valueOf throws
            // NumberFormatException if a createTime is not numeric.
            Collections.sort(recentData, (o1, o2) -> {
                if (Long.valueOf(o1.getCreateTime())<Long.valueOf(o2.getCreateTime())) {
                    return 1;
                }else if (Long.valueOf(o1.getCreateTime())>Long.valueOf(o2.getCreateTime())){
                    return -1;
                }
                return 0;
            });
        }
        recentList = new ArrayList<>();
        // With 15 records the loop adds indices 0 to 9 and breaks at i = 10, leaving 10 records.
        // With 10 or fewer, all of them are copied.
        if( recentData.size() > 10) {
            for (int i = 0;i<recentData.size();i++){
                if (i > (10 - 1)) {
                    //只取前10条，之后退出循环
                    break;
                }
                recentList.add(recentData.get(i));
            }
        }else{
            recentList.addAll(recentData);
        }
        // An adapter is only created when there is something to show. With no records,
        // adapterRecent stays null and the placeholder is shown.
        if (recentList.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            rvRecent.setLayoutManager(new LinearLayoutManager(this));
            adapterRecent = new VerbalRecentAdapter(recentList);
            rvRecent.setAdapter(adapterRecent);
            adapterRecent.setOnItemClickListener((adapter, view, position) -> {
                // Recent records are posted with event code 21, not 20, because they are local
                // entities rather than server entries.
                EventBusUtil.sendStickyEvent(new MessageEvent<>(21, recentList.get(position)));
                Bundle bundle = new Bundle();
                bundle.putInt("type", Const.VERBAL_TYPE_ONE);
                gotoActivity(mContext, VerbalTrickDetailActivity.class, bundle);
            });
        }else{
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        presenter.getVerbalTrickList();
    }

    @OnClick({R.id.add, R.id.tv_recent, R.id.tv_diy})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.add:
                gotoActivity(mContext, AddVerbalTrickActivity.class, null);
                break;
            case R.id.tv_recent:
                tvRecent.setTextColor(getResources().getColor(R.color.font_208ae8));
                tvDiy.setTextColor(getResources().getColor(R.color.font_333333));
                adapterMenu.check(-1);
                // recentList is the snapshot taken by getRecentList, so records added since then
                // do not show until it runs again.
                if (!CollectUtils.isEmpty(recentList)) {
                    emptyLayout.setVisibility(View.GONE);
                    rvRecent.setVisibility(View.VISIBLE);
                    rvSystem.setVisibility(View.GONE);
                    addLayout.setVisibility(View.GONE);
                } else {
                    rvRecent.setVisibility(View.GONE);
                    rvSystem.setVisibility(View.GONE);
                    addLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_diy:
                tvRecent.setTextColor(getResources().getColor(R.color.font_333333));
                tvDiy.setTextColor(getResources().getColor(R.color.font_208ae8));
                adapterMenu.check(-1);
                // The diy tab always shows addLayout, even with no entries, so emptyLayout stays
                // hidden in this mode.
                emptyLayout.setVisibility(View.GONE);
                rvRecent.setVisibility(View.GONE);
                rvSystem.setVisibility(View.GONE);
                addLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void getVerbalTrickListCallback(VerbalTrickBean data) {
        if (data != null) {
            // The lists are cleared and refilled rather than reassigned, so the adapters holding
            // them see the new content after notify.
            menuList.clear();
            diyList.clear();
            systemList.clear();
            menuList.addAll(data.getSystem());
            //diy list
            if (!CollectUtils.isEmpty(data.getDiy()) && data.getDiy().size() > 0) {
                // Only the first diy group's entries are shown; any further diy groups are
                // ignored.
                diyList.addAll(data.getDiy().get(0).getContentInfoList());
            }
            adapterDIY.notifyDataSetChanged();
            adapterMenu.notifyDataSetChanged();
            // The shown group's entries are refilled from the reload as well.
            if (adapterMenu.getCheckedItemPosition() >= 0 && adapterMenu.getCheckedItemPosition() < menuList.size()) {
                systemList.addAll(menuList.get(adapterMenu.getCheckedItemPosition()).getContentInfoList());
            }
            // adapterSystem is null until the first menu tap.
            if (adapterSystem != null) {
                adapterSystem.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(false).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
