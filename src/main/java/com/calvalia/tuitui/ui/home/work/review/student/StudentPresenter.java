/*
 * Runs the student screen's four requests and passes each successful response to the matching View
 * callback. Each request gives a BaseObserver to a model method. On success, the observer checks
 * that the view is still attached before calling it, because onDestroy clears the view and a
 * response can arrive afterwards. The failure handlers are empty, so the View hears nothing when a
 * request fails.
 */
package com.calvalia.tuitui.ui.home.work.review.student;

import android.content.Context;

import com.calvalia.tuitui.entity.request.DelStudentRequest;
import com.calvalia.tuitui.entity.request.StudentListRequest;
import com.calvalia.tuitui.entity.request.UnReadMsgRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.StudentListBean;
import com.calvalia.tuitui.entity.response.UnReadMsgBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;
import com.calvalia.tuitui.ui.home.work.review.AllStudentModel;

import java.util.List;

public class StudentPresenter implements StudentContract.Presenter {
    private Context mContext;
    private StudentContract.View view;

    public StudentPresenter(StudentContract.View view, Context context) {
        this.mContext = context;
        this.view = view;
    }

    @Override
    public void getStudentList(StudentListRequest request) {
        // The third BaseObserver argument is true here, while the other three requests pass false.
        // Whatever that flag controls applies only to this request.
        StudentModel.getStudentList(request, new BaseObserver<StudentListBean>(mContext,"",true) {
            @Override
            protected void onSuccess(StudentListBean response) {
                if(view != null){
                    view.getStudentListSuccess(response);
                }
            }

            @Override
            protected void onFailure(BaseResponse response) {

            }
        });
    }

    @Override
    public void delStudentById(DelStudentRequest request) {
        StudentModel.delStudentById(request, new BaseObserver<EmptyBean>(mContext,"",false) {
            @Override
            protected void onSuccess(EmptyBean response) {
                if(view != null){
                    view.delStudentByIdSuccess(response);
                }
            }

            @Override
            protected void onFailure(BaseResponse<EmptyBean> response) {

            }
        });
    }

    @Override
    public void getUnReadMsgList(List<UnReadMsgRequest> request) {
        // The unread-count request goes through AllStudentModel rather than StudentModel, and
        // sends a whole list of requests in one call.
        AllStudentModel.getUnReadMsgList(request, new BaseObserver<UnReadMsgBean>(mContext,"",false) {
            @Override
            protected void onSuccess(UnReadMsgBean response) {
                if(view != null){
                    view.getUnReadMsgListSuccess(response);
                }
            }

            @Override
            protected void onFailure(BaseResponse<UnReadMsgBean> response) {

            }
        });
    }

    @Override
    public void getGraduateStuList(StudentListRequest request) {
        // Uses the same endpoint as getStudentList. Only the callback differs: the result goes to
        // getGraduateStuListSuccess.
        StudentModel.getStudentList(request, new BaseObserver<StudentListBean>(mContext, "", false) {
            @Override
            protected void onSuccess(StudentListBean response) {
                if(view != null){
                    view.getGraduateStuListSuccess(response);
                }
            }

            @Override
            protected void onFailure(BaseResponse response) {

            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
