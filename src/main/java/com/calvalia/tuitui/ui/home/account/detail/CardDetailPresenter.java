/*
 * Carries out the card-detail contract by starting a model request for each presenter method and
 * passing success results to the view. Each request uses an anonymous BaseObserver built with the
 * stored context. onSuccess forwards the result only while the view reference is still set.
 * onDestroy clears that reference, so responses that arrive afterwards are dropped.
 */
package com.calvalia.tuitui.ui.home.account.detail;

import android.content.Context;

import com.calvalia.tuitui.entity.request.AddCardInfoRequest;
import com.calvalia.tuitui.entity.response.CardIntegrityEntity;
import com.calvalia.tuitui.entity.response.CardOpenBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;

import java.util.List;

public class CardDetailPresenter implements CardDetailContract.Presenter {

    /**
     * Set in the constructor and cleared in onDestroy; every success callback checks it before
     * use.
     */
    private CardDetailContract.View mView;
    private Context mContext;

    public CardDetailPresenter(CardDetailContract.View mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
    }

    @Override
    public void getCardIntegrity() {
        // The observer receives the context, an empty string and true; the open-info request below
        // passes false instead.
        CardDetailModel.getCardIntegrity(new BaseObserver<CardIntegrityEntity>(mContext, "", true) {
            @Override
            protected void onSuccess(CardIntegrityEntity result) {
                // The null check keeps a response that arrives after onDestroy from reaching a
                // destroyed view.
                if (mView != null) {
                    mView.getCardIntegritySuccess(result);
                }
            }

            @Override
            protected void onFailure(BaseResponse<CardIntegrityEntity> error) {
            }
        });
    }

    @Override
    public void getCardTemplateInfo() {
        CardDetailModel.getCardTemplateInfo(new BaseObserver<AddCardInfoRequest>(mContext, "", true) {
            @Override
            protected void onSuccess(AddCardInfoRequest result) {
                if (mView != null) {
                    mView.getCardTemplateInfoSuccess(result);
                }
            }

            @Override
            protected void onFailure(BaseResponse<AddCardInfoRequest> error) {
            }
        });
    }

    @Override
    public void getCardOpenInfo(String id) {
        // This is the only request built with false as the observer's third argument.
        CardDetailModel.getCardOpenInfo(id, new BaseObserver<List<CardOpenBean>>(mContext, "", false) {
            @Override
            protected void onSuccess(List<CardOpenBean> result) {
                if (mView != null) {
                    mView.getCardOpenInfoSuccess(result);
                }
            }

            @Override
            protected void onFailure(BaseResponse<List<CardOpenBean>> error) {
            }
        });
    }

    @Override
    public void onDestroy() {
        // Only the view reference is cleared; requests that are still running are not cancelled
        // and finish into the null check.
        mView = null;
    }
}
