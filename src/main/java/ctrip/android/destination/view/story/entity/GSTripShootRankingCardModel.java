/*
 * Wraps the list of GSTripRankingsCardModel; the setter keeps the caller's list without copying,
 * so both share it, and it is null until set.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The rankings cards of the feed.
 */
public class GSTripShootRankingCardModel implements Serializable {
    private List<GSTripRankingsCardModel> rankings;

    public List<GSTripRankingsCardModel> getRankings() {
        return rankings;
    }

    public void setRankings(List<GSTripRankingsCardModel> rankings) {
        this.rankings = rankings;
    }
}
