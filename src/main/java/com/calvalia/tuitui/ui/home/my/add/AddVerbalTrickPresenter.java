/*
 * Sends an edit request through VerbalTrickModel and reports success back to the view it was built
 * with. onDestroy drops the view reference. The success callback checks for null, so a response
 * that arrives after that point is ignored.
 */
package com.calvalia.tuitui.ui.home.my.add;

import android.content.Context;

import com.calvalia.tuitui.entity.request.EditVerbalTrickRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;
import com.calvalia.tuitui.ui.home.my.huashu.VerbalTrickModel;

public class AddVerbalTrickPresenter implements AddVerbalTrickContract.Presenter{
    /**
     * Nulled in onDestroy; every use checks it first.
     */
    private AddVerbalTrickContract.View mView;
    private Context mContext;

    public AddVerbalTrickPresenter(AddVerbalTrickContract.View mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void editVerbalTrick(EditVerbalTrickRequest req) {
        VerbalTrickModel.editVerbalTrick(req, new BaseObserver<EmptyBean>(mContext, "", false) {
            @Override
            protected void onSuccess(EmptyBean response) {
                if (mView != null){
                    mView.editVerbalTrickCallback(response);
                }
            }

            // On failure the view is not called back.
            @Override
            protected void onFailure(BaseResponse<EmptyBean> baseResponse) {

            }
        });
    }
}
