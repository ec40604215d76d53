/*
 * Declares the settings view's callbacks and the presenter calls that lead to them:
 * updateOnlineState ends in a success or failure callback, and logout has only logoutSuccess.
 */
package com.calvalia.tuitui.ui.home.my.set;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.OnlineStateRequest;

/**
 * 设置页面
 */
public class SetContract {
    interface View {
        /**
         * 修改在线状态成功
         */
        void updateOnlineStateSuccess(String onlineStatus);

        /**
         * 修改在线状态失败
         */
        void updateOnlineStateFailure();

        /**
         * 退出登录成功
         */
        void logoutSuccess();
    }

    interface Presenter extends BasePresenter {
        void updateOnlineState(OnlineStateRequest request);

        void logout();
    }
}
