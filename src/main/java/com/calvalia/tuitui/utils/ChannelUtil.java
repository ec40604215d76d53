/*
 * Returns the build's channel name from the application meta-data key UMENG_CHANNEL. The value
 * goes through String.valueOf, so a number works too. It returns "" when there is no meta-data or
 * no such key, or when the package can't be found.
 */
package com.calvalia.tuitui.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.calvalia.tuitui.base.MyApplication;

/**
 * Distribution channel of this build, read from the manifest meta-data "UMENG_CHANNEL".
 */
public class ChannelUtil {

    private static final String CHANNEL_KEY = "UMENG_CHANNEL";

    public static String getChannelInfo() {
        Context context = MyApplication.getContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(CHANNEL_KEY) != null) {
                return String.valueOf(info.metaData.get(CHANNEL_KEY));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
