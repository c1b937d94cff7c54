/*
 * Pairs a topic's numeric id with its name. The id reads 0 and the name null until their setters
 * run.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * A topic an article belongs to.
 */
public class GSTravelRecordTopicDtoModel implements Serializable {
    private long topicId;
    private String topicName;

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
