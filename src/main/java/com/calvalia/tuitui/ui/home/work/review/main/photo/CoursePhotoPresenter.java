/*
 * Loads a student's course photos and delivers the list to the view. getStudentPhotoById passes
 * the request to StudentMainModel with an observer that forwards a successful list to the view
 * while it is still attached. onDestroy detaches the view, which turns any later result into a
 * no-op.
 */
package com.calvalia.tuitui.ui.home.work.review.main.photo;

import android.content.Context;

import com.calvalia.tuitui.entity.request.CoursePhotoRequest;
import com.calvalia.tuitui.entity.response.PhotoListBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;
import com.calvalia.tuitui.ui.home.work.review.main.StudentMainModel;

import java.util.List;

public class CoursePhotoPresenter implements CoursePhotoContract.Presenter {
    private Context mContext;
    private CoursePhotoContract.View view;

    public CoursePhotoPresenter(CoursePhotoContract.View view, Context context) {
        this.mContext = context;
        this.view = view;
    }

    @Override
    public void getStudentPhotoById(CoursePhotoRequest coursePhotoRequest) {
        // onFailure below is empty, so a failed request produces no callback to the view.
        StudentMainModel.getStudentPhotoById(coursePhotoRequest, new BaseObserver<List<PhotoListBean>>(mContext, "", true) {
            @Override
            protected void onSuccess(List<PhotoListBean> bean) {
                // This check covers a response that arrives after onDestroy has cleared view.
                if (view != null)
                    view.getStudentPhotoByIdSuccess(bean);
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
