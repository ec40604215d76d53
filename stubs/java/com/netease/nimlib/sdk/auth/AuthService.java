// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.auth): the IM server can't be reached here, so a login
// with a non-empty account and token succeeds and any other fails with 302 (wrong credentials). The answer is
// posted to the main looper, after setCallback, unless the future was aborted first.
package com.netease.nimlib.sdk.auth;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

public class AuthService {

    public AbortableFuture<LoginInfo> login(final LoginInfo info) {
        return new AbortableFuture<LoginInfo>() {
            private boolean aborted;

            @Override
            public boolean abort() {
                aborted = true;
                return true;
            }

            @Override
            public void setCallback(final RequestCallback<LoginInfo> callback) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (aborted || callback == null) {
                        return;
                    }
                    if (info != null && !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken())) {
                        callback.onSuccess(info);
                    } else {
                        callback.onFailed(302);
                    }
                });
            }
        };
    }
}
