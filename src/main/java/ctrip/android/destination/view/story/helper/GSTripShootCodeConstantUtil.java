/*
 * Holds event key strings for a home screen as public static final fields that callers read
 * directly, with no methods or state beyond them. Most keys come in groups sharing one suffix,
 * with one value starting with "o_" and one or more starting with "c_", and most values are the
 * lowercase form of their field name.
 */
package ctrip.android.destination.view.story.helper;

/**
 * Because every field is a compile-time constant string, Java copies its value into each class
 * that uses it, so changing a value also means recompiling those callers.
 */
public class GSTripShootCodeConstantUtil {
    public static final String O_GS_TRIPSHOOT_HOME_FLOW = "o_gs_tripshoot_home_flow";

    /**
     * The article group has one "o_" key and three "c_" keys, and the like and unlike keys differ
     * only by the "un" in their suffix.
     */
    public static final String O_GS_TRIPSHOOT_HOME_OPFLOW_ARTICLE = "o_gs_tripshoot_home_opflow_article";
    public static final String C_GS_TRIPSHOOT_HOME_OPFLOW_ARTICLE = "c_gs_tripshoot_home_opflow_article";
    public static final String C_GS_TRIPSHOOT_HOME_OPFLOW_ARTICLELIKE = "c_gs_tripshoot_home_opflow_articlelike";
    public static final String C_GS_TRIPSHOOT_HOME_OPFLOW_ARTICLEUNLIKE = "c_gs_tripshoot_home_opflow_articleunlike";

    /**
     * The follow key extends the recommend-card "c_" value with "_follow", so a startsWith match
     * on the shorter key would also match it.
     */
    public static final String O_GS_TRIPSHOOT_HOME_OPFLOW_RECOMMENDCARD = "o_gs_tripshoot_home_opflow_recommendcard";
    public static final String C_GS_TRIPSHOOT_HOME_OPFLOW_RECOMMENDCARD = "c_gs_tripshoot_home_opflow_recommendcard";
    public static final String C_GS_TRIPSHOOT_HOME_OPFLOW_RECOMMENDCARD_FOLLOW = "c_gs_tripshoot_home_opflow_recommendcard_follow";


    /**
     * The two sub-tab keys share the same suffix and differ only in their first letter.
     */
    public static final String O_GS_TRIPSHOOT_HOME_SUBFALLTAB = "o_gs_tripshoot_home_subfalltab";
    public static final String C_GS_TRIPSHOOT_HOME_SUBFALLTAB = "c_gs_tripshoot_home_subfalltab";

    public static final String O_GS_TRIPSHOOT_HOME__RECOMMENDTAB_AD = "o_gs_tripshoot_home__recommendtab_ad";
    public static final String C_GS_TRIPSHOOT_HOME__RECOMMENDTAB_AD = "c_gs_tripshoot_home__recommendtab_ad";

    public static final String O_GS_TRIPSHOOT_HOME_FOLLOWTAB = "o_gs_tripshoot_home_followtab";
    public static final String C_GS_TRIPSHOOT_HOME_FOLLOWTAB = "c_gs_tripshoot_home_followtab";

    /**
     * The city popup has one "o_" key and separate "c_" keys for check and uncheck.
     */
    public static final String O_GS_TRIPSHOOT_HOME_CITYPOPUP = "o_gs_tripshoot_home_citypopup";
    public static final String C_GS_TRIPSHOOT_HOME_CITYPOPUP_CHECK = "c_gs_tripshoot_home_citypopup_check";
    public static final String C_GS_TRIPSHOOT_HOME_CITYPOPUP_UNCHECK = "c_gs_tripshoot_home_citypopup_uncheck ";

    /**
     * This key has no "c_" counterpart in this class, nor does the red-point toast key below.
     */
    public static final String O_GS_TRIPSHOOT_HOME_DISTRICTINFO = "o_gs_tripshoot_home_districtinfo";

    public static final String O_GS_TRIPSHOOT_HOME_AROUNDTAB = "o_gs_tripshoot_home_aroundtab";
    public static final String C_GS_TRIPSHOOT_HOME_AROUNDTAB_POI = "c_gs_tripshoot_home_aroundtab_poi";

    public static final String O_GS_TRIPSHOOT_HOME_OPTAG = "o_gs_tripshoot_home_optag";
    public static final String C_GS_TRIPSHOOT_HOME_OPTAG = "c_gs_tripshoot_home_optag";

    /**
     * The hashtag card key adds "card" to the hashtag suffix and has no "c_" key of its own.
     */
    public static final String O_GS_TRIPSHOOT_HOME_OPFLOW_RECOMMENDTAB_HASHTAG = "o_gs_tripshoot_home_opflow_recommendtab_hashtag";
    public static final String C_GS_TRIPSHOOT_HOME_OPFLOW_RECOMMENDTAB_HASHTAG = "c_gs_tripshoot_home_opflow_recommendtab_hashtag";
    public static final String O_GS_TRIPSHOOT_HOME_OPFLOW_RECOMMENDTAB_HASHTAGCARD = "o_gs_tripshoot_home_opflow_recommendtab_hashtagcard";

    public static final String O_GS_TRIPSHOOT_HOME_OPFLOW_RECOMMENDTAB_EXCARD = "o_gs_tripshoot_home_opflow_recommendtab_excard";
    public static final String C_GS_TRIPSHOOT_HOME_OPFLOW_RECOMMENDTAB_EXCARD = "c_gs_tripshoot_home_opflow_recommendtab_excard";

    public static final String O_GS_TRIPSHOOT_HOME_OPFLOW_RECOMMENDTAB_KOLCARD = "o_gs_tripshoot_home_opflow_recommendtab_kolcard";
    public static final String C_GS_TRIPSHOOT_HOME_OPFLOW_RECOMMENDTAB_KOLCARD = "c_gs_tripshoot_home_opflow_recommendtab_kolcard";

    public static final String O_GS_TRIPSHOOT_HOME_REDPOINTTOAST = "o_gs_tripshoot_home_redpointtoast";

    /**
     * There are separate keys for the failure and success outcomes of getting message status, so a
     * caller chooses one per result.
     */
    public static final String O_GS_TRIPSHOOT_HOME_GET_MESSAGE_STATUS_FAIL = "o_gs_tripshoot_home_get_message_status_fail";
    public static final String O_GS_TRIPSHOOT_HOME_GET_MESSAGE_STATUS_SUCCESS = "o_gs_tripshoot_home_get_message_status_success";

    public static final String C_GS_TRIPSHOOT_HOME_PUBLISH = "c_gs_tripshoot_home_publish";

    /**
     * The keys containing "v20" form their own set, and the top-bar "c_" keys that follow have no
     * matching "o_" keys.
     */
    public static final String O_GS_TRIPSHOOT_HOME_V20_DISCOVER_AROUNDTAB = "o_gs_tripshoot_home_v20_discover_aroundtab";
    public static final String C_GS_TRIPSHOOT_HOME_V20_DISCOVER_AROUNDTAB = "c_gs_tripshoot_home_v20_discover_aroundtab";

    public static final String C_GS_TRIPSHOOT_HOME_V20_TOP_DISCOVER = "c_gs_tripshoot_home_v20_top_discover";
    public static final String C_GS_TRIPSHOOT_HOME_V20_TOP_FOLLOW = "c_gs_tripshoot_home_v20_top_follow";
    public static final String C_GS_TRIPSHOOT_HOME_V20_TOP_SEARCH = "c_gs_tripshoot_home_v20_top_search";
    public static final String C_GS_TRIPSHOOT_HOME_V20_TOP_TASK = "c_gs_tripshoot_home_v20_top_task";
    public static final String C_GS_TRIPSHOOT_HOME_V20_TOP_MYHOME = "c_gs_tripshoot_home_v20_top_myhome";

    /**
     * This "o_" key shares its "myhome" ending with the v20 top-bar "c_" key above, but their
     * prefixes otherwise differ.
     */
    public static final String O_GS_TRIPSHOOT_HOME_MYHOME = "o_gs_tripshoot_home_myhome";

}
