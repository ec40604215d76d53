/*
 * Declares the MVP pair for the photo screen: the presenter takes a list request or a delete
 * request, and the view is called with the photo list or an EmptyBean when the matching call
 * succeeds.
 */
package com.calvalia.tuitui.ui.home.work.review.photo;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.DelPhotoRequest;
import com.calvalia.tuitui.entity.request.PhotoListRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.PhotoListBean;

import java.util.List;

public class AllPhotoContract {

    interface View {
         void getStudentPhotoListSuccess(List<PhotoListBean>  data);

        void delPhotoByIdSuccess(EmptyBean data);

    }

    interface Presenter extends BasePresenter {
        void getStudentPhotoList(PhotoListRequest request);

        void delPhotoById(DelPhotoRequest request);

    }
}
