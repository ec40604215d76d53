/*
 * Extends LocalMedia from com.luck.picture.lib with the storage ids and URLs of an uploaded copy,
 * a source code, a type code and a video cover bitmap. The accessors only store and return the
 * added fields, and nothing in this class links them to the inherited state.
 */
package com.calvalia.tuitui.entity.request;

import android.graphics.Bitmap;

import com.luck.picture.lib.entity.LocalMedia;

public class ReviewLocalMedia extends LocalMedia {
    private String fileCosid;
    private String primaryCosid;
    private String primaryCosidUrl;
    private String thumbnailCosid;
    private String thumbnailCosidUrl;
    /**
     * source and type are ints, so they read as 0 until set. Code that treats 0 as a real value
     * cannot tell it apart from an unset field.
     */
    private int source;
    private int type;
    /**
     * The Bitmap is held by reference only. This class never creates, copies or recycles it, so
     * whoever sets it manages its lifetime.
     */
    private Bitmap videoCover;

    public Bitmap getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(Bitmap videoCover) {
        this.videoCover = videoCover;
    }

    public String getFileCosid() {
        return fileCosid;
    }

    public void setFileCosid(String fileCosid) {
        this.fileCosid = fileCosid;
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

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
