/*
 * Static entry points that pass each card-detail API call, together with the caller's observer, to
 * RetrofitHelper's toSubscribe. Results reach the caller through the observer's callbacks, not
 * through a return value, and no state is kept between calls.
 */
package com.calvalia.tuitui.ui.home.account.detail;

import com.calvalia.tuitui.entity.request.AddCardInfoRequest;
import com.calvalia.tuitui.entity.response.CardIntegrityEntity;
import com.calvalia.tuitui.entity.response.CardOpenBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

import java.util.List;

public class CardDetailModel {

    /*
    * 获取名片完整度
    * */
    public static void getCardIntegrity(BaseObserver<CardIntegrityEntity> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getCardIntegrity(), observer);
    }

    /*
    * 获取名片模板详情
    * */
    public static void getCardTemplateInfo(BaseObserver<AddCardInfoRequest> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getCardTemplateInfo(), observer);
    }

    /**
     * The id is passed unchanged to the getCardOpenInfo API call.
     */
    public static void getCardOpenInfo(String id,BaseObserver<List<CardOpenBean>> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getCardOpenInfo(id), observer);
    }
}
