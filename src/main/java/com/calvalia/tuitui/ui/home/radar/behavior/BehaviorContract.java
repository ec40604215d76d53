/*
 * Declares both sides of the radar behavior screen. The presenter requests paged radar data and
 * card integrity, and the view receives each result through a matching success callback.
 */
package com.calvalia.tuitui.ui.home.radar.behavior;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.RadarListRequest;
import com.calvalia.tuitui.entity.response.CardIntegrityEntity;
import com.calvalia.tuitui.entity.response.RadarListBean;

public class BehaviorContract {
    interface Presenter extends BasePresenter {
        void getRadarData(RadarListRequest request);

        void getCardIntegrity();
    }

    interface View {
        void getRadarDataSuccess(RadarListBean radarListBean);

        void getCardIntegritySuccess(CardIntegrityEntity cardIntegrityEntity);
    }
}
