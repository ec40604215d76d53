package com.calvalia.tuitui.entity.response;

/**
 * A contact's interaction figures; the screens show its InteractionsBean entries.
 */
public class ContactDetailBean {

    /**
     * One kind of interaction: its name, how often, and a share out of 100.
     */
    public static class InteractionsBean {

        private Integer progress;
        private String name;
        private String count;

        public Integer getProgress() {
            return progress;
        }

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }
    }
}
