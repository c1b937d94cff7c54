/*
 * Destination list for the District type that works in one of two modes chosen by keyValue. In
 * picker mode, set by start, tapping a city returns its district id and name as the result. In
 * browse mode, a tap opens the around-city screen or jumps to the district page. onStart starts
 * locating when no location city is cached, and the callback redraws the list on success or
 * failure. Search is opened for a result in picker mode and started plainly from the activity
 * otherwise. Results coming back under CHOOSECITY are passed up to the caller.
 */
package ctrip.android.destination.view.citylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.dest.DestJumper;
import ctrip.android.destination.view.gshome.around.GSAroundCityActivity;
import ctrip.android.destination.view.search.DistrictSearchFragment4DestHome;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.support.IGSLocalCallBack;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;

import java.util.ArrayList;
import java.util.List;

public class CityListFragment4District extends AbsCityListFragmentWithView {

    /**
     * Picker mode is on only when the arguments carry KEY_VALUE true, which start always sets.
     * Without it the fragment browses.
     */
    boolean keyValue = false;


    /**
     * CHOOSECITY is the request code here and also the one onActivityResult forwards.
     */
    public static void start(Fragment fragment, boolean isGlobal, boolean isShowAround) {
        Bundle b = new Bundle();
        b.putBoolean("KEY_VALUE", true);
        b.putBoolean("KEY_IS_GLOBAL", isGlobal);
        b.putBoolean("KEY_IS_SHOWAROUND", isShowAround);
        GSGenericFragmentActivity.startForResultFromFragment(fragment,
                CHOOSECITY, CityListFragment4District.class, b);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.PageCode = "destination";
        Bundle b = getArguments();
        if (b != null) {
            keyValue = b.getBoolean("KEY_VALUE");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Locating starts only when no location city is cached. Both callback outcomes call
        // refreshLayout, so the list is redrawn either way.
        if (CityModelHelper.getCahcheLocationCity() == null) {
            CityModelHelper.startLocating(locationCallback);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public CityListType getListType() {
        return CityListType.District;
    }

    @Override
    public List<Integer> computeIndexes(List<CityModelForCityList> items, CityModelForCityList oldCity) {
        List<Integer> list = new ArrayList<Integer>();
        if (oldCity != null && oldCity.cityModel != null && oldCity.cityModel.districtID > 0) {
            for (int i = 0; i < items.size(); i++) {
                CityModel cm = items.get(i).cityModel;
                if (cm != null && cm.equals(oldCity.cityModel)) {
                    list.add(i);
                }
            }
        }
        return list;
    }

    /**
     * A RESULT_OK arriving under CHOOSECITY is handed unchanged to this activity's caller, which
     * then finishes; everything else is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHOOSECITY:
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 点击城市
     */
    @Override
    public void handleItemClick(CityModelForCityList itemValue) {
        TraceUtil.logCode("c_destination_entry");
        CityModel cm = itemValue.cityModel;
        // Picker mode needs districtID above 0 and an item that isRealCity accepts. The result
        // then carries KEY_DISTRICT_ID and KEY_CITY_NAME.
        if (keyValue) {
            if (cm != null && cm.districtID > 0) {
                if (CityModelForCityListUtil.isRealCity(itemValue)) {
                    Intent i = new Intent();
                    i.putExtra("KEY_DISTRICT_ID", cm.districtID);
                    i.putExtra("KEY_CITY_NAME", cm.cityName);
                    getActivity().setResult(Activity.RESULT_OK, i);
                    getActivity().finish();
                }
            }
        } else {
            // In browse mode the entry whose cityID equals AROUND_CITY_ID opens the around-city
            // screen. Other valid cities jump to their district page using a clone of the model.
            if (cm != null && cm.cityID == CityModelForCityListUtil.AROUND_CITY_ID) {
                startActivity(new Intent(getActivity(), GSAroundCityActivity.class));
            } else if (cm != null && cm.districtID > 0) {
                if (CityModelForCityListUtil.isRealCity(itemValue)) {
                    jumpToDistrict(cm.clone());
                }
            }
        }
    }

    private void jumpToDistrict(CityModel cm) {
        if (cm != null && cm.districtID > 0) {
            // The domestic flag is true for any countryEnum other than Global, so a null
            // countryEnum also counts as domestic.
            DestJumper.jump(
                    (GSBaseActivity) getActivity(), cm.districtID,
                    cm.cityName, cm.countryEnum != CityModel.CountryEnum.Global);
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
        // The search mode follows the fragment's mode: in picker mode it is opened for a result,
        // and in browse mode it is started from the activity.
        if (keyValue) {
            DistrictSearchFragment4DestHome.startForResult(this);
        } else {
            DistrictSearchFragment4DestHome.startFromActivity(getActivity());
        }

    }


    /**
     * Success and failure are handled alike: either way the list is redrawn.
     */
    private IGSLocalCallBack locationCallback = new IGSLocalCallBack() {

        @Override
        public void onSucess(CityModel city, CTGeoAddress CTpoi) {
            refreshLayout();
        }

        @Override
        public void onFail(CTLocation.CTLocationFailType failType) {
            refreshLayout();
        }

    };
}
