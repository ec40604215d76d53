/*
 * Declares the presenter call that fetches a child's photos for a request and the view callback
 * that receives the resulting photo list.
 */
package com.calvalia.tuitui.ui.home.work.review.main.photo;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.CoursePhotoRequest;
import com.calvalia.tuitui.entity.response.PhotoListBean;

import java.util.List;

public class CoursePhotoContract {
    interface Presenter extends BasePresenter {
        void getStudentPhotoById(CoursePhotoRequest request);
    }

    interface View {
        void getStudentPhotoByIdSuccess(List<PhotoListBean> list);
    }
}
