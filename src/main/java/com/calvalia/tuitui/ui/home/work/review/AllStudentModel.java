/*
 * Static entry points with no state. Each one passes a Retrofit API call, for the time-ordered
 * student list or for unread messages, to RetrofitHelper.toSubscribe along with the caller's
 * observer, which then receives the outcome.
 */
package com.calvalia.tuitui.ui.home.work.review;

import com.calvalia.tuitui.entity.request.StudentListRequest;
import com.calvalia.tuitui.entity.request.UnReadMsgRequest;
import com.calvalia.tuitui.entity.response.StuListOrderByTimeBean;
import com.calvalia.tuitui.entity.response.UnReadMsgBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

import java.util.List;

public class AllStudentModel {

    public static void getStudentListOrderByTime(StudentListRequest studentListRequest, BaseObserver<StuListOrderByTimeBean> baseObserver) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getStudentListOrderByTime(studentListRequest), baseObserver);

    }


    /**
     * The whole request list is sent in a single call.
     */
    public static void getUnReadMsgList(List<UnReadMsgRequest> unReadMsgRequest, BaseObserver<UnReadMsgBean> baseObserver) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getUnReadMsgList(unReadMsgRequest), baseObserver);

    }

}
