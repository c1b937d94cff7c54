/*
 * Pairs a tag's style number with its text; the accessors add no checks, and tagStyle reads 0
 * until set, which is neither of the drawn styles.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * An identity tag shown by an author's name; tagStyle 1 and 2 are drawn.
 */
public class GsTripShootAuthorTag implements Serializable {
    private int tagStyle;
    private String tagName;

    public int getTagStyle() {
        return tagStyle;
    }

    public void setTagStyle(int tagStyle) {
        this.tagStyle = tagStyle;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
