/*
 * Holds four strings for saving a cover: the cover's cosid, a comment flag, and the owning
 * object's id and type. All are set only through setters, and the comment flag is text, not a
 * boolean.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

/**
 * A new post-list cover and whether comments are allowed.
 */
public class SaveDynamicCoverRequest extends BaseRequest {

    private String coverCosid;
    private String enableIsComment;
    private String objId;
    private String objType;

    public void setCoverCosid(String coverCosid) {
        this.coverCosid = coverCosid;
    }

    public void setEnableIsComment(String enableIsComment) {
        this.enableIsComment = enableIsComment;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public void setObjType(String objType) {
        this.objType = objType;
    }
}
