/*
 * Three-level holder: the top record describes one file and carries a list of per-face entries,
 * each entry carries a list of relation records, and each relation record wraps one user record.
 * Every accessor reads or writes a single field with no logic, so all values, lists included, are
 * null until set. Lists are stored and returned by reference, so a caller that edits a list taken
 * from a getter changes the bean itself.
 */
package com.calvalia.tuitui.entity.response;

import java.util.List;

public class PhotoInformationBean {

    /**
     * The top-level file fields are independent strings; nothing ties fileCosid to fileCosidUrl or
     * videoCosid to videoCosidUrl, so setting one leaves its partner as it was.
     */
    private String describe;
    private String fileCosid;
    private String fileCosidUrl;
    private String fileSendStatus;
    private String fileThumbnailCosid;
    private String fileThumbnailCosidUrl;
    private String fileType;
    private String flistid;
    /**
     * String flag with no default; null means it was never set, and callers compare text rather
     * than test a boolean.
     */
    private String studentIsExists;
    private String videoCosid;
    private String videoCosidUrl;
    /**
     * May be null or empty; to reach a user record, callers go from spbInfoList to an entry's
     * userInfoArr and then to getUserInfoRVO, checking for null at each level because none is
     * filled in automatically.
     */
    private List<SpbInfoListBean> spbInfoList;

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

    public String getStudentIsExists() {
        return studentIsExists;
    }

    public void setStudentIsExists(String studentIsExists) {
        this.studentIsExists = studentIsExists;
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

    public List<SpbInfoListBean> getSpbInfoList() {
        return spbInfoList;
    }

    public void setSpbInfoList(List<SpbInfoListBean> spbInfoList) {
        this.spbInfoList = spbInfoList;
    }

    /**
     * Static nested, so it can be created without a PhotoInformationBean; it is a different type
     * from the entry classes elsewhere in this package, even where the field names match.
     */
    public static class SpbInfoListBean {

        private String bindKfIs;
        private String childId;
        private String faceCoverCosid;
        private String faceCoverCosidUrl;
        private String faceCoverThumbnailCosid;
        private String faceCoverThumbnailCosidUrl;
        private String faceId;
        /**
         * Paired with graduationStatusMsg below, but the two are set separately, so nothing keeps
         * the message in step with the status value.
         */
        private String graduationStatus;
        private String graduationStatusMsg;
        private String noteName;
        /**
         * Held beside the top-level fileSendStatus but set on its own; no code derives one from
         * the other.
         */
        private String nowFileSendStatus;
        private String spbid;
        /**
         * Same reference rules as the outer list: stored and returned as is, it may be null or
         * empty, and duplicates are not filtered.
         */
        private List<UserInfoArrBean> userInfoArr;

        public String getBindKfIs() {
            return bindKfIs;
        }

        public void setBindKfIs(String bindKfIs) {
            this.bindKfIs = bindKfIs;
        }

        public String getChildId() {
            return childId;
        }

        public void setChildId(String childId) {
            this.childId = childId;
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

        public String getFaceId() {
            return faceId;
        }

        public void setFaceId(String faceId) {
            this.faceId = faceId;
        }

        public String getGraduationStatus() {
            return graduationStatus;
        }

        public void setGraduationStatus(String graduationStatus) {
            this.graduationStatus = graduationStatus;
        }

        public String getGraduationStatusMsg() {
            return graduationStatusMsg;
        }

        public void setGraduationStatusMsg(String graduationStatusMsg) {
            this.graduationStatusMsg = graduationStatusMsg;
        }

        public String getNoteName() {
            return noteName;
        }

        public void setNoteName(String noteName) {
            this.noteName = noteName;
        }

        public String getNowFileSendStatus() {
            return nowFileSendStatus;
        }

        public void setNowFileSendStatus(String nowFileSendStatus) {
            this.nowFileSendStatus = nowFileSendStatus;
        }

        public String getSpbid() {
            return spbid;
        }

        public void setSpbid(String spbid) {
            this.spbid = spbid;
        }

        public List<UserInfoArrBean> getUserInfoArr() {
            return userInfoArr;
        }

        public void setUserInfoArr(List<UserInfoArrBean> userInfoArr) {
            this.userInfoArr = userInfoArr;
        }

        /**
         * relation and relationMsg are set independently, like the status pair above, and
         * userInfoRVO can be null even when both relation fields are filled.
         */
        public static class UserInfoArrBean {

            private String relation;
            private String relationMsg;
            private UserInfoRVOBean userInfoRVO;

            public String getRelation() {
                return relation;
            }

            public void setRelation(String relation) {
                this.relation = relation;
            }

            public String getRelationMsg() {
                return relationMsg;
            }

            public void setRelationMsg(String relationMsg) {
                this.relationMsg = relationMsg;
            }

            public UserInfoRVOBean getUserInfoRVO() {
                return userInfoRVO;
            }

            public void setUserInfoRVO(UserInfoRVOBean userInfoRVO) {
                this.userInfoRVO = userInfoRVO;
            }

            /**
             * Has the same three fields as PhotoListBean.UserInfoRVOBean but is a distinct nested
             * type, so an instance of one cannot be assigned to the other without copying each
             * field.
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
    }
}
