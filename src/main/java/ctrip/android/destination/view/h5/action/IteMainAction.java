/*
 * Opens the travel-note list filtered by district when the link carries a positive districtId, and
 * otherwise opens the full list.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import android.text.TextUtils;

import ctrip.android.destination.business.database.DestinationDBUtils;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.travels.TrNoteListFragment;
import ctrip.business.viewmodel.CityModel;

import java.util.Map;

public class IteMainAction implements ActionHolder {

    private static final String KEY_DISTRICTID = "districtId";

    @Override
    public void doAction(Activity activity, Map<String, String> queryMap) {
        String districtName = queryMap.get("districtName");
        if (queryMap.containsKey(KEY_DISTRICTID)) {
            try {
                int districtId = Integer.parseInt(queryMap.get(KEY_DISTRICTID));
                if (districtId > 0) {
                    // A locally stored city overrides the link: its id and name are used, and the
                    // last argument is true unless the city is Global; without a stored name, the
                    // link's districtName is used.
                    CityModel cityModel = DestinationDBUtils.getCityByDistrictId(districtId);
                    if (cityModel == null || TextUtils.isEmpty(cityModel.cityName)) {
                        TrNoteListFragment.startSearch(activity, districtId, districtName, true);
                    } else {
                        TrNoteListFragment.startSearch(activity, cityModel.districtID, cityModel.cityName, cityModel.countryEnum != CityModel.CountryEnum.Global);
                    }
                    // Returning here keeps the full list from opening after a district search.
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached when districtId is absent, zero or negative, not numeric, or when the lookup
        // threw.
        TrNoteListFragment.startAll(activity);
    }
}
