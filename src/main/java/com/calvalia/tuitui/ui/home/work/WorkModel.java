/*
 * Static calls that keep no state of their own. Each takes the request object from
 * RetrofitHelper.getApi() and passes it, with the caller's BaseObserver, to the shared instance's
 * toSubscribe. Any result or error therefore reaches only that observer.
 */
package com.calvalia.tuitui.ui.home.work;

import com.calvalia.tuitui.entity.request.AddCardInfoRequest;
import com.calvalia.tuitui.entity.request.UnReadMsgRequest;
import com.calvalia.tuitui.entity.response.CardIntegrityEntity;
import com.calvalia.tuitui.entity.response.UnReadMsgBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

import java.util.List;

/**
 * Static entry points of the work screen, submitted through the shared RetrofitHelper.
 */
public class WorkModel {
    /**
     * 获取销售信息详情
     */
    public static void getSaleDetailInfo(BaseObserver<AddCardInfoRequest> callback) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getSaleDetailInfo(), callback);
    }

    /**
     * 名片完成度
     */
    public static void getCardIntegrity(BaseObserver<CardIntegrityEntity> callback) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getCardIntegrity(), callback);
    }

    /**
     * 批量获取未读消息数
     */
    public static void getUnReadMsgList2(List<UnReadMsgRequest> request, BaseObserver<List<UnReadMsgBean>> callback) {
        // The whole list goes into one API call, and the counts come back together as one list.
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getUnReadMsgList2(request), callback);
    }
}
