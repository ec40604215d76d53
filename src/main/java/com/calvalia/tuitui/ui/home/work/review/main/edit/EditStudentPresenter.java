/*
 * Presenter for the edit-student screen. Each request method calls EditStudentModel with an
 * observer whose onSuccess forwards the response data to the matching view callback. onDestroy
 * drops the view reference, so results that arrive after the screen is gone are discarded by the
 * null check instead of being delivered.
 */
package com.calvalia.tuitui.ui.home.work.review.main.edit;

import android.content.Context;

import com.calvalia.tuitui.entity.request.GetStudentInformationRequest;
import com.calvalia.tuitui.entity.request.UpdateStudentInfoRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.StudentInformation;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;

public class EditStudentPresenter implements EditStudentContract.Presenter {
    private EditStudentContract.View view;
    /**
     * Passed to every BaseObserver this presenter creates.
     */
    private Context mContext;

    public EditStudentPresenter(EditStudentContract.View view, Context context){
        mContext = context;
        this.view = view;
    }

    @Override
    public void onDestroy() {
        // Requests already in flight still complete; their onSuccess then sees a null view and
        // does nothing.
        view = null;
    }

    @Override
    public void getStudentInformation(GetStudentInformationRequest request) {
        EditStudentModel.getStudentInformation(request, new BaseObserver<StudentInformation>(mContext,"",true) {
            @Override
            protected void onSuccess(StudentInformation data) {
                if (view != null) {
                    view.getStudentInformationSuccess(data);
                }
            }

            @Override
            protected void onFailure(BaseResponse<StudentInformation> response) {

            }
        });
    }

    @Override
    public void updateStudentInfo(UpdateStudentInfoRequest request) {
        EditStudentModel.updateStudentInfo(request, new BaseObserver<EmptyBean>(mContext,"",true) {
            @Override
            protected void onSuccess(EmptyBean data) {
                if (view != null) {
                    view.updateStudentInfo(data);
                }
            }

            @Override
            protected void onFailure(BaseResponse<EmptyBean> response) {

            }
        });
    }


}
