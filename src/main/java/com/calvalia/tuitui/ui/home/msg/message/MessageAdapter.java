/*
 * Renders each system message as an item_message row, copying its title, merchant name and
 * creation time into three text views.
 */
package com.calvalia.tuitui.ui.home.msg.message;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.response.SystemMessageBean;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<SystemMessageBean.DataBean, BaseViewHolder> {

    public MessageAdapter( @Nullable List<SystemMessageBean.DataBean> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert( BaseViewHolder helper, SystemMessageBean.DataBean item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.name,item.getMerchantName());
        helper.setText(R.id.date,item.getCreateTime());
    }
}
