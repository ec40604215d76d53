/*
 * Supplies the activity_customer_info_detail layout id to BaseActivity and implements an empty
 * View contract, and its initView and initData hooks do nothing.
 */
package com.calvalia.tuitui.ui.chat.customerinfodetail;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;

/**
 * 客户信息详情界面
 */
public class CustomerInfoDetailActivity extends BaseActivity implements CustomerInfoDetailContract.View {

    @Override
    protected int initLayoutId() {
        return R.layout.activity_customer_info_detail;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
