/*
 * Stateless link between the presenter and the network layer. Each static method passes its
 * request to the matching API call from RetrofitHelper and subscribes the given observer to the
 * result.
 */
package com.calvalia.tuitui.ui.home.work.review.move;

import com.calvalia.tuitui.entity.request.MergeStudentRequest;
import com.calvalia.tuitui.entity.request.StudentListRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.StudentListBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

public class MoveStudentModel {
    /**
     * The observer receives the StudentListBean reply, and the caller decides what to do on
     * success or failure.
     */
    public static void getStudentList(StudentListRequest studentListRequest, BaseObserver<StudentListBean> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getStudentList(studentListRequest), observer);
    }

    /**
     * Same route as getStudentList; the reply body is an EmptyBean, so success itself is the only
     * result.
     */
    public static void mergeStudent(MergeStudentRequest mergeStudentRequest, BaseObserver<EmptyBean> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().mergeStudent(mergeStudentRequest), observer);
    }
}
