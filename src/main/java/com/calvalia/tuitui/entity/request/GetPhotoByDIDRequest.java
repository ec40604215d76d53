/*
 * Holds a child id and a flistid, both plain strings that start null.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

public class GetPhotoByDIDRequest extends BaseRequest{

    /**
     * flistid : 116165d8d5b35fd35bbd09bd3534505d
     */

    private String childId;
    /**
     * This is the same flistid field as in PhotoInformationRequest, here paired with a child id.
     */
    private String flistid;

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getFlistid() {
        return flistid;
    }

    public void setFlistid(String flistid) {
        this.flistid = flistid;
    }
}
