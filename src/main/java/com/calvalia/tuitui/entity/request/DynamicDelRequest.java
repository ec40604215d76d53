/*
 * Carries only the did of the post to remove, unchecked.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

/**
 * The post to delete.
 */
public class DynamicDelRequest extends BaseRequest {

    private String did;

    public void setDid(String did) {
        this.did = did;
    }
}
