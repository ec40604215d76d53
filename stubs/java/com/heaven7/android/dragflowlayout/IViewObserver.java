// Stand-in for DragFlowLayout (com.heaven7.android.dragflowlayout.IViewObserver): told when item views
// are added to or removed from the layout.
package com.heaven7.android.dragflowlayout;

import android.view.View;

public interface IViewObserver {
    void onAddView(View child, int index);

    void onRemoveView(View child, int index);
}
