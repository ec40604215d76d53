/*
 * Passes each scrim change on to CollapsingToolbarLayout and tells one listener only when the
 * shown state actually flips, not on repeated calls with the same value.
 */
package com.calvalia.tuitui.widget;

import android.content.Context;
import android.support.design.widget.CollapsingToolbarLayout;
import android.util.AttributeSet;

/**
 * A CollapsingToolbarLayout that tells a listener when its scrim shows or hides.
 */
public class XCollapsingToolbarLayout extends CollapsingToolbarLayout {

    private OnScrimsListener mOnScrimsListener;
    /**
     * Holds the last state reported; it starts false, so a first call with false notifies nobody.
     */
    private boolean mIsScrimsShown;

    public XCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        // The parent applies the scrim before the listener hears of it.
        super.setScrimsShown(shown, animate);
        // Repeated calls with an unchanged value produce no callbacks.
        if (mIsScrimsShown != shown) {
            mIsScrimsShown = shown;
            if (mOnScrimsListener != null) {
                mOnScrimsListener.onScrimsStateChange(shown);
            }
        }
    }

    public void setOnScrimsListener(OnScrimsListener listener) {
        this.mOnScrimsListener = listener;
    }

    public interface OnScrimsListener {
        void onScrimsStateChange(boolean isScrimShown);
    }
}
