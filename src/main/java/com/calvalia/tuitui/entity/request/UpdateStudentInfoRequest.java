/*
 * Holds an update to a student's graduationStatus, noteName and spbid, a list of relations keyed
 * by kfpid, and an rkEditIs flag, all as mutable properties on a subclass of BaseRequest. The
 * accessors only store and return values, so nothing ties rkEditIs to whether relationKinsfolkArr
 * is set.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

import java.util.List;

public class UpdateStudentInfoRequest extends BaseRequest {
    private String graduationStatus;
    private String noteName;
    private String rkEditIs;
    private String spbid;
    /**
     * Stored and returned by reference. A null list and an empty list are both kept as given.
     */
    private List<RelationKinsfolkArrBean> relationKinsfolkArr;

    public String getGraduationStatus() {
        return graduationStatus;
    }

    public void setGraduationStatus(String graduationStatus) {
        this.graduationStatus = graduationStatus;
    }

    public String getNoteName() {
        return noteName;
    }

    public void setNoteName(String noteName) {
        this.noteName = noteName;
    }

    public String getRkEditIs() {
        return rkEditIs;
    }

    public void setRkEditIs(String rkEditIs) {
        this.rkEditIs = rkEditIs;
    }

    public String getSpbid() {
        return spbid;
    }

    public void setSpbid(String spbid) {
        this.spbid = spbid;
    }

    public List<RelationKinsfolkArrBean> getRelationKinsfolkArr() {
        return relationKinsfolkArr;
    }

    public void setRelationKinsfolkArr(List<RelationKinsfolkArrBean> relationKinsfolkArr) {
        this.relationKinsfolkArr = relationKinsfolkArr;
    }

    /**
     * One relation entry: a kfpid with its relation value, both free Strings.
     */
    public static class RelationKinsfolkArrBean {
        private String kfpid;
        private String relation;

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
    }
}
