/*
 * Defines the contract between the vote detail screen and its presenter. Each Presenter method
 * starts one request, for the detail data, comments, a like or a vote. The View method of the
 * matching name receives that request's result when it succeeds. Presenter extends BasePresenter.
 */
package com.calvalia.tuitui.ui.home.my.complaints.vote;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.CommentRequest;
import com.calvalia.tuitui.entity.request.DelCommentRequest;
import com.calvalia.tuitui.entity.request.GetCommentListRequest;
import com.calvalia.tuitui.entity.request.PraiseRequest;
import com.calvalia.tuitui.entity.request.ReviewDetailRequest;
import com.calvalia.tuitui.entity.request.VoteRequest;
import com.calvalia.tuitui.entity.response.CommentListBean;
import com.calvalia.tuitui.entity.response.CommentSuccessBean;
import com.calvalia.tuitui.entity.response.CourseReviewListBean;
import com.calvalia.tuitui.entity.response.EmptyBean;

public class VoteDetailContract {
    /**
     * Only success callbacks are declared, so the view learns nothing about a failed request
     * through this interface.
     */
    interface View {
        void getDynamicDetailByDidSuccess(CourseReviewListBean data);
        void doCommentSuccess(CommentSuccessBean data);
        void delCommentSuccess(EmptyBean data);
        void doPraiseSuccess(String data);
        void doVoteSuccess(EmptyBean data);
        void getCommentListSuccess(CommentListBean data);
    }

    /**
     * Each request is asynchronous, and its result comes back through the matching View method.
     */
    interface Presenter extends BasePresenter {
        void getDynamicDetailByDid(ReviewDetailRequest reviewDetailRequest);
        void doComment(CommentRequest request);
        void delComment(DelCommentRequest request);
        void doPraise(PraiseRequest request);
        void doVote(VoteRequest request);
        void getCommentList(GetCommentListRequest commentListRequest);
    }
}
