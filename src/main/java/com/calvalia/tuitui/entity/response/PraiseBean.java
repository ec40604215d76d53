/*
 * Mutable record of one photo's like state and counts after a change; type says which count
 * changed, but both counts are held in every instance.
 */
package com.calvalia.tuitui.entity.response;

/**
 * A like or comment count change on one photo: type 1 is a like, 2 a comment.
 */
public class PraiseBean {

    private int type;
    private String id;
    /**
     * The like state is a String, not a boolean, unlike the int counts beside it.
     */
    private String likeIs;
    /**
     * Counts are ints, so a count never set reads as 0.
     */
    private int likeCount;
    private int commentCount;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLikeIs() {
        return likeIs;
    }

    public void setLikeIs(String likeIs) {
        this.likeIs = likeIs;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}
