/*
 * Relays system-message requests from the list screen to MessageModel and reports each outcome
 * back to the view. Once onDestroy clears mView, later responses are dropped instead of reaching a
 * destroyed activity.
 */
package com.calvalia.tuitui.ui.home.msg.message;

import android.content.Context;

import com.calvalia.tuitui.entity.request.SystemMessageRequest;
import com.calvalia.tuitui.entity.response.SystemMessageBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;

public class MessagePresenter implements MessageContract.Presenter {
    private MessageContract.View mView;
    private Context mContext;

    public MessagePresenter(MessageContract.View view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void getSystemInformList(SystemMessageRequest request) {
        // The context, an empty string and true are handed to BaseObserver unchanged, and their
        // effect is defined there.
        MessageModel.getSystemInformList(request, new BaseObserver<SystemMessageBean>(mContext, "", true) {
            @Override
            protected void onSuccess(SystemMessageBean systemInform) {
                // Each callback checks mView because a response can arrive after onDestroy.
                if (mView != null) {
                    mView.getSystemInformListSuccess(systemInform);
                }
            }

            @Override
            protected void onFailure(BaseResponse<SystemMessageBean> baseResponse) {
                if (mView != null) {
                    mView.getSystemInformListFailure();
                }
            }
        });
    }
}
