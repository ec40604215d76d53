/*
 * Holds a noteName together with a faceid, a channel, coverBlur and two face cover ids, all as
 * String properties on a BaseRequest subclass. They are read and written only through plain
 * accessors, with no checks.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

public class SaveStuNameRequest extends BaseRequest {
    private String channel;
    /**
     * coverBlur is a String rather than a boolean or a number, and this class does not check its
     * values.
     */
    private String coverBlur;
    private String faceCoverCosid;
    private String faceCoverThumbnailCosid;
    /**
     * Because it is spelled faceid, its accessors are getFaceid and setFaceid, unlike getFaceId in
     * SaveOrSendRequest.FileListBean.FileSendArrBean.
     */
    private String faceid;
    private String noteName;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCoverBlur() {
        return coverBlur;
    }

    public void setCoverBlur(String coverBlur) {
        this.coverBlur = coverBlur;
    }

    public String getFaceCoverCosid() {
        return faceCoverCosid;
    }

    public void setFaceCoverCosid(String faceCoverCosid) {
        this.faceCoverCosid = faceCoverCosid;
    }

    public String getFaceCoverThumbnailCosid() {
        return faceCoverThumbnailCosid;
    }

    public void setFaceCoverThumbnailCosid(String faceCoverThumbnailCosid) {
        this.faceCoverThumbnailCosid = faceCoverThumbnailCosid;
    }

    public String getFaceid() {
        return faceid;
    }

    public void setFaceid(String faceid) {
        this.faceid = faceid;
    }

    public String getNoteName() {
        return noteName;
    }

    public void setNoteName(String noteName) {
        this.noteName = noteName;
    }
}
