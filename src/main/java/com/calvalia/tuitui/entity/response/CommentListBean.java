/*
 * Wraps the comments on one post; each DataBean row is either a top-level comment or a reply, told
 * apart by its reply fields. The outer list has a getter but no setter, so nothing in this class
 * fills it and it reads as null until filled from outside.
 */
package com.calvalia.tuitui.entity.response;

import java.util.List;

/**
 * The comments on one post.
 */
public class CommentListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One comment: who wrote it, its text and, for a reply, whom it answers.
     */
    public static class DataBean {

        private String id;
        private String pid;
        private String name;
        private String content;
        private String avatarCosidUrl;
        /**
         * replyPid and replyPidName only matter on a reply; nothing here fills them, so on a
         * top-level comment they stay null unless a caller sets them.
         */
        private String replyPid;
        private String replyPidName;
        /**
         * Unlike the other fields, targetId has a getter but no setter, so code that builds a
         * DataBean itself cannot set it.
         */
        private String targetId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAvatarCosidUrl() {
            return avatarCosidUrl;
        }

        public void setAvatarCosidUrl(String avatarCosidUrl) {
            this.avatarCosidUrl = avatarCosidUrl;
        }

        public String getReplyPid() {
            return replyPid;
        }

        public void setReplyPid(String replyPid) {
            this.replyPid = replyPid;
        }

        public String getReplyPidName() {
            return replyPidName;
        }

        public void setReplyPidName(String replyPidName) {
            this.replyPidName = replyPidName;
        }

        public String getTargetId() {
            return targetId;
        }
    }
}
