/*
 * Relays list and delete requests to StudentModel and passes successful responses back to the view
 * it was built with. The view reference is held until onDestroy sets it to null, after which
 * responses still arrive but are dropped. Failure callbacks make no call on the view.
 */
package com.calvalia.tuitui.ui.home.work.photo;

import android.content.Context;

import com.calvalia.tuitui.entity.request.DelStudentRequest;
import com.calvalia.tuitui.entity.request.StudentListRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.StudentListBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;
import com.calvalia.tuitui.ui.home.work.review.student.StudentModel;

public class   TakePhotoPresenter implements TakePhotoContract.Presenter {
    private Context mContext;
    private TakePhotoContract.View view;

    public TakePhotoPresenter(TakePhotoContract.View view, Context mContext) {
        this.mContext = mContext;
        this.view = view;
    }

    @Override
    public void getStudentList (StudentListRequest request) {
        // Each call builds a fresh observer holding the context given at construction.
        StudentModel.getStudentList(request, new BaseObserver<StudentListBean>(mContext,"",false) {
            @Override
            protected void onSuccess(StudentListBean success) {
                // The null check covers responses that arrive after onDestroy.
                if (view != null) {
                    view.getStudentListSuccess(success);
                }
            }

            @Override
            protected void onFailure(BaseResponse babaseResponse) {

            }
        });
    }

    @Override
    public void delStudentById(DelStudentRequest request) {
        StudentModel.delStudentById(request, new BaseObserver<EmptyBean>(mContext, "", false) {
            @Override
            protected void onSuccess(EmptyBean success) {
                if (view != null) {
                    view.delStudentByIdSuccess(success);
                }
            }

            @Override
            protected void onFailure(BaseResponse<EmptyBean> babaseResponse) {

            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }


}
