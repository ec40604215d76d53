/*
 * Gathers a merchant id, page size, page number and platform id as set-only strings for one paged
 * query.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

/**
 * A page of a merchant's posts.
 */
public class DynamicRequest extends BaseRequest {

    private String mid;
    /**
     * The paging values are text; nothing checks that they are numbers.
     */
    private String limit;
    private String pageNum;
    private String platformId;

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }
}
