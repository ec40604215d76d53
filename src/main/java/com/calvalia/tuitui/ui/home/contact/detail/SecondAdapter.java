/*
 * Renders an interaction timeline from BehaviorBean.Behavior items with the item_radar_active
 * layout. Each row shows the entry's time and its action text, which is read as HTML.
 */
package com.calvalia.tuitui.ui.home.contact.detail;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.response.BehaviorBean;

import java.util.List;

public class SecondAdapter extends BaseQuickAdapter<BehaviorBean.Behavior, BaseViewHolder> {

    private Context mContext;

    public SecondAdapter(Context mContext, @Nullable List<BehaviorBean.Behavior> data) {
        super(R.layout.item_radar_active, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, BehaviorBean.Behavior item) {
        helper.setText(R.id.date, item.getTime());
        // Only the row at adapter position 0 has its v1 view made transparent, which sets the
        // first timeline row apart from the others.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.v1).setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        }

        String action = item.getAction();
        // Html.fromHtml turns markup in the action into styled text. An empty or null action sets
        // empty text, so a recycled row does not keep the previous entry's content.
        if (!TextUtils.isEmpty(action))
            helper.setText(R.id.content, Html.fromHtml(action));
        else
            helper.setText(R.id.content, "");
    }


}
