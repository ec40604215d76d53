/*
 * Stateless static pass-throughs: each builds the API call for its request through
 * RetrofitHelper.getApi() and hands it, with the caller's observer, to RetrofitHelper.toSubscribe.
 * Results and errors go only to that observer, so callers react inside their BaseObserver
 * callbacks.
 */
package com.calvalia.tuitui.ui.home.work.review.photo;

import com.calvalia.tuitui.entity.request.DelPhotoRequest;
import com.calvalia.tuitui.entity.request.PhotoListRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.PhotoListBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

import java.util.List;

public class AllPhotoModel {


    public static void getStudentPhotoList(PhotoListRequest request, BaseObserver<List<PhotoListBean>> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getStudentPhotoList(request), observer);
    }

    public static void delPhotoById(DelPhotoRequest request, BaseObserver<EmptyBean> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().delPhotoById(request), observer);
    }

}
