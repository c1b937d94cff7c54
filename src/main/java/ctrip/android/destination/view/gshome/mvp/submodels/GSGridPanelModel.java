/*
 * Mutable cell data. The setters let a panel fill in link, image, title, district and type after
 * creation, and hashCode folds every field into one number.
 */
package ctrip.android.destination.view.gshome.mvp.submodels;

/**
 * One cell of a home grid panel: a destination or place with its picture, titles and, for nearby
 * places, the distance. resourceType tells what the cell opens (-1 for a plain destination).
 */
public class GSGridPanelModel {
    public String distance = "";
    public String title = "";
    public String subTitle = "";
    public String imgRes = "";
    public String url = "";
    public int districtID;
    /**
     * Stays -1 until the full constructor or setResourceType gives another type.
     */
    public int resourceType = -1;

    /**
     * Leaves the strings empty, districtID at 0 and resourceType at -1.
     */
    public GSGridPanelModel() {
    }

    /**
     * Sets all seven fields in order; the distance is kept as the text given, not as a number.
     */
    public GSGridPanelModel(String distance, String title, String subTitle, String imgRes, String url, int districtID, int resourceType) {
        this.distance = distance;
        this.title = title;
        this.subTitle = subTitle;
        this.imgRes = imgRes;
        this.url = url;
        this.districtID = districtID;
        this.resourceType = resourceType;
    }

    public String getDistance() {
        return distance;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getImgRes() {
        return imgRes;
    }

    public void setImgRes(String imgRes) {
        this.imgRes = imgRes;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDistrictID() {
        return districtID;
    }

    public void setDistrictID(int districtID) {
        this.districtID = districtID;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    /** Panels compare their data by hash to skip redrawing the same cells. */
    @Override
    public int hashCode() {
        // The strings are joined without separators and hashed, then the ids are added; for
        // example, districtID 2 and resourceType -1 add 62 - 1 = 61. A change to any field,
        // including through a setter, can change the hash.
        return (distance + title + subTitle + imgRes + url).hashCode() + districtID * 31 + resourceType;
    }
}
