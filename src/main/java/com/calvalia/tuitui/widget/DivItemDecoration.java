/*
 * Reserves space under rows in getItemOffsets and paints a light grey rectangle into that space in
 * onDraw. When hasLastDiv is false, both methods skip the last adapter item, so the space and the
 * drawing stay in step.
 */
package com.calvalia.tuitui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A divider of the given height in pixels below each row; below the last row only when hasLastDiv.
 */
public class DivItemDecoration extends RecyclerView.ItemDecoration {

    private final int divHeight;
    private final boolean hasLastDiv;
    private final Paint paint = new Paint();

    public DivItemDecoration(int divHeight, boolean hasLastDiv) {
        this.divHeight = divHeight;
        this.hasLastDiv = hasLastDiv;
        paint.setColor(0xFFE5E5E5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items and hasLastDiv false, positions 0 to 3 get divHeight of bottom space and
        // position 4 gets none.
        if (hasLastDiv || position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, divHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasLastDiv && parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            // Drawn from the child's bottom across the parent's width inside its padding, filling
            // the space reserved in getItemOffsets.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + divHeight, paint);
        }
    }
}
