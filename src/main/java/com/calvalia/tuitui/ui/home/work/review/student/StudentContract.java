/*
 * Defines how the student screen and its presenter talk to each other. The Presenter interface
 * carries four requests. For each request, the View interface has a success callback of the same
 * name with a Success suffix, and that callback receives the parsed response. In StudentPresenter,
 * each of these callbacks is invoked only when its request succeeds.
 */
package com.calvalia.tuitui.ui.home.work.review.student;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.DelStudentRequest;
import com.calvalia.tuitui.entity.request.StudentListRequest;
import com.calvalia.tuitui.entity.request.UnReadMsgRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.StudentListBean;
import com.calvalia.tuitui.entity.response.UnReadMsgBean;

import java.util.List;

public class StudentContract {
    interface View {

        void getStudentListSuccess(StudentListBean response);

        void delStudentByIdSuccess(EmptyBean response);

        void getUnReadMsgListSuccess(UnReadMsgBean response);

        void getGraduateStuListSuccess(StudentListBean response);
    }

    interface Presenter extends BasePresenter {
        void getStudentList(StudentListRequest request);

        void delStudentById(DelStudentRequest request);

        void getUnReadMsgList(List<UnReadMsgRequest> request);

        void getGraduateStuList(StudentListRequest request);
    }
}
