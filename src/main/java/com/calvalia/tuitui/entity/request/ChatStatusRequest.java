/*
 * Holds a cid and three status values, all kept as strings.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

public class ChatStatusRequest extends BaseRequest{

    /**
     * customerTopStatus : 0
     * msgShadeStatus : 0
     * customerDeleteStatus : 0
     */

    private String cid;
    /**
     * The statuses are text, so callers pass strings such as the 0 shown above rather than
     * numbers, and nothing here checks which values are allowed.
     */
    private String customerTopStatus;
    private String msgShadeStatus;
    private String customerDeleteStatus;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCustomerTopStatus() {
        return customerTopStatus;
    }

    public void setCustomerTopStatus(String customerTopStatus) {
        this.customerTopStatus = customerTopStatus;
    }

    public String getMsgShadeStatus() {
        return msgShadeStatus;
    }

    public void setMsgShadeStatus(String msgShadeStatus) {
        this.msgShadeStatus = msgShadeStatus;
    }

    public String getCustomerDeleteStatus() {
        return customerDeleteStatus;
    }

    public void setCustomerDeleteStatus(String customerDeleteStatus) {
        this.customerDeleteStatus = customerDeleteStatus;
    }
}
