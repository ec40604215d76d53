/*
 * Holds three optional String filters, graduationStatus, bindIs and noteName, on a subclass of
 * BaseRequest. Each stays null until its setter is called, and no value is checked.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

public class StudentListRequest extends BaseRequest {
    private String graduationStatus;
    private String bindIs;
    private String noteName;

    public String getGraduationStatus() {
        return graduationStatus;
    }

    public void setGraduationStatus(String graduationStatus) {
        this.graduationStatus = graduationStatus;
    }

    public String getBindIs() {
        return bindIs;
    }

    public void setBindIs(String bindIs) {
        this.bindIs = bindIs;
    }

    public String getNoteName() {
        return noteName;
    }

    public void setNoteName(String noteName) {
        this.noteName = noteName;
    }
}
