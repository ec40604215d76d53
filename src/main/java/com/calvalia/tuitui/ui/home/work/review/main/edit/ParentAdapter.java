/*
 * Adapter for the parent list on the edit-student screen: each StudentInformation.UserInfoArrBean
 * row fills item_info_edit with its relation text and a head image loaded by Glide.
 */
package com.calvalia.tuitui.ui.home.work.review.main.edit;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.response.StudentInformation;

import java.util.List;

public class ParentAdapter extends BaseQuickAdapter<StudentInformation.UserInfoArrBean, BaseViewHolder> {
    private Context mContext;
    public ParentAdapter( Context context, List<StudentInformation.UserInfoArrBean> data) {
        super(R.layout.item_info_edit, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentInformation.UserInfoArrBean item) {
        helper.setText(R.id.tv_name,item.getRelationMsg());

        // Each item needs a non-null getUserInfoRVO(); the image loads asynchronously, and Glide
        // replaces any earlier load on a recycled row's view.
        Glide.with(mContext).load(item.getUserInfoRVO().getHeadImgUrl()).into((ImageView) helper.getView(R.id.head_img));


    }
}
