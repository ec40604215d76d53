/*
 * Forwards each review-detail action (loading the detail, posting or deleting a comment, and
 * praising) to a static model call, passing an observer built with the stored context. On success,
 * each observer hands the decoded response to the matching view callback, but only while the view
 * is still attached. onDestroy clears the view, so responses that arrive later are dropped.
 * Loading goes through ReviewDetailModel and the other three actions go through PhotoDetailModel.
 */
package com.calvalia.tuitui.ui.home.work.review;

import android.content.Context;

import com.calvalia.tuitui.entity.request.CommentRequest;
import com.calvalia.tuitui.entity.request.DelCommentRequest;
import com.calvalia.tuitui.entity.request.PraiseRequest;
import com.calvalia.tuitui.entity.request.ReviewDetailRequest;
import com.calvalia.tuitui.entity.response.CommentSuccessBean;
import com.calvalia.tuitui.entity.response.CourseReviewListBean;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;
import com.calvalia.tuitui.ui.home.work.review.main.detail.PhotoDetailModel;

public class ReviewDetailPresenter implements ReviewDetailContract.Presenter {
    /**
     * Set by the constructor and nulled by onDestroy, so every success callback checks it before
     * use, since a request may complete after the screen is gone.
     */
    private ReviewDetailContract.View view;
    private Context mContext;

    public ReviewDetailPresenter(ReviewDetailContract.View view, Context mContext) {
        this.mContext = mContext;
        this.view=view;
    }

    @Override
    public void onDestroy() {
        // Requests already started still run to completion, but the null checks in their observers
        // discard the results.
        this.view =null;
    }

    @Override
    public void getDynamicDetailByDid(ReviewDetailRequest reviewDetailRequest) {
        ReviewDetailModel.getDynamicDetailByDid(reviewDetailRequest, new BaseObserver<CourseReviewListBean>(mContext, "", false) {
            @Override
            protected void onSuccess(CourseReviewListBean response) {
                if(view != null){
                    view.getDynamicDetailByDidSuccess(response);
                }
            }

            // A failed load reaches no view method, so the view gets no callback in that case.
            @Override
            protected void onFailure(BaseResponse<CourseReviewListBean> response) {

            }
        });
    }

    @Override
    public void doComment(CommentRequest commentRequest) {
        PhotoDetailModel.doComment(commentRequest, new BaseObserver<CommentSuccessBean>(mContext,"",false) {
            @Override
            protected void onSuccess(CommentSuccessBean response) {
                if(view != null){
                    view.doCommentSuccess(response);
                }
            }
            @Override
            protected void onFailure(BaseResponse<CommentSuccessBean> response) {

            }
        });
    }

    @Override
    public void delComment(DelCommentRequest delCommentRequest) {
        PhotoDetailModel.delComment(delCommentRequest, new BaseObserver<EmptyBean>(mContext,"",false) {
            @Override
            protected void onSuccess(EmptyBean response) {
                if(view != null){
                    view.delCommentSuccess(response);
                }
            }

            @Override
            protected void onFailure(BaseResponse<EmptyBean> response) {

            }
        });
    }

    @Override
    public void doPraise(PraiseRequest praiseRequest) {
        // The praise result arrives as a plain String rather than a response bean and is passed to
        // the view unchanged.
        PhotoDetailModel.doPraise(praiseRequest, new BaseObserver<String>(mContext,"",false) {
            @Override
            protected void onSuccess(String s) {
                if(view != null){
                    view.doPraiseSuccess(s);
                }
            }

            @Override
            protected void onFailure(BaseResponse<String> baseResponse) {

            }
        });
    }
}
