/*
 * Connects the review-publish view to ReviewPublishModel. Each request builds a BaseObserver from
 * the stored context and, on success, forwards the response to the matching view callback.
 * onDestroy detaches the view, so responses that arrive later are dropped rather than delivered to
 * a closed screen.
 */
package com.calvalia.tuitui.ui.home.work.review.main.review;

import android.content.Context;

import com.calvalia.tuitui.entity.request.PublishCourseReviewRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.MultipleBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;

import java.util.List;

import okhttp3.MultipartBody;

public class ReviewPublishPresenter implements ReviewPublishContract.Presenter {
    private ReviewPublishContract.View mView;
    private Context mContext;

    public ReviewPublishPresenter(ReviewPublishContract.View view, Context context) {
        mView = view;
        mContext = context;
    }

    @Override
    public void uploadMultipleFileWithForm(MultipartBody body) {
        // The upload observer is given a message text and the publish observer an empty one, and
        // both are created with the same true flag.
        ReviewPublishModel.uploadMultipleFileWithForm(body, new BaseObserver<List<MultipleBean>>(mContext, "文件上传中", true) {
            @Override
            protected void onSuccess(List<MultipleBean> response) {
                // The null check pairs with onDestroy, because a response can arrive after the
                // view has been detached.
                if (mView != null) {
                    mView.uploadMultipleFileWithForm(response);
                }
            }

            @Override
            protected void onFailure(BaseResponse<List<MultipleBean>> response) {

            }
        });
    }

    @Override
    public void publishCourseReview(PublishCourseReviewRequest request) {
        ReviewPublishModel.publishCourseReview(request, new BaseObserver<EmptyBean>(mContext, "", true) {
            @Override
            protected void onSuccess(EmptyBean response) {
                if (mView != null) {
                    mView.publishCourseReview(response);
                }
            }

            @Override
            protected void onFailure(BaseResponse<EmptyBean> response) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Only the view reference is cleared; requests already in flight keep running and their
        // success results are then discarded.
        mView = null;
    }
}
