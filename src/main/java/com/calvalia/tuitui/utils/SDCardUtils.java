package com.calvalia.tuitui.utils;

import android.content.Context;

import com.calvalia.tuitui.base.MyApplication;

import java.io.File;

public class SDCardUtils {

    /**
     * The app's working directory for temporary media (compressed videos, covers, photos), ending
     * in a separator. Created on each call, since screens delete it when they close.
     */
    public static String getPath() {
        Context context = MyApplication.getContext();
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, "tuitui");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
