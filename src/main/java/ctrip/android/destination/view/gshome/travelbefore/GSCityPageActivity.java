/*
 * launch packs a city's district id and names into an Intent, and the getters read them back in
 * the started page so that each subclass's pagePath can build its URL.
 */
package ctrip.android.destination.view.gshome.travelbefore;

import android.app.Activity;
import android.content.Intent;

import ctrip.android.destination.view.gshome.GSHomeClassicBannerActivity;
import ctrip.business.viewmodel.CityModel;

/** A page of one city before travelling, shown in a web view; the city comes as extras. */
abstract class GSCityPageActivity extends GSHomeClassicBannerActivity {

    static void launch(Activity activity, Class<? extends GSCityPageActivity> page, CityModel city) {
        Intent intent = new Intent(activity, page);
        intent.putExtra("districtId", city.districtID);
        intent.putExtra("cityName", city.cityName);
        intent.putExtra("cityNameEn", city.cityNameEn);
        activity.startActivity(intent);
    }

    int districtId() {
        // Returns 0 when the extra is absent.
        return getIntent().getIntExtra("districtId", 0);
    }

    String cityName() {
        // A missing name comes back as the text "null", through String.valueOf.
        return String.valueOf(getIntent().getStringExtra("cityName"));
    }

    String cityNameEn() {
        String name = getIntent().getStringExtra("cityNameEn");
        // A missing English name comes back as an empty string instead.
        return name == null ? "" : name;
    }
}
