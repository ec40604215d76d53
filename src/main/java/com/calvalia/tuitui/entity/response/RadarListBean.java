/*
 * Nests visitor actions three deep: groups, each with its list of actions, and each action with a
 * link to the post it concerned. Every level has getters only, and no field is initialised, so any
 * absent level reads as null. Callers walk list, behaviors and bizDataJobj with a null check at
 * each step.
 */
package com.calvalia.tuitui.entity.response;

import java.util.List;

/**
 * Recent visitor actions, in groups.
 */
public class RadarListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One group of actions.
     */
    public static class ListBean {

        private String groupName;
        private List<BehaviorsBean> behaviors;

        public String getGroupName() {
            return groupName;
        }

        public List<BehaviorsBean> getBehaviors() {
            return behaviors;
        }

        /**
         * One action of a visitor (the action is HTML text).
         */
        public static class BehaviorsBean {

            private String trackId;
            private String cid;
            private String avatar;
            private String name;
            private String action;
            /**
             * The creation time is kept as text; nothing here parses it.
             */
            private String createTime;
            /**
             * Carries the post behind an action; it is null when nothing filled it, so check it
             * before calling getDid.
             */
            private BizData bizDataJobj;

            public String getTrackId() {
                return trackId;
            }

            public String getCid() {
                return cid;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }

            public String getAction() {
                return action;
            }

            public String getCreateTime() {
                return createTime;
            }

            public BizData getBizDataJobj() {
                return bizDataJobj;
            }

            /**
             * The post the action was on.
             */
            public static class BizData {

                private String did;
                /**
                 * dynamicType is a string with no fixed set of values defined here.
                 */
                private String dynamicType;
                private String pictureCosidUrl;

                public String getDid() {
                    return did;
                }

                public String getDynamicType() {
                    return dynamicType;
                }

                public String getPictureCosidUrl() {
                    return pictureCosidUrl;
                }
            }
        }
    }
}
