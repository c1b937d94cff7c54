/*
 * Holds a ranking card's head texts, link and entries. GSTripShootRankingCardModel keeps a list of
 * these cards, and each card owns its own list of GSTripRankingsCardDetailsModel entries.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A rankings card: its head texts, link and entries.
 */
public class GSTripRankingsCardModel implements Serializable {
    /**
     * An int that is 0 until set; nothing here checks which values it may take.
     */
    private int type;
    private String title;
    private String subTitle;
    /**
     * Kept as display text; nothing here parses it as a time.
     */
    private String updateTime;
    private String appUrl;
    /**
     * The setter stores the given list reference without copying, so the caller and this card
     * share one list, which is null until set.
     */
    private List<GSTripRankingsCardDetailsModel> rankingDetails;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public List<GSTripRankingsCardDetailsModel> getRankingDetails() {
        return rankingDetails;
    }

    public void setRankingDetails(List<GSTripRankingsCardDetailsModel> rankingDetails) {
        this.rankingDetails = rankingDetails;
    }
}
