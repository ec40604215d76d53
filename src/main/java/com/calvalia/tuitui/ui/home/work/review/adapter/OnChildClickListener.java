package com.calvalia.tuitui.ui.home.work.review.adapter;

import android.view.View;

/**
 *  子项点击事件
 *
 */
public interface OnChildClickListener {
    /**
     * 子项点击事件
     *
     * @param parentPosition 父项位置
     * @param childPosition  子项位置
     * @param view           当前控件
     */
    void onChildClick(View view, int parentPosition, int childPosition);
}
