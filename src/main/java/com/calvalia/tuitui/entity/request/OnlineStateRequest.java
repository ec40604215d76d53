package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

/**
 * Body of the online-state call (SetActivity): onlineStatus "1" online, "0" offline.
 */
public class OnlineStateRequest extends BaseRequest {

    private String onlineStatus;

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }
}
