-- The destination history database (res/raw/ctrip_destination) that GSDatabaseHandler installs: the two
-- history tables it fills from the host's user database, with the host's columns in the host's order.
PRAGMA user_version = 1;
CREATE TABLE query_history (business_type TEXT, data_type INTEGER, data_id TEXT, date TEXT,
                            data_id_extension TEXT, data_name TEXT, userId TEXT, data_value TEXT);
CREATE TABLE city_query_history (business_type TEXT, cityId TEXT, cityName TEXT, districtId TEXT,
                                 countryEnum TEXT, cityNameEn TEXT, date TEXT);
