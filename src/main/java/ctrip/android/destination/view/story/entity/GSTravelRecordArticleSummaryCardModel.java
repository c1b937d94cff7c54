/*
 * Serializable card model for one article summary. It serves as both the card header and the card
 * item through ICardHeaderData and ICardItemData. Most members are plain fields with matching
 * accessors. The interface methods add a few rules: getTraceId and getArticleId both return
 * articleId, and getArticleTitle turns a null or empty title into "". getDistrictId,
 * getDistrictName and getCommentId return fixed values of 0, null and 0. The like state, like
 * count and poi have interface setters, so code holding the card only as an interface can change
 * them in place.
 */
package ctrip.android.destination.view.story.entity;

import android.text.TextUtils;

import ctrip.android.destination.repository.remote.models.http.travelshoot.v2.GsTsInteractCardModel;
import ctrip.android.destination.view.story.entity.v2.ICardHeaderData;
import ctrip.android.destination.view.story.entity.v2.ICardItemData;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nullable;

public class GSTravelRecordArticleSummaryCardModel implements ICardHeaderData, ICardItemData, Serializable {

    /**
     * Main identity of the card; it is returned both as the article id and as the trace id.
     */
    private long articleId;
    private String articleType;

    private int productType;
    /**
     * The strings are kept as they are given; this class does not parse or validate them.
     */
    private List<String> bestTodayYmd;
    private String articleTitle;
    private String subTitle;
    private String articleDesc;
    private String coverImage;
    /**
     * Also returned through the header interface; it is null until setAuthor is called.
     */
    private GSTravelRecordAuthorDtoModel author;
    private List<GSTravelRecordTagDtoModel> tags;
    private List<GSTravelRecordTopicDtoModel> topics;
    private List<GSTravelRecordTopicDtoModel> operationTopics;
    private List<GSTravelRecordPoiDtoModel> pois;
    private List<GSTravelRecordImageDtoModel> images;
    private GSTravelRecordImageDtoModel coverGIF;
    /**
     * Set apart from video: the flag and the video object change independently, so the flag can be
     * true while video is null.
     */
    private boolean hasVideo;
    private GSTravelRecordVideoDtoModel video;
    private long readCount;
    /**
     * Unlike readCount and commentCount, this count is read and written through interface methods.
     */
    private long likeCount;
    private long commentCount;
    private GSTravelRecordPoiDtoModel poi;
    private List<GSTravelRecordUrlDtoModel> urls;
    private String publishTime;
    private String publishTimeDisplay;
    private String shootTime;
    private String poiName;
    private String shootTimeDispaly;
    private String sourceInfo;
    private int level;
    /**
     * Preformatted text; no distance is computed in this class.
     */
    private String distanceText;
    private String videoAutoplayNet;
    /**
     * A stored number, independent of images; nothing here keeps it equal to images.size().
     */
    private int imageCounts;
    /**
     * Independent of isLocalCollect; the two flags are stored and changed separately.
     */
    private boolean isCollected;
    private int collectCount;
    private String content;
    private String currentDate;
    private String hotComment;
    /**
     * An opaque string that is passed through unchanged.
     */
    private String publishParams;

    private int articleStatus;
    /**
     * Stored apart from the poi object; nothing here fills it in from poi.
     */
    private String poiJumpUrl;
    private long strategyItemId;
    private long poiId;

    private int poiType;
    /**
     * Nullable: it stays null when no comments were set, so check it before iterating.
     */
    @Nullable
    private List<GsFeedsComment> feedsCommentList;
    /**
     * Nullable interaction block; read it only after a null check.
     */
    @Nullable
    private GsTsInteractCardModel interact;
    private boolean isCommented;
    private boolean isLike;

    /**
     * The only field with a non-default start value: it is true until setIsShowWantGo(false)
     * clears it.
     */
    private boolean isShowWantGo = true;
    //是否本地缓存
    private boolean isLocalCollect;

    private String aiExt;
    private String contentExt;

    public boolean getIsCommented() {
        // A stored flag; it is not derived from commentCount or feedsCommentList.
        return isCommented;
    }

    public void setIsCommented(boolean isCommented) {
        this.isCommented = isCommented;
    }

    @Nullable
    public List<GsFeedsComment> getFeedsCommentList() {
        // Returns the stored list reference, so changes a caller makes to it show up in this card.
        return feedsCommentList;
    }

    public void setFeedsCommentList(@Nullable List<GsFeedsComment> feedsCommentList) {
        this.feedsCommentList = feedsCommentList;
    }

    public String getPublishParams() {
        return publishParams;
    }

    public void setPublishParams(String publishParams) {
        this.publishParams = publishParams;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getCoverImage() {
        return coverImage;
    }


    @Override
    public long getTraceId(){
        // Same value as getArticleId, so tracing and article lookups share one key.
        return articleId;
    }

    public String getHotComment() {
        return hotComment;
    }

    public void setHotComment(String hotComment) {
        this.hotComment = hotComment;
    }

    public String getVideoAutoplayNet() {
        return videoAutoplayNet;
    }

    public void setVideoAutoplayNet(String videoAutoplayNet) {
        this.videoAutoplayNet = videoAutoplayNet;
    }

    @Override
    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public String getArticleType() {
        // A string kind, kept apart from the int productType; both are stored exactly as given.
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    @Override
    public String getArticleTitle() {
        // TextUtils.isEmpty is true only for null or zero length. So null or "" gives "", while a
        // title made only of spaces counts as non-empty and is returned unchanged.
        return TextUtils.isEmpty(articleTitle) ? "" : articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getArticleDesc() {
        return articleDesc;
    }

    public void setArticleDesc(String articleDesc) {
        this.articleDesc = articleDesc;
    }

    @Override
    public GSTravelRecordAuthorDtoModel getAuthor() {
        return author;
    }

    public void setAuthor(GSTravelRecordAuthorDtoModel author) {
        this.author = author;
    }

    public List<GSTravelRecordImageDtoModel> getImages() {
        return images;
    }

    public void setImages(List<GSTravelRecordImageDtoModel> images) {
        this.images = images;
    }

    public GSTravelRecordImageDtoModel getCoverGIF() {
        return coverGIF;
    }

    public void setCoverGIF(GSTravelRecordImageDtoModel coverGIF) {
        this.coverGIF = coverGIF;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public GSTravelRecordVideoDtoModel getVideo() {
        return video;
    }

    public void setVideo(GSTravelRecordVideoDtoModel video) {
        this.video = video;
    }

    public long getReadCount() {
        return readCount;
    }

    public void setReadCount(long readCount) {
        this.readCount = readCount;
    }

    @Override
    public long getLikeCount() {
        return likeCount;
    }

    @Override
    public void setLikeCount(long likeCount){
        // The value is stored as given, negative values included; the like flag is not touched.
        this.likeCount = likeCount;
    }

    @Override
    public GSTravelRecordPoiDtoModel getPoi() {
        // A single poi, kept apart from the pois list and from poiId, poiName and poiType; none of
        // those is derived from it.
        return poi;
    }

    @Override
    public void setPoi(GSTravelRecordPoiDtoModel poi){
        this.poi = poi;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public List<GSTravelRecordUrlDtoModel> getUrls() {
        return urls;
    }

    public void setUrls(List<GSTravelRecordUrlDtoModel> urls) {
        this.urls = urls;
    }

    public List<GSTravelRecordTagDtoModel> getTags() {
        return tags;
    }

    public void setTags(List<GSTravelRecordTagDtoModel> tags) {
        this.tags = tags;
    }

    public List<GSTravelRecordTopicDtoModel> getTopics() {
        return topics;
    }

    public void setTopics(List<GSTravelRecordTopicDtoModel> topics) {
        this.topics = topics;
    }

    public List<GSTravelRecordPoiDtoModel> getPois() {
        return pois;
    }

    public void setPois(List<GSTravelRecordPoiDtoModel> pois) {
        this.pois = pois;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    @Override
    public String getPublishTimeDisplay() {
        return publishTimeDisplay;
    }

    public void setPublishTimeDisplay(String publishTimeDisplay) {
        this.publishTimeDisplay = publishTimeDisplay;
    }

    public String getShootTime() {
        return shootTime;
    }

    public void setShootTime(String shootTime) {
        this.shootTime = shootTime;
    }

    public String getShootTimeDispaly() {
        return shootTimeDispaly;
    }

    public void setShootTimeDispaly(String shootTimeDispaly) {
        this.shootTimeDispaly = shootTimeDispaly;
    }

    public String getSourceInfo() {
        return sourceInfo;
    }

    public void setSourceInfo(String sourceInfo) {
        this.sourceInfo = sourceInfo;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getDistanceText() {
        return distanceText;
    }

    public void setDistanceText(String distanceText) {
        this.distanceText = distanceText;
    }

    @Override
    public boolean getIsLike() {
        // Paired with likeCount, but setting one never changes the other.
        return isLike;
    }

    @Override
    public void setIsLike(boolean like){
        isLike = like;
    }

    public int getImageCounts() {
        return imageCounts;
    }

    public void setImageCounts(int imageCounts) {
        this.imageCounts = imageCounts;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        // setCollected does not adjust this count, so callers that flip the flag must update the
        // count separately.
        this.collectCount = collectCount;
    }

    public int getArticleStatus() {
        return articleStatus;
    }

    public void setArticleStatus(int articleStatus) {
        this.articleStatus = articleStatus;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public List<GSTravelRecordTopicDtoModel> getOperationTopics() {
        return operationTopics;
    }

    public void setOperationTopics(List<GSTravelRecordTopicDtoModel> operationTopics) {
        this.operationTopics = operationTopics;
    }

    public long getStrategyItemId() {
        return strategyItemId;
    }

    public void setStrategyItemId(long strategyItemId) {
        this.strategyItemId = strategyItemId;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    @Nullable
    public GsTsInteractCardModel getInteract() {
        return interact;
    }

    public void setInteract(@Nullable GsTsInteractCardModel interact) {
        this.interact = interact;
    }

    public List<String> getBestTodayYmd() {
        return bestTodayYmd;
    }

    public void setBestTodayYmd(List<String> bestTodayYmd) {
        this.bestTodayYmd = bestTodayYmd;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPoiType() {
        return poiType;
    }

    public void setPoiType(int poiType) {
        this.poiType = poiType;
    }

    public long getPoiId() {
        return poiId;
    }

    public void setPoiId(long poiId) {
        this.poiId = poiId;
    }

    public boolean getIsShowWantGo() {
        return isShowWantGo;
    }

    public void setIsShowWantGo(boolean showWantGo) {
        // Passing false turns off the flag that is true by default.
        isShowWantGo = showWantGo;
    }

    public boolean getIsLocalCollect() {
        return isLocalCollect;
    }

    public void setIsLocalCollect(boolean localCollect) {
        isLocalCollect = localCollect;
    }

    public String getPoiJumpUrl() {
        return poiJumpUrl;
    }

    public void setPoiJumpUrl(String poiJumpUrl) {
        this.poiJumpUrl = poiJumpUrl;
    }

    public String getAiExt() {
        return aiExt;
    }

    public void setAiExt(String aiExt) {
        this.aiExt = aiExt;
    }

    public String getContentExt() {
        return contentExt;
    }

    public void setContentExt(String contentExt) {
        this.contentExt = contentExt;
    }


    @Override
    public long getDistrictId() {
        // Fixed at 0 for article cards, even when a poi is set; this class has no district field.
        return 0;
    }

    @Override
    public String getDistrictName() {
        // Fixed at null, so callers must handle null here rather than an empty string as with
        // getArticleTitle.
        return null;
    }

    @Override
    public long getCommentId() {
        // Fixed at 0; comment content is held in feedsCommentList and hotComment, not as an id.
        return 0;
    }

}
