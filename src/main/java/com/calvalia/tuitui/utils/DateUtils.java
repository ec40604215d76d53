package com.calvalia.tuitui.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtils {

    /**
     * This time tomorrow, "yyyy-MM-dd HH:mm:ss". Used as the first queryDate of a paged list, so
     * that everything created up to now is older than it.
     */
    public static String getTomorrowData() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(calendar.getTime());
    }
}
