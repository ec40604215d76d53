/*
 * Network side of the student picker. getStudentList builds the call from the Retrofit API and
 * hands it, with the caller's observer, to RetrofitHelper to subscribe. Results arrive only
 * through that observer.
 */
package com.calvalia.tuitui.ui.home.work.review.select;

import com.calvalia.tuitui.entity.request.StudentListRequest;
import com.calvalia.tuitui.entity.response.StudentListBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

/**
 * Student list for choosing the receivers of a photo.
 */
public class SelectStudentModel {
    /**
     * 获取学生列表
     */
    public static void getStudentList(StudentListRequest request, BaseObserver<StudentListBean> callback) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getStudentList(request), callback);
    }
}
