/*
 * Presenter that forwards each of the four requests to a static model call (MessageModel or
 * WorkModel) and hands the successful result to the view stored at construction. Each call is
 * wrapped in an anonymous BaseObserver built with the context, an empty string and a flag, and
 * only its onSuccess reaches the view. onDestroy drops the view reference, and every success
 * callback checks for null, so a response that arrives after the screen is gone is discarded.
 */
package com.calvalia.tuitui.ui.home.work;

import android.content.Context;

import com.calvalia.tuitui.entity.request.AddCardInfoRequest;
import com.calvalia.tuitui.entity.request.SystemMessageRequest;
import com.calvalia.tuitui.entity.request.UnReadMsgRequest;
import com.calvalia.tuitui.entity.response.CardIntegrityEntity;
import com.calvalia.tuitui.entity.response.SystemMessageBean;
import com.calvalia.tuitui.entity.response.UnReadMsgBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;
import com.calvalia.tuitui.ui.home.msg.message.MessageModel;

import java.util.List;

public class WorkPresenter implements WorkContract.Presenter {

    private Context mContext;
    /**
     * Set by the constructor and cleared by onDestroy; callbacks must null-check it before use.
     */
    private WorkContract.View view;

    public WorkPresenter(WorkContract.View view, Context mContext) {
        this.mContext = mContext;
        this.view = view;
    }
  
    @Override
    public void getSystemInformList(SystemMessageRequest SystemMessageRequest) {
        MessageModel.getSystemInformList(SystemMessageRequest, new BaseObserver<SystemMessageBean>(mContext, "", false) {
            @Override
            protected void onSuccess(SystemMessageBean t) {
                // Guards against a response arriving after onDestroy has cleared the view.
                if (view != null) {
                    view.getSystemInformListSuccess(t);
                }
            }

            @Override
            protected void onFailure(BaseResponse<SystemMessageBean> response) {

            }
        });
    }

    @Override
    public void getSaleDetailInfo() {
        // Unlike the other three requests, this observer is built with true as its third argument.
        WorkModel.getSaleDetailInfo(new BaseObserver<AddCardInfoRequest>(mContext, "", true) {
            @Override
            protected void onSuccess(AddCardInfoRequest t) {
                if (view != null) {
                    view.getSaleDetailInfoSuccess(t);
                }
            }

            @Override
            protected void onFailure(BaseResponse<AddCardInfoRequest> response) {

            }
        });
    }

    @Override
    public void getCardIntegrity() {
        WorkModel.getCardIntegrity(new BaseObserver<CardIntegrityEntity>(mContext, "", false) {
            @Override
            protected void onSuccess(CardIntegrityEntity t) {
                if (view != null) {
                    view.getCardIntegritySuccess(t);
                }
            }

            @Override
            protected void onFailure(BaseResponse<CardIntegrityEntity> response) {

            }
        });
    }

    @Override
    public void getUnReadMsgList2(List<UnReadMsgRequest> unReadMsgRequest) {
        // The result is delivered through getUnReadMsgListSuccess, not a method named after the 2
        // variant.
        WorkModel.getUnReadMsgList2(unReadMsgRequest, new BaseObserver<List<UnReadMsgBean>>(mContext, "", false) {
            @Override
            protected void onSuccess(List<UnReadMsgBean> bean) {
                if (view != null) {
                    view.getUnReadMsgListSuccess(bean);
                }
            }

            @Override
            protected void onFailure(BaseResponse<List<UnReadMsgBean>> response) {

            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }

}
