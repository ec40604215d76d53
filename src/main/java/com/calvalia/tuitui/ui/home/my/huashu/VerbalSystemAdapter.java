/*
 * Shows the entries of one server group in item_verbal_trick rows. Content goes into the name view
 * and title into the title view. The activity builds a new instance each time a group is picked in
 * the menu.
 */
package com.calvalia.tuitui.ui.home.my.huashu;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.response.VerbalTrickBean;

import java.util.List;

public class VerbalSystemAdapter extends BaseQuickAdapter<VerbalTrickBean.SystemBean.ContentInfoListBean, BaseViewHolder> {
    public VerbalSystemAdapter(@Nullable List<VerbalTrickBean.SystemBean.ContentInfoListBean> data) {
        super(R.layout.item_verbal_trick,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VerbalTrickBean.SystemBean.ContentInfoListBean item) {
        helper.setText(R.id.name, item.getContent());
        helper.setText(R.id.title, item.getTitle());
    }
}
