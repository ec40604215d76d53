/*
 * Thin network layer: each static method builds one API call from the shared Retrofit helper and
 * hands it, with the caller's observer, to the helper's toSubscribe. Results and errors reach the
 * caller only through that observer.
 */
package com.calvalia.tuitui.ui.home.my.complaints.publish;

import com.calvalia.tuitui.entity.request.PublishComplaintsRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.MultipleBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

import java.util.List;

import okhttp3.MultipartBody;

public class PublishComplaintsModel {

  public static void uploadMultipleFileWithForm(MultipartBody builder, BaseObserver<List<MultipleBean>> baseObserver) {
    // Returns at once; the uploaded-file list reaches the observer asynchronously.
    RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().uploadMultipleFileWithForm(builder), baseObserver);
  }

  public static void publishComplaints(PublishComplaintsRequest publishComplaintsRequest, BaseObserver<EmptyBean> baseObserver) {
    RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().publishComplaints(publishComplaintsRequest), baseObserver);
  }
}
