/*
 * Mutable holder pairing one file record with a list of per-face entries and a string flag, with
 * no computation anywhere: every getter returns its field as set and every setter stores its
 * argument unchecked, so null, empty and repeated values pass straight through. Callers read
 * fileList for the file itself and walk spbSendGetSubApiArr for the entries that go with it. No
 * reference in the code links an entry to the file, so matching them is up to the caller. Every
 * field starts null until its setter runs.
 */
package com.calvalia.tuitui.entity.response;

import java.util.List;

public class FaceIdentificationBean {

    /**
     * Null until setFileList is called; getFileList hands back this same instance, so changes made
     * through it show up for every holder of the reference.
     */
    private FileListBean fileList;
    /**
     * Stored and returned by reference with no copy, so adding or removing through the getter
     * changes this bean's content; it may be null as well as empty, and callers that iterate have
     * to handle both.
     */
    private List<SpbSendGetSubApiArrBean> spbSendGetSubApiArr;

    /**
     * Kept as a String rather than a boolean, so whatever text is set, including null, is held as
     * is and callers compare text.
     */
    private String studentIsExists;

    public String getStudentIsExists() {
        return studentIsExists;
    }

    public void setStudentIsExists(String studentIsExists) {
        this.studentIsExists = studentIsExists;
    }

    public FileListBean getFileList() {
        return fileList;
    }

    public void setFileList(FileListBean fileList) {
        this.fileList = fileList;
    }

    public List<SpbSendGetSubApiArrBean> getSpbSendGetSubApiArr() {
        return spbSendGetSubApiArr;
    }

    public void setSpbSendGetSubApiArr(List<SpbSendGetSubApiArrBean> spbSendGetSubApiArr) {
        this.spbSendGetSubApiArr = spbSendGetSubApiArr;
    }

    /**
     * Static nested, so it can be built without an outer instance; its id field is spelled faceid
     * in lower case, unlike faceId in the entry class below, so code that maps fields by name has
     * to use each spelling as written.
     */
    public static class FileListBean {

        private String faceid;
        private String fileCosidUrl;
        private String fileThumbnailCosidUrl;
        /**
         * The field and its getFielType and setFielType accessors share this exact spelling;
         * renaming one without the others breaks the pair for any name-based access.
         */
        private String fielType;
        private String fileCosid;
        private String fileThumbnailCosid;
        private String describe;
        private String videoCosidUrl;
        private String channel;

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getFaceid() {
            return faceid;
        }

        public void setFaceid(String faceid) {
            this.faceid = faceid;
        }

        public String getFielType() {
            return fielType;
        }

        public void setFielType(String fielType) {
            this.fielType = fielType;
        }

        public String getFileCosid() {
            return fileCosid;
        }

        public void setFileCosid(String fileCosid) {
            this.fileCosid = fileCosid;
        }

        public String getFileCosidUrl() {
            return fileCosidUrl;
        }

        public void setFileCosidUrl(String fileCosidUrl) {
            this.fileCosidUrl = fileCosidUrl;
        }

        public String getFileThumbnailCosid() {
            return fileThumbnailCosid;
        }

        public void setFileThumbnailCosid(String fileThumbnailCosid) {
            this.fileThumbnailCosid = fileThumbnailCosid;
        }

        public String getFileThumbnailCosidUrl() {
            return fileThumbnailCosidUrl;
        }

        public void setFileThumbnailCosidUrl(String fileThumbnailCosidUrl) {
            this.fileThumbnailCosidUrl = fileThumbnailCosidUrl;
        }

        public String getVideoCosidUrl() {
            return videoCosidUrl;
        }

        public void setVideoCosidUrl(String videoCosidUrl) {
            this.videoCosidUrl = videoCosidUrl;
        }
    }

    /**
     * One per-face entry; several can sit in the list for one file, and nothing here rejects two
     * entries with the same faceId or spbid.
     */
    public static class SpbSendGetSubApiArrBean {

        private String faceId;
        private String faceCoverCosidUrl;
        private String faceCoverCosid;
        /**
         * Like newIs, a flag held as a String with no default, so null means it was never set.
         */
        private String bindKfIs;
        private String channel;
        private String childId;
        private String coverBlur;
        private String faceCoverThumbnailCosidUrl;
        private String noteName;
        private String faceCoverThumbnailCosid;
        private String spbid;
        private String newIs;

        private String sendType;
        /**
         * Boxed Boolean, so it starts null rather than false; unboxing getChecked() in an if or
         * assigning it to a boolean throws NullPointerException until setChecked has been given a
         * non-null value.
         */
        private Boolean checked;

        public Boolean getChecked() {
            return checked;
        }

        public void setChecked(Boolean checked) {
            this.checked = checked;
        }

        public String getSendType() {
            return sendType;
        }

        public void setSendType(String sendType) {
            this.sendType = sendType;
        }

        public String getFaceId() {
            return faceId;
        }

        public void setFaceId(String faceId) {
            this.faceId = faceId;
        }

        public String getBindKfIs() {
            return bindKfIs;
        }

        public void setBindKfIs(String bindKfIs) {
            this.bindKfIs = bindKfIs;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getChildId() {
            return childId;
        }

        public void setChildId(String childId) {
            this.childId = childId;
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

        public String getFaceCoverCosidUrl() {
            return faceCoverCosidUrl;
        }

        public void setFaceCoverCosidUrl(String faceCoverCosidUrl) {
            this.faceCoverCosidUrl = faceCoverCosidUrl;
        }

        public String getFaceCoverThumbnailCosid() {
            return faceCoverThumbnailCosid;
        }

        public void setFaceCoverThumbnailCosid(String faceCoverThumbnailCosid) {
            this.faceCoverThumbnailCosid = faceCoverThumbnailCosid;
        }

        public String getFaceCoverThumbnailCosidUrl() {
            return faceCoverThumbnailCosidUrl;
        }

        public void setFaceCoverThumbnailCosidUrl(String faceCoverThumbnailCosidUrl) {
            this.faceCoverThumbnailCosidUrl = faceCoverThumbnailCosidUrl;
        }

        public String getNewIs() {
            return newIs;
        }

        public void setNewIs(String newIs) {
            this.newIs = newIs;
        }

        public String getNoteName() {
            return noteName;
        }

        public void setNoteName(String noteName) {
            this.noteName = noteName;
        }

        public String getSpbid() {
            return spbid;
        }

        public void setSpbid(String spbid) {
            this.spbid = spbid;
        }
    }
}
