/*
 * Unchecked exception that keeps a numeric error code beside its message; isTokenExpried is true
 * only for code -405.
 */
package com.calvalia.tuitui.net;

public class ApiException extends RuntimeException {
    private int mErrorCode;

    public ApiException(int pErrorCode, String pDetailMessage) {
        super(pDetailMessage);
        mErrorCode = pErrorCode;
    }

    /**
     * 判断是否令牌失效
     *
     * @return true: 失效
     */
    public boolean isTokenExpried() {
        return mErrorCode == -405;
    }
}
