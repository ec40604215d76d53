/*
 * Holds a page size and a page number as Strings on a BaseRequest subclass. Both are null until
 * set, and callers convert numbers to text.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

public class RadarListRequest extends BaseRequest {
    private String limit;
    private String pageNum;

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }
}
