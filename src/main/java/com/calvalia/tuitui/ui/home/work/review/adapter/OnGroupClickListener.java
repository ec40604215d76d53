package com.calvalia.tuitui.ui.home.work.review.adapter;

import android.view.View;

/**
 * 点击事件
 *
 */
public interface OnGroupClickListener {


    /**
     * 父项点击
     *
     * @param parentPosition 父项位置
     * @param view           当前控件
     */
    void onGroupItemClick(View view, int parentPosition);
}
