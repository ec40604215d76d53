/*
 * Wraps a single post id, set through the only setter and never read here.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

/**
 * The post to load.
 */
public class ReviewDetailRequest extends BaseRequest {

    private String did;

    public void setDid(String did) {
        this.did = did;
    }
}
