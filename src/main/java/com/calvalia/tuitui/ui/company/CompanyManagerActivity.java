/*
 * Merchant management screen that gives BaseActivity its layout and sends taps on two bound rows,
 * ll_search_company and ll_add_company, to one click handler.
 */
package com.calvalia.tuitui.ui.company;

import android.view.View;

import butterknife.OnClick;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;

/**
 * 商家管理
 */
public class CompanyManagerActivity extends BaseActivity {

    @Override
    protected int initLayoutId() {
        return R.layout.activity_company_manager;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ll_search_company, R.id.ll_add_company})
    public void click(View view) {
        // The view id picks the action: ll_search_company opens CompanySearchActivity through
        // BaseActivity.gotoActivity with null as the last argument, and no case matches
        // ll_add_company.
        switch (view.getId()) {
            case R.id.ll_search_company:
                gotoActivity(mContext, CompanySearchActivity.class, null);
                break;
        }
    }
}
