// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg): the recent-session list, kept in memory.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MsgService {

    private final Map<String, RecentContact> recents = new LinkedHashMap<>();

    private static String key(String account, SessionTypeEnum type) {
        return type + "/" + account;
    }

    public synchronized RecentContact queryRecentContact(String account, SessionTypeEnum type) {
        return recents.get(key(account, type));
    }

    /** Adds an empty session unless one exists; {@code addEmptyMsg} would add a blank message: there are none here. */
    public synchronized RecentContact createEmptyRecentContact(String account, SessionTypeEnum type, long tag, long time,
                                                               boolean addEmptyMsg) {
        RecentContact contact = recents.get(key(account, type));
        if (contact == null) {
            contact = new RecentContact(account, type, tag, time);
            recents.put(key(account, type), contact);
        }
        return contact;
    }

    public synchronized void updateRecentAndNotify(RecentContact contact) {
        recents.put(key(contact.getContactId(), contact.getSessionType()), contact);
    }

    /** All recent sessions, in the order they were created. */
    public synchronized List<RecentContact> queryRecentContactsBlock() {
        return new ArrayList<>(recents.values());
    }

    public synchronized void deleteRecentContact(RecentContact contact) {
        recents.remove(key(contact.getContactId(), contact.getSessionType()));
    }
}
