/*
 * Wraps a list of GsPublishPoiItem entries and implements Serializable. The list is null until
 * set, and serializing an instance also requires the stored list and its items to be serializable.
 */
package ctrip.android.destination.business.soa.bean;

import ctrip.android.destination.repository.remote.models.http.travelshoot.GsPublishPoiItem;

import java.io.Serializable;
import java.util.List;

public class GsPublishPoi implements Serializable {
    private List<GsPublishPoiItem> pois;

    public List<GsPublishPoiItem> getPois() {
        return pois;
    }

    public void setPois(List<GsPublishPoiItem> pois) {
        this.pois = pois;
    }
}
