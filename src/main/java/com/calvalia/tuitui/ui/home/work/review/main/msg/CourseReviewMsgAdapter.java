/*
 * Adapter for course-review message rows: each CourseReviewMsgBean fills item_course_review_msg
 * with the operator name, message text and creation date as given, plus two images loaded by
 * Glide.
 */
package com.calvalia.tuitui.ui.home.work.review.main.msg;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.response.CourseReviewMsgBean;

import java.util.List;

public class CourseReviewMsgAdapter extends BaseQuickAdapter<CourseReviewMsgBean, BaseViewHolder> {
    private Context mContext;

    public CourseReviewMsgAdapter( Context context, List<CourseReviewMsgBean> data) {
        super(R.layout.item_course_review_msg, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseReviewMsgBean item) {
        helper.setText(R.id.tv_name, item.getOperatorName());
        helper.setText(R.id.tv_content, item.getMsgContent());
        helper.setText(R.id.tv_time, item.getCreateDate());
        // The operator avatar and the message picture load asynchronously, and Glide replaces any
        // earlier load on a recycled row's view, so a reused row does not keep showing old images.
        Glide.with(mContext).load(item.getOperatorHeadImg()).into((ImageView) helper.getView(R.id.img_head));
        Glide.with(mContext).load(item.getMsgUrl()).into((ImageView) helper.getView(R.id.iv_right));

    }
}
