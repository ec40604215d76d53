/*
 * Renders each MerchantSearchBean as an item_search_company row that shows the merchant name. It
 * also registers the tv_operate child, so taps on it reach the adapter's OnItemChildClickListener.
 */
package com.calvalia.tuitui.ui.company;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.response.MerchantSearchBean;

import java.util.List;

public class CompanySearchAdapter extends BaseQuickAdapter<MerchantSearchBean, BaseViewHolder> {

    /**
     * The adapter displays the list passed in, and the annotation allows null.
     */
    public CompanySearchAdapter(@Nullable List<MerchantSearchBean> data) {
        super(R.layout.item_search_company, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantSearchBean item) {
        helper.setText(R.id.tv_company_name, item.getMerchantName());
        // Without this registration, taps on tv_operate would not reach the listener set with
        // setOnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_operate);
    }
}
