/*
 * One page of contacts plus the full count, so totalCount can exceed the size of data. Comparing
 * the two shows whether more pages are left. Both fields are getter-only.
 */
package com.calvalia.tuitui.entity.response;

import java.util.List;

/**
 * A page of contacts and how many there are in all.
 */
public class ContactListBean {

    private int totalCount;
    private List<DataBean> data;

    public int getTotalCount() {
        return totalCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One contact.
     */
    public static class DataBean {

        private String cid;
        private String name;
        private String avatar;

        public String getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
