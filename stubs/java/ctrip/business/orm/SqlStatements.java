/* Host stand-in: the host's named SQL statements (#key# marks a value the caller fills in as text) and the
   tables of the host's own databases. The city statements read the destination city table that the
   bundle ships (res/raw/dest_ctripdestination, built by scripts/raw_db.sh); the "Normal" lists come
   ordered by first letter. */
package ctrip.business.orm;

import java.util.HashMap;
import java.util.Map;

final class SqlStatements {
    private SqlStatements() {
    }

    static final String[] SCHEMA = {
            "CREATE TABLE IF NOT EXISTS query_history (business_type TEXT, data_type INTEGER, data_id TEXT,"
                    + " date TEXT, data_id_extension TEXT, data_name TEXT, userId TEXT, data_value TEXT)",
            "CREATE TABLE IF NOT EXISTS city_query_history (business_type TEXT, cityId TEXT, cityName TEXT,"
                    + " districtId TEXT, countryEnum TEXT, cityNameEn TEXT, date TEXT)",
            "CREATE TABLE IF NOT EXISTS user_setting (setting_key TEXT PRIMARY KEY, setting_value TEXT)",
            "CREATE TABLE IF NOT EXISTS vacation_city (list_type TEXT, cityId TEXT, cityName TEXT,"
                    + " districtId TEXT, countryID TEXT)",
    };

    private static final String CITY_COLUMNS = "c.cityId, c.cityName, c.cityCode, c.countryID, c.districtId,"
            + " c.cityEName, c.firstLetter, c.latitude, c.longitude";
    private static final String HOT_CITIES = "SELECT " + CITY_COLUMNS + " FROM city c"
            + " JOIN hot_city h ON h.districtId = c.districtId WHERE c.countryID %s '1' ORDER BY h.sort";
    private static final String NORMAL_CITIES = "SELECT " + CITY_COLUMNS + " FROM city c"
            + " WHERE c.countryID %s '1' ORDER BY c.firstLetter, c.cityEName";
    private static final String HISTORY_MATCH = " WHERE business_type = '#business_type#'"
            + " AND data_type = '#data_type#' AND data_name = '#data_name#'";

    static final Map<String, String> NAMED = new HashMap<>();

    static {
        NAMED.put("getDestinationDomesticHotCitys", String.format(HOT_CITIES, "="));
        NAMED.put("getDestinationGlobalHotCitys", String.format(HOT_CITIES, "<>"));
        NAMED.put("getDestinationDomesticNormalCitys", String.format(NORMAL_CITIES, "="));
        NAMED.put("getDestinationGlobalNormalCitys", String.format(NORMAL_CITIES, "<>"));
        NAMED.put("getCityModelByDestID", "SELECT " + CITY_COLUMNS + " FROM city c WHERE c.districtId = '#districtId#'");
        NAMED.put("getDestinationCityByName", "SELECT " + CITY_COLUMNS + " FROM city c"
                + " WHERE c.cityName LIKE '#cityName#' ORDER BY length(c.cityName)");
        NAMED.put("getDestSearchQueryHistoryData", "SELECT data_name AS keyword, data_type AS keywordType,"
                + " data_value AS keyvalue FROM query_history WHERE business_type = '#business_type#'"
                + " ORDER BY date DESC LIMIT #num#");
        NAMED.put("ifSearchHistoryDataAlreadyExist", "SELECT count(*) FROM query_history" + HISTORY_MATCH);
        NAMED.put("updateSearchQueryHistoryTime", "UPDATE query_history SET date = '#date#'" + HISTORY_MATCH);
        NAMED.put("insertSearchHistoryData", "INSERT INTO query_history (business_type, data_type, data_id, date,"
                + " data_id_extension, data_name, userId, data_value) VALUES ('#business_type#', '#data_type#',"
                + " '#data_id#', '#date#', '#data_id_extension#', '#data_name#', '#userId#', '#data_value#')");
        NAMED.put("cleanSearchHistory", "DELETE FROM query_history WHERE business_type = '#business_type#'");
    }
}
