/*
 * Carries out the detail screen's requests and passes the results to the view. Each method hands
 * its request to a model along with a BaseObserver built from the stored context, and the
 * observer's success callback calls the view's matching method. Commenting, praising and deleting
 * use PhotoDetailModel, while loading the post and its comments use DynamicDetailsModel. Failures
 * go to empty handlers, so the view hears only about successes. Once onDestroy clears the view,
 * results that arrive later are dropped.
 */
package com.calvalia.tuitui.ui.home.my.complaints.detail;

import android.content.Context;

import com.calvalia.tuitui.entity.request.CommentRequest;
import com.calvalia.tuitui.entity.request.DelCommentRequest;
import com.calvalia.tuitui.entity.request.GetCommentListRequest;
import com.calvalia.tuitui.entity.request.PraiseRequest;
import com.calvalia.tuitui.entity.request.ReviewDetailRequest;
import com.calvalia.tuitui.entity.response.CommentListBean;
import com.calvalia.tuitui.entity.response.CommentSuccessBean;
import com.calvalia.tuitui.entity.response.CourseReviewListBean;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;
import com.calvalia.tuitui.ui.home.work.review.main.detail.PhotoDetailModel;

public class DynamicDetailsPresenter implements DynamicDetailsContract.Presenter {

    private DynamicDetailsContract.View mView;
    /**
     * Given to every observer created here; the view and the context are both set once, through
     * the constructor.
     */
    private Context mContext;

    public DynamicDetailsPresenter(DynamicDetailsContract.View view, Context context ){
        mView = view;
        mContext = context;
    }
    @Override
    public void doComment(CommentRequest request) {
        // Each observer is created with an empty string and false, and all five requests use these
        // same arguments.
        PhotoDetailModel.doComment(request, new BaseObserver<CommentSuccessBean>(mContext, "", false) {
            @Override
            protected void onSuccess(CommentSuccessBean bean) {
                // The null check matters because the response may arrive after onDestroy has
                // cleared mView.
                if (mView != null)
                    mView.doCommentSuccess(bean);
            }

            // Left empty, so a failed comment sends nothing to the view; the other four failure
            // handlers behave the same way.
            @Override
            protected void onFailure(BaseResponse<CommentSuccessBean> baseRsp) {

            }
        });
    }

    @Override
    public void delComment(DelCommentRequest request) {
        PhotoDetailModel.delComment(request, new BaseObserver<EmptyBean>(mContext, "", false) {
            @Override
            protected void onSuccess(EmptyBean bean) {
                if (mView != null)
                    mView.delCommentSuccess(bean);
            }

            @Override
            protected void onFailure(BaseResponse<EmptyBean> baseRsp) {

            }
        });
    }

    @Override
    public void doPraise(PraiseRequest request) {
        PhotoDetailModel.doPraise(request, new BaseObserver<String>(mContext, "", false) {
            @Override
            protected void onSuccess(String bean) {
                if (mView != null)
                    mView.doPraiseSuccess(bean);
            }

            @Override
            protected void onFailure(BaseResponse<String> baseRsp) {

            }
        });
    }

    @Override
    public void getDynamicDetailByDid(ReviewDetailRequest request) {
        DynamicDetailsModel.getDynamicDetailByDid(request, new BaseObserver<CourseReviewListBean>(mContext, "", false) {
            @Override
            protected void onSuccess(CourseReviewListBean bean) {
                if (mView != null)
                    mView.getDynamicDetailByDidSuccess(bean);
            }

            @Override
            protected void onFailure(BaseResponse<CourseReviewListBean> baseRsp) {

            }
        });

    }

    @Override
    public void getCommentList(GetCommentListRequest request) {
        DynamicDetailsModel.getCommentList(request, new BaseObserver<CommentListBean>(mContext, "", false) {
            @Override
            protected void onSuccess(CommentListBean bean) {
                if (mView != null)
                    mView.getCommentListSuccess(bean);
            }

            @Override
            protected void onFailure(BaseResponse<CommentListBean> baseRsp) {

            }
        });

    }

    @Override
    public void onDestroy() {
        // Meant to be called when the view goes away; after that, every pending success callback
        // finds mView null and does nothing.
        mView = null;
    }
}
