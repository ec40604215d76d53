package com.calvalia.tuitui.widget.page;

/**
 * How a PageContainer moves between its two pages, and the callback it reports to.
 */
public class PageBehavior {

    /** Told when the container has moved to its first (top) or second (bottom) page. */
    public interface OnPageChanged {
        void toTop();

        void toBottom();
    }
}
