/*
 * Pairs the work screen's view with its presenter. Each of the four Presenter request methods has
 * a matching View success callback that receives its result. The view calls onDestroy on the
 * presenter when the view closes.
 */
package com.calvalia.tuitui.ui.home.work;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.AddCardInfoRequest;
import com.calvalia.tuitui.entity.request.SystemMessageRequest;
import com.calvalia.tuitui.entity.request.UnReadMsgRequest;
import com.calvalia.tuitui.entity.response.CardIntegrityEntity;
import com.calvalia.tuitui.entity.response.SystemMessageBean;
import com.calvalia.tuitui.entity.response.UnReadMsgBean;

import java.util.List;

public interface WorkContract {
    interface View {
        void getSystemInformListSuccess(SystemMessageBean bean);

        void getSaleDetailInfoSuccess(AddCardInfoRequest bean);

        void getCardIntegritySuccess(CardIntegrityEntity bean);

        void getUnReadMsgListSuccess(List<UnReadMsgBean> list);
    }

    interface Presenter extends BasePresenter {
        void getSystemInformList(SystemMessageRequest request);

        void getSaleDetailInfo();

        void getCardIntegrity();

        /**
         * Takes a batch of requests, and the answer comes back as a single list through
         * getUnReadMsgListSuccess.
         */
        void getUnReadMsgList2(List<UnReadMsgRequest> list);

        void onDestroy();
    }
}
