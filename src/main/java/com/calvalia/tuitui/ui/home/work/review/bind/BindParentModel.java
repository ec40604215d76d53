/*
 * Stateless network layer for binding parents. Each static method builds the matching Retrofit API
 * call and passes it, together with the caller's observer, to RetrofitHelper.toSubscribe. None of
 * the methods returns a value, so results and errors reach the caller only through the observer.
 */
package com.calvalia.tuitui.ui.home.work.review.bind;

import com.calvalia.tuitui.entity.request.BindParetRequest;
import com.calvalia.tuitui.entity.request.GetParentRequest;
import com.calvalia.tuitui.entity.response.AllParentBean;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.RelationBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

import java.util.List;

public class BindParentModel {

    public static void getParentList(GetParentRequest request, BaseObserver<List<AllParentBean>> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getParentList(request), observer);
    }

    public static void getRelationList(String bindIs, BaseObserver<List<RelationBean>> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getRelationList(bindIs), observer);
    }

    public static void bindParent(BindParetRequest request, BaseObserver<EmptyBean> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().bindParent(request), observer);
    }
}
