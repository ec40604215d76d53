/*
 * Static network calls for the edit-student screen. Each one builds its call through
 * RetrofitHelper's API object and passes it, with the caller's observer, to toSubscribe, so
 * results reach the caller only through that observer. No state is kept between calls.
 */
package com.calvalia.tuitui.ui.home.work.review.main.edit;

import com.calvalia.tuitui.entity.request.GetStudentInformationRequest;
import com.calvalia.tuitui.entity.request.UpdateStudentInfoRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.StudentInformation;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

public class EditStudentModel {
    public static void getStudentInformation(GetStudentInformationRequest request, BaseObserver<StudentInformation> observer){
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getStudentInformation(request), observer);
    }

    public static void updateStudentInfo(UpdateStudentInfoRequest request, BaseObserver<EmptyBean> observer){
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().updateStudentInfo(request), observer);
    }
}
