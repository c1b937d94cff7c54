/*
 * Pairs a district id with its name as two plain fields; the id reads 0 and the name null until
 * set, and the accessors add no checks.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * A district named in the trip-shoot home reply.
 */
public class GSTripShootDistrictModel implements Serializable {
    private long districtId;
    private String districtName;

    public long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(long districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }
}
