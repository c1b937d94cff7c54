/*
 * Gathers the request fields: article id, title, content, an ordered GsTripShotRequestNode list, a
 * cover image, topics, pois and shoot time in raw and display form. It mirrors GsTripShot but has
 * no author, articleStatus or canEdit, and it uses request-specific node and poi types. All fields
 * are null or 0 until their setters store the given references or values.
 */
package ctrip.android.destination.business.soa.bean;

import ctrip.android.destination.repository.remote.models.http.travelshoot.GsCoverImage;
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsPublishTagItem;
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTravelShotRequestPoi;

import java.util.List;

public class GsTripShotRequest {

    private long articleId;
    private String title;
    private String content;
    private List<GsTripShotRequestNode> nodes;
    private GsCoverImage coverImage;
    /**
     * Uses the same GsPublishTagItem type as GsTripShot, so a topics list can be passed across
     * without conversion. The setter stores the reference, so both objects then share one list.
     */
    private List<GsPublishTagItem> topics;
    /**
     * Holds GsTravelShotRequestPoi items rather than the GsPublishPoiItem items kept by GsTripShot
     * and GsPublishPoi. Building a request from a GsTripShot therefore needs each poi converted.
     */
    private List<GsTravelShotRequestPoi> pois;
    private String shootTime;
    private String shootTimeDisplay;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<GsTripShotRequestNode> getNodes() {
        return nodes;
    }

    public void setNodes(List<GsTripShotRequestNode> nodes) {
        this.nodes = nodes;
    }

    public GsCoverImage getCoverImage() {
        return coverImage;
    }

    public List<GsPublishTagItem> getTopics() {
        return topics;
    }

    public void setTopics(List<GsPublishTagItem> topics) {
        this.topics = topics;
    }

    public void setCoverImage(GsCoverImage coverImage) {
        this.coverImage = coverImage;
    }

    public List<GsTravelShotRequestPoi> getPois() {
        return pois;
    }

    public void setPois(List<GsTravelShotRequestPoi> pois) {
        this.pois = pois;
    }
}
