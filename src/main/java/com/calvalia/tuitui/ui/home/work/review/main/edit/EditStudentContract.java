/*
 * Defines how the edit-student screen and its presenter talk: the presenter loads and updates a
 * student's information and answers through the two View callbacks, one per request.
 */
package com.calvalia.tuitui.ui.home.work.review.main.edit;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.GetStudentInformationRequest;
import com.calvalia.tuitui.entity.request.UpdateStudentInfoRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.StudentInformation;

public class EditStudentContract {
    interface View {

        void getStudentInformationSuccess(StudentInformation data);

        void updateStudentInfo(EmptyBean data);
    }


    interface Presenter extends BasePresenter {

        void getStudentInformation(GetStudentInformationRequest request);
        void updateStudentInfo(UpdateStudentInfoRequest request);
    }
}
