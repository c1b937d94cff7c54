/*
 * Holds the fields of one action request so they can be filled by setters and handed on as one
 * serializable object. These are the action name, the target's id, type and subtype, a flag and a
 * user id.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * A like (or other action) on an article or comment, as sent to the action service.
 */
public class GSTravelRecordActionRequest implements Serializable {
    private String action;
    /**
     * A primitive long, so an unset target reads as 0 rather than null, while every string field
     * of this request defaults to null.
     */
    private long targetId;
    private String targetType;
    private String targetSubType;
    private String flag;
    private String uid;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetSubType() {
        return targetSubType;
    }

    public void setTargetSubType(String targetSubType) {
        this.targetSubType = targetSubType;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
