/*
 * Describes one district card: the district id and name, a nested article summary, a long count,
 * and two link strings for H5 and app use, all plain stored values with no derived logic.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

public class GSTravelRecordDestinationCardModel implements Serializable {
    private long districtId;
    private String districtName;
    /**
     * Typed with the same article summary model that the hot POI card and the feed entry model
     * use, so changes to that model affect all three.
     */
    private GSTravelRecordArticleSummaryCardModel article;
    private long tripShootCount;
    private String h5Url;
    private String appUrl;

    public long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(long districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public GSTravelRecordArticleSummaryCardModel getArticle() {
        return article;
    }

    public void setArticle(GSTravelRecordArticleSummaryCardModel article) {
        this.article = article;
    }

    public long getTripShootCount() {
        return tripShootCount;
    }

    public void setTripShootCount(long tripShootCount) {
        this.tripShootCount = tripShootCount;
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
