package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;

public class GsCirQuanziInfoSummary implements Serializable {
    /**
     * Serializable, yet quanziInfo's type does not declare Serializable here.
     */
    private GsCirQuanziInfoDto quanziInfo;

    public GsCirQuanziInfoDto getQuanziInfo() {
        return quanziInfo;
    }

    public void setQuanziInfo(GsCirQuanziInfoDto quanziInfo) {
        this.quanziInfo = quanziInfo;
    }
}
