/*
 * Declares the presenter and view interfaces for the card-detail screen. The presenter offers
 * three requests: card integrity, card template info, and open info for a card id. The view offers
 * the callbacks that receive their results, with success callbacks for all three and failure
 * callbacks for the first two. Both interfaces are package-private, so only classes in this
 * package can implement them.
 */
package com.calvalia.tuitui.ui.home.account.detail;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.AddCardInfoRequest;
import com.calvalia.tuitui.entity.response.CardIntegrityEntity;
import com.calvalia.tuitui.entity.response.CardOpenBean;
import com.calvalia.tuitui.net.BaseResponse;

import java.util.List;

public class CardDetailContract {

    /**
     * Extends BasePresenter, which is where onDestroy comes from.
     */
    interface Presenter extends BasePresenter {

        /*
        * 获取名片完整度
        * */
        void getCardIntegrity();

        /**
         * 获取名片模板信息
         */
        void getCardTemplateInfo();

        /**
         * 名片点击
         */
        void getCardOpenInfo(String id);
    }

    interface View {

        /*
        * 获取名片完整度成功回调
        * */
        void getCardIntegritySuccess(CardIntegrityEntity result);

        /*
        * 获取名片完整度失败回调
        * */
        void getCardIntegrityFailure(BaseResponse error);

        /*
        * 获取名片模板信息成功回调
        * */
        void getCardTemplateInfoSuccess(AddCardInfoRequest result);

        /*
        * 获取名片模板信息失败回调
        * */
        void getCardTemplateInfoFailure();

        /*
        * 名片点击成功回调
        * */
        void getCardOpenInfoSuccess(List<CardOpenBean> result);
    }
}
