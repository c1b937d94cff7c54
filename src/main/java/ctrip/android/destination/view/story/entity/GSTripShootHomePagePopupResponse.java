/*
 * Holds one home-page popup description: popup and activity ids, an activity type string, a link
 * model and an image model. It is a plain bean with no logic, and unlike several neighbouring
 * entities it does not implement Serializable.
 */
package ctrip.android.destination.view.story.entity;

public class GSTripShootHomePagePopupResponse {
    private String popupId;
    private String activityId;
    private GSTravelRecordUrlDtoModel url;
    private GSTravelRecordImageDtoModel image;
    private String activityType;

    public String getPopupId() {
        return popupId;
    }

    public void setPopupId(String popupId) {
        this.popupId = popupId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public GSTravelRecordUrlDtoModel getUrl() {
        return url;
    }

    public void setUrl(GSTravelRecordUrlDtoModel url) {
        this.url = url;
    }

    public GSTravelRecordImageDtoModel getImage() {
        return image;
    }

    public void setImage(GSTravelRecordImageDtoModel image) {
        this.image = image;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }
}
