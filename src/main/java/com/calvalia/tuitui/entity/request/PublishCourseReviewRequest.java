/*
 * Holds the values of one course-review publish request as mutable properties on a subclass of
 * BaseRequest, with one nested holder for the text part and one for each attached file. Callers
 * fill the object through the setters and read it back through the getters. No method validates,
 * copies or derives anything, so every field stays null until set and each getter returns exactly
 * the reference last stored. It has the same shape as PublishDynamicRequest, except that it
 * carries redirectId and has no vote part.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

import java.util.List;

public class PublishCourseReviewRequest extends BaseRequest {
    private String aemid;
    /**
     * The text is a holder object, not a plain String. getDanamicDetailsTxtVO returns null until a
     * DanamicDetailsTxtVOBean is set, so callers must create one before setting its txt.
     */
    private DanamicDetailsTxtVOBean danamicDetailsTxtVO;
    private String did;
    private String platformId;
    private String redirectId;
    /**
     * The list is stored and returned by reference, so changes the caller makes to it after
     * setDanamicDetailsFileVOArr show through this request.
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

    public String getRedirectId() {
        return redirectId;
    }

    public void setRedirectId(String redirectId) {
        this.redirectId = redirectId;
    }

    public List<DanamicDetailsFileVOArrBean> getDanamicDetailsFileVOArr() {
        return danamicDetailsFileVOArr;
    }

    public void setDanamicDetailsFileVOArr(List<DanamicDetailsFileVOArrBean> danamicDetailsFileVOArr) {
        this.danamicDetailsFileVOArr = danamicDetailsFileVOArr;
    }

    /**
     * This type is separate from PublishDynamicRequest.DanamicDetailsTxtVOBean even though both
     * hold a single txt field, so an instance of one cannot be passed where the other is expected.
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
     * Describes one attached file. Every field is a String, including size and plength, so numeric
     * values must be turned into text by the caller before they are set.
     */
    public static class DanamicDetailsFileVOArrBean {
        private String fileCosid;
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
