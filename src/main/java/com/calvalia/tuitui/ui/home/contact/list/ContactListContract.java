/*
 * Defines how the contact list screen and its presenter talk: the view receives a loaded page or a
 * failure, and the presenter requests pages by query parameters.
 */
package com.calvalia.tuitui.ui.home.contact.list;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.response.ContactListBean;

import java.util.Map;

public class ContactListContract {
    interface View {
        void getContactListCallback(ContactListBean data);

        void getContactListFailure();
    }

    interface Presenter extends BasePresenter {
        void getContactList(Map<String, String> map);
    }
}
