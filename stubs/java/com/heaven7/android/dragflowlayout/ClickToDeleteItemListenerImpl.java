// Stand-in for DragFlowLayout (com.heaven7.android.dragflowlayout.ClickToDeleteItemListenerImpl): a
// click on the item's delete view (by id) removes that item and reports it to onDeleteSuccess. Where
// the app gave the delete view its own click listener, that one is left in charge.
package com.heaven7.android.dragflowlayout;

import android.view.View;

public abstract class ClickToDeleteItemListenerImpl implements DragFlowLayout.OnItemClickListener {
    private final int deleteViewId;

    public ClickToDeleteItemListenerImpl(int deleteViewId) {
        this.deleteViewId = deleteViewId;
    }

    @Override
    public void onItemBound(DragFlowLayout layout, View itemView) {
        View delete = itemView.findViewById(deleteViewId);
        if (delete == null || delete.hasOnClickListeners()) return;
        delete.setOnClickListener(v -> {
            Object data = layout.getDragAdapter().getData(itemView);
            int index = layout.indexOfChild(itemView);
            if (index < 0) return;
            layout.getDragItemManager().removeItem(index);
            onDeleteSuccess(layout, itemView, data);
        });
    }

    protected abstract void onDeleteSuccess(DragFlowLayout dragFlowLayout, View item, Object data);
}
