/*
 * Sends a point of interest to its detail page by type: a restaurant, sight, fun or shopping POI
 * opens an H5 page whose address is built from the POI id, and any other type opens nothing. The
 * activity itself only adds a container view for its content. The wrappers below all delegate to
 * openPoiDetail.
 */
package ctrip.android.destination.view.poi.detail;

import android.app.Activity;
import android.os.Bundle;

import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.util.FragmentUtil;

import java.util.Locale;

public class PoiDetailActivity extends GSBaseActivity {

    /**
     * Path segment filled into %s: sight POIs use this one, and FUNNY POIs use resortType.
     */
    public static String sightType = "sight";
    public static String resortType = "resort";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentUtil.addContainerView(this);
    }

    /**
     * poiName is not used in any address. For example, SIGHT with poiId 42 opens
     * "destination/ttd/index.html#sight/0/42.html", and FUNNY fills "resort" in the same place.
     */
    public static void openPoiDetail(Activity activity,
                                     int poiId, String poiName, PoiType poiType) {
        if (PoiType.RESTAURANT == poiType) {
            GSH5Util.openFormattedPath(activity, "", "food/index.html#foods/shanghai2/%d.html", poiId);
        } else {
            if (PoiType.SIGHT == poiType) {
                GSH5Util.openFormattedPath(activity, "", "destination/ttd/index.html#%s/%d/%d.html", sightType, 0, poiId);
            } else if (PoiType.FUNNY == poiType) {
                GSH5Util.openFormattedPath(activity, "", "destination/ttd/index.html#%s/%d/%d.html", resortType, 0, poiId);
            } else if (PoiType.SHOPPING == poiType) {
                // Shopping uses a full URL template formatted with the default locale instead of a
                // relative path.
                GSH5Util.openUrl(activity, String.format(Locale.getDefault(), GSH5Url.SHOPPING_DETAIL, poiId), "", true);
            }
        }
    }

    // The names the callers use. Each opens the POI's page as openPoiDetail does; what a caller
    // adds (its district, the map point it came from) is not part of the page's address.

    public static void start(Activity activity, int poiId, String poiName, PoiType poiType) {
        openPoiDetail(activity, poiId, poiName, poiType);
    }

    public static void go(Activity activity, int poiId, String poiName, PoiType poiType, String districtId) {
        openPoiDetail(activity, poiId, poiName, poiType);
    }

    public static void goFromMap(Activity activity, int poiId, String poiName, PoiType poiType, int mapItemId) {
        openPoiDetail(activity, poiId, poiName, poiType);
    }
}
