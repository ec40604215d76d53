/*
 * Declares the empty presenter and view roles for the message detail screen.
 */
package com.calvalia.tuitui.ui.home.msg.detail;

import com.calvalia.tuitui.base.BasePresenter;

public class MessageDetailContract {
    interface Presenter extends BasePresenter {

    }

    interface View {

    }
}
