/*
 * Carries an int nodeType together with an image, a video and a POI list. The class itself never
 * links which of these is set to the nodeType value. It implements Serializable without a
 * serialVersionUID, so the runtime derives one from the class shape.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;
import java.util.List;

public class GsPublishNode implements Serializable {
    private int nodeType;
    private GsImageInfo imageInfo;
    private GsVideoInfo videoInfo;
    private List<GsTravelShotRequestPoi> pois;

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

    public GsVideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(GsVideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }
}
