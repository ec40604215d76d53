/*
 * Pairs a code and its text with a picked flag. Because check is a primitive boolean it starts
 * false, and setCheck is the only way this class changes it.
 */
package com.calvalia.tuitui.entity.response;

/**
 * A code with its text, and whether it is picked.
 */
public class RelationBean {

    private String code;
    private String message;
    private boolean check;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
