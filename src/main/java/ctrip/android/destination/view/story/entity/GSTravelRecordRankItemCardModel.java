/*
 * Holds one entry of the hot-rank card: the article summary, its rank number and heat text, plus
 * tab name, tab position and three visibility flags the client can set on the same object. The
 * flags are independent booleans; setting one does not change the others.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * One ranked article of the hot-rank card, with the tab it is shown in and its exposure flags.
 */
public class GSTravelRecordRankItemCardModel implements Serializable {
    private GSTravelRecordArticleSummaryCardModel article;
    /**
     * Stored as given and not checked against the item's place in the rank list. An unset rank
     * reads as 0.
     */
    private int rank;
    private String rankHeat;
    /**
     * All three flags default to false until their setters are called.
     */
    private boolean initShow;
    private boolean showExpose;
    private boolean show;
    private String tabName;
    private int tabPosition;

    public GSTravelRecordArticleSummaryCardModel getArticle() {
        return article;
    }

    public void setArticle(GSTravelRecordArticleSummaryCardModel article) {
        this.article = article;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getRankHeat() {
        return rankHeat;
    }

    public void setRankHeat(String rankHeat) {
        this.rankHeat = rankHeat;
    }

    public boolean isInitShow() {
        return initShow;
    }

    public void setInitShow(boolean initShow) {
        this.initShow = initShow;
    }

    public boolean isShowExpose() {
        return showExpose;
    }

    public void setShowExpose(boolean showExpose) {
        this.showExpose = showExpose;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }
}
