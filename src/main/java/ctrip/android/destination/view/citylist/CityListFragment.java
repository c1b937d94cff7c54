/*
 * General-purpose city picker for the Common list type. Callers open it through start, which
 * passes an empty Bundle and a result callback, so the nearby group never shows. Both a list tap
 * and a search suggestion end in returnCityModel. That method puts the chosen CityModel under
 * "cityModel" as a RESULT_OK result and finishes the activity.
 */
package ctrip.android.destination.view.citylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

import ctrip.android.destination.business.database.DestinationDBUtils;
import ctrip.android.destination.business.districtEx.model.DistrictSuggestSearchItemModel;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.common.Wrapper;
import ctrip.android.destination.view.search.AbsDistrictSearchFragment;
import ctrip.android.destination.view.support.ActivityStarter.OnActivityResultCallback;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;

/**
 * 普通业务公共城市列表，用来处理不特定业务的通用场景下的城市选择
 */
public class CityListFragment extends AbsCityListFragmentWithView {
    public static void start(FragmentActivity activity, OnActivityResultCallback callback) {
        GSGenericFragmentActivity.launchForResult(activity, CityListFragment.class, new Bundle(), callback);
    }


    @Override
    public CityListType getListType() {
        return CityListType.Common;
    }

    /**
     * 点击城市
     */
    @Override
    public void handleItemClick(CityModelForCityList itemValue) {
        CityModel cm = itemValue.cityModel;
        // Only districtID values of 0 or more are returned; other taps do nothing.
        if (cm != null && cm.districtID >= 0) {
            returnCityModel(cm);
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
        TraceUtil.logCode("c_search");
        // The search screen is an anonymous subclass added on top of this fragment, not started
        // for a result. Its selection callback returns the city directly from here.
        AbsDistrictSearchFragment searchFragment = new AbsDistrictSearchFragment() {
            @Override
            public void onSuggestionSelected(Wrapper<DistrictSuggestSearchItemModel> itemWrapper) {
                if (itemWrapper.hasValue()) {
                    TraceUtil.logCode("c_association_entry");
                    DistrictSuggestSearchItemModel item = itemWrapper.getValue();
                    // The local database is tried first. If no city is found there, a minimal
                    // model is built from the suggestion's id and name, with the country taken
                    // from isInChina.
                    CityModel model = DestinationDBUtils.getCityByDistrictId(item.resourceId);
                    if (model == null) {
                        model = new CityModel();
                        model.districtID = item.resourceId;
                        model.cityName = item.name;
                        model.countryEnum = item.isInChina ? CityModel.CountryEnum.Domestic : CityModel.CountryEnum.Global;
                    }
                    // A suggestion with a negative resourceId is not returned, and the search
                    // screen stays open.
                    if (model != null && model.districtID >= 0) {
                        returnCityModel(model);
                    }
                }
            }
        };
        CtripFragmentExchangeController.addFragment(getActivity().getSupportFragmentManager(),
                searchFragment, searchFragment.getTagName());
    }

    /**
     * Both the list tap and the search path end here, so the caller always receives the city under
     * the "cityModel" key.
     */
    private void returnCityModel(CityModel cm) {
        Intent i = new Intent();
        i.putExtra("cityModel", cm);
        getActivity().setResult(Activity.RESULT_OK, i);
        getActivity().finish();
    }
}
