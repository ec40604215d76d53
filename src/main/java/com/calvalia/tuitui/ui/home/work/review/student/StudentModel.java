/*
 * Sends the student-list and delete-student requests through the shared RetrofitHelper and
 * subscribes the caller's BaseObserver to each result. Both methods return at once, and the
 * outcome arrives later through the callback.
 */
package com.calvalia.tuitui.ui.home.work.review.student;

import com.calvalia.tuitui.entity.request.DelStudentRequest;
import com.calvalia.tuitui.entity.request.StudentListRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.StudentListBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

public class StudentModel {
    /**
     * 获取学生列表
     * @param request
     * @param callback
     */
    public static void getStudentList(StudentListRequest request, BaseObserver<StudentListBean> callback) {
        // StudentPresenter uses this one endpoint for both the current and the graduate lists. The
        // request contents decide which students come back.
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getStudentList(request),callback);
    }

    /**
     * 按ID删除学生
     * @param request
     * @param callback
     */
    public static void delStudentById(DelStudentRequest request, BaseObserver<EmptyBean> callback) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().delStudentById(request),callback);
    }
}
