package ctrip.android.destination.view.story.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The hot-rank card: its ranked articles.
 */
public class GSTravelRecordHotRank implements Serializable {
    private List<GSTravelRecordRankItemCardModel> rankItems;

    public List<GSTravelRecordRankItemCardModel> getRankItems() {
        return rankItems;
    }

    public void setRankItems(List<GSTravelRecordRankItemCardModel> rankItems) {
        this.rankItems = rankItems;
    }
}
