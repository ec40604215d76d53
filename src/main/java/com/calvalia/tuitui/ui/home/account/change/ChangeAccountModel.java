/*
 * Stateless entry points that take the update-phone and SMS-code API calls from RetrofitHelper's
 * API and hand each one, with the caller's observer, to RetrofitHelper's toSubscribe.
 */
package com.calvalia.tuitui.ui.home.account.change;

import com.calvalia.tuitui.entity.request.GetVCodeRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

import java.util.Map;

public class ChangeAccountModel {
    public static void changeAccount(Map<String, String> params, BaseObserver<EmptyBean> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().updateLoginPhone(params), observer);
    }

    public static void getVCode(GetVCodeRequest request, BaseObserver<EmptyBean> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getVCode(request), observer);
    }
}
