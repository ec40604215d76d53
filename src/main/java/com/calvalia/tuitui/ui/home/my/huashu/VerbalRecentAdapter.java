/*
 * Shows locally stored VerbalTrickEntity records in the same item_verbal_trick rows as the other
 * two list adapters. Content goes into the name view and title into the title view.
 */
package com.calvalia.tuitui.ui.home.my.huashu;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.dao.VerbalTrickEntity;

import java.util.List;

public class VerbalRecentAdapter extends BaseQuickAdapter<VerbalTrickEntity, BaseViewHolder> {
    public VerbalRecentAdapter(@Nullable List<VerbalTrickEntity> data) {
        super(R.layout.item_verbal_trick,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VerbalTrickEntity item) {
        helper.setText(R.id.name, item.getContent());
        helper.setText(R.id.title, item.getTitle());
    }
}
