/*
 * Fills a list of liker avatars: each row inflates the item_praise_head layout, and Glide loads
 * the item's avatar URL into its head_img view using the context passed to the constructor.
 */
package com.calvalia.tuitui.ui.home.my.complaints.detail;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.response.CourseReviewListBean;

import java.util.List;

public class PrsiseAdapter extends BaseQuickAdapter<CourseReviewListBean.CommentAndLikeVOBean.LikeListBean, BaseViewHolder> {

    private Context mContext;

    public PrsiseAdapter(Context mContext, List<CourseReviewListBean.CommentAndLikeVOBean.LikeListBean> data) {
        super(R.layout.item_praise_head, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseReviewListBean.CommentAndLikeVOBean.LikeListBean item) {
        // Glide ties the load to the context stored at construction, not to the row's own context.
        Glide.with(mContext).load(item.getAvatarCosidUrl()).into((ImageView) helper.getView(R.id.head_img));
    }
}
