/*
 * A plain serializable bean; itemId is 0 and name is null until their setters run, and neither
 * setter checks its value.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * One option a user picked on a vote or PK card.
 */
public class GSTSActionCheckModel implements Serializable {
    private long itemId;
    private String name;

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
