/*
 * Holds a nested set of values: top-level ids, a status and tuCaoType, plus an optional text part,
 * an optional vote part with its own option list, and a list of file entries. Each part is a
 * static nested class, so it can be built on its own and then attached to the outer object through
 * the matching setter. Every leaf value is a String, including sizes, lengths and dates. Unlike
 * the other request holders here, it does not extend BaseRequest, so code typed to BaseRequest
 * cannot accept it.
 */
package com.calvalia.tuitui.entity.request;

import java.util.List;

public class PublishComplaintsRequest {

    /**
     * danamicDetailsTxtVO : {"txt":"测试发布投诉"}
     * danamicDetailsVote : {"danamicDetailsVoteDetailsList":[{"content":"测试投诉添加选项","title":"没事效"},{"content":"测试投诉添加选项","title":"没事效"}],"endDate":"2017-11-30 20:17:48","fileCosid":"axfdsdfs231","projectCode":"12","thumbnailCosid":"8d1dcd7eb9914e954f27f3d7cb943da5","title":"测试投诉投票"}
     * platformId : string
     * status : 0
     * tuCaoType : 4
     */

    private String aemid;
    /**
     * aemid and did are not in the sample above, so they stay null unless set.
     */
    private String did;
    private String platformId;
    private String status;
    /**
     * tuCaoType and status are text; the sample shows 4 and 0, and nothing here checks either
     * value.
     */
    private String tuCaoType;

    /**
     * Each of the three parts may be left null, because nothing in this class requires the text,
     * vote and file parts to be present together or in any order.
     */
    private DanamicDetailsTxtVOBean danamicDetailsTxtVO;
    private DanamicDetailsVoteBean danamicDetailsVote;
    /**
     * The setter keeps the caller's list as is, so the order of file entries is the order the
     * caller built.
     */
    private List<DanamicDetailsFileVOArrBean> danamicDetailsFileVOArr;

    public String getAemid() {
        return aemid;
    }

    public void setAemid(String aemid) {
        this.aemid = aemid;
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

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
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

    public String getTuCaoType() {
        return tuCaoType;
    }

    public void setTuCaoType(String tuCaoType) {
        this.tuCaoType = tuCaoType;
    }

    public List<DanamicDetailsFileVOArrBean> getDanamicDetailsFileVOArr() {
        return danamicDetailsFileVOArr;
    }

    public void setDanamicDetailsFileVOArr(List<DanamicDetailsFileVOArrBean> danamicDetailsFileVOArr) {
        this.danamicDetailsFileVOArr = danamicDetailsFileVOArr;
    }

    /**
     * Wraps a single txt string one level deep, so it forms its own nested object, as in the
     * sample.
     */
    public static class DanamicDetailsTxtVOBean {
        /**
         * txt : 测试发布投诉
         */

        private String txt;

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }
    }

    /**
     * The vote part holds a title, an end date as a date-time string, two cosid values, a project
     * code and a list of options.
     */
    public static class DanamicDetailsVoteBean {
        /**
         * danamicDetailsVoteDetailsList : [{"content":"测试投诉添加选项","title":"没事效"},{"content":"测试投诉添加选项","title":"没事效"}]
         * endDate : 2017-11-30 20:17:48
         * fileCosid : axfdsdfs231
         * projectCode : 12
         * thumbnailCosid : 8d1dcd7eb9914e954f27f3d7cb943da5
         * title : 测试投诉投票
         */

        private String endDate;
        private String fileCosid;
        /**
         * projectCode is text rather than a number; the sample shows 12.
         */
        private String projectCode;
        private String thumbnailCosid;
        private String title;
        /**
         * In the sample, this list has two options with identical content and title, so nothing
         * here rejects duplicate options.
         */
        private List<DanamicDetailsVoteDetailsListBean> danamicDetailsVoteDetailsList;

        public String getEndDate() {
            return endDate;
        }

        /**
         * The end date is stored exactly as given; with no parsing, a badly formed date passes
         * through unchanged.
         */
        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getFileCosid() {
            return fileCosid;
        }

        public void setFileCosid(String fileCosid) {
            this.fileCosid = fileCosid;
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

        public List<DanamicDetailsVoteDetailsListBean> getDanamicDetailsVoteDetailsList() {
            return danamicDetailsVoteDetailsList;
        }

        public void setDanamicDetailsVoteDetailsList(List<DanamicDetailsVoteDetailsListBean> danamicDetailsVoteDetailsList) {
            this.danamicDetailsVoteDetailsList = danamicDetailsVoteDetailsList;
        }

        /**
         * Each vote option holds only a content string and a title string, both null until set.
         */
        public static class DanamicDetailsVoteDetailsListBean {
            /**
             * content : 测试投诉添加选项
             * title : 没事效
             */

            private String content;
            private String title;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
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
     * One file entry holds cosids for the file, the primary and the thumbnail, URL fields for the
     * primary and the thumbnail, a length, a size and a type, all as strings.
     */
    public static class DanamicDetailsFileVOArrBean {
        /**
         * fileCosid : 716dsffdsds
         * plength : 10
         * primaryCosid : dffsff
         * size : 10
         * thumbnailCosid : 716dsffdsds
         * type : 0
         */

        private String fileCosid;
        /**
         * plength and size are strings, so a reader that needs numbers must parse values such as
         * the 10 in the sample and handle null.
         */
        private String plength;
        private String primaryCosid;
        /**
         * primaryCosidUrl and thumbnailCosidUrl are not in the sample above, so they stay null
         * unless set.
         */
        private String primaryCosidUrl;
        private String size;
        private String thumbnailCosid;
        private String thumbnailCosidUrl;
        /**
         * type is text; the sample shows 0, and no set of allowed values is enforced here.
         */
        private String type;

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

        /**
         * Setting a URL does not change primaryCosid; the two fields are stored independently.
         */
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

        /**
         * Likewise, thumbnailCosidUrl is stored apart from thumbnailCosid, and nothing keeps the
         * two in step.
         */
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
