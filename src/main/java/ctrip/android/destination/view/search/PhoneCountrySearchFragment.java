/*
 * Filters a country list by prefix against the typed text and feeds the matches to the suggestion
 * list's adapter. The list is loaded once for each fragment instance. On each input change the
 * adapter is cleared. Each matching country becomes a suggestion model whose display name is the
 * combined name followed by "+" and the code, and the models are wrapped before being added. Empty
 * input adds an empty list, so the adapter ends up holding nothing.
 */
package ctrip.android.destination.view.search;

import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import ctrip.android.destination.business.districtEx.model.DistrictSuggestSearchItemModel;
import ctrip.android.destination.view.citylist.GSPhoneCountry;
import ctrip.android.destination.view.common.Wrapper;
import ctrip.android.destination.view.util.ListViewUtil;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PhoneCountrySearchFragment extends DestSearchFragment{

    /**
     * Loaded when the fragment instance is constructed; the second element of the returned pair is
     * cast to the list type without a check.
     */
    private ArrayList<CityModelForCityList> countryList = (ArrayList) GSPhoneCountry.loadPhoneCountries().second;

    @Override
    public ArrayAdapter<?> createAdapter() {
        return new SearchAdapter(getActivity());
    }

    @Override
    public void onInputChanged(EditText inputEditText, ListView suggestList) {
        String value = inputEditText.getEditableText().toString();
        // Reads the adapter through getSuggestList() rather than the suggestList parameter, and
        // unwraps it before casting it to SearchAdapter.
        SearchAdapter adapter = (SearchAdapter) ListViewUtil.getUnwrappedAdapter(getSuggestList());
        adapter.clear();
        List<DistrictSuggestSearchItemModel> modelList = new ArrayList<>();
        if (StringUtil.emptyOrNull(value)) {
            adapter.addAll(Wrapper.wrapList(modelList));
        } else {
            for (CityModelForCityList city : countryList) {
                // Prefix matching is case-sensitive: typing "chi" does not match an English name
                // that starts with "Chi".
                if (city.cityModel.cityName_Combine.startsWith(value)
                        || city.cityModel.cityNameEn.startsWith(value)) {
                    DistrictSuggestSearchItemModel countryModel = new DistrictSuggestSearchItemModel();
                    countryModel.name = city.cityModel.cityName_Combine + " +" + city.cityModel.cityCode;
                    countryModel.countryName = city.cityModel.cityName_Combine;
                    // Integer.parseInt throws NumberFormatException when cityCode is not a plain
                    // decimal integer.
                    countryModel.countryId = Integer.parseInt(city.cityModel.cityCode);
                    countryModel.resourceType = -1;
                    modelList.add(countryModel);
                }
            }
            adapter.addAll(Wrapper.wrapList(modelList));
        }
    }

}
