/*
 * Sends the settings requests through SetModel and reports the outcome to the view; once onDestroy
 * has cleared mView, replies are dropped. A successful online-state update passes on the status
 * from the request, and a failure asks the view to restore the switch. A failed logout does
 * nothing here.
 */
package com.calvalia.tuitui.ui.home.my.set;

import android.content.Context;

import com.calvalia.tuitui.entity.request.OnlineStateRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;

public class SetPresenter implements SetContract.Presenter {
    private SetContract.View mView;
    private Context mContext;

    public SetPresenter(SetContract.View view, Context context) {
        mView = view;
        mContext = context;
    }

    @Override
    public void updateOnlineState(OnlineStateRequest request) {
        SetModel.updateOnlineState(request, new BaseObserver<EmptyBean>(mContext, "", true) {
            @Override
            protected void onSuccess(EmptyBean bean) {
                if (mView != null) {
                    // EmptyBean carries no status, so the request's own value is what the view
                    // stores.
                    mView.updateOnlineStateSuccess(request.getOnlineStatus());
                }
            }

            @Override
            protected void onFailure(BaseResponse<EmptyBean> response) {
                if (mView != null) {
                    mView.updateOnlineStateFailure();
                }
            }
        });
    }

    @Override
    public void logout() {
        SetModel.logout(new BaseObserver<EmptyBean>(mContext, "", true) {
            @Override
            protected void onSuccess(EmptyBean bean) {
                if (mView != null) {
                    mView.logoutSuccess();
                }
            }

            @Override
            protected void onFailure(BaseResponse<EmptyBean> response) {

            }
        });
    }

    @Override
    public void onDestroy() {
        mView = null;
    }
}
