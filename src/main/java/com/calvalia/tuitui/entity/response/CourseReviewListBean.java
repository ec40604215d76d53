/*
 * Holds one entry of a course-review list as a tree of mutable value objects whose only behaviour
 * is getting and setting fields. The top level pairs an integer item type and a string flag with
 * two branches. One branch carries a page of comments and likes with their counts. The other
 * carries a posted item's author, status, timing and its article, text, vote and file details.
 * Every nested type is a static class, so any level can be built and filled alone and then
 * attached with a setter, in any order; a reference field never set reads back as null.
 */
package com.calvalia.tuitui.entity.response;

import java.util.List;

public class CourseReviewListBean {

    /**
     * Branch holding the comment and like lists for this entry plus their paging values; stays
     * null until setCommentAndLikeVO is called, so readers must check it before going deeper.
     */
    private CommentAndLikeVOBean commentAndLikeVO;
    /**
     * Branch holding the posted item's own data; independent of commentAndLikeVO, and either, both
     * or neither may be set.
     */
    private DynamicRVOBean dynamicRVO;
    /**
     * The only primitive at this level, so an entry that never had it set reports 0 rather than
     * null.
     */
    private int itemType;
    /**
     * Kept as a raw string; no parsing or checking happens here, so any value, including null or
     * an empty string, is stored and returned unchanged.
     */
    private String likeIs;

    /**
     * Cannot return null, unlike every other getter in this class, because the field is an int.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Returns the stored object itself, so changes made through the returned reference show up in
     * this entry as well.
     */
    public CommentAndLikeVOBean getCommentAndLikeVO() {
        return commentAndLikeVO;
    }

    /**
     * Replaces the reference outright; the previous branch object is not merged with the new one.
     */
    public void setCommentAndLikeVO(CommentAndLikeVOBean commentAndLikeVO) {
        this.commentAndLikeVO = commentAndLikeVO;
    }

    public DynamicRVOBean getDynamicRVO() {
        return dynamicRVO;
    }

    public void setDynamicRVO(DynamicRVOBean dynamicRVO) {
        this.dynamicRVO = dynamicRVO;
    }

    public String getLikeIs() {
        return likeIs;
    }

    public void setLikeIs(String likeIs) {
        this.likeIs = likeIs;
    }

    /**
     * Groups a page of comments and a list of likes with their totals and paging position, all
     * held as strings.
     */
    public static class CommentAndLikeVOBean {

        /**
         * Counts are text, so arithmetic needs a parse first, for example Integer.parseInt on "12"
         * gives 12; a null or non-numeric value makes that parse throw, and nothing here guards
         * against it.
         */
        private String commentCount;
        /**
         * Together with pageSize this records the paging position only as received; nothing here
         * checks that commentList's size matches pageSize.
         */
        private String currentPage;
        private String likeCount;
        private String pageSize;
        /**
         * Each list is a separate field, so comments and likes can differ in length and nothing
         * ties an entry in one to an entry in the other.
         */
        private List<CommentListBean> commentList;
        private List<LikeListBean> likeList;

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public String getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * Returns the held list reference, or null when none was set, which is not the same as an
         * empty list; callers iterating it should test for null first.
         */
        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        /**
         * Stores the caller's list reference without copying, so later additions or removals by
         * the caller are seen through getCommentList too.
         */
        public void setCommentList(List<CommentListBean> commentList) {
            this.commentList = commentList;
        }

        public List<LikeListBean> getLikeList() {
            return likeList;
        }

        public void setLikeList(List<LikeListBean> likeList) {
            this.likeList = likeList;
        }

        /**
         * One comment row: the author's identity and avatar, the text and creation date, and, for
         * replies, the comment and person replied to.
         */
        public static class CommentListBean {

            /**
             * The id and URL fields for an avatar are set independently; neither is worked out
             * from the other here, so one can be present while the other is null.
             */
            private String avatarCosid;
            private String avatarCosidUrl;
            private String content;
            private String createDate;
            private String id;
            private String kfGroupId;
            private String name;
            private String pid;
            private String platformId;
            /**
             * Reply fields are plain strings like the rest; a top-level comment can simply leave
             * them null, since none of them is required here.
             */
            private String replyCommentId;
            /**
             * Stored as text like the other counts; no link to the number of rows in commentList
             * is kept.
             */
            private String replyCount;
            private String replyPid;
            private String replyPidAvatarCosid;
            private String replyPidAvatarUrl;
            private String replyPidName;
            private String replyUserName;
            private String targetId;
            private String targetPid;
            private String type;

            public String getAvatarCosid() {
                return avatarCosid;
            }

            public void setAvatarCosid(String avatarCosid) {
                this.avatarCosid = avatarCosid;
            }

            public String getAvatarCosidUrl() {
                return avatarCosidUrl;
            }

            public void setAvatarCosidUrl(String avatarCosidUrl) {
                this.avatarCosidUrl = avatarCosidUrl;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getKfGroupId() {
                return kfGroupId;
            }

            public void setKfGroupId(String kfGroupId) {
                this.kfGroupId = kfGroupId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getPlatformId() {
                return platformId;
            }

            public void setPlatformId(String platformId) {
                this.platformId = platformId;
            }

            public String getReplyCommentId() {
                return replyCommentId;
            }

            public void setReplyCommentId(String replyCommentId) {
                this.replyCommentId = replyCommentId;
            }

            public String getReplyCount() {
                return replyCount;
            }

            public void setReplyCount(String replyCount) {
                this.replyCount = replyCount;
            }

            public String getReplyPid() {
                return replyPid;
            }

            public void setReplyPid(String replyPid) {
                this.replyPid = replyPid;
            }

            public String getReplyPidAvatarCosid() {
                return replyPidAvatarCosid;
            }

            public void setReplyPidAvatarCosid(String replyPidAvatarCosid) {
                this.replyPidAvatarCosid = replyPidAvatarCosid;
            }

            public String getReplyPidAvatarUrl() {
                return replyPidAvatarUrl;
            }

            public void setReplyPidAvatarUrl(String replyPidAvatarUrl) {
                this.replyPidAvatarUrl = replyPidAvatarUrl;
            }

            public String getReplyPidName() {
                return replyPidName;
            }

            public void setReplyPidName(String replyPidName) {
                this.replyPidName = replyPidName;
            }

            public String getReplyUserName() {
                return replyUserName;
            }

            public void setReplyUserName(String replyUserName) {
                this.replyUserName = replyUserName;
            }

            public String getTargetId() {
                return targetId;
            }

            public void setTargetId(String targetId) {
                this.targetId = targetId;
            }

            public String getTargetPid() {
                return targetPid;
            }

            public void setTargetPid(String targetPid) {
                this.targetPid = targetPid;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * One like row: who liked, the target of the like, a status string and a boxed boolean
         * like flag.
         */
        public static class LikeListBean {

            private String avatarCosid;
            private String avatarCosidUrl;
            private String id;
            private String kfGroupId;
            /**
             * Per-row count stored separately from the parent's likeCount; nothing keeps the two
             * in agreement or sums rows into the total.
             */
            private String likeCount;
            private String name;
            private String pid;
            private String platformId;
            private String status;
            private String targetId;
            private String targetPid;
            private String type;
            /**
             * Boxed rather than primitive, so three states are possible: true, false and null when
             * never set.
             */
            private Boolean like;

            /**
             * May return null; writing if (bean.getLike()) auto-unboxes and throws
             * NullPointerException in that case, so compare with Boolean.TRUE.equals(...) when
             * null is possible.
             */
            public Boolean getLike() {
                return like;
            }

            public void setLike(Boolean like) {
                this.like = like;
            }

            public String getAvatarCosid() {
                return avatarCosid;
            }

            public void setAvatarCosid(String avatarCosid) {
                this.avatarCosid = avatarCosid;
            }

            public String getAvatarCosidUrl() {
                return avatarCosidUrl;
            }

            public void setAvatarCosidUrl(String avatarCosidUrl) {
                this.avatarCosidUrl = avatarCosidUrl;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getKfGroupId() {
                return kfGroupId;
            }

            public void setKfGroupId(String kfGroupId) {
                this.kfGroupId = kfGroupId;
            }

            public String getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(String likeCount) {
                this.likeCount = likeCount;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getPlatformId() {
                return platformId;
            }

            public void setPlatformId(String platformId) {
                this.platformId = platformId;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTargetId() {
                return targetId;
            }

            public void setTargetId(String targetId) {
                this.targetId = targetId;
            }

            public String getTargetPid() {
                return targetPid;
            }

            public void setTargetPid(String targetPid) {
                this.targetPid = targetPid;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }

    /**
     * The posted item itself: author name and avatar, status, visibility string, dates, a type and
     * template id, three optional detail objects and a list of attached files.
     */
    public static class DynamicRVOBean {

        /**
         * Boxed flag with the same null caveat as the like flag: unboxing an unset value throws
         * NullPointerException.
         */
        private Boolean showDelBtn;
        private String accessAuthority;
        private String bname;
        private String createDate;
        /**
         * The article, text and vote detail objects are separate fields; nothing here picks one by
         * type or requires that only one be set.
         */
        private DanamicDetailsArticleVOBean danamicDetailsArticleVO;
        private DanamicDetailsTxtVOBean danamicDetailsTxtVO;
        private DanamicDetailsVoteBean danamicDetailsVote;
        private String danamicTemplateId;
        private String did;
        private String hpImgUrl;
        private String objId;
        private String objType;
        private String pid;
        private String redirectId;
        private String status;
        private String studentHpImgCosid;
        private String studentHpImgCosidUrl;
        private String studentNickName;
        private String topDate;
        private String tuCaoType;
        /**
         * The type, objType and tuCaoType strings are all stored as given; no branch in this class
         * reads them to select a detail object.
         */
        private String type;
        /**
         * Held as a string; comparing two items by this value means parsing it first, because
         * string order differs from numeric order, for example "9" sorts after "10".
         */
        private String updateTimeStamp;
        /**
         * Attached files for the item; like the other lists this may be null, empty or any length.
         */
        private List<DanamicDetailsFileVOArrBean> danamicDetailsFileVOArr;

        public Boolean getShowDelBtn() {
            return showDelBtn;
        }

        public void setShowDelBtn(Boolean showDelBtn) {
            this.showDelBtn = showDelBtn;
        }

        public String getAccessAuthority() {
            return accessAuthority;
        }

        public void setAccessAuthority(String accessAuthority) {
            this.accessAuthority = accessAuthority;
        }

        public String getBname() {
            return bname;
        }

        public void setBname(String bname) {
            this.bname = bname;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public DanamicDetailsArticleVOBean getDanamicDetailsArticleVO() {
            return danamicDetailsArticleVO;
        }

        public void setDanamicDetailsArticleVO(DanamicDetailsArticleVOBean danamicDetailsArticleVO) {
            this.danamicDetailsArticleVO = danamicDetailsArticleVO;
        }

        public DanamicDetailsTxtVOBean getDanamicDetailsTxtVO() {
            return danamicDetailsTxtVO;
        }

        public void setDanamicDetailsTxtVO(DanamicDetailsTxtVOBean danamicDetailsTxtVO) {
            this.danamicDetailsTxtVO = danamicDetailsTxtVO;
        }

        public DanamicDetailsVoteBean getDanamicDetailsVote() {
            return danamicDetailsVote;
        }

        public void setDanamicDetailsVote(DanamicDetailsVoteBean danamicDetailsVote) {
            this.danamicDetailsVote = danamicDetailsVote;
        }

        public String getDanamicTemplateId() {
            return danamicTemplateId;
        }

        public void setDanamicTemplateId(String danamicTemplateId) {
            this.danamicTemplateId = danamicTemplateId;
        }

        public String getDid() {
            return did;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public String getHpImgUrl() {
            return hpImgUrl;
        }

        public void setHpImgUrl(String hpImgUrl) {
            this.hpImgUrl = hpImgUrl;
        }

        public String getObjId() {
            return objId;
        }

        public void setObjId(String objId) {
            this.objId = objId;
        }

        public String getObjType() {
            return objType;
        }

        public void setObjType(String objType) {
            this.objType = objType;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getRedirectId() {
            return redirectId;
        }

        public void setRedirectId(String redirectId) {
            this.redirectId = redirectId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStudentHpImgCosid() {
            return studentHpImgCosid;
        }

        public void setStudentHpImgCosid(String studentHpImgCosid) {
            this.studentHpImgCosid = studentHpImgCosid;
        }

        public String getStudentHpImgCosidUrl() {
            return studentHpImgCosidUrl;
        }

        public void setStudentHpImgCosidUrl(String studentHpImgCosidUrl) {
            this.studentHpImgCosidUrl = studentHpImgCosidUrl;
        }

        public String getStudentNickName() {
            return studentNickName;
        }

        public void setStudentNickName(String studentNickName) {
            this.studentNickName = studentNickName;
        }

        public String getTopDate() {
            return topDate;
        }

        public void setTopDate(String topDate) {
            this.topDate = topDate;
        }

        public String getTuCaoType() {
            return tuCaoType;
        }

        public void setTuCaoType(String tuCaoType) {
            this.tuCaoType = tuCaoType;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUpdateTimeStamp() {
            return updateTimeStamp;
        }

        public void setUpdateTimeStamp(String updateTimeStamp) {
            this.updateTimeStamp = updateTimeStamp;
        }

        /**
         * Returns the stored list reference or null; there is no empty-list default.
         */
        public List<DanamicDetailsFileVOArrBean> getDanamicDetailsFileVOArr() {
            return danamicDetailsFileVOArr;
        }

        /**
         * Keeps the caller's list by reference, so the caller and this object share one list
         * afterwards.
         */
        public void setDanamicDetailsFileVOArr(List<DanamicDetailsFileVOArrBean> danamicDetailsFileVOArr) {
            this.danamicDetailsFileVOArr = danamicDetailsFileVOArr;
        }

        /**
         * Article details: a title, a file data string, and separate id and URL fields for the
         * file and its thumbnail.
         */
        public static class DanamicDetailsArticleVOBean {

            private String fileData;
            private String fileUrlCosid;
            private String fileUrlCosidUrl;
            private String thumbnailCosid;
            private String thumbnailCosidUrl;
            private String title;

            public String getFileData() {
                return fileData;
            }

            public void setFileData(String fileData) {
                this.fileData = fileData;
            }

            public String getFileUrlCosid() {
                return fileUrlCosid;
            }

            public void setFileUrlCosid(String fileUrlCosid) {
                this.fileUrlCosid = fileUrlCosid;
            }

            public String getFileUrlCosidUrl() {
                return fileUrlCosidUrl;
            }

            public void setFileUrlCosidUrl(String fileUrlCosidUrl) {
                this.fileUrlCosidUrl = fileUrlCosidUrl;
            }

            public String getThumbnailCosid() {
                return thumbnailCosid;
            }

            public void setThumbnailCosid(String thumbnailCosid) {
                this.thumbnailCosid = thumbnailCosid;
            }

            public String getThumbnailCosidUrl() {
                return thumbnailCosidUrl;
            }

            public void setThumbnailCosidUrl(String thumbnailCosidUrl) {
                this.thumbnailCosidUrl = thumbnailCosidUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Wraps a single text string; an item carrying only text still needs this wrapper object
         * set on its parent.
         */
        public static class DanamicDetailsTxtVOBean {

            private String txt;

            public String getTxt() {
                return txt;
            }

            public void setTxt(String txt) {
                this.txt = txt;
            }
        }

        /**
         * Vote details: title, end date, an end flag, voter count, the viewer's own vote flag,
         * image fields and the list of options.
         */
        public static class DanamicDetailsVoteBean {

            private String endDate;
            private String fileCosid;
            private String fileCosidUrl;
            /**
             * The same name appears on each option below; the two levels are stored separately and
             * not reconciled here.
             */
            private String oneselfIsVote;
            private String primaryCosidHeight;
            private String projectCode;
            private String thumbnailCosid;
            private String thumbnailCosidWidth;
            private String title;
            private String voteEndIs;
            /**
             * Total voter count as text; the options' voteNum values are not summed into it
             * anywhere in this class.
             */
            private String voteUserNum;
            /**
             * Options of the vote in the order the list holds them; no sorting or deduplication is
             * done here.
             */
            private List<DanamicDetailsVoteDetailsListBean> danamicDetailsVoteDetailsList;

            public String getFileCosidUrl() {
                return fileCosidUrl;
            }

            public void setFileCosidUrl(String fileCosidUrl) {
                this.fileCosidUrl = fileCosidUrl;
            }

            public String getThumbnailCosidWidth() {
                return thumbnailCosidWidth;
            }

            public void setThumbnailCosidWidth(String thumbnailCosidWidth) {
                this.thumbnailCosidWidth = thumbnailCosidWidth;
            }

            public String getPrimaryCosidHeight() {
                return primaryCosidHeight;
            }

            public void setPrimaryCosidHeight(String primaryCosidHeight) {
                this.primaryCosidHeight = primaryCosidHeight;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public String getFileCosid() {
                return fileCosid;
            }

            public void setFileCosid(String fileCosid) {
                this.fileCosid = fileCosid;
            }

            public String getOneselfIsVote() {
                return oneselfIsVote;
            }

            public void setOneselfIsVote(String oneselfIsVote) {
                this.oneselfIsVote = oneselfIsVote;
            }

            public String getProjectCode() {
                return projectCode;
            }

            public void setProjectCode(String projectCode) {
                this.projectCode = projectCode;
            }

            public String getThumbnailCosid() {
                return thumbnailCosid;
            }

            public void setThumbnailCosid(String thumbnailCosid) {
                this.thumbnailCosid = thumbnailCosid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getVoteEndIs() {
                return voteEndIs;
            }

            public void setVoteEndIs(String voteEndIs) {
                this.voteEndIs = voteEndIs;
            }

            public String getVoteUserNum() {
                return voteUserNum;
            }

            public void setVoteUserNum(String voteUserNum) {
                this.voteUserNum = voteUserNum;
            }

            public List<DanamicDetailsVoteDetailsListBean> getDanamicDetailsVoteDetailsList() {
                return danamicDetailsVoteDetailsList;
            }

            public void setDanamicDetailsVoteDetailsList(List<DanamicDetailsVoteDetailsListBean> danamicDetailsVoteDetailsList) {
                this.danamicDetailsVoteDetailsList = danamicDetailsVoteDetailsList;
            }

            /**
             * One vote option: title, content, code, date, vote count, percentage text, the
             * viewer's own vote flag and a boxed checked flag.
             */
            public static class DanamicDetailsVoteDetailsListBean {

                private String content;
                private String oneselfIsVote;
                /**
                 * Stored as given and not computed from voteNum, so it keeps whatever value was
                 * set even if voteNum changes.
                 */
                private String percentage;
                private String title;
                private String voteCode;
                private String voteDate;
                private String voteNum;
                /**
                 * Boxed, so it is null until setChecked is called; the other option fields never
                 * touch it.
                 */
                private Boolean isChecked;

                /**
                 * Named getChecked rather than getIsChecked, so code that finds accessors by the
                 * field name isChecked will not match this pair.
                 */
                public Boolean getChecked() {
                    return isChecked;
                }

                /**
                 * Assigns without this because the parameter is named checked, not isChecked, so
                 * there is no shadowing.
                 */
                public void setChecked(Boolean checked) {
                    isChecked = checked;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getOneselfIsVote() {
                    return oneselfIsVote;
                }

                public void setOneselfIsVote(String oneselfIsVote) {
                    this.oneselfIsVote = oneselfIsVote;
                }

                public String getPercentage() {
                    return percentage;
                }

                public void setPercentage(String percentage) {
                    this.percentage = percentage;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getVoteCode() {
                    return voteCode;
                }

                public void setVoteCode(String voteCode) {
                    this.voteCode = voteCode;
                }

                public String getVoteDate() {
                    return voteDate;
                }

                public void setVoteDate(String voteDate) {
                    this.voteDate = voteDate;
                }

                public String getVoteNum() {
                    return voteNum;
                }

                public void setVoteNum(String voteNum) {
                    this.voteNum = voteNum;
                }
            }
        }

        /**
         * One attached file: type, size, length, and id and URL fields for the file, its primary
         * image and its thumbnail, plus one width and one height.
         */
        public static class DanamicDetailsFileVOArrBean {

            private String fileCosid;
            private String fileCosidUrl;
            /**
             * Length kept as a string like size; no unit is stated or converted here.
             */
            private String plength;
            private String primaryCosid;
            private String primaryCosidHeight;
            private String primaryCosidUrl;
            private String size;
            private String thumbnailCosid;
            private String thumbnailCosidUrl;
            private String thumbnailCosidWidth;
            private String type;

            public String getThumbnailCosidWidth() {
                return thumbnailCosidWidth;
            }

            public void setThumbnailCosidWidth(String thumbnailCosidWidth) {
                this.thumbnailCosidWidth = thumbnailCosidWidth;
            }

            /**
             * The width and height are stored as text and on different images (thumbnail width,
             * primary height); nothing here derives one from the other.
             */
            public String getPrimaryCosidHeight() {
                return primaryCosidHeight;
            }

            public void setPrimaryCosidHeight(String primaryCosidHeight) {
                this.primaryCosidHeight = primaryCosidHeight;
            }

            public String getFileCosidUrl() {
                return fileCosidUrl;
            }

            public void setFileCosidUrl(String fileCosidUrl) {
                this.fileCosidUrl = fileCosidUrl;
            }

            public String getFileCosid() {
                return fileCosid;
            }

            public void setFileCosid(String fileCosid) {
                this.fileCosid = fileCosid;
            }

            public String getPlength() {
                return plength;
            }

            public void setPlength(String plength) {
                this.plength = plength;
            }

            public String getPrimaryCosid() {
                return primaryCosid;
            }

            public void setPrimaryCosid(String primaryCosid) {
                this.primaryCosid = primaryCosid;
            }

            public String getPrimaryCosidUrl() {
                return primaryCosidUrl;
            }

            public void setPrimaryCosidUrl(String primaryCosidUrl) {
                this.primaryCosidUrl = primaryCosidUrl;
            }

            public String getSize() {
                return size;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public String getThumbnailCosid() {
                return thumbnailCosid;
            }

            public void setThumbnailCosid(String thumbnailCosid) {
                this.thumbnailCosid = thumbnailCosid;
            }

            public String getThumbnailCosidUrl() {
                return thumbnailCosidUrl;
            }

            public void setThumbnailCosidUrl(String thumbnailCosidUrl) {
                this.thumbnailCosidUrl = thumbnailCosidUrl;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
