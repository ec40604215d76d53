// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.model): an entry of the recent-session list.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * A concrete class built through a constructor here, whereas the NetEase SDK's RecentContact is an
 * interface.
 */
public class RecentContact {

    private final String contactId;
    private final SessionTypeEnum sessionType;
    private long tag;
    private long time;

    public RecentContact(String contactId, SessionTypeEnum sessionType, long tag, long time) {
        this.contactId = contactId;
        this.sessionType = sessionType;
        this.tag = tag;
        this.time = time;
    }

    public String getContactId() {
        return contactId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public long getTag() {
        return tag;
    }

    public void setTag(long tag) {
        this.tag = tag;
    }

    public long getTime() {
        return time;
    }
}
