// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush): no push service is reachable here, so binding
// an account is only logged.
package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

public final class XGPushManager {

    private XGPushManager() {
    }

    public static void bindAccount(Context context, String account) {
        Log.i("XGPushManager", "push account bound: " + account);
    }
}
