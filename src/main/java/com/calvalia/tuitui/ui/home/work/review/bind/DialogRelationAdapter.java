/*
 * BaseQuickAdapter that lists RelationBean items in item_relation_list rows and writes each bean's
 * message into tv_name. The @Nullable parameter allows the list to be null.
 */
package com.calvalia.tuitui.ui.home.work.review.bind;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.response.RelationBean;

import java.util.List;

public class DialogRelationAdapter extends BaseQuickAdapter<RelationBean, BaseViewHolder> {
    public DialogRelationAdapter(@Nullable List<RelationBean> relationBeans) {
        super(R.layout.item_relation_list, relationBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, RelationBean bindParentBean) {
        helper.setText(R.id.tv_name, bindParentBean.getMessage());
    }
}
