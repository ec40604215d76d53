package com.calvalia.tuitui.utils;

import android.text.TextUtils;

public class DetectionUtil {

    /** A mainland China mobile number: 11 digits starting with 1 and then 3-9. */
    public static boolean isMobileNO(String mobiles) {
        return !TextUtils.isEmpty(mobiles) && mobiles.matches("^1[3-9]\\d{9}$");
    }
}
