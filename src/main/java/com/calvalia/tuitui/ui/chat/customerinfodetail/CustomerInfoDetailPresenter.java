/*
 * Implements CustomerInfoDetailContract.Presenter with an onDestroy hook that performs no cleanup.
 */
package com.calvalia.tuitui.ui.chat.customerinfodetail;

public class CustomerInfoDetailPresenter implements CustomerInfoDetailContract.Presenter {

    @Override
    public void onDestroy() {

    }
}
