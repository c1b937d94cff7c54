/*
 * Holds the hot-rank card: title, subtitle, button text and rule text as strings, the ranked items
 * in list order, and a trace extension string. Ranking comes from the list order and from each
 * item's own rank field. This bean neither sorts nor renumbers them.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The hot-rank card: its head texts, rule text and ranked articles.
 */
public class GSTravelRecordHotRank implements Serializable {
    private String title;
    private String subTitle;
    private String rankBtn;
    private String rule;
    /**
     * Stored by reference and may be null, so check it before iterating.
     */
    private List<GSTravelRecordRankItemCardModel> rankItems;
    private String contentExt;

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

    public String getRankBtn() {
        return rankBtn;
    }

    public void setRankBtn(String rankBtn) {
        this.rankBtn = rankBtn;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public List<GSTravelRecordRankItemCardModel> getRankItems() {
        return rankItems;
    }

    public void setRankItems(List<GSTravelRecordRankItemCardModel> rankItems) {
        this.rankItems = rankItems;
    }

    public String getContentExt() {
        return contentExt;
    }

    public void setContentExt(String contentExt) {
        this.contentExt = contentExt;
    }
}
