/*
 * Holds a child id, a bindIs value and a note name, all as strings.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

public class GetParentRequest extends BaseRequest{

    /**
     * bindIs : 0
     * noteName : 12
     */

    private String childId;
    /**
     * bindIs is text, not a boolean, so it holds whatever string the caller sets, such as the 0
     * shown above.
     */
    private String bindIs;
    private String noteName;

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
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
