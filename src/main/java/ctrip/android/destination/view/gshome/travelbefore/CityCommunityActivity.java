/*
 * Opens the shared city page under its own class and fills the community URL template with the
 * district id, then the city name.
 */
package ctrip.android.destination.view.gshome.travelbefore;

import android.app.Activity;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.business.viewmodel.CityModel;

/** The city's community: its local questions. */
public class CityCommunityActivity extends GSCityPageActivity {

    public static void launch(Activity activity, CityModel city) {
        launch(activity, CityCommunityActivity.class, city);
    }

    @Override
    protected String pagePath() {
        // The order of the arguments must match the template's placeholders.
        return String.format(GSH5Url.H5_ASKS_CITY_OLD, districtId(), cityName());
    }
}
