/*
 * Asks for one page of notices; page number and size are kept as strings, so nothing here checks
 * that they are numeric or positive.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

/**
 * A page of system notices.
 */
public class SystemMessageRequest extends BaseRequest {

    private String currentPage;
    private String pageSize;

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
