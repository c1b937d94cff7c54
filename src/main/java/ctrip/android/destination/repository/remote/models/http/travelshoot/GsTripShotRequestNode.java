/*
 * Describes one node of an outgoing request: an int nodeType together with a POI list, image info
 * and video info, each held by reference with plain getters and setters. Nothing here ties
 * nodeType to which of imageInfo or videoInfo is filled, and unlike the response models it is not
 * Serializable.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.util.List;

public class GsTripShotRequestNode {
    private int nodeType;
    private List<GsTravelShotRequestPoi> pois;
    private GsImageInfo imageInfo;
    private GsTripShotRequestVideoInfo videoInfo;

    public List<GsTravelShotRequestPoi> getPois() {
        return pois;
    }

    public void setPois(List<GsTravelShotRequestPoi> pois) {
        this.pois = pois;
    }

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
