package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

/**
 * One kind of course review message to fetch for an object.
 */
public class CourseMsgRequest extends BaseRequest {

    private String objectId;
    private String msgType;
    private String platform;

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
