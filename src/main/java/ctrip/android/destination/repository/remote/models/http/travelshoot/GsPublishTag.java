/*
 * Holds a topic list alongside an int contentTopicLimit. The limit is only stored here and is
 * never checked against the list's size.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.util.List;

public class GsPublishTag {

    private int contentTopicLimit;
    private List<GsPublishTagItem> topics;

    public int getContentTopicLimit() {
        return contentTopicLimit;
    }

    public void setContentTopicLimit(int contentTopicLimit) {
        this.contentTopicLimit = contentTopicLimit;
    }

    public List<GsPublishTagItem> getTopics() {
        return topics;
    }

    public void setTopics(List<GsPublishTagItem> topics) {
        this.topics = topics;
    }
}
