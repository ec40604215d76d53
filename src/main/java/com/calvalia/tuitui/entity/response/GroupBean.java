/*
 * Named group that carries a list of member records, where each member holds one file's ids, urls,
 * counts and flags. No method computes anything: each accessor reads or writes one field, so every
 * field is null until set.
 */
package com.calvalia.tuitui.entity.response;

import java.util.List;

public class GroupBean {

    private String groupCode;
    private String groupName;

    /**
     * Stored and returned by reference without copying, so edits made through getMemberBeanList
     * change this group; the list may be null or empty, or hold the same member twice.
     */
    private List<MemberBean> memberBeanList;

    public List<MemberBean> getMemberBeanList() {
        return memberBeanList;
    }

    public void setMemberBeanList(List<MemberBean> memberBeanList) {
        this.memberBeanList = memberBeanList;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Static nested type, so instances exist apart from any GroupBean; classes elsewhere in this
     * package have fields with the same names, but they are separate types and cannot be assigned
     * to this one.
     */
    public static class MemberBean {

        /**
         * Ids and their matching url fields are set independently; nothing keeps fileCosid and
         * fileCosidUrl, or the thumbnail and video pairs, in step.
         */
        private String fileCosid;
        private String fileThumbnailCosid;

        /**
         * Boxed, so it starts null; code that unboxes it must set it first or check for null, or a
         * NullPointerException results.
         */
        private Boolean checked;
        /**
         * Counts are held as text, so arithmetic needs parsing: Integer.parseInt("3") + 1 gives 4,
         * while null or non-numeric text makes parseInt throw NumberFormatException.
         */
        private String commentCount;
        private String likeCount;
        private String createDate;
        private String describe;
        private String fileCosidUrl;
        private String fileSendStatus;
        private String fileThumbnailCosidUrl;
        private String fileType;
        private String flistid;
        private String likeIs;
        private String videoCosidUrl;
        private String videoCosid;

        public String getVideoCosid() {
            return videoCosid;
        }

        public void setVideoCosid(String videoCosid) {
            this.videoCosid = videoCosid;
        }

        public String getFileThumbnailCosid() {
            return fileThumbnailCosid;
        }

        public void setFileThumbnailCosid(String fileThumbnailCosid) {
            this.fileThumbnailCosid = fileThumbnailCosid;
        }

        public String getFileCosid() {
            return fileCosid;
        }

        public void setFileCosid(String fileCosid) {
            this.fileCosid = fileCosid;
        }

        public Boolean getChecked() {
            return checked;
        }

        public void setChecked(Boolean checked) {
            this.checked = checked;
        }

        public String getLikeIs() {
            return likeIs;
        }

        public void setLikeIs(String likeIs) {
            this.likeIs = likeIs;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getFileCosidUrl() {
            return fileCosidUrl;
        }

        public void setFileCosidUrl(String fileCosidUrl) {
            this.fileCosidUrl = fileCosidUrl;
        }

        public String getFileSendStatus() {
            return fileSendStatus;
        }

        public void setFileSendStatus(String fileSendStatus) {
            this.fileSendStatus = fileSendStatus;
        }

        public String getFileThumbnailCosidUrl() {
            return fileThumbnailCosidUrl;
        }

        public void setFileThumbnailCosidUrl(String fileThumbnailCosidUrl) {
            this.fileThumbnailCosidUrl = fileThumbnailCosidUrl;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public String getFlistid() {
            return flistid;
        }

        public void setFlistid(String flistid) {
            this.flistid = flistid;
        }

        public String getVideoCosidUrl() {
            return videoCosidUrl;
        }

        public void setVideoCosidUrl(String videoCosidUrl) {
            this.videoCosidUrl = videoCosidUrl;
        }
    }
}
