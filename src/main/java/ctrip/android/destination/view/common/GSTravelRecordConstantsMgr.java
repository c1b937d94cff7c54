/*
 * Groups shared constants for the travel-record screens: int codes for card kinds, follow states
 * and tab kinds, and string identifiers used as storage keys and event names. Nothing here has
 * behaviour. Each value matters only where other code compares against it or stores under it.
 * Changing a string's text therefore changes the key itself, not just the constant's name, and
 * anything still using the old literal stops matching.
 */
package ctrip.android.destination.view.common;

public class GSTravelRecordConstantsMgr {
    /* types of cards */
    public static final int ARTICLE_CARD = 1;
    /**
     * Together with ARTICLE_CARD above, the card kinds run from 1 to 10 with no gaps or repeats,
     * so a new kind needs a value not already used here.
     */
    public static final int POI_CARD = 2;
    public static final int ADVERT_CARD = 3;
    public static final int DISTRICT_CARD = 4;
    public static final int USER_CARD = 5;
    public static final int EXPERIENCE_CARD = 6;
    public static final int NEW_WORD_CARD = 7;
    public static final int HOT_WORD_CARD = 8;
    public static final int KOL_CARD = 9;
    public static final int BILLBOARD_CARD = 10;

    public static final String SERVICE_PUSH="service_push";//服务推送的固定key值
    /**
     * The three follow states take 0, 1 and 2, so a value outside that range matches none of them.
     */
    public static final int NOT_ATTENTION = 0;
    public static final int ATTENTIONED = 1;
    public static final int MUTUMAL_ATTENTION = 2;

    /* 发布器数据存储所需要的key */
    //地图Tab被点击后 发送的EventBean key
    public static final String MAP_PAGE_PUBLISH_EVENT = "MapPagePublishEvent";
    public static final String TOP_TAB_POSITION = "TOP_TAB_POSITION";
    public static final String DISTRICT_ID = "DISTRICT_ID";
    public static final String DISTRICT_ID_TIME = "DISTRICT_ID_TIME";
    public static final String LOCATED_DISTRICT_ID = "LOCATED_DISTRICT_ID";
    public static final String LOCATED_CITY_NAME = "LOCATED_CITY_NAME";
    /*攻略=>上传后刷新的Event bean*/
    public static final String RESET_TRAVEL_RECORD_MESSGAE_EVENT = "resetTravelRecordMessgaeEvent";

    public static final String FIRST_IN_TRIP_SHOOT = "FIRST_IN_TRIP_SHOOT";

    public static final String GS_TRIP_SHOOT_WATER_FALL_TAB_CODE = "GS_TRIP_SHOOT_WATER_FALL_TAB_CODE";//存储 tab的 code
    public static final String GS_TRIP_SHOOT_WATER_FALL_TAB_TYPE = "GS_TRIP_SHOOT_WATER_FALL_TAB_TYPE"; //存储 tab 的 type
    public static final String GS_TRIP_SHOOT_WATER_FALL_TAB_NAME ="GS_TRIP_SHOOT_WATER_FALL_TAB_NAME"; //存储 tab的name 一级目录
    public static final String GS_TRIP_SHOOT_WATER_FALL_TAB_SUB_TAB_NAME = "GS_TRIP_SHOOT_WATER_FALL_TAB_SUB_TAB_NAME";  //存储 tab的name 二级目录
    public static final String GS_TRIP_SHOOT_WATER_FALL_TAB_SORT_TYPE = "GS_TRIP_SHOOT_WATER_FALL_TAB_SORT_TYPE"; // 存储 热门 和 最新按钮
    public static final String GS_TRIP_SHOOT_SAME_CITY_NAME = "GS_TRIP_SHOOT_SAME_CITY_NAME";//同城频道的 城市
    public static final String GS_TRIP_SHOOT_WATER_FALL_TAB_INDEX = "GS_TRIP_SHOOT_WATER_FALL_TAB_INDEX";//头部Tab的索引
    public static final String GS_TRIP_SHOOT_HOME_PAGE_POPUP_ID = "GS_TRIP_SHOOT_HOME_PAGE_POPUP_ID";

    /*攻略详情页 评论相关*/
    public static final String TRIP_SHOOT_COMMENT_DATA_SYNC = "tripshoot_comment_data_sync";
    /**
     * Unlike most keys in this class, the three comment sync names are lower-case strings with
     * underscores, so any lookup must use this exact text and case.
     */
    public static final String TRIP_SHOOT_PAGE_DATA_SYNC = "tripshoot_pagedatasync";
    public static final String TRIP_SHOOT_COMMENT_DELETE_SYNC = "tripshoot_comment_delete_sync";

    //首页瀑布流
    public static final String GS_HOME_TABBAR_COVER_HEIGHT = "home/homeTabbarCoverAreaHeight";
    public static final String CT_TR_RED_DOT = "CTTRRedDot";//存储红点
    /**
     * The string differs from the constant's name, so code matching on the literal must use
     * ReceiveNewMessageNotify, not the name.
     */
    public static final String CT_TR_TEST_RED_DOT_TEST_B = "ReceiveNewMessageNotify";//存储红点
    public static final String GS_TS_PUBLISH_ADD_POI_GUIDE = "gs_ts_publish_add_poi_guide";//是否显示 下一步操作⬇️的引导页
    public static final String GS_TS_HOME_GUIDE = "gs_ts_home_guide";//攻略频道的FirstPidKey
    public static final String GS_TRIP_SHOOT_ATTENTION_RED_DOT ="GS_TRIP_SHOOT_ATTENTION_RED_DOT";//关注的红点
	public static final String GS_TS_HOME_TAB_GUIDE = "gs_ts_home_tab_guide";//攻略频道的首次点击过tab
	public static final String GS_TS_IS_SINGLE_HOME = "gs_ts_is_single_home";//单页所需

    /**
     * 瀑布流的 特殊Tab 的type
     */
    public static final int GS_TS_WATERFALL_NEARBY_TAB = 3; //附近
    /**
     * The waterfall tab types are not listed in value order: recommend is 1, attention 2, nearby 3
     * and surrounding 4.
     */
    public static final int GS_TS_WATERFALL_ATTENTION_TAB = 2;// 关注
    public static final int GS_TS_WATERFALL_RECOMMEND_TAB = 1; //推荐
    public static final int GS_TS_WATERFALL_SURROUNDING_TAB = 4; //周边城市

    /**
     * These home tab codes reuse 1 to 3 with a different mapping from the waterfall types above,
     * where attention is 2 rather than 1, so values from the two sets must not be compared with
     * each other.
     */
    public static final int ATTENTION_TAB = 1; //关注
    public static final int FIND_TAB = 2; // 发现
    public static final int SAME_CITY_TAB = 3; //同城

    public static final String GS_TS_HOME_BACKGROUND_RUN_TIME = "gs_ts_home_background_run_time";
    public static final String GS_TS_HOME_LAST_LOCATE_TIME ="gs_ts_home_last_locate_time";
    public static final String GS_TS_SHOW_START_VIDEO = "gs_ts_show_start_video";
    public static final String GS_TRIP_SHOOT_ACTIVITY_CLOSE_TIME = "GS_TRIP_SHOOT_ACTIVITY_CLOSE_TIME";


    public static final String CT_DEST_TRIP_SHOOT_HOME_RESIZE_VIEW = "CTDestTripShootHomeResizeView";//攻略首页尺寸更改
    public static final String CT_DEST_TRIP_SHOOT_HOME_REFRESH_VIEW = "CTDestTripShootHomeRefreshView";//攻略刷新页面
    public static final String CT_DEST_TRIP_SHOOT_HOME_REFRESH_FOLLOW_VIEW = "CTDestTripShootHomeRefreshFollowView";//攻略“关注”tab 刷新
    public static final String CT_DEST_TRIP_SHOOT_HOME_LOG_VIEW = "CTDestTripShootHomeLogView";//攻略view上报log
    public static final String CT_DEST_TRIP_SHOOT_HOME_UPDATE_VIEW = "CTDestTripShootHomeUpdateView";//攻略页面更新
    /**
     * The constant names say CLOCK, but the strings say Check, and listeners match on the string.
     */
    public static final String CT_DEST_TRIP_SHOOT_HOME_CLOCK = "CTDestTripShootHomeCheck";//攻略定位检测
    public static final String CT_DEST_TRIP_SHOOT_HOME_CLOCK_SUCCESS = "CTDestTripShootHomeCheckSuccess";//攻略定位检测成功
    public static final String CT_DEST_TRIP_SHOOT_HOME_SELECT_TAB = "CTDestTripShootHomeSelectTab";//攻略home页选中tab变换监听
    public static final String CT_DEST_TRIP_SHOOT_HOME_LIFE_CYCLE = "CTDestTripShootHomeLifecycle";//攻略home页生命周期变化监听
    public static final String CT_DEST_TRIP_SHOOT_HOME_CHANGE_DISTRICT = "CTDestTripShootHomeChangeDistrict";//攻略切换定位通知
}
