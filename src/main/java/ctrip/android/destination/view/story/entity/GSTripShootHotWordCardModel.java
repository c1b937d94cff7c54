/*
 * Holds a hot word's id, shown text and link as plain fields; the accessors only read and write
 * them, so the id reads 0 and the Strings null until set.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * One hot word of the hot-words card.
 */
public class GSTripShootHotWordCardModel implements Serializable {
    private long id;
    private String text;
    private String appUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }
}
