/*
 * Static entry points that build the online-state and logout calls from the shared Api and
 * subscribe the given BaseObserver through toSubscribe, off the main thread with results on it.
 */
package com.calvalia.tuitui.ui.home.my.set;

import com.calvalia.tuitui.entity.request.OnlineStateRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

public class SetModel {
    public static void updateOnlineState(OnlineStateRequest request, BaseObserver<EmptyBean> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().updateOnlineState(request), observer);
    }

    public static void logout(BaseObserver<EmptyBean> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().logout(), observer);
    }
}
