/*
 * Carries the order-guide card as a serializable bean: two head texts, the link model behind its
 * button and the single district item it leads to. Nothing here builds or checks values. Every
 * field starts null and changes only through its setter, so callers must null-check each part
 * before using it.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * The order-guide card: a head with a link button and the district item it leads to.
 */
public class GSTravelOrderGuide implements Serializable {
    private String title;
    private String subTitle;
    private GSTravelRecordUrlDtoModel buttonUrl;
    private GSTravelOrderGuideItem orderDistrictItem;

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

    public GSTravelRecordUrlDtoModel getButtonUrl() {
        return buttonUrl;
    }

    public void setButtonUrl(GSTravelRecordUrlDtoModel buttonUrl) {
        this.buttonUrl = buttonUrl;
    }

    public GSTravelOrderGuideItem getOrderDistrictItem() {
        return orderDistrictItem;
    }

    public void setOrderDistrictItem(GSTravelOrderGuideItem orderDistrictItem) {
        this.orderDistrictItem = orderDistrictItem;
    }
}
