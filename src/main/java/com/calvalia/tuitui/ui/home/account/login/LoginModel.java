/*
 * Stateless static gateway for the login screen's network calls. Each method takes the API call
 * that RetrofitHelper.getApi() builds for one endpoint and passes it, with the caller's observer,
 * to toSubscribe on RetrofitHelper's shared instance. Nothing is returned, so results and errors
 * reach the caller only through the observer's callbacks.
 */
package com.calvalia.tuitui.ui.home.account.login;

import com.calvalia.tuitui.entity.request.GetVCodeRequest;
import com.calvalia.tuitui.entity.request.LoginByVcodeRequest;
import com.calvalia.tuitui.entity.request.LoginRequest;
import com.calvalia.tuitui.entity.request.PointStatisticsRequest;
import com.calvalia.tuitui.entity.response.CardIntegrityEntity;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.LoginResponseBean;
import com.calvalia.tuitui.entity.response.LoginYXBean;
import com.calvalia.tuitui.entity.response.MerchantBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

import java.util.List;

public class LoginModel {
    public static void login(LoginRequest request, BaseObserver<LoginResponseBean> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().login(request), observer);
    }

    public static void loginByVcode(LoginByVcodeRequest request, BaseObserver<LoginResponseBean> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().loginByVcode(request), observer);
    }

    /**
     * Unlike login and loginByVcode, this sends no request object, and it delivers a LoginYXBean
     * instead of a LoginResponseBean.
     */
    public static void loginYX(BaseObserver<LoginYXBean> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getLoginToken(), observer);
    }

    public static void getCardIntegrity(BaseObserver<CardIntegrityEntity> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getCardIntegrity(), observer);
    }

    public static void getCommpanyList(BaseObserver<List<MerchantBean>> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getCompanyList(), observer);
    }

    public static void saveUserLoginMobile(PointStatisticsRequest request, BaseObserver<EmptyBean> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().saveUserLoginMobile(request), observer);
    }

    /**
     * Calls the same getVCode API method that ResetPwdModel.getVCode uses, so the login and reset
     * screens request codes through one endpoint.
     */
    public static void getVCode(GetVCodeRequest request, BaseObserver<EmptyBean> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getVCode(request), observer);
    }
}
