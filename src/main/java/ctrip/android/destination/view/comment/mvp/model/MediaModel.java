/*
 * Holds the media attached to a comment: an optional video (id, file path, thumbnail) plus a list
 * of image paths, with empty-string and empty-list defaults so getters return non-null values
 * until null is stored. Instances come from the no-arg constructor, the Builder or the copy
 * constructor, and cleanData resets one in place.
 */
package ctrip.android.destination.view.comment.mvp.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MediaModel {
    private long videoId = 0L;
    private String videoPath = "";
    private String videoThumb = "";
    private List<String> imageList = new ArrayList<>();

    public MediaModel() {
    }

    /**
     * Assigns a fresh list instead of clearing the old one, so a list shared with a copy or handed
     * out by getImageList keeps its contents.
     */
    public void cleanData() {
        videoId = 0L;
        videoPath = "";
        videoThumb = "";
        imageList = new ArrayList<>();
    }

    public MediaModel(Builder builder) {
        videoPath = builder.videoPath;
        videoThumb = builder.videoThumb;
        imageList = builder.imageList;

    }

    /**
     * The new model refers to the same image list as the source, so adding to one shows through
     * the other until cleanData or setImageList replaces it.
     */
    public MediaModel(MediaModel media) {
        videoPath = media.videoPath;
        videoThumb = media.videoThumb;
        imageList = media.imageList;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public String getVideoThumb() {
        return videoThumb;
    }

    public void setVideoThumb(String videoThumb) {
        this.videoThumb = videoThumb;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * Only the path is checked; a model with a video id but an empty path counts as empty here.
     */
    public final boolean isVideoEmpty() {
        return TextUtils.isEmpty(this.videoPath);
    }


    public static class Builder {
        private String videoPath = "";
        private String videoThumb = "";
        private List<String> imageList = new ArrayList<>();

        public Builder videoPath(String url) {
            videoPath = url;
            return this;
        }

        public Builder videoThumb(String url) {
            videoThumb = url;
            return this;
        }

        public Builder imageList(ArrayList<String> list) {
            imageList = list;
            return this;
        }

        public MediaModel build() {
            return new MediaModel(this);
        }
    }
}
