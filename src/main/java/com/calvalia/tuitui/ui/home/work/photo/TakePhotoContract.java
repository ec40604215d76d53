/*
 * Pairs the callbacks the student list screen receives with the requests its presenter accepts;
 * Presenter also inherits onDestroy from BasePresenter, which TakePhotoPresenter uses to drop its
 * view.
 */
package com.calvalia.tuitui.ui.home.work.photo;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.DelStudentRequest;
import com.calvalia.tuitui.entity.request.StudentListRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.StudentListBean;

public class TakePhotoContract {

    interface View {
        void getStudentListSuccess(StudentListBean bean);

        void delStudentByIdSuccess(EmptyBean bean);
    }

    interface Presenter extends BasePresenter {
        void getStudentList(StudentListRequest request);
        void delStudentById(DelStudentRequest request);
    }
}
