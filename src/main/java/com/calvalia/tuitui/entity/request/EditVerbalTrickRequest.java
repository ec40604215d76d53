package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

/**
 * A phrase to add or change: contentId is empty for a new one.
 */
public class EditVerbalTrickRequest extends BaseRequest {

    private String contentId;
    private String title;
    private String content;

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
