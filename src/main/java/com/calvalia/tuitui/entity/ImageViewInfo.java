package com.calvalia.tuitui.entity;

import android.graphics.Rect;

import com.xuexiang.xui.widget.imageview.preview.enitity.IPreviewInfo;

/**
 * One picture of a nine-grid: its address and, once measured, where it sits on screen, so the
 * preview can open from that spot.
 */
public class ImageViewInfo implements IPreviewInfo {

    private String url;
    private Rect bounds;

    public ImageViewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }
}
