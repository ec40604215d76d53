/*
 * Holds the same target, group, platform, type and attached-file fields as CommentRequest, but
 * without the comment text and reply fields.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

public class PraiseRequest extends BaseRequest{

    /**
     * kfGroupId : de2be41f93c85d880c1bd1d92c72a0d0
     * targetId : 28b1e737ff5f57004158b90ee9b07626
     * type : 1
     */

    private String kfGroupId;
    /**
     * platformId, targetPid, msgFileId and msgType are not in the sample above, so they stay null
     * unless set.
     */
    private String platformId;
    private String targetId;
    private String targetPid;
    /**
     * type is a string, shown as 1 in the sample, and nothing here limits its values.
     */
    private String type;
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
