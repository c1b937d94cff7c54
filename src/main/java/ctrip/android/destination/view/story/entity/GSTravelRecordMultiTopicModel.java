/*
 * Describes a multi-topic card by a style code, a title and a list of topic items, each stored and
 * returned as given.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;
import java.util.List;

public class GSTravelRecordMultiTopicModel implements Serializable {
    /**
     * The only named styleType value. Because styleType starts at 0, an unset model does not match
     * STYLE_NEW.
     */
    public static final int STYLE_NEW = 1;
    private int styleType;
    private String title;
    private List<GSTSMultiTopicItemModel> topics;

    public int getStyleType() {
        return styleType;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<GSTSMultiTopicItemModel> getTopics() {
        return topics;
    }

    public void setTopics(List<GSTSMultiTopicItemModel> topics) {
        this.topics = topics;
    }
}
