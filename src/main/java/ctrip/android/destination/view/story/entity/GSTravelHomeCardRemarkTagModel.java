/*
 * Holds one remark tag for a card as a serializable bean: a numeric id and a display name, each
 * read and written through its own getter and setter.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * A remark tag on a card; tagId tells its kind (3 appointed, 4 fans' pick).
 */
public class GSTravelHomeCardRemarkTagModel implements Serializable {
    private long tagId;
    private String tagName;

    public long getTagId() {
        return tagId;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
