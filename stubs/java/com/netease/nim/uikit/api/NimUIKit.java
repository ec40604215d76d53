// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit.api): nothing to load here, so it is always ready.
package com.netease.nim.uikit.api;

public final class NimUIKit {

    private NimUIKit() {
    }

    public static boolean isInitComplete() {
        return true;
    }
}
