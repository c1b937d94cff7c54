/*
 * A Serializable holder of landing-screen values: main and sub titles, a POI name, button text and
 * URL, a marked-POI count, a district count, a rank and a title id. It has no logic, and getters
 * return 0, 0.0 or null for anything unset.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;

public class GsTripShootLockLandingInfo implements Serializable {

    private String mainTitle;
    private String subTitle;
    private String poiName;
    private String buttonTxt;
    private String buttonUrl;
    private int poiMarkedCount;
    private int districtCount;
    private double rank;
    private int titleId;

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public int getPoiMarkedCount() {
        return poiMarkedCount;
    }

    public void setPoiMarkedCount(int poiMarkedCount) {
        this.poiMarkedCount = poiMarkedCount;
    }

    public int getDistrictCount() {
        return districtCount;
    }

    public void setDistrictCount(int districtCount) {
        this.districtCount = districtCount;
    }

    /**
     * rank is a double rather than an int like the counts, so fractional values pass through
     * unchanged; it is 0.0 until set.
     */
    public double getRank() {
        return rank;
    }

    public void setRank(double rank) {
        this.rank = rank;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getButtonTxt() {
        return buttonTxt;
    }

    public void setButtonTxt(String buttonTxt) {
        this.buttonTxt = buttonTxt;
    }

    /**
     * buttonUrl is a plain string here, not the URL model object that GsTripShootFeedbackBean
     * uses.
     */
    public String getButtonUrl() {
        return buttonUrl;
    }

    public void setButtonUrl(String buttonUrl) {
        this.buttonUrl = buttonUrl;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }
}
