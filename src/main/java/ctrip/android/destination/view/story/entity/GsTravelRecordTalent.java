/*
 * Holds a talent rank card: head texts, button text, period, kind and state, an optional bonus
 * block, extra content and the ranked authors. The accessors only read and write fields, so each
 * part may be null until set. BonusName implements Serializable too, which Java serialization of
 * the card needs because it is a field.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The talent rank card: its head texts, period, kind, bonus and authors.
 */
public class GsTravelRecordTalent implements Serializable {
    private String title;
    private String subTitle;
    private String rankBtn;
    private String rankPeriod;
    /**
     * An Integer, as status is, so absent values stay null; unboxing either into an int throws
     * NullPointerException on null.
     */
    private Integer type;
    private Integer status;
    private BonusName bonusName;
    /**
     * Kept as an opaque String; nothing here parses it.
     */
    private String contentExt;
    /**
     * Stored by reference, so the caller's list and this card share one list; each GsTalentItem
     * carries its own type and status besides the card's.
     */
    private List<GsTalentItem> talentItems;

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

    public BonusName getBonusName() {
        return bonusName;
    }

    public void setBonusName(BonusName bonusName) {
        this.bonusName = bonusName;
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

    /**
     * The bonus of a talent rank: the action text, the money with its sign, and a remark.
     */
    public static class BonusName implements Serializable {
        /**
         * No field here is checked; logo is a String like the others and is null until set.
         */
        private String action;
        private String logo;
        /**
         * A String, so its text is displayed as given and nothing here does arithmetic on it.
         */
        private String money;
        private String remark;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
