/*
 * Presenter for the photo detail screen. It forwards each request to the matching PhotoDetailModel
 * call with a new BaseObserver built from the context, an empty string and false. On success it
 * forwards the result to the View, but only while the view reference is still set. onDestroy
 * clears that reference so that late responses are dropped. Failures are ignored in all three
 * calls, so the View gets no error callback.
 */
package com.calvalia.tuitui.ui.home.work.review.main.detail;

import android.content.Context;

import com.calvalia.tuitui.entity.request.DelPhotoRequest;
import com.calvalia.tuitui.entity.request.GetPhotoByDIDRequest;
import com.calvalia.tuitui.entity.request.PraiseRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.PhotoListBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;

public class PhotoDetailPresenter implements PhotoDetailContract.Presenter {

    private PhotoDetailContract.View view;
    private Context mContext;

    public PhotoDetailPresenter(PhotoDetailContract.View view, Context context) {
        mContext = context;
        this.view = view;
    }

    @Override
    public void onDestroy() {
        // After this call, any response still in flight reaches onSuccess and finds view null, so
        // nothing touches a destroyed screen.
        view=null;
    }

    @Override
    public void doPraise(PraiseRequest request) {
        PhotoDetailModel.doPraise(request, new BaseObserver<String>(mContext,"",false) {
            @Override
            protected void onSuccess(String s) {
                // Needed because the response can arrive after onDestroy. Without this check, the
                // callback would run on a null view.
                if (view!=null){
                    view.doPraiseSuccess(s);
                }
            }

            @Override
            protected void onFailure(BaseResponse<String> response) {
            }
        });
    }

    @Override
    public void delPhotoById(DelPhotoRequest request) {
        PhotoDetailModel.delPhotoById(request, new BaseObserver<EmptyBean>(mContext,"",false) {
            @Override
            protected void onSuccess(EmptyBean emptyBean) {
                if (view!=null){
                    view.delPhotoByIdSuccess(emptyBean);
                }
            }

            @Override
            protected void onFailure(BaseResponse<EmptyBean> response) {
            }
        });
    }

    @Override
    public void getPhotoByDid(GetPhotoByDIDRequest request) {
        PhotoDetailModel.getPhotoByDid(request, new BaseObserver<PhotoListBean>(mContext,"",false) {
            @Override
            protected void onSuccess(PhotoListBean photoListBeans) {
                if (view!=null){
                    view.getPhotoByDidSuccess(photoListBeans);
                }
            }

            @Override
            protected void onFailure(BaseResponse<PhotoListBean> response) {

            }
        });
    }
}
