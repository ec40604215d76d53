package com.calvalia.tuitui.entity.response;

/**
 * The session of a logged-in user.
 */
public class LoginResponseBean {

    private String pid;
    private String token;

    public String getPid() {
        return pid;
    }

    public String getToken() {
        return token;
    }
}
