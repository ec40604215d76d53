/*
 * Holder for list items of another body type: initSubView inflates the unknown-body layout into
 * the given stub but looks up no views, so its three public view fields stay null here.
 */
package com.calvalia.tuitui.ui.home.work.review.main.record.viewholder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvalia.tuitui.R;

public class UnkonwViewHolder extends CircleViewHolder {

    public RelativeLayout urlBody;

    public ImageView urlImageIv;

    public TextView urlContentTv;

    public UnkonwViewHolder(View itemView) {
        super(itemView, 1);
    }

    @Override
    public void initSubView(int viewType, ViewStub viewStub) {
        // A null stub fails at once with IllegalArgumentException rather than later.
        if (null == viewStub) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        viewStub.setLayoutResource(R.layout.viewstub_unknow);
        viewStub.inflate();
    }
}
