/*
 * Top-level string keys for trace and UBT logging. The gs_ts_ values name technical traces. Of the
 * commented community keys, c_ values go with click events and o_ values with exposure events.
 */
package ctrip.android.destination.view.story.conf

/**
 * This value and the community location one leave off the _tech_trace suffix that their constant
 * names and the other gs_ts_ values carry.
 */
public const val GS_TS_START_VIDEO_TECH_TRACE = "gs_ts_start_video"

public const val GS_TS_HOME_LOCATE_TECH_TRACE = "gs_ts_home_locate_tech_trace"

public const val GS_TS_HOME_BACKGROUND_24_HOURS_TECH_TRACE =
    "gs_ts_home_background_24_hours_tech_trace"

public const val GS_TS_COMMUNITY_LOCATION_TECH_TRACE = "gs_ts_community_location"

/**
 * The success and fail license keys form a pair, one for each outcome of the same license check.
 */
public const val GS_TS_SENSE_ME_LICENSE_SUCCESS_TECH_TRACE =
    "gs_ts_sense_me_license_success_tech_trace"

public const val GS_TS_SENSE_ME_LICENSE_FAIL_TECH_TRACE =
    "gs_ts_sense_me_license_fail_tech_trace"


// community 达人榜点击 ubt
public const val GS_TS_HOME_CARD_TALENT_CLICK = "c_gs_tripshoot_community_home_kolrank"

// community 达人榜查看全部 ubt
public const val GS_TS_HOME_CARD_TALENT_ALL_VIEW =
    "c_gs_tripshoot_community_home_kolrank_view_all"

// community 首页话题点击 ubt
public const val GS_TS_HOME_CARD_TOPIC = "c_gs_tripshoot_community_home_topic_click"

// community 首页话题发布 ubt
public const val GS_TS_HOME_CARD_TOPIC_POST = "c_gs_tripshoot_community_home_topic_post"
// community 首页话题文章点击 ubt
public const val GS_TS_HOME_CARD_TOPIC_CONTENT =
    "c_gs_tripshoot_community_home_topic_article_click"
// community 首页签到展示埋点
public const val GS_TS_HOME_CARD_TASKSIGNGIIN_EXPOSE =
    "o_gs_tripshoot_community_task_signin_expose"

// community 首页签到点击埋点
public const val GS_TS_HOME_CARD_TASKSIGNGIIN_CLICK =
    "c_gs_tripshoot_community_task_signin_click"

// community 首页任务中心展示埋点
public const val GS_TS_HOME_CARD_TASKENTRANCE_EXPOSE =
    "o_gs_tripshoot_community_home_taskentrance_expose"
// community 首页任务中心点击埋点
public const val GS_TS_HOME_CARD_TASKENTRANCE_CLICK =
    "c_gs_tripshoot_community_home_taskentrance"

// community 任务滑动埋点
public const val GS_TS_HOME_CARD_TASK_SLIDE =
    "c_gs_tripshoot_community_task_slide"

// community 任务完成展示埋点
public const val GS_TS_HOME_CARD_TASKNDONE_EXPOSE =
    "o_gs_tripshoot_community_taskdone_expose"
