package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

/**
 * Login with a phone number and the SMS code sent to it.
 */
public class LoginByVcodeRequest extends BaseRequest {

    private String phone;
    private String pvcode;
    private String platformId;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPvcode(String pvcode) {
        this.pvcode = pvcode;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }
}
