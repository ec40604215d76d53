/*
 * Thin network layer that builds each Retrofit call from the shared API and hands it, with the
 * caller's observer, to RetrofitHelper for subscription.
 */
package com.calvalia.tuitui.ui.home.work.review.main.review;

import com.calvalia.tuitui.entity.request.PublishCourseReviewRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.MultipleBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

import java.util.List;

import okhttp3.MultipartBody;

public class ReviewPublishModel {
    public static void uploadMultipleFileWithForm(MultipartBody body, BaseObserver<List<MultipleBean>> observer){
        // Results and errors reach the caller only through the observer passed in; this method
        // returns nothing.
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().uploadMultipleFileWithForm(body),observer);
    }

    public static void publishCourseReview(PublishCourseReviewRequest request, BaseObserver<EmptyBean> observer){
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().publishCourseReview(request),observer);
    }
}
