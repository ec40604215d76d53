package com.calvalia.tuitui.entity.response;

/**
 * A video of the card: type 1 is a local file, 2 an address on the server.
 */
public class VideoBean {

    private int videoType;
    private String path;

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
