/*
 * Takes a student list request from the view, passes it to StudentModel.getStudentList and
 * forwards each successful StudentListBean to the view. The view reference is cleared in
 * onDestroy.
 */
package com.calvalia.tuitui.ui.home.work.review.search;

import android.content.Context;

import com.calvalia.tuitui.entity.request.StudentListRequest;
import com.calvalia.tuitui.entity.response.StudentListBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;
import com.calvalia.tuitui.ui.home.work.review.student.StudentModel;

public class StudentSearchPresenter implements StudentSearchContract.Presenter {

    private Context mContext;
    private StudentSearchContract.View view;

    public StudentSearchPresenter(StudentSearchContract.View view, Context context) {
        mContext = context;
        this.view = view;
    }

    @Override
    public void getStudentList(StudentListRequest studentListRequest) {
        // The observer's onSuccess runs after the request completes, and it may run after
        // onDestroy has already cleared the view.
        StudentModel.getStudentList(studentListRequest, new BaseObserver<StudentListBean>(mContext, "",false) {
            @Override
            protected void onSuccess(StudentListBean studentListBean) {
                // Once onDestroy has run, view is null, so a response that arrives late is
                // dropped.
                if(view != null){
                    view.getStudentListSuccess(studentListBean);
                }
            }

            @Override
            protected void onFailure(BaseResponse base) {

            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }


}
