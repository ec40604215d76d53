/*
 * Wraps three network calls in static methods that hold no state. Each builds its request from the
 * shared Retrofit API and hands it, with the caller's observer, to RetrofitHelper's toSubscribe.
 * Results and errors therefore reach the caller only through that observer.
 */
package com.calvalia.tuitui.ui.home.my.complaints;

import com.calvalia.tuitui.entity.request.DynamicDelRequest;
import com.calvalia.tuitui.entity.request.QueryComplaintRequest;
import com.calvalia.tuitui.entity.response.CourseReviewListBean;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.RelationBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

import java.util.List;

public class MakeComplaintsModel {


    public static void getMenuList(String userId, BaseObserver<List<RelationBean>> observer){

        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getRelationList(userId),observer);
    }


    public static void getComplaints(QueryComplaintRequest request, BaseObserver<List<CourseReviewListBean>> observer){

        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getComplaints(request),observer);
    }


    public static void delDynamic(DynamicDelRequest request, BaseObserver<EmptyBean> observer){

        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().delDynamic(request),observer);
    }

}
