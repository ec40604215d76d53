/*
 * Holds one pending comment target as plain fields, with no checks or derived values. Unset ints
 * stay 0 and unset strings stay null. An unset type therefore matches neither documented value,
 * and position 0 cannot be told apart from no position.
 */
package com.calvalia.tuitui.entity;

/**
 * Where a comment or reply goes: the list positions it belongs to, the post it targets and, for a
 * reply, the person and comment replied to. type 1 is a comment on the post, 2 a reply.
 */
public class CommentConfig {

    private int circlePosition;
    /**
     * Has a setter but no getter here, so it is only written through this class.
     */
    private int commentPosition;
    /**
     * Nothing here limits it to 1 or 2.
     */
    private int type;
    /**
     * The three reply fields only carry meaning when type is 2.
     */
    private String replyPid;
    private String replyCommentId;
    private String replyName;
    private String pid;
    private String targetId;
    private String name;
    private String redirectId;
    private String msgFileId;

    public int getCirclePosition() {
        return circlePosition;
    }

    public void setCirclePosition(int circlePosition) {
        this.circlePosition = circlePosition;
    }

    public void setCommentPosition(int commentPosition) {
        this.commentPosition = commentPosition;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getReplyPid() {
        return replyPid;
    }

    public void setReplyPid(String replyPid) {
        this.replyPid = replyPid;
    }

    public String getReplyCommentId() {
        return replyCommentId;
    }

    public void setReplyCommentId(String replyCommentId) {
        this.replyCommentId = replyCommentId;
    }

    public String getReplyName() {
        return replyName;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRedirectId() {
        return redirectId;
    }

    public void setRedirectId(String redirectId) {
        this.redirectId = redirectId;
    }

    public String getMsgFileId() {
        return msgFileId;
    }

    public void setMsgFileId(String msgFileId) {
        this.msgFileId = msgFileId;
    }
}
