/*
 * Carries the filter and paging values of a complaint query as String properties on a subclass of
 * BaseRequest, each read and written through a plain getter and setter. Nothing here parses or
 * checks the values. An unset filter is null, and a range whose end comes before its begin is
 * passed on as given.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

public class QueryComplaintRequest extends BaseRequest {
    /**
     * beginDate and endDate form a range, but they are two independent Strings and their format is
     * not enforced here.
     */
    private String beginDate;
    /**
     * enableIs, oneselfIs and voteIs are held as Strings rather than booleans, and this class does
     * not restrict their values.
     */
    private String enableIs;
    private String endDate;
    /**
     * limit and pageNum are Strings, so the caller must convert the page size and page number to
     * text.
     */
    private String limit;
    private String oneselfIs;
    private String pageNum;
    private String platformId;
    private String projectCode;
    private String status;
    private String tuCaoType;
    private String voteIs;

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEnableIs() {
        return enableIs;
    }

    public void setEnableIs(String enableIs) {
        this.enableIs = enableIs;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getOneselfIs() {
        return oneselfIs;
    }

    public void setOneselfIs(String oneselfIs) {
        this.oneselfIs = oneselfIs;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTuCaoType() {
        return tuCaoType;
    }

    public void setTuCaoType(String tuCaoType) {
        this.tuCaoType = tuCaoType;
    }

    public String getVoteIs() {
        return voteIs;
    }

    public void setVoteIs(String voteIs) {
        this.voteIs = voteIs;
    }
}
