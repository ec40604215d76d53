/*
 * Combines like names and full comment records for one post. Both lists and all nested fields have
 * only getters, so instances come from outside this class and any absent field reads as null. Its
 * nested CommentListBean shares a name with the separate top-level comment holder in this package
 * but is a different, richer type.
 */
package com.calvalia.tuitui.entity.response;

import java.util.List;

/**
 * The likes and comments of one post.
 */
public class GetCommentListBean {

    private List<LikeListBean> likeList;
    /**
     * Inside this class the name resolves to the nested CommentListBean below, because a member
     * class hides the package-level class of the same name.
     */
    private List<CommentListBean> commentList;

    public List<LikeListBean> getLikeList() {
        return likeList;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    /**
     * One like.
     */
    public static class LikeListBean {

        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * One comment or reply.
     */
    public static class CommentListBean {

        private String id;
        private String pid;
        private String name;
        private String content;
        /**
         * Both the avatar's cosid and its URL are carried; the replied-to author's avatar has the
         * same pair further down.
         */
        private String avatarCosid;
        private String avatarCosidUrl;
        private String createDate;
        private String kfGroupId;
        private String platformId;
        private String replyCommentId;
        /**
         * The reply count is a string, so callers must parse it and cope with null.
         */
        private String replyCount;
        private String replyPid;
        private String replyPidName;
        private String replyPidAvatarCosid;
        private String replyPidAvatarUrl;
        private String replyUserName;
        private String targetId;
        private String targetPid;
        /**
         * Type is a plain string; nothing here limits its values.
         */
        private String type;

        public String getId() {
            return id;
        }

        public String getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getAvatarCosid() {
            return avatarCosid;
        }

        public String getAvatarCosidUrl() {
            return avatarCosidUrl;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getKfGroupId() {
            return kfGroupId;
        }

        public String getPlatformId() {
            return platformId;
        }

        public String getReplyCommentId() {
            return replyCommentId;
        }

        public String getReplyCount() {
            return replyCount;
        }

        public String getReplyPid() {
            return replyPid;
        }

        public String getReplyPidName() {
            return replyPidName;
        }

        public String getReplyPidAvatarCosid() {
            return replyPidAvatarCosid;
        }

        public String getReplyPidAvatarUrl() {
            return replyPidAvatarUrl;
        }

        public String getReplyUserName() {
            return replyUserName;
        }

        public String getTargetId() {
            return targetId;
        }

        public String getTargetPid() {
            return targetPid;
        }

        public String getType() {
            return type;
        }
    }
}
