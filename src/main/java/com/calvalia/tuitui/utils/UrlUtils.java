/*
 * Turns plain text into a spannable in which each address matched by Android's WEB_URL pattern
 * becomes a clickable URLSpan.
 */
package com.calvalia.tuitui.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.Patterns;

import java.util.regex.Matcher;

public class UrlUtils {

    /** The text with each web address in it made a link. */
    public static SpannableStringBuilder formatUrlString(String content) {
        SpannableStringBuilder sp = new SpannableStringBuilder();
        // Null or empty input returns an empty builder, never null.
        if (TextUtils.isEmpty(content)) {
            return sp;
        }
        sp.append(content);
        Matcher matcher = Patterns.WEB_URL.matcher(content);
        while (matcher.find()) {
            String url = matcher.group();
            String target = url.matches("(?i)^https?://.*") ? url : "http://" + url;
            sp.setSpan(new URLSpan(target), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }
}
