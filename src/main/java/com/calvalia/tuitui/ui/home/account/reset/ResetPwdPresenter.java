/*
 * Sends password-reset and verification-code requests through ResetPwdModel's static calls and
 * turns each reply into a success or failure callback on the ResetPwdContract view. Each request
 * gets its own anonymous BaseObserver built with the stored context, so the presenter keeps no
 * request state besides the view and the context. onDestroy clears the view reference, and every
 * callback checks it first, so a reply that arrives after the screen is gone is dropped instead of
 * reaching a destroyed view.
 */
package com.calvalia.tuitui.ui.home.account.reset;

import android.content.Context;

import com.calvalia.tuitui.entity.request.GetVCodeRequest;
import com.calvalia.tuitui.entity.request.ResetPwdRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.LoginResponseBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;

public class ResetPwdPresenter implements ResetPwdContract.Presenter {

    private ResetPwdContract.View mView;
    private Context mContext;

    public ResetPwdPresenter(ResetPwdContract.View mView, Context context) {
        this.mView = mView;
        this.mContext = context;
    }

    @Override
    public void resetPwd(ResetPwdRequest params) {
        // The success body is not read; the view is only told that the reset succeeded.
        ResetPwdModel.resetPwd(params, new BaseObserver<LoginResponseBean>(mContext,"",true) {
            @Override
            protected void onSuccess(LoginResponseBean loginResponseBean) {
                if (mView != null) {
                    mView.resetPwdSuccess();
                }
            }

            @Override
            protected void onFailure(BaseResponse baseResponse) {
                // The whole BaseResponse is handed on so the view can decide what error to show.
                if (mView != null) {
                    mView.resetPwdFailure(baseResponse);
                }
            }
        });
    }

    @Override
    public void getVCode(GetVCodeRequest params) {
        ResetPwdModel.getVCode(params, new BaseObserver<EmptyBean>(mContext,"",true) {
            @Override
            protected void onSuccess(EmptyBean emptyBean) {
                if (mView != null) {
                    mView.getVCodeSuccess();
                }
            }

            @Override
            protected void onFailure(BaseResponse baseResponse) {
                if (mView != null) {
                    mView.getVCodeFailure(baseResponse);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Call this when the view goes away; pending requests still complete, but their results
        // are ignored.
        mView = null;
    }

}
