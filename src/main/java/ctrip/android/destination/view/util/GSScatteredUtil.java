package ctrip.android.destination.view.util;

import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.viewmodel.CityModel;

/** Small lookups the destination pages share. */
public class GSScatteredUtil {

    /** The user's home (resident) district as the home screen saved it; 2 when none is saved. */
    public static int getHomeCityId() {
        CityModel city = PreferencesHelper.getInstance(CtripBaseApplication.getInstance()).getObject("GS_HOME_RESIDENT_CITY", CityModel.class);
        return city != null && city.districtID > 0 ? city.districtID : 2;
    }
}
