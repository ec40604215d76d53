/*
 * Keeps one reusable ProgressDialog for a context. initProgressDialog creates the dialog on first
 * use, refreshes its message and shows it. dismissProgressDialog hides it and drops the instance,
 * so the next init builds a new one. Nothing is shown when the context is not an Activity or is
 * finishing.
 */
package com.calvalia.tuitui.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

/**
 * The waiting dialog shown while a request runs.
 */
public class ProgressDialogUtil {

    private final Context context;
    private final boolean cancelable;
    private ProgressDialog progressDialog;

    public ProgressDialogUtil(Context context, boolean cancelable) {
        this.context = context;
        this.cancelable = cancelable;
    }

    public void initProgressDialog(String title) {
        // A dialog needs a window of a live activity.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        // Repeated init calls reuse the existing dialog, so a second call only replaces the
        // message instead of opening another window.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(cancelable);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(TextUtils.isEmpty(title) ? "加载中..." : title);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
