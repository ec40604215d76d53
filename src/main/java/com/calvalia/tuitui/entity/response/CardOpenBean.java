/*
 * Describes whether a card is opened, plus its poster address, pid, poster type and title, each as
 * plain text returned unchanged by its getter.
 */
package com.calvalia.tuitui.entity.response;

public class CardOpenBean {
    /**
     * Open state is a String rather than a boolean, so checks must match its exact text, and null
     * means it was never set.
     */
    private String isOpened;
    private String posterUrl;
    private String pid;
    private String posterType;
    private String title;

    public String getIsOpened() {
        return isOpened;
    }

    public void setIsOpened(String isOpened) {
        this.isOpened = isOpened;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPosterType() {
        return posterType;
    }

    public void setPosterType(String posterType) {
        this.posterType = posterType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
