/*
 * Bundles one IMMessage with a SessionCustomization so both travel together as a single object;
 * the setters store the given references without copying them, and both start as null.
 */
package com.calvalia.tuitui.entity.response;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class ChatBean {
    private IMMessage message;
    private SessionCustomization sessionCustomization;

    public IMMessage getMessage() {
        return message;
    }

    public void setMessage(IMMessage message) {
        this.message = message;
    }

    public SessionCustomization getSessionCustomization() {
        return sessionCustomization;
    }

    public void setSessionCustomization(SessionCustomization sessionCustomization) {
        this.sessionCustomization = sessionCustomization;
    }
}
