/*
 * Holder for row type 1. It fills the base row's ViewStub with viewstub_urlbody and binds the
 * cover image, content text and vote-count views from the inflated body.
 */
package com.calvalia.tuitui.ui.home.work.review.main.record.viewholder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvalia.tuitui.R;

/**
 * A vote row: cover, title and the number of voters.
 */
public class URLViewHolder extends CircleViewHolder {

    public LinearLayout urlBody;
    public ImageView urlImageIv;
    public TextView urlContentTv;
    public TextView urlTvVoteCount;

    public URLViewHolder(View itemView) {
        // The base constructor calls initSubView below before this constructor finishes.
        super(itemView, 1);
    }

    @Override
    public void initSubView(int viewType, ViewStub viewStub) {
        // Fails with a clear message when the row has no stub, instead of a NullPointerException
        // on inflate.
        if (null == viewStub) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        viewStub.setLayoutResource(R.layout.viewstub_urlbody);
        // inflate swaps the stub for the layout and returns its root, which is then searched for
        // the body views.
        View view = viewStub.inflate();
        urlBody = view.findViewById(R.id.urlBody);
        urlImageIv = view.findViewById(R.id.iv_url_head);
        urlContentTv = view.findViewById(R.id.tv_url_content);
        urlTvVoteCount = view.findViewById(R.id.tv_vote_count);
    }
}
