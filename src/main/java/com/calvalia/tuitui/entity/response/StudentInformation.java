/*
 * Nests a student's details, then link entries, then each parent's account. All fields are
 * getter-only and none is initialised, so any missing one reads as null.
 */
package com.calvalia.tuitui.entity.response;

import java.util.List;

/**
 * One student and the parents linked to them.
 */
public class StudentInformation {

    private String childId;
    private String noteName;
    private String faceCoverCosidUrl;
    /**
     * The status comes as a code and as display text in separate fields, so nothing here keeps the
     * two in agreement.
     */
    private String graduationStatus;
    private String graduationStatusMsg;
    private List<UserInfoArrBean> userInfoArr;

    public String getChildId() {
        return childId;
    }

    public String getNoteName() {
        return noteName;
    }

    public String getFaceCoverCosidUrl() {
        return faceCoverCosidUrl;
    }

    public String getGraduationStatus() {
        return graduationStatus;
    }

    public String getGraduationStatusMsg() {
        return graduationStatusMsg;
    }

    public List<UserInfoArrBean> getUserInfoArr() {
        return userInfoArr;
    }

    /**
     * One linked parent and the relation's text.
     */
    public static class UserInfoArrBean {

        private String relationMsg;
        /**
         * The parent's account sits one level down in its own bean, so reading a parent's pid
         * takes getUserInfoRVO().getPid() with a null check in between.
         */
        private UserInfoRVOBean userInfoRVO;

        public String getRelationMsg() {
            return relationMsg;
        }

        public UserInfoRVOBean getUserInfoRVO() {
            return userInfoRVO;
        }

        /**
         * The parent's account.
         */
        public static class UserInfoRVOBean {

            private String pid;
            private String headImgUrl;

            public String getPid() {
                return pid;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }
        }
    }
}
