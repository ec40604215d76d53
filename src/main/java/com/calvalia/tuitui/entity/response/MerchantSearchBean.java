package com.calvalia.tuitui.entity.response;

/**
 * One company found by name.
 */
public class MerchantSearchBean {

    private String merchantName;

    public String getMerchantName() {
        return merchantName;
    }
}
