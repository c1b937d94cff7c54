/*
 * Plain holder for one image entry, read and written through getters and setters. It keeps a
 * position, plain and styled titles, the full image list, image and thumbnail URLs and a selection
 * flag.
 */
package ctrip.android.destination.view.poi.viewmodel;

import android.text.SpannableStringBuilder;

import ctrip.android.destination.view.common.pic.viewer.ImageInfo;

import java.util.ArrayList;

public class PoiImageModel {
    /**
     * Fields are package-private, so code in this package can also reach them directly; all but
     * selected start as null or 0.
     */
    int position;
    String title;
    SpannableStringBuilder styledTitle;
    ArrayList<ImageInfo> images;
    String imageUrl;
    String thumbnailUrl;
    /**
     * Starts unselected; only setSelected changes it here.
     */
    boolean selected = false;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public SpannableStringBuilder getStyledTitle() {
        return styledTitle;
    }

    public void setStyledTitle(SpannableStringBuilder styledTitle) {
        this.styledTitle = styledTitle;
    }

    public ArrayList<ImageInfo> getImages() {
        return images;
    }

    public void setImages(ArrayList<ImageInfo> images) {
        this.images = images;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
