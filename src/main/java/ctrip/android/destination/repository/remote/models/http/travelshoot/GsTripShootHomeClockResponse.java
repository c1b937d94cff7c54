/*
 * Serializable response holder carrying one GsTripShootLockLandingInfo under
 * markindPoiLandingPage; its getter and setter only read and write that field.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;

public class GsTripShootHomeClockResponse implements Serializable {
    private GsTripShootLockLandingInfo markindPoiLandingPage;

    public GsTripShootLockLandingInfo getMarkindPoiLandingPage() {
        return markindPoiLandingPage;
    }

    public void setMarkindPoiLandingPage(GsTripShootLockLandingInfo markindPoiLandingPage) {
        this.markindPoiLandingPage = markindPoiLandingPage;
    }
}
