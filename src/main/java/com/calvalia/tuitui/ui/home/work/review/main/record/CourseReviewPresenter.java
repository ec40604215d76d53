/*
 * Sends each of the view's five actions through a model class and passes successful results to the
 * view. Review lists go through CourseReviewModel. Comments, deletes, likes and comment lists go
 * through PhotoDetailModel. Every onSuccess checks view for null, and onDestroy sets it to null,
 * so results that arrive after that are dropped. Every onFailure body is empty, so a failed call
 * produces no view callback.
 */
package com.calvalia.tuitui.ui.home.work.review.main.record;

import android.content.Context;

import com.calvalia.tuitui.entity.request.CommentRequest;
import com.calvalia.tuitui.entity.request.CourseReviewListRequest;
import com.calvalia.tuitui.entity.request.DelCommentRequest;
import com.calvalia.tuitui.entity.request.GetCommentRequest;
import com.calvalia.tuitui.entity.request.PraiseRequest;
import com.calvalia.tuitui.entity.response.CommentSuccessBean;
import com.calvalia.tuitui.entity.response.CourseReviewListBean;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.GetCommentListBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;
import com.calvalia.tuitui.ui.home.work.review.main.detail.PhotoDetailModel;

import java.util.List;

public class CourseReviewPresenter implements CourseReviewContract.Presenter
{
    /**
     * Cleared by onDestroy. Callbacks read it when the response arrives, not when the request was
     * made.
     */
    private CourseReviewContract.View view;
    private Context mContext;

    /**
     * The context is passed to every BaseObserver this presenter creates.
     */
    public CourseReviewPresenter(CourseReviewContract.View view, Context mContext) {
        this.mContext = mContext;
        this.view = view;
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }

    @Override
    public void getCourseReview(CourseReviewListRequest request)
    {
        CourseReviewModel.getCourseReview(request, new BaseObserver<List<CourseReviewListBean>>(mContext, "", false)
        {
            @Override
            protected void onSuccess(List<CourseReviewListBean> courseReviewListBeans)
            {
                if (view != null)
                {
                    view.getCourseReviewSuccess(courseReviewListBeans);
                }
            }

            // On failure nothing reaches the view, so the fragment keeps whatever list it showed
            // before.
            @Override
            protected void onFailure(BaseResponse<List<CourseReviewListBean>> baseResponse)
            {

            }
        });

    }

    @Override
    public void doComment(CommentRequest request)
    {
        PhotoDetailModel.doComment(request, new BaseObserver<CommentSuccessBean>(mContext, "", false)
        {
            @Override
            protected void onSuccess(CommentSuccessBean commentSuccessBean)
            {
                if (view != null){
                    view.doCommentSuccess(commentSuccessBean);
                }
            }

            @Override
            protected void onFailure(BaseResponse<CommentSuccessBean> baseResponse)
            {

            }
        });
    }

    @Override
    public void delComment(DelCommentRequest request)
    {
        PhotoDetailModel.delComment(request, new BaseObserver<EmptyBean>(mContext, "", false)
        {
            @Override
            protected void onSuccess(EmptyBean emptyBean)
            {
                if (view != null){
                    view.delCommentSuccess(emptyBean);
                }
            }

            // A failed delete does not call delCommentSuccess, so the fragment keeps the comment
            // in its row.
            @Override
            protected void onFailure(BaseResponse<EmptyBean> baseResponse)
            {

            }
        });

    }

    @Override
    public void doPraise(PraiseRequest request)
    {
        PhotoDetailModel.doPraise(request, new BaseObserver<String>(mContext, "", false)
        {
            @Override
            protected void onSuccess(String code)
            {
                if (view != null){
                    // The raw code string is passed through unchanged. The fragment maps "1" to 1
                    // and every other value to 0.
                    view.doPraiseSuccess(code);
                }
            }

            @Override
            protected void onFailure(BaseResponse<String> baseResponse)
            {

            }
        });

    }

    @Override
    public void getCommentList(GetCommentRequest request)
    {
        PhotoDetailModel.getCommentList(request, new BaseObserver<List<GetCommentListBean>>(mContext, "", false)
        {
            @Override
            protected void onSuccess(List<GetCommentListBean> getCommentListBeans)
            {
                // The whole list is forwarded. The fragment uses only its first element.
                if (view != null){
                    view.getCommentListSuccess(getCommentListBeans);
                }
            }

            @Override
            protected void onFailure(BaseResponse<List<GetCommentListBean>> baseResponse)
            {

            }
        });

    }

}
