// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.mixpush): no FCM push reaches this app here.
package com.netease.nimlib.sdk.mixpush;

import android.content.Intent;

public class MixPushService {

    public boolean isFCMIntent(Intent intent) {
        return false;
    }

    public String parseFCMPayload(Intent intent) {
        return null;
    }
}
