/*
 * Static wrappers that send the reset and SMS-code requests through RetrofitHelper.toSubscribe and
 * deliver results only to the given observer. The reset response is typed as LoginResponseBean,
 * and getVCode uses the same API method as LoginModel.getVCode.
 */
package com.calvalia.tuitui.ui.home.account.reset;

import com.calvalia.tuitui.entity.request.GetVCodeRequest;
import com.calvalia.tuitui.entity.request.ResetPwdRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.LoginResponseBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

public class ResetPwdModel {
    public static void resetPwd(ResetPwdRequest request, BaseObserver<LoginResponseBean> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().resetPwd(request), observer);
    }

    public static void getVCode(GetVCodeRequest request, BaseObserver<EmptyBean> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getVCode(request), observer);
    }
}
