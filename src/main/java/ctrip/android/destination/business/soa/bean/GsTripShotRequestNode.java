/*
 * Describes one request node by an int type code plus an image info and a request-specific video
 * info, each null until set. It has the same shape as GsPublishNode except for the video type.
 */
package ctrip.android.destination.business.soa.bean;

import ctrip.android.destination.repository.remote.models.http.travelshoot.GsImageInfo;
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTripShotRequestVideoInfo;

public class GsTripShotRequestNode {
    private int nodeType;
    private GsImageInfo imageInfo;
    /**
     * Typed GsTripShotRequestVideoInfo rather than GsVideoInfo, so a GsPublishNode's video cannot
     * be assigned here directly.
     */
    private GsTripShotRequestVideoInfo videoInfo;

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

    public GsTripShotRequestVideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(GsTripShotRequestVideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }
}
