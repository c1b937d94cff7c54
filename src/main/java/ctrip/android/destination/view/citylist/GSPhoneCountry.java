/*
 * Builds the phone-country list from a raw JSON resource. readPhoneCountryJson returns the
 * resource text, and loadPhoneCountries parses it into display rows with a letter header before
 * each new initial. It also builds an index of the header positions. The parsed pair is cached
 * under a fixed token, so later calls skip the parsing.
 */
package ctrip.android.destination.view.citylist;

import android.util.Pair;

import ctrip.android.destination.sender.destination.cache.CacheStore;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.foundation.util.StringUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GSPhoneCountry {
    /** Body key of the phone-country list; its rows come from the raw file, not the city database. */
    public static final int SELECT_PHONE_CITY = 4184;

    /**
     * Holds a section letter and the position of its header row in the item list.
     */
    public static class Index {
        String label;
        int position;
        public Index(String label, int position) {
            this.label = label;
            this.position = position;
        }
    }

    @SuppressWarnings("unchecked")
    public static Pair<ArrayList<Index>, ArrayList<CityModelForCityList>> loadPhoneCountries() {
        String token = "phonecountry_token";
        Pair<ArrayList<Index>, ArrayList<CityModelForCityList>> pair = null;
        // A cache hit returns the stored pair object itself, so every caller shares the same
        // lists.
        if (CacheStore.get(token, "model") != null) {
            pair = (Pair<ArrayList<Index>, ArrayList<CityModelForCityList>>) CacheStore.get(token, "model");
        } else {
            ArrayList<Index> mIndex = new ArrayList<Index>();
            ArrayList<CityModelForCityList> mListItem = new ArrayList<CityModelForCityList>();
            try {
                final JSONArray phoneCountry = new JSONArray(readPhoneCountryJson());
                // Starts empty so the first non-empty initial always opens a section.
                String initial = "";
                for (int i = 0; i < phoneCountry.length(); i++) {
                    JSONObject item = (JSONObject) phoneCountry.get(i);
                    // A header is added whenever the initial changes, ignoring case. Initials A,
                    // A, B give header A at 0, two rows, then header B at 3. A letter that
                    // reappears after another gets a second header.
                    if (!StringUtil.emptyOrNull(item.optString("initial")) && !(initial.equalsIgnoreCase(item.optString("initial")))) {
                        initial = item.optString("initial");
                        Index key = new Index(initial, mListItem.size());
                        mIndex.add(key);
                        CityModelForCityList cityEntry = new CityModelForCityList();
                        CityModel city = new CityModel();
                        city.cityName = initial;
                        // Header rows are marked with cityID -1.
                        city.cityID = -1;
                        cityEntry.cityModel = city;
                        mListItem.add(cityEntry);
                    }
                    CityModelForCityList cityEntry = new CityModelForCityList();
                    CityModel city = new CityModel();
                    // The display name is "Name +code"; the code is also kept as text in cityCode,
                    // and optInt turns a missing AreaCode into 0.
                    city.cityName = item.optString("Name") + " +" + item.optInt("CountryCode");
                    city.cityName_Combine = item.optString("Name");
                    city.cityCode = item.optString("CountryCode");
                    city.districtID = item.optInt("AreaCode");
                    city.cityNameEn = item.optString("Pinyin");
                    cityEntry.cityModel = city;
                    mListItem.add(cityEntry);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // On a parse error it returns the rows built so far without caching them, so the
                // next call parses again.
                return new Pair<ArrayList<Index>, ArrayList<CityModelForCityList>>(mIndex, mListItem);
            }
            pair = new Pair<ArrayList<Index>, ArrayList<CityModelForCityList>>(mIndex, mListItem);
            CacheStore.put(token, "model", pair);
        }
        return pair;
    }

    /**
     * Reads line by line and appends a newline after each; on an IOException it returns whatever
     * text was read before the error.
     */
    public static String readPhoneCountryJson() {
        InputStream is = CtripBaseApplication.getInstance().getResources()
                .openRawResource(ctrip.android.destination.R.raw.dest_phone_country);
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = br.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
