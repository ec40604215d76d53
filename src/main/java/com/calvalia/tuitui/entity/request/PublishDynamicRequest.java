/*
 * Holds the values of one publish request for a dynamic post as mutable properties on a subclass
 * of BaseRequest: a text part, an optional vote with its list of options, and a list of attached
 * files. Callers fill it through setters and read it through getters. Nothing is validated or
 * copied, so unset fields stay null and getters return the stored references. Unlike
 * PublishCourseReviewRequest, it has a vote part and no redirectId.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

import java.util.List;

public class PublishDynamicRequest extends BaseRequest {
    private String aemid;
    private DanamicDetailsTxtVOBean danamicDetailsTxtVO;
    /**
     * The vote section stays null unless setDanamicDetailsVote is called, so code that reads it
     * must handle a request without a vote.
     */
    private DanamicDetailsVoteBean danamicDetailsVote;
    private String did;
    private String platformId;
    /**
     * The list is stored and returned by reference, so later edits to the caller's list show up in
     * this request.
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

    public List<DanamicDetailsFileVOArrBean> getDanamicDetailsFileVOArr() {
        return danamicDetailsFileVOArr;
    }

    public void setDanamicDetailsFileVOArr(List<DanamicDetailsFileVOArrBean> danamicDetailsFileVOArr) {
        this.danamicDetailsFileVOArr = danamicDetailsFileVOArr;
    }

    /**
     * This txt holder is a different type from the one nested in PublishCourseReviewRequest, so
     * instances of the two are not interchangeable.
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
     * Groups the vote's title, end date, project code, media ids and options. The options live in
     * the nested list rather than in separate fields.
     */
    public static class DanamicDetailsVoteBean {
        /**
         * Kept as a plain String. This class checks neither its format nor how it relates to any
         * other date.
         */
        private String endDate;
        private String fileCosid;
        private String projectCode;
        private String thumbnailCosid;
        private String title;
        /**
         * Each entry is one option with its own title and content. The setter keeps a null or
         * empty list unchanged.
         */
        private List<DanamicDetailsVoteDetailsListBean> danamicDetailsVoteDetailsList;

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
         * Because it is nested inside DanamicDetailsVoteBean, outside code names it as
         * PublishDynamicRequest.DanamicDetailsVoteBean.DanamicDetailsVoteDetailsListBean.
         */
        public static class DanamicDetailsVoteDetailsListBean {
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
     * Has the same eight String fields as PublishCourseReviewRequest.DanamicDetailsFileVOArrBean
     * but is a distinct type. A file entry built for one request class must be copied field by
     * field to be used in the other.
     */
    public static class DanamicDetailsFileVOArrBean {
        private String fileCosid;
        /**
         * plength and size are Strings like the other fields, so numeric values are formatted as
         * text by the caller.
         */
        private String plength;
        private String primaryCosid;
        private String primaryCosidUrl;
        private String size;
        private String thumbnailCosid;
        private String thumbnailCosidUrl;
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
