/*
 * Reads city lists and single cities from the bundled destination database, and keeps search
 * history in the user-info database. City queries run named statements through
 * DestinationDBUtils$DBHelper.queryDestinationList with HashMap rows, and toCityModel turns those
 * rows into DestinationDBUtils$DestnationCityModel objects; the normal-city lists then get letter
 * header rows. Search history is kept two ways: keyword rows handled by named DbManage statements,
 * and plain strings in the gs_new_search_history table, which every access creates if missing.
 * Query and storage failures are mostly logged and turned into empty lists, null or no-ops.
 */
package ctrip.android.destination.business.database;

import ctrip.android.destination.business.districtEx.model.AutoCompleteKeywordModel;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.orm.DBHelper;
import ctrip.business.orm.DbManage;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DestinationDBUtils {

    public static ArrayList<CityModelForCityList> getDomesticHotCitys() {
        return queryCityList("getDestinationDomesticHotCitys");
    }

    public static ArrayList<CityModelForCityList> getGlobalHotCitys() {
        return queryCityList("getDestinationGlobalHotCitys");
    }

    /**
     * Normal lists, unlike hot lists, get header rows inserted by addLetterHeaders.
     */
    public static ArrayList<CityModelForCityList> getDomesticNormalCitys() {
        return addLetterHeaders(queryCityList("getDestinationDomesticNormalCitys"));
    }

    public static ArrayList<CityModelForCityList> getGlobalNormalCitys() {
        return addLetterHeaders(queryCityList("getDestinationGlobalNormalCitys"));
    }

    /**
     * 给普通城市列表加上字母头
     */
    private static ArrayList<CityModelForCityList> addLetterHeaders(
            ArrayList<CityModelForCityList> list) {
        // Rows should arrive grouped by letter, because a header is added each time the letter
        // differs, ignoring case, from the previous one: letters A, A, B give header A, city,
        // city, header B, city. Headers carry cityID -1 and the letter as cityName. preLetter
        // starts empty, so leading rows with an empty letter get no header.
        String firstLetter = "";
        String preLetter = "";
        ArrayList<CityModelForCityList> retList = new ArrayList<CityModelForCityList>();

        for (CityModelForCityList city : list) {
            // The cast holds because queryCityList builds every cityModel with toCityModel.
            firstLetter = ((DestinationDBUtils$DestnationCityModel) city.cityModel).firstLetter;
            if (!preLetter.equalsIgnoreCase(firstLetter)) {
                CityModelForCityList letterHeader = new CityModelForCityList();
                CityModel headerBean = new CityModel();
                headerBean.cityName = firstLetter;
                headerBean.cityID = -1;
                letterHeader.cityModel = headerBean;
                retList.add(letterHeader);
                preLetter = firstLetter;
            }
            retList.add(city);
        }
        return retList;
    }

    /**
     * 将map转为实体类，防止string/int类型的转换异常
     */
    private static CityModel toCityModel(HashMap row) {
        // Every field is read leniently: missing keys give 0 or an empty string, and toIntSafe
        // parses only String values, so a value of any other type also gives 0.
        int cityId = toIntSafe(row.get("cityId"));
        String cityName = toStringSafe(row.get("cityName"));
        String cityCode = toStringSafe(row.get("cityCode"));
        int countryId = toIntSafe(row.get("countryID"));
        // Only countryID 1 means domestic. A 0 from a missing or unparsable value maps to Global,
        // as does any other id.
        CityModel.CountryEnum country = countryId == 1 ? CityModel.CountryEnum.Domestic
                : CityModel.CountryEnum.Global;
        int districtId = toIntSafe(row.get("districtId"));
        String cityEName = toStringSafe(row.get("cityEName"));
        String firstLetter = toStringSafe(row.get("firstLetter"))
                .toUpperCase();
        String latitude = toStringSafe(row.get("latitude"));
        String longitude = toStringSafe(row.get("longitude"));
        DestinationDBUtils$DestnationCityModel model = new DestinationDBUtils$DestnationCityModel();
        model.cityID = cityId;
        model.cityName = cityName;
        model.cityCode = cityCode;
        model.countryEnum = country;
        model.districtID = districtId;
        model.cityNameEn = cityEName;
        model.latitude = latitude;
        model.longitude = longitude;
        model.firstLetter = firstLetter;
        return model;
    }

    /**
     * 查询城市列表
     */
    private static ArrayList<CityModelForCityList> queryCityList(
            String statmentName) {
        // Passing null binds runs the named statement unchanged, and a null result becomes an
        // empty list below.
        ArrayList<HashMap> list = DestinationDBUtils$DBHelper.queryDestinationList(statmentName,
                HashMap.class, null);
        ArrayList<CityModelForCityList> ret = new ArrayList<CityModelForCityList>();
        // A null list from queryDestinationList yields an empty result.
        if (list == null) {
            return ret;
        }
        for (HashMap row : list) {
            if (row != null) {
                CityModelForCityList letterHeader = new CityModelForCityList();
                letterHeader.cityModel = toCityModel(row);
                ret.add(letterHeader);
            }
        }
        return ret;
    }

    /**
     * 根据districtId搜索city
     */
    public static CityModel getCityByDistrictId(int districtId) {
        Map params = new HashMap();
        // The id goes into the map unescaped, and only the first matching row is used.
        params.put("districtId", districtId);
        ArrayList<HashMap> list = DestinationDBUtils$DBHelper.queryDestinationList(
                "getCityModelByDestID", HashMap.class, params);
        if (list != null && list.size() != 0) {
            return toCityModel(list.get(0));
        }
        return null;
    }

    /**
     * 根据中文城市名搜索城市
     */
    public static CityModel getCityByName(String cityName) {
        // Strips 市 and 县 and wraps the rest in %, so 杭州市 becomes %杭州%. The value is then escaped
        // before binding.
        String cityNameLikePattern = buildLikePattern(cityName);
        Map params = new HashMap();
        params.put("cityName", cityNameLikePattern);
        ArrayList<HashMap> list = DestinationDBUtils$DBHelper.queryDestinationList(
                "getDestinationCityByName", HashMap.class, DestinationDBUtils$DBHelper.escapeParams(params));
        if (list != null && list.size() != 0) {
            return toCityModel(list.get(0));
        }
        return null;
    }

    private static String buildLikePattern(String cityName) {
        // cityName must not be null. Every occurrence of either character is removed, not just a
        // trailing one.
        cityName = cityName.replace("市", "").replace("县", "");
        return "%" + cityName + "%";
    }

    /**
     * 获取旅行目的地搜索历史记录
     */
    public static ArrayList<AutoCompleteKeywordModel> getSearchHistory(
            final int businessType) {
        Map map = new HashMap();
        // Both values are bound as strings; num is the string 6.
        map.put("business_type", businessType + "");
        map.put("num", "6");
        ArrayList<HashMap> list = DestinationDBUtils$DBHelper.queryListByType(
                DbManage.DBType.ctripUserInfo, "getDestSearchQueryHistoryData",
                HashMap.class, DestinationDBUtils$DBHelper.escapeParams(map));
        ArrayList<AutoCompleteKeywordModel> ret = new ArrayList<AutoCompleteKeywordModel>();
        if (list == null || list.size() == 0) {
            return ret;
        }
        for (HashMap row : list) {
            if (row != null) {
                AutoCompleteKeywordModel keyword = new AutoCompleteKeywordModel();
                String keywordString = null;
                int keywordType = 0;
                String keywordValue = "";
                try {
                    keywordString = (String) row.get("keyword");
                    // keywordType is cast to Integer. If any cast in this block fails, fields
                    // already read keep their values and later ones keep their defaults. A row
                    // with a keyword but a bad type is therefore still added, with type 0 and an
                    // empty keyvalue.
                    keywordType = (Integer) row.get("keywordType");
                    keywordValue = row.containsKey("keyvalue")
                            && row.get("keyvalue") != null ? (String) row
                            .get("keyvalue") : "";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Rows without a keyword are dropped.
                if (!StringUtil.emptyOrNull(keywordString)) {
                    keyword.keyword = keywordString;
                    keyword.keywordType = keywordType;
                    keyword.keyvalue = keywordValue;
                    ret.add(keyword);
                }
            }
        }
        return ret;
    }

    /**
     * 保存搜索历史记录，已存在则更新时间，否则插入
     */
    public static void saveSearchHistory(final int businessType,
                                         String name, int keywordType) {
        Map map = new HashMap();
        try {
            map.put("business_type", businessType + "");

            map.put("data_type", keywordType + "");
            // Unused columns are bound as empty strings, since escapeParams drops only null
            // values; a null userId or name is left out of the bind map.
            map.put("data_id", "");
            map.put("date", DateUtil.getCurrentTime());
            map.put("data_id_extension", "");
            map.put("data_name", name);
            map.put("userId", BusinessController.getAttribute(CacheKeyEnum.user_id));
            map.put("data_value", "");
            Map bindMap = DestinationDBUtils$DBHelper.escapeParams(map);
            // The same escaped map drives the existence check and the write that follows: a count
            // above zero takes the update statement, otherwise the insert statement runs.
            int count = DbManage
                    .getInstance(DbManage.DBType.ctripUserInfo)
                    .countByBindsParams(
                            "ifSearchHistoryDataAlreadyExist",
                            bindMap);
            if (count > 0) {
                DbManage.getInstance(DbManage.DBType.ctripUserInfo)
                        .excuteBySqlAndMapInTx(
                                "updateSearchQueryHistoryTime",
                                bindMap);
            } else {
                DbManage.getInstance(DbManage.DBType.ctripUserInfo)
                        .excuteBySqlAndMapInTx(
                                "insertSearchHistoryData",
                                bindMap);
            }
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
    }

    /**
     * 清除搜索历史记录
     */
    public static void clearSearchHistory(final int businessType) {
        try {
            Map keymap = new HashMap();
            // Not escaped; the value is only the digits of businessType.
            keymap.put("business_type", businessType + "");
            DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapInTx("cleanSearchHistory", keymap);
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
    }

    /**
     * 新版搜索页的历史记录（每条为一段 JSON），最近的在前；同一内容只留一条
     */
    private static SQLiteDatabase newSearchHistoryDB() {
        // Each call runs CREATE TABLE IF NOT EXISTS, so callers need no setup step. content is the
        // primary key, which keeps each string unique.
        SQLiteDatabase db = DBHelper.getInstant(BusinessController.getApplication(), DbManage.DBType.ctripUserInfo)
                .getSQLiteDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS gs_new_search_history (content TEXT PRIMARY KEY)");
        return db;
    }

    public static List<String> getNewSearchHistoryList() {
        List<String> ret = new ArrayList<String>();
        try {
            Cursor cursor = newSearchHistoryDB().rawQuery(
                    "SELECT content FROM gs_new_search_history ORDER BY rowid DESC", null);
            while (cursor.moveToNext()) {
                ret.add(cursor.getString(0));
            }
            cursor.close();
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return ret;
    }

    public static void addNewSearchHistory(String content) {
        try {
            // INSERT OR REPLACE deletes the row with the same content and inserts it again under a
            // new rowid, so re-adding an entry moves it to the front: adding A, B, A lists A, B.
            // content is bound as a parameter, not joined into the SQL.
            newSearchHistoryDB().execSQL("INSERT OR REPLACE INTO gs_new_search_history (content) VALUES (?)",
                    new Object[]{content});
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
    }

    public static void cleanNewSearchHistory() {
        try {
            // Removes all rows but keeps the table.
            newSearchHistoryDB().execSQL("DELETE FROM gs_new_search_history");
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
    }

    /**
     * safe toString
     */
    private static String toStringSafe(Object object) {
        String val = "";
        try {
            // null becomes an empty string; anything else becomes its String.valueOf form.
            val = object == null ? "" : String.valueOf(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * safe parse int, 0 on failure
     */
    private static int toIntSafe(Object object) {
        int val = 0;
        if (object != null) {
            try {
                // A non-String value fails the cast and text such as 12a fails parsing; both leave
                // 0.
                val = Integer.valueOf((String) object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return val;
    }

}
