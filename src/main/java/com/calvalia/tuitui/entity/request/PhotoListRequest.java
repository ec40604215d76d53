/*
 * Holds a file send status and a query date, both as text; the sample shows status 2 and a
 * year-month-day date, and neither is checked here.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

public class PhotoListRequest extends BaseRequest{

    /**
     * fileSendStatus : 2
     * queryDate : 2017-11-29
     */

    private String fileSendStatus;
    private String queryDate;

    public String getFileSendStatus() {
        return fileSendStatus;
    }

    public void setFileSendStatus(String fileSendStatus) {
        this.fileSendStatus = fileSendStatus;
    }

    public String getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }
}
