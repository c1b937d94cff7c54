/*
 * A Serializable holder for an intro button that has its own text: buttonTxt, button image URL,
 * link URL, tag text and tag image URL. All are strings and null until set;
 * GsTSPublishIntroActivityButtonnfo uses an int activityId in place of buttonTxt.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;

public class GsTSPublishIntroButtonnfo implements Serializable {
    /**
     * No serialVersionUID is declared, so adding or removing fields changes the value the runtime
     * derives, and earlier serialized forms stop loading.
     */
    private String buttonTxt;
    private String buttonPhotoUrl;
    private String buttonUrl;
    private String tagTxt;
    private String tagPhotoUrl;

    public String getButtonTxt() {
        return buttonTxt;
    }

    public void setButtonTxt(String buttonTxt) {
        this.buttonTxt = buttonTxt;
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
