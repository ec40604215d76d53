/*
 * Defines how the course-review message screen and its presenter talk: the presenter takes a batch
 * of CourseMsgRequest objects and the view receives the resulting message list.
 */
package com.calvalia.tuitui.ui.home.work.review.main.msg;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.CourseMsgRequest;
import com.calvalia.tuitui.entity.response.CourseReviewMsgBean;

import java.util.List;

public class CourseMsgContract {
    interface View {
        void getReviewMsgListSuccess(List<CourseReviewMsgBean> data);
    }


    interface Presenter extends BasePresenter {
        void getReviewMsgList(List<CourseMsgRequest> request);
    }
}
