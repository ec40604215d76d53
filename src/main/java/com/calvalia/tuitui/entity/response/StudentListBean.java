/*
 * Lists students with a list-level graduation flag. Each student entry is a mutable bean with
 * setters for most fields, so screens can build or adjust entries, and checked carries screen
 * state alongside the server fields. unreadMsgNum is the only entry field with a getter but no
 * setter.
 */
package com.calvalia.tuitui.entity.response;

import java.util.List;

/**
 * The students of the merchant.
 */
public class StudentListBean {

    /**
     * isGraduation is a string flag for the whole list, separate from any per-student field.
     */
    private String isGraduation;
    /**
     * StuListOrderByTimeBean has a student entry type of the same name, but this one is a separate
     * class with setters and extra face, cover and send fields.
     */
    private List<ChildBuBidListSpbApiArrBean> childBuBidListSpbApiArr;

    public String getIsGraduation() {
        return isGraduation;
    }

    public List<ChildBuBidListSpbApiArrBean> getChildBuBidListSpbApiArr() {
        return childBuBidListSpbApiArr;
    }

    /**
     * One student; checked marks it picked on screen.
     */
    public static class ChildBuBidListSpbApiArrBean {

        private String childId;
        private String spbid;
        private String noteName;
        /**
         * The cover picture comes four ways: full size and thumbnail, each as a URL and as a
         * cosid. Each setter changes only its own field, so the four can fall out of step.
         */
        private String faceCoverCosidUrl;
        private String faceCoverThumbnailCosidUrl;
        private String faceCoverCosid;
        private String faceCoverThumbnailCosid;
        /**
         * bindKfIs, nowFileSendStatus, sendType, channel and coverBlur are all strings; nothing
         * here checks or converts their values.
         */
        private String bindKfIs;
        private String nowFileSendStatus;
        private String faceId;
        private String sendType;
        private String channel;
        private String coverBlur;
        /**
         * Has a getter but no setter, so code that builds or edits entries cannot change it.
         */
        private String unreadMsgNum;
        /**
         * A primitive boolean, so every entry starts unpicked; setChecked is how a screen marks or
         * clears it.
         */
        private boolean checked;

        public String getChildId() {
            return childId;
        }

        public void setChildId(String childId) {
            this.childId = childId;
        }

        public String getSpbid() {
            return spbid;
        }

        public void setSpbid(String spbid) {
            this.spbid = spbid;
        }

        public String getNoteName() {
            return noteName;
        }

        public void setNoteName(String noteName) {
            this.noteName = noteName;
        }

        public String getFaceCoverCosidUrl() {
            return faceCoverCosidUrl;
        }

        public void setFaceCoverCosidUrl(String faceCoverCosidUrl) {
            this.faceCoverCosidUrl = faceCoverCosidUrl;
        }

        public String getFaceCoverThumbnailCosidUrl() {
            return faceCoverThumbnailCosidUrl;
        }

        public void setFaceCoverThumbnailCosidUrl(String faceCoverThumbnailCosidUrl) {
            this.faceCoverThumbnailCosidUrl = faceCoverThumbnailCosidUrl;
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

        public String getBindKfIs() {
            return bindKfIs;
        }

        public void setBindKfIs(String bindKfIs) {
            this.bindKfIs = bindKfIs;
        }

        public String getNowFileSendStatus() {
            return nowFileSendStatus;
        }

        public void setNowFileSendStatus(String nowFileSendStatus) {
            this.nowFileSendStatus = nowFileSendStatus;
        }

        public String getFaceId() {
            return faceId;
        }

        public void setFaceId(String faceId) {
            this.faceId = faceId;
        }

        public String getSendType() {
            return sendType;
        }

        public void setSendType(String sendType) {
            this.sendType = sendType;
        }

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

        public String getUnreadMsgNum() {
            return unreadMsgNum;
        }

        public boolean getChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
