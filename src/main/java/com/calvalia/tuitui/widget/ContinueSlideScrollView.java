package com.calvalia.tuitui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView whose owner may be told when the user keeps sliding past its edge.
 */
public class ContinueSlideScrollView extends ScrollView {

    /** Listener for sliding on past the scroll view's edge. */
    public interface onContinueSlide {
    }

    public ContinueSlideScrollView(Context context) {
        super(context);
    }

    public ContinueSlideScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
