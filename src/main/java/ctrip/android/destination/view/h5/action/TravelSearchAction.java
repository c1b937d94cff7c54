/*
 * Opens the destination search screen from the given activity, always with the FROM_PAGE_01
 * source, ignoring any params passed in.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.search.GSDestinationSearchFragment;

import java.util.Map;

public class TravelSearchAction implements ActionHolder {


    @Override
    public void doAction(Activity activity, Map<String, String> params) {
        GSDestinationSearchFragment.goWithActivity(activity, GSDestinationSearchFragment.FROM_PAGE_01);
    }
}
