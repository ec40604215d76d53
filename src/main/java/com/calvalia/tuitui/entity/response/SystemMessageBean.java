package com.calvalia.tuitui.entity.response;

import java.util.List;

/**
 * A page of system notices and how many there are in all.
 */
public class SystemMessageBean {

    private int totalCount;
    private List<DataBean> data;

    public int getTotalCount() {
        return totalCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One notice; content is the address of its page.
     */
    public static class DataBean {

        private String title;
        private String merchantName;
        private String createTime;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }
    }
}
