package ctrip.android.destination.view.h5;

import ctrip.android.destination.view.h5.action.ActDetailAction;
import ctrip.android.destination.view.h5.action.ActListAction;
import ctrip.android.destination.view.h5.action.AddPoiCommentAction;
import ctrip.android.destination.view.h5.action.AnswerAction;
import ctrip.android.destination.view.h5.action.AskAction;
import ctrip.android.destination.view.h5.action.CommentFlightAction;
import ctrip.android.destination.view.h5.action.CommentMainAction;
import ctrip.android.destination.view.h5.action.DestMainAction;
import ctrip.android.destination.view.h5.action.ECPictureCorrectAction;
import ctrip.android.destination.view.h5.action.ECPoiRepeatCorrectAction;
import ctrip.android.destination.view.h5.action.GSHomeAction;
import ctrip.android.destination.view.h5.action.H5MerchantAction;
import ctrip.android.destination.view.h5.action.HotCityListAction;
import ctrip.android.destination.view.h5.action.ImageListAction;
import ctrip.android.destination.view.h5.action.IteCommentAction;
import ctrip.android.destination.view.h5.action.IteDetailAction;
import ctrip.android.destination.view.h5.action.IteListAction;
import ctrip.android.destination.view.h5.action.IteMainAction;
import ctrip.android.destination.view.h5.action.IteNewAction;
import ctrip.android.destination.view.h5.action.IteRefTravelListAction;
import ctrip.android.destination.view.h5.action.LineListAction;
import ctrip.android.destination.view.h5.action.LinkUrlAction;
import ctrip.android.destination.view.h5.action.ListMapAction;
import ctrip.android.destination.view.h5.action.MapAction;
import ctrip.android.destination.view.h5.action.MerchantAction;
import ctrip.android.destination.view.h5.action.MerchantsCertificationAction;
import ctrip.android.destination.view.h5.action.MyActivity;
import ctrip.android.destination.view.h5.action.MyComment;
import ctrip.android.destination.view.h5.action.MyGSHomeAction;
import ctrip.android.destination.view.h5.action.MyIteAction;
import ctrip.android.destination.view.h5.action.NearByTtdListAction;
import ctrip.android.destination.view.h5.action.POIMapAction;
import ctrip.android.destination.view.h5.action.PoiClosedAction;
import ctrip.android.destination.view.h5.action.PoiCommentAction;
import ctrip.android.destination.view.h5.action.PoiInfoCorrectionAction;
import ctrip.android.destination.view.h5.action.PoiLocationCorrectionAction;
import ctrip.android.destination.view.h5.action.ScheduleDetailAction;
import ctrip.android.destination.view.h5.action.ScheduleSearchToolAction;
import ctrip.android.destination.view.h5.action.SetHomeCityAction;
import ctrip.android.destination.view.h5.action.SubjectAction;
import ctrip.android.destination.view.h5.action.ToAskWayCardAction;
import ctrip.android.destination.view.h5.action.ToCyWikiPageDetailAction;
import ctrip.android.destination.view.h5.action.ToWikiAction;
import ctrip.android.destination.view.h5.action.ToWikiListAction;
import ctrip.android.destination.view.h5.action.ToWriteTravelAction;
import ctrip.android.destination.view.h5.action.TtdAction;
import ctrip.android.destination.view.h5.action.TtdInfoAction;
import ctrip.android.destination.view.h5.action.TtdListAction;
import ctrip.android.destination.view.h5.action.UploadPoiImage;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ActionEntityType {

  // 攻略详情
  toTtdInfo(new TtdInfoAction()),
  toTTDList(new TtdListAction()),
  toTTD(new TtdAction()),
  toResInfo(new TtdInfoAction()),
  // 途有主页
  toDestMain(new DestMainAction()),
  // 建哪儿
  toIteMain(new IteMainAction()),
  toMyIte(new MyIteAction()),
  toIteList(new IteListAction()),
  toIteDetail(new IteDetailAction()),
  toRefTravelList(new IteRefTravelListAction()),
  toJourney(new LineListAction()),
  toCreateTravels(new IteNewAction()),

  // 活动
  toActList(new ActListAction()),

  toCommetMain(new CommentMainAction()),
  toPoiCommet(new PoiCommentAction()),
  toActDetail(new ActDetailAction()),

  // 专题列表
  toZhuanti(new SubjectAction()),
  toPoiList(new SubjectAction()),
  // 添加点评
  toAddPoiCommet(new AddPoiCommentAction()),

  // 图片勘误
  toPictureCorrect(new ECPictureCorrectAction()),
  // 地点重复勘误
  toPoiRepeatCorrect(new ECPoiRepeatCorrectAction()),
  // 问答的提问

  toAsk(new AskAction()),
  // 问答的回答
  toAnswer(new AnswerAction()),
  toMapNavi(new MapAction()),
  toPreviewImage(new ImageListAction()),

  // 评论我的爱玩
  toIteComment(new IteCommentAction()),

  // 跳转社区
  toShequ(new MyGSHomeAction()),
  // 发布旅拍
  toWriteTravelPage(new ToWriteTravelAction()),
  // 添加本地商家
  toAddLocalMerchant(new H5MerchantAction()),

  // 我参加的活动
  toMyActivityList(new MyActivity()),
  // 我的评论
  toMyComment(new MyComment()),
  // 目的地热门城市列表
  toHotCityList(new HotCityListAction()),
  // 地图页面
  toListMap(new ListMapAction()),
  toPOIMap(new POIMapAction()),
  // 运营活动
  toOperation(new LinkUrlAction()),
  // 心迹首页
  toHome(new GSHomeAction()),
  // 招商页
  toAddMerchant(new MerchantAction()),
    // 点评页面,用于点评落地页的添加图片操作
    toUploadPoiImage(new UploadPoiImage()),
    // 附近的地点
    toNearPoi(new NearByTtdListAction()),
    // 修改目的地
    toSetHomeCity(new SetHomeCityAction()),
    // 商家资质保存
    toMerchantsQualification(new MerchantsCertificationAction()),
    // wiki列表页
    toWikiList(new ToWikiListAction()),
    // wiki详情页
    toWikiDetail(new ToWikiAction()),
    toCyWikiPageDetail(new ToCyWikiPageDetailAction()),

    // 地点信息修正
    toPoiInfoCorrection(new PoiInfoCorrectionAction()),
    // 地点地理位置修正
    toPoiLocationCorrection(new PoiLocationCorrectionAction()),
    // 地点关闭
    toPoiClosed(new PoiClosedAction()),
    // 问答卡片跳转原生
    toAskWayCard(new ToAskWayCardAction()),
    // 飞机点评列表
    toCommentAirLinerList(new CommentFlightAction()),
    // 跳转到定制逛详情
    toDayTourDetail(new ScheduleDetailAction()),
    //景点查询工具
    toScheduleSearchTool(new ScheduleSearchToolAction());

  private static Map<String, ActionHolder> lookup = new HashMap<>();
  static {
    for(ActionEntityType actionEntity : EnumSet.allOf(ActionEntityType.class))
      lookup.put(actionEntity.name(), actionEntity.getActionHolder());
  }
	
  ActionHolder actionHolder;

  ActionEntityType(ActionHolder actionHolder) {
    this.actionHolder = actionHolder;
  }

  public ActionHolder getActionHolder() {
    return this.actionHolder;
  }

  public static ActionHolder getActionHolder(String ActionType) {
    return lookup.get(ActionType);
  }
}
