package com.calvalia.tuitui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {

    private static final int MAX_SIDE = 1280;

    /**
     * Decodes the image at the uri, sampled down so that its longer side is near MAX_SIDE; null when
     * it can't be read (PhotoPublishActivity calls it without a try).
     */
    public static Bitmap getBitmapFromUri(Uri uri, Context context) {
        try {
            return decode(uri, context);
        } catch (IOException e) {
            return null;
        }
    }

    private static Bitmap decode(Uri uri, Context context) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream is = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(is, null, options);
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        try (InputStream is = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(is, null, options);
        }
    }
}
