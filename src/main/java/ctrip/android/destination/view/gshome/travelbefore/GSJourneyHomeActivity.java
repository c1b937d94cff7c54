/*
 * Opens the shared city page under its own class and fills the journey list template with the
 * district id alone.
 */
package ctrip.android.destination.view.gshome.travelbefore;

import android.app.Activity;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.business.viewmodel.CityModel;

/** The city's journeys. */
public class GSJourneyHomeActivity extends GSCityPageActivity {

    public static void launch(Activity activity, CityModel city) {
        launch(activity, GSJourneyHomeActivity.class, city);
    }

    @Override
    protected String pagePath() {
        return String.format(GSH5Url.LINE_LIST_URL, districtId());
    }
}
