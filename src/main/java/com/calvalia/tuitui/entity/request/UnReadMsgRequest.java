/*
 * Holds a message type and a platform as plain strings, each set only through its setter, with no
 * check on either value.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

/**
 * One kind of unread message to count.
 */
public class UnReadMsgRequest extends BaseRequest {

    private String msgType;
    private String platform;

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
