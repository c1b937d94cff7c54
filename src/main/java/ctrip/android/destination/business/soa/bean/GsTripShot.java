/*
 * Holds one article: id, title, author, content, an ordered list of GsPublishNode entries, a cover
 * image, a status code, shoot time in raw and display form, an edit flag, and lists of topics and
 * pois. Each field is private and reached through its getter and setter. Every object or list
 * field is null until set, and every setter stores the given reference as is.
 */
package ctrip.android.destination.business.soa.bean;

import ctrip.android.destination.repository.remote.models.http.travelshoot.GsCoverImage;
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsPublishAuthor;
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsPublishPoiItem;
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsPublishTagItem;

import java.util.List;

public class GsTripShot {
    /**
     * Kept as long, matching GsTripShotRequest and GsTravelShootStorage, while GsPublish stores
     * its article id as an int.
     */
    private long articleId;
    private String title;
    private GsPublishAuthor author;
    private String content;
    /**
     * Uses GsPublishNode, whose video payload is GsVideoInfo, while GsTripShotRequest uses
     * GsTripShotRequestNode with GsTripShotRequestVideoInfo. Moving nodes between the two classes
     * therefore needs a conversion for each node.
     */
    private List<GsPublishNode> nodes;
    private GsCoverImage coverImage;
    private int articleStatus;
    /**
     * The raw and display times are separate strings that nothing here keeps in step. Setting one
     * leaves the other unchanged.
     */
    private String shootTime;
    private String shootTimeDisplay;
    private boolean canEdit;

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

    /**
     * Returns false until setCanEdit stores true, because the field keeps Java's boolean default.
     */
    public boolean getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public List<GsPublishTagItem> getTopics() {
        return topics;
    }

    public void setTopics(List<GsPublishTagItem> topics) {
        this.topics = topics;
    }

    /**
     * Declared below getTopics and setTopics, which use it; Java allows this because a field is
     * visible throughout the class body.
     */
    private List<GsPublishTagItem> topics;
    private List<GsPublishPoiItem> pois;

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
