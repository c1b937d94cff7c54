/*
 * Destination filter for the itinerary list. It highlights the district the caller passed in, with
 * 0 meaning the all-destinations entry that the Itinerary list type adds at the top. A tap returns
 * the district id, the name when there is one, and whether the current tab is global. The caller
 * opens it through start with request code 0. Search opens an itinerary-specific search fragment
 * on top.
 */
package ctrip.android.destination.view.citylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;

import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.search.DistrictSearchFragment4ItineraryList;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;

import java.util.ArrayList;
import java.util.List;

public class CityListFragment4Itinerary extends AbsCityListFragmentWithView {

    /**
     * Holds the caller's current district; 0 selects the all-destinations entry.
     */
    private int districtId;

    public static void start(Fragment fragment, boolean isGlobal, int districtId) {
        Bundle b = new Bundle();
        b.putBoolean("KEY_IS_GLOBAL", isGlobal);
        b.putInt("KEY_DISTRICT_ID", districtId);
        GSGenericFragmentActivity.startForResultFromFragmentNoImage(fragment,
                0, CityListFragment4Itinerary.class, b);
    }

    @Override
    public CityListType getListType() {
        return CityListType.Itinerary;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = "travelnotes_destination_filter";
        // This needs arguments to be present. getInt returns 0 when KEY_DISTRICT_ID is missing,
        // which selects all destinations.
        districtId = getArguments().getInt("KEY_DISTRICT_ID");
    }

    @Override
    public List<Integer> computeIndexes(List<CityModelForCityList> items, CityModelForCityList oldCity) {
        List<Integer> list = new ArrayList<Integer>();
        // oldCity is ignored here. With districtId 0, every item named "全部目的地" is marked;
        // otherwise each item whose districtID equals districtId is marked. For example,
        // districtId 12 marks the indexes of all items with district 12.
        for (int i = 0; i < items.size(); i++) {
            CityModelForCityList modelForCityList = items.get(i);
            if (modelForCityList != null) {
                CityModel cm = modelForCityList.cityModel;
                if (cm != null) {
                    if (districtId == 0) {
                        if ("全部目的地".equals(cm.cityName)) {
                            list.add(i);
                        }
                    } else if (cm.districtID == districtId) {
                        list.add(i);
                    }
                }
            }
        }
        return list;
    }

    @Override
    public void handleItemClick(CityModelForCityList itemValue) {
        if (CityModelForCityListUtil.isRealCity(itemValue)) {
            TraceUtil.logCode("c_destination_entry");
            CityModel cm = itemValue.cityModel;
            // The all-destinations entry maps to id 0 with no name, matching how computeIndexes
            // reads 0 back.
            if ("全部目的地".equals(cm.cityName)) {
                returnSelection(0, null);
            } else {
                returnSelection(cm.districtID, cm.cityName);
            }
        }
    }

    private void returnSelection(int districtID, String cityName) {
        Intent i = new Intent();
        i.putExtra("KEY_DISTRICT_ID", districtID);
        // An empty or null name is left out, so the all-destinations choice returns no
        // KEY_CITY_NAME.
        if (!TextUtils.isEmpty(cityName)) {
            i.putExtra("KEY_CITY_NAME", cityName);
        }
        // KEY_IS_GLOBAL reflects the tab in use at the moment of the tap, not the value passed to
        // start.
        i.putExtra("KEY_IS_GLOBAL", !isDomesticTab());
        getActivity().setResult(Activity.RESULT_OK, i);
        getActivity().finish();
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

        // 跳转
        DistrictSearchFragment4ItineraryList fragment = new DistrictSearchFragment4ItineraryList();
        // The search fragment is added on top and is not opened for a result, so this class does
        // not handle its selection.
        CtripFragmentExchangeController.addFragment(getActivity().getSupportFragmentManager(),
                fragment, fragment.getTagName());
    }

}
