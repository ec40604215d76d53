package com.calvalia.tuitui.entity.response;

/**
 * How many messages are unread.
 */
public class UnReadMsgBean {

    private String unreadMsgNum;

    public String getUnreadMsgNum() {
        return unreadMsgNum;
    }
}
