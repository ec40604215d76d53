/*
 * Pairs the view callback that receives a loaded student list with the presenter call that
 * requests one. The presenter side also inherits BasePresenter.
 */
package com.calvalia.tuitui.ui.home.work.review.search;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.StudentListRequest;
import com.calvalia.tuitui.entity.response.StudentListBean;

public class StudentSearchContract {
    interface View{

        void getStudentListSuccess(StudentListBean studentListBean);
    }

    interface Presenter extends BasePresenter{

        void getStudentList(StudentListRequest studentListRequest);
    }
}
