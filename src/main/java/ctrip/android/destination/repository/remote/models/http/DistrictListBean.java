/*
 * Fields are public with no accessors; unset, districtId reads 0 and the strings null.
 */
package ctrip.android.destination.repository.remote.models.http;

/**
 * One district suggested by the district search: its name, the name of the place it belongs to,
 * its id and the page it opens.
 */
public class DistrictListBean {
    public int districtId;
    public String name;
    public String parentName;
    public String url;
}
