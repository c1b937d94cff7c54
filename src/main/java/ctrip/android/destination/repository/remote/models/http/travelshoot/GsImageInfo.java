/*
 * Holds one image's data: a file name, several URL strings, an id, filter settings, coordinates,
 * pixel size, a watermark flag and attached POIs. Getters and setters neither check nor copy their
 * values. The only logic is equals, which matches images by comparing URLs without regard to case.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GsImageInfo implements Serializable {
    /**
     * The fixed serialVersionUID lets images written before a compatible field change still be
     * read back. Java serialization compares this value instead of one derived from the class
     * shape.
     */
    public static final long serialVersionUID = 1L;
    private String fname;
    private String originalUrl;
    private long imageId;
    private String filterModel;
    /**
     * filterStrength is stored as a string and starts at "65" on every new instance, so an image
     * whose strength is never set reports that value rather than null.
     */
    private String filterStrength = "65";
    /**
     * pois starts as an empty ArrayList, so getPois can be iterated without a null check until
     * setPois stores another list or null; the setter keeps the caller's list itself.
     */
    private List<GsTravelShotRequestPoi> pois = new ArrayList<>();
    private String scaleFilterUrl; // 经过滤镜处理后得到的图片的URL
    private String originalFilterUrl;
    private String dynamicUrl;
    private String scaleUrl;
    /**
     * lat and lon default to 0.0, so by value alone an unset location cannot be told apart from a
     * real point at zero latitude and longitude.
     */
    private double lat;
    private double lon;
    private int width;
    private int height;

    private boolean isWaterMarked;

    public String getFilterStrength() {
        return filterStrength;
    }

    public void setFilterStrength(String filterStrength) {
        this.filterStrength = filterStrength;
    }

    public List<GsTravelShotRequestPoi> getPois() {
        return pois;
    }

    public void setPois(List<GsTravelShotRequestPoi> pois) {
        this.pois = pois;
    }

    public String getFilterModel() {
        return filterModel;
    }

    public void setFilterModel(String filterModel) {
        this.filterModel = filterModel;
    }

    public String getScaleFilterUrl() {
        return scaleFilterUrl;
    }

    public void setScaleFilterUrl(String scaleFilterUrl) {
        this.scaleFilterUrl = scaleFilterUrl;
    }

    public String getOriginalFilterUrl() {
        return originalFilterUrl;
    }

    public void setOriginalFilterUrl(String originalFilterUrl) {
        this.originalFilterUrl = originalFilterUrl;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public long getImageId() {
        return imageId;
    }

    public void setImageId(long imageId) {
        this.imageId = imageId;
    }


    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }


    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getDynamicUrl() {
        return dynamicUrl;
    }

    public void setDynamicUrl(String dynamicUrl) {
        this.dynamicUrl = dynamicUrl;
    }

    public String getScaleUrl() {
        return scaleUrl;
    }

    public void setScaleUrl(String scaleUrl) {
        this.scaleUrl = scaleUrl;
    }

    public boolean getIsWaterMarked() {
        return isWaterMarked;
    }

    public void setIsWaterMarked(boolean isWaterMarked) {
        this.isWaterMarked = isWaterMarked;
    }

    @Override
    public boolean equals(Object obj) {
        // The result depends on this image's originalUrl, compared ignoring case. A null
        // originalUrl here gives false. If the other image has a filterModel, its
        // originalFilterUrl is compared; otherwise its originalUrl is. For example, originalUrl
        // "A.jpg" against an image with a filterModel and originalFilterUrl "a.JPG" gives true.
        // Any non-GsImageInfo argument, including null, gives false.
        if (obj instanceof GsImageInfo) {
            if (getOriginalUrl() == null) {
                return false;
            }
            if (((GsImageInfo) obj).getFilterModel() != null) {
                // Yields false if this image's originalUrl is null; a null on the
                // other side just yields false.
                return getOriginalUrl().equalsIgnoreCase(((GsImageInfo) obj).getOriginalFilterUrl());
            }
            return getOriginalUrl().equalsIgnoreCase(((GsImageInfo) obj).getOriginalUrl());
        } else {
            return false;
        }
    }
}
