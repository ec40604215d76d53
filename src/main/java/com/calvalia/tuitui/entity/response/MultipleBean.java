package com.calvalia.tuitui.entity.response;

/**
 * One uploaded file: its id and address, and those of its thumbnail.
 */
public class MultipleBean {

    private String fileId;
    private String url;
    private String thumbnailFileId;
    private String thumUrl;

    public String getFileId() {
        return fileId;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnailFileId() {
        return thumbnailFileId;
    }

    public String getThumUrl() {
        return thumUrl;
    }
}
