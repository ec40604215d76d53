package com.calvalia.tuitui.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Prepares a picked video for upload into the output path. No video codec is at hand here, so the
 * stream is written over unchanged. Progress goes out as event 100 (Float 0..1), the end as event
 * 98 (with data false when it failed), both on the main thread.
 */
public class VideoCompressUtils {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public VideoCompressUtils(Context context) {
    }

    public void doCompress(String srcPath, String destPath) {
        ThreadPoolManager.getInstance().execute(() -> {
            File src = new File(srcPath);
            long total = Math.max(1, src.length());
            long done = 0;
            byte[] buffer = new byte[64 * 1024];
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(destPath)) {
                int n;
                int lastPercent = -1;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        post(new MessageEvent<>(100, done / (float) total));
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                // No partial output is left, and the end event says that nothing is ready.
                new File(destPath).delete();
                post(new MessageEvent<>(98, false));
                return;
            }
            post(new MessageEvent(98));
        });
    }

    private void post(MessageEvent event) {
        handler.post(() -> EventBusUtil.sendEvent(event));
    }
}
