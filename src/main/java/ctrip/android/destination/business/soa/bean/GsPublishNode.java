/*
 * Describes one node by an int type code and two payloads, an image info and a video info, each
 * null until set.
 */
package ctrip.android.destination.business.soa.bean;

import ctrip.android.destination.repository.remote.models.http.travelshoot.GsImageInfo;
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsVideoInfo;

public class GsPublishNode {
    /**
     * No check here ties nodeType to which payload is filled. Either imageInfo or videoInfo may be
     * null, so a reader should test the one it uses.
     */
    private int nodeType;
    private GsImageInfo imageInfo;
    private GsVideoInfo videoInfo;

    public int getNodeType() {
        return nodeType;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public GsImageInfo getImageInfo() {
        return imageInfo;
    }

    public void setImageInfo(GsImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }

    public GsVideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(GsVideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }
}
