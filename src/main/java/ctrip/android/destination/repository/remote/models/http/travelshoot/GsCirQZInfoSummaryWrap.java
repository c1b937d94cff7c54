/*
 * Wraps one GsCirQuanziInfoSummary under data; unlike the summary, this wrapper is not
 * Serializable.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

public class GsCirQZInfoSummaryWrap {
    private GsCirQuanziInfoSummary data;

    public GsCirQuanziInfoSummary getData() {
        return data;
    }

    public void setData(GsCirQuanziInfoSummary data) {
        this.data = data;
    }
}
