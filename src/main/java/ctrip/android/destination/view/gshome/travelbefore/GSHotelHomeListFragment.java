/*
 * Reuses the list fragment's web view and changes only the start arguments and the page URL. This
 * page needs the English city name and the district id rather than a POI type.
 */
package ctrip.android.destination.view.gshome.travelbefore;

import android.app.Activity;
import android.os.Bundle;

import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.business.viewmodel.CityModel;

/** A city's recommended hotels, shown as their list page. */
public class GSHotelHomeListFragment extends GSPoiListFragment {

    public static void start(Activity activity, int districtId, CityModel city) {
        Bundle args = new Bundle();
        args.putInt("districtId", districtId);
        args.putString("cityNameEn", city.cityNameEn);
        GSGenericFragmentActivity.launchWithDefaults(activity, GSHotelHomeListFragment.class, args);
    }

    @Override
    String pagePath(Bundle args) {
        // A missing English name is formatted as "null".
        return String.format(GSH5Url.H5_HOTEL_RECOMMEND, String.valueOf(args.getString("cityNameEn")), args.getInt("districtId"));
    }
}
