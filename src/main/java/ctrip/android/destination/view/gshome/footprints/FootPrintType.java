package ctrip.android.destination.view.gshome.footprints;

/**
 * 足迹类型
 */
public enum  FootPrintType {
    //目的地
    DESTINATION,
    //景点
    SIGHT,
    //酒店
    HOTEL,
    //美食
    FOOD,
    //购物
    SHOPPING,
    //玩乐
    PLAY,
    //旅程
    JOURNEY,
    //问答
    ASK,
    //攻略故事
    STORY,
    //海报
    STANDS,
    //口袋书
    POCKET_BOOK,
    //口袋书篇章
    POCKET_CHAPTER,
    //游记精选
    GUIDE_CHI_HE,
    //游记干货
    GUIDE_GAN_HUO,
    //游记头条
    GUIDE_HEADLINE,
}
