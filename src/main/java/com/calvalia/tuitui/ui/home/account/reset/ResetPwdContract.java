/*
 * Pairs the reset screen's presenter and view interfaces: the presenter starts the reset and
 * SMS-code requests, and the view receives one success and one failure callback for each.
 */
package com.calvalia.tuitui.ui.home.account.reset;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.GetVCodeRequest;
import com.calvalia.tuitui.entity.request.ResetPwdRequest;
import com.calvalia.tuitui.net.BaseResponse;

public class ResetPwdContract {
    interface Presenter extends BasePresenter {
        void resetPwd(ResetPwdRequest request);
        void getVCode(GetVCodeRequest request);
    }

    interface View {
        void resetPwdSuccess();
        void resetPwdFailure(BaseResponse response);
        void getVCodeSuccess();
        void getVCodeFailure(BaseResponse response);
    }
}
