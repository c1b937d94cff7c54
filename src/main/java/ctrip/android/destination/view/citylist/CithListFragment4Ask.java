/*
 * City picker for the Ask list type that reports back only a district id. A caller opens it
 * through start with request code 5050. Tapping a city sets RESULT_OK with a "districtID" extra
 * and finishes. The search screen is opened for a result, and a RESULT_OK arriving with code 5050
 * is passed straight up to this activity's caller before it finishes.
 */
package ctrip.android.destination.view.citylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.search.DistrictSearchFragment4Ask;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;

import java.util.ArrayList;
import java.util.List;

public class CithListFragment4Ask extends AbsCityListFragmentWithView {
    /**
     * 5050 is the same request code that onActivityResult matches to forward results.
     */
    public static void start(Fragment fromFragment, boolean isGlobal) {
        Bundle b = new Bundle();
        b.putBoolean("KEY_IS_GLOBAL", isGlobal);
        GSGenericFragmentActivity.startForResultFromFragmentNoImage(fromFragment,
                5050, CithListFragment4Ask.class, b);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEntity.setmTitle("请选择问题相关目的地");
    }

    @Override
    public CityListType getListType() {
        return CityListType.Ask;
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

    @Override
    public void handleItemClick(CityModelForCityList itemValue) {
        if (!Checker.isFastDoubleClick()) {
            CityModel cm = itemValue.cityModel;
            // A districtID of 0 is still returned, but negative ids are ignored and the screen
            // stays open.
            if (cm != null && cm.districtID >= 0) {
                Intent i = new Intent();
                i.putExtra("districtID", cm.districtID);
                getActivity().setResult(Activity.RESULT_OK, i);
                getActivity().finish();
            }
        }
    }

    /**
     * Any other request code, or a result that is not OK, is ignored and the list stays open.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 5050:
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void handleSearchClick() {
        // The needBreak check and the fast double-click guard both run before the search click is
        // logged or the search screen opens.
        if (Checker.needBreak(getActivity())) {
            return;
        }
        if (Checker.isFastDoubleClick()) {
            return;
        }
        TraceUtil.logCode("c_search");
        DistrictSearchFragment4Ask.startForResult(this);
    }
}
