/*
 * Builds the home screen from a bottom RadioGroup and five tab fragments that share one container.
 * initData adds the tab fragments hidden, in a single transaction, each tagged with the string of
 * its tab id. Checking a tab runs onCheckedChanged, which finds the fragment by that same tag,
 * hides the one in current and shows the new one. The listener set in initView must be in place
 * before initData checks the first tab, and BaseActivity's call order ensures that.
 */
package com.calvalia.tuitui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.ui.home.contact.list.ContactListFragment;
import com.calvalia.tuitui.ui.home.msg.MsgFragment;
import com.calvalia.tuitui.ui.home.radar.behavior.BehaviorFragment;
import com.calvalia.tuitui.ui.home.work.WorkFragment;
import com.calvalia.tuitui.ui.home.my.MyFragment;

import butterknife.BindView;

/**
 * The main screen: a bottom bar of five tabs (messages, customers, radar, work, me), each a
 * fragment created when the screen opens (so each loads, and the 我的 tab stores the settings the
 * others read) and kept while the screen lives.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.main_tabs)
    RadioGroup mainTabs;

    /**
     * The fragment now shown; null until the first tab is checked, so the first switch only shows
     * and hides nothing.
     */
    private Fragment current;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        // Each tab sets up the status bar for itself.
        return false;
    }

    @Override
    protected void initView() {
        mainTabs.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int id : new int[]{R.id.tab_my, R.id.tab_work, R.id.tab_radar, R.id.tab_contact, R.id.tab_msg}) {
            // Fragments restored by the fragment manager keep their tags, so only missing tabs are
            // created and none is added twice.
            if (getSupportFragmentManager().findFragmentByTag(String.valueOf(id)) == null) {
                Fragment fragment = createTab(id);
                transaction.add(R.id.main_container, fragment, String.valueOf(id)).hide(fragment);
            }
        }
        // commitNow rather than commit: the fragments must be findable by tag before check() below
        // leads to onCheckedChanged.
        transaction.commitNow();
        mainTabs.check(R.id.tab_msg);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId must be one of the five ids added in initData; any other id finds no fragment
        // to show.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(checkedId));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        transaction.show(fragment).commitNow();
        current = fragment;
    }

    private Fragment createTab(int checkedId) {
        switch (checkedId) {
            case R.id.tab_msg:
                return new MsgFragment();
            case R.id.tab_contact:
                return new ContactListFragment();
            case R.id.tab_radar:
                return new BehaviorFragment();
            case R.id.tab_work:
                return WorkFragment.newInstance();
            // Any id not listed above, tab_my included, gets MyFragment.
            default:
                return new MyFragment();
        }
    }
}
