package ctrip.android.destination.repository.remote.models.http.travelshoot.v2;

import javax.annotation.Nullable;

import java.io.Serializable;

/**
 * One option of a vote or PK card: tagStyle 1 is the left (red) side and 2 the right (blue) side
 * of a PK; percentage is the share of votes as a number string.
 */
public class GSTSInteractItemInfo implements Serializable {
    private long itemId;
    @Nullable
    private String name;
    @Nullable
    private String percentage;
    private int tagStyle;
    private boolean isChecked;
    private boolean isWin;

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(@Nullable String percentage) {
        this.percentage = percentage;
    }

    public int getTagStyle() {
        return tagStyle;
    }

    public void setTagStyle(int tagStyle) {
        this.tagStyle = tagStyle;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean getIsWin() {
        return isWin;
    }

    public void setIsWin(boolean isWin) {
        this.isWin = isWin;
    }
}
