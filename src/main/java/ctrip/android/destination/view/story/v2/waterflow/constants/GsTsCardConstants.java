/*
 * Integer codes 1 to 15, each distinct, naming the kinds of cards shown in the waterflow feed,
 * such as image-text, video, PK, vote, topic, ad, live and recommended-user cards, so code can
 * switch on a card's type.
 */
package ctrip.android.destination.view.story.v2.waterflow.constants;

public class GsTsCardConstants {

    // 图文
    public static final int CARD_IMAGE_TEXT = 1;
    // 视频
    public static final int CARD_VIDEO = 2;
    // pk
    public static final int CARD_PK = 3;

    public static final int CARD_VOTE = 4;
    // 点评/列表
    public static final int CARD_REVIEWS = 5;
    // 活动话题/列表
    public static final int CARD_TOPIC = 6;
    // 图文广告
    public static final int CARD_AD = 7;
    // 热门排行
    public static final int CARD_HOT_RANK = 8;
    public static final int CARD_MULTI_TOPIC = 9;

    // 某个达人的笔记
    public static final int CARD_TALENT = 10;
    public static final int CARD_TASK = 11;
    public static final int CARD_ACTIVITY = 12;
    // 直播
    public static final int CARD_LIVE = 13;
    // 引导用户关注
    public static final int CARD_RECOMMEND_USER = 14;

    // 选购攻略
    public static final int CARD_ORDER_GUIDE = 15;
}
