/*
 * Wraps a single list of GsTravelShotRequestPoi, stored and returned by reference.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.util.List;

public class GsTsSearchPoi {
    private List<GsTravelShotRequestPoi> pois;

    public List<GsTravelShotRequestPoi> getPois() {
        return pois;
    }

    public void setPois(List<GsTravelShotRequestPoi> pois) {
        this.pois = pois;
    }
}
