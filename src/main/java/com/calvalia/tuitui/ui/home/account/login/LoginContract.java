/*
 * Declares the two sides of the login screen: a Presenter that sends the login, code and follow-up
 * requests, and a View that receives each result. LoginActivity implements View and calls
 * Presenter methods, and results come back through the matching View callbacks, for example
 * loginYX leads to loginYXSuccess. The only failure callbacks are for the two login types and for
 * the card integrity check.
 */
package com.calvalia.tuitui.ui.home.account.login;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.GetVCodeRequest;
import com.calvalia.tuitui.entity.request.LoginByVcodeRequest;
import com.calvalia.tuitui.entity.request.LoginRequest;
import com.calvalia.tuitui.entity.request.PointStatisticsRequest;
import com.calvalia.tuitui.entity.response.CardIntegrityEntity;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.LoginResponseBean;
import com.calvalia.tuitui.entity.response.LoginYXBean;
import com.calvalia.tuitui.entity.response.MerchantBean;
import com.calvalia.tuitui.net.BaseResponse;

import java.util.List;

public class LoginContract {

     /**
      * Each request method has a matching success callback in View; login, loginByVcode and
      * getCardIntegrity also have failure callbacks.
      */
     interface Presenter extends BasePresenter {

         void login(LoginRequest loginRequest);


         void loginByVcode(LoginByVcodeRequest loginByVcodeRequest);

         void getVCode(GetVCodeRequest vCodeRequest);

         void getCompanyList();

        /**
         * Takes no arguments, and its result arrives through View.loginYXSuccess as an IM account
         * id and secret.
         */
        void loginYX();

        void getCardIntegrity();

        void saveUserLoginMobile(PointStatisticsRequest request);

     }

    /**
     * Implemented by LoginActivity, whose methods decide what each server result does on screen.
     */
    interface View {

        /**
         * 登陆成功回调
         */
        void loginSuccess(LoginResponseBean loginResponseBean);

        void loginByVcodeSuccess(LoginResponseBean loginResponseBean);

        /**
         * 登陆失败回调
         *  @param baseResponse
         *            如有其他异常情况，可在此做处理。
         */
        void loginFailure(BaseResponse baseResponse);

        void loginByVcodeFailure(BaseResponse baseResponse);

        void getVCodeSuccess(EmptyBean vcode);

        /**
         * Gets the merchant list from the request; LoginActivity opens the company screen when the
         * list is empty.
         */
        void getCompanyList(List<MerchantBean> merchantBeans);

        void loginYXSuccess(LoginYXBean loginYXBean);

        void getCardIntegritySuccess(CardIntegrityEntity cardIntegrityEntity);

        void getCardIntegrityFailure(BaseResponse baseResponse);
    }
}
