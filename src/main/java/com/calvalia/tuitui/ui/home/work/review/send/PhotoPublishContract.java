/*
 * Declares the pair of interfaces through which the photo publish screen and its presenter talk.
 * Each Presenter method starts one server request. On success the presenter answers through the
 * View method of the same name with a Success suffix, passing the parsed response. No failure
 * callback is declared, so the View hears only about requests that succeeded.
 */
package com.calvalia.tuitui.ui.home.work.review.send;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.FaceIdentificationRequest;
import com.calvalia.tuitui.entity.request.PhotoInformationRequest;
import com.calvalia.tuitui.entity.request.PhotoPublishRequest;
import com.calvalia.tuitui.entity.request.SaveOrSendRequest;
import com.calvalia.tuitui.entity.request.SaveStuNameRequest;
import com.calvalia.tuitui.entity.request.StudentListRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.FaceIdentificationBean;
import com.calvalia.tuitui.entity.response.MultipleBean;
import com.calvalia.tuitui.entity.response.PhotoInformationBean;
import com.calvalia.tuitui.entity.response.SaveStudentNameBean;
import com.calvalia.tuitui.entity.response.StudentListBean;

import java.util.List;

import okhttp3.MultipartBody;

public class PhotoPublishContract {
    /**
     * Implemented by the screen. Each method is called at most once per completed request, and
     * only when that request succeeded.
     */
    interface View {
        /**
         * The EmptyBean carries no data. The call itself is the signal that publishing succeeded.
         */
        void publishPhotoSuccess(EmptyBean bean);//发布照片

        //上传图片
        void uploadMultipleFileWithFormSuccess(List<MultipleBean> bean);

        /**
         * 识别人脸信息
         *
         * @param bean
         */
        void faceIdentificationSuccess(FaceIdentificationBean bean);

        /**
         * 保存识别的人脸   昵称   等等
         *
         * @param bean
         */
        void saveStudentNickNameSuccess(SaveStudentNameBean bean);

        //获取学生列表
        void getStudentListSuccess(StudentListBean bean);

        //保存或者发送
        void saveOrSendSuccess(EmptyBean bean);

        //获取图片信息
        void getPhotoInformationSuccess(PhotoInformationBean bean);
    }

    /**
     * Builds on BasePresenter, whose onDestroy the implementation uses to drop its View reference.
     * Requests are asynchronous and return nothing directly.
     */
    interface Presenter extends BasePresenter {
        void publishPhoto(PhotoPublishRequest request);

        //上传图片
        void uploadMultipleFileWithForm(MultipartBody request);

        /**
         * 识别人脸信息
         *
         * @param request
         */
        void faceIdentification(FaceIdentificationRequest request);

        /**
         * 保存识别的人脸   昵称   等等
         *
         * @param request
         */
        void saveStudentNickName(SaveStuNameRequest request);

        //获取学生列表
        void getStudentList(StudentListRequest request);

        //保存或者发送
        void saveOrSend(SaveOrSendRequest request);

        //获取图片信息
        void getPhotoInformation(PhotoInformationRequest request);
    }
}
