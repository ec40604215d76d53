// Stand-in for DragFlowLayout (com.heaven7.android.dragflowlayout.DragAdapter): binds one data item
// to an item view of getItemLayoutId() and reads it back.
package com.heaven7.android.dragflowlayout;

import android.view.View;

public abstract class DragAdapter<T> {
    public abstract int getItemLayoutId();

    /** dragState is the layout's state when binding (DragFlowLayout.DRAG_STATE_IDLE here). */
    public abstract void onBindData(View itemView, int dragState, T data);

    public abstract T getData(View itemView);
}
