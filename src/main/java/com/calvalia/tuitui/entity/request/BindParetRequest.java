/*
 * Holds one child id plus a list of relation entries, each entry being three plain strings. The
 * entry class is static, so entries can be built without an outer instance and then passed in as a
 * list.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

import java.util.List;

public class BindParetRequest extends BaseRequest{

    private String childId;
    /**
     * Null until set; the setter keeps the caller's list itself rather than a copy, so later
     * changes to that list show up here.
     */
    private List<RelationKinsfolkArrBean> relationKinsfolkArr;

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public List<RelationKinsfolkArrBean> getRelationKinsfolkArr() {
        return relationKinsfolkArr;
    }

    public void setRelationKinsfolkArr(List<RelationKinsfolkArrBean> relationKinsfolkArr) {
        this.relationKinsfolkArr = relationKinsfolkArr;
    }

    /**
     * Each entry holds a kfpid, a relation value and a relation message, all as strings; kfpid
     * does not appear in the sample below.
     */
    public static class RelationKinsfolkArrBean {
        /**
         * relation : 1
         * relationMsg : 主要负责教育孩子
         */

        private String kfpid;
        private String relation;
        private String relationMsg;

        public String getKfpid() {
            return kfpid;
        }

        public void setKfpid(String kfpid) {
            this.kfpid = kfpid;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public String getRelationMsg() {
            return relationMsg;
        }

        public void setRelationMsg(String relationMsg) {
            this.relationMsg = relationMsg;
        }
    }
}
