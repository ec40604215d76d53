/*
 * Holds a phone number and an image verification code as strings; the phone field does not appear
 * in the sample.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

public class GetVCodeRequest extends BaseRequest{

    /**
     * imgVcode : string
     */

    private String imgVcode;
    private String phone;

    public String getImgVcode() {
        return imgVcode;
    }

    public void setImgVcode(String imgVcode) {
        this.imgVcode = imgVcode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
