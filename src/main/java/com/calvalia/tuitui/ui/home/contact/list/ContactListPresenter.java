/*
 * Relays contact list requests from the view to ContactListModel and routes the outcome back,
 * success to getContactListCallback and failure to getContactListFailure. onDestroy nulls the
 * view, and both callbacks check for null, so responses arriving after that are dropped.
 */
package com.calvalia.tuitui.ui.home.contact.list;

import android.content.Context;

import com.calvalia.tuitui.entity.response.ContactListBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;

import java.util.Map;

public class ContactListPresenter implements ContactListContract.Presenter {

    private Context mContext;
    private ContactListContract.View mView;

    public ContactListPresenter(ContactListContract.View view, Context activity) {
        this.mView = view;
        this.mContext = activity;
    }

 
    @Override
    public void getContactList(Map<String, String> params) {
        ContactListModel.getContactList(params, new BaseObserver<ContactListBean>(mContext, "", true) {
            @Override
            protected void onSuccess(ContactListBean data) {
                if (mView != null) {
                    mView.getContactListCallback(data);
                }
            }

            @Override
            protected void onFailure(BaseResponse e) {
                if (mView != null) {
                    mView.getContactListFailure();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        mView = null;
    }
}
