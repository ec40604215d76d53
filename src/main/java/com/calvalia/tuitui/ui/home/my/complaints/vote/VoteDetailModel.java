/*
 * Static helpers that build each API call from the shared RetrofitHelper and subscribe the
 * caller's observer to it. All handling of success and failure stays in the observer. The class
 * keeps no state.
 */
package com.calvalia.tuitui.ui.home.my.complaints.vote;

import com.calvalia.tuitui.entity.request.GetCommentListRequest;
import com.calvalia.tuitui.entity.request.ReviewDetailRequest;
import com.calvalia.tuitui.entity.request.VoteRequest;
import com.calvalia.tuitui.entity.response.CommentListBean;
import com.calvalia.tuitui.entity.response.CourseReviewListBean;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

public class VoteDetailModel {
    /**
     * A new call is built from the request for each invocation.
     */
    public static void getVoteByDid(ReviewDetailRequest request, BaseObserver<CourseReviewListBean> observer){
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getVoteByDid(request),observer);
    }

    public static void doVote(VoteRequest request, BaseObserver<EmptyBean> observer){
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().doVote(request),observer);
    }

    public static void getCommentList(GetCommentListRequest request,BaseObserver<CommentListBean> observer){
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getCommentList(request),observer);
    }
}
