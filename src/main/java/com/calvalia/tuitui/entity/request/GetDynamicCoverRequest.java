/*
 * Carries one object id for the cover lookup; the field has a setter but no getter.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

/**
 * Whose post-list cover to fetch.
 */
public class GetDynamicCoverRequest extends BaseRequest {

    private String objId;

    public void setObjId(String objId) {
        this.objId = objId;
    }
}
