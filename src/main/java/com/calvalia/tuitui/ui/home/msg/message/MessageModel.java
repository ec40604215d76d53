/*
 * Sends a system-message list request through the shared Retrofit API and passes the resulting
 * stream to RetrofitHelper, which delivers it to the given observer.
 */
package com.calvalia.tuitui.ui.home.msg.message;

import com.calvalia.tuitui.entity.request.SystemMessageRequest;
import com.calvalia.tuitui.entity.response.SystemMessageBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

public class MessageModel {
    public static void getSystemInformList(SystemMessageRequest request, BaseObserver<SystemMessageBean> baseObserver) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi()
                .getSystemInformList(request), baseObserver);
    }
}
