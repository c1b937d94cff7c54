/*
 * Groups a video's id, play address and cover address; the accessors only copy values in and out,
 * so the addresses may be null.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * The video of an article card.
 */
public class GSTravelRecordVideoDtoModel implements Serializable {
    /**
     * A long that reads 0 until set, so here 0 cannot be told apart from a missing id.
     */
    private long videoId;
    private String videoUrl;
    private String coverImageUrl;

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }
}
