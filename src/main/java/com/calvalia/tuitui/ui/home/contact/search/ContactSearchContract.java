/*
 * Pairs the callbacks the search screen receives with the request the presenter accepts, so each
 * side depends only on these interfaces.
 */
package com.calvalia.tuitui.ui.home.contact.search;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.response.ContactListBean;

import java.util.Map;

public class ContactSearchContract {

    interface View {
        void getContactListFailure();

        void getContactListCallback(ContactListBean bean);
    }

    interface Presenter extends BasePresenter {
        void getContactList(Map<String, String> hashMap);
    }
}
