/*
 * Holds the destination home page's state in one flat bean, which toJsonString writes out as JSON.
 * A residence reply comes in through setDistrictMainResidenceResponse and a traveling reply
 * through setDistrictMainTravelingResponse. Each stamps the app version first, then hands parts of
 * the reply to the parse methods, which mostly pass them through GSHomeConverter and store the
 * result through a setter. The two paths fill largely separate fields, but both write
 * cityFromServer and VERSION, so whichever reply was applied last decides those. Fields that no
 * reply has filled keep their initial values: empty strings and lists, freshly built model
 * objects, and -1 for ids, counts and the weather type.
 */
package ctrip.android.destination.view.gshome.mvp;

import com.alibaba.fastjson.JSON;

import ctrip.android.destination.repository.remote.models.http.DistrictMainResidenceResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictMainTravelingResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.BannerModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.BasicDistrictInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.BookingInfoV64Model;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommunicatyDataV64Model;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CyWikiDataModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CyWikiEntryModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictBannerItemModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictPoiIconUrlModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictSummaryInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictTopRankModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.JourneyInfoV64Model;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.LocalGuideV64Model;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.PhotoGalleryInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.PlayInDisneyModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.TravelInfoV64Model;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.TravelingHeadlineInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.WeChatInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.WeatherDataModel;
import ctrip.android.destination.view.gshome.mvp.definition.GSMode;
import ctrip.android.destination.view.gshome.mvp.submodels.GSClassicJourneyModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSComeBackModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSHomeSlideModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSLittleAdModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSLocalGuideModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSLocalStoryModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSLogoTextSubTextModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSNewPoiModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSPoiCountModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSResidenceHeadModel;
import ctrip.android.destination.view.gshome.mvp.util.GSHomeConverter;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.viewmodel.CityModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Every field is package-private except playInDisneyModel and poiCounts, so code in the same
 * package can read and write fields without the accessors. The accessors neither copy nor
 * validate, and each list or map getter hands back the stored object itself, so a caller that
 * changes it changes this model.
 */
public class GSHomeCacheModel {
    /**
     * Both news maps are LinkedHashMaps, so entries keep the order in which
     * GSHomeConverter.convertNews inserts them. parseNews fetches the maps through the getters at
     * call time, so replacing a map with setNewsResidence or setNewsTravel beforehand changes
     * where the next parsed news lands.
     */
    Map<String, String> newsResidence = new LinkedHashMap<>();
    Map<String, String> newsTravel = new LinkedHashMap<>();
    /**
     * Replaced by a new CityModel on every reply, not edited in place.
     */
    CityModel cityFromServer = new CityModel();
    ArrayList<GSComeBackModel> comeBackData = new ArrayList<>();
    ArrayList<BannerModel> tempAds = new ArrayList<>();
    /**
     * Neither reply setter touches bottomAdResidenceData, tempAds, headModel, overseasDestinations
     * or galleryInfoModel; they change only through their own parse methods or setters.
     */
    ArrayList<GSHomeSlideModel> bottomAdResidenceData = new ArrayList<>();
    GSResidenceHeadModel headModel = new GSResidenceHeadModel();
    String newYearTitle = "";
    String overseasTitle = "";
    /**
     * Stored exactly as the residence reply supplies it, with no conversion, and shared with that
     * reply's list.
     */
    ArrayList<DistrictMainResidenceResponse.RecommendDistrictsBean> newYearRecommendModels = new ArrayList<>();
    ArrayList<BasicDistrictInfoModel> overseasDestinations = new ArrayList<>();
    String headerImageTravel = "";
    /**
     * Written together with headerImageTravel by parseHeaderImgResTravel.
     */
    boolean hasSightImages = false;
    GSNewPoiModel poiData = new GSNewPoiModel();
    DistrictPoiIconUrlModel poiDataIcons = new DistrictPoiIconUrlModel();
    WeChatInfoModel weChatInfoModel = new WeChatInfoModel();
    String weather = "";
    /**
     * Stays -1 until parseWeather copies the reply's weatherNo.
     */
    int weatherType = -1;
    /**
     * Only the traveling reply sets this. The residence reply puts its id into
     * cityFromServer.districtID alone, so after a residence reply this field still holds whatever
     * the last traveling reply left.
     */
    int districtId = -1;
    ArrayList<GSHomeSlideModel> bottomAdTravelData = new ArrayList<>();
    ArrayList<GSLogoTextSubTextModel> travelReservationData = new ArrayList<>();
    ArrayList<GSLogoTextSubTextModel> travelCommunityData = new ArrayList<>();
    boolean hasPickedHotels = false;
    ArrayList<GSClassicJourneyModel> classicJourneyData = new ArrayList<>();
    ArrayList<GSLocalStoryModel> localStoryData = new ArrayList<>();
    ArrayList<CyWikiEntryModel> strategyModel = new ArrayList<>();
    PhotoGalleryInfoModel galleryInfoModel = new PhotoGalleryInfoModel();
    /**
     * Taken from the traveling reply's fullCyWikiDistrictId.
     */
    int book_id = -1;
    private PlayInDisneyModel playInDisneyModel = new PlayInDisneyModel();
    /**
     * Stays "NOT_SET" until either reply setter stores the version that GSDeviceHelper reports, so
     * the JSON from toJsonString records which app version built it.
     */
    String VERSION = "NOT_SET";


    /**
     * fastjson's JSON.toJSONString writes the bean properties that the public getters expose. A
     * field reaches the JSON only if it has a getter, and under the property name that the getter
     * implies.
     */
    public String toJsonString() {
        return JSON.toJSONString(this);
    }

    /**
     * Fills the residence fields from the residence reply: the city, the come-back district (the
     * first recent one), the search hint, the live entry and the recommended districts.
     * Traveling-only fields keep whatever they held before.
     */
    public void setDistrictMainResidenceResponse(DistrictMainResidenceResponse districtMainResidenceResponse) {
        // Stamped before any parsing, so the version is set even if a later step throws partway
        // through.
        setVERSION(GSDeviceHelper.getAppVersion(CtripBaseApplication.getInstance()));
        parseCityFromServer(districtMainResidenceResponse.getDistrictId(), districtMainResidenceResponse.getDistrictName(),
                            districtMainResidenceResponse.getDistrictEName());
        ArrayList<GSComeBackModel> comeBack = new ArrayList<>(1);
        // getRecentDistrictList must not return null, because its size is read directly. An empty
        // list leaves comeBack empty, and that empty list still replaces the previous come-back
        // data. With two recent districts, only the first becomes a GSComeBackModel, so the list
        // holds at most one entry.
        if (districtMainResidenceResponse.getRecentDistrictList().size() > 0) {
            DistrictMainResidenceResponse.RecentDistrictListBean recent = districtMainResidenceResponse.getRecentDistrictList().get(0);
            comeBack.add(new GSComeBackModel(recent.getDistrictId(), recent.getDistrictName()));
        }
        setComeBackData(comeBack);
        setSearchHint(districtMainResidenceResponse.getSearchBoxText());
        setLiveEntryInfoModel(districtMainResidenceResponse.getLiveEntryInfo());
        // The list and title are stored as given. Fields filled only by the traveling reply are
        // left alone.
        parseNewYearRecommendModels(districtMainResidenceResponse.getRecommendDistricts(),
                                    districtMainResidenceResponse.getRecommendDistrictsTitle());
    }

    /**
     * The reply's nested models (bookingInfoModel, smallAdModel, baseUserInfoModel,
     * weatherDataModel, districtPoiCountModel) are dereferenced without checks, so each must be
     * non-null or this method stops with a NullPointerException partway through. By then it has
     * already stored the fields set before the failing step.
     */
    public void setDistrictMainTravelingResponse(
            DistrictMainTravelingResponse districtMainTravelingResponse) {
        setVERSION(GSDeviceHelper.getAppVersion(CtripBaseApplication.getInstance()));
        // Keeps the whole reply first, so getTravelingResponse offers the raw data next to the
        // fields derived from it below.
        setTravelingResponse(districtMainTravelingResponse);
        // bookingInfoModel feeds four places: this flag, parsePIOData's hotel count,
        // parseTravelReservationData and parsePoiCounts' hotel count.
        parsePickedHotels(districtMainTravelingResponse.bookingInfoModel.hasPickedHotels);
        parsePIOData(districtMainTravelingResponse);
        // The same district id is stored twice: in cityFromServer here, and in districtId through
        // setDistrictId a few steps later.
        parseCityFromServer(districtMainTravelingResponse.districtId, districtMainTravelingResponse.districtName,
                            districtMainTravelingResponse.districtEName);
        parseWeather(districtMainTravelingResponse.weatherDataModel);
        parseHeaderImgResTravel(districtMainTravelingResponse.districtCovImgUrl,
                                districtMainTravelingResponse.hasSightImages);
        setDistrictId(districtMainTravelingResponse.districtId);
        parseBottomAdDataTravel(districtMainTravelingResponse.bannerList);
        parseTravelCommunityData(districtMainTravelingResponse.communicatyDataModel);
        parseTravelReservationData(districtMainTravelingResponse.bookingInfoModel);
        // The small ad's image URL and redirect URL go in as two separate arguments, and the
        // converter combines them into one GSLittleAdModel.
        parseLittleAd(districtMainTravelingResponse.smallAdModel.imgUrl,
                      districtMainTravelingResponse.smallAdModel.redirectUrl);
        parseClassicJourneyData(districtMainTravelingResponse.journeyInfoList);
        setStrategyModel(districtMainTravelingResponse.cyWikiEntryList);
        // Each count comes from its own field in the reply (cyWikiCount, travelCount,
        // journeyCount), not from the size of the list stored beside it, so a count may not match
        // its list's length.
        setStrategyCount(districtMainTravelingResponse.cyWikiCount);
        setLocalStoryCount(districtMainTravelingResponse.travelCount);
        setClassicJourneyCount(districtMainTravelingResponse.journeyCount);
        setUserLogo(districtMainTravelingResponse.baseUserInfoModel.headImgUrl);
        // setUserLogo runs just above, so the base user info must be present as well.
        parseIsPocketRelated(districtMainTravelingResponse.cyWikiDataList);
        // A guideCount of 0 gives false and 3 gives true. Before any traveling reply,
        // isCompassExists keeps its initial true.
        setIsCompassExists(districtMainTravelingResponse.guideCount > 0);
        setBook_id(districtMainTravelingResponse.fullCyWikiDistrictId);
        setIsBarren(districtMainTravelingResponse.isBarrenDistrict);
        setNextStopData(districtMainTravelingResponse.nextDistrictsList);

        // Passes GSMode.Travelling. GSHomeConverter.convertNews decides from that mode which of
        // the two maps to fill.
        parseNews(districtMainTravelingResponse.travelingHeadlineList, GSMode.Travelling);
        parseLocalGuideData(districtMainTravelingResponse.localGuideList, districtMainTravelingResponse.localGuideCount);
        // Uses the same counts as parsePIOData but in the order sight, restaurant, shop,
        // entertainment, hotel, which matches parsePoiCounts' parameters. Note that hotelCount
        // comes from bookingInfoModel, not from districtPoiCountModel.
        parsePoiCounts(districtMainTravelingResponse.districtPoiCountModel.sightCount, districtMainTravelingResponse.districtPoiCountModel.restaurantCount, districtMainTravelingResponse.districtPoiCountModel.shopCount,districtMainTravelingResponse.districtPoiCountModel.entertainmentCount,districtMainTravelingResponse.bookingInfoModel.hotelCount);
        parseLocalStory(districtMainTravelingResponse.travelInfoList);

        setTopStandsCount(districtMainTravelingResponse.topRankCount);
        setTopStandsData(districtMainTravelingResponse.topRankList);
        // isOversea is inverted: an overseas district (true) stores false here. false is also the
        // initial value before any traveling reply.
        setIsServerCityDomestic(!districtMainTravelingResponse.isOversea);
        setPlayInDisneyModel(districtMainTravelingResponse.playInDisneyModel);
        setPoiDataIcons(districtMainTravelingResponse.districtPoiIconUrlModel);
        setWeChatInfoModel(districtMainTravelingResponse.weChatInfoModel);
    }


    /**
     * The parameter is the DistrictMainResidenceResponse from the business.districtEx package, a
     * different type from the imported one that setDistrictMainResidenceResponse takes, so a reply
     * of one type cannot be passed as the other. This is the only shown path that sets headModel.
     */
    public void parseHeadBlock(ctrip.android.destination.business.districtEx.DistrictMainResidenceResponse
                                        districtMainResidenceResponse) {
        setHeadModel(GSHomeConverter.convertHeadBlock(districtMainResidenceResponse));
    }


    /**
     * A new object replaces the old one, so a caller still holding the CityModel from an earlier
     * getCityFromServer keeps the old id and names.
     */
    public void parseCityFromServer(int districtID, String cityName, String cityNameEn) {
        CityModel cityDataFromServer = new CityModel();
        cityDataFromServer.districtID = districtID;
        cityDataFromServer.cityName = cityName;
        cityDataFromServer.cityNameEn = cityNameEn;
        setCityFromServer(cityDataFromServer);
    }


    /**
     * convertLocalStory's result replaces the whole local story list. Items are not appended.
     */
    public void parseLocalStory(ArrayList<TravelInfoV64Model> travelInfoModels) {
        setLocalStoryData(GSHomeConverter.convertLocalStory(travelInfoModels));
    }

    /**
     * Both values are stored as given, and the list reference stays shared with the caller.
     */
    public void parseNewYearRecommendModels(
            ArrayList<DistrictMainResidenceResponse.RecommendDistrictsBean> recommendDistrictsList, String recommendDistrictsTitle) {
        setNewYearRecommendModels(recommendDistrictsList);
        setNewYearTitle(recommendDistrictsTitle);
    }

    /**
     * No reply setter calls this, so the overseas list and title change only when other code calls
     * it.
     */
    public void parseOverseasRecommendModels(
            ArrayList<BasicDistrictInfoModel> overseasHotDistrictsList, String overseasHotDistrictsTitle) {
        setOverseasDestinations(overseasHotDistrictsList);
        setOverseasTitle(overseasHotDistrictsTitle);
    }

    /**
     * This converts a BasicDistrictInfoModel list into come-back data. The residence setter
     * instead builds that data itself from the first recent district. Whichever of the two runs
     * last wins.
     */
    public void parseComeBackData(ArrayList<BasicDistrictInfoModel> comeBackModels) {
        setComeBackData(GSHomeConverter.convertComeBack(comeBackModels));
    }

    /**
     * isRelated keeps its initial false until a traveling reply or a direct call runs this.
     */
    public void parseIsPocketRelated(ArrayList<CyWikiDataModel> cyWikiDataList) {
        setIsRelated(
                GSHomeConverter.convertIsPocketRelated(cyWikiDataList));
    }

    public void parsePickedHotels(boolean hasPickedHotels) {
        setHasPickedHotels(hasPickedHotels);
    }

    /**
     * Arguments go in the order sight, hotel, restaurant, shop, entertainment, which is not the order parsePoiCounts uses; keep each in the order its constructor expects.
     */
    public void parsePIOData(DistrictMainTravelingResponse districtMainTravelingResponse) {
        setPoiData(new GSNewPoiModel(districtMainTravelingResponse.districtPoiCountModel.sightCount, districtMainTravelingResponse.bookingInfoModel.hotelCount, districtMainTravelingResponse.districtPoiCountModel.restaurantCount, districtMainTravelingResponse.districtPoiCountModel.shopCount,  districtMainTravelingResponse.districtPoiCountModel.entertainmentCount));
    }

    /**
     * The converted journeys replace classicJourneyData, while classicJourneyCount is set
     * separately from the reply's journeyCount.
     */
    public void parseClassicJourneyData(ArrayList<JourneyInfoV64Model> journeyInfoList) {
        setClassicJourneyData(GSHomeConverter.convertClassicJourney(journeyInfoList));
    }

    /**
     * The cover image URL and the sight-images flag are always written as a pair.
     */
    public void parseHeaderImgResTravel(String districtCovImgUrl, boolean hasSightImages) {
        setHeaderImageTravel(districtCovImgUrl);
        setHasSightImages(hasSightImages);
    }

    /**
     * The same DistrictBannerItemModel input goes through a different converter method than in
     * parseBottomAdDataResidence, and the two results land in separate fields.
     */
    public void parseBottomAdDataTravel(
            ArrayList<DistrictBannerItemModel> bannerList) {
        setBottomAdTravelData(GSHomeConverter.convertBottomAdDataTravel(bannerList));
    }

    /**
     * Only this path fills bottomAdResidenceData. The residence reply setter does not call it.
     */
    public void parseBottomAdDataResidence(
            ArrayList<DistrictBannerItemModel> bannerList) {
        setBottomAdResidenceData(GSHomeConverter.convertBottomAdDataResidence(bannerList));
    }

    public void parseTravelCommunityData(CommunicatyDataV64Model communicatyDataModel) {
        setTravelCommunityData(GSHomeConverter.convertTravelCommunity(communicatyDataModel));
    }

    public void parseTravelReservationData(BookingInfoV64Model bookingInfoModel) {
        setTravelReservationData(GSHomeConverter.convertTravelReservation(bookingInfoModel));
    }

    /**
     * The converter's result replaces littleAdUrl whole.
     */
    public void parseLittleAd(String imgUrl, String cUrl) {
        setLittleAdUrl(GSHomeConverter.convertLittleAd(imgUrl, cUrl));
    }

    /**
     * weatherDataModel must be non-null. The temperatures are joined as text: lowTemp 3 and
     * highTemp 12 give "3~12℃".
     */
    public void parseWeather(WeatherDataModel weatherDataModel) {
        setWeather(weatherDataModel.lowTemp + "~" + weatherDataModel.highTemp + "℃");
        setWeatherType(weatherDataModel.weatherNo);
    }

    /**
     * tempAds changes only here or through setTempAds.
     */
    public void parseTempAds(ArrayList<DistrictBannerItemModel> topBannerList) {
        setTempAds(GSHomeConverter.convertTempAds(topBannerList));
    }

    // The converter fills the existing residence and travel news maps in place
    public void parseNews(ArrayList<TravelingHeadlineInfoModel> infoForCache, GSMode gsMode) {
        GSHomeConverter.convertNews(getNewsResidence(), getNewsTravel(), infoForCache, gsMode);
    }

    /**
     * The count comes from the reply's localGuideCount, not from the size of the converted list,
     * and is stored before the list.
     */
    public void parseLocalGuideData(ArrayList<LocalGuideV64Model> localGuideList, int localGuideCount) {
        setLocalGuideCount(localGuideCount);
        setLocalGuideDataTravel(GSHomeConverter.convertLocalGuideData(localGuideList));
    }

    /**
     * Parameter order is sight, restaurant, shop, entertainment, hotel, and that order is passed
     * on unchanged to GSPoiCountModel's constructor.
     */
    public void parsePoiCounts(int sightCount, int restaurantCount, int shopCount, int entertainmentCount, int hotelCount) {
        setPoiCounts(new GSPoiCountModel(sightCount, restaurantCount, shopCount, entertainmentCount,hotelCount));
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

    public PlayInDisneyModel getPlayInDisneyModel() {
        return playInDisneyModel;
    }

    public void setPlayInDisneyModel(
            PlayInDisneyModel playInDisneyModel) {
        this.playInDisneyModel = playInDisneyModel;
    }

    public void setTravelCommunityData(
            ArrayList<GSLogoTextSubTextModel> travelCommunityData) {
        this.travelCommunityData = travelCommunityData;
    }

    public void setTravelReservationData(
            ArrayList<GSLogoTextSubTextModel> travelReservationData) {
        this.travelReservationData = travelReservationData;
    }

    /**
     * The residence setter always passes a fresh list, empty or with one item, so earlier
     * come-back items never survive a residence reply.
     */
    public void setComeBackData(ArrayList<GSComeBackModel> comeBackData) {
        this.comeBackData = comeBackData;
    }

    public void setPoiData(GSNewPoiModel poiData) {
        this.poiData = poiData;
    }

    public void setBottomAdResidenceData(
            ArrayList<GSHomeSlideModel> bottomAdResidenceData) {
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

    /**
     * Declared between methods, but like every field initializer it runs before any constructor
     * body, so littleAdUrl is never null on a new instance.
     */
    GSLittleAdModel littleAdUrl = new GSLittleAdModel();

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

    public ArrayList<CyWikiEntryModel> getStrategyModel() {
        return strategyModel;
    }

    public void setStrategyModel(ArrayList<CyWikiEntryModel> strategyModel) {
        this.strategyModel = strategyModel;
    }

    /**
     * -1 marks a count that no traveling reply has supplied yet. setDistrictMainTravelingResponse
     * overwrites all four: localGuideCount through parseLocalGuideData and the other three through
     * their setters.
     */
    int classicJourneyCount = -1;//经典旅程总数
    int localStoryCount = -1;//旅行志总数
    int strategyCount = -1;//锦囊总数
    int localGuideCount = -1;

    public int getClassicJourneyCount() {
        return classicJourneyCount;
    }

    public void setClassicJourneyCount(int classicJourneyCount) {
        this.classicJourneyCount = classicJourneyCount;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    /**
     * Set from the traveling reply's baseUserInfoModel.headImgUrl, and stays empty until one
     * arrives.
     */
    String userLogo = "";//用户头像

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

    public boolean isRelated() {
        return isRelated;
    }

    public void setIsRelated(boolean related) {
        isRelated = related;
    }

    boolean isRelated = false;

    public boolean isCompassExists() {
        return isCompassExists;
    }

    public void setIsCompassExists(boolean compassExists) {
        isCompassExists = compassExists;
    }

    /**
     * Starts true, unlike the other flags here, and only a traveling reply with guideCount of 0
     * turns it false.
     */
    boolean isCompassExists = true;

    public ArrayList<GSLocalGuideModel> getLocalGuideDataTravel() {
        return localGuideDataTravel;
    }

    public void setLocalGuideDataTravel(
            ArrayList<GSLocalGuideModel> localGuideDataTravel) {
        this.localGuideDataTravel = localGuideDataTravel;
    }

    ArrayList<GSLocalGuideModel> localGuideDataTravel = new ArrayList<>();//当地向导bean

    public int getLocalGuideCount() {
        return localGuideCount;
    }

    public void setLocalGuideCount(int localGuideCount) {
        this.localGuideCount = localGuideCount;
    }

    public GSPoiCountModel getPoiCounts() {
        return poiCounts;
    }

    public void setPoiCounts(GSPoiCountModel poiCounts) {
        this.poiCounts = poiCounts;
    }

    /**
     * Private but exposed through getPoiCounts, so it is still reachable from outside the class
     * and appears in the JSON.
     */
    private GSPoiCountModel poiCounts = new GSPoiCountModel();

    public Map<String, String> getNewsResidence() {
        return newsResidence;
    }

    public void setNewsResidence(Map<String, String> newsResidence) {
        this.newsResidence = newsResidence;
    }

    public Map<String, String> getNewsTravel() {
        return newsTravel;
    }

    public void setNewsTravel(Map<String, String> newsTravel) {
        this.newsTravel = newsTravel;
    }

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public boolean isBarren() {
        return isBarren;
    }

    public void setIsBarren(boolean barren) {
        isBarren = barren;
    }

    /**
     * Copied from the reply's isBarrenDistrict and left false until a traveling reply arrives.
     */
    boolean isBarren = false;

    public boolean isServerCityDomestic() {
        return isServerCityDomestic;
    }

    public void setIsServerCityDomestic(boolean serverCityDomestic) {
        isServerCityDomestic = serverCityDomestic;
    }

    boolean isServerCityDomestic = false;

    public ArrayList<DistrictSummaryInfoModel> getNextStopData() {
        return nextStopData;
    }

    public void setNextStopData(
            ArrayList<DistrictSummaryInfoModel> nextStopData) {
        this.nextStopData = nextStopData;
    }

    /**
     * Holds the reply's nextDistrictsList as given, with no conversion.
     */
    ArrayList<DistrictSummaryInfoModel> nextStopData = new ArrayList<>();

    public int getTopStandsCount() {
        return topStandsCount;
    }

    public void setTopStandsCount(int topStandsCount) {
        this.topStandsCount = topStandsCount;
    }

    public ArrayList<DistrictTopRankModel> getTopStandsData() {
        return topStandsData;
    }

    public void setTopStandsData(
            ArrayList<DistrictTopRankModel> topStandsData) {
        this.topStandsData = topStandsData;
    }

    /**
     * topStandsData and topStandsCount are set separately from the reply's topRankList and
     * topRankCount, so the count need not equal the list size.
     */
    ArrayList<DistrictTopRankModel> topStandsData = new ArrayList<>();
    int topStandsCount = -1;

    public ArrayList<DistrictMainResidenceResponse.RecommendDistrictsBean> getNewYearRecommendModels() {
        return newYearRecommendModels;
    }

    public void setNewYearRecommendModels(
            ArrayList<DistrictMainResidenceResponse.RecommendDistrictsBean> newYearRecommendModels) {
        this.newYearRecommendModels = newYearRecommendModels;
    }

    public ArrayList<BasicDistrictInfoModel> getOverseasDestinations() {
        return overseasDestinations;
    }

    public void setOverseasDestinations(
            ArrayList<BasicDistrictInfoModel> overseasDestinations) {
        this.overseasDestinations = overseasDestinations;
    }

    public String getNewYearTitle() {
        return newYearTitle;
    }

    public void setNewYearTitle(String newYearTitle) {
        this.newYearTitle = newYearTitle;
    }

    public String getOverseasTitle() {
        return overseasTitle;
    }

    public void setOverseasTitle(String overseasTitle) {
        this.overseasTitle = overseasTitle;
    }

    public DistrictPoiIconUrlModel getPoiDataIcons() {
        return poiDataIcons;
    }

    public void setPoiDataIcons(DistrictPoiIconUrlModel poiDataIcons) {
        this.poiDataIcons = poiDataIcons;
    }

    public WeChatInfoModel getWeChatInfoModel() {
        return weChatInfoModel;
    }

    public void setWeChatInfoModel(WeChatInfoModel weChatInfoModel) {
        this.weChatInfoModel = weChatInfoModel;
    }

    public PhotoGalleryInfoModel getGalleryInfoModel() {
        return galleryInfoModel;
    }

    public void setGalleryInfoModel(
            PhotoGalleryInfoModel galleryInfoModel) {
        this.galleryInfoModel = galleryInfoModel;
    }

    /** The residence reply's search-box text (empty: the page shows its default hint). */
    String searchHint = "";
    /**
     * Starts as an empty bean, and setDistrictMainResidenceResponse replaces it with the reply's
     * live entry info.
     */
    DistrictMainResidenceResponse.LiveEntryInfoBean liveEntryInfoModel = new DistrictMainResidenceResponse.LiveEntryInfoBean();
    /** The last traveling reply, whole; null until one arrives. */
    DistrictMainTravelingResponse travelingResponse;

    public String getSearchHint() {
        return searchHint;
    }

    public void setSearchHint(String searchHint) {
        this.searchHint = searchHint;
    }

    public DistrictMainResidenceResponse.LiveEntryInfoBean getLiveEntryInfoModel() {
        return liveEntryInfoModel;
    }

    public void setLiveEntryInfoModel(DistrictMainResidenceResponse.LiveEntryInfoBean liveEntryInfoModel) {
        this.liveEntryInfoModel = liveEntryInfoModel;
    }

    public DistrictMainTravelingResponse getTravelingResponse() {
        return travelingResponse;
    }

    /**
     * Stores the reply reference, not a copy, so later changes to that reply object show up here
     * too.
     */
    public void setTravelingResponse(DistrictMainTravelingResponse travelingResponse) {
        this.travelingResponse = travelingResponse;
    }
}
