/*
 * Declares the poster screen's view callback for a loaded list, and the presenter call that takes
 * the type string from the launching intent, with onDestroy inherited from BasePresenter.
 */
package com.calvalia.tuitui.ui.home.my.cardreport;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.response.CardOpenBean;

import java.util.List;

public class CardReportContract {

    interface View {

        void getCardOpenInfoSuccess(List<CardOpenBean> response);
    }

    interface Presenter extends BasePresenter {

        void getCardOpenInfo(String param);
    }
}
