/*
 * Shows each ContactDetailBean.InteractionsBean as a row in item_behavior with a name, a count and
 * a read-only SeekBar used as a progress bar.
 */
package com.calvalia.tuitui.ui.home.contact.detail;

import android.support.annotation.Nullable;
import android.widget.SeekBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.response.ContactDetailBean;

import java.util.List;

public class TopAdapter extends BaseQuickAdapter<ContactDetailBean.InteractionsBean, BaseViewHolder> {

    public TopAdapter(@Nullable List<ContactDetailBean.InteractionsBean> data) {
        super(R.layout.item_behavior, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactDetailBean.InteractionsBean item) {
        SeekBar seek = helper.getView(R.id.seek);
        // Disabled so the user cannot drag it; the bar only displays the value.
        seek.setEnabled(false);
        // intValue converts the progress number to an int and drops any fraction, so a progress of
        // 42.9 shows as 42.
        seek.setProgress(item.getProgress().intValue());
        helper.setText(R.id.title,item.getName());
        helper.setText(R.id.all_num,item.getCount());
    }


}
