/*
 * Downloads the apk at apkUrl into a cache file, then opens the system package installer on it.
 * showDialog builds and shows a non-cancelable progress dialog, so it belongs on the main thread,
 * and then runs download on the ThreadPoolManager pool. download streams the body into the file
 * and posts each progress update, the install step and the failure toast to the main-thread
 * handler, so only the main thread touches the dialog.
 */
package com.calvalia.tuitui.manage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.calvalia.tuitui.utils.FileProviderUtils;
import com.calvalia.tuitui.utils.ThreadPoolManager;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a new version's apk with a progress dialog, then hands it to the system installer.
 */
public class UpdateManager {

    private final Context mContext;
    private final String apkUrl;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ProgressDialog progressDialog;

    public UpdateManager(Context context, String apkUrl) {
        this.mContext = context;
        this.apkUrl = apkUrl;
    }

    public void showDialog() {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("新版本下载中，请稍候...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Uses the external cache dir, or the internal one when external storage is unavailable.
        // The fixed file name means each download overwrites the previous file.
        File dir = mContext.getExternalCacheDir() != null ? mContext.getExternalCacheDir() : mContext.getCacheDir();
        File apkFile = new File(dir, "tuitui.apk");
        ThreadPoolManager.getInstance().execute(() -> download(apkFile));
    }

    private void download(File apkFile) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(apkUrl).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // Any status other than 200 throws, so the catch block shows the failure toast instead
            // of saving an error body as the apk.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            // This is -1 when the server sends no length; in that case no progress is posted and
            // the bar stays at 0.
            long total = conn.getContentLength();
            long done = 0;
            byte[] buffer = new byte[16 * 1024];
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apkFile)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        // Multiplies in long before dividing, so large files don't overflow:
                        // 5,242,880 of 10,485,760 bytes gives 50.
                        int progress = (int) (done * 100 / total);
                        handler.post(() -> progressDialog.setProgress(progress));
                    }
                }
            }
            // Posted only after the streams have closed, so the installer gets the complete file.
            handler.post(() -> {
                dismiss();
                installApk(apkFile);
            });
        } catch (IOException e) {
            e.printStackTrace();
            handler.post(() -> {
                dismiss();
                ToastUtils.show("下载失败，请稍后重试");
            });
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void dismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void installApk(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProviderUtils.uriFromFile(mContext, apkFile), "application/vnd.android.package-archive");
        // On API 24 and later, this flag gives the installer read access to the URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        if (!(mContext instanceof Activity)) {
            // A context that is not an Activity can only start an activity in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }
}
