/*
 * Write-only holder of a picture's width, height and address; unset sizes stay 0 and the address
 * stays null.
 */
package com.calvalia.tuitui.entity;

/**
 * Size and address of one picture.
 */
public class PhotoInfo {

    private int width;
    private int height;
    private String url;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
