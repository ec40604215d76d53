// Stand-in for DragFlowLayout (com.heaven7.android.dragflowlayout.DragFlowLayout): a ViewGroup laying
// its item views out left to right, wrapping into rows; items are added and removed through
// getDragItemManager() and bound by the DragAdapter. Dragging to reorder is not offered: the state
// stays DRAG_STATE_IDLE.
package com.heaven7.android.dragflowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DragFlowLayout extends ViewGroup {
    public static final int DRAG_STATE_IDLE = 1;

    /**
     * Differs from the library, whose OnItemClickListener gets item clicks through performClick;
     * here the only callback comes once per item as addItem binds it, and the listener sets up
     * click handling itself.
     */
    public interface OnItemClickListener {
        /** Called once an item view is bound, to wire its clicks. */
        void onItemBound(DragFlowLayout layout, View itemView);
    }

    public interface OnDragStateChangeListener {
        void onDragStateChange(DragFlowLayout layout, int dragState);
    }

    private DragAdapter adapter;
    private OnItemClickListener itemClickListener;
    private OnDragStateChangeListener dragStateChangeListener;
    private final List<IViewObserver> observers = new ArrayList<>();
    private final List<View> prepared = new ArrayList<>();
    private final DragItemManager itemManager = new DragItemManager();

    public DragFlowLayout(Context context) {
        this(context, null);
    }

    public DragFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setDragAdapter(DragAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public DragAdapter getDragAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Only stored: since nothing can be dragged, this stub never calls the listener, while the
     * library reports each change of drag state to it.
     */
    public void setOnDragStateChangeListener(OnDragStateChangeListener listener) {
        dragStateChangeListener = listener;
    }

    public void addViewObserver(IViewObserver observer) {
        observers.add(observer);
    }

    public DragItemManager getDragItemManager() {
        return itemManager;
    }

    /** Inflates count item views ahead, used by the next addItem calls. */
    public void prepareItemsByCount(int count) {
        if (adapter == null) return;
        for (int i = prepared.size(); i < count; i++) {
            prepared.add(LayoutInflater.from(getContext()).inflate(adapter.getItemLayoutId(), this, false));
        }
    }

    public class DragItemManager {
        public int getItemCount() {
            return getChildCount();
        }

        @SuppressWarnings("unchecked")
        public <T> List<T> getItems() {
            List<T> items = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) items.add((T) adapter.getData(getChildAt(i)));
            return items;
        }

        public void addItem(Object data) {
            addItem(getChildCount(), data);
        }

        @SuppressWarnings("unchecked")
        public void addItem(int index, Object data) {
            View view = prepared.isEmpty()
                    ? LayoutInflater.from(getContext()).inflate(adapter.getItemLayoutId(), DragFlowLayout.this, false)
                    : prepared.remove(0);
            adapter.onBindData(view, DRAG_STATE_IDLE, data);
            if (itemClickListener != null) itemClickListener.onItemBound(DragFlowLayout.this, view);
            addView(view, index);
            for (IViewObserver observer : observers) observer.onAddView(view, index);
        }

        public void removeItem(int index) {
            if (index < 0 || index >= getChildCount()) return;
            View view = getChildAt(index);
            removeViewAt(index);
            for (IViewObserver observer : observers) observer.onRemoveView(view, index);
        }

        public void removeItem(Object data) {
            for (int i = 0; i < getChildCount(); i++) {
                Object item = adapter.getData(getChildAt(i));
                if (item == data || (item != null && item.equals(data))) {
                    removeItem(i);
                    return;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, rowHeight = 0, height = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > 0 && x + w > maxWidth) {
                height += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            x += w;
            rowHeight = Math.max(rowHeight, h);
            width = Math.max(width, x);
        }
        height += rowHeight;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
