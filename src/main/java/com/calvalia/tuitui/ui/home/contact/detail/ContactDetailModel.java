/*
 * Connects the contact-detail presenter to the network API without holding any state. Each static
 * method passes the parameter map unchanged to the matching RetrofitHelper API call.
 * RetrofitHelper.toSubscribe then attaches the caller's observer, so results and errors arrive
 * only through that observer.
 */
package com.calvalia.tuitui.ui.home.contact.detail;

import com.calvalia.tuitui.entity.response.BehaviorBean;
import com.calvalia.tuitui.entity.response.ContactDetailBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

import java.util.Map;

public class ContactDetailModel {
    //获取互动信息
    public static void getInteractionInfo(Map<String, String> params, BaseObserver<BehaviorBean> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getInteractionInfo(params), observer);
    }

    public static void getCustomerInfo(Map<String, String> params, BaseObserver<ContactDetailBean> observer){
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getCustomerInfo(params), observer);
    }
}
