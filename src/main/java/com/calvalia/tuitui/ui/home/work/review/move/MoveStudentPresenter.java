/*
 * Runs the screen's two network requests through MoveStudentModel and forwards replies that
 * succeed to the view. onDestroy drops the view reference, and each success handler checks it
 * first, so a reply that arrives after the screen is gone is discarded. Both failure handlers are
 * empty, so the view is never told about a failed request.
 */
package com.calvalia.tuitui.ui.home.work.review.move;

import android.content.Context;

import com.calvalia.tuitui.entity.request.MergeStudentRequest;
import com.calvalia.tuitui.entity.request.StudentListRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.StudentListBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;

public class MoveStudentPresenter implements MoveStudentContract.Presenter {
    private Context mContext;
    private MoveStudentContract.View view;

    public MoveStudentPresenter(MoveStudentContract.View view, Context mContext) {
        this.mContext = mContext;
        this.view = view;
    }

    @Override
    public void onDestroy() {
        // After this, the null checks in the success handlers make late replies do nothing.
        view = null;
    }

    @Override
    public void getStudentList(StudentListRequest studentListRequest) {
        MoveStudentModel.getStudentList(studentListRequest,
                new BaseObserver<StudentListBean>(mContext, "", false) {
                    @Override
                    protected void onSuccess(StudentListBean studentListBean) {
                        // The view may already be detached by onDestroy when the reply arrives.
                        if (null != view) {
                            view.getStudentListSuccess(studentListBean);
                        }
                    }

                    @Override
                    protected void onFailure(BaseResponse bean) {
                    }
                });
    }

    @Override
    public void mergeStudent(MergeStudentRequest mergeStudentRequest) {
        MoveStudentModel.mergeStudent(mergeStudentRequest,
                new BaseObserver<EmptyBean>(mContext, "", false) {
                    @Override
                    protected void onSuccess(EmptyBean emptyBean) {
                        if (null != view) {
                            view.mergeStudentSuccess(emptyBean);
                        }
                    }

                    @Override
                    protected void onFailure(BaseResponse bean) {
                    }
                });
    }
}
