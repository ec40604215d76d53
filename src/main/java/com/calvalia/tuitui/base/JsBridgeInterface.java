package com.calvalia.tuitui.base;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;

/**
 * The JS object "Native_TuiTui" of the in-app web pages. A page asks the app for a picture from
 * the album (event 16) or the camera (event 9), or for a video (event 33); the hosting
 * AgentWebActivity handles the event and hands the result back through
 * javascript:getNativePhotoCallBack(...). action "cut" has the picture cropped first.
 */
public class JsBridgeInterface {

    private Activity mActivity;

    public JsBridgeInterface(Activity activity) {
        this.mActivity = activity;
    }

    @JavascriptInterface
    public void openAlbum(String action) {
        EventBusUtil.sendEvent(new MessageEvent<>(16, action == null ? "" : action));
    }

    @JavascriptInterface
    public void openCamera(String action) {
        EventBusUtil.sendEvent(new MessageEvent<>(9, action == null ? "" : action));
    }

    @JavascriptInterface
    public void openVideo() {
        EventBusUtil.sendEvent(new MessageEvent<>(33, ""));
    }
}
