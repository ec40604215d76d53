package com.calvalia.tuitui.entity.response;

/**
 * The new head image address.
 */
public class UpdateUserHeadImgEntity {

    private String headImgUrl;

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }
}
