/*
 * Static helpers that build the student list and delete-student calls from the shared Retrofit API
 * and pass each one, with the caller's observer, to RetrofitHelper.toSubscribe, which delivers the
 * response to that observer.
 */
package com.calvalia.tuitui.ui.home.work.photo;

import com.calvalia.tuitui.entity.request.DelStudentRequest;
import com.calvalia.tuitui.entity.request.StudentListRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.StudentListBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

public class TakePhotoModel {

    public static void getStudentList(StudentListRequest request, BaseObserver<StudentListBean> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getStudentList(request), observer);
    }

    public static void delStudentById(DelStudentRequest request, BaseObserver<EmptyBean> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().delStudentById(request), observer);
    }

}
