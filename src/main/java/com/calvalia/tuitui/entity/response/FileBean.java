package com.calvalia.tuitui.entity.response;

import java.io.File;

/**
 * A file to upload and what it is: 1 voice, 2 video, 3 picture, 4 video cover.
 */
public class FileBean {

    private int type;
    private File file;

    public FileBean(int type, File file) {
        this.type = type;
        this.file = file;
    }

    public int getType() {
        return type;
    }
}
