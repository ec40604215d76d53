/*
 * Holds a child id, a media type code and a list of adapter section items; plain get/set pairs
 * with no checks on any value.
 */
package com.calvalia.tuitui.entity.response;

import com.calvalia.tuitui.ui.home.work.review.photo.adapter.MySection;

import java.util.List;

/**
 * The pictures or video picked for a course review: type 1 is pictures, 2 one video.
 */
public class CourseReviewEntity {

    private String childId;
    /**
     * Nothing limits type, so it may hold values other than the two described above.
     */
    private int type;
    /**
     * The list uses the screen adapter's own section type, so this entity is tied directly to that
     * adapter.
     */
    private List<MySection> sectionList;

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<MySection> getSectionList() {
        return sectionList;
    }

    public void setSectionList(List<MySection> sectionList) {
        this.sectionList = sectionList;
    }
}
