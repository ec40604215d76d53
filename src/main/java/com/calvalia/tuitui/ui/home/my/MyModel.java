/*
 * Starts the three network requests of this page. Each method gets the call from RetrofitHelper's
 * API and passes it, with the caller's observer, to toSubscribe, which reports the result through
 * that observer. The methods are static and keep no state.
 */
package com.calvalia.tuitui.ui.home.my;

import com.calvalia.tuitui.entity.request.AddCardInfoRequest;
import com.calvalia.tuitui.entity.request.GetComplainRequest;
import com.calvalia.tuitui.entity.response.CardIntegrityEntity;
import com.calvalia.tuitui.entity.response.GetComplainSwitchBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

public class MyModel {
    public static void getSaleDetailInfo(BaseObserver<AddCardInfoRequest> baseObserver) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getSaleDetailInfo(), baseObserver);
    }

    public static void getCardIntegrity(BaseObserver<CardIntegrityEntity> baseObserver) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getCardIntegrity(), baseObserver);
    }

    /**
     * The request object is passed to the API call as given.
     */
    public static void getComplainSwitch(GetComplainRequest request, BaseObserver<GetComplainSwitchBean> baseObserver) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getComplainSwitch(request), baseObserver);
    }
}
