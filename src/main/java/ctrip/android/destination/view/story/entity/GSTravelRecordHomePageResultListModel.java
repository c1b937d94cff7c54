/*
 * Represents one entry of a mixed feed: an int type code plus one slot per card kind, such as
 * article, POI, advert, district, user, comment, topic, live and order guide. Only getTraceBean
 * and getAuthor read the type. They route to the slot matching codes 5, 6, 13 and, for tracing,
 * 15, and fall back to the article slot for any other code. All other getters return their slot
 * whatever the type, and a local hasCoded flag is carried alongside the server fields.
 */
package ctrip.android.destination.view.story.entity;

import ctrip.android.destination.repository.remote.models.http.travelshoot.v2.GsTsCommentCardModel;
import ctrip.android.destination.view.story.entity.v2.ICardTraceData;

import java.io.Serializable;

import javax.annotation.Nullable;

public class GSTravelRecordHomePageResultListModel implements Serializable {
    /**
     * Chooses which slot the two routing methods read. Code 15 matters only to getTraceBean, and
     * getAuthor treats it like any unlisted code.
     */
    private int type;
    private GSTravelRecordArticleSummaryCardModel article;
    private GSTravelRecordHotPoiCardModel poi;
    private GSTravelRecordAdvertCardModel advert;
    private GSTravelRecordDestinationCardModel district;
    private GSTravelRecordUserCardModel user;
    private GSTripShootHotWordListCardModel hotWords;            // 热门搜索词
    private GSTripShootKolCardModel kol;                         // kol运营位
    private GSTravelRecordExperienceCardModel experience;
    private GSTripShootRankingCardModel rankings;                // 排行榜
    /**
     * The javax.annotation.Nullable marker documents that hotRank, topic, comment and multiTopic
     * may be absent, but it adds no runtime check.
     */
    @Nullable
    private GSTravelRecordHotRank hotRank;
    @Nullable
    private GSTravelRecordTopic topic;
    @Nullable
    private GsTsCommentCardModel comment;
    private GSTravelRecordLiveModel live;

    /**
     * Starts false and is read by both isHasCoded and getHasCoded, which return this same field.
     */
    private boolean hasCoded = false;
    @Nullable
    private GSTravelRecordMultiTopicModel multiTopic;

    private GSTravelRecordActivityModel activity;
    private GSTravelRecordTask task;
    private GsTravelRecordTalent talentRank;// 达人榜
    private GsTsRecommendUserModel recommendUser;

    private GSTravelOrderGuide orderDistrict; // 订单引导入住

    public GsTsRecommendUserModel getRecommendUser() {
        return recommendUser;
    }

    public void setRecommendUser(GsTsRecommendUserModel recommendUser) {
        this.recommendUser = recommendUser;
    }

    public GSTravelRecordLiveModel getLive() {
        return live;
    }

    public void setLive(GSTravelRecordLiveModel live) {
        this.live = live;
    }

    public GSTravelRecordActivityModel getActivity() {
        return activity;
    }

    public void setActivity(GSTravelRecordActivityModel activity) {
        this.activity = activity;
    }

    public GSTravelRecordTask getTask() {
        return task;
    }

    public void setTask(GSTravelRecordTask task) {
        this.task = task;
    }

    public GsTravelRecordTalent getTalentRank() {
        return talentRank;
    }

    public void setTalentRank(GsTravelRecordTalent talentRank) {
        this.talentRank = talentRank;
    }

    /**
     * 只在本地使用
     */
    public boolean isHasCoded() {
        return hasCoded;
    }

    @Nullable
    public GSTravelRecordHotRank getHotRank() {
        return hotRank;
    }

    public void setHotRank(@Nullable GSTravelRecordHotRank hotRank) {
        this.hotRank = hotRank;
    }

    @Nullable
    public GSTravelRecordTopic getTopic() {
        return topic;
    }

    public void setTopic(@Nullable GSTravelRecordTopic topic) {
        this.topic = topic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public GSTravelRecordArticleSummaryCardModel getArticle() {
        return article;
    }

    /**
     * Returns the object that supplies trace data for this entry, chosen by type: 5 returns
     * comment, 6 topic, 13 live, and 15 the order guide's item. The chosen slot is returned even
     * when null, so type 6 with no topic yields null, not the article.
     */
    public ICardTraceData getTraceBean() {
        switch (type) {
            case 5:
                return comment;
            case 6:
                return topic;
            case 13:
                return live;
            // Case 15 has no else branch: with orderDistrict null it falls out of the switch, so
            // type 15 without an order guide returns the article slot instead.
            case 15:
                if (orderDistrict != null)
                    return orderDistrict.getOrderDistrictItem();
        }

        // Reached for every type other than 5, 6 and 13, and for 15 when no order guide is
        // present. For example, type 1 returns article, which itself may be null.
        return article;
    }

    /**
     * Picks the author from the slot matching the type, null-checking each slot before calling its
     * getAuthor. Unlike getTraceBean, type 15 uses the article's author.
     */
    @Nullable
    public GSTravelRecordAuthorDtoModel getAuthor() {
        switch (type) {
            case 5:
                return comment != null ? comment.getAuthor() : null;
            case 6:
                return topic != null ? topic.getAuthor() : null;
            case 13:
                return live != null ? live.getAuthor() : null;
            // Covers every unlisted code including 15, so an entry whose article slot is empty
            // returns null here rather than looking at other slots.
            default:
                return article != null ? article.getAuthor() : null;
        }
    }

    public void setArticle(GSTravelRecordArticleSummaryCardModel article) {
        this.article = article;
    }

    public GSTravelRecordHotPoiCardModel getPoi() {
        return poi;
    }

    public void setPoi(GSTravelRecordHotPoiCardModel poi) {
        this.poi = poi;
    }

    public GSTravelRecordAdvertCardModel getAdvert() {
        return advert;
    }

    public void setAdvert(GSTravelRecordAdvertCardModel advert) {
        this.advert = advert;
    }

    public GSTravelRecordDestinationCardModel getDistrict() {
        return district;
    }

    public void setDistrict(GSTravelRecordDestinationCardModel district) {
        this.district = district;
    }

    public GSTravelRecordUserCardModel getUser() {
        return user;
    }

    public void setUser(GSTravelRecordUserCardModel user) {
        this.user = user;
    }

    public GSTravelRecordExperienceCardModel getExperience() {
        return experience;
    }

    public void setExperience(GSTravelRecordExperienceCardModel experience) {
        this.experience = experience;
    }

    public boolean getHasCoded() {
        return hasCoded;
    }

    public void setHasCoded(boolean hasCoded) {
        this.hasCoded = hasCoded;
    }

    public GSTripShootHotWordListCardModel getHotWords() {
        return hotWords;
    }

    public void setHotWords(GSTripShootHotWordListCardModel hotWords) {
        this.hotWords = hotWords;
    }

    public GSTripShootKolCardModel getKol() {
        return kol;
    }

    public void setKol(GSTripShootKolCardModel kol) {
        this.kol = kol;
    }

    public GSTripShootRankingCardModel getRankings() {
        return rankings;
    }

    public void setRankings(GSTripShootRankingCardModel rankings) {
        this.rankings = rankings;
    }

    @Nullable
    public GsTsCommentCardModel getComment() {
        return comment;
    }

    public void setComment(@Nullable GsTsCommentCardModel comment) {
        this.comment = comment;
    }

    @Nullable
    public GSTravelRecordMultiTopicModel getMultiTopic() {
        return multiTopic;
    }

    public void setMultiTopic(@Nullable GSTravelRecordMultiTopicModel multiTopic) {
        this.multiTopic = multiTopic;
    }

    public GSTravelOrderGuide getOrderDistrict() {
        return orderDistrict;
    }

    public void setOrderDistrict(GSTravelOrderGuide orderDistrict) {
        this.orderDistrict = orderDistrict;
    }
}
