/*
 * Pairs a tag name with an integer style and maps that style to a display colour.
 */
package ctrip.android.destination.view.story.entity;

import android.graphics.Color;

import java.io.Serializable;

public class GsInteractTagEntity implements Serializable {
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

    /**
     * Style 1 and style 2 each parse their own fixed colour string on every call; any other style,
     * including the default 0, returns Color.TRANSPARENT.
     */
    public int getColor() {
        if (tagStyle == 1) {
            return Color.parseColor("#FF604B");
        } else if (tagStyle == 2) {
            return Color.parseColor("#0086F6");
        }
        return Color.TRANSPARENT;
    }
}
