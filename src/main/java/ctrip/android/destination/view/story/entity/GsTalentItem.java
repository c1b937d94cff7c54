/*
 * Holds one rank entry's nickname, head image address, place, kind, state, movement and reward as
 * plain fields, listed inside GsTravelRecordTalent; the accessors add no checks.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * One author of the talent rank; type and status come from the rank, updownStatus tells the arrow.
 */
public class GsTalentItem implements Serializable {
    private String nickName;
    private String headImageUrl;
    /**
     * An Integer, like type, status and updownStatus, so a missing value stays null instead of 0.
     * Assigning the getter's result to an int unboxes it and throws NullPointerException on null,
     * so test for null first.
     */
    private Integer rank;
    private Integer type;
    private Integer status;
    private Integer updownStatus;
    /**
     * A String shown as given; nothing here parses it as an amount.
     */
    private String reward;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getUpdownStatus() {
        return updownStatus;
    }

    public void setUpdownStatus(Integer updownStatus) {
        this.updownStatus = updownStatus;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }
}
