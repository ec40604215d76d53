/*
 * Forms a static gateway from the publish screen's presenter to the server API. Each method takes
 * a request object and a BaseObserver and builds the matching call on the API obtained from
 * RetrofitHelper. It hands the call and observer to the shared RetrofitHelper instance's
 * toSubscribe. Nothing is returned and no state is kept, so results reach the caller only through
 * the observer's callbacks.
 */
package com.calvalia.tuitui.ui.home.work.review.send;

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
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * All members are static, so no instance is needed. The observer's type parameter must match the
 * result type of the API method it is paired with.
 */
public class PhotoPublishModel {
    public static void publishPhoto(PhotoPublishRequest request, BaseObserver<EmptyBean> observer) {
        // The result is an EmptyBean, so the observer learns only whether publishing worked.
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().publishPhoto(request), observer);
    }

    //上传多张图片
    public static void uploadMultipleFileWithForm(MultipartBody request, BaseObserver<List<MultipleBean>> observer) {
        // The caller must assemble the multipart body, including every image part. The reply is a
        // list of MultipleBean for the whole body.
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().uploadMultipleFileWithForm(request), observer);
    }

    /**
     * 识别人脸信息
     *
     * @param request
     * @param observer
     */
    public static void faceIdentification(FaceIdentificationRequest request, BaseObserver<FaceIdentificationBean> observer) {
        // Face identification replies with a FaceIdentificationBean, whose matched entries the
        // adapter later uses to pre-check students.
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().faceIdentification(request), observer);
    }

    /**
     * 保存识别的人脸   昵称   等等
     *
     * @param request
     * @param observer
     */
    public static void saveStudentNickName(SaveStuNameRequest request, BaseObserver<SaveStudentNameBean> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().saveStudentNickName(request), observer);
    }

    //获取学生列表
    public static void getStudentList(StudentListRequest request, BaseObserver<StudentListBean> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getStudentList(request), observer);
    }

    //保存或者发送
    public static void saveOrSend(SaveOrSendRequest request, BaseObserver<EmptyBean> observer) {
        // Saving and sending share one endpoint. What the server does is decided by the contents
        // of the SaveOrSendRequest.
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().saveOrSend(request), observer);
    }

    //获取图片信息
    public static void getPhotoInformation(PhotoInformationRequest request, BaseObserver<PhotoInformationBean> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getPhotoInformation(request), observer);
    }
}
