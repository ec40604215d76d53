/*
 * Holds an image as Base64 text, together with a file type and a platform id, all as strings.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

public class FaceIdentificationRequest extends BaseRequest{

    /**
     * fielType : 1
     * imgBase64 : dsa100ee1wd3123333333
     */

    private String fielType;
    /**
     * Base64 text is about a third larger than the raw bytes, so a big photo makes this string
     * large in memory.
     */
    private String imgBase64;
    private String platformId;

    public String getFielType() {
        return fielType;
    }

    public void setFielType(String fielType) {
        this.fielType = fielType;
    }

    public String getImgBase64() {
        return imgBase64;
    }

    public void setImgBase64(String imgBase64) {
        this.imgBase64 = imgBase64;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }
}
