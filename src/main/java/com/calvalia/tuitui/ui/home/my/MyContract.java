/*
 * Pairs the callbacks a screen implements with the requests a presenter offers for the user's own
 * card page. The presenter fetches card details, card completeness and the complaint switch, and
 * answers each one through the matching View method.
 */
package com.calvalia.tuitui.ui.home.my;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.AddCardInfoRequest;
import com.calvalia.tuitui.entity.request.GetComplainRequest;
import com.calvalia.tuitui.entity.response.CardIntegrityEntity;
import com.calvalia.tuitui.entity.response.GetComplainSwitchBean;
import com.calvalia.tuitui.net.BaseResponse;

/**
 * “我的”页面
 */
public class MyContract {
    /**
     * Implemented by MyFragment; each success method receives the parsed response body.
     */
    interface View {
        /**
         * 获取名片详情信息成功
         */
        void getSaleDetailInfoSuccess(AddCardInfoRequest cardInfoRequest);

        /**
         * 获取名片详情信息失败
         */
        void getSaleDetailInfoFailure();

        /**
         * 获取名片完整度
         */
        void getCardIntegritySuccess(CardIntegrityEntity entity);

        /**
         * 获取名片完整度失败
         */
        void getCardIntegrityFailure(BaseResponse response);

        /**
         * 获取投诉开关成功
         */
        void getComplainSwitchSuccess(GetComplainSwitchBean bean);
    }

    /**
     * Implemented by MyPresenter; onDestroy comes from BasePresenter, and in MyPresenter it stops
     * any further callbacks to the view.
     */
    interface Presenter extends BasePresenter {
        /**
         * 获取名片详情信息
         */
        void getSaleDetailInfo();

        /**
         * 获取名片完整度
         */
        void getCardIntegrity();

        /**
         * 获取投诉开关
         */
        void getComplainSwitch(GetComplainRequest request);
    }
}
