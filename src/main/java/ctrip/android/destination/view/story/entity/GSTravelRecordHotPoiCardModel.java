/*
 * Describes one hot POI card: a POI type and id, its name, an int hot value, a nested article
 * summary, a distance label, a long count, a short feature text and two link strings for H5 and
 * app use. Every field is stored and returned unchanged. Because the class is Serializable, the
 * nested article model must be serializable for a card holding one to serialize.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

public class GSTravelRecordHotPoiCardModel implements Serializable {

    private int poiType;
    private long poiId;
    private String poiName;
    /**
     * The fields hotValue and poiType are ints defaulting to 0, so an unset value cannot be told
     * apart from a real 0.
     */
    private int hotValue;
    private GSTravelRecordArticleSummaryCardModel article;
    /**
     * Kept as ready text rather than a number, so no unit conversion or rounding happens in this
     * class.
     */
    private String distanceText;
    private long tripShootCount;
    private String shortFeature;
    private String h5Url;
    private String appUrl;

    public int getPoiType() {
        return poiType;
    }

    public void setPoiType(int poiType) {
        this.poiType = poiType;
    }

    public long getPoiId() {
        return poiId;
    }

    public void setPoiId(long poiId) {
        this.poiId = poiId;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public int getHotValue() {
        return hotValue;
    }

    public void setHotValue(int hotValue) {
        this.hotValue = hotValue;
    }

    public GSTravelRecordArticleSummaryCardModel getArticle() {
        return article;
    }

    public void setArticle(GSTravelRecordArticleSummaryCardModel article) {
        this.article = article;
    }

    public String getDistanceText() {
        return distanceText;
    }

    public void setDistanceText(String distanceText) {
        this.distanceText = distanceText;
    }

    public long getTripShootCount() {
        return tripShootCount;
    }

    public void setTripShootCount(long tripShootCount) {
        this.tripShootCount = tripShootCount;
    }

    public String getShortFeature() {
        return shortFeature;
    }

    public void setShortFeature(String shortFeature) {
        this.shortFeature = shortFeature;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }
}
