/*
 * Declares the calls a home-page view must answer so the presenter can draw each module and show
 * loading, errors, guides and city switches. The presenter holds it as its view and drives it from
 * response callbacks. For example, it calls renderExceptionView when a request fails and
 * renderSwitchCity when a nearby city differs from the located one.
 */
package ctrip.android.destination.view.gshome.mvp;

import ctrip.android.destination.business.districtEx.model.BannerModel;
import ctrip.android.destination.business.districtEx.model.CyWikiDataModel;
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
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.ResponseModel;

import java.util.ArrayList;
import java.util.Map;

/**
 * Interface the presenter uses to draw the home page; the int arguments and boolean flags
 * carry meanings defined by the implementing view.
 */
public interface IGSHomeView
{
    void hideModulesAfterCityChange();
    
    void hideTempAd();
    
    void jumpToSearchPage(final int tag, final boolean isHot);
    
    void renderAdvertisement(final int districtId);
    
    void renderAround(final ArrayList<GSGridPanelModel> around, final int total, final CityModel cityInfo);
    
    void renderAroundHot(final ArrayList<GSGridPanelModel> hots, final CityModel cityInfo);
    
    void renderBottomAdvertisement(final ArrayList<GSHomeSlideModel> banners);
    
    void renderCityName(final String cityname);
    
    void renderClassicJourney(final ArrayList<GSClassicJourneyModel> models, final int districtId);
    
    void renderComeBackView(final ArrayList<GSComeBackModel> models);
    
    void renderDailyBestStory(final GSDailyBestModel model);
    
    void renderDomestic(final ArrayList<GSGridPanelModel> domestic, final int total);
    
    /**
     * Receives either the failing request's ResponseModel or one the caller builds with only an
     * error code set, such as 90003.
     */
    void renderExceptionView(final ResponseModel responseModel);
    
    void renderFriendCommunityResidence();
    
    /**
     * Called with true and the residence city's name when the residence district was guessed.
     */
    void renderGuideView(final boolean isShow, final String cityName);
    
    void renderHeadResidence(final GSResidenceHeadModel model);
    
    void renderHeadTravel(final String cityName, final String weather, final String temperature, final int districtId, final boolean isFirstLaunch);
    
    void renderHistoryCities(final ArrayList<CityModel> cities);
    
    void renderLittleAdvertise(final GSLittleAdModel littleAdModel);
    
    void renderLoading(final boolean hasData);
    
    void renderLocalStory(final ArrayList<GSLocalStoryModel> models, final int districtId);
    
    void renderMenu();
    
    void renderOverseas(final ArrayList<GSGridPanelModel> overseas, final int total);
    
    void renderPlayTheme(final ArrayList<GSPlayThemeModel> themeModelList, final int districtId);
    
    void renderPoiTab(final GSNewPoiModel model);
    
    void renderRecommendDestinations(final ArrayList<GSGridPanelModel> models, final boolean isImmediateTrip);
    
    void renderRelatedDestinations(final Map<String, Integer> destinationDistrictId);
    
    void renderStrategy(final ArrayList<CyWikiDataModel> models, final int districtId, final boolean hasCache, final boolean hasMore);
    
    /**
     * Receives the nearby city from the search, kept by the presenter as tempCity, when it differs
     * from the located city.
     */
    void renderSwitchCity(final CityModel cityModel);
    
    void renderTempAds(final ArrayList<BannerModel> tempBanners);
    
    void renderTravelCommunity(final ArrayList<GSLogoTextSubTextModel> models, final CityModel city);
    
    void renderTravelReservation(final ArrayList<GSLogoTextSubTextModel> models, final boolean isDomestic, final CityModel city0, final CityModel city1);
    
    void renderUserLogo(final String url);
}
