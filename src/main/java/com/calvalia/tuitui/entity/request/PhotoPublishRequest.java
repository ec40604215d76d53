/*
 * Holds a describe text, a flistid, a platform id and a list of spbids for one publish call.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

import java.util.List;

public class PhotoPublishRequest extends BaseRequest{

    /**
     * describe : dffdsdsfs
     * flistid : 161dsf2aafdsd15
     * spbids : []
     */

    private String describe;
    private String flistid;
    private String platformId;
    /**
     * The sample shows spbids as an empty array. The list is kept by reference, so changes the
     * caller makes afterwards are seen here.
     */
    private List<String> spbids;

    public List<String> getSpbids() {
        return spbids;
    }

    public void setSpbids(List<String> spbids) {
        this.spbids = spbids;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getFlistid() {
        return flistid;
    }

    public void setFlistid(String flistid) {
        this.flistid = flistid;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }
}
