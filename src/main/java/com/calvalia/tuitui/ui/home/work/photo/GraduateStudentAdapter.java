/*
 * Binds each student entry to one row of the item_graduate_student layout, showing its note name
 * as the nickname and loading its face thumbnail into the head image with Glide. The fragment owns
 * the data list and refreshes the adapter after changing it.
 */
package com.calvalia.tuitui.ui.home.work.photo;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.response.StudentListBean;

import java.util.List;

public class GraduateStudentAdapter extends BaseQuickAdapter<StudentListBean.ChildBuBidListSpbApiArrBean, BaseViewHolder> {

    private Context mContext;
    public GraduateStudentAdapter(Context context, List<StudentListBean.ChildBuBidListSpbApiArrBean> data) {
        super(R.layout.item_graduate_student, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentListBean.ChildBuBidListSpbApiArrBean item) {
        helper.setText(R.id.tv_nickname,item.getNoteName());
        Glide.with(mContext).load(item.getFaceCoverThumbnailCosidUrl()).into((ImageView) helper.getView(R.id.img_head));
    }
}
