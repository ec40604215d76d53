/*
 * Holds four strings describing a device, each filled by its own setter; nothing here checks or
 * reads them back, so null or empty values pass through unchanged.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

/**
 * The phone a login came from.
 */
public class PointStatisticsRequest extends BaseRequest {

    private String mobileName;
    private String os;
    private String sysCode;
    private String sysVersion;

    public void setMobileName(String mobileName) {
        this.mobileName = mobileName;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
    }
}
