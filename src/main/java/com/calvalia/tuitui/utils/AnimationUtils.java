/*
 * Fades a view in or out with an alpha animation, setting its final visibility before the
 * animation starts.
 */
package com.calvalia.tuitui.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class AnimationUtils {

    public enum AnimationState {
        STATE_SHOW,
        STATE_HIDDEN
    }

    /** Fades the view in or out over duration ms, leaving it VISIBLE or GONE. */
    public static void showAndHiddenAnimation(final View view, AnimationState state, long duration) {
        boolean show = state == AnimationState.STATE_SHOW;
        // Does nothing when the view is already in the requested state. An INVISIBLE view counts
        // as hidden, so hiding it leaves it INVISIBLE, while showing it fades it in.
        if (show == (view.getVisibility() == View.VISIBLE)) {
            return;
        }
        AlphaAnimation animation = show ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
        animation.setDuration(duration);
        // Stops any fade still running, so the new one starts from its own start alpha.
        view.clearAnimation();
        view.setVisibility(show ? View.VISIBLE : View.GONE);
        view.startAnimation(animation);
    }
}
