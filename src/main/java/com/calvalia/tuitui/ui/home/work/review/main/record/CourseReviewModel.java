/*
 * Static helpers, one for the review list and one for comment lists, that pass a request to the
 * Retrofit API and subscribe the caller's BaseObserver through RetrofitHelper. They return
 * nothing, so results reach the caller only through the observer.
 */
package com.calvalia.tuitui.ui.home.work.review.main.record;

import com.calvalia.tuitui.entity.request.CourseReviewListRequest;
import com.calvalia.tuitui.entity.request.GetCommentRequest;
import com.calvalia.tuitui.entity.response.CourseReviewListBean;
import com.calvalia.tuitui.entity.response.GetCommentListBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

import java.util.List;

public class CourseReviewModel
{

    public static void getCourseReview(CourseReviewListRequest request, BaseObserver<List<CourseReviewListBean>> observer)
    {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getCourseReview(request), observer);
    }

    public static void getCommentList(GetCommentRequest request, BaseObserver<List<GetCommentListBean>> observer)
    {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getCommentList(request), observer);
    }

}
