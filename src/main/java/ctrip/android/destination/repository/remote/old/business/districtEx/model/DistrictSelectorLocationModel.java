/*
 * Plain holder with no serialization annotations or clone for a district's id, names,
 * current-district flag and state, whose strings start null.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

public class DistrictSelectorLocationModel {
    public int districtId;
    public String districtName;
    public String districtEName;
    public boolean isCurrentDistrict;
    public int state;
}
