/*
 * Drives the publish screen by calling the model and passing successful results back to the view.
 * It holds the view until onDestroy clears it, so any network response that arrives after that is
 * dropped instead of reaching a destroyed screen. The two operations are independent. A caller
 * that first uploads attachments and then publishes must start the publish from the view's upload
 * callback.
 */
package com.calvalia.tuitui.ui.home.my.complaints.publish;

import android.content.Context;

import com.calvalia.tuitui.entity.request.PublishComplaintsRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.MultipleBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;

import java.util.List;

import okhttp3.MultipartBody;

public class PublishComplaintsPresenter implements PublishComplaintsContract.Presenter{

  private Context mContext;

  private PublishComplaintsContract.View view;

  public PublishComplaintsPresenter(PublishComplaintsContract.View view, Context context) {
    this.mContext = context;
    this.view = view;
  }

  @Override
  public void onDestroy() {
    // Clearing the view is what the null checks in both success callbacks rely on.
    view = null;
  }

  @Override
  public void uploadMultipleFileWithForm(MultipartBody builder) {
    // The observer is created with the context and a loading message; upload failures reach
    // onFailure and go no further.
    PublishComplaintsModel.uploadMultipleFileWithForm(builder, new BaseObserver<List<MultipleBean>>(mContext, "文件上传中...", true) {
      @Override
      protected void onFailure(BaseResponse<List<MultipleBean>> response) {
      }

      @Override
      protected void onSuccess(List<MultipleBean> data) {
        // Guards against a response landing after onDestroy has nulled the view.
        if (PublishComplaintsPresenter.this.view != null) {
          PublishComplaintsPresenter.this.view.uploadMultipleFileWithForm(data);
        }
      }
    });
  }

  @Override
  public void publishComplaints(PublishComplaintsRequest publishComplaintsRequest) {
    // Empty message here, unlike the upload call.
    PublishComplaintsModel.publishComplaints(publishComplaintsRequest, new BaseObserver<EmptyBean>(mContext, "", true) {
      @Override
      protected void onFailure(BaseResponse<EmptyBean> response) {
      }

      @Override
      protected void onSuccess(EmptyBean data) {
        if (PublishComplaintsPresenter.this.view != null) {
          PublishComplaintsPresenter.this.view.publishComplaintsSuccess(data);
        }
      }
    });
  }
}
