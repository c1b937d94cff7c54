/*
 * Opens the shared city page under its own class and fills the ranking URL template with the
 * English city name, empty when absent, and the district id.
 */
package ctrip.android.destination.view.gshome.travelbefore;

import android.app.Activity;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.business.viewmodel.CityModel;

/** The city's play themes: its ranking of places to play. */
public class GSPlayThemeActivity extends GSCityPageActivity {

    public static void launch(Activity activity, CityModel city) {
        launch(activity, GSPlayThemeActivity.class, city);
    }

    @Override
    protected String pagePath() {
        return String.format(GSH5Url.H5_RANK_DEST_LIST, cityNameEn(), districtId());
    }
}
