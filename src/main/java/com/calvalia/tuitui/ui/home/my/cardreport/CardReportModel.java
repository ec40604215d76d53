/*
 * Builds the poster API call for the given type through RetrofitHelper and subscribes the caller's
 * observer to it, so results reach the caller only through that observer.
 */
package com.calvalia.tuitui.ui.home.my.cardreport;

import com.calvalia.tuitui.entity.response.CardOpenBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

import java.util.List;

public class CardReportModel {

    public static void getCardOpenInfo(String param, BaseObserver<List<CardOpenBean>> call){
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getCardOpenInfo(param), call);
    }
}
