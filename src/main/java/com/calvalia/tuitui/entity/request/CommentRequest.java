/*
 * Holds the values for one comment: the text, group and target ids, optional reply ids, a type,
 * and an optional attached file with its message type. In the sample, replyCommentId and replyPid
 * are empty strings, so those two may be sent blank.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

public class CommentRequest extends BaseRequest{

    /**
     * content : 我是评论
     * kfGroupId : de2be41f93c85d880c1bd1d92c72a0d0
     * replyCommentId :
     * replyPid :
     * targetId : 28b1e737ff5f57004158b90ee9b07626
     * type : 1
     */

    private String content;
    private String kfGroupId;
    /**
     * platformId is not in the sample above, so it starts null and stays null unless set.
     */
    private String platformId;
    private String replyCommentId;
    private String replyPid;
    private String targetId;
    /**
     * targetPid sits beside targetId, and like platformId it is absent from the sample and null
     * until set.
     */
    private String targetPid;
    private String type;
    /**
     * msgFileId and msgType appear together in the same way in PraiseRequest, and both stay null
     * unless a file is attached through their setters.
     */
    private String msgFileId;
    private String msgType;

    public String getMsgFileId() {
        return msgFileId;
    }

    public void setMsgFileId(String msgFileId) {
        this.msgFileId = msgFileId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getKfGroupId() {
        return kfGroupId;
    }

    public void setKfGroupId(String kfGroupId) {
        this.kfGroupId = kfGroupId;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getReplyCommentId() {
        return replyCommentId;
    }

    public void setReplyCommentId(String replyCommentId) {
        this.replyCommentId = replyCommentId;
    }

    public String getReplyPid() {
        return replyPid;
    }

    public void setReplyPid(String replyPid) {
        this.replyPid = replyPid;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetPid() {
        return targetPid;
    }

    public void setTargetPid(String targetPid) {
        this.targetPid = targetPid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
