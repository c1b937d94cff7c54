package ctrip.android.destination.view.external;

import ctrip.android.destination.view.util.GSStringUtil;

/**
 * URL templates for hybrid pages and native deep links. Relative paths are handed to the hybrid
 * container, and templates that begin with urlStart are absolute. Templates with placeholders are
 * filled with String.format, so argument count and type must match each %s and %d.
 */
public class GSH5Url {
	/**
	 * %s%d joins a name and a numeric id with no separator. For example, "abc" and 12 give
	 * "summary/abc12/0.html".
	 */
	public static final String H5_DEST_SUMMARY = "destination/destination/index.html#summary/%s%d/0.html"; // 手机目的地心声页

	public static String H5_DEST_SUMMARY_DETAIL = "destination/destination/index.html#summary/%s%d/%d.html"; // 手机目的地心声页

	public static String H5_ACT_ABS_PATH = "destination/events/index.html"; // 嘉年华

	public static String H5_ACT_DETAIL_ABS_PATH_NEW = "destination/activity/~release~/html/app.html#detail/";
	
	public static String H5_ACT_DETAIL_ABS_PATH = "destination/events/index.html#%s/%d.html"; // 活动推荐
	/**
	 * Fields below that start with urlStart are concatenated once, when the class is initialised.
	 * Reassigning urlStart later does not change them; only the methods that read urlStart at call
	 * time see the new value.
	 */
	public static String urlStart = "http://m.ctrip.com/";
	
	public static String H5_WEEKEND_PATH = "zhoumoyou/index.html";
	
	/**
	 * 提问 json 格式说明 city_id : 入口 国际id城市 city_name :入口 国际id的城市名称
	 */
	public static String H5_ASKS_CITY = "destination/asks/index.html#/"; // 提问入口
	public static String H5_ASKS_CITY_OLD = "destination/asks/index.html#/?city_id=%d&city_name=%s"; // 提问入口

	public static String H5_ASKS_DETAIL_PATH = "destination/asks/index.html#youyouctripstar10000/%s.html"; // 提问详情页

	public static String H5_RESORT_PATH = "destination/ttd/index.html#resort/%s.html?Journey=1&lat=%s&lng=%s&address=%s"; // 趣味列表页

	public static String H5_RESORT_PATH_TRAVEL = "destination/ttd/index.html#resort/%s.html"; // 趣味列表页

	public static String H5_SIGHT_PATH_NEAR = "destination/ttd/index.html#sight/%s.html?Journey=1&lat=%s&lng=%s&address=%s&near=1"; // 景点列表页
	public static String H5_SIGHT_PATH = "destination/ttd/index.html#sight/%s.html?Journey=1&lat=%s&lng=%s&address=%s";
	public static String H5_SIGHT_PATH_TRAVEL = "destination/ttd/index.html#sight/%s.html";

	/**
	 * Built from urlStart at class load, so it is already absolute and must not be prefixed again.
	 */
	public static String H5_SHOP_PATH = urlStart + "webapp/you/shops/%s-dist-%s.html?lat=%s&lng=%s&address=%s"; // 购物列表页

	public static String H5_FOOD_PATH = "food/index.html#restaurant/%s-%s.html?lat=%s&lng=%s&locateaddress=%s"; // New美食列表页

	public static String H5_LINE_DETAIL_PATH = "destination/journey/index.html#journeys/%s.html";

	public static final String H5_TOGETHER_PATH = "destination/events/index.html#/"; // 结伴游[新]
	public static final String H5_TOGETHER_PATH_OLD = "destination/events/index.html#/?districtId=%d&districtName=%s&hideLayer=1"; // 结伴游[旧]

	public static String H5_JOURNEY_DETAIL_PATH = "destination/journey/index.html#journeys/%s%d/%d.html";
	public static final String DAILY_BEST_STORY = urlStart + "webapp/you/travels/best.html";// 每日精选宣传片
	public static String H5_GS_INDEX_PATH = "destination/user/index.html";
	public static String H5_USER_INDEX_PATH = "destination/user/index.html#/?clientAuth=%s";
	public static final String H5_OID_TRAVER_DETAIL = "destination/travels/index.html#travels/%s/%d";
	public static final String H5_FOOD_DETAIL = "food/index.html#foods/shanghai2/%d.html";
	public static String H5_LOCAL_GUIDE_MECHANT_PATH = urlStart + "webapp/you/dangdiren/merchant/%s.html";// 本地人商户详情
	public static String H5_LOCAL_LIST_PATH = urlStart + "webapp/you/dangdiren/%s.html";
	public static String H5_LOCAL_LIST_HOME = urlStart + "webapp/you/dangdiren/home";
	public static final String HOME_SEARCH_URL = "destination/ttd/index.html#search?Key=%s&lat=%s&lng=%s"; // 搜索
	public static final String TR_NOTE_SEARCH_URL = "ctrip://wireless/destination/toRefTravelList?keyword=%s";
	public static final String H5_SCHEDULE_SEARCH_URL = "destination/journey/index.html#journeys/searchlist.html?districtId=%s&day=%s&interest=%s";
	public static final String DEST_MAIN_URL = "ctrip://wireless/destination/toDestMain?districtId=%d";
	public static final String ITE_DETAIL_URL = "ctrip://wireless/destination/toIteDetail?type=%d&id=%d";
	public static final String ITE_LIST_URL = "ctrip://wireless/destination/toIteMain?districtId=%d&districtName=%s";
	public static final String MAP_LINKED_URL = "ctrip://wireless/destination/toPOIMap?type=%d&id=%d";
	public static final String TRANSIT_NEARBY_GO_URL = "destination/ttd/index.html#poi/nearby/%s.html?lat=%s&lon=%s&poiname=%s";// 就近出发页
	public static final String H5_DEST_GUIDE_LIST = urlStart + "webapp/you/guides/%d.html";// 目的地攻略频道列表页
	public static final String H5_AROUND_DEST = "destination/destination/index.html#place/nearbycitylist/%s%d.html";// 周边玩乐入口
	public static final String H5_RANK_DEST_LIST = "destination/destination/index.html#place/play/%s%d.html";// 目的地排行榜目的地列表
	public static final String H5_RESTAURANT_LIST = "food/index.html#foods/gsfood/%d";// 美食专题
	public static final String H5_TRAFFIC_RESERVE = "destination/destination/index.html#place/traffic/%s%d.html?did=%d";// 预订交通
	public static final String H5_SHIP_DETAIL = "cruise/index.html#index";// 船票详情
	public static final String H5_SIGHT_OR_AMUSEMENT_DETAIL = "destination/ttd/index.html#%s/%d/%d.html";
	/**
	 * Eight %s slots. The first fills the route path after the scheme, and the rest fill c1 to c14
	 * in order.
	 */
	public static final String HOTEL_LIST = "ctrip://wireless/%s?c1=%s&c2=%s&c3=%s&c9=%s&c10=%s&c11=%s&c14=%s";
	public static String H5_ONE_LIFE_TRAVEL_PATH = urlStart + "webapp/you/lifejourney/entrance";
	public static String H5_COMMENT_DETAIL = urlStart + "webapp/you/comment/detail/%s/%d/%s.html";
	public static final String H5_SHOPPING_DETAIL = urlStart + "webapp/you/shops/detail/%d.html";
	public static final String H5_FLIGHT_DETAIL = urlStart + "webapp/you/flight/detail-%d.html";
	public static final String H5_TRAIN_DETAIL = urlStart + "webapp/you/train/detail-%d.html";
	public static final String H5_BUS_STATION_DETAIL = urlStart + "webapp/you/bus/detail-%d.html";
	public static final String H5_HARBOUR_DETAIL = urlStart + "webapp/you/harbour/detail-%d.html";
	public static final String H5_BUS_DETAIL = "train/index.html#busindex";// 汽车票搜路线
	public static String H5_HOTEL_RECOMMEND = urlStart + "webapp/you/hotels/%s%d/hotkey.html";
	public static String MICRO_LING_DUI_PATH = urlStart + "webapp/tours/vtm/index";// 小拼微领队
	public static final String H5_SERVICE_RESERVE = "destination/destination/index.html#place/service/%s%d.html?did=%d";
	public static String H5_VOCATION_TRAVEL = "tour/index.html#tours?salecity=%d&kwd=%s";// 国际化-度假旅游

	/**
	 * 获取h5目的地频道模块中得相册列表的url页面
	 * 
	 * @param cityEname
	 * @param cityName
	 * @param districtId
	 * @param imageUrl
	 * @param haveVideo
	 */
	public static String getH5DestPhotoListUrl(String cityEname, String cityName, long districtId, String imageUrl,
			boolean haveVideo) {
		// Only imageUrl is URL-encoded here; cityEname and cityName are inserted as given. type is
		// 2 when haveVideo is set, otherwise 1. For example, "x", district 5 and no video give
		// "#photos/x5/m5.html?id=5&type=1&Name=...".
		return "destination/destination/index.html#photos/" + cityEname + districtId + "/m" + districtId + ".html?id="
				+ districtId + "&type=" + (haveVideo ? 2 : 1) + "&Name=" + cityName + "&imageUrl="
				+ GSStringUtil.urlEncode(imageUrl);
	}

	/**
	 * 获取h5目的地频道模块中得相册列表的url页面
	 * 
	 * @param cityEname
	 * @param cityName
	 * @param districtId
	 */
	public static String getH5DestPhotoListUrlV2(String cityEname, String cityName, long districtId) {
		// Same path shape as getH5DestPhotoListUrl, but with an "r" prefix instead of "m" and no
		// id, type or image parameters.
		return "destination/destination/index.html#photos/" + cityEname + districtId + "/r" + districtId
				+ ".html?&Name=" + cityName;
	}

	/**
	 * 获取景点和购物的列表页
	 * 
	 * @param districtId
	 *            区域id
	 */
	public static String getSightPoiListUrl(long districtId) {
		return "destination/ttd/index.html#sight/" + districtId + ".html";
	}

	public static final String NEAR_SIGHT_SHOPPING_REST_FUN_URL = "destination/ttd/index.html#poi/nearby/%s.html?poiname=%s&lat=%s&lon=%s";
	public static final String JOURNEYS_MAP_URL = "destination/journey/index.html#journeys/packagemap/%d.html";
	public static final String POI_DETAIL_MAP_URL = "ctrip://wireless/destination/toPOIMap?poiName=%s&districtId=%d&lat=%s&lon=%s&isChina=%d&poiType=%d&commentScore=%s&poiId=%d&covImgUrl=%s&price=%s&commentCount=%d";

	public static final String POCKET_BOOK = "ctrip://wireless/destination/toWikiDetail?cyDestId=%d&categorytype=%s";
	public static final String POCKET_BOOK_DETAIL_FROM_DEST = "ctrip://wireless/destination/toWikiDetail?cyDestId=%d&categorytype=%s&categoryId=%d&pageId=%d&sectionId=%d";

	// 目的地→排行榜→榜单
	public static String getTopRankUrl(String listType, int districtId, int page) {
		// urlStart is joined into the pattern itself, so any '%' in it would be read as a format
		// specifier. For example, listType "a", district 2 and page 1 give "charts/a2/1.html".
		return String.format(urlStart + "webapp/you/charts/%s%d/%d.html", listType, districtId,
				page);
	}

	// 目的地→排行榜→更多
	public static String getTopRankMoreUrl(String listType, int districtId) {
		return String.format(urlStart +"webapp/you/charts/%s%d.html", listType, districtId);
	}
	 
	public static String getFunnyPoiListUrl(long id) {
		return "destination/ttd/index.html#resort/" + id + ".html";
	}
	
	/**
	 * targetId goes into contentid, and singlePage is always 1.
	 */
	public static String getStrategyDetailUrl(long productId, long pageId, long targetId) {
		return urlStart + "webapp/you/guides/" + productId + "/" + pageId
				+ ".html?singlePage=1&contentid=" + targetId;
	}
	
	public static String getCountryStrategyUrl(int countryid) {
		return urlStart + "webapp/you/guides/list-" + countryid + ".html";
	}
	
	public static String getHotHotelDetailUrl(long districtId,long barId){
		return urlStart + "webapp/you/hotels/" + districtId + "/hotkey-detail/"+ barId +".html";
	}

	/** The same page, told the user's own district. */
	public static String getHotHotelDetailUrl(long districtId, long barId, long localDistrictId) {
		return getHotHotelDetailUrl(districtId, barId) + "?localDistrictId=" + localDistrictId;
	}
	
	/**
	 * orderId is appended without encoding, and only the page name differs between domestic and
	 * international.
	 */
	public static String getFlighthybridUrl(String orderId, boolean isDomestic){
		String url = "";
		if (isDomestic) {
			url = urlStart + "webapp/flighthybrid/orderdetail.html?oid=" + orderId;			
		}else {
			url = urlStart + "webapp/flighthybrid/intlorderdetail.html?oid=" + orderId; 
		}
		return url;
	}
	
	public static String getCommentkUrl(int districtId){
		String url = "" ;
		// -1 means no district filter. Every other value, including 0, is sent as districtId.
		if (districtId == -1){
			url = urlStart + "webapp/you/comment";
		}else {
			url = urlStart + "webapp/you/comment?districtId=" + districtId;
		}
		return url;
	}
	public static String getWeatherUrl(String city, int days){
		// City and days are joined with no separator. For example, "x" and 3 give
		// "weather/x3.html".
		return urlStart + "webapp/you/weather/" + city + days + ".html";
	}	
		
	/**
	 * 弹窗地图
	 */ 
	public static String getPOIMapUrl(int searchType, String latitude,String longitude, String distance, int districtID, String userlatitude, String userlongitude, boolean isInChina, String from){
		// from is appended to the pattern rather than passed as an argument, so String.format
		// parses it and a '%' in it is read as a specifier. %b renders isInChina as "true" or
		// "false".
		return String.format("ctrip://wireless/destination/toPOIMap?searchType=%d"
				+ "&latitude=%s&longitude=%s&distance=%s&districtId=%d"
				+ "&userLat=%s&userLon=%s&isInChina=%b&from="+from,
				searchType,latitude,longitude, distance, districtID, userlatitude, userlongitude,isInChina);
	}
	
	/**
	 * 去地图列表页
	 * @param districtId
	 * @param type
	 * @param lat
	 * @param lon
	 * @param frompage
	 */
	public static String getMapListUrl(int districtId, int type, String lat, String lon, String frompage) {
		// list is always sent with an empty value.
		return String.format("destination/map/index.html#map/%d.html?locationlat=%s&locationlng=%s&frompage=%s&type=%d&list=", districtId, lat, lon, frompage, type);
	}

	/**
	 * 去地图详情页
	 * @param districtId
	 * @param type
	 * @param lat
	 * @param lon
	 * @param frompage
	 */
	public static String getMapDetailUrl(int districtId, int type, String lat, String lon, String frompage) {
		return String.format("destination/map/index.html#map/%d.html?locationlat=%s&locationlng=%s&frompage=%s&type=%d&&list=", districtId, lat, lon, frompage, type);
	}	

	// The names the callers use. Many are the templates above under the name a page gives them;
	// their placeholders take the values the callers pass, in that order.

	public static final String BASE_URL = urlStart;
	public static final String baseUrl = urlStart;

	/** 周末游 (a page of the local hybrid packages). */
	public static final String WEEKEND_PAGE = H5_WEEKEND_PATH;

	/** The travel home, as a native link. */
	public static final String HOME_PAGE_SCHEMA = "ctrip://wireless/destination/toHome";

	// 结伴游: the list, posting ("#create" is added by the callers) and one trip (district, id).
	public static final String ACT_LIST_URL = H5_TOGETHER_PATH;
	public static final String ACTIVITY_URL = H5_ACT_ABS_PATH;
	public static final String companionUrl = H5_ACT_ABS_PATH;
	public static final String ACTIVITY_DETAIL_URL = "destination/events/index.html#/detail?districtId=%s&id=%s";
	public static final String ACT_DETAIL_URL = ACTIVITY_DETAIL_URL;

	// 问答: the entrance, asking from the home (the callers add more query), a question, a city's questions.
	public static final String COMMUNITY_ASK = H5_ASKS_CITY;
	public static final String HOME_ASK_QUESTION = "destination/asks/index.html#/ask?from=home";
	public static final String ASK_DETAIL = H5_ASKS_DETAIL_PATH;
	public static final String LOCAL_ASK_URL = H5_ASKS_CITY_OLD;
	public static final String localAskUrl = H5_ASKS_CITY_OLD;

	// Lists around a place: district, then latitude, longitude and address (empty when unknown).
	public static final String ATTRACTIONS = H5_SIGHT_PATH;
	public static final String ATTRACTIONS_URL = H5_SIGHT_PATH;
	public static final String NEAR_TRAVEL_URL = H5_RESORT_PATH;
	public static final String PLAY_URL = H5_RESORT_PATH;
	public static final String SHOPPING_ENTRANCE_URL = "destination/ttd/index.html#shopping/%s.html?Journey=1&lat=%s&lng=%s&address=%s";
	/** Food: district, list type, latitude, longitude, address. */
	public static final String FOOD_ENTRANCE_URL = H5_FOOD_PATH;
	public static final String FOOD_URL = H5_FOOD_PATH;
	/** Shopping, as a full URL: district, list type, latitude, longitude, address. */
	public static final String SHOPPING_URL = H5_SHOP_PATH;
	/** Play, as a full URL: district, list type, latitude, longitude, address. */
	public static final String PLAY_ENTRANCE_URL = urlStart + "webapp/you/play/%s-%s.html?lat=%s&lng=%s&address=%s";

	/** A city's page of the ttd channel: its kind ("0") and id. */
	public static final String CITY_PAGE_URL = "destination/ttd/index.html#city/%s/%s.html";
	/** A district's page, by English name and id joined. */
	public static final String DISTRICT_PAGE_URL = urlStart + "webapp/you/place/%s.html";
	/** What a district offers to book. */
	public static final String DISTRICT_RESOURCE_URL = urlStart + "webapp/you/place/resource/%d.html";
	public static final String H5_TTD_Category_AB = "destination/ttd/index.html#category?%s";

	// Lines and trips of a district.
	public static final String CLASSIC_TRIP_URL = H5_LINE_DETAIL_PATH;
	public static final String LINE_LIST_URL = "destination/journey/index.html#journeys/list/%s.html";
	public static final String guideUrl = "destination/guides/index.html#guides/%s.html";

	// An H5 travel note (older notes and subjects are pages): its kind ("0") and id.
	public static final String JOURNAL_DETAIL = "destination/travels/index.html#travels/%s/%s";
	public static final String H5_JOURNAL_DETAIL = JOURNAL_DETAIL;
	public static final String JOURNAL_DETAIL_URL = JOURNAL_DETAIL;
	public static final String JOURNAL_URL = JOURNAL_DETAIL;
	public static final String TRAVEL_NOTE = JOURNAL_DETAIL;
	public static final String TRAVEL_NOTE_DETAIL_URL = JOURNAL_DETAIL;
	public static final String SUBJECT = JOURNAL_DETAIL;
	public static final String TRAVEL_NOTES = urlStart + "webapp/you/travels/index.html";

	// A user's page, by the user's id.
	public static final String USER_PAGE = H5_USER_INDEX_PATH;
	public static final String USER_PAGE_URL = H5_USER_INDEX_PATH;
	public static final String USER_PROFILE = H5_USER_INDEX_PATH;
	public static final String MY_COMMUNITY_URL = H5_GS_INDEX_PATH;
	public static final String MY_HOME_URL = H5_GS_INDEX_PATH;

	/** Holidays from a departure city: district, keyword. */
	public static final String VACATION_URL = H5_VOCATION_TRAVEL;
	public static final String vacationUrl = H5_VOCATION_TRAVEL;

	// Local guides: the channel and a district's list.
	public static final String LOCAL_GUIDE = H5_LOCAL_LIST_HOME;
	public static final String LOCAL_GUIDE_URL = H5_LOCAL_LIST_PATH;
	public static final String localGuideUrl = H5_LOCAL_LIST_PATH;

	// Hotels around a district: English name (lower case) and district or index.
	public static final String HOTEL_URL = H5_HOTEL_RECOMMEND;
	public static final String HOTEL_RESERVE_URL = H5_HOTEL_RECOMMEND;

	// Transport hubs and shops, by id.
	public static final String AIRPORT_DETAIL_URL = H5_FLIGHT_DETAIL;
	public static final String POI_TYPE4_DETAIL_URL = H5_FLIGHT_DETAIL;
	public static final String FLIGHT_PAGE_URL = H5_FLIGHT_DETAIL;
	public static final String TRAIN_DETAIL_URL = H5_TRAIN_DETAIL;
	public static final String POI_TYPE6_DETAIL_URL = H5_TRAIN_DETAIL;
	public static final String BUS_PAGE_URL = H5_BUS_STATION_DETAIL;
	public static final String SHOPPING_DETAIL = H5_SHOPPING_DETAIL;

	// Comments: one comment (POI id, comment type, comment id) and the share pages.
	public static final String COMMENT_DETAIL_URL = urlStart + "webapp/you/comment/detail/%s/%s/%s.html";
	/** A shared comment: its id, the district and the POI. */
	public static final String H5_COMMENT_SHARE_DETAIL = urlStart + "webapp/you/comment/share/%s-%s-%s.html";
	/** A shared comment: its id, the writer and whether the app is shown. */
	public static final String COMMENT_SHARE_URL = urlStart + "webapp/you/comment/share/%s.html?uid=%s&showApp=%s";
	public static final String H5_COMMENT_SHARECARD_DETAIL = urlStart + "webapp/you/comment/sharecard.html";

	/** The comment channel of a district; -1 is all districts. */
	public static String getCommentUrl(int districtId) {
		return getCommentkUrl(districtId);
	}

	public static String getCommentMainUrl(int districtId) {
		return withDistrict(urlStart + "webapp/you/comment/main", districtId);
	}

	public static String getWriteCommentUrl(int districtId) {
		return withDistrict(urlStart + "webapp/you/comment/write", districtId);
	}

	public static String getBonusUrl(int districtId) {
		return withDistrict(urlStart + "webapp/you/comment/bonus", districtId);
	}

	public static String getMyCommunityUrl(int districtId) {
		return withDistrict(urlStart + "webapp/you/community/my", districtId);
	}

	/** -1 means no district filter, as in getCommentkUrl. */
	private static String withDistrict(String url, int districtId) {
		return districtId == -1 ? url : url + "?districtId=" + districtId;
	}

	/**
	 * The comments of a district, as a hybrid path: the two values are the location (latitude and
	 * longitude) when byLocation is set, else the sort and filter types.
	 */
	public static String getHybridCommentList(int districtId, String first, String second, boolean byLocation) {
		return "destination/comment/index.html#list/" + districtId + ".html?"
				+ (byLocation ? "lat=" + first + "&lng=" + second : "sort=" + first + "&filter=" + second);
	}

	public static String getH5StoryList(int districtId) {
		return "destination/travels/index.html#travels/list/" + districtId + ".html";
	}

	/** A district's photos; with sight pictures, as getH5DestPhotoListUrl. */
	public static String getSightPhotoUrl(String cityEname, String cityName, long districtId, String imageUrl,
			boolean haveVideo) {
		return getH5DestPhotoListUrl(cityEname, cityName, districtId, imageUrl, haveVideo);
	}

	public static String getPhotoUrl(String cityEname, String cityName, long districtId) {
		return getH5DestPhotoListUrlV2(cityEname, cityName, districtId);
	}

	/** What to explore in a city: its English name (encoded), name and id. */
	public static String getExploreUrl(String cityEname, String cityName, long districtId) {
		return "destination/destination/index.html#place/explore/" + cityEname + districtId + ".html?Name=" + cityName;
	}

	/** As getExploreUrl, opened at one entry; extra is the entry's query. */
	public static String getExploreDetailUrl(String cityEname, String cityName, long districtId, String extra,
			boolean detail) {
		return getExploreUrl(cityEname, cityName, districtId) + (detail ? "&detail=1&" + extra : "");
	}

	/** A district's destination page, as the native link that footprints keep. */
	public static String getDestinationUrlById(long districtId, boolean isOversea) {
		return String.format(DEST_MAIN_URL, districtId) + "&isOversea=" + isOversea;
	}

	/** A sight's page, as the native link that routes to it. */
	public static String getLandSightDetailUrl(long sightId) {
		return "ctrip://wireless/destination/toTtdInfo?type=1&id=" + sightId;
	}

	public static String getLandSightDetailUrlV2(long sightId) {
		return getLandSightDetailUrl(sightId);
	}

	/** A hotel near a rail station (crh): the district, the hotel and the user's district. */
	public static String getCrhHotelDetailUrl(long districtId, long hotelId, long localDistrictId) {
		return urlStart + "webapp/you/hotels/" + districtId + "/hotkey-detail/" + hotelId + ".html?from=crh&localDistrictId="
				+ localDistrictId;
	}

	/** A hot hotel of a holiday product. */
	public static String getHotHotelDetailUrlVacation(long hotelId) {
		return urlStart + "webapp/you/hotels/vacation/" + hotelId + ".html";
	}

	/**
	 * The map page: its business, the district, whether it is abroad, the POI type, the map's
	 * centre and the user's place (latitude, longitude each), and the query parts the page reads.
	 */
	public static String getGsMapUrl(String business, String districtId, Object isOversea, Object poiType,
			Object centerLat, Object centerLon, Object userLat, Object userLon, String keyword, String poiIds,
			String filter, String config, String from) {
		return urlStart + "webapp/you/gsmap/index.html?business=" + business + "&districtId=" + districtId
				+ "&isOversea=" + isOversea + "&poiType=" + poiType + "&lat=" + centerLat + "&lng=" + centerLon
				+ "&userLat=" + userLat + "&userLng=" + userLon + "&keyword=" + keyword + "&poiIds=" + poiIds
				+ "&filter=" + filter + "&config=" + config + "&from=" + from;
	}
}
