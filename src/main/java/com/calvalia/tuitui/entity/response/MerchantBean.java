package com.calvalia.tuitui.entity.response;

/**
 * One company of the user's; no caller reads a field.
 */
public class MerchantBean {
}
