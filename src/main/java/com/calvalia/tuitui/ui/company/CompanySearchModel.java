/*
 * Stateless network step of the search. It builds the getMerChantListByName API call from the
 * params map and hands that call, with the observer, to RetrofitHelper.toSubscribe, so results
 * arrive through the observer's callbacks.
 */
package com.calvalia.tuitui.ui.company;

import com.calvalia.tuitui.entity.response.MerchantSearchBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

import java.util.List;
import java.util.Map;

public class CompanySearchModel {

    public static void getMerChantListByName(Map<String, String> params, BaseObserver<List<MerchantSearchBean>> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getMerChantListByName(params), observer);
    }
}
