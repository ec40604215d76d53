/*
 * Pairs the review-detail screen's success callbacks with its presenter requests: load one post by
 * did, like it, comment on it, and delete a comment. Each presenter method has one matching View
 * callback.
 */
package com.calvalia.tuitui.ui.home.work.review;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.CommentRequest;
import com.calvalia.tuitui.entity.request.DelCommentRequest;
import com.calvalia.tuitui.entity.request.PraiseRequest;
import com.calvalia.tuitui.entity.request.ReviewDetailRequest;
import com.calvalia.tuitui.entity.response.CommentSuccessBean;
import com.calvalia.tuitui.entity.response.CourseReviewListBean;
import com.calvalia.tuitui.entity.response.EmptyBean;

public class ReviewDetailContract {
    interface View {
        /**
         * Receives the loaded post after a getDynamicDetailByDid request.
         */
        void getDynamicDetailByDidSuccess(CourseReviewListBean list);

        void doPraiseSuccess(String str);

        void doCommentSuccess(CommentSuccessBean bean);

        void delCommentSuccess(EmptyBean bean);
    }

    /**
     * Requests are issued through the presenter, and results come back through the View callbacks
     * above.
     */
    interface Presenter extends BasePresenter {
        void getDynamicDetailByDid(ReviewDetailRequest request);

        void doPraise(PraiseRequest request);

        void doComment(CommentRequest request);

        void delComment(DelCommentRequest request);
    }
}
