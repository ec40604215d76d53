/*
 * Issues the contact list request: the API call built from the parameter map is handed with the
 * observer to RetrofitHelper.toSubscribe, which delivers the result.
 */
package com.calvalia.tuitui.ui.home.contact.list;

import com.calvalia.tuitui.entity.response.ContactListBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

import java.util.Map;

public class ContactListModel {

    public static void getContactList(Map<String, String> params, BaseObserver<ContactListBean> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getContactList(params), observer);
    }

}
