/*
 * Serializable data for a guide card: a cover image, title and subtitle, a list of users, a button
 * link, a number text, and a district id and name. It implements ICardTraceData, but only the
 * district values come from stored fields. getTraceId always returns 0 and getArticleTitle always
 * returns null. Through that interface the card therefore exposes only its district.
 */
package ctrip.android.destination.view.story.entity;

import ctrip.android.destination.view.story.entity.v2.ICardTraceData;

import java.io.Serializable;
import java.util.List;

public class GSTravelOrderGuideItem implements ICardTraceData, Serializable {

    private GSTravelRecordCoverImageModel image;
    private String title;
    private String subTitle;
    private List<GSTravelRecordAuthorDtoModel> users;
    private GSTravelRecordUrlDtoModel buttonUrl;

    private String numberDesc;

    /**
     * Reported through getDistrictId; it stays 0 until a value is set.
     */
    private long districtId;
    private String districtName;

    public GSTravelRecordCoverImageModel getImage() {
        return image;
    }

    public void setImage(GSTravelRecordCoverImageModel image) {
        this.image = image;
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

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public List<GSTravelRecordAuthorDtoModel> getUsers() {
        return users;
    }

    public void setUsers(List<GSTravelRecordAuthorDtoModel> users) {
        this.users = users;
    }

    public GSTravelRecordUrlDtoModel getButtonUrl() {
        return buttonUrl;
    }

    public void setButtonUrl(GSTravelRecordUrlDtoModel buttonUrl) {
        this.buttonUrl = buttonUrl;
    }

    public String getNumberDesc() {
        return numberDesc;
    }

    public void setNumberDesc(String numberDesc) {
        this.numberDesc = numberDesc;
    }

    @Override
    public long getTraceId() {
        // Fixed at 0, whatever fields have been set on this item.
        return 0;
    }

    @Override
    public String getArticleTitle() {
        // Always null, unlike the article summary card, which returns an empty string for a
        // missing title; callers must handle null here.
        return null;
    }

    @Override
    public long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(long districtId) {
        this.districtId = districtId;
    }

    @Override
    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }
}
