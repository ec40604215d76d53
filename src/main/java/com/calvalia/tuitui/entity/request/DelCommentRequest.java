/*
 * Wraps a single comment id as the body of a delete call; unset, it stays null.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

/**
 * The comment to delete.
 */
public class DelCommentRequest extends BaseRequest {

    private String commentId;

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }
}
