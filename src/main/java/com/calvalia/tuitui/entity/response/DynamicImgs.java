/*
 * Holds one image reference as five strings: primary and thumbnail ids, their URLs, and a type.
 * Each field is set independently and returned unchanged, so any of them may be null.
 */
package com.calvalia.tuitui.entity.response;

public class DynamicImgs {

    /**
     * Neither URL is derived from its id here; both must be set explicitly.
     */
    private String primaryCosidUrl;
    private String thumbnailCosidUrl;
    private String primaryCosid;
    private String thumbnailCosid;
    private String type;

    public String getPrimaryCosidUrl() {
        return primaryCosidUrl;
    }

    public void setPrimaryCosidUrl(String primaryCosidUrl) {
        this.primaryCosidUrl = primaryCosidUrl;
    }

    public String getThumbnailCosidUrl() {
        return thumbnailCosidUrl;
    }

    public void setThumbnailCosidUrl(String thumbnailCosidUrl) {
        this.thumbnailCosidUrl = thumbnailCosidUrl;
    }

    public String getPrimaryCosid() {
        return primaryCosid;
    }

    public void setPrimaryCosid(String primaryCosid) {
        this.primaryCosid = primaryCosid;
    }

    public String getThumbnailCosid() {
        return thumbnailCosid;
    }

    public void setThumbnailCosid(String thumbnailCosid) {
        this.thumbnailCosid = thumbnailCosid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
