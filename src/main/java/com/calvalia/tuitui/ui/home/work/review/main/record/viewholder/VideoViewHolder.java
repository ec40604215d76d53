/*
 * Holder for list items with a video body: initSubView inflates the video-body layout into the
 * stub and keeps its cover and play images.
 */
package com.calvalia.tuitui.ui.home.work.review.main.record.viewholder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.calvalia.tuitui.R;

public class VideoViewHolder extends CircleViewHolder {

    public ImageView ivVideoCover;
    public ImageView ivVideoPlay;

    public VideoViewHolder(View itemView) {
        super(itemView, 3);
    }

    @Override
    public void initSubView(int viewType, ViewStub viewStub) {
        if (null == viewStub) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        viewStub.setLayoutResource(R.layout.viewstub_videobody);
        View view = viewStub.inflate();
        // These lookups are not null-checked, so either field is null if the inflated layout lacks
        // that id.
        ivVideoCover = view.findViewById(R.id.iv_video_cover);
        ivVideoPlay = view.findViewById(R.id.iv_video_play);
    }
}
