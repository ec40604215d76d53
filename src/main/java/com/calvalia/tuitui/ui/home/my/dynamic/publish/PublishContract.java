/*
 * Defines the two sides of the publish screen's presenter–view pair. The presenter starts file
 * uploads, either as a request object or as a multipart form, and posts a dynamic. The view
 * receives the parsed results of those calls.
 */
package com.calvalia.tuitui.ui.home.my.dynamic.publish;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.MultipleFileRequest;
import com.calvalia.tuitui.entity.request.PublishDynamicRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.MultipleBean;
import com.calvalia.tuitui.net.BaseResponse;

import java.util.List;

import okhttp3.MultipartBody;

public class PublishContract {
    interface Presenter extends BasePresenter {
        void uploadMultipleFile(MultipleFileRequest multipleFileRequest);
        void uploadMultipleFileWithForm(MultipartBody multipartBody);
        void publish(PublishDynamicRequest dynamicRequest);
    }

    interface View {
        void uploadMultipleFileCallback(List<MultipleBean> bean);
        /**
         * The only failure callback on the view; PublishPresenter calls it only from
         * uploadMultipleFile.
         */
        void uploadMultipleFileFailure(BaseResponse baseBean);
        void uploadMultipleFileWithForm(List<MultipleBean> bean);
        void publishCallback(EmptyBean emptyBean);
    }
}
