package com.calvalia.tuitui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvalia.tuitui.base.MyApplication;

/**
 * Key-value settings of the app, kept in one SharedPreferences file.
 * getString returns "" for a missing key, because callers compare it with equals and pass it to
 * request headers.
 */
public class Preferences {

    private static final String PREFS_NAME = "tuitui";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "user_token";
    /** The server address is a device setting, not a login value, so clear() keeps it. */
    private static final String KEY_BASE_URL = "base_url";

    private static SharedPreferences getPreferences() {
        return MyApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getPreferences().getString(key, "");
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static void clear() {
        String baseUrl = getString(KEY_BASE_URL);
        SharedPreferences.Editor editor = getPreferences().edit().clear();
        if (!baseUrl.isEmpty()) {
            editor.putString(KEY_BASE_URL, baseUrl);
        }
        editor.apply();
    }

    /** Session token of the REST server, sent as a request header. */
    public static String getToken() {
        return getString(KEY_TOKEN);
    }

    public static void setToken(String token) {
        putString(KEY_TOKEN, token);
    }

    /** IM account and token, used for the automatic login on the next start. */
    public static void saveUserAccount(String account) {
        putString(KEY_USER_ACCOUNT, account);
    }

    public static String getUserAccount() {
        return getString(KEY_USER_ACCOUNT);
    }

    public static void saveUserToken(String token) {
        putString(KEY_USER_TOKEN, token);
    }

    public static String getUserToken() {
        return getString(KEY_USER_TOKEN);
    }
}
