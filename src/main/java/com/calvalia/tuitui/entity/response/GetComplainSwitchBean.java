/*
 * Flat holder of seven String values, each read and written directly through its own getter and
 * setter with no checks or defaults.
 */
package com.calvalia.tuitui.entity.response;

public class GetComplainSwitchBean {

    /**
     * The publish and show values are Strings, not booleans, so each is null until set and callers
     * compare text; nothing keeps the kk, tt and pid values consistent with one another or with
     * objType and platformId.
     */
    private String kkPublishIs;
    private String kkShowIs;
    private String objType;
    private String pidPublishIs;
    private String platformId;
    private String ttPublishIs;
    private String ttShowIs;

    public String getKkPublishIs() {
        return kkPublishIs;
    }

    public void setKkPublishIs(String kkPublishIs) {
        this.kkPublishIs = kkPublishIs;
    }

    public String getKkShowIs() {
        return kkShowIs;
    }

    public void setKkShowIs(String kkShowIs) {
        this.kkShowIs = kkShowIs;
    }

    public String getObjType() {
        return objType;
    }

    public void setObjType(String objType) {
        this.objType = objType;
    }

    public String getPidPublishIs() {
        return pidPublishIs;
    }

    public void setPidPublishIs(String pidPublishIs) {
        this.pidPublishIs = pidPublishIs;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getTtPublishIs() {
        return ttPublishIs;
    }

    public void setTtPublishIs(String ttPublishIs) {
        this.ttPublishIs = ttPublishIs;
    }

    public String getTtShowIs() {
        return ttShowIs;
    }

    public void setTtShowIs(String ttShowIs) {
        this.ttShowIs = ttShowIs;
    }
}
