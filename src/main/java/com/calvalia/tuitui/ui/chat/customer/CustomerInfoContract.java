/*
 * Defines the two sides of the customer-info screen: the callbacks the presenter calls on the view
 * with results, and the fetch and status-update operations the view calls on the presenter.
 */
package com.calvalia.tuitui.ui.chat.customer;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.ChatStatusRequest;
import com.calvalia.tuitui.entity.response.CustomerInfoBean;
import com.calvalia.tuitui.entity.response.SetStatusBean;

import java.util.Map;

public class CustomerInfoContract {

    interface View{

        void getChatUserInfo(CustomerInfoBean bean);

        void setChatStatusSuccess(SetStatusBean bean);

    }

    interface Presenter extends BasePresenter {
        void getChatUserInfo(Map<String, String> map);

        void setChatStatus(ChatStatusRequest request);
    }
}
