/*
 * Forwards the query map to ContactListModel and relays the outcome to the view through the
 * observer's onSuccess or onFailure. The view reference is nulled in onDestroy, and both callbacks
 * check it first, so a response that arrives after destruction is dropped.
 */
package com.calvalia.tuitui.ui.home.contact.search;

import android.content.Context;

import com.calvalia.tuitui.entity.response.ContactListBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;
import com.calvalia.tuitui.ui.home.contact.list.ContactListModel;

import java.util.Map;

public class ContactSearchPresenter implements ContactSearchContract.Presenter {

    private ContactSearchContract.View mView;
    private Context mContext;

    public ContactSearchPresenter(ContactSearchContract.View view, Context context) {
        mView = view;
        mContext = context;
    }

    @Override
    public void getContactList(Map<String, String> hashMap) {

        ContactListModel.getContactList(hashMap, new BaseObserver<ContactListBean>(mContext, "", true) {
            @Override
            protected void onSuccess(ContactListBean bean) {
                // The check matters because onDestroy can clear mView while the request is still
                // in flight.
                if (mView != null) {
                    mView.getContactListCallback(bean);
                }
            }

            @Override
            protected void onFailure(BaseResponse baseResponse) {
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
