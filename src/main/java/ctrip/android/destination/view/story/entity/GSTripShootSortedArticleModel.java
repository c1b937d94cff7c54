/*
 * Adds article-only fields to the shared card fields of GSTripShootSortedBaseModel. A variable
 * typed by the base class can hold an article, and a caller casts to this type to reach the fields
 * below. All fields are plain values with getters and setters that add no checks. The article's id
 * stays the inherited articleId.
 */
package ctrip.android.destination.view.story.entity;

/**
 * An article card as shown in the feed, with its tags, operation bar and video.
 */
public class GSTripShootSortedArticleModel extends GSTripShootSortedBaseModel {
    /**
     * A String rather than an enum, so any value passes; nothing here compares it with known
     * kinds.
     */
    private String articleType;
    /**
     * Reads 0 until set, as strategyItemId does; nothing here treats 0 as no tag.
     */
    private long tagId;
    private String tagName;
    private long strategyItemId;
    private String destinationTag;
    private String distanceText;
    /**
     * Already text for display; nothing here formats a time.
     */
    private String shootTimeDispaly;
    private String gifCoverUrl;
    /**
     * Kept as a String and never parsed here.
     */
    private String videoAutoplayNet;
    /**
     * Read through isHasVideo. It is set on its own, and nothing here ties it to gifCoverUrl or
     * videoAutoplayNet being present.
     */
    private boolean hasVideo;
    private String operationTopics;
    /**
     * Null until set; the getter hands out the same object, so changes made to it show on this
     * card.
     */
    private GSTravelRecordCardOperationModel operationModel;

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public long getTagId() {
        return tagId;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public long getStrategyItemId() {
        return strategyItemId;
    }

    public void setStrategyItemId(long strategyItemId) {
        this.strategyItemId = strategyItemId;
    }

    public String getDestinationTag() {
        return destinationTag;
    }

    public void setDestinationTag(String destinationTag) {
        this.destinationTag = destinationTag;
    }

    public String getDistanceText() {
        return distanceText;
    }

    public void setDistanceText(String distanceText) {
        this.distanceText = distanceText;
    }

    public String getShootTimeDispaly() {
        return shootTimeDispaly;
    }

    public void setShootTimeDispaly(String shootTimeDispaly) {
        this.shootTimeDispaly = shootTimeDispaly;
    }

    public String getGifCoverUrl() {
        return gifCoverUrl;
    }

    public void setGifCoverUrl(String gifCoverUrl) {
        this.gifCoverUrl = gifCoverUrl;
    }

    public String getVideoAutoplayNet() {
        return videoAutoplayNet;
    }

    public void setVideoAutoplayNet(String videoAutoplayNet) {
        this.videoAutoplayNet = videoAutoplayNet;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public String getOperationTopics() {
        return operationTopics;
    }

    public void setOperationTopics(String operationTopics) {
        this.operationTopics = operationTopics;
    }

    public GSTravelRecordCardOperationModel getOperationModel() {
        return operationModel;
    }

    public void setOperationModel(GSTravelRecordCardOperationModel operationModel) {
        this.operationModel = operationModel;
    }
}
