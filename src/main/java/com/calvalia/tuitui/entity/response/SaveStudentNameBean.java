/*
 * Holds two ids as strings, stored unchecked and null until set.
 */
package com.calvalia.tuitui.entity.response;

public class SaveStudentNameBean {

    private String childId;
    private String spbId;

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getSpbId() {
        return spbId;
    }

    public void setSpbId(String spbId) {
        this.spbId = spbId;
    }
}
