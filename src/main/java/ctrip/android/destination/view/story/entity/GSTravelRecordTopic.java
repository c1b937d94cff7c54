/*
 * Describes a topic entry: its author, name, article summaries, display-ready time and participant
 * strings, a cover image, a remark, an extension string and an app link. Besides plain accessors,
 * it implements ICardHeaderData and ICardTraceData, and their overridden methods map topic fields
 * onto the generic card contract. Times and the participant count are kept as preformatted
 * strings, so no date or number parsing happens here.
 */
package ctrip.android.destination.view.story.entity;

import ctrip.android.destination.view.story.entity.v2.ICardHeaderData;
import ctrip.android.destination.view.story.entity.v2.ICardTraceData;

import java.io.Serializable;
import java.util.List;

public class GSTravelRecordTopic implements ICardHeaderData, ICardTraceData, Serializable {
    private GSTravelRecordAuthorDtoModel author;
    private long topicId;
    private String topicName;
    private List<GSTravelRecordArticleSummaryCardModel> articles;
    private String endTimeDisplay;
    private String publishTimeDisplay;
    private String participantCount;
    private GSTravelRecordCoverImageModel coverImage;
    private String topicRemark;
    private String contentExt;
    private String appUrl;

    public String getContentExt() {
        return contentExt;
    }

    public void setContentExt(String contentExt) {
        this.contentExt = contentExt;
    }

    /**
     * Only this getter is an interface override; its setter below is an ordinary method, so the
     * header contract reads the value but never writes it.
     */
    @Override
    public String getPublishTimeDisplay() {
        return publishTimeDisplay;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setPublishTimeDisplay(String publishTimeDisplay) {
        this.publishTimeDisplay = publishTimeDisplay;
    }

    @Override
    public GSTravelRecordAuthorDtoModel getAuthor() {
        return author;
    }

    public void setAuthor(GSTravelRecordAuthorDtoModel author) {
        this.author = author;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public List<GSTravelRecordArticleSummaryCardModel> getArticles() {
        return articles;
    }

    public void setArticles(List<GSTravelRecordArticleSummaryCardModel> articles) {
        this.articles = articles;
    }

    public String getEndTimeDisplay() {
        return endTimeDisplay;
    }

    public void setEndTimeDisplay(String endTimeDisplay) {
        this.endTimeDisplay = endTimeDisplay;
    }

    public String getParticipantCount() {
        return participantCount;
    }

    public void setParticipantCount(String participantCount) {
        this.participantCount = participantCount;
    }

    public GSTravelRecordCoverImageModel getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(GSTravelRecordCoverImageModel coverImage) {
        this.coverImage = coverImage;
    }

    public String getTopicRemark() {
        return topicRemark;
    }

    public void setTopicRemark(String topicRemark) {
        this.topicRemark = topicRemark;
    }

    /**
     * Returns topicId itself; there is no separate trace field, so a value set through setTopicId
     * is also what trace consumers receive.
     */
    @Override
    public long getTraceId() {
        return topicId;
    }

    @Override
    public String getArticleTitle() {
        return topicName;
    }

    /**
     * A topic has no district field, so this always returns 0 and getDistrictName always returns
     * null; callers using the interface must handle both values.
     */
    @Override
    public long getDistrictId() {
        return 0;
    }

    @Override
    public String getDistrictName() {
        return null;
    }
}
