/*
 * Adds nothing to FrameLayout beyond the code and XML-inflation constructors, so it lays out
 * children as any FrameLayout does.
 */
package com.calvalia.tuitui.widget.page;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * One full-height page of a PageContainer.
 */
public class Page extends FrameLayout {

    public Page(Context context) {
        super(context);
    }

    public Page(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
