/*
 * Checks DestinationDBUtils against the city data and search-history storage under Robolectric:
 * the domestic city list with its letter headers, lookup of a city by a name with a suffix, and
 * saved keywords without duplicates.
 */
package ctrip.android.destination.business.database;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import ctrip.android.destination.business.districtEx.model.AutoCompleteKeywordModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;

@RunWith(RobolectricTestRunner.class)
public class DestinationDBUtilsTest {
    @Test
    public void normalCitiesComeWithLetterHeaders() {
        ArrayList<CityModelForCityList> list = DestinationDBUtils.getDomesticNormalCitys();
        StringBuilder shown = new StringBuilder();
        for (CityModelForCityList item : list) {
            // Header rows have cityID -1 and carry their letter as cityName. They are bracketed so
            // the joined string shows where each group starts, e.g. [B] before 北京.
            shown.append(item.cityModel.cityID == -1 ? "[" + item.cityModel.cityName + "]" : item.cityModel.cityName);
        }
        assertEquals("[B]北京[C]成都[G]广州[H]杭州[S]三亚上海深圳[X]西安厦门", shown.toString());
    }

    @Test
    public void cityByNameDropsTheSuffix() {
        CityModel city = DestinationDBUtils.getCityByName("上海市");
        // Looking up 上海市 must give the city 上海 with its districtID 102, so the trailing 市 is not
        // part of the match.
        assertEquals(102, city.districtID);
        assertEquals(CityModel.CountryEnum.Domestic, city.countryEnum);
    }

    @Test
    public void searchHistoryKeepsOneRowAKeywordWithItsQuotes() {
        // Saved twice under 7 and once under 8, getSearchHistory(7) must return one row.
        // Duplicates therefore collapse, and ids are kept apart. The apostrophe checks that the
        // keyword is stored and read back unchanged.
        DestinationDBUtils.saveSearchHistory(7, "O'Neil", 0);
        DestinationDBUtils.saveSearchHistory(7, "O'Neil", 0);
        DestinationDBUtils.saveSearchHistory(8, "Lhasa", 0);

        ArrayList<AutoCompleteKeywordModel> history = DestinationDBUtils.getSearchHistory(7);
        assertEquals(1, history.size());
        assertEquals("O'Neil", history.get(0).keyword);
    }
}
