/*
 * Holds one GsCirQuanziInfoDto, null until set; GsCirQZInfoSummaryWrap carries instances of this
 * class under its data field.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;

public class GsCirQuanziInfoSummary implements Serializable {
    /**
     * Serializable, as quanziInfo's type is.
     */
    private GsCirQuanziInfoDto quanziInfo;

    public GsCirQuanziInfoDto getQuanziInfo() {
        return quanziInfo;
    }

    public void setQuanziInfo(GsCirQuanziInfoDto quanziInfo) {
        this.quanziInfo = quanziInfo;
    }
}
