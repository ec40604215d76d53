/*
 * Fetches one page of radar data. The API call built from the request is handed to RetrofitHelper
 * together with the caller's observer, which receives the result.
 */
package com.calvalia.tuitui.ui.home.radar.behavior;

import com.calvalia.tuitui.entity.request.RadarListRequest;
import com.calvalia.tuitui.entity.response.RadarListBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

public class BehaviorModel {

    /**
     * 获取雷达数据
     * @param request
     * @param subscriber
     */
    public static void getRadarData(RadarListRequest request, BaseObserver<RadarListBean> subscriber){
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getRadarData(request), subscriber);
    }
}
