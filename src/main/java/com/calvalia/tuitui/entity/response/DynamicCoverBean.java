/*
 * Holds the cover record of a posted object as plain string fields with getters and setters: ids,
 * cover image id and URL, owner, object type, dates and a comment flag. No value is parsed or
 * validated, so unset fields read as null.
 */
package com.calvalia.tuitui.entity.response;

public class DynamicCoverBean {

    /**
     * Because the field starts with an underscore, its accessors are get_id and set_id.
     */
    private String _id;
    private String coverCosid;
    private String coverCosidUrl;
    private String createDate;
    /**
     * The flag is a string, so callers must compare its text; a null value stays null.
     */
    private String enableIsComment;
    private String objId;
    private String objType;
    private String pid;
    private String updateDate;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCoverCosid() {
        return coverCosid;
    }

    public void setCoverCosid(String coverCosid) {
        this.coverCosid = coverCosid;
    }

    public String getCoverCosidUrl() {
        return coverCosidUrl;
    }

    public void setCoverCosidUrl(String coverCosidUrl) {
        this.coverCosidUrl = coverCosidUrl;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getEnableIsComment() {
        return enableIsComment;
    }

    public void setEnableIsComment(String enableIsComment) {
        this.enableIsComment = enableIsComment;
    }

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public String getObjType() {
        return objType;
    }

    public void setObjType(String objType) {
        this.objType = objType;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
