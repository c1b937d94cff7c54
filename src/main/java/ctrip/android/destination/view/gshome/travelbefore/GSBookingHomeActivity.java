/*
 * Opens the shared city page under its own class and fills the booking URL template with the
 * English city name and the district id, which is passed twice.
 */
package ctrip.android.destination.view.gshome.travelbefore;

import android.app.Activity;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.business.viewmodel.CityModel;

/** Booking for the city: its travel services. */
public class GSBookingHomeActivity extends GSCityPageActivity {

    public static void launch(Activity activity, CityModel city) {
        launch(activity, GSBookingHomeActivity.class, city);
    }

    @Override
    protected String pagePath() {
        return String.format(GSH5Url.H5_SERVICE_RESERVE, cityNameEn(), districtId(), districtId());
    }
}
