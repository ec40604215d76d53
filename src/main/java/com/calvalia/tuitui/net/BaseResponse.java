package com.calvalia.tuitui.net;

/**
 * The server's reply envelope: code above zero is success, -405 an expired session, -420 an
 * account with no password, -200 a captcha to type.
 */
public class BaseResponse<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
