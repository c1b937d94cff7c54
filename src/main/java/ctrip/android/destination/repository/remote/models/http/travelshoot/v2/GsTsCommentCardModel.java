/*
 * Carries one comment card: ids, publish times, like state and count, text, score, author with its
 * tags, identity text, topic tags, POIs, images, a link and extra content. It implements both the
 * card header and card item interfaces, so the same instance can feed a card's header and its
 * body. commentId doubles as the trace id. The interface methods for article title, district id
 * and district name return fixed values rather than fields. The fields are reached only through
 * getter and setter pairs, so every value, including a null list, stays exactly as set.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot.v2;

import ctrip.android.destination.view.story.entity.GSTravelRecordAuthorDtoModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordImageDtoModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordPoiDtoModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordTagDtoModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordUrlDtoModel;
import ctrip.android.destination.view.story.entity.GsTripShootAuthorTag;
import ctrip.android.destination.view.story.entity.v2.ICardHeaderData;
import ctrip.android.destination.view.story.entity.v2.ICardItemData;

import java.io.Serializable;
import java.util.List;

public class GsTsCommentCardModel implements ICardHeaderData, ICardItemData, Serializable {
    private long commentId;
    private long articleId;
    /**
     * publishTime and publishTimeDisplay are separate strings; neither getter derives one from the
     * other, so each must be set on its own.
     */
    private String publishTime;
    private boolean isOwner;
    private boolean isLike;
    private long likeCount;
    private String publishTimeDisplay;
    private String content;
    private String scoreTag;
    private int score;
    private GSTravelRecordAuthorDtoModel author;
    private List<GsTripShootAuthorTag> showTagList;
    private String identityDesc;
    private List<GSTravelRecordTagDtoModel> tags;
    private List<GSTravelRecordPoiDtoModel> pois;
    private GSTravelRecordUrlDtoModel url;
    private String contentExt;

    public String getContentExt() {
        return contentExt;
    }

    public void setContentExt(String contentExt) {
        this.contentExt = contentExt;
    }

    /**
     * Returns commentId, so a card's trace id and its comment id are always the same value;
     * changing one getter without the other would split them.
     */
    @Override
    public long getTraceId() {
        return commentId;
    }

    @Override
    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    @Override
    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    /**
     * The getter keeps the Is prefix of the field as getIsOwner rather than isOwner, as getIsLike
     * does below.
     */
    public boolean getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(boolean owner) {
        isOwner = owner;
    }

    public boolean getIsLike() {
        return isLike;
    }

    public void setIsLike(boolean like) {
        isLike = like;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public String getPublishTimeDisplay() {
        return publishTimeDisplay;
    }

    public void setPublishTimeDisplay(String publishTimeDisplay) {
        this.publishTimeDisplay = publishTimeDisplay;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getScoreTag() {
        return scoreTag;
    }

    public void setScoreTag(String scoreTag) {
        this.scoreTag = scoreTag;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public GSTravelRecordAuthorDtoModel getAuthor() {
        return author;
    }

    public void setAuthor(GSTravelRecordAuthorDtoModel author) {
        this.author = author;
    }

    public List<GsTripShootAuthorTag> getShowTagList() {
        return showTagList;
    }

    public void setShowTagList(List<GsTripShootAuthorTag> showTagList) {
        this.showTagList = showTagList;
    }

    public String getIdentityDesc() {
        return identityDesc;
    }

    public void setIdentityDesc(String identityDesc) {
        this.identityDesc = identityDesc;
    }

    public List<GSTravelRecordTagDtoModel> getTags() {
        return tags;
    }

    public void setTags(List<GSTravelRecordTagDtoModel> tags) {
        this.tags = tags;
    }

    public List<GSTravelRecordPoiDtoModel> getPois() {
        return pois;
    }

    public void setPois(List<GSTravelRecordPoiDtoModel> pois) {
        this.pois = pois;
    }

    /**
     * poiName is a plain string kept apart from the poi and pois models; setting one does not
     * update the others.
     */
    private String poiName;

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    private List<GSTravelRecordImageDtoModel> imageList;

    public List<GSTravelRecordImageDtoModel> getImageList() {
        return imageList;
    }

    public void setImageList(List<GSTravelRecordImageDtoModel> imageList) {
        this.imageList = imageList;
    }

    public GSTravelRecordUrlDtoModel getUrl() {
        return url;
    }

    public void setUrl(GSTravelRecordUrlDtoModel url) {
        this.url = url;
    }

    /**
     * Single poi that backs the interface getPoi and setPoi, separate from the pois list above.
     */
    private GSTravelRecordPoiDtoModel poi;

    @Override
    public GSTravelRecordPoiDtoModel getPoi() {
        return poi;
    }

    @Override
    public void setPoi(GSTravelRecordPoiDtoModel poi) {
        this.poi = poi;
    }

    /**
     * Always returns an empty string, never null, so callers reading a title through the interface
     * get no text for comment cards.
     */
    @Override
    public String getArticleTitle() {
        return "";
    }

    /**
     * Always 0 for any comment, since no field backs it.
     */
    @Override
    public long getDistrictId() {
        return 0;
    }

    /**
     * Always null, unlike getArticleTitle, which returns an empty string, so interface callers
     * must check for null here.
     */
    @Override
    public String getDistrictName() {
        return null;
    }
}
