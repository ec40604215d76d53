/*
 * Implements the vote detail contract by sending each request through VoteDetailModel or
 * PhotoDetailModel with a BaseObserver, then handing a successful result to the view. Failed
 * requests reach no View method. onDestroy drops the view. After that, results that arrive late
 * are ignored by the null check in each success callback, so the screen must call onDestroy when
 * it goes away.
 */
package com.calvalia.tuitui.ui.home.my.complaints.vote;

import android.content.Context;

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
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;
import com.calvalia.tuitui.ui.home.work.review.main.detail.PhotoDetailModel;

public class VoteDetailPresenter implements VoteDetailContract.Presenter {

    /**
     * This becomes null after onDestroy; every callback checks it before use.
     */
    private VoteDetailContract.View mView;
    private Context mContext;

    public VoteDetailPresenter(VoteDetailContract.View mView, Context mContext){
        this.mView = mView;
        this.mContext = mContext;
    }

    @Override
    public void getDynamicDetailByDid(ReviewDetailRequest request) {
        VoteDetailModel.getVoteByDid(request, new BaseObserver<CourseReviewListBean>(mContext, "", false) {
            @Override
            protected void onSuccess(CourseReviewListBean data) {
                // The response can arrive after onDestroy, which is why the view is checked for
                // null first.
                if (mView!=null){
                    mView.getDynamicDetailByDidSuccess(data);
                }
            }

            @Override
            protected void onFailure(BaseResponse<CourseReviewListBean> base) {
            }
        });
    }

    @Override
    public void doComment(CommentRequest request) {
        // Comment, delete-comment and like requests reuse PhotoDetailModel's calls instead of
        // VoteDetailModel's.
        PhotoDetailModel.doComment(request, new BaseObserver<CommentSuccessBean>(mContext, "", false) {
            @Override
            protected void onSuccess(CommentSuccessBean data) {
                if (mView!=null){
                    mView.doCommentSuccess(data);
                }
            }

            @Override
            protected void onFailure(BaseResponse<CommentSuccessBean> base) {

            }
        });
    }

    @Override
    public void delComment(DelCommentRequest request) {
        PhotoDetailModel.delComment(request, new BaseObserver<EmptyBean>(mContext, "", false) {
            @Override
            protected void onSuccess(EmptyBean data) {
                if (mView!=null){
                    mView.delCommentSuccess(data);
                }
            }

            @Override
            protected void onFailure(BaseResponse<EmptyBean> base) {

            }
        });
    }

    @Override
    public void doPraise(PraiseRequest request) {
        // The like result is typed as a String and passed on unchanged.
        PhotoDetailModel.doPraise(request, new BaseObserver<String>(mContext, "", false) {
            @Override
            protected void onSuccess(String data) {
                if (mView!=null){
                    mView.doPraiseSuccess(data);
                }
            }

            @Override
            protected void onFailure(BaseResponse<String> base) {

            }
        });
    }

    @Override
    public void doVote(VoteRequest request) {
        // On success the view gets the EmptyBean result and decides for itself how to refresh, for
        // example by requesting the detail again.
        VoteDetailModel.doVote(request, new BaseObserver<EmptyBean>(mContext, "", false) {
            @Override
            protected void onSuccess(EmptyBean data) {
                if (mView!=null){
                    mView.doVoteSuccess(data);
                }
            }

            @Override
            protected void onFailure(BaseResponse<EmptyBean> base) {

            }
        });
    }

    @Override
    public void getCommentList(GetCommentListRequest request) {
        VoteDetailModel.getCommentList(request, new BaseObserver<CommentListBean>(mContext, "", false) {
            @Override
            protected void onSuccess(CommentListBean data) {
                if (mView!=null){
                    mView.getCommentListSuccess(data);
                }
            }

            @Override
            protected void onFailure(BaseResponse<CommentListBean> base) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // After this, every success callback skips the view, so no stale screen is updated.
        mView = null;
    }
}
