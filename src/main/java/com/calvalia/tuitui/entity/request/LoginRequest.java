/*
 * Holds the login values passport, pwdAes, image code and platform id, all as strings that start
 * null.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

public class LoginRequest extends BaseRequest {

    /**
     * imgVcode : string
     */

    private String passport;
    /**
     * The string set here is stored and returned unchanged, because this class transforms nothing,
     * so any encoding must happen before the setter is called.
     */
    private String pwdAes;
    private String imgVcode;
    private String platformId;

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getPwdAes() {
        return pwdAes;
    }

    public void setPwdAes(String pwdAes) {
        this.pwdAes = pwdAes;
    }

    public String getImgVcode() {
        return imgVcode;
    }

    public void setImgVcode(String imgVcode) {
        this.imgVcode = imgVcode;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }
}
