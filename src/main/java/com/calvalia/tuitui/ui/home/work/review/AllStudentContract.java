/*
 * Pairs the presenter call that requests the time-ordered student list with the view callback that
 * receives the result bean on success.
 */
package com.calvalia.tuitui.ui.home.work.review;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.StudentListRequest;
import com.calvalia.tuitui.entity.response.StuListOrderByTimeBean;

public class AllStudentContract {

    interface View {
        void getStudentListOrderByTimeSuccess(StuListOrderByTimeBean stuListOrderByTimeBean);
    }


    interface Presenter extends BasePresenter {
        void getStudentListOrderByTime(StudentListRequest studentListRequest);

    }
}
