/*
 * Keeps two city lists, newest first, in the app's private shared preferences: one for the
 * city-select page and one for crh, each stored as a JSON array under its own key. A save reads
 * the list, drops any entry with the same districtId and name, puts the new city first, trims the
 * list to MAX_COUNT and writes it back with commit. A read returns a fresh empty list when nothing
 * is stored.
 */
package ctrip.android.destination.repository.remote.old.business.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import ctrip.android.destination.view.cityselect.CitySelectModel;
import ctrip.foundation.FoundationContextHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 城市选择历史记录：最近选的排在最前，同一城市只留一条，最多保留 MAX_COUNT 条。
 * The city-select page keeps one list, and the crh module a second one.
 */
public class CityHistoryStore {
    private static final String PREFERENCES = "CTRIP.DESTINATION.SHAREDPREFERENCES";
    private static final String KEY_HISTORY = "GS_CITY_SELECT_HISTORY";
    private static final String KEY_CRH_HISTORY = "GS_CITY_SELECT_CRH_HISTORY";
    private static final int MAX_COUNT = 10;

    public static List<CitySelectModel> getHistory() {
        return read(KEY_HISTORY);
    }

    public static List<CitySelectModel> getCrhHistory() {
        return read(KEY_CRH_HISTORY);
    }

    public static void saveHistory(CitySelectModel city) {
        save(KEY_HISTORY, city);
    }

    public static void saveCrhHistory(CitySelectModel city) {
        save(KEY_CRH_HISTORY, city);
    }

    /**
     * Same effect as saveHistory; both names write under KEY_HISTORY, and saveCrhHistoryCity
     * likewise matches saveCrhHistory.
     */
    public static void saveHistoryCity(CitySelectModel city) {
        save(KEY_HISTORY, city);
    }

    public static void saveCrhHistoryCity(CitySelectModel city) {
        save(KEY_CRH_HISTORY, city);
    }

    public static void clearHistory() {
        // commit writes before returning, so the next getHistory sees an empty list.
        preferences().edit().remove(KEY_HISTORY).commit();
    }

    public static void clearCrhHistory() {
        preferences().edit().remove(KEY_CRH_HISTORY).commit();
    }

    private static SharedPreferences preferences() {
        return FoundationContextHolder.getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private static List<CitySelectModel> read(String key) {
        // A missing key gives the empty string, and the next line then skips parsing altogether.
        String json = preferences().getString(key, "");
        List<CitySelectModel> list = json.isEmpty() ? null : JSON.parseArray(json, CitySelectModel.class);
        // A null from parsing also becomes a new empty list, so callers can always iterate over
        // the result or add to it.
        return list == null ? new ArrayList<CitySelectModel>() : list;
    }

    private static void save(String key, CitySelectModel city) {
        List<CitySelectModel> list = read(key);
        for (Iterator<CitySelectModel> it = list.iterator(); it.hasNext(); ) {
            CitySelectModel old = it.next();
            // Two entries count as the same city only when districtId and name both match. A
            // stored entry must have a non-null name for equals to be called on it.
            if (old.districtId == city.districtId && old.name.equals(city.name)) {
                it.remove();
            }
        }
        list.add(0, city);
        // Example: with 10 cities stored and a new one not among them, the list grows to 11 and
        // this loop drops the last, oldest entry.
        while (list.size() > MAX_COUNT) {
            list.remove(list.size() - 1);
        }
        preferences().edit().putString(key, JSON.toJSONString(list)).commit();
    }
}
