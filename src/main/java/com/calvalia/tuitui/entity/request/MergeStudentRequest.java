/*
 * Holds a list of face ids and one target child id, each filled only through its setter.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

import java.util.List;

/**
 * Moves the given faces to one student.
 */
public class MergeStudentRequest extends BaseRequest {

    private List<String> faceids;
    private String toChildId;

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up in this
     * request.
     */
    public void setFaceids(List<String> faceids) {
        this.faceids = faceids;
    }

    public void setToChildId(String toChildId) {
        this.toChildId = toChildId;
    }
}
