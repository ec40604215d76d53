/*
 * Holds a list of flistid strings, kept as the caller's own list and null until set.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

import java.util.List;

public class DelPhotoRequest extends BaseRequest{


    private List<String> flistids;


    public List<String> getFlistids() {
        return flistids;
    }

    public void setFlistids(List<String> flistids) {
        this.flistids = flistids;
    }
}
