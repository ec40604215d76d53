/*
 * Requests the reply list through VerbalTrickModel and hands a successful result to the view.
 * Failures are ignored, so the screen keeps whatever lists it already had.
 */
package com.calvalia.tuitui.ui.home.my.huashu;

import android.content.Context;

import com.calvalia.tuitui.entity.response.VerbalTrickBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;

public class VerbalTrickPresenter implements VerbalTrickContract.Presenter {

    private VerbalTrickContract.View mView;
    private Context mContext;

    public VerbalTrickPresenter(VerbalTrickContract.View view, Context context) {
        mView = view;
        mContext = context;
    }

    @Override
    public void getVerbalTrickList() {
        BaseObserver<VerbalTrickBean> callback = new BaseObserver<VerbalTrickBean>(mContext, "", true) {
            @Override
            protected void onSuccess(VerbalTrickBean data) {
                // mView is null after onDestroy, so a response arriving after the screen is gone
                // is dropped here.
                if (mView != null) {
                    mView.getVerbalTrickListCallback(data);
                }
            }

            @Override
            protected void onFailure(BaseResponse<VerbalTrickBean> response) {

            }
        };
        VerbalTrickModel.getVerbalTrickList(callback);
    }

    @Override
    public void onDestroy() {
        // Must be called when the view is destroyed. It is the only thing that stops a late
        // callback from reaching that view.
        this.mView = null;
    }
}
