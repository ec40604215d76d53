/*
 * MVP contract for the photo detail screen. Each Presenter request has a View callback of the same
 * name with "Success" appended, and that callback receives the parsed server result.
 */
package com.calvalia.tuitui.ui.home.work.review.main.detail;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.DelPhotoRequest;
import com.calvalia.tuitui.entity.request.GetPhotoByDIDRequest;
import com.calvalia.tuitui.entity.request.PraiseRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.PhotoListBean;

public class PhotoDetailContract {

    interface View {

        void doPraiseSuccess(String s);

        void delPhotoByIdSuccess(EmptyBean emptyBean);

        void getPhotoByDidSuccess(PhotoListBean photoListBean);
    }

    interface Presenter extends BasePresenter {
        void doPraise(PraiseRequest request);

        void delPhotoById(DelPhotoRequest request);

        void getPhotoByDid(GetPhotoByDIDRequest request);
    }

}
