package com.calvalia.tuitui.utils;

import android.app.Activity;

public class SysInfoUtil {

    /**
     * True when the activity was started on top of other screens of the app's task, i.e. a jump
     * inside the stack rather than a fresh launch.
     */
    public static boolean stackResumed(Activity activity) {
        return !activity.isTaskRoot();
    }
}
