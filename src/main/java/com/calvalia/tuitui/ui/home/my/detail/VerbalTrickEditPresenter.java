/*
 * Sends phrase edit and delete requests to the model and reports each success to the view. Each
 * call gets its own observer; failures are silently ignored. onDestroy drops the view reference so
 * that responses arriving afterwards are discarded.
 */
package com.calvalia.tuitui.ui.home.my.detail;

import android.content.Context;

import com.calvalia.tuitui.entity.request.EditVerbalTrickRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;
import com.calvalia.tuitui.ui.home.my.huashu.VerbalTrickModel;

public class VerbalTrickEditPresenter implements VerbalTrickEditContract.Presenter {
    /**
     * Null after onDestroy; both success handlers check it before calling back.
     */
    private VerbalTrickEditContract.View mView;
    private Context mContext;

    public VerbalTrickEditPresenter(VerbalTrickEditContract.View view, Context context) {
        mView = view;
        mContext = context;
    }

    @Override
    public void editVerbalTrick(EditVerbalTrickRequest request) {
        VerbalTrickModel.editVerbalTrick(request, new BaseObserver<EmptyBean>(mContext, "", false) {
            @Override
            protected void onFailure(BaseResponse<EmptyBean> response) {

            }

            @Override
            protected void onSuccess(EmptyBean data) {
                // Guards against a response that arrives after onDestroy.
                if (mView != null) {
                    mView.editVerbalTrickCallback(data);
                }
            }
        });
    }

    @Override
    public void delVerbalTrick(String id) {
        VerbalTrickModel.delVerbalTrick(id, new BaseObserver<EmptyBean>(mContext, "", false) {
            @Override
            protected void onFailure(BaseResponse<EmptyBean> response) {

            }

            @Override
            protected void onSuccess(EmptyBean data) {
                if (mView != null) {
                    mView.delVerbalTrickCallback(data);
                }
            }
        });
    }

    @Override
    public void onDestroy(){
        // Call this when the view goes away so the presenter stops holding it.
        mView = null;
    }
}
