/*
 * Sends the whole request list as one API call through RetrofitHelper and hands the resulting
 * message list to the caller's observer; nothing is stored here.
 */
package com.calvalia.tuitui.ui.home.work.review.main.msg;

import com.calvalia.tuitui.entity.request.CourseMsgRequest;
import com.calvalia.tuitui.entity.response.CourseReviewMsgBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

import java.util.List;

public class CourseMsgModel {
    public static void getReviewMsgList(List<CourseMsgRequest> request, BaseObserver<List<CourseReviewMsgBean>> observer){
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getReviewMsgList(request), observer);
    }
}
