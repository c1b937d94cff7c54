/*
 * Turns home-feed user actions, card exposures and network request stages into named tracking
 * events. Each static method builds a fresh parameter map and hands it, with a fixed event key, to
 * one of three TraceUtil calls: write for most c_-prefixed keys, TraceLog for most o_-prefixed
 * keys, and logDevTrace for request and event lifecycle records. Much of each map comes from
 * values read at call time from the GSTripShootSPUtils singleton, such as the current feed tab
 * index, name, code, type, sort type, sub-tab name and DISTRICT_ID, rather than from arguments.
 * Those stored values are the only state the methods share, so the screen must save the current
 * tab and district before calling in. Otherwise an event carries whatever was saved last, or the
 * defaults 0, 0L and the empty string.
 */
package ctrip.android.destination.view.story.helper;

import ctrip.android.destination.view.story.entity.GSTravelRecordTopicDtoModel;
import ctrip.android.destination.view.story.entity.GSTripShootSortedAdvertModel;
import ctrip.android.destination.view.story.entity.GSTripShootSortedArticleModel;
import ctrip.android.destination.view.story.entity.GSTripShootSortedDistrictModel;
import ctrip.android.destination.view.story.entity.GSTripShootSortedPoiModel;
import ctrip.android.destination.view.story.entity.GSTripShootSortedUserModel;
import ctrip.android.destination.view.story.util.GSTripShootSPUtils;
import ctrip.android.destination.view.util.GSLoginUtil;
import ctrip.android.destination.view.util.TraceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields, and each method builds its own map per call, so calls from different screens or
 * threads do not meet inside this class; any interaction goes through the shared
 * GSTripShootSPUtils values and TraceUtil.
 */
public class GSTripShootCodeMgr {

    /**
     * 点击游记卡片
     */
    public static void go2ArticleCardDetailCode(GSTripShootSortedArticleModel gsTripShootSortedArticleModel, int articlePosition) {
        // Builds the article-card click record; the model's getters are called with no null check,
        // so a null model throws before anything is logged, and articlePosition is sent as given
        // with no range check.
        Map<String, Object> codeMap = new HashMap<>();
        // Each storage read falls back to its default when nothing was saved, so a click logged
        // before the feed tab is first stored reports flowTabPosition 0, an empty flowTabName and
        // districtId 0.
        codeMap.put("flowTabPosition", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_INDEX", 0));
        codeMap.put("flowTabName", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_NAME", ""));
        codeMap.put("districtId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L));
        codeMap.put("articleId", gsTripShootSortedArticleModel.getArticleId());
        codeMap.put("articleType", gsTripShootSortedArticleModel.getArticleType());
        // Key text is sent verbatim, spelling included; the exposure method
        // waterFallArticleCardCode puts position under the same articlePostion key, so both events
        // keep one field name only while the two strings match.
        codeMap.put("articlePostion", articlePosition);
        codeMap.put("articleName", gsTripShootSortedArticleModel.getTitle());
        codeMap.put("articleTagId", gsTripShootSortedArticleModel.getTagId());
        codeMap.put("articleTagName", gsTripShootSortedArticleModel.getTagName());
        codeMap.put("strategyItemId", gsTripShootSortedArticleModel.getStrategyItemId());
        codeMap.put("sortName", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_SUB_TAB_NAME", ""));
        codeMap.put("articleTagName", gsTripShootSortedArticleModel.getTagName());
        codeMap.put("tabType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_TYPE", 0));
        codeMap.put("flowTabCode", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_CODE", ""));
        codeMap.put("sortType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_SORT_TYPE", 0));
        // Fires once per call with nothing to deduplicate, so calling this twice for one tap
        // records two clicks.
        TraceUtil.write("c_gs_tripshoot_home_opflow_article", codeMap);
    }

    /**
     * 点击poi卡片
     */
    public static void go2PoiCardDetailCode(GSTripShootSortedPoiModel gsTripShootPoiModel, int articlePosition) {
        // The stored tab type, not an argument, picks the event: 1 logs a recommend-card click
        // with card fields, 3 logs a poi click, and any other value, including the default 0 when
        // nothing is stored, logs nothing at all.
        int flowTabType = GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_TYPE", 0);
        if (flowTabType == 1) {
            Map<String, Object> codeMap = new HashMap<>();
            codeMap.put("flowTabPosition", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_INDEX", 0));
            codeMap.put("flowTabName", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_NAME", ""));
            codeMap.put("cardPostion", articlePosition);
            codeMap.put("cardName", gsTripShootPoiModel.getTitle());
            codeMap.put("cardType", gsTripShootPoiModel.getType());
            // The model's getArticleId value is reported as cardId in this branch and as poiId in
            // the type 3 branch, so one id feeds two differently named fields.
            codeMap.put("cardId", gsTripShootPoiModel.getArticleId());
            TraceUtil.write("c_gs_tripshoot_home_opflow_recommendcard", codeMap);
        } else if (flowTabType == 3) {
            // This branch sends only the two tab fields plus id and position, with no card name or
            // card type, under a separate poi event key.
            Map<String, Object> codeMap = new HashMap<>();
            codeMap.put("flowTabPosition", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_INDEX", 0));
            codeMap.put("flowTabName", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_NAME", ""));
            codeMap.put("poiId", gsTripShootPoiModel.getArticleId());
            codeMap.put("poiPosition", articlePosition);
            TraceUtil.write("c_gs_tripshoot_home_aroundtab_poi", codeMap);
        }
    }

    /**
     * 广告卡片点击
     */
    public static void go2AdvertCardDetailCode(GSTripShootSortedAdvertModel gsTripShootSortedAdvertModel, int articlePosition) {
        // Ad-card click carrying the full stored feed context: sort type and sub-tab name,
        // district, tab code and tab type, in addition to the card id and position from the
        // caller.
        Map<String, Object> codeMap = new HashMap<>();
        codeMap.put("flowTabPosition", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_INDEX", 0));
        codeMap.put("flowTabName", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_NAME", ""));
        codeMap.put("cardId", gsTripShootSortedAdvertModel.getArticleId());
        codeMap.put("cardPostion", articlePosition);
        codeMap.put("sortType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_SORT_TYPE", 0));
        codeMap.put("sortName", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_SUB_TAB_NAME", ""));
        codeMap.put("districtId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L));
        codeMap.put("flowTabCode", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_CODE", ""));
        codeMap.put("tabType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_TYPE", 0));
        // The event key is sent exactly as written, double underscore included; the exposure key
        // in waterFallAdvertCardCode is the same string apart from its o_ prefix.
        TraceUtil.write("c_gs_tripshoot_home__recommendtab_ad", codeMap);
    }

    /**
     * 点击地区卡片
     */
    public static void go2DistrictCardDetailCode(GSTripShootSortedDistrictModel gsTripShootPoiModel, int articlePosition) {
        // District-card click; only the tab position and tab name come from storage, and the rest
        // comes from the model and the position argument, so no sort, district or tab code fields
        // are attached.
        Map<String, Object> codeMap = new HashMap<>();
        codeMap.put("flowTabPosition", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_INDEX", 0));
        codeMap.put("flowTabName", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_NAME", ""));
        codeMap.put("cardPostion", articlePosition);
        codeMap.put("cardId", gsTripShootPoiModel.getArticleId());
        codeMap.put("cardName", gsTripShootPoiModel.getName());
        // cardType is the String "4" here, while the district exposure in
        // waterFallDistrictCardCode puts the int 4; the map holds Object values, so each keeps its
        // own boxed type when handed to TraceUtil.
        codeMap.put("cardType", "4");
        // This key is shared with the type 1 branch of go2PoiCardDetailCode and with
        // go2UserCardDetailCode, so cardType is the field that tells these click records apart.
        TraceUtil.write("c_gs_tripshoot_home_opflow_recommendcard", codeMap);
    }

    /**
     * 点击热词卡片
     */
    public static void go2HotWordDetailCode(long hashTagId, int hotWordPosition) {
        // Hot-word click takes only an id and a position, so the card name and card type are fixed
        // literals rather than model data.
        Map<String, Object> codeMap = new HashMap<>();
        codeMap.put("flowTabPosition", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_INDEX", 0));
        // Tab name goes under flowTabName_V2 here, as in the kol, hot-word, list, billboard and
        // distance methods, whereas the article, poi, ad and user card methods use flowTabName, so
        // the same stored value appears under two keys depending on the method.
        codeMap.put("flowTabName_V2", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_NAME", ""));
        codeMap.put("flowTabCode", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_CODE", ""));
        codeMap.put("sortType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_SORT_TYPE", 0));
        codeMap.put("cardPostion", hotWordPosition);
        codeMap.put("cardName", "热词卡片");
        codeMap.put("cardType", 8);
        codeMap.put("districtId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L));
        codeMap.put("tabType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_TYPE", 0));
        // The long id is put as passed; a 0 or negative id is not filtered, and the key is written
        // hashtagId, the same spelling waterFallHotWordCode uses.
        codeMap.put("hashtagId", hashTagId);
        TraceUtil.write("c_gs_tripshoot_home_opflow_recommendtab_hashtag", codeMap);
    }

    /**
     * 用户卡片点击
     */
    public static void go2UserCardDetailCode(GSTripShootSortedUserModel gsTripShootSortedUserModel, final int articlePosition) {
        final Map<String, Object> codeMap = new HashMap<>();
        // User-card click; shares the stored-context block used by the ad click, reading tab
        // position, tab name, sort type, sub-tab name, district, tab code and tab type at call
        // time.
        codeMap.put("flowTabPosition", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_INDEX", 0));
        codeMap.put("flowTabName", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_NAME", ""));
        codeMap.put("cardPostion", articlePosition);
        // Name and tag come straight from the model: a null model throws, while null name or tag
        // values are stored as null entries, which HashMap permits.
        codeMap.put("cardName", gsTripShootSortedUserModel.getName());
        codeMap.put("relationTage", gsTripShootSortedUserModel.getTag());
        // cardType is the String "5" in user-card clicks and in both follow events, but the int 5
        // in the user-card exposure waterFallUserCardCode.
        codeMap.put("cardType", "5");
        codeMap.put("sortType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_SORT_TYPE", 0));
        codeMap.put("sortName", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_SUB_TAB_NAME", ""));
        codeMap.put("districtId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L));
        codeMap.put("flowTabCode", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_CODE", ""));
        codeMap.put("tabType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_TYPE", 0));
        TraceUtil.write("c_gs_tripshoot_home_opflow_recommendcard", codeMap);
    }

    /**
     * 经验卡点击
     */
    public static void go2ExperienceCardDetailCode(int position, long cardId) {
        // Experience-card click; the card name is a fixed literal and the id is the long argument,
        // so no model is needed.
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("flowTabPosition", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_INDEX", 0));
        codeMap.put("flowTabName", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_NAME", ""));
        codeMap.put("flowTabCode", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_CODE", ""));
        codeMap.put("sortType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_SORT_TYPE", 0));
        codeMap.put("sortName", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_SUB_TAB_NAME", ""));
        codeMap.put("cardPostion", position);
        codeMap.put("cardName", "经验卡片");
        codeMap.put("cardId", cardId);
        // Here cardType is the String "6", while waterFallExperienceCardCode puts the int 6 under
        // the same key.
        codeMap.put("cardType", "6");
        codeMap.put("districtId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L));
        codeMap.put("tabType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_TYPE", 0));
        TraceUtil.write("c_gs_tripshoot_home_opflow_recommendtab_excard", codeMap);
    }

    /**
     * kol卡点击
     */
    public static void go2KolCardDetailCode(int position, String authorId) {
        // Kol-card click, field for field the same as waterFallKolCardCode; only the TraceUtil
        // call and the c_ prefix of the key differ.
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("flowTabPosition", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_INDEX", 0));
        codeMap.put("flowTabName_V2", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_NAME", ""));
        codeMap.put("flowTabCode", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_CODE", ""));
        codeMap.put("sortType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_SORT_TYPE", 0));
        codeMap.put("sortName", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_SUB_TAB_NAME", ""));
        codeMap.put("cardPostion", position);
        codeMap.put("cardName", "达人卡片");
        // authorId is a String passed through unchanged, so an empty or null author is logged as
        // such.
        codeMap.put("authorId", authorId);
        // cardType here is the int 9, as in the matching exposure, unlike the String card types
        // used by the user and district clicks.
        codeMap.put("cardType", 9);
        codeMap.put("districtId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L));
        codeMap.put("tabType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_TYPE", 0));
        TraceUtil.write("c_gs_tripshoot_home_opflow_recommendtab_kolcard", codeMap);
    }

    /**
     * 取消关注点击
     */
    public static void cancelFollowCode(GSTripShootSortedUserModel gsTripShootSortedUserModel, int position) {
        // Unfollow sends fewer fields than followCode: just tab position and name plus the card
        // data, with no sort, district, tab code or tab type.
        Map<String, Object> codeMap = new HashMap<>();
        codeMap.put("flowTabPosition", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_INDEX", 0));
        codeMap.put("flowTabName", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_NAME", ""));
        codeMap.put("cardPostion", position);
        codeMap.put("cardName", gsTripShootSortedUserModel.getName());
        codeMap.put("cardType", "5");
        codeMap.put("relationTage", gsTripShootSortedUserModel.getTag());
        // followType separates the two directions that share the key
        // c_gs_tripshoot_home_opflow_recommendcard_follow: "0" here, "1" in followCode.
        codeMap.put("followType", "0");
        TraceUtil.write("c_gs_tripshoot_home_opflow_recommendcard_follow", codeMap);
    }

    /**
     * 关注点击
     */
    public static void followCode(GSTripShootSortedUserModel gsTripShootSortedUserModel, int position) {
        // Follow click; the model is dereferenced for name and tag, so a null model throws before
        // anything is logged.
        Map<String, Object> codeMap = new HashMap<>();
        codeMap.put("flowTabPosition", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_INDEX", 0));
        codeMap.put("flowTabName", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_NAME", ""));
        codeMap.put("cardPostion", position);
        codeMap.put("cardName", gsTripShootSortedUserModel.getName());
        codeMap.put("cardType", "5");
        codeMap.put("relationTage", gsTripShootSortedUserModel.getTag());
        codeMap.put("followType", "1");
        // Unlike cancelFollowCode, this adds the stored sort type, sub-tab name, district, tab
        // code and tab type, so the two follow directions carry different field sets under one
        // key.
        codeMap.put("sortType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_SORT_TYPE", 0));
        codeMap.put("sortName", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_SUB_TAB_NAME", ""));
        codeMap.put("districtId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L));
        codeMap.put("flowTabCode", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_CODE", ""));
        codeMap.put("tabType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_TYPE", 0));
        TraceUtil.write("c_gs_tripshoot_home_opflow_recommendcard_follow", codeMap);
    }

    /**
     * 点击tab
     */
    public static void waterFallTabClickCode(int mTabType, int position, String Name) {
        // The branch is picked by the mTabType argument, but the tabType field below is re-read
        // from storage, so the two can differ; clicking into type 3 while storage still holds 2
        // logs the aroundtab event with tabType 2.
        if (mTabType == 2) {
            Map<String, Object> paramsTab = new HashMap<>();
            paramsTab.put("tabPosition", position);
            paramsTab.put("tabName", Name);
            // tabId repeats the position value, so the tab at position 2 is logged with
            // tabPosition 2 and tabId 2.
            paramsTab.put("tabId", position);
            // isClick is the String "true" here, while tripShootWaterFallTabCode puts a boolean
            // under the same name.
            paramsTab.put("isClick", "true");
            // Only this type 2 branch includes redPoint, and it is always the empty string, not
            // the stored red-dot flag.
            paramsTab.put("redPoint", "");
            paramsTab.put("districtId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L));
            paramsTab.put("tabType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_TYPE", 0));
            paramsTab.put("tabCode", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_CODE", ""));
            TraceUtil.write("c_gs_tripshoot_home_followtab", paramsTab);
        } else if (mTabType == 3) {
            // Type 3 sends the same fields as type 2 minus redPoint, under the aroundtab key.
            Map<String, Object> paramsTab = new HashMap<>();
            paramsTab.put("tabPosition", position);
            paramsTab.put("tabName", Name);
            paramsTab.put("tabId", position);
            paramsTab.put("isClick", "true");
            paramsTab.put("districtId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L));
            paramsTab.put("tabType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_TYPE", 0));
            paramsTab.put("tabCode", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_CODE", ""));
            TraceUtil.write("c_gs_tripshoot_home_aroundtab", paramsTab);
        } else if (mTabType == 4) {
            // Type 4 has the same field set as type 3; only the event key differs.
            Map<String, Object> paramsTab = new HashMap<>();
            paramsTab.put("tabPosition", position);
            paramsTab.put("tabName", Name);
            paramsTab.put("tabId", position);
            paramsTab.put("isClick", "true");
            paramsTab.put("districtId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L));
            paramsTab.put("tabType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_TYPE", 0));
            paramsTab.put("tabCode", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_CODE", ""));
            TraceUtil.write("c_gs_tripshoot_home_v20_discover_aroundtab", paramsTab);
        } else {
            // Any other type, including 0 and 1, lands here and sends neither tabId, isClick nor
            // redPoint, under the optag key.
            Map<String, Object> paramsTab = new HashMap<>();
            paramsTab.put("tabPosition", position);
            paramsTab.put("tabName", Name);
            paramsTab.put("districtId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L));
            paramsTab.put("tabType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_TYPE", 0));
            paramsTab.put("tabCode", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_CODE", ""));
            TraceUtil.write("c_gs_tripshoot_home_optag", paramsTab);
        }
    }

    /**
     * 用户卡片展示
     */
    public static void waterFallUserCardCode(int position, String relationTage, String name) {
        // User-card exposure; flowTabName is the fixed text recommend rather than the stored tab
        // name, so it reads the same whichever tab is saved.
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("flowTabPosition", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_INDEX", 0));
        codeMap.put("flowTabName", "recommend");
        codeMap.put("cardPostion", position);
        codeMap.put("cardName", name);
        // cardType is the int 5 here, against the String "5" in the user-card click.
        codeMap.put("cardType", 5);
        codeMap.put("relationTage", relationTage);
        codeMap.put("sortType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_SORT_TYPE", 0));
        codeMap.put("sortName", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_SUB_TAB_NAME", ""));
        codeMap.put("districtId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L));
        codeMap.put("flowTabCode", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_CODE", ""));
        codeMap.put("tabType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_TYPE", 0));
        // The o_ recommend-card key is shared with the district and poi exposures below, which
        // differ by cardType 5, 4 and 2.
        TraceUtil.TraceLog("o_gs_tripshoot_home_opflow_recommendcard", codeMap);
    }

    /**
     * 地区卡片展示
     */
    public static void waterFallDistrictCardCode(int position, String name, long districtCardId) {
        // District exposure reads only the tab position from storage; the tab name is fixed, and
        // no sort, tab code or district id are attached.
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("flowTabPosition", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_INDEX", 0));
        codeMap.put("flowTabName", "recommend");
        codeMap.put("cardPostion", position);
        codeMap.put("cardName", name);
        codeMap.put("cardType", 4);
        // The long districtCardId goes under cardId, the same key the district click fills from
        // the model's getArticleId.
        codeMap.put("cardId", districtCardId);
        TraceUtil.TraceLog("o_gs_tripshoot_home_opflow_recommendcard", codeMap);
    }

    /**
     * 游记卡片展示
     */
    public static void waterFallArticleCardCode(int position, long articleId, String articleName, long tagId
            , String tagName, String articleType, long strategyItemId) {
        // Article exposure takes each card field as a separate argument, so callers unpack the
        // model themselves; unlike the article click it sends no sortName, flowTabCode or tabType.
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("flowTabPosition", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_INDEX", 0));
        codeMap.put("flowTabName", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_NAME", ""));
        codeMap.put("articleId", articleId);
        codeMap.put("articlePostion", position);
        codeMap.put("articleName", articleName);
        codeMap.put("articleTagId", tagId);
        codeMap.put("articleTagName", tagName);
        // articleType arrives as a String argument and is put as is.
        codeMap.put("articleType", articleType);
        codeMap.put("sortType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_SORT_TYPE", 0));
        // strategyItemId is put as the long passed in; 0 is logged as 0 rather than omitted.
        codeMap.put("strategyItemId", strategyItemId);
        codeMap.put("districtId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L));
        TraceUtil.TraceLog("o_gs_tripshoot_home_opflow_article", codeMap);
    }

    /**
     * poi卡片展示
     */
    public static void waterFallPoiCardCode(int position, String name, long poiId) {
        // Poi exposure with fixed tab name recommend and cardType 2; the poi id is logged under
        // cardId, not the poiId key used by the type 3 poi click.
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("flowTabPosition", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_INDEX", 0));
        codeMap.put("flowTabName", "recommend");
        codeMap.put("cardPostion", position);
        codeMap.put("cardName", name);
        codeMap.put("cardType", 2);
        codeMap.put("cardId", poiId);
        TraceUtil.TraceLog("o_gs_tripshoot_home_opflow_recommendcard", codeMap);
    }

    /**
     * kol卡片展示
     */
    public static void waterFallKolCardCode(int position, String authorId) {
        // Kol exposure mirrors go2KolCardDetailCode field for field, so a field added to one
        // should be added to the other to keep the pair comparable.
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("flowTabPosition", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_INDEX", 0));
        codeMap.put("flowTabName_V2", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_NAME", ""));
        codeMap.put("flowTabCode", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_CODE", ""));
        codeMap.put("sortType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_SORT_TYPE", 0));
        codeMap.put("sortName", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_SUB_TAB_NAME", ""));
        codeMap.put("cardPostion", position);
        codeMap.put("cardName", "达人卡片");
        codeMap.put("authorId", authorId);
        codeMap.put("cardType", 9);
        codeMap.put("districtId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L));
        codeMap.put("tabType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_TYPE", 0));
        TraceUtil.TraceLog("o_gs_tripshoot_home_opflow_recommendtab_kolcard", codeMap);
    }

    /**
     * 热词卡片展示
     */
    public static void waterFallHotWordCardCode(int position) {
        // Hot-word card exposure without any hashtag id; waterFallHotWordCode adds hashtagId and
        // uses the key ending hashtag instead of hashtagcard.
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("flowTabPosition", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_INDEX", 0));
        codeMap.put("flowTabName_V2", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_NAME", ""));
        codeMap.put("flowTabCode", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_CODE", ""));
        codeMap.put("sortType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_SORT_TYPE", 0));
        codeMap.put("cardPostion", position);
        codeMap.put("cardName", "热词卡片");
        codeMap.put("cardType", 8);
        codeMap.put("districtId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L));
        codeMap.put("tabType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_TYPE", 0));
        TraceUtil.TraceLog("o_gs_tripshoot_home_opflow_recommendtab_hashtagcard", codeMap);
    }

    /**
     * 热词展示
     */
    public static void waterFallHotWordCode(long hashTag, int position) {
        // Same fields as waterFallHotWordCardCode plus hashtagId; its key matches the click key of
        // go2HotWordDetailCode apart from the prefix.
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("flowTabPosition", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_INDEX", 0));
        codeMap.put("flowTabName_V2", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_NAME", ""));
        codeMap.put("flowTabCode", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_CODE", ""));
        codeMap.put("sortType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_SORT_TYPE", 0));
        codeMap.put("cardPostion", position);
        codeMap.put("cardName", "热词卡片");
        codeMap.put("cardType", 8);
        codeMap.put("districtId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L));
        codeMap.put("tabType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_TYPE", 0));
        codeMap.put("hashtagId", hashTag);
        // hashTag is the long as passed, put under hashtagId.
        TraceUtil.TraceLog("o_gs_tripshoot_home_opflow_recommendtab_hashtag", codeMap);
    }


    /**
     * 广告卡片展示
     */
    public static void waterFallAdvertCardCode(int articlePosition, long articleId) {
        // Ad exposure carrying exactly the fields of go2AdvertCardDetailCode; the long articleId
        // argument goes under cardId.
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("flowTabPosition", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_INDEX", 0));
        codeMap.put("flowTabName", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_NAME", ""));
        codeMap.put("cardId", articleId);
        codeMap.put("cardPostion", articlePosition);
        codeMap.put("sortType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_SORT_TYPE", 0));
        codeMap.put("sortName", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_SUB_TAB_NAME", ""));
        codeMap.put("districtId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L));
        codeMap.put("flowTabCode", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_CODE", ""));
        codeMap.put("tabType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_TYPE", 0));
        TraceUtil.TraceLog("o_gs_tripshoot_home__recommendtab_ad", codeMap);
    }


    /**
     * 经验卡片展示
     */
    public static void waterFallExperienceCardCode(int position, long id) {
        // Experience exposure with the same field set as go2ExperienceCardDetailCode; only the
        // boxed type of cardType and the TraceUtil call differ.
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("flowTabPosition", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_INDEX", 0));
        codeMap.put("flowTabName", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_NAME", ""));
        codeMap.put("flowTabCode", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_CODE", ""));
        codeMap.put("sortType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_SORT_TYPE", 0));
        codeMap.put("sortName", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_SUB_TAB_NAME", ""));
        codeMap.put("cardPostion", position);
        codeMap.put("cardName", "经验卡片");
        codeMap.put("cardId", id);
        codeMap.put("cardType", 6);
        codeMap.put("districtId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L));
        codeMap.put("tabType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_TYPE", 0));
        TraceUtil.TraceLog("o_gs_tripshoot_home_opflow_recommendtab_excard", codeMap);
    }

    /**
     * 二级tab展示
     */
    public static void waterFallSubTabCode(String subTabName) {
        // Sub-tab exposure; sortName comes from the argument, whereas tripShootSubTabClick reads
        // it from storage, and no tab position is sent.
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("flowTabName_V2", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_NAME", ""));
        codeMap.put("flowTabCode", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_CODE", ""));
        codeMap.put("sortType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_SORT_TYPE", 0));
        codeMap.put("sortName", subTabName);
        codeMap.put("districtId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L));
        codeMap.put("tabType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_TYPE", 0));
        TraceUtil.TraceLog("o_gs_tripshoot_home_subfalltab", codeMap);

    }

    /**
     * 记录瀑布流与同城的districtId
     */
    public static void tripShootHomeDistrictIdCode() {
        HashMap<String, Object> codeMap = new HashMap<>();
        // Two stored districts go out together: WATERFALL_DISTRICT_ID under districtId and
        // DISTRICT_ID under sameCityDistrictId, so here districtId means a different stored value
        // than in most other events.
        codeMap.put("districtId", GSTripShootSPUtils.getInstance().getLong("WATERFALL_DISTRICT_ID", 0L));
        codeMap.put("sameCityDistrictId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L));
        TraceUtil.TraceLog("o_gs_tripshoot_home_districtinfo", codeMap);
    }

    /**
     * 获取消息状态失败
     */
    public static void tripShootHomePageGetTipsFailCode(String errorMsg) {
        HashMap<String, Object> codeMap = new HashMap<>();
        // The message is put as received; a null message becomes a null entry.
        codeMap.put("error_message", errorMsg);
        TraceUtil.TraceLog("o_gs_tripshoot_home_get_message_status_fail", codeMap);
    }

    public static void tripShootHomeWaterFallCode() {
        // Feed exposure with a single field; districtId here also reads WATERFALL_DISTRICT_ID
        // rather than DISTRICT_ID.
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("districtId", GSTripShootSPUtils.getInstance().getLong("WATERFALL_DISTRICT_ID", 0L));
        TraceUtil.TraceLog("o_gs_tripshoot_home_flow", codeMap);
    }

    /**
     * 发现页页签展示
     */
    public static void tripShootWaterFallTabCode(String tabName, int tabType, int position, boolean isClick) {
        // Tab exposure branched by the tabType argument; isClick is the boolean argument, and no
        // stored tab code, tab type or district is attached in any branch.
        if (tabType == 2) {
            HashMap<String, Object> codeMap = new HashMap<>();
            codeMap.put("tabPosition", position);
            codeMap.put("tabName", tabName);
            codeMap.put("isClick", isClick);
            // Only type 2 reports the stored GS_TRIP_SHOOT_ATTENTION_RED_DOT flag, defaulting to
            // false; the other branches put a literal false.
            codeMap.put("redPoint", GSTripShootSPUtils.getInstance().getBoolean("GS_TRIP_SHOOT_ATTENTION_RED_DOT", false));
            TraceUtil.TraceLog("o_gs_tripshoot_home_followtab", codeMap);
        } else if (tabType == 3) {
            HashMap<String, Object> codeMap = new HashMap<>();
            codeMap.put("tabPosition", position);
            codeMap.put("tabName", tabName);
            codeMap.put("isClick", isClick);
            codeMap.put("redPoint", false);
            TraceUtil.TraceLog("o_gs_tripshoot_home_aroundtab", codeMap);
        } else if (tabType == 4) {
            HashMap<String, Object> codeMap = new HashMap<>();
            codeMap.put("tabPosition", position);
            codeMap.put("tabName", tabName);
            codeMap.put("isClick", isClick);
            codeMap.put("redPoint", false);
            TraceUtil.TraceLog("o_gs_tripshoot_home_v20_discover_aroundtab", codeMap);
        } else {
            // Any type other than 2, 3 or 4 lands here under the optag key.
            HashMap<String, Object> codeMap = new HashMap<>();
            codeMap.put("tabPosition", position);
            codeMap.put("tabName", tabName);
            codeMap.put("isClick", isClick);
            codeMap.put("redPoint", false);
            TraceUtil.TraceLog("o_gs_tripshoot_home_optag", codeMap);
        }
    }


    /**
     * 玩法标签展示
     **/
    public static void tripShootHotWordCode(String name, String code, int position) {
        // Play-label exposure; name and code are the label's own values rather than the stored
        // feed tab.
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("tabName", name);
        codeMap.put("tabCode", code);
        // tabPosition is turned into a String, so position 3 is logged as "3", unlike the int
        // tabPosition in the tab events.
        codeMap.put("tabPosition", String.valueOf(position));
        codeMap.put("districtId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L));
        TraceUtil.TraceLog("o_gs_tripshoot_home_v20_recommendtab_playlabels", codeMap);
    }

    /**
     * 玩法标签点击
     */
    public static void tripShootClickHotWordCode(String name, String code, int position) {
        // Play-label click with fields identical to tripShootHotWordCode; this one is sent through
        // TraceLog, with the c_ key as the only difference.
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("tabName", name);
        codeMap.put("tabCode", code);
        codeMap.put("tabPosition", String.valueOf(position));
        codeMap.put("districtId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L));
        TraceUtil.TraceLog("c_gs_tripshoot_home_v20_recommendtab_playlabels", codeMap);
    }


    /**
     * 同城展示
     */
    public static void tripShootSameCityCode() {
        HashMap<String, Object> codeMap = new HashMap<>();
        // Uses the one-argument getString, so an unsaved city name yields whatever that overload
        // returns rather than the empty-string default passed elsewhere.
        codeMap.put("cityName", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_SAME_CITY_NAME"));
        codeMap.put("districtId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L));
        TraceUtil.TraceLog("o_gs_tripshoot_home_v20_top_samecity", codeMap);
    }

    /**
     * 搜索展示
     */
    public static void tripShootHomePageSearchCode() {
        HashMap<String, Object> codeMap = new HashMap<>();
        // Search exposure carries only the stored DISTRICT_ID.
        codeMap.put("districtId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L));
        TraceUtil.TraceLog("o_gs_tripshoot_home_search", codeMap);
    }

    /**
     * 弹窗展示
     */
    public static void tripShootPopUpCode(String id, String activityType) {
        // Popup exposure; the three popup methods send the same two fields, with the id under the
        // lowercase key activityid, and differ only in key and call.
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("activityid", id);
        codeMap.put("activityType", activityType);
        TraceUtil.TraceLog("o_gs_tripshoot_home_commonpopup", codeMap);
    }

    /**
     * 弹窗点击
     */
    public static void tripShootPopUpClickCode(String id, String activityType) {
        // Popup click, sent through write.
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("activityid", id);
        codeMap.put("activityType", activityType);
        TraceUtil.write("c_gs_tripshoot_home_commonpopup", codeMap);
    }

    /**
     * 弹窗关闭
     */
    public static void tripShootPopUpCloseCode(String id, String activityType) {
        // Popup close uses its own key ending commonpopup_close.
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("activityid", id);
        codeMap.put("activityType", activityType);
        TraceUtil.write("c_gs_tripshoot_home_commonpopup_close", codeMap);
    }

    public static void tripShootPullDownRefreshCode(boolean result) {
        // The boolean result goes under pullDownResult as a Boolean.
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("pullDownResult", result);
        TraceUtil.TraceLog("o_gs_tripshoot_home_pulldown_result", codeMap);
    }

    /**
     * 切换城市提示窗
     */
    public static void tripShootSwitchCityDialogCode() {
        // Passes null instead of a map, unlike cHomeRefresh, which passes an empty one.
        TraceUtil.TraceLog("o_gs_tripshoot_home_citypopup", null);
    }

    /**
     * 旅拍切换城市点击确认
     */

    public static void tripShootSwitchCityCertainCode() {
        // City-switch confirm, sent through write with a null map.
        TraceUtil.write("c_gs_tripshoot_home_citypopup_check", null);
    }

    /**
     * 旅拍切换城市点击取消
     */
    public static void tripShootSwitchCityCancelCode() {
        // City-switch cancel, the counterpart of tripShootSwitchCityCertainCode under its own key.
        TraceUtil.write("c_gs_tripshoot_home_citypopup_uncheck", null);
    }

    /**
     * 点赞
     */
    public static void tripShootLikeClickCode(boolean isUnlike, String articleName, List<GSTravelRecordTopicDtoModel> travelRecordTopicDtos, long articleId, int articlePostion) {
        // The flag only picks between two event keys; both carry the same fields, so isUnlike true
        // logs articleunlike and false logs articlelike.
        String type = isUnlike ? "c_gs_tripshoot_home_opflow_articleunlike" : "c_gs_tripshoot_home_opflow_articlelike";
        // These defaults stand when no topics are given, so an article with a null or empty topic
        // list is logged with articleTagId 0 and an empty articleTagName.
        long articleTagId = 0;
        String articleTagName = "";
        // Only the first topic is reported: for topics [A with id 11, B with id 12] the event
        // carries A's name and 11, and later entries are ignored.
        if (travelRecordTopicDtos != null && !travelRecordTopicDtos.isEmpty()) {
            articleTagName = travelRecordTopicDtos.get(0).getTopicName();
            articleTagId = travelRecordTopicDtos.get(0).getTopicId();
        }
        Map<String, Object> codeMap = new HashMap<>();
        codeMap.put("flowTabPosition", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_INDEX", 0));
        codeMap.put("flowTabName", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_NAME", ""));
        codeMap.put("articleId", articleId);
        codeMap.put("articlePostion", articlePostion);
        codeMap.put("articleName", articleName);
        codeMap.put("articleTagId", articleTagId);
        codeMap.put("articleTagName", articleTagName);
        // isUserLogin is the constant "1", not a GSLoginUtil check like the one used by the
        // publish and task events.
        codeMap.put("isUserLogin", "1");
        codeMap.put("sortType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_SORT_TYPE", 0));
        codeMap.put("sortName", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_SUB_TAB_NAME", ""));
        codeMap.put("districtId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L));
        codeMap.put("flowTabCode", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_CODE", ""));
        codeMap.put("tabType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_TYPE", 0));
        // Sent through write with whichever key the flag chose.
        TraceUtil.write(type, codeMap);
    }

    /**
     * 子tab点击
     */
    public static void tripShootSubTabClick() {
        // Sub-tab click that reads everything from storage, including sortName, so the newly
        // chosen sub-tab must be saved before this call or the previous one is logged.
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("flowTabName", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_NAME", ""));
        codeMap.put("flowTabCode", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_CODE", ""));
        codeMap.put("sortType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_SORT_TYPE", 0));
        codeMap.put("sortName", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_SUB_TAB_NAME", ""));
        codeMap.put("districtId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L));
        codeMap.put("tabType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_TYPE", 0));
        TraceUtil.write("c_gs_tripshoot_home_subfalltab", codeMap);
    }

    /**
     * 同城点击
     */
    public static void sameCityClickCode(String cityName) {
        Map<String, Object> codeMap = new HashMap<>();
        // The city name comes from the argument here, while the exposure tripShootSameCityCode
        // reads it from storage.
        codeMap.put("cityName", cityName);
        codeMap.put("districtId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L));
        TraceUtil.write("c_gs_tripshoot_home_v20_top_samecity", codeMap);
    }

    /**
     * 我的点击
     */
    public static void myHomeClickCode(String authorId) {
        Map<String, Object> codeMap = new HashMap<>();
        // Only the author id is attached; no stored feed context.
        codeMap.put("authorId", authorId);
        TraceUtil.write("c_gs_tripshoot_home_v20_top_myhome", codeMap);
    }

    /**
     * 我的展示
     */
    public static void myHomeDisplayCode(String authorId, boolean isShowRedPoint) {
        Map<String, Object> codeMap = new HashMap<>();
        codeMap.put("authorId", authorId);
        // redPoint is the boolean argument, put as a Boolean.
        codeMap.put("redPoint", isShowRedPoint);
        TraceUtil.TraceLog("o_gs_tripshoot_home_v20_top_myhome", codeMap);

    }

    /**
     * 任务展示
     */
    public static void taskDisplayCode(String authorId) {
        Map<String, Object> codeMap = new HashMap<>();
        // login is evaluated at call time as "1" or "0" from GSLoginUtil.isLogin(), and the author
        // id goes under the lowercase key authorid, unlike the authorId used by myHomeClickCode.
        codeMap.put("districtId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L));
        codeMap.put("authorid", authorId);
        codeMap.put("login", GSLoginUtil.isLogin() ? "1" : "0");
        TraceUtil.TraceLog("o_gs_tripshoot_home_v20_top_task", codeMap);
    }

    /**
     * 气泡展示
     */
    public static void redPointDisplayCode(String content) {
        Map<String, Object> codeMap = new HashMap<>();
        // The content argument is stored under the authorId key.
        codeMap.put("authorId", content);
        TraceUtil.TraceLog("o_gs_tripshoot_home_redpointtoast", codeMap);
    }

    /**
     * 气泡点击
     */
    public static void redPointClickCode(String content) {
        Map<String, Object> codeMap = new HashMap<>();
        codeMap.put("authorId", content);
        // Bubble click, the write counterpart of redPointDisplayCode with the same single field.
        TraceUtil.write("c_gs_tripshoot_home_redpointtoast", codeMap);
    }

    /**
     * List-detail card exposure with cardType 7; the distranceCode argument is logged under
     * categoryId, and unlike go2NewCardDetailCode no sortName is sent.
     */
    public static void waterNewWordCardCode(int position, int listType, String distranceCode) {
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("flowTabPosition", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_INDEX", 0));
        codeMap.put("flowTabName_V2", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_NAME", ""));
        codeMap.put("flowTabCode", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_CODE", ""));
        codeMap.put("sortType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_SORT_TYPE", 0));
        codeMap.put("cardPostion", position);
        codeMap.put("cardType", 7);
        codeMap.put("districtId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L));
        codeMap.put("tabType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_TYPE", 0));
        codeMap.put("listType", listType);
        codeMap.put("categoryId", distranceCode);
        TraceUtil.TraceLog("o_gs_tripshoot_home_opflow_listdetailtcard", codeMap);
    }

    /**
     * Click counterpart of waterNewWordCardCode, adding the stored sub-tab name as sortName.
     */
    public static void go2NewCardDetailCode(int position, int listType, String distranceCode) {
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("flowTabPosition", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_INDEX", 0));
        codeMap.put("flowTabName_V2", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_NAME", ""));
        codeMap.put("flowTabCode", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_CODE", ""));
        codeMap.put("sortType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_SORT_TYPE", 0));
        codeMap.put("sortName", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_SUB_TAB_NAME", ""));
        codeMap.put("cardPostion", position);
        codeMap.put("cardType", 7);
        codeMap.put("districtId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L));
        codeMap.put("tabType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_TYPE", 0));
        codeMap.put("listType", listType);
        // The distranceCode argument is again stored under categoryId, beside listType taken from
        // the int argument.
        codeMap.put("categoryId", distranceCode);
        TraceUtil.write("c_gs_tripshoot_home_opflow_listdetailtcard", codeMap);
    }

    /**
     * Billboard card exposure with cardType 10; the String argument goes under listType, and no
     * tabType or sortName are attached.
     */
    public static void waterBillBoardCardCode(int position, String distranceCode) {
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("flowTabPosition", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_INDEX", 0));
        codeMap.put("flowTabName_V2", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_NAME", ""));
        codeMap.put("flowTabCode", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_CODE", ""));
        codeMap.put("sortType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_SORT_TYPE", 0));
        codeMap.put("cardPostion", position);
        codeMap.put("cardType", 10);
        codeMap.put("districtId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L));
        codeMap.put("listType", distranceCode);
        TraceUtil.TraceLog("o_gs_tripshoot_home_opflow_listchartstcard", codeMap);
    }

    /**
     * Billboard click, the same as waterBillBoardCardCode plus the stored sortName.
     */
    public static void go2BillBoardCardCode(int position, String distranceCode) {
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("flowTabPosition", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_INDEX", 0));
        codeMap.put("flowTabName_V2", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_NAME", ""));
        codeMap.put("flowTabCode", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_CODE", ""));
        codeMap.put("sortType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_SORT_TYPE", 0));
        codeMap.put("sortName", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_SUB_TAB_NAME", ""));
        codeMap.put("cardPostion", position);
        codeMap.put("cardType", 10);
        codeMap.put("districtId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L));
        codeMap.put("listType", distranceCode);
        TraceUtil.write("c_gs_tripshoot_home_opflow_listchartstcard", codeMap);
    }

    /**
     * 距离筛选展示
     */
    public static void waterDistanceFilterCode(String distanceCode, String distancePosition) {
        // Distance filter exposure; both arguments are Strings sent unchanged under the keys
        // distranceCode and distrancePosition.
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("flowTabName_V2", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_NAME", ""));
        codeMap.put("flowTabCode", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_CODE", ""));
        codeMap.put("distranceCode", distanceCode);
        codeMap.put("distrancePosition", distancePosition);
        codeMap.put("districtId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L));
        codeMap.put("tabType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_TYPE", 0));
        TraceUtil.TraceLog("o_gs_tripshoot_home_filterdropdown", codeMap);
    }

    /**
     * Distance filter click with the same field set as waterDistanceFilterCode.
     */
    public static void go2DistanceFilterCode(String distanceCode, String distancePosition) {
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("flowTabName_V2", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_NAME", ""));
        codeMap.put("flowTabCode", GSTripShootSPUtils.getInstance().getString("GS_TRIP_SHOOT_WATER_FALL_TAB_CODE", ""));
        codeMap.put("distranceCode", distanceCode);
        codeMap.put("distrancePosition", distancePosition);
        codeMap.put("districtId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L));
        codeMap.put("tabType", GSTripShootSPUtils.getInstance().getInt("GS_TRIP_SHOOT_WATER_FALL_TAB_TYPE", 0));
        TraceUtil.write("c_gs_tripshoot_home_filterdropdown", codeMap);
    }

    /**
     * Publish-guide exposure; the cardType argument goes under the key pagecode.
     */
    public static void waterPublishCode(String textType, String text, String cardType) {
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("texttype", textType);
        codeMap.put("text", text);
        codeMap.put("pagecode", cardType);
        TraceUtil.TraceLog("o_gs_tripshoot_home_publish_guide", codeMap);
    }


    /**
     * Publish-guide click, the same fields plus the author id.
     */
    public static void go2PublishCode(String textType, String text, String cardType, String authorId) {
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("texttype", textType);
        codeMap.put("text", text);
        codeMap.put("pagecode", cardType);
        codeMap.put("authorId", authorId);
        TraceUtil.write("c_gs_tripshoot_home_publish", codeMap);
    }


    /**
     * Popup request start; the map is a raw, empty HashMap, and this and the lifecycle records
     * below go through logDevTrace.
     */
    public static void oTechGetPopupStart() {
        HashMap codeMap = new HashMap<>();
        TraceUtil.logDevTrace("o_gs_tech_getTripshootHomePagePopup_request_start", codeMap);
    }

    /**
     * Popup success records the popup id together with the activity id and type that the popup
     * exposure also sends.
     */
    public static void oTechGetPopupSuccess(String popupId, String activityId, String activityType) {
        HashMap codeMap = new HashMap<>();
        codeMap.put("popupId", popupId);
        codeMap.put("activityid", activityId);
        codeMap.put("activityType", activityType);
        TraceUtil.logDevTrace("o_gs_getTripshootHomePagePopup_request_success", codeMap);
    }

    /**
     * Popup failure keeps the error text under error_message, the key used by the other failure
     * records.
     */
    public static void oTechGetPopupFail(String errorMsg) {
        HashMap codeMap = new HashMap<>();
        codeMap.put("error_message", errorMsg);
        TraceUtil.logDevTrace("o_gs_getTripshootHomePagePopup_request_fail", codeMap);
    }

    /**
     * Message-status request start, tagged with the business type.
     */
    public static void oTechGetMessageStart(String businessType) {
        HashMap codeMap = new HashMap<>();
        codeMap.put("businessType", businessType);
        TraceUtil.logDevTrace("o_gs_getMessageStatus_request_start", codeMap);
    }

    /**
     * Success values are Strings supplied by the caller, so counts and flags arrive already
     * formatted.
     */
    public static void oTechGetMessageSuccess(String newCount, String hasActivity, String hasAttent) {
        HashMap codeMap = new HashMap<>();
        codeMap.put("newCount", newCount);
        codeMap.put("hasActivity", hasActivity);
        codeMap.put("hasAttent", hasAttent);
        TraceUtil.logDevTrace("o_gs_getMessageStatus_request_success", codeMap);
    }

    /**
     * Message-status error with the caller's message.
     */
    public static void oTechGetMessageError(String errorMsg) {
        HashMap codeMap = new HashMap<>();
        codeMap.put("error_message", errorMsg);
        TraceUtil.logDevTrace("o_gs_getMessageStatus_request_error", codeMap);
    }

    /**
     * Change-message request start, keyed by type.
     */
    public static void oTechChangeMessageStart(String type) {
        HashMap codeMap = new HashMap<>();
        codeMap.put("type", type);
        TraceUtil.logDevTrace("o_gs_changeMessageStatus_request_start", codeMap);
    }

    /**
     * Change-message success carries an empty map.
     */
    public static void oTechChangeMessageSuccess() {
        HashMap codeMap = new HashMap<>();
        TraceUtil.logDevTrace("o_gs_tech_home_changeMessageStatus_request_success", codeMap);
    }

    /**
     * Change-message error uses the tech_home form of the key, unlike its start record.
     */
    public static void oTechChangeMessageError(String errorMsg) {
        HashMap codeMap = new HashMap<>();
        codeMap.put("error_message", errorMsg);
        TraceUtil.logDevTrace("o_gs_tech_home_changeMessageStatus_request_error", codeMap);
    }

    /**
     * Reduce-message-frequency start, tagged with the business type.
     */
    public static void oTechReduceMessageStart(String businessType) {
        HashMap codeMap = new HashMap<>();
        codeMap.put("businessType", businessType);
        TraceUtil.logDevTrace("o_gs_reduceMessageFrequency_request_start", codeMap);
    }

    /**
     * Reduce-message-frequency success with an empty map.
     */
    public static void oTechReduceMessageSuccess() {
        HashMap codeMap = new HashMap<>();
        TraceUtil.logDevTrace("o_gs_reduceMessageFrequency_request_success", codeMap);
    }

    /**
     * Reduce-message-frequency error with the caller's message.
     */
    public static void oTechReduceMessageError(String errorMsg) {
        HashMap codeMap = new HashMap<>();
        codeMap.put("error_message", errorMsg);
        TraceUtil.logDevTrace("o_gs_reduceMessageFrequency_request_error", codeMap);
    }


    /**
     * Home page request start; district ids and coordinates are Strings, so callers format lat and
     * lon before passing them.
     */
    public static void oTechHomePageStart(String districtId, String tab, String locatedDistrictId, String lat, String lon) {
        HashMap codeMap = new HashMap<>();
        codeMap.put("districtId", districtId);
        codeMap.put("tab", tab);
        codeMap.put("locatedDistrictId", locatedDistrictId);
        codeMap.put("lat", lat);
        codeMap.put("lon", lon);
        TraceUtil.logDevTrace("o_gs_getTripShootHomePageV2_request_start", codeMap);
    }

    /**
     * Home page request success with an empty map.
     */
    public static void oTechHomePageSuccess() {
        HashMap codeMap = new HashMap<>();
        TraceUtil.logDevTrace("o_gs_getTripShootHomePageV2_request_success", codeMap);
    }

    /**
     * Home page request error with the caller's message.
     */
    public static void oTechHomePageError(String errorMsg) {
        HashMap codeMap = new HashMap<>();
        codeMap.put("error_message", errorMsg);
        TraceUtil.logDevTrace("o_gs_getTripShootHomePageV2_request_error", codeMap);
    }

    /**
     * List request start; each of the ten String arguments is put under the key of the same name.
     */
    public static void oTechListHomePageStart(String type, String districtId, String locatedDistrictId, String lat, String lon,
                                              String travelRecordVersion, String pageIndex, String pageSize, String sortType, String token) {
        HashMap codeMap = new HashMap<>();
        codeMap.put("type", type);
        codeMap.put("districtId", districtId);
        codeMap.put("locatedDistrictId", locatedDistrictId);
        codeMap.put("lat", lat);
        codeMap.put("lon", lon);
        codeMap.put("travelRecordVersion", travelRecordVersion);
        codeMap.put("pageIndex", pageIndex);
        codeMap.put("pageSize", pageSize);
        codeMap.put("sortType", sortType);
        codeMap.put("token", token);
        TraceUtil.logDevTrace("o_gs_tripShootListForHomePageV2_request_start", codeMap);
    }


    /**
     * Success and error keys spell TripShoot with a capital T, unlike the start key, so each is
     * sent exactly as written.
     */
    public static void oTechListHomePageSuccess() {
        HashMap codeMap = new HashMap<>();
        TraceUtil.logDevTrace("o_gs_TripShootListForHomePageV2_request_success", codeMap);
    }


    /**
     * List request error with the caller's message.
     */
    public static void oTechListHomePageError(String errorMsg) {
        HashMap codeMap = new HashMap<>();
        codeMap.put("error_message", errorMsg);
        TraceUtil.logDevTrace("o_gs_TripShootListForHomePageV2_request_error", codeMap);
    }

    /**
     * Publish-guide request start; cardType goes under pageCode with a capital C, unlike the
     * pagecode key used by waterPublishCode.
     */
    public static void oTechGetGuideStart(String districtId, String cardType, String locatedDistrictId) {
        HashMap codeMap = new HashMap<>();
        codeMap.put("districtId", districtId);
        codeMap.put("pageCode", cardType);
        codeMap.put("locatedDistrictId", locatedDistrictId);
        TraceUtil.logDevTrace("o_gs_tech_home_getPublishGuide_request_start", codeMap);
    }


    /**
     * Publish-guide success with an empty map.
     */
    public static void oTechGetGuideSuccess() {
        HashMap codeMap = new HashMap<>();
        TraceUtil.logDevTrace("o_gs_tech_getPublishGuide_request_success", codeMap);
    }

    /**
     * Publish-guide error records the district id, not an error message.
     */
    public static void oTechGetGuideError(String districtId) {
        HashMap codeMap = new HashMap<>();
        codeMap.put("districtId", districtId);
        TraceUtil.logDevTrace("o_gs_tech_home_getPublishGuide_request_error", codeMap);
    }

    /**
     * Sent-event records for view refreshes carry the tab type and located district as Strings.
     */
    public static void eTechRefreshFollowView(String tabType, String locatedDistrictId) {
        HashMap codeMap = new HashMap<>();
        codeMap.put("tabType", tabType);
        codeMap.put("locatedDistrictId", locatedDistrictId);
        TraceUtil.logDevTrace("o_gs_TripShootHomeRefreshFollowView_send_event", codeMap);
    }

    /**
     * General refresh event with the same two fields as eTechRefreshFollowView.
     */
    public static void eTechRefreshView(String tabType, String locatedDistrictId) {
        HashMap codeMap = new HashMap<>();
        codeMap.put("tabType", tabType);
        codeMap.put("locatedDistrictId", locatedDistrictId);
        TraceUtil.logDevTrace("o_gs_TripShootHomeRefreshView_send_event", codeMap);
    }


    /**
     * The argument is stored under viewIndexes.
     */
    public static void eTechHomeLogView(String tab) {
        HashMap codeMap = new HashMap<>();
        codeMap.put("viewIndexes", tab);
        TraceUtil.logDevTrace("o_gs_TripShootHomeLogView_send_event", codeMap);
    }

    /**
     * Received-event records put their argument under the key data.
     */
    public static void eTechResizeView(String tab) {
        HashMap codeMap = new HashMap<>();
        codeMap.put("data", tab);
        TraceUtil.logDevTrace("o_gs_TripShootHomeResizeView_receive_event", codeMap);
    }

    /**
     * Change-district event with the same single data field.
     */
    public static void eTechHomeChangeDistrict(String tab) {
        HashMap codeMap = new HashMap<>();
        codeMap.put("data", tab);
        TraceUtil.logDevTrace("o_gs_TripShootHomeChangeDistrict_receive_event", codeMap);

    }

    /**
     * Select-tab event with the same single data field.
     */
    public static void eTechSelectTab(String tab) {
        HashMap codeMap = new HashMap<>();
        codeMap.put("data", tab);
        TraceUtil.logDevTrace("o_gs_TripShootHomeSelectTab_receive_event", codeMap);

    }

    /**
     * Update-view event with the same single data field.
     */
    public static void eTechUpdateView(String tab) {
        HashMap codeMap = new HashMap<>();
        codeMap.put("data", tab);
        TraceUtil.logDevTrace("o_gs_TripShootHomeUpdateView_receive_event", codeMap);
    }

    /**
     * Logged before the publish guide is shown, with its rule id, main title, page code and popup
     * activity type.
     */
    public static void oTechPublishGuide(String ruleId, String mainTitle, String pagecode, String commonPopupViewActivityType) {
        HashMap codeMap = new HashMap<>();
        codeMap.put("ruleId", ruleId);
        codeMap.put("mainTitle", mainTitle);
        codeMap.put("pagecode", pagecode);
        codeMap.put("commonPopupViewActivityType", commonPopupViewActivityType);
        TraceUtil.logDevTrace("o_gs_tech_home_show_publish_guide_before", codeMap);

    }


    //c_gs_tripshoot_home_pulldown
    public static void cHomeRefresh() {
        // An empty typed map is passed, so the event is sent with no fields.
        HashMap<String, Object> codeMap = new HashMap<>();
        TraceUtil.write("c_gs_tripshoot_home_pulldown", codeMap);
    }

    //c_gs_tripshoot_home_v20_top_search
    public static void cHomeSearchClick() {
        // Search click with an empty map.
        HashMap<String, Object> codeMap = new HashMap<>();
        TraceUtil.write("c_gs_tripshoot_home_v20_top_search", codeMap);
    }

    //o_gs_tripshoot_home_v20_top_follow
    public static void oHomeTopFollow() {
        HashMap<String, Object> codeMap = new HashMap<>();
        // Top follow exposure with an empty map.
        TraceUtil.TraceLog("o_gs_tripshoot_home_v20_top_follow", codeMap);
    }


    //o_gs_tripshoot_home_v20_top_samecity
    public static void oHomeTopSamecity() {
        HashMap<String, Object> codeMap = new HashMap<>();
        // Same key as tripShootSameCityCode, but sent with an empty map instead of city name and
        // district.
        TraceUtil.TraceLog("o_gs_tripshoot_home_v20_top_samecity", codeMap);
    }


    //o_gs_tripshoot_home_v20_top_discover
    public static void oHomeTopDiscover() {
        HashMap<String, Object> codeMap = new HashMap<>();
        // Top discover exposure with an empty map.
        TraceUtil.TraceLog("o_gs_tripshoot_home_v20_top_discover", codeMap);
    }

    //o_gs_tripshoot_home_v20_publish
    public static void oHomePublish(String textType, String text, String cardType, String authorId) {
        // Publish exposure; cardType goes under cardtype, and login is read from GSLoginUtil at
        // call time.
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("texttype", textType);
        codeMap.put("text", text);
        codeMap.put("cardtype", cardType);
        codeMap.put("login", GSLoginUtil.isLogin() ? "1" : "0");
        codeMap.put("authorid", authorId);
        TraceUtil.TraceLog("o_gs_tripshoot_home_v20_publish", codeMap);
    }


    //c_gs_tripshoot_home_v20_publish
    public static void cHomePublish(String textType, String text, String cardType, String authorId) {
        // Click counterpart of oHomePublish with the same five fields.
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("texttype", textType);
        codeMap.put("text", text);
        codeMap.put("cardtype", cardType);
        codeMap.put("login", GSLoginUtil.isLogin() ? "1" : "0");
        codeMap.put("authorid", authorId);
        TraceUtil.write("c_gs_tripshoot_home_v20_publish", codeMap);
    }


    //o_gs_tripshoot_home_v20_publishbutton
    public static void oHomePublishBtn(String tagText, String authorId) {
        // Publish-button exposure with tag text, author id and the login flag.
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("tagtext", tagText);
        codeMap.put("authorid", authorId);
        codeMap.put("login", GSLoginUtil.isLogin() ? "1" : "0");
        TraceUtil.TraceLog("o_gs_tripshoot_home_v20_publishbutton", codeMap);
    }

    //c_gs_tripshoot_home_v20_publishbutton
    public static void cHomePublishBtn(String tagText, String authorId) {
        // Publish-button click with the same fields.
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("tagtext", tagText);
        codeMap.put("authorid", authorId);
        codeMap.put("login", GSLoginUtil.isLogin() ? "1" : "0");
        TraceUtil.write("c_gs_tripshoot_home_v20_publishbutton", codeMap);
    }


    //o_gs_tripshoot_home_v20_activitybutton
    public static void oHomePublishActivity(String tagText, String id, String authorId) {
        // Activity-button exposure, the publish-button fields plus the activity id.
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("tagtext", tagText);
        codeMap.put("authorid", authorId);
        codeMap.put("login", GSLoginUtil.isLogin() ? "1" : "0");
        codeMap.put("id", id);
        TraceUtil.TraceLog("o_gs_tripshoot_home_v20_activitybutton", codeMap);
    }

    //c_gs_tripshoot_home_v20_activitybutton
    public static void cHomePublishActivity(String tagText, String id, String authorId) {
        // Activity-button click with the same fields.
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("tagtext", tagText);
        codeMap.put("authorid", authorId);
        codeMap.put("login", GSLoginUtil.isLogin() ? "1" : "0");
        codeMap.put("id", id);
        TraceUtil.write("c_gs_tripshoot_home_v20_activitybutton", codeMap);
    }


    //o_gs_tripshoot_home_v20_tripcity
    public static void oHomeTripCity() {
        // DISTRICT_ID is read into a local before the map is built; this record goes through
        // logDevTrace rather than TraceLog.
        long districtId = GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L);
        HashMap codeMap = new HashMap<>();
        codeMap.put("districtId", districtId);
        TraceUtil.logDevTrace("o_gs_tripshoot_home_v20_tripcity", codeMap);
    }


    //o_gs_tripshoot_home_v20_homcitye
    public static void oHomeCity() {
        // Sends the same single districtId field as oHomeTripCity under a different key.
        long districtId = GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L);
        HashMap codeMap = new HashMap<>();
        codeMap.put("districtId", districtId);
        TraceUtil.logDevTrace("o_gs_tripshoot_home_v20_homcitye", codeMap);
    }


    //o_gs_tripshoot_home_v20_bottomclickin
    public static void oHomeClock(String authorId, String text, String textType, String cardType, String textId) {
        // Bottom click-in exposure combining the stored district, the login flag and five caller
        // Strings.
        long districtId = GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L);
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("districtId", districtId);
        codeMap.put("login", GSLoginUtil.isLogin() ? "1" : "0");
        codeMap.put("authorid", authorId);
        codeMap.put("text", text);
        codeMap.put("texttype", textType);
        codeMap.put("cardtype", cardType);
        codeMap.put("textId", textId);
        TraceUtil.TraceLog("o_gs_tripshoot_home_v20_bottomclickin", codeMap);


    }


    //c_gs_tripshoot_home_v20_bottomclickin
    public static void cHomeClock(String authorId, String text, String textType, String cardType, String textId) {
        // Click counterpart of oHomeClock with identical fields.
        long districtId = GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L);
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("districtId", districtId);
        codeMap.put("login", GSLoginUtil.isLogin() ? "1" : "0");
        codeMap.put("authorid", authorId);
        codeMap.put("text", text);
        codeMap.put("texttype", textType);
        codeMap.put("cardtype", cardType);
        codeMap.put("textId", textId);
        TraceUtil.write("c_gs_tripshoot_home_v20_bottomclickin", codeMap);
    }


    //o_gs_tripshoot_home_v20_clickpopin
    public static void oHomeClockSuccess(String authorId, String textType) {
        // Click-in popup exposure with district, login flag, author and text type.
        long districtId = GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L);
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("districtId", districtId);
        codeMap.put("login", GSLoginUtil.isLogin() ? "1" : "0");
        codeMap.put("authorid", authorId);
        codeMap.put("texttype", textType);
        TraceUtil.TraceLog("o_gs_tripshoot_home_v20_clickpopin", codeMap);
    }

    //c_gs_tripshoot_home_v20_clickpopin
    public static void cHomeClockSuccessClose(String authorId, String textType) {
        // Despite the close wording, this writes under the c_ clickpopin key with the same fields
        // as the exposure.
        long districtId = GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L);
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("districtId", districtId);
        codeMap.put("login", GSLoginUtil.isLogin() ? "1" : "0");
        codeMap.put("authorid", authorId);
        codeMap.put("texttype", textType);
        TraceUtil.write("c_gs_tripshoot_home_v20_clickpopin", codeMap);
    }

    //o_gs_tripshoot_home_v20_publishpopin
    public static void oHomeClockGuide(String authorId, String textType, String text, String textId) {
        // Publish popup exposure adding text and text id to the usual district, login and author
        // fields.
        long districtId = GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L);
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("districtId", districtId);
        codeMap.put("login", GSLoginUtil.isLogin() ? "1" : "0");
        codeMap.put("authorid", authorId);
        codeMap.put("texttype", textType);
        codeMap.put("text", text);
        codeMap.put("textId", textId);
        TraceUtil.TraceLog("o_gs_tripshoot_home_v20_publishpopin", codeMap);
    }


    //c_gs_tripshoot_home_v20_publishpopin
    public static void cHomeClockGuide(String authorId, String textType, String text, String textId) {
        // Publish popup click with the same fields as oHomeClockGuide.
        long districtId = GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L);
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("districtId", districtId);
        codeMap.put("login", GSLoginUtil.isLogin() ? "1" : "0");
        codeMap.put("authorid", authorId);
        codeMap.put("texttype", textType);
        codeMap.put("text", text);
        codeMap.put("textId", textId);
        TraceUtil.write("c_gs_tripshoot_home_v20_publishpopin", codeMap);
    }


    //c_gs_tripshoot_home_v20_publishpupoff
    public static void cHomeClockGuideClose(String authorId, String textType) {
        // Publish popup close, keyed publishpupoff, without text or text id.
        long districtId = GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L);
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("districtId", districtId);
        codeMap.put("login", GSLoginUtil.isLogin() ? "1" : "0");
        codeMap.put("authorid", authorId);
        codeMap.put("texttype", textType);
        TraceUtil.write("c_gs_tripshoot_home_v20_publishpupoff", codeMap);
    }


    //o_gs_tripshoot_home_v20_top_search_hint
    public static void oHomeSearchText(String text) {
        // Search-hint exposure through logDevTrace with the hint text.
        HashMap codeMap = new HashMap<>();
        codeMap.put("text", text);
        TraceUtil.logDevTrace("o_gs_tripshoot_home_v20_top_search_hint", codeMap);
    }


    //c_gs_tripshoot_home_v20_top_search_hint
    public static void cHomeSearchText(String text) {
        // The c_ search-hint record also goes through logDevTrace, not write.
        HashMap codeMap = new HashMap<>();
        codeMap.put("text", text);
        TraceUtil.logDevTrace("c_gs_tripshoot_home_v20_top_search_hint", codeMap);
    }


}
