/*
 * Shows a phone-country picker and returns the chosen CityModel to the caller as the "cityModel"
 * extra. A choice comes either from a list row or from a suggestion in an overlaid search
 * fragment. Both paths end in finishWithCity, which sets RESULT_OK and closes the activity.
 */
package ctrip.android.destination.view.citylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import ctrip.android.destination.business.districtEx.model.DistrictSuggestSearchItemModel;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.search.PhoneCountrySearchFragment;
import ctrip.android.destination.view.search.SearchAdapter;
import ctrip.android.destination.view.support.ActivityStarter.OnActivityResultCallback;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.util.ListViewUtil;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;

public class PhoneCountryListFragment extends AbsCityListFragmentWithView {
    public static void start(FragmentActivity activity, OnActivityResultCallback callback) {
        Bundle data = new Bundle();
        // The callback passed here receives the result this fragment sets when it finishes.
        GSGenericFragmentActivity.launchForResult(activity, PhoneCountryListFragment.class, data, callback);
    }
    
    @Override
    public CityListType getListType() {
        return CityListType.Phone;
    }

    @Override
    public void handleItemClick(CityModelForCityList model) {
        CityModel city = model.cityModel;
        // Rows with a negative districtID do nothing; a null city finishes with a null extra.
        if (city == null || city.districtID >= 0) {
            finishWithCity(city); 
        }
    }

    @Override
    public void handleSearchClick() {
        if (Checker.needBreak(getActivity())) {
            return;
        }
        if (Checker.isFastDoubleClick()) {
            return;
        }
        // The suggestion handler turns countryId into the code and formats the name like the list
        // rows, as "Name +code", leaving districtID at the CityModel default.
        final PhoneCountrySearchFragment f = new PhoneCountrySearchFragment() {
            @Override
            public void onSuggestItemClick(ListView parent, View view, int position, long id) {
                DistrictSuggestSearchItemModel item = ((SearchAdapter) ListViewUtil.getUnwrappedAdapter(getSuggestList())).getItem(position).getValue();
                if (item == null) {
                    return;
                }
                CityModel selectCity = new CityModel();
                selectCity.cityCode = item.countryId + "";
                selectCity.cityName_Combine = item.countryName;
                selectCity.cityName = item.countryName + " +" + item.countryId;
                if (selectCity == null || selectCity.districtID >= 0) {
                    finishWithCity(selectCity); 
                }
            }
        };
        // Adds the search fragment on top in the host activity's fragment manager.
        CtripFragmentExchangeController.addFragment(this.getActivity().getSupportFragmentManager(),
                f, f.getTagName());
    }
    
    /**
     * Repeats the districtID check, so every caller gets the same rule before the activity
     * finishes.
     */
    private void finishWithCity(CityModel model) {
        if (model == null || model.districtID >= 0) {
            Intent i = new Intent();
            i.putExtra("cityModel", model);
            getActivity().setResult(Activity.RESULT_OK, i);
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEntity.setmTitle("选择国家或地区");
        mEntity.setmSearchHint("搜索");
    }
}
