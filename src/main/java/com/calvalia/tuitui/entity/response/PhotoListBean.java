/*
 * Holds one item made of a child id and its status, comment and like counts, a like flag, one file
 * record, one user record and a selection flag. All of it is plain field storage. The nested
 * records are held by reference, so changing a FileListListBean or UserInfoRVOBean taken from a
 * getter also changes what this item returns.
 */
package com.calvalia.tuitui.entity.response;

public class PhotoListBean {

    private String childId;
    /**
     * Separate from fileSendStatus inside FileListListBean; each is set on its own and neither is
     * derived from the other.
     */
    private String childFileSendStatus;
    /**
     * Counts are Strings, so they must be parsed before arithmetic: "12" parses to 12 and adding
     * one gives 13, while null or non-numeric text makes Integer.parseInt throw
     * NumberFormatException.
     */
    private String commentCount;
    private String likeCount;
    /**
     * Holds a single record despite the list-like name, and is null until setFileListList is
     * called.
     */
    private FileListListBean fileListList;
    private String likeIs;
    private UserInfoRVOBean userInfoRVO;
    /**
     * Boxed Boolean, null by default; unboxing it before setChecked has been given a value throws
     * NullPointerException.
     */
    private Boolean checked;

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getChildFileSendStatus() {
        return childFileSendStatus;
    }

    public void setChildFileSendStatus(String childFileSendStatus) {
        this.childFileSendStatus = childFileSendStatus;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public FileListListBean getFileListList() {
        return fileListList;
    }

    public void setFileListList(FileListListBean fileListList) {
        this.fileListList = fileListList;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getLikeIs() {
        return likeIs;
    }

    public void setLikeIs(String likeIs) {
        this.likeIs = likeIs;
    }

    public UserInfoRVOBean getUserInfoRVO() {
        return userInfoRVO;
    }

    public void setUserInfoRVO(UserInfoRVOBean userInfoRVO) {
        this.userInfoRVO = userInfoRVO;
    }

    /**
     * Holds the file's ids, urls and status together with a group code and name; the group values
     * are plain strings here and no GroupBean reference is kept, so nothing updates them when a
     * group changes elsewhere.
     */
    public static class FileListListBean {

        private String describe;
        private String videoCosidUrl;
        private String fileSendStatus;
        private String fileThumbnailCosidUrl;
        private String fileCosidUrl;
        private String fileType;
        private String flistid;
        private String groupCode;
        private String createDate;
        private String groupName;
        private String videoCosid;
        private String fileCosid;
        private String fileThumbnailCosid;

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

        public String getFileSendStatus() {
            return fileSendStatus;
        }

        public void setFileSendStatus(String fileSendStatus) {
            this.fileSendStatus = fileSendStatus;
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


        public String getVideoCosid() {
            return videoCosid;
        }

        public void setVideoCosid(String videoCosid) {
            this.videoCosid = videoCosid;
        }

        public String getVideoCosidUrl() {
            return videoCosidUrl;
        }

        public void setVideoCosidUrl(String videoCosidUrl) {
            this.videoCosidUrl = videoCosidUrl;
        }
    }

    /**
     * Mirrors the fields of the UserInfoRVOBean nested in PhotoInformationBean but is its own
     * type, so the two are not interchangeable.
     */
    public static class UserInfoRVOBean {

        private String customerAlias;
        private String headImgUrl;
        private String pid;

        public String getCustomerAlias() {
            return customerAlias;
        }

        public void setCustomerAlias(String customerAlias) {
            this.customerAlias = customerAlias;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }
}
