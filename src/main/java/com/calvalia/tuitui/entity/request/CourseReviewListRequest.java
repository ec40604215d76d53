/*
 * Collects the query of a paged course review list as strings that are set one by one and never
 * read back here.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

/**
 * A page of course reviews between two dates.
 */
public class CourseReviewListRequest extends BaseRequest {

    private String beginDate;
    private String endDate;
    /**
     * limit and pageNum are text, so callers must turn sizes and page numbers into strings.
     * Nothing checks that they are numeric or that beginDate comes before endDate.
     */
    private String limit;
    private String pageNum;
    private String platformId;
    private String redirectId;

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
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

    public void setRedirectId(String redirectId) {
        this.redirectId = redirectId;
    }
}
