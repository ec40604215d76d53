/*
 * Fetches one post's detail by passing the request's API call and the caller's observer to
 * RetrofitHelper's toSubscribe.
 */
package com.calvalia.tuitui.ui.home.work.review;

import com.calvalia.tuitui.entity.request.ReviewDetailRequest;
import com.calvalia.tuitui.entity.response.CourseReviewListBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

public class ReviewDetailModel {
    public static void getDynamicDetailByDid(ReviewDetailRequest request, BaseObserver<CourseReviewListBean> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getDynamicDetailByDid(request), observer);
    }
}
