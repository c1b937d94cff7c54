/*
 * Sends analytics events for a community home feed (refresh, search, tabs, cards, comments, votes,
 * tasks, hot articles, topics, risk info and publish entry points) through TraceUtil.TraceLog,
 * plus two developer-diagnostic logs through TraceUtil.logDevTrace. Each public method builds a
 * fresh key/value map, or passes null, and hands it to the logger with a fixed or caller-supplied
 * event name, so calls share no state and can happen in any order. Card events go through
 * createCardTraceParam, which picks identifying keys by card type and then adds the tab fields.
 * Tab-only events go through createTabTypeParam, and ranking-card events go through
 * createTabTalentTypeParam. Keys added by a caller after a builder runs overwrite any builder key
 * with the same name.
 */
package ctrip.android.destination.view.story.v2.helper;

import android.text.TextUtils;

import ctrip.android.destination.view.story.entity.GSTravelRecordArticleSummaryCardModel;
import ctrip.android.destination.view.story.entity.GSTravelRiskInfo;
import ctrip.android.destination.view.story.entity.v2.ICardTraceData;
import ctrip.android.destination.view.story.v2.waterflow.helper.GsTsHomeCardHelper;
import ctrip.android.destination.view.util.TraceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static methods and no fields, so it is never instantiated and keeps nothing between
 * calls. In most methods here, event names starting with c_ go with clicks and those starting with
 * o_ go with exposures.
 */
public class GsCommunityTraceHelper {
  /**
   * Passes null instead of a map, so this event carries no extra fields.
   */
  public static void traceRefresh() {
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_pulldown", null);// android
                                                                       // //
                                                                       // c_gs_tripshoot_community_home_pulldown
                                                                       // //
                                                                       // 刷新
  }

  /**
   * Both values are sent as strings under the keys text and position; for example, hotWordsIndex 2
   * is sent as "2". A null inContentText is stored as a null value, since HashMap accepts null
   * values.
   */
  public static void traceSearchClick(String inContentText, int hotWordsIndex) {
    Map<String, String> extraMap = new HashMap<>();
    extraMap.put("text", inContentText);
    extraMap.put("position", String.valueOf(hotWordsIndex));
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_search", extraMap);// android
                                                                                            // //
                                                                                            // c_gs_tripshoot_community_home_search
                                                                                            // //
                                                                                            // 搜索框点击
  }

  /**
   * Builds the same text/position payload as traceSearchClick but logs it under a separate
   * exposure event for the default search hint.
   */
  public static void traceSearchHints(String hints, int index) {
    Map<String, String> extraMap = new HashMap<>();
    extraMap.put("text", hints);
    extraMap.put("position", String.valueOf(index));
    TraceUtil.TraceLog("o_gs_tripshoot_community_home_search_hint", extraMap);// android
                                                                                                 // //
                                                                                                 // o_gs_tripshoot_community_home_search_hint
                                                                                                 // ///
                                                                                                 // 搜索框默认词曝光
  }

  /**
   * Like the other no-argument helpers, this sends null as the extra map and only the event name
   * identifies the action.
   */
  public static void traceMessageClick() {
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_message_click", null);// android
                                                                            // //
                                                                            // c_gs_tripshoot_community_home_message_click
                                                                            // //
                                                                            // 消息点击
  }

  public static void traceUserClick() {
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_profile_click", null);// android
                                                                            // //
                                                                            // c_gs_tripshoot_community_home_profile_click
                                                                            // //
                                                                            // 个人中心点击
  }

  public static void tracePublishClick() {
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_publish_click", null);// android
                                                                            // //
                                                                            // c_gs_tripshoot_community_home_publish_click
                                                                            // //
                                                                            // Tab发布按钮点击
  }

  /**
   * The raw HashMap type lets an Integer sit beside String values, so tabPosition keeps its int
   * type when handed to TraceLog, unlike most methods here that convert every value with
   * String.valueOf.
   */
  public static void traceTabClick(String tabType, int tabIndex) {
    // tabPosition 以数值类型上报
    HashMap extraMap = new HashMap<>();
    extraMap.put("tabName", tabType);
    extraMap.put("tabPosition", tabIndex);
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_tab_click", extraMap);// android
                                                                                               // //
                                                                                               // c_gs_tripshoot_community_home_tab_click
                                                                                               // ///
                                                                                               // 左右切换点击
  }

  /**
   * Builds the same mixed-type payload as traceTabClick; only the event name differs, so the two
   * methods must be changed together to keep click and exposure data in the same shape.
   */
  public static void traceTabExpose(String tabType, int tabIndex) {
    // tabPosition 以数值类型上报
    HashMap extraMap = new HashMap<>();
    extraMap.put("tabName", tabType);
    extraMap.put("tabPosition", tabIndex);
    TraceUtil.TraceLog("o_gs_tripshoot_community_home_tab_expose", extraMap);// android
                                                                                                // //
                                                                                                // o_gs_tripshoot_community_home_tab_expose
                                                                                                // ///
                                                                                                // 左右切换曝光
  }

  /**
   * Starts from the card parameters for the given type and appends livestate as a string. When
   * type is 13 the base map already holds liveId, articleId, lvpailiveName and both position keys.
   */
  public static void traceLiveClick(ICardTraceData traceData, int articlePosition, String tabName, int tabPosition, int type, int livestate) {
    Map<String, String> map = createCardTraceParam(traceData, articlePosition, tabName, tabPosition, type);
    // Added after the builder returns, so this key is never overwritten, and no builder branch
    // uses the name livestate.
    map.put("livestate", String.valueOf(livestate)); // 0=未开播(预约)，1=直播中，2=直播完(回放)
    // android c_gs_tripshoot_community_home_lvpailive // 直播卡片点击
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_lvpailive", map);
  }

  /**
   * Carries the same payload as traceLiveClick under the exposure event, so a click and an
   * exposure for the same card can be matched on liveId and position.
   */
  public static void traceLiveExpose(ICardTraceData traceData, int articlePosition, String tabName, int tabPosition, int type, int livestate) {
    Map<String, String> map = createCardTraceParam(traceData, articlePosition, tabName, tabPosition, type);
    map.put("livestate", String.valueOf(livestate)); // 0=未开播(预约)，1=直播中，2=直播完(回放)
    // android o_gs_tripshoot_community_home_lvpailive
    // // 直播卡片曝光
    TraceUtil.TraceLog("o_gs_tripshoot_community_home_lvpailive", map);
  }

  /**
   * Sends the card parameters unchanged, with no live-state field.
   */
  public static void traceReserveLive(ICardTraceData traceData, int articlePosition, String tabName, int tabPosition, int type) {
    // android c_gs_tripshoot_community_home_live //
    // 预约直播
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_live", createCardTraceParam(traceData, articlePosition, tabName, tabPosition, type));
  }

  /**
   * Appends districtId and districtName to the card map. These keys are separate from districtID
   * and districtname, which the builder writes for card type 15, so a type-15 card ends up with
   * both pairs.
   */
  public static void traceClickDest(ICardTraceData traceData, int articlePosition, String tabName, int tabPosition, int type,
      long districtId, String districtName) {
    Map<String, String> map = createCardTraceParam(traceData, articlePosition, tabName, tabPosition, type);
    map.put("districtId", String.valueOf(districtId));
    map.put("districtName", districtName);
    // android c_gs_tripshoot_community_home_articledest //
    // 点击目的地
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_articledest", map);
  }

  /**
   * Appends the POI id as a string and the name as given to the card parameters; a poiId of 0 is
   * still sent, as "0".
   */
  public static void traceClickPoi(ICardTraceData traceData, int articlePosition, String tabName, int tabPosition, int type,
      long poiId, String poiName) {
    Map<String, String> map = createCardTraceParam(traceData, articlePosition, tabName, tabPosition, type);
    map.put("poiId", String.valueOf(poiId));
    map.put("poiName", poiName);
    // android c_gs_tripshoot_community_home_articlepoi // 点击
    // poi
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_articlepoi", map);
  }

  /**
   * Sends the plain card parameters under the valid-view event for video cards.
   */
  public static void traceVideoIsValidView(ICardTraceData traceData, int articlePosition, String tabName, int tabPosition, int type) {
    // android c_gs_tripshoot_community_home_video_isValidView
    // // 视频卡有效曝光
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_video_isValidView", createCardTraceParam(traceData, articlePosition, tabName, tabPosition, type));
  }

  /**
   * Always adds articleTagName from GsTsHomeCardHelper.getTag, including for card type 10, unlike
   * the exposure methods below, which skip the tag for that type.
   */
  public static void traceArticleClick(ICardTraceData traceData, int articlePosition, String tabName, int tabPosition, int type,String ext,String content) {
    Map<String, String> map = createCardTraceParam(traceData, articlePosition, tabName, tabPosition, type);
    String tag = GsTsHomeCardHelper.getTag(traceData);
    map.put("articleTagName", tag);
    // TextUtils.isEmpty is true for both null and "", so ext and content are only sent when they
    // hold text; this keeps empty keys out of the payload.
    if (!TextUtils.isEmpty(ext)){
      map.put("ext",ext);
    }
    if (!TextUtils.isEmpty(content)){
      map.put("content",content);
    }
    // android c_gs_tripshoot_community_home_article_click //
    // 文章卡片点击
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_article_click", map);
  }

  /**
   * 活动卡神策打点
   *
   * @param articlePosition 文章位置
   * @param tabName         所在Tab
   * @param tabPosition     所在Tab索引
   * @param cardPosition    活动卡坑位位置
   * @param cardName        活动卡名称
   */
  public static void traceActivityClick(int articlePosition, String tabName, int tabPosition, int cardPosition, String cardName) {
    // Built by hand rather than through createCardTraceParam because there is no card trace data;
    // all numeric fields are converted to strings, and cardName and tabName may be null values.
    Map<String, String> map = new HashMap<>();
    map.put("articlePosition", String.valueOf(articlePosition));
    map.put("cardPosition", String.valueOf(cardPosition));
    map.put("cardName", cardName);
    map.put("tabName", tabName);
    map.put("tabPosition", String.valueOf(tabPosition));
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_activityclick", map);
  }

  /**
   * 活动卡神策曝光打点
   *
   * @param articlePosition 文章位置
   * @param tabName         所在Tab
   * @param tabPosition     所在Tab索引
   * @param cardPosition    活动卡坑位位置
   * @param cardName        活动卡名称
   */
  public static void traceActivityExpose(int articlePosition, String tabName, int tabPosition, int cardPosition, String cardName) {
    // Same five fields as traceActivityClick under the exposure event name.
    Map<String, String> map = new HashMap<>();
    map.put("articlePosition", String.valueOf(articlePosition));
    map.put("cardPosition", String.valueOf(cardPosition));
    map.put("cardName", cardName);
    map.put("tabName", tabName);
    map.put("tabPosition", String.valueOf(tabPosition));
    TraceUtil.TraceLog("o_gs_tripshoot_community_home_activityexpose", map);
  }

  /**
   * Follows the pattern of traceArticleClick but leaves out the tag for card type 10. For that
   * type the builder has already written rankType and rankStatus instead of article fields.
   */
  public static void traceArticleExpose(ICardTraceData traceData, int articlePosition, String tabName, int tabPosition, int type,String ext,String content) {
    Map<String, String> map = createCardTraceParam(traceData, articlePosition, tabName, tabPosition, type);
    // 榜单卡不上报标签
    if (type != 10) {
      // Reached only when type is not 10; for example, type 1 adds articleTagName next to
      // articleId and articleTitle.
      String tag = GsTsHomeCardHelper.getTag(traceData);
      map.put("articleTagName", tag);
    }
    if (!TextUtils.isEmpty(ext)){
      map.put("ext",ext);
    }
    if (!TextUtils.isEmpty(content)){
      map.put("content",content);
    }
    // android o_gs_tripshoot_community_home_article_expose //
    // 文章卡曝光
    TraceUtil.TraceLog("o_gs_tripshoot_community_home_article_expose", map);
  }

  /**
   * Builds the same map as traceArticleExpose, with the same type-10 tag rule and optional ext and
   * content, but logs it under the effective-exposure event.
   */
  public static void traceArticleEffectiveExpose(ICardTraceData traceData, int articlePosition, String tabName, int tabPosition, int type,String ext,String content) {
    Map<String, String> map = createCardTraceParam(traceData, articlePosition, tabName, tabPosition, type);
    // 榜单卡不上报标签
    if (type != 10) {
      String tag = GsTsHomeCardHelper.getTag(traceData);
      map.put("articleTagName", tag);
    }
    if (!TextUtils.isEmpty(ext)){
      map.put("ext",ext);
    }
    if (!TextUtils.isEmpty(content)){
      map.put("content",content);
    }
    TraceUtil.TraceLog("o_gs_tripshoot_community_home_effectiveexpose", map);
  }

  /**
   * The tag is added whatever the card type, so a type-10 card gets articleTagName next to
   * rankType and rankStatus here.
   */
  public static void traceArticleLikeClick(ICardTraceData traceData, int articlePosition, String tabName, int tabPosition, int type) {
    Map<String, String> map = createCardTraceParam(traceData, articlePosition, tabName, tabPosition, type);
    String tag = GsTsHomeCardHelper.getTag(traceData);
    map.put("articleTagName", tag);
    // android c_gs_tripshoot_community_home_article_like //
    // 文章卡点赞点击
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_article_like", map);
  }

  /**
   * Mirrors traceArticleLikeClick with the unlike event name and an identical payload.
   */
  public static void traceArticleUnLikeClick(ICardTraceData traceData, int articlePosition, String tabName, int tabPosition, int type) {
    Map<String, String> map = createCardTraceParam(traceData, articlePosition, tabName, tabPosition, type);
    String tag = GsTsHomeCardHelper.getTag(traceData);
    map.put("articleTagName", tag);
    // android c_gs_tripshoot_community_home_article_unlike //
    // 文章卡取消点赞点击
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_article_unlike", map);
  }

  /**
   * Sends only the card parameters; the comment content itself is not part of the event.
   */
  public static void traceArticleCommentClick(ICardTraceData traceData, int articlePosition, String tabName, int tabPosition, int cardType) {
    // android c_gs_tripshoot_community_home_comment_click //
    // 文章卡评论点击
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_comment_click", createCardTraceParam(traceData, articlePosition, tabName, tabPosition, cardType));
  }

  /**
   * Logs the card parameters when the inline comment input is tapped.
   */
  public static void traceArticalCommentInputClick(ICardTraceData traceData, int articlePosition, String tabName, int tabPosition, int cardType) {
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_commentinput", createCardTraceParam(traceData, articlePosition, tabName, tabPosition, cardType));
  }

  /**
   * 文章评论输入框动态被曝光,不是嵌套盒子里的
   */
  public static void traceArticalCommentInputExpose(ICardTraceData traceData, int articlePosition, String tabName, int tabPosition, int cardType) {
    // No null check on traceData here, so a null card still produces an event carrying only
    // tabName, tabPosition and cardType.
    TraceUtil.TraceLog("o_gs_tripshoot_community_home_dynamic_pose", createCardTraceParam(traceData, articlePosition, tabName, tabPosition, cardType));
  }

  /**
   * Logs the card parameters when a comment is published from the inline input.
   */
  public static void traceArticalCommentInputPublish(ICardTraceData traceData, int articlePosition, String tabName, int tabPosition, int cardType) {
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_dynamic_publish", createCardTraceParam(traceData, articlePosition, tabName, tabPosition, cardType));
  }

  // 文章卡收藏
  public static void traceArticleCollectClick(ICardTraceData traceData, int articlePosition, String tabName, int tabPosition, int cardType) {
    // android c_gs_tripshoot_community_home_want_to_go_click // 点击想去
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_want_to_go_click", createCardTraceParam(traceData, articlePosition, tabName, tabPosition, cardType));
  }

  /**
   * Sends the card parameters under the hot-comment exposure event with no comment identifiers.
   */
  public static void traceArticleHotCommentExpose(ICardTraceData traceData, int articlePosition, String tabName, int tabPosition, int cardType) {
    // android o_gs_tripshoot_community_home_hot_comment_expose
    // // 热评有效曝光
    TraceUtil.TraceLog("o_gs_tripshoot_community_home_hot_comment_expose", createCardTraceParam(traceData, articlePosition, tabName, tabPosition, cardType));
  }

  /**
   * Sends the plain card parameters when the author avatar is tapped.
   */
  public static void traceArticleAuthorClick(ICardTraceData traceData, int articlePosition, String tabName, int tabPosition, int cardType) {
    // android c_gs_tripshoot_community_home_author_click // 点击头像
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_author_click", createCardTraceParam(traceData, articlePosition, tabName, tabPosition, cardType));
  }

  /**
   * Sends the plain card parameters when follow is tapped on a card.
   */
  public static void traceArticleFollowClick(ICardTraceData traceData, int articlePosition, String tabName, int tabPosition, int cardType) {
    // android c_gs_tripshoot_community_home_follow_click //
    // 文章卡关注点击
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_follow_click", createCardTraceParam(traceData, articlePosition, tabName, tabPosition, cardType));
  }

  /**
   * pickPosition is already a string and is stored as passed; pickName and pickPosition are added
   * after the builder runs, so they cannot be replaced by builder keys.
   */
  public static void traceArticlePKClick(ICardTraceData traceData, int articlePosition, String tabName, int tabPosition, int cardType, String pickName, String pickPosition) {
    Map<String, String> map = createCardTraceParam(traceData, articlePosition, tabName, tabPosition, cardType);
    map.put("pickName", pickName);
    map.put("pickPosition", pickPosition);
    // android c_gs_tripshoot_community_home_pk_click //
    // 文章卡pk投票点击
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_pk_click", map);
  }

  /**
   * Sends the card parameters without pick details, unlike traceArticlePKClick.
   */
  public static void traceArticlePKPictureClick(ICardTraceData traceData, int articlePosition, String tabName, int tabPosition, int cardType) {
    // android c_gs_tripshoot_community_home_pk_picture_click
    // // 文章卡pk表态点击
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_pk_picture_click", createCardTraceParam(traceData, articlePosition, tabName, tabPosition, cardType));
  }

  /**
   * Same payload shape as traceArticlePKClick (card fields plus pickName and pickPosition) under
   * the vote-option event.
   */
  public static void traceArticleVoteOptionClick(ICardTraceData traceData, int articlePosition, String tabName, int tabPosition, int cardType, String pickName, String pickPosition) {
    Map<String, String> map = createCardTraceParam(traceData, articlePosition, tabName, tabPosition, cardType);
    map.put("pickName", pickName);
    map.put("pickPosition", pickPosition);
    // android c_gs_tripshoot_community_home_vote_option_click
    // // 文章卡投票选项点击
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_vote_option_click", map);
  }

  /**
   * Unlike the vote-option and PK methods, this one returns early on null traceData, so no submit
   * event is logged for a card without trace data.
   */
  public static void traceArticleVoteSubmitClick(ICardTraceData traceData, int articlePosition, String tabName, int tabPosition, int cardType, String pickName, String pickPosition) {
    if (traceData == null) {
      return;
    }
    Map<String, String> map = createCardTraceParam(traceData, articlePosition, tabName, tabPosition, cardType);
    map.put("pickName", pickName);
    map.put("pickPosition", pickPosition);
    // android c_gs_tripshoot_community_home_vote_submitclick
    // // 文章卡投票提交
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_vote_submitclick", map);
  }

  // 主题卡打点 // 触发点
  // c_gs_tripshoot_community_home_topic_go（去参与点击） //
  // 热点卡片-话题流
  // c_gs_tripshoot_community_home_topic_check（查看详情） //
  // 热点卡片-内容流
  public static void traceCardTopic(String event, ICardTraceData traceData, int articlePosition, String tabName, int tabPosition, int cardType, String strId, String articlePositionInTopic) {
    // The caller supplies the event name, so this method serves several topic-card actions;
    // nothing is logged when traceData is null.
    if (traceData == null) {
      return;
    }
    Map<String, String> map = createCardTraceParam(traceData, articlePosition, tabName, tabPosition, cardType);
    // strId and articlePositionInTopic must not be null, because isEmpty is called on them
    // directly rather than through TextUtils. A non-empty strId replaces the articleId that the
    // builder wrote for default card types; for example, a card with traceId 7 and strId "99"
    // sends articleId "99".
    if (!strId.isEmpty()) {
      map.put("articleId", strId);
    }
    // An empty string leaves the key out instead of sending an empty value.
    if (!articlePositionInTopic.isEmpty()) {
      map.put("topicArticlePosition", articlePositionInTopic);
    }
    // The event string is passed through unchecked, so the caller decides which topic action is
    // recorded.
    TraceUtil.TraceLog(event, map);
  }

  /**
   * Skips logging when traceData is null, then adds the comment type as given and the comment id
   * as a decimal string.
   */
  public static void traceCommentExpose(ICardTraceData traceData, int articlePosition, String tabName, int tabPosition, int cardType, long commentId, String commentType) {
    if (traceData == null) {
      return;
    }
    Map<String, String> map = createCardTraceParam(traceData, articlePosition, tabName, tabPosition, cardType);
    map.put("commentType", commentType);
    map.put("commentId", String.valueOf(commentId));
    // android o_gs_tripshoot_community_home_displaiedcmt_expose
    TraceUtil.TraceLog("o_gs_tripshoot_community_home_displaiedcmt_expose", map);
  }

  /**
   * The caller picks the event name. The value passed as commentId is written under the key
   * articleId, replacing the articleId the builder set for default card types.
   */
  public static void traceInputCommentViewExpose(ICardTraceData traceData, int articlePosition, String tabName, int tabPosition, int cardType, long commentId, String event) {
    if (traceData == null) {
      return;
    }
    Map<String, String> map = createCardTraceParam(traceData, articlePosition, tabName, tabPosition, cardType);
    map.put("articleId", String.valueOf(commentId));// 当前文章id
    TraceUtil.TraceLog(event, map);
  }

  /**
   * Same payload as traceCommentExpose, so click and exposure records for one comment share
   * commentType and commentId.
   */
  public static void traceCommentClick(ICardTraceData traceData, int articlePosition, String tabName, int tabPosition, int cardType, long commentId, String commentType) {
    if (traceData == null) {
      return;
    }
    Map<String, String> map = createCardTraceParam(traceData, articlePosition, tabName, tabPosition, cardType);
    map.put("commentType", commentType);
    map.put("commentId", String.valueOf(commentId));
    // android c_gs_tripshoot_community_home_displaiedcmt_click
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_displaiedcmt_click", map);
  }

  /**
   * Picks card-identifying keys by cardType: 6 gives topicId, topicName and articlePosition; 13
   * gives liveId and articleId (both from getTraceId), lvpailiveName, lvpailivePosition and
   * articlePosition; 10 gives rankType and rankStatus; 15 gives districtID and districtname; any
   * other value gives articlePosition, articleId and articleTitle. For example, cardType 13,
   * traceId 42 and articlePosition 3 yield liveId "42", articleId "42", lvpailivePosition "3" and
   * articlePosition "3". A new HashMap is returned on each call, so callers can add keys without
   * affecting other events.
   */
  public static Map<String, String> createCardTraceParam(ICardTraceData traceData, int articlePosition, String tabName, int tabPosition, int cardType) {
    HashMap<String, String> map = new HashMap<>();
    // When traceData is null every branch is skipped, and the result holds only tabName,
    // tabPosition and cardType.
    if (traceData != null) {
      // Card types 10 and 15 add no articlePosition, so events for those cards carry no position
      // unless the caller adds one.
      if (cardType == 6) {
        // 话题卡
        map.put("topicId", String.valueOf(traceData.getTraceId()));
        map.put("topicName", traceData.getArticleTitle());
        map.put("articlePosition", String.valueOf(articlePosition));
      } else if (cardType == 13) {
        // 直播卡
        map.put("liveId", String.valueOf(traceData.getTraceId()));// 直播id
        map.put("articleId", String.valueOf(traceData.getTraceId()));
        map.put("lvpailiveName", traceData.getArticleTitle());// 卡片名称
        map.put("lvpailivePosition", String.valueOf(articlePosition));// 文章位置
        map.put("articlePosition", String.valueOf(articlePosition));
      } else if (cardType == 10) {
        // 榜单卡
        map.put("rankType", String.valueOf(traceData.getTraceId()));// 主/子频道id
        map.put("rankStatus", traceData.getArticleTitle());// 频道名称
      } else if (cardType == 15) {
        // 目的地卡
        map.put("districtID", String.valueOf(traceData.getDistrictId()));
        map.put("districtname", traceData.getDistrictName());
      } else {
        map.put("articlePosition", String.valueOf(articlePosition));// 文章位置
        map.put("articleId", String.valueOf(traceData.getTraceId()));
        map.put("articleTitle", traceData.getArticleTitle());// 文章标题
      }
    }
    // The tab fields and cardType are written for every card type and even without trace data; a
    // null tabName is stored as a null value.
    map.put("tabName", tabName);
    map.put("tabPosition", String.valueOf(tabPosition));
    map.put("cardType", String.valueOf(cardType));
    return map;
  }

  /**
   * Copies args into a new map so the caller's map is left unchanged; args must not be null, since
   * the HashMap copy constructor throws on null. The action and reason entries are written after
   * the copy, so they replace any entries with those keys in args.
   */
  public static void logDevTraceLocation(String event, String the, Map<String, Object> args) {
    HashMap<String, Object> extra = new HashMap<>(args);
    extra.put("action", event);
    extra.put("reason", the);
    TraceUtil.logDevTrace("gs_ts_community_location", extra);
  }

  /**
   * Widens the String-valued args into an Object-valued copy, which is the type logDevTrace takes,
   * then sets action, replacing any action entry from args.
   */
  public static void logDevTraceVideoPlay(String event, Map<String, String> args) {
    HashMap<String, Object> extra = new HashMap<>(args);
    extra.put("action", event);
    TraceUtil.logDevTrace("gs_community_home_video_play", extra);
  }

  /**
   * Sends only the tab name and position from createTabTypeParam.
   */
  public static void traceGoLoginExpose(String tabName, int tabPosition) {
    // android o_gs_tripshoot_community_home_go_login_expose //
    // 弱登有权益曝光
    TraceUtil.TraceLog("o_gs_tripshoot_community_home_go_login_expose", createTabTypeParam(tabName, tabPosition));
  }

  public static void traceGoLoginClick(String tabName, int tabPosition) {
    // android c_gs_tripshoot_community_home_go_login_click //
    // 弱登有权益点击
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_go_login_click", createTabTypeParam(tabName, tabPosition));
  }

  /**
   * Adds the source id as resultId after the tab fields; a long such as 1001 is sent as "1001".
   */
  public static void traceGoFollowExpose(String tabName, int tabPosition, long source) {
    Map<String, String> map = createTabTypeParam(tabName, tabPosition);
    map.put("resultId", String.valueOf(source));// 来源id
    // android o_gs_tripshoot_community_home_go_follow_expose
    // // 关注保底曝光
    TraceUtil.TraceLog("o_gs_tripshoot_community_home_go_follow_expose", map);
  }

  /**
   * Same payload as traceGoFollowExpose under the click event, so the two can be joined on
   * resultId.
   */
  public static void traceGoFollowClick(String tabName, int tabPosition, long source) {
    Map<String, String> map = createTabTypeParam(tabName, tabPosition);
    map.put("resultId", String.valueOf(source));// 来源id
    // android c_gs_tripshoot_community_home_go_follow_click
    // // 关注保底点击
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_go_follow_click", map);
  }

  /**
   * Returns a new map with just the tab name and its stringified position, and is shared by the
   * go-login and go-follow events.
   */
  public static Map<String, String> createTabTypeParam(String tabName, int tabPosition) {
    HashMap<String, String> map = new HashMap<>();
    map.put("tabName", tabName);
    map.put("tabPosition", String.valueOf(tabPosition));
    return map;
  }

  /**
   * The articleId argument is used directly instead of reading it from the model. type fills both
   * articleType and cardType, so the two keys always match, and rank is sent as articlerank.
   */
  public static void traceHotArticleClick(String tabname, int tabpositon, long articleId, GSTravelRecordArticleSummaryCardModel model, int type, int rank) {
    HashMap<String, String> map = new HashMap<>();
    map.put("articleId", String.valueOf(articleId));
    // The key is articleTagname, spelled with a lowercase n, which receivers treat as a different
    // key from articleTagName used by the card methods above.
    map.put("articleTagname", GsTsHomeCardHelper.getTag(model));// 文章标签
    map.put("articleType", String.valueOf(type));
    map.put("tabName", tabname);
    map.put("tabPosition", String.valueOf(tabpositon));
    map.put("articlerank", String.valueOf(rank));
    map.put("cardType", String.valueOf(type));
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_hotarticle_click", map);
  }

  /**
   * model must not be null, because getArticleId is called on it. The articlePosition argument is
   * sent under articlerank, not articlePosition.
   */
  public static void traceHotCardExpose(String tabname, int tabPosition, int cardType, GSTravelRecordArticleSummaryCardModel model, int articlePosition) {
    HashMap<String, String> map = new HashMap<>();
    map.put("tabName", tabname);
    map.put("articleTagname", GsTsHomeCardHelper.getTag(model));// 文章标签
    map.put("articlerank", String.valueOf(articlePosition));
    map.put("articleId", String.valueOf(model.getArticleId()));
    map.put("tabPosition", String.valueOf(tabPosition));
    map.put("cardType", String.valueOf(cardType));
    map.put("articleType", String.valueOf(cardType));
    TraceUtil.TraceLog("o_gs_tripshoot_community_home_hotarticle_expose", map);
  }

  /**
   * All three task values are strings and are stored unchanged, nulls included.
   */
  public static void traceTaskCardExpose(String taskname, String taskid, String taskrank) {
    HashMap<String, String> map = new HashMap<>();
    map.put("taskname", taskname);// 任务名
    map.put("taskid", taskid);// 任务id
    map.put("taskrank", taskrank);// 任务进度
    TraceUtil.TraceLog("o_gs_tripshoot_community_home_task_expose", map);
  }

  /**
   * Identical payload to traceHotCardExpose, differing only in the event name for effective
   * exposure.
   */
  public static void traceHotCardEffictiveExpose(String tabname, int tabPosition, int cardType, GSTravelRecordArticleSummaryCardModel model, int articlePosition) {
    HashMap<String, String> map = new HashMap<>();
    map.put("tabName", tabname);
    map.put("articleTagname", GsTsHomeCardHelper.getTag(model));// 文章标签
    map.put("articlerank", String.valueOf(articlePosition));
    map.put("articleId", String.valueOf(model.getArticleId()));
    map.put("tabPosition", String.valueOf(tabPosition));
    map.put("cardType", String.valueOf(cardType));
    map.put("articleType", String.valueOf(cardType));
    TraceUtil.TraceLog("o_gs_tripshoot_community_home_hotarticle_effective", map);
  }

  /**
   * The caller supplies the event name and the status code; the key is spelled entracestatus, and
   * the same spelling is used in traceCardTaskEntranceClick.
   */
  public static void traceCardTaskEntranceExpose(String event, int entranceStatus) {
    Map<String, String> map = new HashMap<>();
    // 入口存在为2 可领为3 已领取为4 入口不存在为-1 查询任务状态中5
    map.put("entracestatus", String.valueOf(entranceStatus));
    TraceUtil.TraceLog(event, map);
  }

  /**
   * Reads the article id from model, so model must not be null; type fills both articleType and
   * cardType, as in traceHotArticleClick.
   */
  public static void traceHotCardLike(String tabname, int tabPosition, int type, GSTravelRecordArticleSummaryCardModel model, int articlePosition) {
    HashMap<String, String> map = new HashMap<>();
    map.put("articleId", String.valueOf(model.getArticleId()));
    map.put("tabName", tabname);
    map.put("articleTagname", GsTsHomeCardHelper.getTag(model));// 文章标签
    map.put("tabPosition", String.valueOf(tabPosition));
    map.put("articleType", String.valueOf(type));
    map.put("cardType", String.valueOf(type));
    map.put("articlerank", String.valueOf(articlePosition));
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_hotarticle_like", map);
  }

  /**
   * The unlike event for hot cards carries no fields, so it cannot be tied to a specific article.
   */
  public static void traceHotCardCancelLike() {
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_hotarticle_unlike", null);
  }

  public static void traceHotCardSlide() {
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_hotarticle_slide", null);
  }

  /**
   * The rule-exposure event is sent with a null map.
   */
  public static void traceHotCardRuleExpose() {
    TraceUtil.TraceLog("o_gs_tripshoot_community_home_rule_expose", null);
  }

  public static void traceHotCardRuleClick() {
    TraceUtil.TraceLog("o_gs_tripshoot_community_home_rule_click", null);
  }

  /**
   * Same task fields as traceTaskCardExpose under the task click event.
   */
  public static void traceTaskCardBntClick(String taskname, String taskid, String taskrank) {
    HashMap<String, String> map = new HashMap<>();
    map.put("taskname", taskname);// 任务名
    map.put("taskid", taskid);// 任务id
    map.put("taskrank", taskrank);// 任务进度
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_task_click", map);
  }

  /**
   * Uses the same event name as tracePublishClick, but this version adds tabName, tabPosition and
   * cardType, while tracePublishClick sends null.
   */
  public static void traceHotCardPublishClick(String tabName, int tabPosition, int cardType) {
    HashMap<String, String> map = new HashMap<>();
    map.put("tabName", tabName);
    map.put("tabPosition", String.valueOf(tabPosition));
    map.put("cardType", String.valueOf(cardType));
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_publish_click", map);
  }

  /**
   * The event name comes from the caller, and the payload is built by createTabTalentTypeParam.
   */
  public static void traceCardTalentClick(String eventName, int articlePosition, String tabName, int tabPosition, int rankType, int rankStatus) {
    TraceUtil.TraceLog(eventName, createTabTalentTypeParam(articlePosition, tabName, tabPosition, rankType, rankStatus));
  }

  /**
   * Same payload as traceCardTaskEntranceExpose; only the caller's event name tells click from
   * exposure.
   */
  public static void traceCardTaskEntranceClick(String eventName, int entranceStatus) {
    Map<String, String> map = new HashMap<>();
    // 入口存在为2 可领为3 已领取为4 入口不存在为-1 查询任务状态中5
    map.put("entracestatus", String.valueOf(entranceStatus));
    TraceUtil.TraceLog(eventName, map);
  }

  /**
   * A single helper for several sign-in task actions; the event name alone tells them apart, since
   * the map is null.
   */
  public static void traceCardTaskSingninClickOrExposeOrDoneOrSlide(String eventName) {
    TraceUtil.TraceLog(eventName, null);
  }

  /**
   * Builds exactly the same payload as traceCardTalentClick; the caller's event name is the only
   * difference.
   */
  public static void traceCardTalentViewAllClick(String eventName, int articlePosition, String tabName, int tabPosition, int rankType, int rankStatus) {
    TraceUtil.TraceLog(eventName, createTabTalentTypeParam(articlePosition, tabName, tabPosition, rankType, rankStatus));
  }

  /**
   * Converts every numeric input to a string, so rankType 2 and rankStatus 0 are sent as "2" and
   * "0"; tabName is stored as given.
   */
  public static Map<String, String> createTabTalentTypeParam(int articlePosition, String tabName, int tabPosition, int rankType, int rankStatus) {
    Map<String, String> m = new HashMap<>();
    m.put("tabName", tabName);// tab名称
    m.put("tabPosition", String.valueOf(tabPosition));// 频道
    m.put("articlePosition", String.valueOf(articlePosition));// 文章位置
    m.put("rankType", String.valueOf(rankType));// 主/子频道id
    m.put("rankStatus", String.valueOf(rankStatus));
    return m;
  }

  /**
   * Builds the topic-item payload by hand; the click and show methods share all seven keys and
   * differ only in the c_ or o_ event prefix.
   */
  public static void traceMultiTopicsItemClick(long topicId, int articlePosition, int topicPosition, String topicName, String tabName, int tabPosition, int styleId) {
    HashMap<String, String> map = new HashMap<>();
    // 多话题的话题id
    map.put("topicId", String.valueOf(topicId));
    // 多张卡片所在的位置
    map.put("articlePosition", String.valueOf(articlePosition));
    // 多张卡片对应的话题在多话题中的位置
    map.put("topicPosition", String.valueOf(topicPosition));
    // 对应的多话题卡片名称
    map.put("topicName", topicName);
    map.put("tabName", tabName);// tab名称
    map.put("tabPosition", String.valueOf(tabPosition));// tab位置
    map.put("styleId", String.valueOf(styleId));// 样式id
    // android c_gs_tripshoot_community_home_topic
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_topic", map);
  }

  /**
   * Must stay in step with traceMultiTopicsItemClick so that exposure and click records share the
   * same keys.
   */
  public static void traceMultiTopicsItemShow(long topicId, int articlePosition, int topicPosition, String topicName, String tabName, int tabPosition, int styleId) {
    HashMap<String, String> map = new HashMap<>();
    // 多话题的话题id
    map.put("topicId", String.valueOf(topicId));
    // 多张卡片所在的位置
    map.put("articlePosition", String.valueOf(articlePosition));
    // 多张卡片对应的话题在多话题中的位置
    map.put("topicPosition", String.valueOf(topicPosition));
    // 对应的多话题卡片名称
    map.put("topicName", topicName);
    map.put("tabName", tabName);// tab名称
    map.put("tabPosition", String.valueOf(tabPosition));// tab位置
    map.put("styleId", String.valueOf(styleId));// 样式id
    // android o_gs_tripshoot_community_home_topic
    TraceUtil.TraceLog("o_gs_tripshoot_community_home_topic", map);
  }

  /**
   * Passes an empty map instead of null, unlike the other no-field events in this class.
   */
  public static void traceMultiTopicsItemSlide() {
    Map<String, String> map = new HashMap<>();
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_topicslide", map);
  }

  /**
   * taskid is an int here and is converted with String.valueOf, while the task-card methods take
   * it as a string already.
   */
  public static void traceFeedback(String taskname, int taskid) {
    HashMap<String, String> map = new HashMap<>();
    map.put("taskname", taskname);// 任务名
    map.put("taskid", String.valueOf(taskid));// 任务id
    // android o_gs_tripshoot_taskfeedback_expose // 任务打回展现
    TraceUtil.TraceLog("o_gs_tripshoot_taskfeedback_expose", map);
  }

  /**
   * Same taskname/taskid payload as traceFeedback under the click event.
   */
  public static void traceFeedbackClick(String taskname, int taskid) {
    HashMap<String, String> map = new HashMap<>();
    map.put("taskname", taskname);// 任务名
    map.put("taskid", String.valueOf(taskid));// 任务id
    // c_gs_tripshoot_taskfeedback_reward_click // 打回界面去查看
    TraceUtil.TraceLog("c_gs_tripshoot_taskfeedback_reward_click", map);
  }

  /**
   * A null riskInfo is not skipped; the event is still logged with an empty map.
   */
  public static void traceValidView(GSTravelRiskInfo riskInfo) {
    Map<String, String> map = new HashMap<>();
    // Each getter result except content_type is passed through String.valueOf, so a null object
    // value would be sent as the text "null", and content_type is stored as returned.
    if (riskInfo != null) {
      map.put("contentID", String.valueOf(riskInfo.getContentID()));
      // 内容类型
      map.put("content_type", riskInfo.getContent_type());
      map.put("BusinessRiskLever", String.valueOf(riskInfo.getBusinessRiskLevel()));
      map.put("eventId", String.valueOf(riskInfo.getEventId()));
      map.put("InforSecurityRiskLever", String.valueOf(riskInfo.getInfoSecurityRiskLevel()));
      map.put("IsInforSecurityRisk", String.valueOf(riskInfo.getIsInfoSecurityRisk()));
      map.put("requestId", String.valueOf(riskInfo.getRequestId()));
      map.put("isRisk", String.valueOf(riskInfo.getIsRisk()));
      map.put("IsBusinessRisk", String.valueOf(riskInfo.getIsBusinessRisk()));
    }
    TraceUtil.TraceLog("o_cgc_content_isValidView", map);
  }

  /**
   * usertype and liveid are ints turned into strings; the show and click methods send identical
   * payloads under o_ and c_ versions of the same event.
   */
  public static void traceRecommendUserShow(String userName, int position, int usertype, int liveid) {
    HashMap<String, String> map = new HashMap<>();
    map.put("userName", userName);// 旅拍用户昵称
    map.put("userPosition", String.valueOf(position));// 卡片用户索引
    map.put("usertype", String.valueOf(usertype)); // 卡片类型
    map.put("liveId", String.valueOf(liveid));// 源id
    TraceUtil.TraceLog("o_gs_tripshoot_community_home_follow_user", map);
  }

  /**
   * Mirrors traceRecommendUserShow with the click event, so both records can be joined on userName
   * and userPosition.
   */
  public static void clickRecommendUserShow(String userName, int position, int usertype, int liveid) {
    HashMap<String, String> map = new HashMap<>();
    map.put("userName", userName);// 旅拍用户昵称
    map.put("userPosition", String.valueOf(position));// 卡片用户索引
    map.put("usertype", String.valueOf(usertype)); // 卡片类型
    map.put("liveId", String.valueOf(liveid));// 源id
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_follow_user", map);
  }

  /**
   * Sends the button text under the key hint.
   */
  public static void traceTabGuidExpose(String buttText) {
    HashMap<String, String> map = new HashMap<>();
    map.put("hint", buttText);// 右侧按钮文案
    TraceUtil.TraceLog("o_gs_tripshoot_community_home_activitytab_hint", map);
  }

  /**
   * Both strings are stored unchanged under entrance and url.
   */
  public static void clickOrderRightMore(String entrance, String schemeUrl) {
    HashMap<String, String> map = new HashMap<>();
    map.put("entrance", entrance);
    map.put("url", schemeUrl);
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_publishcard_entrance", map);
  }

  /**
   * districtId is a boxed Long, so String.valueOf takes the Object overload: a null id is sent as
   * the text "null" instead of failing, while 5 is sent as "5".
   */
  public static void clickOrderPublish(int styleId, Long districtId, String districtName) {
    HashMap<String, String> map = new HashMap<>();
    map.put("cardstyle", String.valueOf(styleId));
    map.put("districtID", String.valueOf(districtId));
    map.put("districtname", districtName);
    TraceUtil.TraceLog("c_gs_tripshoot_community_home_publishcard_click", map);
  }
}
