/*
 * Requests the poster list through CardReportModel and passes a successful result to the view.
 * onDestroy drops the view, and the success callback checks for null, so responses that arrive
 * late are discarded. On failure the view is not called back.
 */
package com.calvalia.tuitui.ui.home.my.cardreport;

import android.content.Context;

import com.calvalia.tuitui.entity.response.CardOpenBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;

import java.util.List;

public class CardReportPresenter implements CardReportContract.Presenter{
    private CardReportContract.View mView;
    private Context mContext;

    public CardReportPresenter(CardReportContract.View view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void getCardOpenInfo(String param) {
        // Passes true where AddVerbalTrickPresenter passes false; what the flag does is decided
        // inside BaseObserver.
        CardReportModel.getCardOpenInfo(param, new BaseObserver<List<CardOpenBean>>(mContext, "", true) {
            @Override
            protected void onSuccess(List<CardOpenBean> response) {
                if (mView != null){
                    mView.getCardOpenInfoSuccess(response);
                }
            }

            @Override
            protected void onFailure(BaseResponse<List<CardOpenBean>> baseResponse) {

            }
        });
    }
}
