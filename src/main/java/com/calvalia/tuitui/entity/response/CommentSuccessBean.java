package com.calvalia.tuitui.entity.response;

/**
 * The id of the comment just posted.
 */
public class CommentSuccessBean {

    private String id;

    public String getId() {
        return id;
    }
}
