/*
 * Bitmap helpers for media: a local video's first frame, an image downloaded and resized, and a
 * bitmap saved as a JPEG into a folder. returnBitmap opens a network connection, so it must not
 * run on the main thread.
 */
package com.calvalia.tuitui.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageUtils {

    /** The first frame of a local video, or null when it cannot be read. */
    public static Bitmap createVideoThumbnail(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Any error from release is swallowed, so it can't replace the frame or null being
            // returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Downloads an image and scales it to width by height. */
    public static Bitmap returnBitmap(String url, float width, float height) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(20000);
        try (InputStream is = conn.getInputStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            // decodeStream gives null for data that isn't an image; this turns it into an
            // IOException, so callers handle a single kind of failure.
            if (bitmap == null) {
                throw new IOException("not an image: " + url);
            }
            // Scales to exactly the given size, truncating the floats, with no regard to the
            // aspect ratio; e.g. 99.9 by 50.5 gives 99 by 50.
            return Bitmap.createScaledBitmap(bitmap, (int) width, (int) height, true);
        } finally {
            conn.disconnect();
        }
    }

    /** Saves the bitmap as a JPEG in the directory, then posts event 2 (saved). */
    public static File saveBitmap(Bitmap bitmap, String dirPath) throws IOException {
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dirPath);
        }
        // The name carries the save time in milliseconds.
        File file = new File(dir, "tuitui_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // try-with-resources closes the stream even if compress or flush throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        }
        // Posted only after the file is written and closed; any failure above throws first, and no
        // event is sent.
        EventBusUtil.sendEvent(new MessageEvent(2));
        return file;
    }
}
