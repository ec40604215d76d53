/*
 * Defines the two sides of the change-account screen. The presenter takes change and SMS-code
 * requests, and the view receives the success and failure outcomes back.
 */
package com.calvalia.tuitui.ui.home.account.change;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.GetVCodeRequest;
import com.calvalia.tuitui.net.BaseResponse;

import java.util.Map;

public class ChangeAccountContract {
    interface View {
        void updateLoginPhoneSuccess();

        void getVCodeSuccess();

        /**
         * Receives the full response so the view can inspect its code.
         */
        void getVCodeFailure(BaseResponse response);
    }

    interface Presenter extends BasePresenter {
        void changeAccount(Map<String, String> params);

        void getVCode(GetVCodeRequest request);
    }
}
