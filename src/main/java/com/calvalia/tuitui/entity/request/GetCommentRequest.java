/*
 * Like the single-post comment query, but with a list of target ids, plus a type and a kfGroupId
 * that the class itself does not interpret.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

import java.util.List;

/**
 * A page of the comments on several posts at once.
 */
public class GetCommentRequest extends BaseRequest {

    private String currentPage;
    private String kfGroupId;
    private String pageSize;
    private String platformId;
    private String type;
    /**
     * The caller's list is stored as given, not copied; a null or empty list is passed on
     * unchanged.
     */
    private List<String> targetIdList;

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setKfGroupId(String kfGroupId) {
        this.kfGroupId = kfGroupId;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTargetIdList(List<String> targetIdList) {
        this.targetIdList = targetIdList;
    }
}
