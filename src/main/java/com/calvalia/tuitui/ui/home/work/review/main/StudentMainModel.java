package com.calvalia.tuitui.ui.home.work.review.main;

import com.calvalia.tuitui.entity.request.CoursePhotoRequest;
import com.calvalia.tuitui.entity.response.PhotoListBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

import java.util.List;

/**
 * Stateless wrapper for the student page's photo list. The result comes back only through the
 * caller's observer.
 */
public class StudentMainModel {
    public static void getStudentPhotoById(CoursePhotoRequest request, BaseObserver<List<PhotoListBean>> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getStudentPhotoById(request), observer);
    }
}
