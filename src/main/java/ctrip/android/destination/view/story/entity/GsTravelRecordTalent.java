package ctrip.android.destination.view.story.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The talent rank card: its period, kind and authors.
 */
public class GsTravelRecordTalent implements Serializable {
    private String rankPeriod;
    private Integer type;
    private Integer status;
    private String contentExt;
    private List<GsTalentItem> talentItems;

    public String getRankPeriod() {
        return rankPeriod;
    }

    public void setRankPeriod(String rankPeriod) {
        this.rankPeriod = rankPeriod;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getContentExt() {
        return contentExt;
    }

    public void setContentExt(String contentExt) {
        this.contentExt = contentExt;
    }

    public List<GsTalentItem> getTalentItems() {
        return talentItems;
    }

    public void setTalentItems(List<GsTalentItem> talentItems) {
        this.talentItems = talentItems;
    }
}
