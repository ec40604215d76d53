/*
 * Carries out the publish screen's requests. Each method calls the matching PublishModel method
 * with a BaseObserver that is given the context and a progress message, and forwards successful
 * results to the view. mView is the only shared state. onDestroy clears it, and every callback
 * that uses it checks for null first, so a reply arriving after the screen is gone is dropped.
 */
package com.calvalia.tuitui.ui.home.my.dynamic.publish;

import android.content.Context;

import com.calvalia.tuitui.entity.request.MultipleFileRequest;
import com.calvalia.tuitui.entity.request.PublishDynamicRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.MultipleBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;

import java.util.List;

import okhttp3.MultipartBody;

public class PublishPresenter implements PublishContract.Presenter {

    private PublishContract.View mView;
    private Context mContext;

    public PublishPresenter(PublishContract.View mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
    }

    @Override
    public void uploadMultipleFile(MultipleFileRequest multipleFileRequest) {
        PublishModel.uploadMultipleFile(multipleFileRequest, new BaseObserver<List<MultipleBean>>(mContext, "文件上传中...", true) {
            @Override
            protected void onSuccess(List<MultipleBean> bean) {
                // mView is null after onDestroy, and skipping the call keeps a late reply away
                // from a destroyed screen.
                if (mView != null) {
                    mView.uploadMultipleFileCallback(bean);
                }
            }

            @Override
            protected void onFailure(BaseResponse baseBean) {
                if (mView != null) {
                    mView.uploadMultipleFileFailure(baseBean);
                }
            }
        });
    }

    @Override
    public void uploadMultipleFileWithForm(MultipartBody multipartBody) {
        PublishModel.uploadMultipleFileWithForm(multipartBody, new BaseObserver<List<MultipleBean>>(mContext, "文件上传中...", true) {
            @Override
            protected void onSuccess(List<MultipleBean> bean) {
                if (mView != null) {
                    // A successful form upload goes to the view method with the same name as this
                    // one, not to uploadMultipleFileCallback, so the view can tell which upload
                    // path finished.
                    mView.uploadMultipleFileWithForm(bean);
                }
            }

            @Override
            protected void onFailure(BaseResponse<List<MultipleBean>> baseBean) {
            }
        });
    }

    @Override
    public void publish(PublishDynamicRequest dynamicRequest) {
        PublishModel.publish(dynamicRequest, new BaseObserver<EmptyBean>(mContext, "正在发布...", true) {
            @Override
            protected void onSuccess(EmptyBean emptyBean) {
                if (mView != null) {
                    mView.publishCallback(emptyBean);
                }
            }

            @Override
            protected void onFailure(BaseResponse<EmptyBean> baseBean) {
            }
        });
    }

    /**
     * Call this when the screen is destroyed. After it, replies still in flight are discarded,
     * though this method does not cancel the network calls themselves.
     */
    @Override
    public void onDestroy() {
        mView = null;
    }
}
