/*
 * Static gateway to the network API for this screen. Each method builds the matching API call from
 * the request and hands it, with the caller's observer, to RetrofitHelper.toSubscribe, which
 * delivers the result to that observer. Nothing is returned or stored here.
 */
package com.calvalia.tuitui.ui.home.my.complaints.detail;

import com.calvalia.tuitui.entity.request.CourseReviewListRequest;
import com.calvalia.tuitui.entity.request.GetCommentListRequest;
import com.calvalia.tuitui.entity.request.ReviewDetailRequest;
import com.calvalia.tuitui.entity.response.CommentListBean;
import com.calvalia.tuitui.entity.response.CourseReviewListBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

import java.util.List;

public class DynamicDetailsModel  {
    //获取圈子列表
    public static void getCourseReview(CourseReviewListRequest request, BaseObserver<List<CourseReviewListBean>> observer) {
        // The observer's success callback receives the whole list of posts for the given request.
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getCourseReview(request), observer);
    }
    //加载动态详情
    public static void getDynamicDetailByDid(ReviewDetailRequest request, BaseObserver<CourseReviewListBean> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getDynamicDetailByDid(request), observer);
    }
    //获取评论列表
    public static void getCommentList(GetCommentListRequest request, BaseObserver<CommentListBean> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getCommentList(request), observer);
    }

}
