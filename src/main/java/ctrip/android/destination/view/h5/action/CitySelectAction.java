/*
 * Opens the city-select screen from a key/value map, choosing the source page and extra options
 * from its entries. The moduleName "crh" case wins over all other entries. Otherwise a non-empty
 * backEventName picks between two entry variants, and other entries fall through to the plain
 * street, travel-schedule or residence launches.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import android.text.TextUtils;

import ctrip.android.destination.view.cityselect.GSCitySelectFragment;
import ctrip.android.destination.view.h5.ActionHolder;

import java.util.Map;

public class CitySelectAction implements ActionHolder {
    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        String entry = "";
        if (map.containsKey("entry")) {
            entry = map.get("entry");
        }
        // Stays -1 when the key is missing or its value is not an integer; for example, "abc" is
        // swallowed and -1 is passed on.
        int districtSelected = -1;
        if(map.containsKey("districtSelected")){
            try {
                districtSelected = Integer.parseInt(map.get("districtSelected"));
            } catch (NumberFormatException e) {
            }
        }
        String moduleName = "";
        if(map.containsKey("moduleName")){
            moduleName = map.get("moduleName");
        }
        String back = "";
        if(map.containsKey("backEventName")){
            back = map.get("backEventName");
        }
        // Matched ignoring case, so "CRH" or "Crh" also take this branch.
        if(!TextUtils.isEmpty(moduleName)&&moduleName.equalsIgnoreCase("crh")){
            GSCitySelectFragment.goWithActivity(activity, GSCitySelectFragment.FROM_PAGE_STREET, districtSelected, moduleName);
        }else {

            // With a back event name set, only entry "street" or "travelSchedule" launches
            // anything; any other entry opens no screen.
            if (!TextUtils.isEmpty(back)) {
                if (entry.equals("street")) {
                    GSCitySelectFragment.goWithActivity(activity, GSCitySelectFragment.FROM_PAGE_STREET, districtSelected, true, back);
                } else if (entry.equals("travelSchedule")) {
                    GSCitySelectFragment.goWithActivity(activity, GSCitySelectFragment.FROM_PAGE_STREET, districtSelected, true);
                }
            } else if (entry.equals("street")) {
                GSCitySelectFragment.goWithActivity(activity, GSCitySelectFragment.FROM_PAGE_STREET, districtSelected);
            } else if (entry.equals("travelSchedule")) {
                GSCitySelectFragment.goWithActivity(activity, GSCitySelectFragment.FROM_PAGE_STREET, districtSelected, true);
            } else {
                GSCitySelectFragment.goWithActivity(activity, GSCitySelectFragment.FROM_PAGE_RESIDENCE, districtSelected);
            }
        }
    }
}
