/*
 * Pairs a district id with the ordered list of its tab models, one
 * GSTravelRecordDistrictGroupModel per tab.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The district of the trip-shoot home and its tabs.
 */
public class GSTravelRecordDistrictModel implements Serializable {
    private long districtId;
    /**
     * Stored by reference exactly as set. It may be null, so check it before indexing.
     */
    private List<GSTravelRecordDistrictGroupModel> groups;

    public long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(long districtId) {
        this.districtId = districtId;
    }

    public List<GSTravelRecordDistrictGroupModel> getGroups() {
        return groups;
    }

    public void setGroups(List<GSTravelRecordDistrictGroupModel> groups) {
        this.groups = groups;
    }
}
