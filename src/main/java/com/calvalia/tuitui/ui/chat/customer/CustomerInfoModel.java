/*
 * A static layer that sends each presenter request through RetrofitHelper's API. The given
 * observer is subscribed to the call, so results and errors reach that observer, not a return
 * value.
 */
package com.calvalia.tuitui.ui.chat.customer;

import com.calvalia.tuitui.entity.request.ChatStatusRequest;
import com.calvalia.tuitui.entity.response.CustomerInfoBean;
import com.calvalia.tuitui.entity.response.SetStatusBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

import java.util.Map;

public class CustomerInfoModel {

    public static void getChatUserInfo(Map<String, String> map, BaseObserver<CustomerInfoBean> baseObserver) {
        // The map's entries, here only "cid", are passed to the API's getChatUserInfo unchanged.
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getChatUserInfo(map), baseObserver);
    }

    public static void setChatStatus(ChatStatusRequest request, BaseObserver<SetStatusBean> baseObserver) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().setChatStatus(request), baseObserver);
    }
}
