/*
 * A Serializable wrapper around a list of GsPublishPoiItem entries, with one getter and setter.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;
import java.util.List;

public class GsPublishPoi implements Serializable{
    private List<GsPublishPoiItem> pois;

    public List<GsPublishPoiItem> getPois() {
        return pois;
    }

    public void setPois(List<GsPublishPoiItem> pois) {
        this.pois = pois;
    }
}
