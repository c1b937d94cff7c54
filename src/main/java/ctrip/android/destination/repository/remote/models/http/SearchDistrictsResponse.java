package ctrip.android.destination.repository.remote.models.http;

import java.util.List;

/**
 * Reply of the district search (14266/searchdistricts): the districts that match the typed text.
 */
public class SearchDistrictsResponse {
    public List<DistrictListBean> districtList;
}
