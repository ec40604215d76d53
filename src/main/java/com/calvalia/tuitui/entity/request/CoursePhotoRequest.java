/*
 * Holds a child id and a query date; the date is plain text in the year-month-day form shown, and
 * nothing here parses or checks it.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

public class CoursePhotoRequest extends BaseRequest{

    /**
     * queryDate : 2017-11-28
     */

    private String childId;
    private String queryDate;

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }
}
