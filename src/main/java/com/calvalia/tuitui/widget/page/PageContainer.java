package com.calvalia.tuitui.widget.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Two stacked pages, one shown at a time. While scrolling is allowed, dragging up at the end of the
 * first page shows the second one; dragging down at the top of the second page goes back.
 */
public class PageContainer extends FrameLayout {

    private PageBehavior.OnPageChanged onPageChanged;
    private boolean canScroll;
    private boolean onSecond;
    private float downY;
    private final int touchSlop;

    public PageContainer(Context context) {
        this(context, null);
    }

    public PageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnPageChanged(PageBehavior.OnPageChanged onPageChanged) {
        this.onPageChanged = onPageChanged;
    }

    /** Whether the second page may be reached; turning it off goes back to the first page. */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
        if (!canScroll && onSecond) {
            show(false);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && canScroll && getChildCount() > 1) {
            float dy = ev.getY() - downY;
            View page = getChildAt(onSecond ? 1 : 0);
            if (!onSecond && dy < -touchSlop && !canScroll(page, 1)) {
                show(true);
                return true;
            }
            if (onSecond && dy > touchSlop && !canScroll(page, -1)) {
                show(false);
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Takes the gesture from its start, so that a drag over a page without scrolling children
        // still reaches onInterceptTouchEvent's checks.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            onInterceptTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    private void show(boolean second) {
        onSecond = second;
        getChildAt(0).setVisibility(second ? GONE : VISIBLE);
        getChildAt(1).setVisibility(second ? VISIBLE : GONE);
        if (onPageChanged != null) {
            if (second) {
                onPageChanged.toBottom();
            } else {
                onPageChanged.toTop();
            }
        }
    }

    /** Whether the view, or a shown list or scroll view inside it, can still scroll in the direction. */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE || view instanceof TextView) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
