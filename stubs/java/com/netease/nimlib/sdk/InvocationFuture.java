// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): a pending request.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
