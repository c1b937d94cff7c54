/*
 * Describes one image by numeric id, file name, three URL variants and a width and height. It is
 * Serializable without a declared serialVersionUID, so the stream id is computed from the class
 * shape and changes whenever a field is added or removed.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

public class GSTravelRecordCoverImageModel implements Serializable {
    private long imageId;
    private String fname;

    private String dynamicUrl;
    private String originalUrl;
    private String shareUrl;
    /**
     * Width and height are doubles that default to 0.0, so a ratio computed from an unset pair,
     * such as 0.0 / 0.0, yields NaN rather than an exception.
     */
    private double width;
    private double height;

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

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }
}
