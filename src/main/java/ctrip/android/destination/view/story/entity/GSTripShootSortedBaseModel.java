/*
 * Holds the fields every sorted card shares. Because the card kinds extend this class, a list
 * typed by it can hold any of them, and a caller checks the runtime type before casting. No field
 * is validated: the Strings stay null and the numbers stay 0 until set.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * What every card of the feed shows once sorted for display: its id, title, name, tag, cover and
 * link. The six GSTripShootSorted*Model kinds add their own parts.
 */
public class GSTripShootSortedBaseModel implements Serializable {
    private long articleId;
    private String title;
    private String name;
    private String tag;
    private String coverUrl;
    /**
     * A double rather than an int, so fractional heights pass through unrounded; it is 0 until
     * set, which nothing here treats specially.
     */
    private double coverHeight;
    private String jumpUrl;

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public double getCoverHeight() {
        return coverHeight;
    }

    public void setCoverHeight(double coverHeight) {
        this.coverHeight = coverHeight;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
