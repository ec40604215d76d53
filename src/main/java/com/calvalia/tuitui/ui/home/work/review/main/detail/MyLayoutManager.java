/*
 * Turns a RecyclerView into a pager. A PagerSnapHelper snaps each fling to one page, and a child
 * attach listener reports the first layout and each page that leaves the screen.
 * onScrollStateChanged reports the snapped page once scrolling stops. The selected field ties
 * these together and gives the release callback its direction.
 */
package com.calvalia.tuitui.ui.home.work.review.main.detail;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calvalia.tuitui.interfaces.OnViewPagerListener;

/**
 * A LinearLayoutManager that shows one page at a time: pages snap into place, and the listener
 * hears when the first layout is done, when a page leaves and which page is selected once a
 * scroll comes to rest.
 */
public class MyLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    private RecyclerView.OnChildAttachStateChangeListener childListener;
    /**
     * -1 means no page has been selected yet, so the first idle scroll reports whatever page it
     * rests on, page 0 included.
     */
    private int selected = -1;

    public MyLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // attachToRecyclerView throws if the view already has a fling listener, so the snap helper
        // is attached only when none is set.
        if (view.getOnFlingListener() == null) snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(childListener = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View child) {
                // This fires whenever an attach leaves exactly one child, as when the first page
                // is laid out.
                if (listener != null && getChildCount() == 1) listener.onInitComplete();
            }

            @Override
            public void onChildViewDetachedFromWindow(View child) {
                if (listener != null) {
                    // With page 3 selected, page 2 leaving passes true and page 4 leaving passes
                    // false.
                    int position = getPosition(child);
                    listener.onPageRelease(position < selected, position);
                }
            }
        });
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(childListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || listener == null) return;
        View page = snapHelper.findSnapView(this);
        if (page == null) return;
        int position = getPosition(page);
        // Settling back on the same page sends nothing.
        if (position != selected) {
            selected = position;
            listener.onPageSelected(position, position == getItemCount() - 1);
        }
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        // A jump by code moves selected without calling onPageSelected, so a later scroll back to
        // this page reports nothing.
        selected = position;
    }
}
