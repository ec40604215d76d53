/*
 * Holds a vote submission on a subclass of BaseRequest: a did, a platformId and the chosen vote
 * codes, with plain accessors and no checks.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

import java.util.List;

public class VoteRequest extends BaseRequest {
    private String did;
    private String platformId;
    /**
     * Codes keep the list's order and may repeat, since nothing removes duplicates. The list is
     * stored and returned by reference.
     */
    private List<String> voteCodeList;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public List<String> getVoteCodeList() {
        return voteCodeList;
    }

    public void setVoteCodeList(List<String> voteCodeList) {
        this.voteCodeList = voteCodeList;
    }
}
