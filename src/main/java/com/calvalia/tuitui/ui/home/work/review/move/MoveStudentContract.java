/*
 * Pairs the screen's callbacks with the presenter's two requests: loading the student list and
 * merging faces into a student.
 */
package com.calvalia.tuitui.ui.home.work.review.move;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.MergeStudentRequest;
import com.calvalia.tuitui.entity.request.StudentListRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.StudentListBean;

public class MoveStudentContract {
    /**
     * These callbacks are made only on success; a failed request produces no call.
     */
    interface View {

        void getStudentListSuccess(StudentListBean studentListBean);

        void mergeStudentSuccess(EmptyBean emptyBean);
    }

    /**
     * MoveStudentPresenter implements BasePresenter's onDestroy by detaching the view.
     */
    interface Presenter extends BasePresenter {
        void getStudentList(StudentListRequest studentListRequest);

        void mergeStudent(MergeStudentRequest mergeStudentRequest);
    }
}
