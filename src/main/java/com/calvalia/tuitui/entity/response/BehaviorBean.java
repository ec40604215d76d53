package com.calvalia.tuitui.entity.response;

/**
 * A contact's interactions; the screens show its Behavior entries.
 */
public class BehaviorBean {

    /**
     * One interaction: when, and what was done (HTML text).
     */
    public static class Behavior {

        private String time;
        private String action;

        public String getTime() {
            return time;
        }

        public String getAction() {
            return action;
        }
    }
}
