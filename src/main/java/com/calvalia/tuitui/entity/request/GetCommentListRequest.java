/*
 * Queries one page of comments for a single target id, with paging and platform passed as set-only
 * strings.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

/**
 * A page of the comments on one post.
 */
public class GetCommentListRequest extends BaseRequest {

    /**
     * currentPage and pageSize are text, not ints; converting and validating them is the caller's
     * job.
     */
    private String currentPage;
    private String pageSize;
    private String platformId;
    private String targetId;

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
