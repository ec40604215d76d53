/*
 * Holds one flistid string, which is null until set and read back unchanged.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

public class PhotoInformationRequest extends BaseRequest{

    /**
     * flistid : 161dsf2aafdsd15
     */

    private String flistid;

    public String getFlistid() {
        return flistid;
    }

    public void setFlistid(String flistid) {
        this.flistid = flistid;
    }
}
