/*
 * Models the phrase reply as two lists, system and diy, that share one shape: each SystemBean is a
 * named group holding ContentInfoListBean entries with id, title and content. There are no setters
 * or constructors, so every field keeps its Java default (a null list or string) unless something
 * outside these methods sets it.
 */
package com.calvalia.tuitui.entity.response;

import java.util.List;

/**
 * The phrase groups: the system's and the user's own.
 */
public class VerbalTrickBean {

    private List<SystemBean> system;
    /**
     * The user's own groups reuse the SystemBean shape, so one piece of reading code can walk both
     * lists.
     */
    private List<SystemBean> diy;

    public List<SystemBean> getSystem() {
        return system;
    }

    public List<SystemBean> getDiy() {
        return diy;
    }

    /**
     * One group of phrases.
     */
    public static class SystemBean {

        private String groupName;
        private List<ContentInfoListBean> contentInfoList;

        public String getGroupName() {
            return groupName;
        }

        public List<ContentInfoListBean> getContentInfoList() {
            return contentInfoList;
        }

        /**
         * One phrase.
         */
        public static class ContentInfoListBean {

            private String id;
            private String title;
            private String content;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
