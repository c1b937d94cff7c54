/*
 * Models a live-stream card that plugs into the feed's card interfaces. Code written against
 * ICardHeaderData and ICardItemData can read its author, publish time, place, like state, district
 * and trace data like any other card. Most members just store and return fields. Three interface
 * methods are derived instead: getCommentId returns a constant, and getTraceId and getArticleTitle
 * read articleId and title. The living flag and the int live status are separate fields and are
 * not kept in step.
 */
package ctrip.android.destination.view.story.entity;

import ctrip.android.destination.view.story.entity.v2.ICardHeaderData;
import ctrip.android.destination.view.story.entity.v2.ICardItemData;

import java.io.Serializable;
import java.util.List;

/**
 * A live-stream card: the stream (living or reserved), its author and place, and the like state
 * shared with the other feed cards. It is traced under its article id and has no comment.
 */
public class GSTravelRecordLiveModel implements ICardHeaderData, ICardItemData, Serializable {
    private long articleId;
    private String title;
    private GSTravelRecordAuthorDtoModel author;
    private String publishTimeDisplay;
    /**
     * Kept apart from liveStatus: setLiving changes only this flag, so both must be set when a
     * stream starts or ends.
     */
    private boolean isLiving;
    private int liveStatus;
    private String liveStartTime;
    private String heat;
    private String imageUrl;
    private String videoUrl;
    private String jumpUrl;
    private GSTravelRecordPoiDtoModel poi;
    private List<GSTravelRecordPoiDtoModel> pois;
    private boolean isLike;
    private long likeCount;
    private long districtId;
    private String districtName;

    @Override
    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public GSTravelRecordAuthorDtoModel getAuthor() {
        return author;
    }

    public void setAuthor(GSTravelRecordAuthorDtoModel author) {
        this.author = author;
    }

    @Override
    public String getPublishTimeDisplay() {
        return publishTimeDisplay;
    }

    public void setPublishTimeDisplay(String publishTimeDisplay) {
        this.publishTimeDisplay = publishTimeDisplay;
    }

    public boolean isLiving() {
        return isLiving;
    }

    public void setLiving(boolean living) {
        isLiving = living;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getLiveStartTime() {
        return liveStartTime;
    }

    public void setLiveStartTime(String liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public String getHeat() {
        return heat;
    }

    public void setHeat(String heat) {
        this.heat = heat;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    /**
     * The single place read through the interfaces. pois is a separate list, and setPoi neither
     * adds to it nor reads from it.
     */
    @Override
    public GSTravelRecordPoiDtoModel getPoi() {
        return poi;
    }

    @Override
    public void setPoi(GSTravelRecordPoiDtoModel poi) {
        this.poi = poi;
    }

    public List<GSTravelRecordPoiDtoModel> getPois() {
        return pois;
    }

    public void setPois(List<GSTravelRecordPoiDtoModel> pois) {
        this.pois = pois;
    }

    /**
     * Like state is plain stored data: setIsLike does not change likeCount. A caller toggling a
     * like must also adjust the count, for example from 12 to 13.
     */
    @Override
    public boolean getIsLike() {
        return isLike;
    }

    @Override
    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    @Override
    public long getLikeCount() {
        return likeCount;
    }

    @Override
    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * Returns the constant 0, and nothing on this class can change it. Code that keys by comment
     * id sees every live card under the same value 0.
     */
    @Override
    public long getCommentId() {
        return 0;
    }

    /**
     * Reads articleId directly, so a later setArticleId also changes the trace id, and an unset
     * article gives trace id 0.
     */
    @Override
    public long getTraceId() {
        return articleId;
    }

    /**
     * Returns the title field, so setTitle changes both getTitle and the interface's article
     * title.
     */
    @Override
    public String getArticleTitle() {
        return title;
    }

    @Override
    public long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(long districtId) {
        this.districtId = districtId;
    }

    @Override
    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }
}
