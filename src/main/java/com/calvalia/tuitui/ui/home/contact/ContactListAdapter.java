/*
 * Renders a list of ContactListBean.DataBean items with the item_contact_list layout, one row per
 * contact.
 */
package com.calvalia.tuitui.ui.home.contact;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.response.ContactListBean;

import java.util.List;

public class ContactListAdapter extends BaseQuickAdapter<ContactListBean.DataBean, BaseViewHolder> {

    private Context mContext;

    public ContactListAdapter(Context mContext, @Nullable List<ContactListBean.DataBean> data) {
        super(R.layout.item_contact_list, data);
        this.mContext = mContext;
    }

    /**
     * Runs for every row shown, including recycled ones: getName fills the nickname, and Glide
     * loads the getAvatar address into img_head using the context stored at construction.
     */
    @Override
    protected void convert(BaseViewHolder helper, ContactListBean.DataBean item) {
        helper.setText(R.id.tv_nickname,item.getName());

        Glide.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.img_head));
    }

}
