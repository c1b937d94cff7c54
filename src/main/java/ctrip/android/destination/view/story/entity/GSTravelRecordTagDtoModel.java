/*
 * Holds a card tag's display name as one string, null until set.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * A tag of a card.
 */
public class GSTravelRecordTagDtoModel implements Serializable {
    private String tagName;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
