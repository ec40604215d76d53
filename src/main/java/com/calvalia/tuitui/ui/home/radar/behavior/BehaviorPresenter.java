/*
 * Bridges the fragment and the network layer. Each request method issues a call with an observer
 * whose success handler forwards the result to the view. onDestroy nulls the view, and both
 * success handlers check for null, so results that arrive later are discarded.
 */
package com.calvalia.tuitui.ui.home.radar.behavior;

import android.content.Context;

import com.calvalia.tuitui.entity.request.RadarListRequest;
import com.calvalia.tuitui.entity.response.CardIntegrityEntity;
import com.calvalia.tuitui.entity.response.RadarListBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;
import com.calvalia.tuitui.ui.home.work.WorkModel;

public class BehaviorPresenter implements BehaviorContract.Presenter {

    private BehaviorContract.View mView;
    private Context mContext;

    public BehaviorPresenter(BehaviorContract.View mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void getRadarData(RadarListRequest request) {
        BehaviorModel.getRadarData(request, new BaseObserver<RadarListBean>(mContext, "", false) {
            @Override
            protected void onSuccess(RadarListBean t) {
                // mView is null after onDestroy, and this check keeps the callback from reaching a
                // destroyed fragment.
                if (mView != null)
                    mView.getRadarDataSuccess(t);
            }

            @Override
            protected void onFailure(BaseResponse<RadarListBean> response) {

            }

        });
    }

    @Override
    public void getCardIntegrity() {
        // Card integrity is fetched through the work module's model rather than BehaviorModel.
        WorkModel.getCardIntegrity( new BaseObserver<CardIntegrityEntity>(mContext, "", false) {
            @Override
            protected void onSuccess(CardIntegrityEntity t) {
                if (mView != null)
                    mView.getCardIntegritySuccess(t);
            }

            @Override
            protected void onFailure(BaseResponse<CardIntegrityEntity> response) {

            }

        });
    }
}
