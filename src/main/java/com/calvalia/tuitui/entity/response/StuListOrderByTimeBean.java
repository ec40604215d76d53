/*
 * Nests students under group names: the outer list holds groups and each group holds its student
 * entries. Everything is getter-only, so the structure is built outside this class and any absent
 * field reads as null.
 */
package com.calvalia.tuitui.entity.response;

import java.util.List;

/**
 * Students in groups, by time.
 */
public class StuListOrderByTimeBean {

    private List<CbblgiRVOListBean> cbblgiRVOList;

    public List<CbblgiRVOListBean> getCbblgiRVOList() {
        return cbblgiRVOList;
    }

    /**
     * One group of students.
     */
    public static class CbblgiRVOListBean {

        private String groupName;
        private List<ChildBuBidListSpbApiArrBean> childBuBidListSpbApiArr;

        public String getGroupName() {
            return groupName;
        }

        public List<ChildBuBidListSpbApiArrBean> getChildBuBidListSpbApiArr() {
            return childBuBidListSpbApiArr;
        }

        /**
         * One student.
         */
        public static class ChildBuBidListSpbApiArrBean {

            /**
             * Each entry carries both a child id and an spbid; this class does not relate the two.
             */
            private String childId;
            private String spbid;
            private String noteName;
            private String faceCoverCosidUrl;
            /**
             * The unread count and the last review date are both strings, so callers must parse
             * them and handle null.
             */
            private String unreadMsgNum;
            private String lastCreviewDate;

            public String getChildId() {
                return childId;
            }

            public String getSpbid() {
                return spbid;
            }

            public String getNoteName() {
                return noteName;
            }

            public String getFaceCoverCosidUrl() {
                return faceCoverCosidUrl;
            }

            public String getUnreadMsgNum() {
                return unreadMsgNum;
            }

            public String getLastCreviewDate() {
                return lastCreviewDate;
            }
        }
    }
}
