/*
 * Holds one title TextView, found once in the constructor; bindData writes the group's name into
 * it. The item layout must contain tv_title, or findViewById gives null.
 */
package com.calvalia.tuitui.ui.home.work.review.photo.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.response.GroupBean;

public class GroupViewHolder extends RecyclerView.ViewHolder {
    private final TextView tvTitle;

    public GroupViewHolder(@NonNull View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_title);
    }

    public void bindData(GroupBean groupBean) {
        tvTitle.setText(groupBean.getGroupName());
    }
}
