/*
 * Supplies the paged request for AbsSearchFragment: it turns a 1-based page number into a start
 * offset of PAGE_SIZE rows and sends a district suggest search with district 0, scene 1, client 0
 * and the current coordinates.
 */
package ctrip.android.destination.view.search;

import ctrip.android.destination.business.districtEx.DistrictSuggestSearchResponse;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.inter.ModuleManager;
import ctrip.android.destination.view.support.DistanceHelper;

public abstract class AbsDistrictSearchFragment extends AbsSearchFragment {

    @Override
    public void doRequest(final String keyword, final int page,
        final ResponseCallback<DistrictSuggestSearchResponse> cb) {
        int districtId = 0;
        int searchScenes = 1;
        String lat = DistanceHelper.getLatitude("");
        String lon = DistanceHelper.getLongitude("");
        // Page 1 starts at offset 0 and page 3 at 40 with PAGE_SIZE 20; the count is always one
        // full page.
        int index = (page - 1) * PAGE_SIZE;
        int count = PAGE_SIZE;
        int clientId = 0;
        ModuleManager.getTtdSender().sendDistrictSuggestSearchRequest(cb, districtId, keyword,
            searchScenes, lat, lon, index, count, clientId);
    }
}
