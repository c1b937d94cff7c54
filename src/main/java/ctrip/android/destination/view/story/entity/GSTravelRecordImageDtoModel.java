/*
 * Describes one image: its numeric id, two address strings and pixel size, plus a showTwoColumn
 * flag that a list can set on the same object. The values are stored unchanged. No address is
 * chosen and no size is scaled here.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * An image of a card: its ids, addresses and size; showTwoColumn is set by the list that shows it.
 */
public class GSTravelRecordImageDtoModel implements Serializable {
    private long imageId;
    private String dynamicUrl;
    private String originalUrl;
    /**
     * Width and height default to 0 when missing, so a height-to-width ratio must guard against
     * dividing by zero. For a 600 by 400 image the ratio is 400 / 600, about 0.67.
     */
    private long width;
    private long height;
    private boolean showTwoColumn;

    public long getImageId() {
        return imageId;
    }

    public void setImageId(long imageId) {
        this.imageId = imageId;
    }

    public String getDynamicUrl() {
        return dynamicUrl;
    }

    public void setDynamicUrl(String dynamicUrl) {
        this.dynamicUrl = dynamicUrl;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public long getWidth() {
        return width;
    }

    public void setWidth(long width) {
        this.width = width;
    }

    public long getHeight() {
        return height;
    }

    public void setHeight(long height) {
        this.height = height;
    }

    public boolean isShowTwoColumn() {
        return showTwoColumn;
    }

    public void setShowTwoColumn(boolean showTwoColumn) {
        this.showTwoColumn = showTwoColumn;
    }
}
