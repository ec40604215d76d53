/*
 * withLs compresses a list of image paths one by one, in order, on a ThreadPoolManager worker. It
 * reports through the callback on the main thread via a Handler. The output files keep the input
 * order. If any single image fails, the whole batch reports onFailure and no partial list is
 * passed.
 */
package com.calvalia.tuitui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses picked images before upload: each is sampled down to a longer side near 1280 px and
 * written as a JPEG into the app's cache. The result comes back on the main thread.
 */
public class LubanCompressUtils {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private final Context context;
    /**
     * Bound to the main looper, so both callbacks run on the UI thread whichever worker finished.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface callback<T> {
        void onSuccess(List<T> lists);

        void onFailure();
    }

    public LubanCompressUtils(Context context) {
        this.context = context;
    }

    /**
     * paths is read on the worker thread, so the caller must leave it unchanged until a callback
     * arrives.
     */
    public void withLs(List<String> paths, callback<File> callback) {
        ThreadPoolManager.getInstance().execute(() -> {
            List<File> files = new ArrayList<>();
            try {
                for (String path : paths) {
                    files.add(compress(path));
                }
                // An empty paths list gets here at once and yields onSuccess with an empty list.
                handler.post(() -> callback.onSuccess(files));
            } catch (IOException e) {
                e.printStackTrace();
                handler.post(callback::onFailure);
            }
        });
    }

    private File compress(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // With inJustDecodeBounds only the size is read; a file that isn't an image leaves the
        // width or height at 0 or below, which is caught here.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        int sample = 1;
        // Doubles the sample while one more halving still leaves the longer side at 1280 or more.
        // For example, 4000 px gives sample 2 and about 2000 px, 2560 gives sample 2 and 1280, and
        // 1279 keeps sample 1.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        File dir = new File(context.getCacheDir(), "luban");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // The time in ms, an underscore and the source name minus its last extension; e.g. a.b.png
        // becomes <time>_a.b.jpg.
        File out = new File(dir, System.currentTimeMillis() + "_" + new File(path).getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
        }
        return out;
    }
}
