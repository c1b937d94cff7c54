/*
 * Holds a saved draft so it can be written out and restored with Java serialization. It stores
 * title and body text, status, source type, an isCheckWater flag, one POI item, selected topics,
 * images and several video fields. Getters return the stored objects and setters keep the given
 * references. A list taken from getGsImageInfos and changed afterwards therefore changes the draft
 * as well.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;
import java.util.List;

public class GsPublishDraftInfo implements Serializable {
    /**
     * Keeping serialVersionUID fixed lets drafts saved before a compatible field change still
     * deserialize. Changing it makes older saved drafts unreadable.
     */
    public static final long serialVersionUID = 1L;
    private String time;  //草稿时间
    private int status; //作品状态
    private String contentText; //正文
    private String titleText; //标题
    private long sourceType; //来源
    private boolean isCheckWater;
    /**
     * GsImageInfo keeps a list of POIs, but the draft holds a single GsPublishPoiItem here, which
     * is null until set.
     */
    private GsPublishPoiItem pois;
    private long videoId;
    private List<GsPublishTagItem> selectedTopics;
    /**
     * The images are GsImageInfo objects, which implement Serializable themselves. Lookups on this
     * list such as contains or indexOf go through GsImageInfo.equals, so images match by URL
     * ignoring case.
     */
    private List<GsImageInfo> gsImageInfos;
    /**
     * articalId, videoId, status, type and sourceType are primitives, so a draft that never had
     * them set reports 0 for each.
     */
    private long articalId;
    private int type;
    private boolean isVideoLand;
    private String videoCover;
    private String videoUrl;
    private String videoPath;
    private String videoCoverFn;

    public String getVideoCoverFn() {
        return videoCoverFn;
    }

    public void setVideoCoverFn(String videoCoverFn) {
        this.videoCoverFn = videoCoverFn;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public List<GsImageInfo> getGsImageInfos() {
        return gsImageInfos;
    }

    public void setGsImageInfos(List<GsImageInfo> gsImageInfos) {
        this.gsImageInfos = gsImageInfos;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isCheckWater() {
        return isCheckWater;
    }

    public void setCheckWater(boolean checkWater) {
        isCheckWater = checkWater;
    }

    public GsPublishPoiItem getPois() {
        return pois;
    }

    public void setPois(GsPublishPoiItem pois) {
        this.pois = pois;
    }

    public List<GsPublishTagItem> getSelectedTopics() {
        return selectedTopics;
    }

    public void setSelectedTopics(List<GsPublishTagItem> selectedTopics) {
        this.selectedTopics = selectedTopics;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isVideoLand() {
        return isVideoLand;
    }

    public void setVideoLand(boolean videoLand) {
        isVideoLand = videoLand;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getArticalId() {
        return articalId;
    }

    public void setArticalId(long articalId) {
        this.articalId = articalId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public long getSourceType() {
        return sourceType;
    }

    public void setSourceType(long sourceType) {
        this.sourceType = sourceType;
    }
}
