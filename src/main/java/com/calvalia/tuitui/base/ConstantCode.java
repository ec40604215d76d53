package com.calvalia.tuitui.base;

import android.text.TextUtils;

import com.calvalia.tuitui.utils.Preferences;

/**
 * Server addresses. The host is the "base_url" setting that LoginActivity's host switch writes;
 * without it the app talks to a server on this machine.
 */
public class ConstantCode {

    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    public String baseUrl = host();

    /** Image captcha: baseUrl + IMG_CODE_URL + phone. */
    public static String IMG_CODE_URL = "uloginnc/lbc/img/vcode/";

    /** Web pages shown in AgentWebActivity. */
    public static String INFORMATION_DETAILS = host() + "h5/customer/info.html?from=chat";
    public static String CLIENT_NEWS = host() + "h5/customer/news.html";
    public static String CLIENT_LABEL = host() + "h5/customer/label.html";
    public static String CARD_SHARE = host() + "h5/card/share.html";
    public static String HELP_URL = host() + "h5/help.html";
    public static String WELCOME_MESSAGE = host() + "h5/welcome.html";

    /** Radar track ids: likes and comments on dynamics and on course reviews. */
    public static String MOVING_LIKE = "moving_like";
    public static String MOVING_COMMENT = "moving_comment";
    public static String CREVIEW_MOVING_LIKE = "creview_moving_like";
    public static String CREVIEW_MOVING_COMMENT = "creview_moving_comment";

    private static String host() {
        String url = Preferences.getString("base_url");
        return TextUtils.isEmpty(url) ? DEFAULT_BASE_URL : url;
    }
}
