package com.calvalia.tuitui.entity.response;

/**
 * The newest app version: its notes, address and whether the update is forced.
 */
public class VersionCheckBean {

    private String updateDesc;
    private String apkUrl;
    private boolean forceUpdate;

    public String getUpdateDesc() {
        return updateDesc;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public boolean getForceUpdate() {
        return forceUpdate;
    }
}
