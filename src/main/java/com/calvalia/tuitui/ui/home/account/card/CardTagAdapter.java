/*
 * Shows a card's tag list: each MyTagInfoListBean becomes one row from the item_card__tag layout
 * with its tag name set as text.
 */
package com.calvalia.tuitui.ui.home.account.card;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.request.AddCardInfoRequest;

import java.util.List;

/**
 *   @描述： 名片标签
 */
public class CardTagAdapter extends BaseQuickAdapter<AddCardInfoRequest.MyTagInfoListBean, BaseViewHolder> {

    public CardTagAdapter(@Nullable List<AddCardInfoRequest.MyTagInfoListBean> data) {
        super(R.layout.item_card__tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddCardInfoRequest.MyTagInfoListBean item) {
        // Only the tag name is shown; any other fields of the bean are not displayed.
        helper.setText(R.id.tv_tag_name,item.getTagName());
    }
}
