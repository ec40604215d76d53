/*
 * Holder for list items whose body is an image grid: initSubView swaps the given ViewStub for the
 * image-body layout and keeps its NineGridImageView in multiImageView.
 */
package com.calvalia.tuitui.ui.home.work.review.main.record.viewholder;

import android.view.View;
import android.view.ViewStub;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.ImageViewInfo;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageView;

public class ImageViewHolder extends CircleViewHolder {

    /**
     * 媒体资源内容父布局
     */
    public NineGridImageView<ImageViewInfo> multiImageView;

    public ImageViewHolder(View itemView) {
        super(itemView, 2);
    }

    @Override
    public void initSubView(int viewType, ViewStub viewStub) {
        if (null == viewStub) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        // The layout must be set before inflate, and a ViewStub can be inflated only once.
        viewStub.setLayoutResource(R.layout.viewstub_imgbody);
        View view = viewStub.inflate();
        NineGridImageView<ImageViewInfo> multiImageView = view.findViewById(R.id.ngl_images);
        // If the grid id is missing from the inflated layout, multiImageView keeps its earlier
        // value, which is null on a new holder.
        if (multiImageView != null){
            this.multiImageView = multiImageView;
        }
    }
}
