/*
 * City list for the Base list type that lets the user pick a city, with a set of cities
 * highlighted in advance. Because the type is Base, fillPageData adds no location, nearby or
 * history groups, only the loaded list. The district ids in the KEY_LIST argument are highlighted
 * through computeIndexes. Both a tap and a search suggestion return a single CityModel under
 * "cityModel" with RESULT_OK and finish the activity.
 */
package ctrip.android.destination.view.citylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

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

import java.util.ArrayList;
import java.util.List;

public class CityListFragment4MultiSelect extends AbsCityListFragmentWithView {

    /**
     * Stays null when no arguments were given; computeIndexes treats null or empty as nothing
     * selected.
     */
    private ArrayList<Integer> selectedIds;

    public static void start(FragmentActivity activity, ArrayList<Integer> ids,
                             OnActivityResultCallback callback) {
        Bundle args = new Bundle();
        args.putSerializable("KEY_LIST", ids);
        GSGenericFragmentActivity.launchForResult(activity, CityListFragment4MultiSelect.class, args, callback);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // KEY_LIST is read back as the serializable ArrayList that start stored.
            selectedIds = (ArrayList<Integer>) args.getSerializable("KEY_LIST");
        }
    }

    @Override
    public List<Integer> computeIndexes(List<CityModelForCityList> items, CityModelForCityList oldCity) {
        // The outer loop runs over the ids, so indexes appear in id order and an id listed twice
        // yields its index twice. For example, ids [5, -1, 5] with district 5 at index 3 give [3,
        // 3], because -1 is skipped.
        List<Integer> list = new ArrayList<Integer>();
        if (selectedIds != null && selectedIds.size() > 0) {
            for (Integer id : selectedIds) {
                for (int i = 0; i < items.size(); i++) {
                    CityModelForCityList modelForCityList = items.get(i);
                    if (modelForCityList != null) {
                        CityModel cm = modelForCityList.cityModel;
                        if (cm != null && id != -1 && cm.districtID == id) {
                            list.add(i);
                        }
                    }
                }
            }
        }
        return list;
    }

    @Override
    public CityListType getListType() {
        return CityListType.Base;
    }

    @Override
    public void handleItemClick(CityModelForCityList itemValue) {
        CityModel cm = itemValue.cityModel;
        // Only districtID values of 0 or more are returned.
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
        // Unlike a list tap, a suggestion skips the districtID check and returns a fresh model
        // holding only the name and id, with no country set.
        AbsDistrictSearchFragment searchFragment = new AbsDistrictSearchFragment() {
            @Override
            public void onSuggestionSelected(Wrapper<DistrictSuggestSearchItemModel> itemWrapper) {
                if (itemWrapper.hasValue()) {
                    TraceUtil.logCode("c_association_entry");
                    DistrictSuggestSearchItemModel item = itemWrapper.getValue();
                    CityModel model = new CityModel();
                    model.cityName = item.name;
                    model.districtID = item.resourceId;
                    returnCityModel(model);
                }
            }
        };
        CtripFragmentExchangeController.addFragment(getActivity().getSupportFragmentManager(),
                searchFragment, searchFragment.getTagName());
    }

    /**
     * Both the list tap and the search suggestion return the chosen city here under the
     * "cityModel" key and finish the activity.
     */
    private void returnCityModel(CityModel cm) {
        Intent i = new Intent();
        i.putExtra("cityModel", cm);
        getActivity().setResult(Activity.RESULT_OK, i);
        getActivity().finish();
    }
}
