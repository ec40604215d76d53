/*
 * Sits between MyFragment and MyModel: each request method starts a MyModel call with an anonymous
 * BaseObserver whose onSuccess hands the body to the view. The view reference is the only state
 * shared across calls. onDestroy nulls it, and every success callback checks it first, so
 * responses that arrive after the page is gone are dropped.
 */
package com.calvalia.tuitui.ui.home.my;

import android.content.Context;

import com.calvalia.tuitui.entity.request.AddCardInfoRequest;
import com.calvalia.tuitui.entity.request.GetComplainRequest;
import com.calvalia.tuitui.entity.response.CardIntegrityEntity;
import com.calvalia.tuitui.entity.response.GetComplainSwitchBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;

public class MyPresenter implements MyContract.Presenter {
    /**
     * Null after onDestroy; read in every success callback.
     */
    private MyContract.View mView;
    private Context mContext;

    public MyPresenter(MyContract.View view, Context context) {
        mView = view;
        mContext = context;
    }

    @Override
    public void getSaleDetailInfo() {
        // Each request builds a fresh observer bound to mContext, so calls do not share observer
        // state.
        MyModel.getSaleDetailInfo(new BaseObserver<AddCardInfoRequest>(mContext, "", true) {
            @Override
            protected void onSuccess(AddCardInfoRequest cardInfoRequest) {
                if (mView != null) {
                    mView.getSaleDetailInfoSuccess(cardInfoRequest);
                }
            }

            @Override
            protected void onFailure(BaseResponse<AddCardInfoRequest> response) {

            }
        });
    }

    @Override
    public void getCardIntegrity() {
        MyModel.getCardIntegrity(new BaseObserver<CardIntegrityEntity>(mContext, "", true) {
            @Override
            protected void onSuccess(CardIntegrityEntity entity) {
                if (mView != null) {
                    mView.getCardIntegritySuccess(entity);
                }
            }

            @Override
            protected void onFailure(BaseResponse<CardIntegrityEntity> response) {

            }
        });
    }

    @Override
    public void getComplainSwitch(GetComplainRequest request) {
        // Unlike the other two requests, this observer is built with false as its third argument.
        MyModel.getComplainSwitch(request, new BaseObserver<GetComplainSwitchBean>(mContext, "", false) {
            @Override
            protected void onSuccess(GetComplainSwitchBean bean) {
                if (mView != null) {
                    mView.getComplainSwitchSuccess(bean);
                }
            }

            @Override
            protected void onFailure(BaseResponse<GetComplainSwitchBean> response) {

            }
        });

    }

    @Override
    public void onDestroy() {
        // Only the view is released; mContext stays held.
        mView = null;

    }
}
