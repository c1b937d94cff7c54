/*
 * Converts the destination service's response models into the view models that the home page cards
 * render. Each method builds a new list or model from its input and keeps no state; convertNews
 * alone writes into maps the caller passes in. Several methods pick cards from counts or flags,
 * such as the reservation entries and the recommendation panel, which switches on the flag
 * convertIsPocketRelated computes. Input lists must be non-null, because none of them is checked.
 */
package ctrip.android.destination.view.gshome.mvp.util;

import ctrip.android.destination.business.districtEx.DistrictMainResidenceResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.BannerModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.BasicDistrictInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.BookingInfoV64Model;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommunicatyDataV64Model;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CyWikiDataModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictBannerItemModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.JourneyInfoV64Model;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.LocalGuideV64Model;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.TargetDistrictModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.TravelInfoV64Model;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.TravelingHeadlineInfoModel;
import ctrip.android.destination.view.gshome.mvp.definition.GSMode;
import ctrip.android.destination.view.gshome.mvp.submodels.GSClassicJourneyModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSComeBackModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSGridPanelModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSHomeSlideModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSLittleAdModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSLocalGuideModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSLocalStoryModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSLogoTextSubTextModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSResidenceHeadModel;
import ctrip.android.destination.view.gshome.mvp.submodels.RelativeModel;
import ctrip.android.destination.view.gshome.mvp.subviews.GSLogoTextSubtextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GSHomeConverter {
    /**
     * 转换住行 模型
     *
     * @return
     */
    public static ArrayList<GSLogoTextSubTextModel> convertTravelReservation(BookingInfoV64Model bookingInfoModel) {
        // A card is added only when its count is positive, in the order hotel, vacation, traffic,
        // service, so the list holds zero to four entries. Only the hotel card shows its count:
        // hotelCount 12 gives "12家精选酒店".
        ArrayList<GSLogoTextSubTextModel> list = new ArrayList<>();
        if (bookingInfoModel.hotelCount > 0) {
            list.add(new GSLogoTextSubTextModel(GSLogoTextSubtextView.ImageKeys.SVG_HOTEL, "住宿推荐", bookingInfoModel.hotelCount + "家精选酒店"));
        }

        if (bookingInfoModel.tripCount > 0) {
            list.add(new GSLogoTextSubTextModel(GSLogoTextSubtextView.ImageKeys.SVG_VACATION, "度假产品", "自由行、团队游"));
        }

        if (bookingInfoModel.trafficServiceCount > 0) {
            list.add(new GSLogoTextSubTextModel(GSLogoTextSubtextView.ImageKeys.SVG_FLIGHT, "交通预订", "机票、车票、用车"));
        }

        if (bookingInfoModel.travelServiceCount > 0) {
            list.add(new GSLogoTextSubTextModel(GSLogoTextSubtextView.ImageKeys.SVG_SERVICE, "旅行服务", "签证、WIFI、保险"));
        }
        return list;
    }

    /**
     * 转换小广告模型
     *
     * @return
     */
    public static GSLittleAdModel convertLittleAd(String imgUrl, String redirectUrl) {
        GSLittleAdModel model = new GSLittleAdModel();
        model.setImgUrl(imgUrl);
        model.setRedirectUrl(redirectUrl);
        return model;
    }

    /**
     * 推广数据模型转广告数据模型转换器
     *
     * @param list
     * @return
     */
    public static ArrayList<BannerModel> convertTempAds(ArrayList<DistrictBannerItemModel> list) {
        // Only the image and link URLs are copied; no other BannerModel field is set here.
        ArrayList<BannerModel> ads = new ArrayList<>();
        for (DistrictBannerItemModel extensionModel : list) {
            BannerModel model = new BannerModel();
            model.ImgUrl = extensionModel.imgUrl;
            model.LinkUrl = extensionModel.linkUrl;
            ads.add(model);
        }
        return ads;
    }

    /**
     * 转换住行新闻数据模型转map
     *
     * @param residenceItems
     * @param vacationItems
     * @param list
     * @param gsMode
     */
    public static void convertNews(Map<String, String> residenceItems,
                                   Map<String, String> vacationItems,
                                   ArrayList<TravelingHeadlineInfoModel> list,
                                   GSMode gsMode) {
        // Residence mode fills residenceItems and empties vacationItems, and any other mode does
        // the reverse. The filled map is not cleared first, so earlier entries stay, and a
        // repeated title keeps only its last redirect URL.
        if (gsMode == GSMode.Residence) {
            for (TravelingHeadlineInfoModel itemModel : list) {
                residenceItems.put(
                        itemModel.title,
                        itemModel.redirectUrl
                );
            }
            vacationItems.clear();
        } else {
            for (TravelingHeadlineInfoModel itemModel : list) {
                vacationItems.put(
                        itemModel.title,
                        itemModel.redirectUrl
                );
            }
            residenceItems.clear();
        }
    }

    /**
     * 转换地接导游数据为地接导游模型
     *
     * @param localGuides
     */
    public static ArrayList<GSLocalGuideModel> convertLocalGuideData(ArrayList<LocalGuideV64Model> localGuides) {
        ArrayList<GSLocalGuideModel> guideModels = new ArrayList<>();
        for (LocalGuideV64Model guideModel : localGuides) {
            String des = "";
            // Tag names are joined with "、", so tags A, B and C give "A、B、C". A null or empty tag
            // list gives "".
            if (guideModel.tagList != null && !guideModel.tagList.isEmpty()) {
                for (int index = 0; index < guideModel.tagList.size(); ++index) {
                    des += guideModel.tagList.get(index).name;

                    if (index < guideModel.tagList.size() - 1) {
                        des += "、";
                    }
                }
            }

            // sex 0 maps to "男" and any other value maps to "女".
            guideModels.add(new GSLocalGuideModel(
                    guideModel.imgUrl,
                    guideModel.sex == 0 ? "男" : "女",
                    guideModel.guideName,
                    des,
                    guideModel.guideId));
        }
        return guideModels;
    }

    /**
     * 将模型 转换为 社区模型
     *
     * @param communicatyDataModel
     * @return
     */
    public static ArrayList<GSLogoTextSubTextModel> convertTravelCommunity(CommunicatyDataV64Model communicatyDataModel) {
        // A null model gives an empty list. Otherwise the list holds exactly two cards, questions
        // first and travel partners second, each showing its count.
        ArrayList<GSLogoTextSubTextModel> list = new ArrayList<>(2);
        if (communicatyDataModel != null) {
            // 添加当地问答卡片
            GSLogoTextSubTextModel askModel = new GSLogoTextSubTextModel(GSLogoTextSubtextView.ImageKeys.SVG_ASK,
                    "当地问答",
                    communicatyDataModel.askCount + "个问题");
            list.add(askModel);

            // 添加当地结伴卡片
            GSLogoTextSubTextModel searchPartnerModel = new GSLogoTextSubTextModel(GSLogoTextSubtextView.ImageKeys.SVG_ACCOMPANY,
                    "当地结伴",
                    communicatyDataModel.localPartnerCount + "条结伴信息");
            list.add(searchPartnerModel);
        }
        return list;
    }

    /**
     * 加载居住滚动图数据
     *
     * @param list
     */
    public static ArrayList<GSHomeSlideModel> convertBottomAdDataResidence(ArrayList<DistrictBannerItemModel> list) {
        ArrayList<GSHomeSlideModel> slideModels = new ArrayList<>();
        // Copies each banner field for field, the same way convertBottomAdDataTravel does.
        for (DistrictBannerItemModel bannerModel : list) {
            slideModels.add(new GSHomeSlideModel(bannerModel.imgUrl, bannerModel.name, bannerModel.linkUrl, bannerModel.desc));
        }
        return slideModels;
    }

    /**
     * 加载度假滚动图数据
     *
     * @param list
     */
    public static ArrayList<GSHomeSlideModel> convertBottomAdDataTravel(ArrayList<DistrictBannerItemModel> list) {
        ArrayList<GSHomeSlideModel> slideModels = new ArrayList<>();
        for (DistrictBannerItemModel bannerModel : list) {
            slideModels.add(new GSHomeSlideModel(bannerModel.imgUrl, bannerModel.name, bannerModel.linkUrl, bannerModel.desc));
        }
        return slideModels;
    }

    /**
     * 转换经典行程数据
     *
     * @param journeyInfos
     */
    public static ArrayList<GSClassicJourneyModel> convertClassicJourney(ArrayList<JourneyInfoV64Model> journeyInfos) {
        ArrayList<GSClassicJourneyModel> journeyModels = new ArrayList<>();
        for (JourneyInfoV64Model model : journeyInfos) {
            ArrayList<String> tags = new ArrayList<>();
            // tagsDesc must be non-null. "" gives no tags, text containing ';' is split, and
            // anything else is one tag: "a;b" gives [a, b] and "a" gives [a]. split drops trailing
            // empty pieces, so "a;b;" also gives [a, b], but a leading ';' gives an empty first
            // tag.
            if (model.tagsDesc.equals("") || model.tagsDesc.contains(";")) {
                if (!model.tagsDesc.equals(""))
                    Collections.addAll(tags, model.tagsDesc.split(";"));
            } else {
                tags.add(model.tagsDesc);
            }
            journeyModels.add(
                    new GSClassicJourneyModel(
                            model.imgUrl,
                            model.desc,
                            model.journeyDayCount,
                            model.tourismPointCount,
                            tags,
                            model.journeyId,
                            model.labelImageUrl
                    )
            );
        }
        return journeyModels;
    }

    /**
     * 查询 list 里面是否含有为true 的元素
     */
    public static boolean convertIsPocketRelated(ArrayList<CyWikiDataModel> models) {
        boolean containsPocket = false;
        // An empty list counts as pocket-related and returns true. Otherwise the result is true as
        // soon as any element has isRelated set.
        if (models.size() != 0) {
            for (CyWikiDataModel cyWikiDataModel : models) {
                if (cyWikiDataModel.isRelated) {
                    containsPocket =true;
                    break;
                }
            }
        } else {
            //全是空数据，那么，就走是口袋的
            containsPocket = true;
        }
        return containsPocket;
    }

    /**
     * 转换推荐目的地  入参是目的地数据list 和当前是否是口袋城市
     *
     * @param models
     * @return
     */
    public static ArrayList<GSGridPanelModel> convertRecommendDestinations(ArrayList<TargetDistrictModel> models, boolean isIfContainsPocket) {
        ArrayList<GSGridPanelModel> gridPanelModels = new ArrayList<>();
        // In pocket mode each destination becomes one tile, titled with its name plus "攻略", using
        // the sight cover image and resource type 0.
        if (isIfContainsPocket) {
            for (TargetDistrictModel model : models) {
                gridPanelModels.add(
                        new GSGridPanelModel(
                                "",
                                model.districtName + "攻略",
                                "", model.sightCovImgUrl,
                                model.districtName,
                                model.districtId,
                                0)
                );

            }
        } else {
            //只取两个模块
            //只要第0个元素即可
            TargetDistrictModel model = models.get(0);
            // Otherwise only the first destination is used, so models must be non-empty. If
            // GSCompareUtil.ifShow rejects the four counts the result is empty; if it accepts them
            // the result is exactly two tiles.
            if (GSCompareUtil.ifShow(model.guideCount, model.destGuideCount, model.journeyCount, model.travelCount)) {
                // The first tile is the pocket guide (type 1) when guideCount > 0, else the
                // destination guide (type 2) when destGuideCount > 0, else the expert itinerary
                // (type 3). After a guide, the second tile is the itinerary when journeyCount > 0
                // and the travelogue (type 4) otherwise. For example, guideCount 0, destGuideCount
                // 2 and journeyCount 0 give 旅行指南 then 精选游记.
                GSGridPanelModel item_1 = new GSGridPanelModel();
                GSGridPanelModel item_2 = new GSGridPanelModel();
                // Both tiles carry the district ID, and the district name goes into the url field.
                item_1.setDistrictID(model.districtId);
                item_1.setUrl(model.districtName);
                item_2.setDistrictID(model.districtId);
                item_2.setUrl(model.districtName);
                //展示数据
                if (model.guideCount > 0) {
                    //有口袋攻略
                    item_1.setImgRes(model.guideCovImgUrl);
                    item_1.setTitle("口袋攻略");
                    item_1.setResourceType(1);
                    if (model.journeyCount > 0) {
                        //第二个显示达人行程
                        item_2.setTitle("达人行程");
                        item_2.setImgRes(model.journeyCovImgUrl);
                        item_2.setResourceType(3);
                    } else {
                        //第二个显示精选游记
                        item_2.setTitle("精选游记");
                        item_2.setResourceType(4);
                        item_2.setImgRes(model.travelCovImgUrl);
                    }
                } else if (model.destGuideCount > 0) {
                    //有目的地攻略
                    item_1.setImgRes(model.destGuideCovImgUrl);
                    item_1.setTitle("旅行指南");
                    item_1.setResourceType(2);
                    if (model.journeyCount > 0) {
                        //第二个显示达人行程
                        item_2.setTitle("达人行程");
                        item_2.setImgRes(model.journeyCovImgUrl);
                        item_2.setResourceType(3);
                    } else {
                        //第二个显示精选游记
                        item_2.setTitle("精选游记");
                        item_2.setImgRes(model.travelCovImgUrl);
                        item_2.setResourceType(4);
                    }
                } else {
                    //没有攻略时显示达人行程和精选游记
                    item_1.setImgRes(model.journeyCovImgUrl);
                    item_1.setTitle("达人行程");
                    item_1.setResourceType(3);
                    item_2.setImgRes(model.travelCovImgUrl);
                    item_2.setTitle("精选游记");
                    item_2.setResourceType(4);
                }
                gridPanelModels.add(item_1);
                gridPanelModels.add(item_2);
            }
        }
        return gridPanelModels;
    }

    /**
     * 转换历史记录卡片
     *
     * @param models
     * @return
     */
    public static ArrayList<GSComeBackModel> convertComeBack(ArrayList<BasicDistrictInfoModel> models) {
        // Only the first district becomes a card, so the list holds zero or one entry.
        ArrayList<GSComeBackModel> comeBackModels = new ArrayList<>(1);
        if (models.size() > 0) {
            comeBackModels.add(new GSComeBackModel(models.get(0).districtId, models.get(0).districtName));
        }
        return comeBackModels;
    }

    /**
     * 转换住行头部数据模型
     *
     * @return
     */
    public static GSResidenceHeadModel convertHeadBlock(DistrictMainResidenceResponse response) {
        GSResidenceHeadModel residenceHeadModel = new GSResidenceHeadModel();
        // 设置数据
        if (response.travelingHeadlineList != null && response.travelingHeadlineList.size() > 0) {
            ctrip.android.destination.business.districtEx.model.TravelingHeadlineInfoModel headline = response.travelingHeadlineList.get(0);
            residenceHeadModel.setHeadline(headline.title);
            residenceHeadModel.setRedirectUrl(headline.redirectUrl);
        }
        // The LinkedHashMap keeps banner order. A repeated image URL keeps its first position but
        // takes the last link. realTopBannerList must be non-null.
        Map<String, String> slideUrls = new LinkedHashMap<>();
        for (ctrip.android.destination.business.districtEx.model.DistrictBannerItemModel models : response.realTopBannerList) {
            slideUrls.put(models.imgUrl, models.linkUrl);
        }
        residenceHeadModel.setSlideUrls(slideUrls);
        return residenceHeadModel;
    }

    /**
     * 转换当地故事数据模型
     *
     * @return
     */
    public static ArrayList<GSLocalStoryModel> convertLocalStory(ArrayList<TravelInfoV64Model> travelInfos) {
        ArrayList<GSLocalStoryModel> localStoryModels = new ArrayList<>();
        // Each travel info becomes one story with its fields passed straight through.
        for (TravelInfoV64Model model : travelInfos) {
            localStoryModels.add(
                    new GSLocalStoryModel(
                            model.subjectId,
                            model.subjectType,
                            model.imageUrl,
                            model.subjectTitle,
                            model.lookCount,
                            model.commentCount,
                            model.label,
                            model.labelImageUrl
                    )
            );
        }
        return localStoryModels;
    }

    /**
     * 转换相关目的地数据为数据模型
     * @param basics
     */
    public static List<RelativeModel> convertRelatedDestinations(ArrayList<BasicDistrictInfoModel> basics) {
        List<RelativeModel> models = new ArrayList<>();
        // Caps the list at four, so six districts give the first four and three give all three.
        int maxCount = basics.size() > 4 ? 4 : basics.size();
        models.clear();
        for (int index = 0; index < maxCount; ++index) {
            models.add(new RelativeModel(basics.get(index).districtName, basics.get(index).districtId));
        }
        return models;
    }
}
