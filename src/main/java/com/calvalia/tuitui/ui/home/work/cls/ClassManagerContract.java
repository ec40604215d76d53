/*
 * Pairs the view and presenter interfaces for the class vote screen. Each Presenter method starts
 * one request, and on success the presenter answers through the matching View callback; for
 * example, doVote leads to doVoteSuccess. Presenter extends BasePresenter, and
 * ClassManagerPresenter overrides onDestroy from it to drop the view.
 */
package com.calvalia.tuitui.ui.home.work.cls;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.CommentRequest;
import com.calvalia.tuitui.entity.request.DelCommentRequest;
import com.calvalia.tuitui.entity.request.GetCommentListRequest;
import com.calvalia.tuitui.entity.request.PraiseRequest;
import com.calvalia.tuitui.entity.request.ReviewDetailRequest;
import com.calvalia.tuitui.entity.request.VoteClassRequest;
import com.calvalia.tuitui.entity.request.VoteRequest;
import com.calvalia.tuitui.entity.response.CommentListBean;
import com.calvalia.tuitui.entity.response.CommentSuccessBean;
import com.calvalia.tuitui.entity.response.CourseReviewListBean;
import com.calvalia.tuitui.entity.response.EmptyBean;

public class ClassManagerContract {


    interface View {

        void getDynamicDetailByDidSuccess(CourseReviewListBean bean);

        void doCommentSuccess(CommentSuccessBean bean);

        void delCommentSuccess(EmptyBean bean);

        /**
         * Praise success carries a plain String rather than a response bean.
         */
        void doPraiseSuccess(String bean);

        void doVoteSuccess(EmptyBean bean);

        void getCommentListSuccess(CommentListBean bean);

        void votePublishClassSuccess(EmptyBean bean);

    }

    interface Presenter extends BasePresenter {
        void getDynamicDetailByDid(ReviewDetailRequest request);

        void doComment(CommentRequest request);

        void delComment(DelCommentRequest request);

        void doPraise(PraiseRequest request);

        void doVote(VoteRequest request);

        void getCommentList(GetCommentListRequest request);

        void votePublishClass(VoteClassRequest request);
    }
}
