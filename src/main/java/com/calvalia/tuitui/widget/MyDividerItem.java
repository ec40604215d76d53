/*
 * Converts the dp spacing to pixels once, using the system display density, and gives every item
 * that offset on all four sides.
 */
package com.calvalia.tuitui.widget;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing around each item: horizontal and vertical space in dp.
 */
public class MyDividerItem extends RecyclerView.ItemDecoration {

    private final int horizontal;
    private final int vertical;

    public MyDividerItem(int horizontalDp, int verticalDp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        this.horizontal = Math.round(horizontalDp * density);
        this.vertical = Math.round(verticalDp * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring items each add their own offset, so 8 dp per side leaves 16 dp between two
        // items.
        outRect.set(horizontal, vertical, horizontal, vertical);
    }
}
