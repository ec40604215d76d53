// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): a pending request that can be dropped.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
