// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit.common.util.media): bitmap helpers.
package com.netease.nim.uikit.common.util.media;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public final class ImageUtil {

    private ImageUtil() {
    }

    /** The bitmap as PNG, Base64 on one line (no line breaks), as a data URL needs it; null for no bitmap. */
    public static String bitmapToBase64NONseal(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
