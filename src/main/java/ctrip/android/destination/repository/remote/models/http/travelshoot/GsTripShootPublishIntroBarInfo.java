/*
 * Carries the settings for one intro bar as a serializable bean. Its twelve private fields are
 * each read and written only through a matching getter and setter, with no validation, defaults or
 * derived values. Java serialization can write a whole instance because every field is a
 * primitive, a String or a List of String, although the list only serializes if its own
 * implementation does.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：发表页底部引导样式
 */
public class GsTripShootPublishIntroBarInfo implements Serializable {
    /**
     * The primitive ints here, ruleId, styleType and titleId, read as 0 until set, while the
     * String and list fields read as null.
     */
    private int ruleId;
    private String mainTitle;
    private String subTitle;
    private String leftPhotoUrl;
    private String rightPhotoUrl;
    private String buttonTxt;
    /**
     * The setter stores the caller's list and the getter hands back that same reference, so a
     * change made through either side is seen by both; it is null until set.
     */
    private List<String> iconPhotoUrlList;
    /**
     * Both colours are kept as raw strings, and nothing here parses or checks their format.
     */
    private String buttonColor;
    private String backGroundColor;
    /**
     * Any int is accepted, with no range check.
     */
    private int styleType;
    private String buttonUrl;
    private int titleId;

    public int getRuleId() {
        return ruleId;
    }

    public void setRuleId(int ruleId) {
        this.ruleId = ruleId;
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

    public String getLeftPhotoUrl() {
        return leftPhotoUrl;
    }

    public void setLeftPhotoUrl(String leftPhotoUrl) {
        this.leftPhotoUrl = leftPhotoUrl;
    }

    public String getRightPhotoUrl() {
        return rightPhotoUrl;
    }

    public void setRightPhotoUrl(String rightPhotoUrl) {
        this.rightPhotoUrl = rightPhotoUrl;
    }

    public String getButtonTxt() {
        return buttonTxt;
    }

    public void setButtonTxt(String buttonTxt) {
        this.buttonTxt = buttonTxt;
    }

    public List<String> getIconPhotoUrlList() {
        return iconPhotoUrlList;
    }

    public void setIconPhotoUrlList(List<String> iconPhotoUrlList) {
        this.iconPhotoUrlList = iconPhotoUrlList;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    public String getBackGroundColor() {
        return backGroundColor;
    }

    public void setBackGroundColor(String backGroundColor) {
        this.backGroundColor = backGroundColor;
    }

    public int getStyleType() {
        return styleType;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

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
