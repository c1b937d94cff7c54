/*
 * Converts server responses for the destination home screen into the view-ready submodels and
 * counters that the screen renders, and can dump the whole model as JSON. There are four entry
 * points: the residence and travelling responses fill two largely separate groups of fields, and
 * their GPS variants add only nearby hot resources, plus related destinations for the travelling
 * case. Each entry point hands response fields to a parse helper. Most helpers build a fresh list
 * and swap it in, while the play theme, local story and classic journey helpers append to the
 * lists they already hold. The GPS and non-GPS setters write disjoint fields, so the order in
 * which the two responses arrive does not change the result.
 */
package ctrip.android.destination.view.gshome.mvp;

import com.alibaba.fastjson.JSON;

import ctrip.android.destination.business.districtEx.DistrictMainResidenceResponse;
import ctrip.android.destination.business.districtEx.DistrictMainResidenceWithGpsResponse;
import ctrip.android.destination.business.districtEx.DistrictMainTravelingResponse;
import ctrip.android.destination.business.districtEx.DistrictMainTravelingWithGpsResponse;
import ctrip.android.destination.business.districtEx.model.BannerModel;
import ctrip.android.destination.business.districtEx.model.BasicDistrictInfoModel;
import ctrip.android.destination.business.districtEx.model.BookingInfoV64Model;
import ctrip.android.destination.business.districtEx.model.CommunicatyDataV64Model;
import ctrip.android.destination.business.districtEx.model.CyWikiDataModel;
import ctrip.android.destination.business.districtEx.model.DistrictBannerItemModel;
import ctrip.android.destination.business.districtEx.model.DistrictRankV64Model;
import ctrip.android.destination.business.districtEx.model.JourneyInfoV64Model;
import ctrip.android.destination.business.districtEx.model.LocalHotResourceV64Model;
import ctrip.android.destination.business.districtEx.model.TargetDistrictModel;
import ctrip.android.destination.business.districtEx.model.TravelInfoV64Model;
import ctrip.android.destination.business.districtEx.model.TravelingHeadlineInfoModel;
import ctrip.android.destination.business.districtEx.model.WeatherDataModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSClassicJourneyModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSComeBackModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSDailyBestModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSGridPanelModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSHomeSlideModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSLittleAdModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSLocalStoryModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSLogoTextSubTextModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSNewPoiModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSPlayThemeModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSResidenceHeadModel;
import ctrip.android.destination.view.gshome.mvp.subviews.GSLogoTextSubtextView;
import ctrip.android.destination.view.gshome.mvp.util.GSCompareUtil;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.viewmodel.CityModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * All fields start with empty lists, empty strings or sentinel numbers, so a section whose
 * response never arrives is still readable without null checks.
 */
public class GSHomeModel {

    //一
    //周边热门模块----GS
    ArrayList<GSGridPanelModel> aroundHotResidenceData = new ArrayList<>();

    //二
    //当前城市数据--------------1，2，4----------下面
    CityModel cityFromServer = new CityModel();


    //三
    //每日精选--------------1----------下面
    GSDailyBestModel dailyBestData = new GSDailyBestModel();


    //四
    //启程
    //海外数据--------------2---------------下面
    ArrayList<GSComeBackModel> comeBackData = new ArrayList<>();
    /**
     * Built from the overseas list the server sends; the separate count below comes straight from
     * the response and need not equal this list's size.
     */
    ArrayList<GSGridPanelModel> overSeaData = new ArrayList<>();
    /**
     * Stays 0 until a residence response sets it.
     */
    int overSeasCitiesCount = 0;


    //五
    //国内热门----------------2--------------下面
    ArrayList<GSGridPanelModel> domesticData = new ArrayList<>();

    //六
    //周边热门----------------4-----------------下面
    int domesticCitiesCount = 0;
    /**
     * Filled by parseAround, which puts the English district name where the domestic and overseas
     * grids put the intro text.
     */
    ArrayList<GSGridPanelModel> aroundData = new ArrayList<>();
    /**
     * Server-provided total for the around section, set before the list is parsed; it is
     * independent of the list's size.
     */
    int aroundCount = 0;


    //八
    //顶部广告---------------3-------------下面
    ArrayList<BannerModel> tempAds = new ArrayList<>();
    //九
    //底部广告---------------3，1--------------下面
    ArrayList<GSHomeSlideModel> bottomAdResidenceData = new ArrayList<>();


    //七
    //为你推荐----------------1,4-------------下面
    ArrayList<GSGridPanelModel> recommendDestinationsData = new ArrayList<>();



    //渐变图
    GSResidenceHeadModel headModel = new GSResidenceHeadModel();

    /**
     * Defaults to true and is cleared by parseIfShowPlayTheme when any strategy entry is marked
     * related.
     */
    boolean ifShowPlayTheme = true;

    //背景图---------------2
    String headerImageTravel = "";
    /**
     * Copied from the travelling response together with the header image URL.
     */
    boolean hasSightImages = false;


    //旅行助手-poi---------------2
    GSNewPoiModel poiData = new GSNewPoiModel();


    //旅行推荐
    //关联城市---------------4
    Map<String, Integer> relatedDestinations = new LinkedHashMap<>();



    //天气
    String weather = "";
    /**
     * -1 until parseWeather copies the response's weather number.
     */
    int weatherType = -1;

    //目的地id
    int districtId = -1;

    //底部广告-------2
    ArrayList<GSHomeSlideModel> bottomAdTravelData = new ArrayList<>();

    //预订-----------2
    ArrayList<GSLogoTextSubTextModel> travelReservationData = new ArrayList<>();


    //插件社区-----------2
    ArrayList<GSLogoTextSubTextModel> travelCommunityData = new ArrayList<>();

    //周边热门-------2
    ArrayList<GSGridPanelModel> aroundHotTravelData = new ArrayList<>();

    //周边快捷预定--2
    boolean hasPickedHotels = false;
    /**
     * Set by parseRecommendDestinations: true when more than one target district came back, which
     * selects the one-tile-per-district layout.
     */
    boolean isRDList = false;


    //经典行程--2----------------------------下面
    ArrayList<GSClassicJourneyModel> classicJourneyData = new ArrayList<>();

    /**
     * This count and the next three stay -1 until a travelling response supplies them, which lets
     * a reader tell "not loaded" apart from a server value of 0.
     */
    int classicJourneyCount = -1;

    //本地故事------------------------2------下面
    ArrayList<GSLocalStoryModel> localStoryData= new ArrayList<>();
    /**
     * Set from the response's travel count, not from the size of the local story list.
     */
    int localStoryCount = -1;



    //私房(攻略)----------------------2------下面
    ArrayList<CyWikiDataModel> strategyModel = new ArrayList<>();
    //玩法---------------------- -----2-------下面
    ArrayList<GSPlayThemeModel> playThemeData= new ArrayList<>();
    /**
     * Set from rankCount in parsePlayThemeData, independent of how many rank entries are listed.
     */
    int playThemeCount = -1;
    int strategyCount = -1;
    /**
     * Mirrors only the first strategy entry's flag, or true when there are none; see
     * parseIsPocketRelated.
     */
    boolean isRelated = false;
    /**
     * Set from guideCount > 0 by the travelling setter, true before that.
     */
    boolean isCompassExists = true;


    //app版本
    String VERSION = "NOT_SET";


    //小广告
    GSLittleAdModel littleAdUrl = new GSLittleAdModel();




    //用户头像
    String userLogo = "";


    /**
     * fastjson serializes bean properties through the public getters, so a field without a getter,
     * such as poiData's contents via getPoiData, appears only if it has one.
     */
    public String toJsonString() {
        return JSON.toJSONString(this);
    }



    /**
     * Only the nearby hot resources come from this response; every other residence field is left
     * as it was.
     */
    public void setDistrictMainResidenceWithGpsResponse(DistrictMainResidenceWithGpsResponse districtMainResidenceWithGpsResponse)
    {
        //周边热门
        parseAroundHotDataResidence(districtMainResidenceWithGpsResponse.aroundHotResourceList);
    }

    /**
     * Replaces both the travelling around-hot grid and the related destinations map; neither is
     * touched by the non-GPS travelling setter.
     */
    public void setDistrictMainTravelingWithGpsResponse(DistrictMainTravelingWithGpsResponse districtMainTravelingWithGpsResponse)
    {
        //周边热门
        parseAroundHotDataTravel(districtMainTravelingWithGpsResponse.aroundHotResourceList);
        //关联城市
        parseRelatedDestinations(districtMainTravelingWithGpsResponse.relativeDistrictList);
    }



    /**
     * Precondition: the response's lists, smallAdModel and baseUserInfoModel must be non-null,
     * because only targetDistrictsList, travelingHeadlineList and selectedTravelList are checked
     * before use.
     */
    public void setDistrictMainResidenceResponse(DistrictMainResidenceResponse districtMainResidenceResponse) {

        // The app version is recorded on every residence or travelling load so that the JSON dump
        // carries it.
        setVERSION(GSDeviceHelper.getVersion(CtripBaseApplication.getInstance()));

        // Builds a new CityModel each time instead of editing the current one, so a CityModel
        // handed out earlier keeps its old values.
        parseCityFromServer(districtMainResidenceResponse.districtId, districtMainResidenceResponse.districtName, districtMainResidenceResponse.districtEName);

        //为你推荐
        parseRecommendDestinations(districtMainResidenceResponse.targetDistrictsList);

        //启程
        parseComeBackData(districtMainResidenceResponse.recentDistrictList);
        // The overseas grid and its total are set separately; the total is the server's figure,
        // not the list size.
        parseOverSeas(districtMainResidenceResponse.overseaDistrictsList);
        // Stored as received; a count larger than the list means more districts exist than were
        // sent.
        setOverSeasCitiesCount(districtMainResidenceResponse.overseaDistrictsCount);

        //国内热门
        parseDomestic(districtMainResidenceResponse.inChinaDistrictsList);
        // Same pattern as overseas: the list and the server total are stored independently.
        setDomesticCitiesCount(districtMainResidenceResponse.inChinaDistrictsCount);

        //周边热门
        setAroundCount(districtMainResidenceResponse.aroundDistrictsCount);
        // The count is set before the list here, but neither call reads the other, so the order
        // does not matter.
        parseAround(districtMainResidenceResponse.aroundDistrictsList);

        //每日精选
        parseDailyBestData(districtMainResidenceResponse);

        //head block
        parseHeadBlock(districtMainResidenceResponse);

        //顶部广告
        parseTempAds(districtMainResidenceResponse.topBannerList);


        //底部广告
        parseBottomAdDataResidence(districtMainResidenceResponse.bannerList);

        //小广告
        parseLittleAd(districtMainResidenceResponse.smallAdModel.imgUrl,districtMainResidenceResponse.smallAdModel.redirectUrl);


        // Last step; the avatar URL is read from baseUserInfoModel, which must be present.
        setUserLogo(districtMainResidenceResponse.baseUserInfoModel.headImgUrl);


    }

    /**
     * Precondition: bookingInfoModel, districtPoiCountModel, weatherDataModel, smallAdModel,
     * baseUserInfoModel and every list used below must be non-null, since none is checked; only
     * communicatyDataModel is null-checked, inside its parser.
     */
    public void setDistrictMainTravelingResponse(DistrictMainTravelingResponse districtMainTravelingResponse) {

        // Same version stamp as the residence setter, so whichever response arrives last decides
        // the recorded value.
        setVERSION(GSDeviceHelper.getVersion(CtripBaseApplication.getInstance()));

        //快捷预定----had picked hotels
        parsePickedHotels(districtMainTravelingResponse.bookingInfoModel.hasPickedHotels);

        //POI
        parsePIOData(districtMainTravelingResponse);

        //当前城市数据
        parseCityFromServer(districtMainTravelingResponse.districtId, districtMainTravelingResponse.districtName, districtMainTravelingResponse.districtEName);

        //天气
        parseWeather(districtMainTravelingResponse.weatherDataModel);

        //头图
        parseHeaderImgResTravel(districtMainTravelingResponse.districtCovImgUrl, districtMainTravelingResponse.hasSightImages);

        //travel district id
        setDistrictId(districtMainTravelingResponse.districtId);

        //底部广告
        parseBottomAdDataTravel(districtMainTravelingResponse.bannerList);

        //社区
        parseTravelCommunityData(districtMainTravelingResponse.communicatyDataModel);

        //预订
        parseTravelReservationData(districtMainTravelingResponse.bookingInfoModel, districtMainTravelingResponse.localGuideCount);

        //小广告
        parseLittleAd(districtMainTravelingResponse.smallAdModel.imgUrl,districtMainTravelingResponse.smallAdModel.redirectUrl);


        //经典行程
        parseClassicJourneyData(districtMainTravelingResponse.journeyInfoList);

        //私房贴士
        setStrategyModel(districtMainTravelingResponse.cyWikiDataList);
        // The strategy list is trimmed to three while its total is stored untouched, so the view
        // can show three items out of a larger count.
        setStrategyCount(districtMainTravelingResponse.cyWikiCount);


        //本地故事
        setLocalStoryCount(districtMainTravelingResponse.travelCount);
        // Both counts come from the response, while the journey list itself was filled earlier by
        // parseClassicJourneyData.
        setClassicJourneyCount(districtMainTravelingResponse.journeyCount);

        //用户头像
        setUserLogo(districtMainTravelingResponse.baseUserInfoModel.headImgUrl);


        //玩法---------------------- -----
        parsePlayThemeData(districtMainTravelingResponse.districtRankList,districtMainTravelingResponse.rankCount);
        // parseIsPocketRelated and parseIfShowPlayTheme both read cyWikiDataList but use different
        // rules: first entry only versus any entry.
        parseIsPocketRelated(districtMainTravelingResponse);
        // With entries [not related, related], isRelated ends false but ifShowPlayTheme also ends
        // false, because this check scans the whole list.
        parseIfShowPlayTheme(districtMainTravelingResponse);

        // The compass flag is true exactly when the response's guide count is positive; a count of
        // 0 or less clears it.
        setIsCompassExists(districtMainTravelingResponse.guideCount>0);


        // Local stories are appended, so loading a second travelling response into the same model
        // adds its stories after the first one's.
        parseLocalStory(districtMainTravelingResponse.travelInfoList);
    }


    /**
     * Appends one GSPlayThemeModel per rank entry to the existing list, so repeated calls
     * accumulate entries; the count field is overwritten instead.
     */
    public void parsePlayThemeData(ArrayList<DistrictRankV64Model> districtRankList,int rankCount)
    {
        this.playThemeCount = rankCount;
        for(DistrictRankV64Model districtRankModel:districtRankList )
        {
            playThemeData.add(new GSPlayThemeModel(districtRankModel.imgUrl,districtRankModel.title,districtRankModel.intro,districtRankModel.redirectUrl,districtRankModel.poiCount));
        }

    }

    //增加头部
    public void parseHeadBlock(DistrictMainResidenceResponse res)
    {
        // Only the first headline is used; when the list is null or empty the head model keeps
        // whatever headline and link it had.
        if(res.travelingHeadlineList!=null&&res.travelingHeadlineList.size()>0) {
            TravelingHeadlineInfoModel tmp = res.travelingHeadlineList.get(0);
            headModel.setHeadline(tmp.title);
            headModel.setRedirectUrl(tmp.redirectUrl);
        }
        // Slides are keyed by image URL in a LinkedHashMap, so server order is kept, and two
        // banners sharing an image URL collapse into one slide that keeps the later link.
        Map<String,String> slides = new LinkedHashMap<>();
        // realTopBannerList is iterated without a null check and must be present.
        for (DistrictBannerItemModel itemModel : res.realTopBannerList){
            slides.put(itemModel.imgUrl, itemModel.linkUrl);
        }
        headModel.setSlideUrls(slides);
    }

    /**
     * The city is built from the id, name and English name only; other CityModel fields keep their
     * defaults.
     */
    public void parseCityFromServer(int districtId, String districtName, String districtEName) {
        CityModel cityModel = new CityModel();
        cityModel.districtID = districtId;
        cityModel.cityName = districtName;
        cityModel.cityNameEn = districtEName;
        setCityFromServer(cityModel);
    }

    /**
     * Appends to localStoryData, unlike most parsers here, which build a new list; entries from
     * earlier calls remain.
     */
    public void parseLocalStory(ArrayList<TravelInfoV64Model> travelInfoList)
    {

        for(TravelInfoV64Model travelInfoV64Model : travelInfoList)
        {
            localStoryData.add(new GSLocalStoryModel(travelInfoV64Model.subjectId,travelInfoV64Model.subjectType,travelInfoV64Model.imageUrl,travelInfoV64Model.subjectTitle,travelInfoV64Model.lookCount,travelInfoV64Model.commentCount));
        }
    }

    /**
     * Keeps at most the first four related districts, in server order, as name-to-id entries.
     */
    public void parseRelatedDestinations(ArrayList<BasicDistrictInfoModel> relativeDistrictList)
    {
        // Example: 6 districts give length 4, 2 districts give length 2, and an empty list gives
        // 0, leaving the map empty after the clear.
        int length = relativeDistrictList.size();
        if (length > 4) {
            length = 4;
        }

        // The map is cleared in place rather than replaced, so a map obtained earlier from
        // getRelatedDestinations sees the new contents.
        relatedDestinations.clear();

        for (int i = 0; i < length; i++) {
            // Names are the keys, so two districts with the same name leave one entry holding the
            // later id, and the map can end up with fewer than four entries.
            relatedDestinations.put(relativeDistrictList.get(i).districtName, relativeDistrictList.get(i).districtId);
        }

    }


    /**
     * Uses only the first selected travel; a null or empty list leaves the previous daily best
     * untouched rather than resetting it.
     */
    public void parseDailyBestData(DistrictMainResidenceResponse res)
    {
        if(res.selectedTravelList!=null&&res.selectedTravelList.size()!=0)
        {
            TravelInfoV64Model travelInfoV64Model = res.selectedTravelList.get(0);


            // The author avatar is read from userInfoModel, which must be non-null on that first
            // entry.
            dailyBestData = new  GSDailyBestModel(travelInfoV64Model.imageUrl,travelInfoV64Model.subjectId,travelInfoV64Model.subjectType,travelInfoV64Model.authorName,travelInfoV64Model.travelerLevel,travelInfoV64Model.userInfoModel.headImgUrl,travelInfoV64Model.subjectTitle);
        }


    }



    /**
     * Residence variant of the around-hot grid: distance fills the first slot and the resource id
     * and type are passed through, with empty strings for the unused text slots.
     */
    public void parseAroundHotDataResidence(ArrayList<LocalHotResourceV64Model> localHotResourceList)
    {
        ArrayList<GSGridPanelModel> aroundHotData;
        aroundHotData = new ArrayList<>();
        for (LocalHotResourceV64Model localResourceModel : localHotResourceList) {
            aroundHotData.add(new GSGridPanelModel(localResourceModel.distance, localResourceModel.name,"", localResourceModel.imgUrl,"", localResourceModel.resourceId, localResourceModel.resourceType));
        }
        // Swapping in a new list leaves any list obtained earlier from the getter unchanged.
        aroundHotResidenceData = aroundHotData;
    }

    /**
     * Same mapping as the residence variant, stored in the travelling field instead.
     */
    public void parseAroundHotDataTravel(ArrayList<LocalHotResourceV64Model> localHotResourceList)
    {
        ArrayList<GSGridPanelModel> aroundHotData;
        aroundHotData = new ArrayList<>();
        for (LocalHotResourceV64Model localResourceModel : localHotResourceList) {
            aroundHotData.add(new GSGridPanelModel(localResourceModel.distance, localResourceModel.name, "", localResourceModel.imgUrl, "", localResourceModel.resourceId, localResourceModel.resourceType));
        }
        aroundHotTravelData = aroundHotData;
    }

    /**
     * Produces either one tile per district when several are returned, or two content-type tiles
     * for a single district.
     */
    public void parseRecommendDestinations(ArrayList<TargetDistrictModel> models) {

        // A null or empty input returns before anything is written, so both isRDList and the
        // previous tiles survive.
        if (models == null|| models.isEmpty()) {
            return;
        }

        // Example: 3 districts make isRDList true and give 3 tiles; 1 district makes it false and
        // gives 0 or 2 tiles.
        isRDList = models.size()>1;
        ArrayList<GSGridPanelModel> gridPanelModels = new ArrayList<>();
        if (isRDList) {
            for (TargetDistrictModel m : models) {
                // Each tile has the district name plus a fixed suffix as its title, the cover
                // image, the name again as its text and resource type 0.
                gridPanelModels.add(new GSGridPanelModel("", m.districtName + "攻略", "", m.sightCovImgUrl, m.districtName, m.districtId, 0));
            }
        } else {
            // Single-district case: the tile types encode which content exists, 1 for the first
            // guide kind, 2 for the second guide kind, 3 for journeys and 4 for travels.
            TargetDistrictModel model = models.get(0);
            // When GSCompareUtil.ifShow rejects the four counts, an empty list is stored and
            // isRDList stays false, so the section has nothing to show.
            if (!GSCompareUtil.ifShow(model.guideCount, model.destGuideCount, model.journeyCount, model.travelCount)) {
                recommendDestinationsData = gridPanelModels;
                return;
            }
            // Both tiles carry the district id, and the district name goes into the url field;
            // only image, title and type differ between them.
            GSGridPanelModel m1 = new GSGridPanelModel();
            GSGridPanelModel m2 = new GSGridPanelModel();
            m1.setDistrictID(model.districtId);
            m1.setUrl(model.districtName);
            m2.setDistrictID(model.districtId);
            m2.setUrl(model.districtName);
            // The first tile takes the first available of guide (1), then destination guide (2),
            // then journey (3); the second tile is journey (3) when journeyCount > 0 and travel
            // (4) otherwise.
            if (model.guideCount > 0) {
                m1.setImgRes(model.guideCovImgUrl);
                m1.setTitle("口袋攻略");
                m1.setResourceType(1);
                if (model.journeyCount > 0) {
                    m2.setTitle("达人行程");
                    m2.setImgRes(model.journeyCovImgUrl);
                    m2.setResourceType(3);
                } else {
                    m2.setTitle("精选游记");
                    m2.setResourceType(4);
                    m2.setImgRes(model.travelCovImgUrl);
                }
            } else if (model.destGuideCount > 0) {
                m1.setImgRes(model.destGuideCovImgUrl);
                m1.setTitle("旅行指南");
                m1.setResourceType(2);
                if (model.journeyCount > 0) {
                    m2.setTitle("达人行程");
                    m2.setImgRes(model.journeyCovImgUrl);
                    m2.setResourceType(3);
                } else {
                    m2.setTitle("精选游记");
                    m2.setImgRes(model.travelCovImgUrl);
                    m2.setResourceType(4);
                }

            } else {
                // Reached when both guide counts are 0 or less: journey and travel are used
                // without checking their counts. Example: guide 0, destGuide 0, journey 0 still
                // yields types 3 and 4.
                m1.setImgRes(model.journeyCovImgUrl);
                m1.setTitle("达人行程");
                m1.setResourceType(3);
                m2.setImgRes(model.travelCovImgUrl);
                m2.setTitle("精选游记");
                m2.setResourceType(4);

            }
            // The order m1 then m2 is the display order of the two tiles.
            gridPanelModels.add(m1);
            gridPanelModels.add(m2);

        }
        recommendDestinationsData = gridPanelModels;

    }


    /**
     * Only the first recent district is kept, so the result holds either 0 or 1 entries; models
     * must be non-null.
     */
    public void parseComeBackData(ArrayList<BasicDistrictInfoModel> models) {

        ArrayList<GSComeBackModel> comeGBackmodels = new ArrayList<>();
        if (models.size() > 0) {
            comeGBackmodels.add(new GSComeBackModel(models.get(0).districtId, models.get(0).districtName));
        }

        comeBackData = comeGBackmodels;
    }

    /**
     * Takes the flag from the first strategy entry alone, because the loop breaks after one pass;
     * an empty list counts as related.
     */
    public void parseIsPocketRelated(DistrictMainTravelingResponse districtMainTravelingResponse) {
        //是否口袋相关
        if (districtMainTravelingResponse.cyWikiDataList.size() == 0) {
            isRelated = true;
        } else {
            for (CyWikiDataModel model : districtMainTravelingResponse.cyWikiDataList) {
                if (model.isRelated) {
                    isRelated = true;
                } else {
                    isRelated = false;
                }
                // This unconditional break means entries after the first are never read. Example:
                // [related, not related] gives true.
                break;
            }
        }
    }

    public void parsePickedHotels(boolean hasPickedHotels) {
        this.hasPickedHotels = hasPickedHotels;
    }

    /**
     * The hotel count comes from bookingInfoModel while sight, restaurant, shop and entertainment
     * counts come from districtPoiCountModel, so both must be present.
     */
    public void parsePIOData(DistrictMainTravelingResponse districtMainTravelingResponse) {
        poiData = new GSNewPoiModel(districtMainTravelingResponse.districtPoiCountModel.sightCount, districtMainTravelingResponse.bookingInfoModel.hotelCount, districtMainTravelingResponse.districtPoiCountModel.restaurantCount, districtMainTravelingResponse.districtPoiCountModel.shopCount, districtMainTravelingResponse.districtPoiCountModel.entertainmentCount);
        // The district id is set after construction because the constructor takes only the five
        // counts.
        poiData.districtID = districtMainTravelingResponse.districtId;
    }


    /**
     * Domestic tiles put the district intro in the third slot and use resource type -1, which
     * marks them as district tiles rather than resources.
     */
    public void parseDomestic(ArrayList<BasicDistrictInfoModel> inChinaDistrictsList) {

        ArrayList<GSGridPanelModel> demesticData;
        demesticData = new ArrayList<>();

        for (int i = 0; i < inChinaDistrictsList.size(); i++) {
            BasicDistrictInfoModel model = inChinaDistrictsList.get(i);
            demesticData.add(new GSGridPanelModel("", model.districtName, model.intro, model.covImgUrl,"", model.districtId,-1));

        }

        domesticData = demesticData;

    }


    /**
     * Same mapping as the domestic grid, stored in overSeaData; an empty input gives an empty
     * list.
     */
    public void parseOverSeas(ArrayList<BasicDistrictInfoModel> overSeas) {

        ArrayList<GSGridPanelModel> oversaData = new ArrayList<>();
        for (int i = 0; i < overSeas.size(); i++) {

            BasicDistrictInfoModel model = overSeas.get(i);
            oversaData.add(new GSGridPanelModel("", model.districtName, model.intro, model.covImgUrl,"", model.districtId,-1));

        }

        overSeaData = oversaData;
    }

    public void parseAround(ArrayList<BasicDistrictInfoModel> model) {
        ArrayList<GSGridPanelModel> datas = new ArrayList<>();

        for (int i = 0; i < model.size(); i++) {

            BasicDistrictInfoModel item = model.get(i);
            // Unlike the domestic and overseas grids, the third slot holds the English name rather
            // than the intro.
            datas.add(new GSGridPanelModel("", item.districtName, item.districtEnName, item.covImgUrl,  "", item.districtId, -1));
        }
        aroundData = datas;
    }

    /**
     * Appends one journey per entry to the existing list; tagsDesc must be non-null because equals
     * and contains are called on it.
     */
    public void parseClassicJourneyData(ArrayList<JourneyInfoV64Model> journeyInfoList)
    {

        for(JourneyInfoV64Model journeyInfoModel : journeyInfoList)
        {
            ArrayList<String> tagsDescList = new ArrayList<>();
            // Three cases: an empty string gives no tags, text without ';' gives one tag, and
            // anything else is split.
            if (journeyInfoModel.tagsDesc.equals(""))
            {
                // no tags
            } else if (!journeyInfoModel.tagsDesc.contains(";")) {
                tagsDescList.add(journeyInfoModel.tagsDesc);
            } else {
                // String.split drops trailing empty pieces but keeps leading and inner ones.
                // Example: "a;b;" gives [a, b], while ";a" gives ["", a].
                String[] splits =  journeyInfoModel.tagsDesc.split(";");
                for (int i = 0; i < splits.length; i++){
                    tagsDescList.add(splits[i]);
                }
            }

            // The tags list built above is new for each journey, so journeys never share a tags
            // list.
            classicJourneyData.add(new GSClassicJourneyModel(journeyInfoModel.imgUrl,journeyInfoModel.desc,journeyInfoModel.journeyDayCount,journeyInfoModel.tourismPointCount,tagsDescList,journeyInfoModel.journeyId));
        }
    }


    /**
     * Stores the travelling header image and whether sight images exist; the residence header
     * lives in headModel instead.
     */
    public void parseHeaderImgResTravel(String headUrl, boolean hasSightImages) {
        headerImageTravel = headUrl;
        this.hasSightImages = hasSightImages;
    }


    /**
     * Copies image, name, link and description of each banner into a slide; the result replaces
     * the travelling bottom ads as a whole.
     */
    public void parseBottomAdDataTravel(ArrayList<DistrictBannerItemModel> bannerList) {

        ArrayList<GSHomeSlideModel> bottomAdData;
        bottomAdData = new ArrayList<>();

        for (DistrictBannerItemModel bannerModel : bannerList) {
            bottomAdData.add(new GSHomeSlideModel(bannerModel.imgUrl, bannerModel.name, bannerModel.linkUrl,bannerModel.desc));
        }

        bottomAdTravelData = bottomAdData;
    }

    /**
     * Identical mapping to the travelling variant, kept in a separate field so the two screens do
     * not overwrite each other.
     */
    public void parseBottomAdDataResidence(ArrayList<DistrictBannerItemModel> bannerList) {

        ArrayList<GSHomeSlideModel> bottomAdData;
        bottomAdData = new ArrayList<>();

        for (DistrictBannerItemModel bannerModel : bannerList) {
            bottomAdData.add(new GSHomeSlideModel(bannerModel.imgUrl, bannerModel.name, bannerModel.linkUrl, bannerModel.desc));
        }

        bottomAdResidenceData = bottomAdData;
    }

    /**
     * The only parser that accepts null: a missing community model yields an empty list instead of
     * an exception.
     */
    public void parseTravelCommunityData(CommunicatyDataV64Model model) {
        ArrayList<GSLogoTextSubTextModel> communityData = new ArrayList<>(2);
        // When present, exactly two entries, questions then partners, with each count placed in
        // front of a fixed suffix; a count of 0 still shows.
        if (model != null) {
            communityData.add(new GSLogoTextSubTextModel(GSLogoTextSubtextView.ImageKeys.SVG_ASK, "当地问答", model.askCount + "个问题"));
            communityData.add(new GSLogoTextSubTextModel(GSLogoTextSubtextView.ImageKeys.SVG_ACCOMPANY, "当地结伴", model.localPartnerCount + "条结伴信息"));
        }
        travelCommunityData = communityData;
    }


    /**
     * Adds up to four entries in a fixed order, each only when its count is positive. Example:
     * localGuideCount 3, tripCount 0, trafficServiceCount 2, travelServiceCount 0 gives local
     * guide then transport.
     */
    public void parseTravelReservationData(BookingInfoV64Model bookingInfoModel, int localGuideCount) {
        ArrayList<GSLogoTextSubTextModel> reservationData = new ArrayList<>();
        // Only the local guide entry shows its count in the subtitle; the other three use fixed
        // text.
        if (localGuideCount > 0) {
            reservationData.add(new GSLogoTextSubTextModel(GSLogoTextSubtextView.ImageKeys.SVG_LOCAL_GUIDE, "当地向导", localGuideCount + "条服务信息"));
        }
        if (bookingInfoModel.tripCount > 0) {
            reservationData.add(new GSLogoTextSubTextModel(GSLogoTextSubtextView.ImageKeys.SVG_VACATION, "度假产品", "自由行、团队游"));
        }

        if (bookingInfoModel.trafficServiceCount > 0) {
            reservationData.add(new GSLogoTextSubTextModel(GSLogoTextSubtextView.ImageKeys.SVG_FLIGHT, "交通预订", "机票、车票、用车"));
        }

        if (bookingInfoModel.travelServiceCount > 0) {
            reservationData.add(new GSLogoTextSubTextModel(GSLogoTextSubtextView.ImageKeys.SVG_SERVICE, "旅行服务", "签证、WIFI、保险"));
        }

        travelReservationData = reservationData;
    }

    /**
     * Updates the existing GSLittleAdModel in place, so an instance returned earlier by
     * getLittleAdUrl shows the new image and link.
     */
    public void parseLittleAd(String imgUrl,String linkUrl)
    {
        littleAdUrl.setImgUrl(imgUrl);
        littleAdUrl.setRedirectUrl(linkUrl);
    }


    public void parseWeather(WeatherDataModel weatherData) {
        // Builds a "low-high" Celsius string; example: lowTemp 12 and highTemp 20 give "12-20℃".
        weather = weatherData.lowTemp + "-" + weatherData.highTemp +
                "℃";
        weatherType = weatherData.weatherNo;
    }

    /**
     * Converts banner items to BannerModel, copying only image and link; names and descriptions
     * are dropped.
     */
    public void parseTempAds(ArrayList<DistrictBannerItemModel> topBannerList) {

        ArrayList<BannerModel> tmpAdData = new ArrayList<>();
        BannerModel adModel;
        for (DistrictBannerItemModel bannerModel : topBannerList) {
            adModel = new BannerModel();
            adModel.ImgUrl = bannerModel.imgUrl;
            adModel.LinkUrl = bannerModel.linkUrl;
            tmpAdData.add(adModel);
        }

        tempAds = tmpAdData;
    }

    /**
     * Play themes are shown only when no strategy entry is related; an empty list keeps the flag
     * true.
     */
    public void parseIfShowPlayTheme(DistrictMainTravelingResponse res)
    {
        boolean hasPocket = true;
        for (CyWikiDataModel m: res.cyWikiDataList
                ) {
            // Stops at the first related entry, since one is enough to decide false.
            if (m.isRelated) {
                hasPocket = false;
                break;
            }
        }
        // The field is overwritten on every call, so a later response with no related entries sets
        // it back to true.
        ifShowPlayTheme = hasPocket;


    }


    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public int getWeatherType() {
        return weatherType;
    }

    public void setWeatherType(int weatherType) {
        this.weatherType = weatherType;
    }


    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    public CityModel getCityFromServer() {
        return cityFromServer;
    }

    public void setCityFromServer(CityModel cityFromServer) {
        this.cityFromServer = cityFromServer;
    }

    public int getDomesticCitiesCount() {
        return domesticCitiesCount;
    }

    public void setDomesticCitiesCount(int domesticCitiesCount) {
        this.domesticCitiesCount = domesticCitiesCount;
    }

    public int getOverSeasCitiesCount() {
        return overSeasCitiesCount;
    }

    public void setOverSeasCitiesCount(int overSeasCitiesCount) {
        this.overSeasCitiesCount = overSeasCitiesCount;
    }

    public int getAroundCount() {
        return aroundCount;
    }

    /**
     * Like the other list getters, this returns the stored list itself, not a copy, so edits by
     * the caller change the model.
     */
    public ArrayList<GSGridPanelModel> getAroundData() {
        return aroundData;
    }

    public void setAroundData(ArrayList<GSGridPanelModel> aroundData) {
        this.aroundData = aroundData;
    }

    public void setAroundCount(int aroundCount) {
        this.aroundCount = aroundCount;
    }


    public void setAroundHotResidenceData(ArrayList<GSGridPanelModel> aroundHotResidenceData) {
        this.aroundHotResidenceData = aroundHotResidenceData;
    }


    public void setAroundHotTravelData(ArrayList<GSGridPanelModel> aroundHotTravelData) {
        this.aroundHotTravelData = aroundHotTravelData;
    }


    public void setRecommendDestinationsData(ArrayList<GSGridPanelModel> recommendDestinationsData) {
        this.recommendDestinationsData = recommendDestinationsData;
    }


    public void setTravelCommunityData(ArrayList<GSLogoTextSubTextModel> travelCommunityData) {
        this.travelCommunityData = travelCommunityData;
    }


    public void setTravelReservationData(ArrayList<GSLogoTextSubTextModel> travelReservationData) {
        this.travelReservationData = travelReservationData;
    }

    public void setComeBackData(ArrayList<GSComeBackModel> comeBackData) {
        this.comeBackData = comeBackData;
    }

    public void setPoiData(GSNewPoiModel poiData) {
        this.poiData = poiData;
    }

    public void setBottomAdResidenceData(ArrayList<GSHomeSlideModel> bottomAdResidenceData) {
        this.bottomAdResidenceData = bottomAdResidenceData;
    }

    public void setHeaderImageTravel(String headerImageTravel) {
        this.headerImageTravel = headerImageTravel;
    }


    public void setBottomAdTravelData(ArrayList<GSHomeSlideModel> bottomAdTravelData) {
        this.bottomAdTravelData = bottomAdTravelData;
    }

    public void setHasPickedHotels(boolean hasPickedHotels) {
        this.hasPickedHotels = hasPickedHotels;
    }


    public ArrayList<GSGridPanelModel> getOverSeaData() {
        return overSeaData;
    }

    public void setOverSeaData(ArrayList<GSGridPanelModel> overSeaData) {
        this.overSeaData = overSeaData;
    }

    public ArrayList<GSGridPanelModel> getDomesticData() {
        return domesticData;
    }

    public void setDomesticData(ArrayList<GSGridPanelModel> domesticData) {
        this.domesticData = domesticData;
    }

    public ArrayList<GSGridPanelModel> getAroundHotResidenceData() {
        return aroundHotResidenceData;
    }

    public ArrayList<GSGridPanelModel> getAroundHotTravelData() {
        return aroundHotTravelData;
    }

    public ArrayList<GSGridPanelModel> getRecommendDestinationsData() {
        return recommendDestinationsData;
    }


    public ArrayList<GSLogoTextSubTextModel> getTravelCommunityData() {
        return travelCommunityData;
    }

    public ArrayList<GSLogoTextSubTextModel> getTravelReservationData() {
        return travelReservationData;
    }

    public ArrayList<GSComeBackModel> getComeBackData() {
        return comeBackData;
    }

    public GSNewPoiModel getPoiData() {
        return poiData;
    }

    public ArrayList<GSHomeSlideModel> getBottomAdResidenceData() {
        return bottomAdResidenceData;
    }

    public String getHeaderImageTravel() {
        return headerImageTravel;
    }

    public ArrayList<GSHomeSlideModel> getBottomAdTravelData() {
        return bottomAdTravelData;
    }

    public boolean isHasPickedHotels() {
        return hasPickedHotels;
    }

    public GSLittleAdModel getLittleAdUrl() {
        return littleAdUrl;
    }

    public void setLittleAdUrl(GSLittleAdModel littleAdUrl) {
        this.littleAdUrl = littleAdUrl;
    }

    public boolean isRDList() {
        return isRDList;
    }

    public void setIsRDList(boolean RDList) {
        isRDList = RDList;
    }

    public boolean isHasSightImages() {
        return hasSightImages;
    }

    public void setHasSightImages(boolean hasSightImages) {
        this.hasSightImages = hasSightImages;
    }

    public ArrayList<BannerModel> getTempAds() {
        return tempAds;
    }

    public void setTempAds(ArrayList<BannerModel> tempAds) {
        this.tempAds = tempAds;
    }


    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public GSDailyBestModel getDailyBestData() {
        return dailyBestData;
    }

    public void setDailyBestData(GSDailyBestModel dailyBestData) {
        this.dailyBestData = dailyBestData;
    }

    public void setRelatedDestinations(Map<String, Integer> relatedDestinations) {
        this.relatedDestinations = relatedDestinations;
    }

    public Map<String, Integer> getRelatedDestinations() {
        return relatedDestinations;
    }

    public ArrayList<GSClassicJourneyModel> getClassicJourneyData() {
        return classicJourneyData;
    }

    public void setClassicJourneyData(ArrayList<GSClassicJourneyModel> classicJourneyData) {
        this.classicJourneyData = classicJourneyData;
    }

    public ArrayList<GSLocalStoryModel> getLocalStoryData() {
        return localStoryData;
    }

    public void setLocalStoryData(ArrayList<GSLocalStoryModel> localStoryData) {
        this.localStoryData = localStoryData;
    }

    public GSResidenceHeadModel getHeadModel() {
        return headModel;
    }

    public void setHeadModel(GSResidenceHeadModel headModel) {
        this.headModel = headModel;
    }

    public ArrayList<CyWikiDataModel> getStrategyModel() {
        return strategyModel;
    }

    /**
     * Keeps at most the first three entries: with 5 entries a new 3-entry list is stored, and with
     * 2 entries the caller's own list is stored as is.
     */
    public void setStrategyModel(ArrayList<CyWikiDataModel> strategyModel) {
        //私房贴士,只取前三个
        if(strategyModel.size() >= 3)
        {
            // A new list is built only when trimming, so trimming never alters the list passed in.
            this.strategyModel = new ArrayList<>();
            for (int i = 0; i < 3; i++)
            {
                this.strategyModel.add(strategyModel.get(i));
            }
        }else
        {
            // Below three entries the reference is shared, so later changes to the caller's list
            // show up here; a null argument fails at the size check.
            this.strategyModel = strategyModel;

        }

    }

    public int getClassicJourneyCount() {
        return classicJourneyCount;
    }

    public void setClassicJourneyCount(int classicJourneyCount) {
        this.classicJourneyCount = classicJourneyCount;
    }

    public int getLocalStoryCount() {
        return localStoryCount;
    }

    public void setLocalStoryCount(int localStoryCount) {
        this.localStoryCount = localStoryCount;
    }

    public int getStrategyCount() {
        return strategyCount;
    }

    public void setStrategyCount(int strategyCount) {
        this.strategyCount = strategyCount;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public boolean isRelated() {
        return isRelated;
    }

    public void setIsRelated(boolean related) {
        isRelated = related;
    }

    public ArrayList<GSPlayThemeModel> getPlayThemeData() {
        return playThemeData;
    }

    public void setPlayThemeData(ArrayList<GSPlayThemeModel> playThemeData) {
        this.playThemeData = playThemeData;
    }

    public int getPlayThemeCount() {
        return playThemeCount;
    }

    public void setPlayThemeCount(int playThemeCount) {
        this.playThemeCount = playThemeCount;
    }

    public boolean isIfShowPlayTheme() {
        return ifShowPlayTheme;
    }

    public void setIfShowPlayTheme(boolean ifShowPlayTheme) {
        this.ifShowPlayTheme = ifShowPlayTheme;
    }

    /**
     * Reflects guideCount > 0 from the last travelling response, and true before any was loaded.
     */
    public boolean isCompassExists() {
        return isCompassExists;
    }

    public void setIsCompassExists(boolean compassExists) {
        isCompassExists = compassExists;
    }
}
