/*
 * Holds the single message string of a reward returned with an action; it is null until set.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * Reward returned with an action: the message to show.
 */
public class GSTravelRecordRewardInfoModel implements Serializable {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
