package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

/**
 * A new password, confirmed with the SMS code sent to the phone.
 */
public class ResetPwdRequest extends BaseRequest {

    private String phone;
    private String pvcode;
    private String pwdAes;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPvcode(String pvcode) {
        this.pvcode = pvcode;
    }

    public void setPwdAes(String pwdAes) {
        this.pwdAes = pwdAes;
    }
}
