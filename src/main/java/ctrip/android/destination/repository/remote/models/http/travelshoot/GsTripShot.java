/*
 * Holds one published article: its id, author, cover image, title and body, status, ordered node
 * list, shoot times, edit flag, topics, POIs and a nested link object. Most of these are reached
 * through plain getters and setters. The only derived value is getEditDoneUrl, which reads the app
 * link out of the nested UrlEntity and guards against the url object being missing.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;
import java.util.List;

public class GsTripShot implements Serializable {
    private long articleId;
    private GsPublishAuthor author;
    private GsCoverImage coverImage;
    private String title;
    private String content;
    private int articleStatus;
    private List<GsPublishNode> nodes;
    /**
     * The raw and display forms of the shoot time are stored separately, and setting one never
     * updates the other.
     */
    private String shootTime;
    private String shootTimeDisplay;
    private boolean canEdit;
    private List<GsPublishTagItem> topics;
    private List<GsPublishPoiItem> pois;
    private UrlEntity url;

    public UrlEntity getUrl() {
        return url;
    }

    public void setUrl(UrlEntity url) {
        this.url = url;
    }

    /**
     * Must stay Serializable because it is held in a field of the serializable outer class. A
     * non-serializable instance there would make serializing a GsTripShot throw
     * NotSerializableException.
     */
    public static class UrlEntity implements Serializable {
        private String appUrl;

        public String getAppUrl() {
            return appUrl;
        }

        public void setAppUrl(String appUrl) {
            this.appUrl = appUrl;
        }
    }

    /**
     * Returns the empty string when url is null, otherwise url's appUrl as stored. So no url gives
     * "", while a url whose appUrl was never set gives null.
     */
    public String getEditDoneUrl() {
        return url != null ? url.getAppUrl() : "";
    }

    public String getShootTime() {
        return shootTime;
    }

    public void setShootTime(String shootTime) {
        this.shootTime = shootTime;
    }

    public String getShootTimeDisplay() {
        return shootTimeDisplay;
    }

    public void setShootTimeDisplay(String shootTimeDisplay) {
        this.shootTimeDisplay = shootTimeDisplay;
    }

    public boolean getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public String getTitle() {
        return title;
    }

    public GsPublishAuthor getAuthor() {
        return author;
    }

    public void setAuthor(GsPublishAuthor author) {
        this.author = author;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<GsPublishNode> getNodes() {
        return nodes;
    }

    public void setNodes(List<GsPublishNode> nodes) {
        this.nodes = nodes;
    }

    public GsCoverImage getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(GsCoverImage coverImage) {
        this.coverImage = coverImage;
    }

    public int getArticleStatus() {
        return articleStatus;
    }

    public void setArticleStatus(int articleStatus) {
        this.articleStatus = articleStatus;
    }

    public List<GsPublishPoiItem> getPois() {
        return pois;
    }

    public void setPois(List<GsPublishPoiItem> pois) {
        this.pois = pois;
    }
}
