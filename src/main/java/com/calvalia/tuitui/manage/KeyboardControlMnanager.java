package com.calvalia.tuitui.manage;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the activity's visible area and reports when the soft keyboard opens or closes.
 */
public class KeyboardControlMnanager {

    public interface OnKeyboardStateChangeListener {
        void onKeyboardChange(int keyboardHeight, boolean isShow);
    }

    public static void observerKeyboardVisibleChange(Activity activity, final OnKeyboardStateChangeListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean lastShow;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = decorView.getRootView().getHeight();
                int keyboardHeight = screenHeight - rect.bottom;
                // Below a quarter of the screen it is the navigation bar, not a keyboard.
                boolean isShow = keyboardHeight > screenHeight / 4;
                if (isShow != lastShow) {
                    lastShow = isShow;
                    listener.onKeyboardChange(isShow ? keyboardHeight : 0, isShow);
                }
            }
        });
    }
}
