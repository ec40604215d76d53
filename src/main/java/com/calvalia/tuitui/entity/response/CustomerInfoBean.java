/*
 * Getter-only profile of a chat partner. Both status flags are strings, so callers compare text,
 * and a missing flag reads as null rather than either value.
 */
package com.calvalia.tuitui.entity.response;

/**
 * A chat partner's profile and chat settings ("1" on, "0" off).
 */
public class CustomerInfoBean {

    private String nickName;
    private String headImgUrl;
    private String alias;
    private String customerTopStatus;
    private String msgShadeStatus;

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getAlias() {
        return alias;
    }

    public String getCustomerTopStatus() {
        return customerTopStatus;
    }

    public String getMsgShadeStatus() {
        return msgShadeStatus;
    }
}
