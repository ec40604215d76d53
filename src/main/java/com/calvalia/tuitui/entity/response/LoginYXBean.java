/*
 * Holds an account id and a secret as two strings, set and read exactly as given with no checks.
 */
package com.calvalia.tuitui.entity.response;

public class LoginYXBean {

    private String imAccId;
    private String imSecret;

    public String getImAccId() {
        return imAccId;
    }

    public void setImAccId(String imAccId) {
        this.imAccId = imAccId;
    }

    public String getImSecret() {
        return imSecret;
    }

    public void setImSecret(String imSecret) {
        this.imSecret = imSecret;
    }
}
