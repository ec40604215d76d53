/*
 * Holds the describe TextView, found once at construction. bindData copies a member's description
 * into it, so rebinding the holder for another member only costs one setText.
 */
package com.calvalia.tuitui.ui.home.work.review.photo.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.response.GroupBean;

public class MemberViewHolder extends RecyclerView.ViewHolder {
    private final TextView tvDescribe;

    public MemberViewHolder(@NonNull View itemView) {
        super(itemView);
        tvDescribe = itemView.findViewById(R.id.tv_describe);
    }

    public void bindData(GroupBean.MemberBean memberBean) {
        tvDescribe.setText(memberBean.getDescribe());
    }
}
