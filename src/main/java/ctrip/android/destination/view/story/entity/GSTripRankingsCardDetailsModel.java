/*
 * Holds one ranking entry's category id, title, description and cover address as plain fields;
 * GSTripRankingsCardModel keeps a list of these, and the accessors add no checks.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * One entry of a rankings card.
 */
public class GSTripRankingsCardDetailsModel implements Serializable {
    /**
     * A long that reads 0 until set; nothing here treats 0 as missing.
     */
    private long categoryId;
    private String title;
    private String desc;
    private String coverImageUrl;

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }
}
