/*
 * Joins a floor title with an image holder and a GSTravelRecordUrlDtoModel link; the getters
 * return the held objects themselves, so changes to them show here, and either may be null until
 * set.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * A topic floor of the trip-shoot home: title, image and link.
 */
public class GsTsTopicFloorDto implements Serializable {
    private String title;
    private GSTravelRecordImageDtoModel image;
    private GSTravelRecordUrlDtoModel url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public GSTravelRecordImageDtoModel getImage() {
        return image;
    }

    public void setImage(GSTravelRecordImageDtoModel image) {
        this.image = image;
    }

    public GSTravelRecordUrlDtoModel getUrl() {
        return url;
    }

    public void setUrl(GSTravelRecordUrlDtoModel url) {
        this.url = url;
    }
}
