/*
 * Defines the two sides of the message list screen: the presenter fetches one page of system
 * messages, and the view receives either the result or a failure signal.
 */
package com.calvalia.tuitui.ui.home.msg.message;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.SystemMessageRequest;
import com.calvalia.tuitui.entity.response.SystemMessageBean;

public class MessageContract {
    interface Presenter extends BasePresenter {
        void getSystemInformList(SystemMessageRequest request);
    }
    interface View {
        void getSystemInformListSuccess(SystemMessageBean bean);
        void getSystemInformListFailure();
    }
}
