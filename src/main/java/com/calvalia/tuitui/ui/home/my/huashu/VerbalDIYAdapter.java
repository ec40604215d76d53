/*
 * Shows each entry of the list given at construction in an item_verbal_trick row. The entry's
 * content goes into the name view and its title into the title view. The activity uses it for the
 * diy entries.
 */
package com.calvalia.tuitui.ui.home.my.huashu;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.response.VerbalTrickBean;

import java.util.List;

public class VerbalDIYAdapter extends BaseQuickAdapter<VerbalTrickBean.SystemBean.ContentInfoListBean, BaseViewHolder> {
    public VerbalDIYAdapter(@Nullable List<VerbalTrickBean.SystemBean.ContentInfoListBean> data) {
        super(R.layout.item_verbal_trick,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VerbalTrickBean.SystemBean.ContentInfoListBean item) {
        helper.setText(R.id.name, item.getContent());
        helper.setText(R.id.title, item.getTitle());
    }
}
