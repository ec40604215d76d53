/*
 * Pairs the contact-detail requests with their view callbacks. getInteractionInfo answers through
 * getInteractionInfoCallback and getCustomerInfo through getCustomerInfoCallback; each request
 * takes a map of request parameters.
 */
package com.calvalia.tuitui.ui.home.contact.detail;

import com.calvalia.tuitui.entity.response.BehaviorBean;
import com.calvalia.tuitui.entity.response.ContactDetailBean;

import java.util.Map;

public class ContactDetailContract {
    interface View {
        //获取互动信息
        void getInteractionInfoCallback(BehaviorBean behaviorBean);
        //获取客户详情
        void getCustomerInfoCallback(ContactDetailBean contactDetailBean);
    }

    interface Presenter {
        //获取互动信息
        void getInteractionInfo(Map<String, String> params);
        //获取客户详情
        void getCustomerInfo(Map<String, String> params);
    }
}
