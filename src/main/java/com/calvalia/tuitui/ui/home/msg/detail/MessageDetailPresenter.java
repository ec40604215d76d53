/*
 * Holds a view and a context for the message detail screen but issues no requests, and onDestroy
 * only drops the view reference.
 */
package com.calvalia.tuitui.ui.home.msg.detail;

import android.content.Context;

public class MessageDetailPresenter implements MessageDetailContract.Presenter {

    private MessageDetailContract.View mView;
    private Context mContext;

    public MessageDetailPresenter(MessageDetailContract.View view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    @Override
    public void onDestroy() {
        mView = null;
    }
}
