/*
 * Holder for list items that show a link: initSubView inflates the web-body layout into the stub
 * and keeps the link container, its head image and its content text.
 */
package com.calvalia.tuitui.ui.home.work.review.main.record.viewholder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvalia.tuitui.R;

public class WebHolder extends CircleViewHolder {

    public RelativeLayout urlBody;

    public ImageView urlImageIv;

    public TextView urlContentTv;

    public WebHolder(View itemView) {
        super(itemView, 1);
    }

    @Override
    public void initSubView(int viewType, ViewStub viewStub) {
        if (null == viewStub) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        // Inflating replaces the stub in its parent, and inflating the same stub a second time
        // throws.
        viewStub.setLayoutResource(R.layout.viewstub_webbody);
        View view = viewStub.inflate();
        RelativeLayout urlBody = view.findViewById(R.id.urlBody);
        // The image and text are looked up only when the container is found, so if urlBody is
        // missing, all three fields keep their earlier values, which are null on a new holder.
        if (urlBody != null){
            this.urlBody = urlBody;
            urlImageIv = view.findViewById(R.id.iv_url_head);
            urlContentTv = view.findViewById(R.id.tv_url_content);
        }
    }
}
