/*
 * Carries out the photo publish screen's requests and reports successes back to it. Each method
 * passes its request to a static model call along with an anonymous BaseObserver built on the
 * stored Context. The observer's onSuccess forwards the parsed bean to the matching View callback.
 * Every onFailure here is empty, so a failed request produces no View call. All callbacks read the
 * shared View field, which onDestroy clears; responses that arrive later are dropped by the null
 * checks.
 */
package com.calvalia.tuitui.ui.home.work.review.send;

import android.content.Context;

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
import com.calvalia.tuitui.net.BaseResponse;
import com.calvalia.tuitui.ui.home.work.review.select.SelectStudentModel;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * 面向用户发布  和   重新编辑一个相片
 */
public class PhotoPublishPresenter implements PhotoPublishContract.Presenter {
    /**
     * Set in the constructor and nulled in onDestroy. Callbacks read it when a response arrives,
     * not when the request was made.
     */
    private PhotoPublishContract.View view;
    /**
     * Passed to every BaseObserver created here, and kept for the presenter's whole life.
     */
    private Context mContext;

    public PhotoPublishPresenter(PhotoPublishContract.View view, Context context) {
        mContext = context;
        this.view = view;
    }

    @Override
    public void publishPhoto(PhotoPublishRequest request) {
        // Publishing passes an empty string and false to BaseObserver. Uploads, face
        // identification, save-or-send and photo information pass true instead.
        PhotoPublishModel.publishPhoto(request, new BaseObserver<EmptyBean>(mContext, "", false) {
            @Override
            protected void onSuccess(EmptyBean bean) {
                // A response that arrives after onDestroy finds view null and is discarded.
                if (view != null) {
                    view.publishPhotoSuccess(bean);
                }
            }

            // Failures are not reported to the View. Any handling is left to BaseObserver itself.
            @Override
            protected void onFailure(BaseResponse<EmptyBean> response) {

            }
        });
    }

    //上传多张图片
    @Override
    public void uploadMultipleFileWithForm(MultipartBody request) {
        // The upload result is the list returned by the server, passed to the View unchanged.
        PhotoPublishModel.uploadMultipleFileWithForm(request, new BaseObserver<List<MultipleBean>>(mContext, "", true) {
            @Override
            protected void onSuccess(List<MultipleBean> bean) {
                if (view != null) {
                    view.uploadMultipleFileWithFormSuccess(bean);
                }
            }

            @Override
            protected void onFailure(BaseResponse<List<MultipleBean>> response) {

            }
        });
    }

    /**
     * 识别人脸信息
     *
     * @param request
     */
    @Override
    public void faceIdentification(FaceIdentificationRequest request) {
        PhotoPublishModel.faceIdentification(request, new BaseObserver<FaceIdentificationBean>(mContext, "", true) {
            @Override
            protected void onSuccess(FaceIdentificationBean bean) {
                if (view != null) {
                    view.faceIdentificationSuccess(bean);
                }
            }

            @Override
            protected void onFailure(BaseResponse<FaceIdentificationBean> response) {

            }
        });
    }

    /**
     * 保存识别的人脸   昵称   等等
     *
     * @param request
     */
    @Override
    public void saveStudentNickName(SaveStuNameRequest request) {
        // Like publishing and the student list, saving a nickname passes false as the observer's
        // third argument.
        PhotoPublishModel.saveStudentNickName(request, new BaseObserver<SaveStudentNameBean>(mContext, "", false) {
            @Override
            protected void onSuccess(SaveStudentNameBean bean) {
                if (view != null) {
                    view.saveStudentNickNameSuccess(bean);
                }
            }

            @Override
            protected void onFailure(BaseResponse<SaveStudentNameBean> response) {

            }
        });
    }

    //获取学生列表
    @Override
    public void getStudentList(StudentListRequest request) {
        // The student list is fetched through SelectStudentModel, not PhotoPublishModel. That
        // means its request path is shared with the student selection package.
        SelectStudentModel.getStudentList(request, new BaseObserver<StudentListBean>(mContext, "", false) {
            @Override
            protected void onSuccess(StudentListBean bean) {
                if (view != null) {
                    view.getStudentListSuccess(bean);
                }
            }

            @Override
            protected void onFailure(BaseResponse response) {

            }
        });
    }

    //保存或者发送
    @Override
    public void saveOrSend(SaveOrSendRequest request) {
        // One callback, saveOrSendSuccess, covers both saving and sending. The View must remember
        // which one it asked for.
        PhotoPublishModel.saveOrSend(request, new BaseObserver<EmptyBean>(mContext, "", true) {
            @Override
            protected void onSuccess(EmptyBean bean) {
                if (view != null) {
                    view.saveOrSendSuccess(bean);
                }
            }

            @Override
            protected void onFailure(BaseResponse<EmptyBean> response) {

            }
        });
    }

    //获取图片信息
    @Override
    public void getPhotoInformation(PhotoInformationRequest request) {
        PhotoPublishModel.getPhotoInformation(request, new BaseObserver<PhotoInformationBean>(mContext, "", true) {
            @Override
            protected void onSuccess(PhotoInformationBean bean) {
                if (view != null) {
                    view.getPhotoInformationSuccess(bean);
                }
            }

            @Override
            protected void onFailure(BaseResponse<PhotoInformationBean> response) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Detaches the View only. Requests already in flight still complete, but their results are
        // dropped.
        view = null;
    }
}
