/*
 * Implements the photo presenter by sending each request to AllPhotoModel with an observer that
 * passes success results on to the view. onDestroy clears the view reference, and each success
 * callback checks it for null, so a response that arrives after teardown is dropped. Both
 * onFailure handlers are empty, so the view gets no callback when a call fails.
 */
package com.calvalia.tuitui.ui.home.work.review.photo;

import android.content.Context;

import com.calvalia.tuitui.entity.request.DelPhotoRequest;
import com.calvalia.tuitui.entity.request.PhotoListRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.PhotoListBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;

import java.util.List;

public class AllPhotoPresenter implements AllPhotoContract.Presenter {
    private AllPhotoContract.View view;
    private Context mContext;

    public AllPhotoPresenter(AllPhotoContract.View view, Context context) {
        mContext = context;
        this.view = view;
    }

    @Override
    public void getStudentPhotoList(PhotoListRequest request) {
        AllPhotoModel.getStudentPhotoList(request, new BaseObserver<List<PhotoListBean>>(mContext, "", true) {

            @Override
            protected void onSuccess(List<PhotoListBean> data) {
                if (view != null) {
                    view.getStudentPhotoListSuccess(data);
                }
            }

            @Override
            protected void onFailure(BaseResponse<List<PhotoListBean>> data) {

            }
        });

    }

    @Override
    public void delPhotoById(DelPhotoRequest request) {
        AllPhotoModel.delPhotoById(request, new BaseObserver<EmptyBean>(mContext, "", false) {

            @Override
            protected void onSuccess(EmptyBean data) {
                if (view != null) {
                    view.delPhotoByIdSuccess(data);
                }
            }

            @Override
            protected void onFailure(BaseResponse<EmptyBean> data) {

            }
        });

    }

    @Override
    public void onDestroy() {
        // Call from the view's teardown; afterwards neither success callback reaches the view.
        view = null;
    }

}
