package com.calvalia.tuitui.utils;

/**
 * In-memory cache of the logged-in IM account for the running process.
 */
public class CacheUtils {

    private static String account;

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        CacheUtils.account = account;
    }
}
