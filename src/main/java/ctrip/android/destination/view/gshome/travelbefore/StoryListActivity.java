/*
 * Starts the city page base with this screen's class and gives it, as the page to load, the
 * story-list address built from districtId().
 */
package ctrip.android.destination.view.gshome.travelbefore;

import android.app.Activity;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.business.viewmodel.CityModel;

/** The city's travel notes. */
public class StoryListActivity extends GSCityPageActivity {

    public static void launch(Activity activity, CityModel city) {
        launch(activity, StoryListActivity.class, city);
    }

    @Override
    protected String pagePath() {
        return GSH5Url.getH5StoryList(districtId());
    }
}
