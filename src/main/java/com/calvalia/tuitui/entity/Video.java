package com.calvalia.tuitui.entity;

import android.graphics.Bitmap;

/**
 * A video's address and cover, handed to the player screen as Gson text. The bitmap is transient,
 * so it never goes into that text.
 */
public class Video {

    private String imageUrl;
    private String videoUrl;
    private transient Bitmap bitmap;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
