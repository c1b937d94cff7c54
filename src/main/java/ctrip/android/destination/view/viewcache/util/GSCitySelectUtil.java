/*
 * Loads city lists for a view type through Bus.callData and caches them together with their
 * section headers. loadCityList builds one list from a hot-city header row, the hot cities and the
 * second list. It then fills three maps keyed by view type: the list itself, each header's title
 * mapped to its list position, and the header titles in order. getCityList reads the list cache
 * and falls back to loadCityList on a miss. getCityIndex and getCityTitles only read what an
 * earlier load stored. getInstance creates one shared instance lazily.
 */
package ctrip.android.destination.view.viewcache.util;

import ctrip.business.bus.Bus;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;

import java.util.ArrayList;
import java.util.HashMap;

public class GSCitySelectUtil {
    public static GSCitySelectUtil instance;

    private GSCitySelectUtil() {
    }

    public static GSCitySelectUtil getInstance() {
        if (instance == null)
            instance = new GSCitySelectUtil();
        return instance;
    }

    /**
     * Keyed by view type and filled by loadCityList for every type except 4185, so getCityList
     * reloads 4185 on each call.
     */
    public HashMap<Integer, ArrayList<CityModelForCityList>> cityListCache = new HashMap<>();
    public HashMap<Integer, HashMap<String, Integer>> cityIndexCache = new HashMap<>();
    /**
     * Header titles in list order, so a position in this list is the section index that
     * getCityIndex accepts.
     */
    public HashMap<Integer, ArrayList<String>> cityTitleCache = new HashMap<>();
    private String[] titles = {"-1", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Only 4134 and 4135 fetch data; any other view type skips the switch and yields an empty
     * list.
     */
    public ArrayList<CityModelForCityList> loadCityList(int viewType) {
        ArrayList<String> cityTitles = new ArrayList<>();
        HashMap<String, Integer> cityIndex = new HashMap<>();
        ArrayList<CityModelForCityList> cityModelForCityLists = new ArrayList<>();
        ArrayList<CityModelForCityList> domesticModelForCityLists;
        ArrayList<CityModelForCityList> overseasModelForCityLists;
        switch (viewType) {
            case 4134://国内城市
                domesticModelForCityLists = (ArrayList<CityModelForCityList>) Bus.callData(null, "destination/getDestinationDomesticHotCitys", new Object[0]);
                overseasModelForCityLists = (ArrayList<CityModelForCityList>) Bus.callData(null, "destination/getDestinationDomesticNormalCitys", new Object[0]);

                // A null result from Bus.callData makes this size call throw a
                // NullPointerException.
                int cityNumber = domesticModelForCityLists.size();
                cityModelForCityLists.clear();

                // The header row is added only when there are hot cities. It gets cityID -1, which
                // is the marker the indexing loop below uses to find sections.
                if (cityNumber > 0) {
                    CityModel cModel = new CityModel();
                    cModel.cityName = "热门城市";
                    cModel.cityID = -1;

                    CityModelForCityList cm = new CityModelForCityList();
                    cm.cityModel = cModel;

                    cityModelForCityLists.add(cm);
                }

                cityModelForCityLists.addAll(domesticModelForCityLists);
                cityModelForCityLists.addAll(overseasModelForCityLists);
                break;
            case 4135:
                domesticModelForCityLists = (ArrayList<CityModelForCityList>) Bus.callData(null, "destination/getDestinationGlobalHotCitys", new Object[0]);
                overseasModelForCityLists = (ArrayList<CityModelForCityList>) Bus.callData(null, "destination/getDestinationGlobalNormalCitys", new Object[0]);
                int cityNumber2 = domesticModelForCityLists.size();
                cityModelForCityLists.clear();

                if (cityNumber2 > 0) {
                    CityModel cModel = new CityModel();
                    cModel.cityName = "热门城市";
                    cModel.cityID = -1;

                    CityModelForCityList cm = new CityModelForCityList();
                    cm.cityModel = cModel;

                    cityModelForCityLists.add(cm);
                }

                cityModelForCityLists.addAll(domesticModelForCityLists);
                cityModelForCityLists.addAll(overseasModelForCityLists);
                break;
        }

        if (cityModelForCityLists.size() >= 0) {

            if (viewType != 4185)
                cityListCache.put(viewType, cityModelForCityLists);

            //缓存
            for (int i = 0; i < cityModelForCityLists.size(); i++) {
                // Header rows are those with cityID -1. A name containing 热门 is stored under that
                // short key: for example, 热门城市 at position 0 gives the title 热门 and index 0. A
                // repeated name adds a second title, but the map keeps the later position.
                CityModel model = cityModelForCityLists.get(i).cityModel;
                if (model != null) {
                    if (model.cityID == -1) {
                        if (model.cityName.contains("热门")) {
                            cityTitles.add("热门");
                            cityIndex.put("热门", i);
                        } else {
                            cityTitles.add(model.cityName);
                            cityIndex.put(model.cityName, i);
                        }

                    }
                }
            }

            // Both maps are replaced only when a header was found, so a load without headers
            // leaves older entries in place.
            if (!cityIndex.isEmpty()) {
                cityIndexCache.put(viewType, cityIndex);
                cityTitleCache.put(viewType, cityTitles);
            }

        }
        return cityModelForCityLists;
    }

    public ArrayList<CityModelForCityList> getCityList(int isDomestic) {
        // On a missing or null entry, loadCityList both returns the list and stores it as a side
        // effect.
        return cityListCache.containsKey(isDomestic) && cityListCache.get(isDomestic) != null ? cityListCache.get(isDomestic) : loadCityList(isDomestic);
    }

    /**
     * Looks up the title at sectionIndex, then that title's list position. For example, with
     * titles [热门, A] and positions {热门: 0, A: 12}, sectionIndex 1 gives 12. Returns -1 when
     * nothing is cached or sectionIndex is past the end; a negative sectionIndex throws from get.
     */
    public int getCityIndex(int isDomestic, int sectionIndex) {
        int index = -1;
        if (cityIndexCache.containsKey(isDomestic) && cityIndexCache.get(isDomestic) != null && sectionIndex < cityTitleCache.get(isDomestic).size()) {
            String key = cityTitleCache.get(isDomestic).get(sectionIndex);//根据index拿到key
            index = cityIndexCache.get(isDomestic).get(key);//根据key拿到index
        }
        return index;
    }

    public ArrayList<String> getCityTitles(int isDomestic) {
        // The empty list returned on a miss is not stored and does not trigger a load.
        return cityTitleCache.containsKey(isDomestic) && cityTitleCache.get(isDomestic) != null ? cityTitleCache.get(isDomestic) : new ArrayList<String>();
    }

}
