/*
 * Binds each RecentContact to item_recent_contact. It shows the contact id as the name and the
 * session time as month-day hour:minute. A pin mark appears only when the sticky tag is set, the
 * same test MsgFragment sorts by.
 */
package com.calvalia.tuitui.ui.home.msg;

import android.view.View;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.ui.chat.customer.CustomerInfoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.common.CommonUtil;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One IM recent session: the customer's account, a pin mark and the session time.
 */
public class RecentContactAdapter extends BaseQuickAdapter<RecentContact, BaseViewHolder> {

    public RecentContactAdapter(List<RecentContact> data) {
        super(R.layout.item_recent_contact, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentContact item) {
        helper.setText(R.id.tv_name, item.getContactId());
        // getTime is in epoch milliseconds. Locale.CHINA sets only the formatting symbols; the
        // time zone is the device default.
        helper.setText(R.id.tv_time, new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(item.getTime())));
        helper.getView(R.id.tv_top).setVisibility(CommonUtil.isTagSet(item, CustomerInfoActivity.RECENT_TAG_STICKY) ? View.VISIBLE : View.GONE);
    }
}
