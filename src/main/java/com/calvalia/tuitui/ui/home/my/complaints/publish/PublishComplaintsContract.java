/*
 * Pairs the screen callbacks with the presenter actions for publishing a complaint, including
 * multipart upload of its attachments.
 */
package com.calvalia.tuitui.ui.home.my.complaints.publish;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.PublishComplaintsRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.MultipleBean;

import java.util.List;

import okhttp3.MultipartBody;

public class PublishComplaintsContract {
  interface View {

    /**
     * Invoked by the presenter only after the publish request succeeds.
     */
    void publishComplaintsSuccess(EmptyBean bean);

    void uploadMultipleFileWithForm(List<MultipleBean> data);
  }

  interface Presenter extends BasePresenter {

    /**
     * Takes a fully built multipart body; the presenter sends it without changes.
     */
    void uploadMultipleFileWithForm(MultipartBody builder);

    void publishComplaints(PublishComplaintsRequest publishComplaintsRequest);
  }
}
