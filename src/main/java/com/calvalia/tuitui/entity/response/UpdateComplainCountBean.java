/*
 * Holds an int count and the string did, both readable and writable, so an instance can be built
 * in the app as well as read from a reply.
 */
package com.calvalia.tuitui.entity.response;

/**
 * A post's new like or comment count.
 */
public class UpdateComplainCountBean {

    private int count;
    private String did;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }
}
