/*
 * Pairs the screen's single callback, which receives the loaded list, with the presenter's load
 * request and its BasePresenter lifecycle.
 */
package com.calvalia.tuitui.ui.home.my.huashu;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.response.VerbalTrickBean;

public class VerbalTrickContract {

    interface View {

        void getVerbalTrickListCallback(VerbalTrickBean data);

    }

    interface Presenter extends BasePresenter {
        void getVerbalTrickList();
    }
}
