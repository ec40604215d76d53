/*
 * Holds the object type, pid and platform for a complaint-status query as set-only strings, none
 * of them checked.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

/**
 * Asks whether complaints are switched on for an object.
 */
public class GetComplainRequest extends BaseRequest {

    private String objType;
    private String pid;
    private String platformId;

    public void setObjType(String objType) {
        this.objType = objType;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }
}
