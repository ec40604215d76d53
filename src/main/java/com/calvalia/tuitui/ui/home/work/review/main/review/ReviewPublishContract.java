/*
 * Pairs each presenter request with a view callback: a multipart upload returns a list of
 * MultipleBean, and a course-review publish request returns an EmptyBean.
 */
package com.calvalia.tuitui.ui.home.work.review.main.review;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.PublishCourseReviewRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.MultipleBean;

import java.util.List;

import okhttp3.MultipartBody;

public class ReviewPublishContract {

    interface View {
        void uploadMultipleFileWithForm(List<MultipleBean> response);

        void publishCourseReview(EmptyBean response);
    }

    interface Presenter extends BasePresenter {
        void uploadMultipleFileWithForm(MultipartBody body);

        void publishCourseReview(PublishCourseReviewRequest request);
    }
}
