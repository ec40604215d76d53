/*
 * Renders each student row with the item_student_search layout, showing the student's note name
 * and a thumbnail of their face cover.
 */
package com.calvalia.tuitui.ui.home.work.review.move;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.response.StudentListBean;

import java.util.List;

public class MoveStudentAdapter extends BaseQuickAdapter<StudentListBean.ChildBuBidListSpbApiArrBean, BaseViewHolder> {

    private Context mContext;

    /**
     * The activity passes in the list it later appends to before calling notifyDataSetChanged.
     */
    public MoveStudentAdapter(Context context, List<StudentListBean.ChildBuBidListSpbApiArrBean> studentSearch) {
        super(R.layout.item_student_search, studentSearch);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentListBean.ChildBuBidListSpbApiArrBean item) {
        helper.setText(R.id.tv_nickname, item.getNoteName());
        // Rows load the thumbnail URL, while the confirmation dialog loads the full cover URL for
        // the same student.
        Glide.with(mContext).load(item.getFaceCoverThumbnailCosidUrl()).into((ImageView) helper.getView(R.id.img_head));
    }
}
