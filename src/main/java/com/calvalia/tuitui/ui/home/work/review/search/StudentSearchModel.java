/*
 * Sends a student list request through the shared RetrofitHelper API and subscribes the given
 * observer, which receives the StudentListBean. The method is static, so callers need no instance.
 */
package com.calvalia.tuitui.ui.home.work.review.search;

import com.calvalia.tuitui.entity.request.StudentListRequest;
import com.calvalia.tuitui.entity.response.StudentListBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

public class StudentSearchModel {

    /**
     * 获取学生列表数据
     */
    public static void getStudentList(StudentListRequest studentListRequest, BaseObserver<StudentListBean> observer){
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getStudentList(studentListRequest), observer);
    }
}
