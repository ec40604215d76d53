/*
 * Holds one parent entry: a bind status, a relation value with its message text, a nested user
 * record with alias, head image address and pid, and a selection flag. Each getter returns exactly
 * what its setter last stored, with no checks or conversion, so every field reads null until set.
 */
package com.calvalia.tuitui.entity.response;

public class AllParentBean {
    private String bindStatus;
    private String relation;
    private String relationMsg;
    private UserInfoRVOBean userInfoRVO;
    /**
     * Boxed Boolean, so it has three states: null before any set call, true, or false; callers
     * unboxing it into a boolean must handle null first.
     */
    private Boolean checked;

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public String getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(String bindStatus) {
        this.bindStatus = bindStatus;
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

    public UserInfoRVOBean getUserInfoRVO() {
        return userInfoRVO;
    }

    public void setUserInfoRVO(UserInfoRVOBean userInfoRVO) {
        this.userInfoRVO = userInfoRVO;
    }

    /**
     * Static nested type, so it can be built on its own without an AllParentBean instance and then
     * attached through setUserInfoRVO.
     */
    public static class UserInfoRVOBean {
        private String customerAlias;
        private String headImgUrl;
        private String pid;

        public String getCustomerAlias() {
            return customerAlias;
        }

        public void setCustomerAlias(String customerAlias) {
            this.customerAlias = customerAlias;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }
}
