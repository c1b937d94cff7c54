/*
 * A plain bean with one getter and setter per field and no checks. It is Serializable, but Java
 * serialization of a topic also needs every GSTravelRecordArticleSummaryCardModel in articles to
 * be serializable.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One topic of a multi-topic card, with a few of its articles.
 */
public class GSTSMultiTopicItemModel implements Serializable {
    /**
     * topicId and dynamicCount are 0 until set, and the strings are null.
     */
    private long topicId;
    private String topicName;
    private String subTitle;
    private String tag;
    private long dynamicCount;
    private String appUrl;
    /**
     * The setter keeps the list it is given, not a copy, and the field is null until set.
     */
    private List<GSTravelRecordArticleSummaryCardModel> articles;
    /**
     * false until set.
     */
    private boolean showExpose;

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

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public long getDynamicCount() {
        return dynamicCount;
    }

    public void setDynamicCount(long dynamicCount) {
        this.dynamicCount = dynamicCount;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public List<GSTravelRecordArticleSummaryCardModel> getArticles() {
        return articles;
    }

    public void setArticles(List<GSTravelRecordArticleSummaryCardModel> articles) {
        this.articles = articles;
    }

    public boolean isShowExpose() {
        return showExpose;
    }

    public void setShowExpose(boolean showExpose) {
        this.showExpose = showExpose;
    }
}
