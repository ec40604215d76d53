/*
 * Holds a list of spbid strings, kept by reference and null until set, in the same shape as
 * DelPhotoRequest.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

import java.util.List;

public class DelStudentRequest extends BaseRequest{

    private List<String> spbids;

    public List<String> getSpbids() {
        return spbids;
    }

    public void setSpbids(List<String> spbids) {
        this.spbids = spbids;
    }
}
