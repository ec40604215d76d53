/*
 * Holds three status values as independent strings, each stored unchecked by its setter, so null
 * or any text is kept and callers compare text to read a status.
 */
package com.calvalia.tuitui.entity.response;

public class SetStatusBean {

    private String customerTopStatus;
    private String msgShadeStatus;
    private String customerDeleteStatus;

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
