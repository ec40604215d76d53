/*
 * Holds one spbid string, the single-item form of the list in DelStudentRequest.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

public class GetStudentInformationRequest extends BaseRequest{

    /**
     * spbid : dfsfsf
     */

    private String spbid;

    public String getSpbid() {
        return spbid;
    }

    public void setSpbid(String spbid) {
        this.spbid = spbid;
    }
}
