/*
 * Models one content entry as three parts: a comment-and-like block, the entry body, and a like
 * flag. The static nested types form a tree, with ComplaintListBean over DynamicRVOBean and
 * CommentAndLikeVOBean, and those over their detail beans and record lists, so a caller walks down
 * through getters and null-checks each level. Nothing is computed or validated: each getter
 * returns what its setter stored, object fields start as null, and every count, size, date,
 * percentage and timestamp is a String the caller must parse before arithmetic or ordering.
 */
package com.calvalia.tuitui.entity.response;

import java.util.List;

public class ComplaintListBean {
    /**
     * Comment totals, paging values and comment and like lists; null until set, so calling
     * getCommentAndLikeVO().getCommentList() without a check throws NullPointerException on an
     * unset bean.
     */
    private CommentAndLikeVOBean commentAndLikeVO;
    /**
     * Entry body with header values and optional text, article, vote and file details; like the
     * sibling field, it starts null and is never created on demand by the getter.
     */
    private DynamicRVOBean dynamicRVO;
    /**
     * Entry-level like state held as text rather than a boolean, so it must be compared by exact
     * string; null means setLikeIs was never called.
     */
    private String likeIs;

    public CommentAndLikeVOBean getCommentAndLikeVO() {
        return commentAndLikeVO;
    }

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
     * Body of an entry: ids, names, dates, status and image values as Strings, three optional
     * detail beans for article, text and vote content, a list of file records, and a boxed
     * delete-button flag. No code here picks which detail bean applies or requires that only one
     * is set; any mix, including all null, can be stored and returned.
     */
    public static class DynamicRVOBean {
        private String accessAuthority;
        private String bname;
        /**
         * Creation date as text; its format is whatever the setter receives, and this class does
         * no parsing, so a format change reaches callers unchecked.
         */
        private String createDate;
        /**
         * Article, text and vote details are separate nullable fields; a consumer has to check
         * each for null before reading its members, since this class ties none of them to type or
         * any other field.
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
        /**
         * Status as text; compare it by exact string, and treat null as unset.
         */
        private String status;
        /**
         * Three image-related Strings are held independently, hpImgUrl above and studentHpImgCosid
         * with its Url form here; none is derived from another, so updating one leaves the others
         * unchanged.
         */
        private String studentHpImgCosid;
        private String studentHpImgCosidUrl;
        private String studentNickName;
        private String topDate;
        private String tuCaoType;
        private String type;
        /**
         * Timestamp kept as a String; to sort entries by it, parse it to a number first, because
         * string order puts "9" after "10" while numeric order puts it before.
         */
        private String updateTimeStamp;
        /**
         * The setter stores the caller's list reference without copying it, so later edits to that
         * list are visible here; null, meaning never set, is distinct from an empty list with zero
         * files.
         */
        private List<DanamicDetailsFileVOArrBean> danamicDetailsFileVOArr;

        /**
         * Reads the boxed flag declared below; it is null until setShowDelBtn runs, so unboxing it
         * directly into a boolean throws NullPointerException on an unset bean.
         */
        public Boolean getShowDelBtn() {
            return showDelBtn;
        }

        public void setShowDelBtn(Boolean showDelBtn) {
            this.showDelBtn = showDelBtn;
        }

        /**
         * Declared after its accessors; Java resolves fields regardless of their position in the
         * class body, so this ordering has no effect on behaviour.
         */
        private Boolean showDelBtn;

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

        public List<DanamicDetailsFileVOArrBean> getDanamicDetailsFileVOArr() {
            return danamicDetailsFileVOArr;
        }

        public void setDanamicDetailsFileVOArr(List<DanamicDetailsFileVOArrBean> danamicDetailsFileVOArr) {
            this.danamicDetailsFileVOArr = danamicDetailsFileVOArr;
        }

        /**
         * One file record from the body's file list: file, primary and thumbnail Cosid values with
         * their Url counterparts, plus size, plength, type and two dimensions, each a String
         * stored as given.
         */
        public static class DanamicDetailsFileVOArrBean {
            private String fileCosidUrl;
            /**
             * Only a thumbnail width and a primary height are held, both as text; a caller wanting
             * a ratio parses both, e.g. width "300" and height "400" give 300 / 400.0 = 0.75, and
             * must guard against null or non-numeric values first.
             */
            private String thumbnailCosidWidth;
            private String primaryCosidHeight;
            private String fileCosid;
            private String plength;
            private String primaryCosid;
            private String primaryCosidUrl;
            /**
             * Size arrives as text with no unit recorded here; parse it before comparing, since
             * "100" sorts before "20" as a string.
             */
            private String size;
            private String thumbnailCosid;
            private String thumbnailCosidUrl;
            private String type;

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

        /**
         * Vote details: title, end date, ended flag, oneselfIsVote flag, voter count, an image
         * given by Cosid values, dimensions and a Url, a project code, and the list of options.
         * Counts and flags are Strings, so a check such as whether the vote has ended is a string
         * comparison done by the caller.
         */
        public static class DanamicDetailsVoteBean {
            private String fileCosidUrl;
            private String thumbnailCosidWidth;
            private String primaryCosidHeight;
            private String endDate;
            private String fileCosid;
            /**
             * This vote-level oneselfIsVote is a separate field from the one on each option;
             * nothing here keeps them consistent, so a caller reading both sees whatever each
             * setter was given.
             */
            private String oneselfIsVote;
            private String projectCode;
            private String thumbnailCosid;
            private String title;
            private String voteEndIs;
            /**
             * Voter total as a String; parse it with Integer.parseInt before arithmetic, and
             * expect NumberFormatException on null or non-numeric text.
             */
            private String voteUserNum;
            /**
             * Options are kept in the order stored; the list reference is held as passed, so the
             * reader must handle both null and an empty list.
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
             * One vote option with title, content, code, date, count, oneselfIsVote flag and
             * percentage. The percentage is returned exactly as stored and is never derived from
             * voteNum; a caller computing it for 3 votes out of a voteUserNum of 4 would get 3 *
             * 100 / 4 = 75, but this bean only echoes what setPercentage received.
             */
            public static class DanamicDetailsVoteDetailsListBean {
                private String content;
                private String oneselfIsVote;
                /**
                 * Text form means any formatting, such as decimals, is whatever the setter
                 * received; parse it before using it as a number, for instance as a progress bar
                 * fill.
                 */
                private String percentage;
                private String title;
                private String voteCode;
                private String voteDate;
                private String voteNum;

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
         * Holds the entry's plain text in one field; null until setTxt runs, and an empty string
         * is stored as is rather than treated as absent.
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
         * Article details: a title, fileData, and file and thumbnail Cosid values with their Url
         * forms. The Cosid and Url fields are set independently, so a Url can be present while its
         * Cosid is null, or the reverse.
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
    }

    /**
     * Comment and like block: comment and like totals, currentPage and pageSize, and two record
     * lists. Totals and list sizes are separate fields and nothing ties them together.
     */
    public static class CommentAndLikeVOBean {
        /**
         * A total as text, independent of commentList: with pageSize "10", a commentCount of "25"
         * can sit beside a list of 10 records, so totals should be read here, not from
         * commentList.size().
         */
        private String commentCount;
        /**
         * Paging values are Strings; parse them before computing anything such as a next page
         * number, e.g. Integer.parseInt("2") + 1 = 3.
         */
        private String currentPage;
        private String likeCount;
        private String pageSize;
        /**
         * Both lists are stored by reference as passed; adding to a list returned by a getter
         * changes the bean's own data.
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
         * Returns the stored list itself, not a copy, and null when setCommentList was never
         * called.
         */
        public List<CommentListBean> getCommentList() {
            return commentList;
        }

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
         * One like record: avatar Cosid and Url, id, kfGroupId, name, pid, platformId, status,
         * target values, type, a like flag and a per-record likeCount.
         */
        public static class LikeListBean {
            private String avatarCosid;
            private String avatarCosidUrl;
            private String id;
            private String kfGroupId;
            /**
             * The only primitive field in this file: it defaults to false instead of null, so an
             * unset record cannot be told apart from one explicitly set to false.
             */
            private boolean like;
            /**
             * Per-record count, separate from CommentAndLikeVOBean.likeCount; the two are distinct
             * fields and this code never syncs them.
             */
            private String likeCount;
            private String name;
            private String pid;
            private String platformId;
            private String status;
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

            /**
             * Uses the is prefix that JavaBeans conventions give primitive boolean getters, unlike
             * the get-prefixed accessors for the boxed flags elsewhere in this file.
             */
            public boolean isLike() {
                return like;
            }

            public void setLike(boolean like) {
                this.like = like;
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

        /**
         * One comment record: author avatar, name and ids, content and creation date, target
         * values, type, and reply fields giving replyCommentId, replyCount and the replied-to
         * pid's name and avatar.
         */
        public static class CommentListBean {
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
             * Reply fields are independent Strings; nothing requires replyCommentId, replyPid and
             * replyPidName to be set together, so a reader should null-check each one it uses.
             */
            private String replyCommentId;
            /**
             * Reply total as text; parse it before comparing with zero, e.g. Integer.parseInt("0")
             * > 0 is false.
             */
            private String replyCount;
            private String replyPid;
            /**
             * The replied-to avatar has both a Cosid and a Url field, mirroring avatarCosid and
             * avatarCosidUrl for the author; each pair is filled independently.
             */
            private String replyPidAvatarCosid;
            private String replyPidAvatarUrl;
            private String replyPidName;
            /**
             * Held apart from replyPidName; neither is derived from the other, so the two may
             * differ or either may be null.
             */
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

            /**
             * Comment text as stored, with no trimming or length limit applied by this class.
             */
            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * Date text kept as received; sorting comments by it as strings is correct only if
             * every value shares one fixed-width format.
             */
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

            /**
             * Comment type as text; like the other type fields in this file it is a String, so
             * callers match exact values.
             */
            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
