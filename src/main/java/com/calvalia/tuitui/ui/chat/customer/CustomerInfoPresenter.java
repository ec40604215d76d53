/*
 * Sits between the activity and CustomerInfoModel. Each operation subscribes an observer that
 * passes a successful result to the view, and onFailure does nothing for either call. onDestroy
 * clears mView, and each success callback checks for null, so responses that arrive after the
 * activity is gone are dropped.
 */
package com.calvalia.tuitui.ui.chat.customer;

import android.content.Context;

import com.calvalia.tuitui.entity.request.ChatStatusRequest;
import com.calvalia.tuitui.entity.response.CustomerInfoBean;
import com.calvalia.tuitui.entity.response.SetStatusBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;

import java.util.Map;

public class CustomerInfoPresenter implements CustomerInfoContract.Presenter {

    private CustomerInfoContract.View mView;
    private Context mContext;

    public CustomerInfoPresenter(CustomerInfoContract.View mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
    }


    @Override
    public void getChatUserInfo(Map<String, String> map) {
        // The profile fetch passes true as BaseObserver's third argument, while setChatStatus
        // passes false. That argument is the only difference between the two constructions.
        CustomerInfoModel.getChatUserInfo(map, new BaseObserver<CustomerInfoBean>(mContext, "", true) {
            @Override
            protected void onSuccess(CustomerInfoBean bean) {
                if (mView != null) {
                    mView.getChatUserInfo(bean);
                }
            }

            @Override
            protected void onFailure(BaseResponse<CustomerInfoBean> baseResponse) {

            }
        });
    }

    @Override
    public void setChatStatus(ChatStatusRequest request) {
        // Every status change, including deletion, comes back through setChatStatusSuccess. That
        // is where the view decides whether to navigate away.
        CustomerInfoModel.setChatStatus(request, new BaseObserver<SetStatusBean>(mContext, "", false) {
            @Override
            protected void onSuccess(SetStatusBean bean) {
                if (mView != null) {
                    mView.setChatStatusSuccess(bean);
                }
            }

            @Override
            protected void onFailure(BaseResponse<SetStatusBean> baseResponse) {
            }
        });
    }

    @Override
    public void onDestroy() {
        // This must run when the view is destroyed. Success callbacks that arrive after it do
        // nothing because mView is null.
        mView = null;
    }
}
