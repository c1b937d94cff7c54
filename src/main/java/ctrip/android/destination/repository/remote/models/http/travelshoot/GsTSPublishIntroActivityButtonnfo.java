/*
 * A Serializable holder for an intro button tied to an activityId, with button image URL, button
 * link, tag text and tag image URL. It has the same fields as GsTSPublishIntroButtonnfo, except
 * that activityId replaces buttonTxt.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;

public class GsTSPublishIntroActivityButtonnfo implements Serializable {
    /**
     * activityId is an int, but GsTravelShootStorage keeps its activityId as a long. Copying from
     * storage into this field needs a narrowing cast.
     */
    private int activityId;
    private String buttonPhotoUrl;
    private String buttonUrl;
    private String tagTxt;
    private String tagPhotoUrl;

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getButtonPhotoUrl() {
        return buttonPhotoUrl;
    }

    public void setButtonPhotoUrl(String buttonPhotoUrl) {
        this.buttonPhotoUrl = buttonPhotoUrl;
    }

    public String getButtonUrl() {
        return buttonUrl;
    }

    public void setButtonUrl(String buttonUrl) {
        this.buttonUrl = buttonUrl;
    }

    public String getTagTxt() {
        return tagTxt;
    }

    public void setTagTxt(String tagTxt) {
        this.tagTxt = tagTxt;
    }

    public String getTagPhotoUrl() {
        return tagPhotoUrl;
    }

    public void setTagPhotoUrl(String tagPhotoUrl) {
        this.tagPhotoUrl = tagPhotoUrl;
    }
}
