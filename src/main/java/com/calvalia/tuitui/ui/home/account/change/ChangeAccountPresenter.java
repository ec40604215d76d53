/*
 * Bridges the change-account view and the model. Each request builds a BaseObserver whose
 * callbacks turn the network outcome into view calls. The view reference is set at construction
 * and nulled in onDestroy. Every callback checks it first, so responses that arrive after
 * destruction are dropped.
 */
package com.calvalia.tuitui.ui.home.account.change;

import android.content.Context;

import com.calvalia.tuitui.entity.request.GetVCodeRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;

import java.util.Map;

public class ChangeAccountPresenter implements ChangeAccountContract.Presenter {
    private ChangeAccountContract.View mView;
    private Context mContext;

    public ChangeAccountPresenter(ChangeAccountContract.View view, Context context) {
        mView = view;
        mContext = context;
    }

    @Override
    public void changeAccount(Map<String, String> params) {
        BaseObserver<EmptyBean> observer = new BaseObserver<EmptyBean>(mContext, "", true) {
            @Override
            protected void onSuccess(EmptyBean bean) {
                if (mView != null) {
                    mView.updateLoginPhoneSuccess();
                }
            }

            // Only success of the phone change reaches the view; this failure path makes no view
            // call.
            @Override
            protected void onFailure(BaseResponse<EmptyBean> response) {

            }
        };
        ChangeAccountModel.changeAccount(params, observer);
    }

    @Override
    public void getVCode(GetVCodeRequest request) {
        BaseObserver<EmptyBean> observer = new BaseObserver<EmptyBean>(mContext, "", true) {
            @Override
            protected void onSuccess(EmptyBean bean) {
                if (mView != null) {
                    mView.getVCodeSuccess();
                }
            }

            // The failure response is passed on unchanged, so the view can react to specific codes
            // such as the one that demands an image code.
            @Override
            protected void onFailure(BaseResponse<EmptyBean> response) {
                if (mView != null) {
                    mView.getVCodeFailure(response);
                }
            }
        };
        ChangeAccountModel.getVCode(request, observer);
    }

    @Override
    public void onDestroy() {
        // After this, both observers' callbacks skip the view, but requests already sent are not
        // cancelled here.
        mView = null;
    }
}
