package com.calvalia.tuitui.interfaces;

/**
 * Page events of a paging RecyclerView layout manager.
 */
public interface OnViewPagerListener {
    /** The first page is laid out. */
    void onInitComplete();

    /** The page at position left the screen; isNext tells the direction. */
    void onPageRelease(boolean isNext, int position);

    /** The page at position is now shown; isBottom when it is the last one. */
    void onPageSelected(int position, boolean isBottom);
}
