/*
 * Pairs an empty View interface with a Presenter interface that adds nothing beyond BasePresenter.
 */
package com.calvalia.tuitui.ui.chat.customerinfodetail;

import com.calvalia.tuitui.base.BasePresenter;

public class CustomerInfoDetailContract {

    interface View {

    }

    interface Presenter extends BasePresenter {

    }
}
