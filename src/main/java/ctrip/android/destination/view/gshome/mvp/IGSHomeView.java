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
 * Interface the presenter uses to draw the home page; the int arguments and unnamed boolean flags
 * carry meanings defined by the implementing view.
 */
public interface IGSHomeView
{
    /**
     * Used on a city switch to clear modules left from the previous city.
     */
    void hideModulesAfterCityChange();
    
    void hideTempAd();
    
    void jumpToSearchPage(final int p0, final boolean p1);
    
    void renderAdvertisement(final int p0);
    
    void renderAround(final ArrayList<GSGridPanelModel> p0, final int p1, final CityModel p2);
    
    void renderAroundHot(final ArrayList<GSGridPanelModel> p0, final CityModel p1);
    
    void renderBottomAdvertisement(final ArrayList<GSHomeSlideModel> p0);
    
    void renderCityName(final String p0);
    
    void renderClassicJourney(final ArrayList<GSClassicJourneyModel> p0, final int p1);
    
    void renderComeBackView(final ArrayList<GSComeBackModel> p0);
    
    void renderDailyBestStory(final GSDailyBestModel p0);
    
    void renderDomestic(final ArrayList<GSGridPanelModel> p0, final int p1);
    
    /**
     * Receives either a real failure or one built locally, such as the 90003 code for an empty
     * nearby search.
     */
    void renderExceptionView(final ResponseModel p0);
    
    void renderFriendCommunityResidence();
    
    /**
     * Called with true and the residence name when the district was guessed.
     */
    void renderGuideView(final boolean p0, final String p1);
    
    void renderHeadResidence(final GSResidenceHeadModel p0);
    
    void renderHeadTravel(final String p0, final String p1, final String p2, final int p3, final boolean p4);
    
    void renderHistoryCities(final ArrayList<CityModel> p0);
    
    void renderLittleAdvertise(final GSLittleAdModel p0);
    
    /**
     * The presenter's toggleLoadingView(boolean) may forward its flag here.
     */
    void renderLoading(final boolean p0);
    
    void renderLocalStory(final ArrayList<GSLocalStoryModel> p0, final int p1);
    
    void renderMenu();
    
    void renderOverseas(final ArrayList<GSGridPanelModel> p0, final int p1);
    
    void renderPlayTheme(final ArrayList<GSPlayThemeModel> p0, final int p1);
    
    void renderPoiTab(final GSNewPoiModel p0);
    
    void renderRecommendDestinations(final ArrayList<GSGridPanelModel> p0, final boolean p1);
    
    void renderRelatedDestinations(final Map<String, Integer> p0);
    
    void renderStrategy(final ArrayList<CyWikiDataModel> p0, final int p1, final boolean p2, final boolean p3);
    
    /**
     * Shows a prompt offering the nearby city when it differs from the located one.
     */
    void renderSwitchCity(final CityModel p0);
    
    void renderTempAds(final ArrayList<BannerModel> p0);
    
    void renderTravelCommunity(final ArrayList<GSLogoTextSubTextModel> p0, final CityModel p1);
    
    /**
     * Takes two CityModel arguments, whose roles are set by the implementing view.
     */
    void renderTravelReservation(final ArrayList<GSLogoTextSubTextModel> p0, final boolean p1, final CityModel p2, final CityModel p3);
    
    void renderUserLogo(final String p0);
}
