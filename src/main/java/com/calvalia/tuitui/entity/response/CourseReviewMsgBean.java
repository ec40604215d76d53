/*
 * Getter-only view of one message: who acted, their avatar, the text, a link and a date, with null
 * for any absent string.
 */
package com.calvalia.tuitui.entity.response;

/**
 * One course review message; type 3 opens a photo, 4 a post.
 */
public class CourseReviewMsgBean {

    /**
     * Type is an int while the other fields are strings; an absent type reads as 0, which matches
     * neither 3 nor 4.
     */
    private int msgType;
    private String msgId;
    private String operatorName;
    private String operatorHeadImg;
    private String msgContent;
    private String msgUrl;
    private String createDate;

    public int getMsgType() {
        return msgType;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getOperatorHeadImg() {
        return operatorHeadImg;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgUrl() {
        return msgUrl;
    }

    public String getCreateDate() {
        return createDate;
    }
}
