/*
 * Wraps a list of GsPublishTagItem entries named topics, which is null until setTopics runs.
 * GsTripShot and GsTripShotRequest keep lists of the same item type.
 */
package ctrip.android.destination.business.soa.bean;

import ctrip.android.destination.repository.remote.models.http.travelshoot.GsPublishTagItem;

import java.util.List;

public class GsPublishTag {
    private List<GsPublishTagItem> topics;

    public List<GsPublishTagItem> getTopics() {
        return topics;
    }

    public void setTopics(List<GsPublishTagItem> topics) {
        this.topics = topics;
    }
}
