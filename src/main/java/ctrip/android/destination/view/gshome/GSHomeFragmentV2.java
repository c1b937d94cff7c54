/*
 * Builds the destination home screen as the view half of a presenter pair. The fragment binds
 * every section view, passes user actions and lifecycle events to the GSHomePresenter made in its
 * constructor, and draws whatever the presenter pushes back through the render methods. The
 * presenter picks residence or travelling mode. After each main response, the model listener set
 * in initListeners runs that mode's show sequence, hides the loading view and then starts the
 * GPS-dependent requests, whose replies fill the remaining sections. Scroll position sets the
 * title bar's alpha and which icons show, while menu state changes and hideTempAd move the
 * floating and temporary ads by animation. A static PreferencesHelper keeps the resident city, the
 * last splash-banner request date and the time the temporary ad was closed.
 */
package ctrip.android.destination.view.gshome;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;
import com.nineoldandroids.animation.ObjectAnimator;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.BannerModel;
import ctrip.android.destination.business.districtEx.model.ClientScreenDataModel;
import ctrip.android.destination.business.districtEx.model.CyWikiDataModel;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.gshome.mvp.GSHomePresenter;
import ctrip.android.destination.view.gshome.mvp.IGSHomeView;
import ctrip.android.destination.view.gshome.mvp.definition.GSMode;
import ctrip.android.destination.view.gshome.mvp.definition.OverSeasIds;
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
import ctrip.android.destination.view.gshome.mvp.subviews.GSBestStoryView;
import ctrip.android.destination.view.gshome.mvp.subviews.GSClassicJourneyView;
import ctrip.android.destination.view.gshome.mvp.subviews.GSComeBackView;
import ctrip.android.destination.view.gshome.mvp.subviews.GSFriendCommunityView;
import ctrip.android.destination.view.gshome.mvp.subviews.GSGridPanelView;
import ctrip.android.destination.view.gshome.mvp.subviews.GSHomeMenu;
import ctrip.android.destination.view.gshome.mvp.subviews.GSHomeSlideView;
import ctrip.android.destination.view.gshome.mvp.subviews.GSLocalStoryView;
import ctrip.android.destination.view.gshome.mvp.subviews.GSLogoTextSubtextView;
import ctrip.android.destination.view.gshome.mvp.subviews.GSPlayThemeView;
import ctrip.android.destination.view.gshome.mvp.subviews.GSPocketView;
import ctrip.android.destination.view.gshome.mvp.subviews.GSPoiTabView;
import ctrip.android.destination.view.gshome.mvp.subviews.GSRelativeDestinationsView;
import ctrip.android.destination.view.gshome.mvp.subviews.GSResidenceHeadView;
import ctrip.android.destination.view.gshome.mvp.subviews.GSTravelHeadView;
import ctrip.android.destination.view.gshome.mvp.subviews.GSUserGuideView;
import ctrip.android.destination.view.gshome.mvp.util.GSCompareUtil;
import ctrip.android.destination.view.gshome.view.GSHomeAdBannerView;
import ctrip.android.destination.view.search.GSDestinationSearchFragment;
import ctrip.android.destination.view.strategy.util.GSStrategyUtil;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.support.imageload.ImageViewHelper;
import ctrip.android.destination.view.util.GSDateUtil;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.android.destination.view.util.GSStringUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.android.destination.view.widget.WatcherScrollView;
import ctrip.base.core.util.permission.PermissionListener;
import ctrip.base.core.util.permission.PermissionUtils;
import ctrip.base.core.util.permission.PermissionsDispatcher;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import android.content.Context;
import android.net.Uri;
import java.util.Locale;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.view.urihandle.IntentHandlerUtil;

public class GSHomeFragmentV2 extends GSBaseFragment implements IGSHomeView, PermissionListener {
    /**
     * Extras keys that onActivityResult reads from a returned result to get the chosen district id
     * and city name.
     */
    public final static String KEY_DISTRICT_ID = "KEY_DISTRICT_ID";
    public final static String KEY_CITY_NAME = "KEY_CITY_NAME";
    /**
     * Preference key under which a whole CityModel object is stored; getResidentDistrictId reads
     * it back.
     */
    public final static String SP_KEY_RESIDENT_CITY = "GS_HOME_RESIDENT_CITY";
    /**
     * Holds the formatted date of the last splash-banner request; renderAdvertisement compares it
     * with today to decide whether to request again.
     */
    private final static String SP_KEY_DEST_BANNER_LOAD_TIME = "sp_key_dest_banner_load_time";
    /**
     * Holds the epoch milliseconds at which the temporary ad was closed; renderTempAds keeps the
     * ad hidden for 72 hours after that time.
     */
    private final static String KEY_HIDE_TEMP_AD_TIME = "HIDE_TEMP_AD_TIME";
    /**
     * One static instance bound to the application context, shared by every fragment instance and
     * the static getter, so it can be read before any fragment is attached.
     */
    static final PreferencesHelper preferences = PreferencesHelper.getInstance(CtripBaseApplication.getInstance());
    /**
     * Distance in dip that the floating small ad rises when the menu reaches MAX; animateFloatAd
     * converts it to pixels on each call.
     */
    static int floatAdOffsetDip = 60;
    /**
     * Scroll offset in pixels at which the title bar becomes fully opaque; below it, alpha grows
     * linearly, so y = 300 gives (int)(255 * 300 / 600f) = 127.
     */
    float scrollThreshold = 600f;
    View titleBar;
    TextView titleText;
    View searchView, searchArea;
    private GSGridPanelView aroundHotGrid, domesticGrid, overseasGrid, aroundRecommendGrid,
            recommendDestGrid;
    private GSBestStoryView dailyBestStoryView;
    private GSComeBackView comeBackView;
    private GSFriendCommunityView friendCommunityView;
    private GSPoiTabView poiTabView;
    private View noPoiEntryText;
    private GSLogoTextSubtextView reservationGridView, friendsCommunityView;
    private GSRelativeDestinationsView relativeDestinationsView;
    private GSClassicJourneyView classicJourneyView;
    private GSLocalStoryView localStoryView;
    /**
     * currentStrategyView points at strategyView or strategyDownView, whichever renderStrategy
     * chose last. It stays null until that first call, which is why hideModulesAfterCityChange
     * checks it.
     */
    private GSPocketView currentStrategyView, strategyView, strategyDownView;
    private GSPlayThemeView playThemeView;
    private View floatSmallAdView, adBannerCloseView;
    /**
     * Container that slides in and out with animateTempAd; renderTempAds gives it and
     * tempAdBannerView the same computed height.
     */
    View tempAdView;
    private ImageView floatSmallAdIcon, communityIcon, privateCenterIcon;
    private GSHomeSlideView bottomAdsView;
    private GSUserGuideView userGuideView;
    private WatcherScrollView scrollView;
    private GSHomeAdBannerView tempAdBannerView;
    FrameLayout4Loading loadingLayout;
    GSHomeMenu homeMenu;
    GSResidenceHeadView residenceHeadView;
    GSTravelHeadView travelHeadView;
    /**
     * Created in the constructor, so it already exists when onAttach queries it.
     */
    GSHomePresenter presenter;

    /**
     * The presenter must be built here, before any lifecycle callback, because onAttach already
     * asks it for the located city and mode.
     */
    public GSHomeFragmentV2() {
        super();
        presenter = new GSHomePresenter(this);
    }

    /**
     * Logs a page name that depends on the located city and mode. A located district found in the
     * OverSeasIds list logs traveling_out and returns at once. Otherwise residence mode logs
     * homecity, and travelling mode logs traveling for a domestic city and traveling_out for any
     * other. With no located city it logs homecity. For example, travelling mode with a domestic
     * city outside the list logs homepage_traveling.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (presenter.getLocatedCity() != null) {
            for (int i = 0; i < OverSeasIds.getOverSeasIds().length; i++) {
                if (OverSeasIds.getOverSeasIds()[i] == presenter.getLocatedCity().districtID) {
                    TraceUtil.logPage("homepage_traveling_out");
                    return;
                }
            }
            TraceUtil.logPage(
                    presenter.getMode() == GSMode.Residence ? "homepage_homecity" : (presenter.getLocatedCity().countryEnum == CityModel.CountryEnum.Domestic) ? "homepage_traveling" : "homepage_traveling_out");
        } else {
            TraceUtil.logPage("homepage_homecity");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, since the fragment manager adds the returned view itself.
        View v = inflater.inflate(R.layout.dest_gs_home_fragment, container, false);
        // The permission check starts before binding. bindViews must still come before
        // initListeners, because initListeners dereferences the bound title bar, scroll view,
        // loading layout and search views.
        requestLocationPermission();
        bindViews(v);
        initListeners();
        return v;
    }

    /**
     * Acts on any RESULT_OK, whatever the request code, and expects extras holding a district id
     * and a name. A district id of zero or less is ignored. Otherwise the city becomes the
     * residence city and is sent to the server when logged in. In travelling mode the loading view
     * is shown and every section hidden before the main requests for the current mode are sent
     * again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            int districtId = data.getExtras().getInt(KEY_DISTRICT_ID);
            String districtName = data.getExtras().getString(KEY_CITY_NAME);
            if (districtId > 0) {
                CityModel residentCity = new CityModel();
                residentCity.districtID = districtId;
                residentCity.cityName = districtName;
                presenter.setResidenceCity(residentCity);
                if (presenter.isLogin()) {
                    presenter.sendResidenceCityToServer();
                }
                if (presenter.getMode() == GSMode.Travelling) {
                    presenter.toggleLoadingView(true);
                    presenter.hideModulesAfterCityChange();
                }
                presenter.sendMainRequestsWithMode();
            }
        }
    }

    /**
     * The main logic starts only once the view exists, because the presenter answers by calling
     * render methods that use the bound fields.
     */
    @Override
    public void onActivityCreated(Bundle arg) {
        super.onActivityCreated(arg);
        presenter.mainLogicEntry();
    }

    /**
     * Login state is read again on every resume, since it can change while another screen is in
     * front. Residence mode re-renders the history cities, and a logged-in member also gets the
     * residence city synchronized and the avatar shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.setLogin(ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin);
        if (presenter.getMode() == GSMode.Residence) {
            presenter.showHistoryCities();
        }
        if (presenter.isLogin()) {
            presenter.synchronizeResidenceCity();
            presenter.showUserLogo();
        }
    }

    /**
     * The presenter is told first. When the menu's isState is false, the menu is toggled and the
     * back press is consumed by returning true. Otherwise c_back is logged and false lets the host
     * handle back.
     */
    @Override
    public boolean onBack() {
        presenter.goBackClicked();
        if (!homeMenu.isState()) {
            homeMenu.toggle();
            return true;
        } else {
            TraceUtil.logCode("c_back");
        }
        return false;
    }

    /**
     * Returns the saved resident district id, or 2 if none is saved.
     */
    public static int getResidentDistrictId() {
        // A stored city whose districtID is zero or negative counts as unset. Reading through the
        // static preferences lets callers use this without a fragment instance.
        CityModel cityModel = preferences.getObject(SP_KEY_RESIDENT_CITY, CityModel.class);
        if (cityModel != null && cityModel.districtID > 0) {
            return cityModel.districtID;
        }
        return 2;
    }

    /**
     * Each id must exist in dest_gs_home_fragment, because later code uses these fields without
     * null checks. This must run before initListeners and before any render call reaches the
     * fields.
     */
    private void bindViews(View rootView) {
        aroundHotGrid = (GSGridPanelView) rootView.findViewById(R.id.around_hot);
        domesticGrid = (GSGridPanelView) rootView.findViewById(R.id.gs_home_domestic);
        overseasGrid = (GSGridPanelView) rootView.findViewById(R.id.gs_home_overseas);
        aroundRecommendGrid = (GSGridPanelView) rootView.findViewById(R.id.gs_home_around_recommend);
        residenceHeadView = (GSResidenceHeadView) rootView.findViewById(R.id.residence_head_view);
        dailyBestStoryView = (GSBestStoryView) rootView.findViewById(R.id.gs_daily_best_story);
        recommendDestGrid = (GSGridPanelView) rootView.findViewById(R.id.recommendDestByOrder);
        comeBackView = (GSComeBackView) rootView.findViewById(R.id.gs_home_comment_entry);
        friendCommunityView = (GSFriendCommunityView) rootView.findViewById(R.id.gs_home_friends_community_residence);
        travelHeadView = (GSTravelHeadView) rootView.findViewById(R.id.travel_head_view);
        relativeDestinationsView = (GSRelativeDestinationsView) rootView.findViewById(R.id.gs_relative_destinations);
        poiTabView = (GSPoiTabView) rootView.findViewById(R.id.gs_poi_view);
        noPoiEntryText = rootView.findViewById(R.id.no_poi_entry_text);
        classicJourneyView = (GSClassicJourneyView) rootView.findViewById(R.id.classic_journey);
        localStoryView = (GSLocalStoryView) rootView.findViewById(R.id.local_story);
        friendsCommunityView = (GSLogoTextSubtextView) rootView.findViewById(R.id.gs_home_friends_community);
        reservationGridView = (GSLogoTextSubtextView) rootView.findViewById(R.id.gs_reservation_gird_view);
        strategyView = (GSPocketView) rootView.findViewById(R.id.gs_home_strategy);
        strategyDownView = (GSPocketView) rootView.findViewById(R.id.gs_home_strategy_down);
        playThemeView = (GSPlayThemeView) rootView.findViewById(R.id.play_theme);
        homeMenu = (GSHomeMenu) rootView.findViewById(R.id.gs_menu);
        floatSmallAdView = rootView.findViewById(R.id.gs_home_float_small_ad);
        floatSmallAdIcon = (ImageView) rootView.findViewById(R.id.gs_home_float_small_ad_icon);
        bottomAdsView = (GSHomeSlideView) rootView.findViewById(R.id.gs_home_bottom_ads_layout);
        loadingLayout = (FrameLayout4Loading) rootView.findViewById(R.id.gs_loading_layout);
        adBannerCloseView = rootView.findViewById(R.id.gs_home_ad_banner_close);
        searchView = rootView.findViewById(R.id.gs_home_search);
        tempAdBannerView = (GSHomeAdBannerView) rootView.findViewById(R.id.gs_home_temp_ad_banner);
        tempAdView = rootView.findViewById(R.id.gs_home_temp_ad);
        scrollView = (WatcherScrollView) rootView.findViewById(R.id.gs_home_scrollView);
        titleText = (TextView) rootView.findViewById(R.id.mTitlebarText);
        titleBar = rootView.findViewById(R.id.dest_index_titlebar);
        userGuideView = (GSUserGuideView) rootView.findViewById(R.id.gs_home_user_guide);
        searchArea = rootView.findViewById(R.id.search_area);
        communityIcon = (ImageView) rootView.findViewById(R.id.myCommunity);
        privateCenterIcon = (ImageView) rootView.findViewById(R.id.round_private_center);
    }

    private void initListeners() {
        // The presenter calls these callbacks as its requests finish. Each main-response callback
        // renders a full mode and then starts the GPS-based requests, whose own callbacks fill the
        // sections that need a position.
        presenter.setModelListener(new GSHomePresenter.GSHomeModelListener() {
            @Override
            public void onDistrictMainResidenceWithGpsResponseFinished() {
                // The GPS residence reply fills only the around-hot grid, and it is skipped
                // whenever Checker.needBreak returns true for the activity.
                if (!Checker.needBreak(getActivity()))
                    presenter.showAroundHotResidence();
            }

            @Override
            public void onDistrictMainResidenceResponseFinished() {
                // The loading flag is cleared before the activity check, so a reply that arrives
                // after the activity is gone still releases it.
                presenter.setLoading(false);
                if (!Checker.needBreak(getActivity())) {
                    // Sections are filled in this order and the loading view is removed only after
                    // all of them, so the user never sees a half-built residence page without the
                    // loader.
                    presenter.showHeadResidence();
                    presenter.showDailyBest();
                    presenter.showFriendCommunityResidence();
                    presenter.showUserLogo();
                    presenter.showMenu();
                    presenter.showCityName();
                    presenter.showLittleAdvertise();
                    presenter.showComeBack();
                    presenter.showHistoryCities();
                    presenter.showRecommendDestinations();
                    presenter.showDomestic();
                    presenter.showOverseas();
                    presenter.showAround();
                    presenter.showBottomAdvertisementResidence();
                    presenter.showTempAds();
                    presenter.showFullAdvertisement();
                    presenter.toggleLoadingView(false);

                    // When the page was first drawn from cached data, the presenter's temp city is
                    // offered once through the switch dialog. The flag is then cleared so later
                    // responses do not prompt again.
                    if (presenter.isFAKE_CACHE_PAGE()) {
                        renderSwitchCity(presenter.getTempCity());
                        presenter.setFAKE_CACHE_PAGE(false);
                    }
                    // GPS-dependent requests start only after a main response has rendered, so
                    // their WithGps callbacks always land on a built page.
                    presenter.sendRequestsWithModeAndGps();
                }
            }

            @Override
            public void onDistrictMainTravelingResponseFinished() {
                // Travelling counterpart of the residence callback, with the same pattern: clear
                // the loading flag, render if the activity is usable, hide the loader, maybe
                // prompt, then request GPS data.
                presenter.setLoading(false);
                if (!Checker.needBreak(getActivity())) {
                    presenter.showHeadTravel();
                    presenter.showPOI();
                    presenter.showClassicJourney();
                    presenter.showLocalStory();
                    presenter.showStrategy();
                    presenter.showUserLogo();
                    presenter.showCityName();
                    presenter.showPlayTheme();
                    presenter.showMenu();
                    presenter.showPOI();
                    presenter.showLittleAdvertise();
                    presenter.showBottomAdvertisementTravel();
                    presenter.showTravelCommunity();
                    presenter.showTravelReservation();
                    presenter.showFullAdvertisement();
                    presenter.toggleLoadingView(false);
                    if (presenter.isFAKE_CACHE_PAGE()) {
                        renderSwitchCity(presenter.getTempCity());
                        presenter.setFAKE_CACHE_PAGE(false);
                    }
                    presenter.sendRequestsWithModeAndGps();
                }
            }

            @Override
            public void onDistrictMainTravelingWithGpsResponseFinished() {
                // The travelling GPS reply adds the related destinations and calls toggle(true) on
                // the travel head.
                presenter.showRelativeDestinations();
                travelHeadView.toggle(true);
            }

            @Override
            public void onModelPermissionGranted() {
                presenter.sendRequestsWithModeAndGps();
            }

            @Override
            public void onModelSendCity(CityModel cityModel, boolean isResidence) {
                presenter.setLocatedCity(cityModel);
                if (isResidence) {
                    presenter.setResidenceCity(cityModel);
                    if (presenter.isLogin()) {
                        presenter.sendResidenceCityToServer();
                    }
                }
                presenter.sendMainRequestsWithMode();
            }

            @Override
            public void onModelSendLatLng() {
                // A newly delivered latitude and longitude only resends the GPS-based requests,
                // not the main ones.
                presenter.sendRequestsWithModeAndGps();
            }
        });

        // One listener serves the three title bar buttons and dispatches on view id. Any other id
        // does nothing.
        View.OnClickListener clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.mBtnBack:
                        getActivity().finish();
                        break;
                    case R.id.myCommunity:
                        // Opens the community entry through TravelGroup with the home webview host
                        // constant, then logs the click code.
                        TravelGroup.startTGLogin(getActivity(), TGConstant.HOST_WEBVIEW_HOME_V2);
                        TraceUtil.logCode("c_comuhome_comt");
                        break;
                    case R.id.round_private_center:
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), PrivateMassageActivity.class);
                        getActivity().startActivity(intent);
                        break;
                }
            }
        };

        // These ids are looked up inside titleBar, so the three buttons must live in the title bar
        // layout.
        titleBar.findViewById(R.id.mBtnBack).setOnClickListener(clickListener);
        titleBar.findViewById(R.id.myCommunity).setOnClickListener(clickListener);
        titleBar.findViewById(R.id.round_private_center).setOnClickListener(clickListener);
        // Starts with focus on the residence head; resetLayout moves focus to the head of the
        // current mode after a city change.
        focusView(residenceHeadView);

        // The retry button of the loading layout resends only the GPS-based requests.
        loadingLayout.setRefreashClickListener(new FrameLayout4Loading.RefreashClickListener() {
            @Override
            public void doClick() {
                presenter.sendRequestsWithModeAndGps();
            }
        });

        // One listener serves both search views; isHot is true only when the tapped view is
        // search_area.
        View.OnClickListener searchClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToSearchPage(GSDestinationSearchFragment.SEARCH_HOME, v.getId() == R.id.search_area);
            }
        };
        searchView.setOnClickListener(searchClickListener);
        searchArea.setOnClickListener(searchClickListener);

        // Closing the banner calls hideTempAd, which also records the time that keeps the ad away
        // for three days.
        adBannerCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTempAd();
            }
        });

        // The title bar, its text and the search view start fully transparent; the scroll listener
        // below brings them in as the page scrolls.
        titleBar.getBackground().setAlpha(0);
        titleText.setAlpha(0f);
        searchView.setAlpha(0f);
        scrollView.setOnScrollListener(new WatcherScrollView.OnScrollListener() {
            @Override
            public void onScrollDirection(WatcherScrollView wsv, boolean isUpDirection) {
                // Only the direction is passed on, and the presenter logs it.
                presenter.logDirection(isUpDirection);
            }

            @Override
            public void onScrollPositionChange(WatcherScrollView wsv, int x, int y) {

                // Travelling mode, y = 150: alpha = (int)(255 * 150 / 600f) = 63, the title text
                // stays hidden, search is shown and the name is re-rendered. From y = 600 up,
                // alpha is 255, the title shows, and search and both icons are hidden. Residence
                // mode does the reverse with the title text: fully visible below the threshold and
                // hidden at or above it.
                int alpha;
                String title;
                if (presenter.getMode() == GSMode.Travelling) {
                    if (y < scrollThreshold) {
                        alpha = (int) (255 * y / scrollThreshold);
                        titleText.setAlpha(0f);
                        // The title is rebuilt from its own current text. A name already cut to
                        // four characters plus "..." is seven long and comes back unchanged, so
                        // repeated calls stay stable.
                        title = titleText.getText().toString();
                        searchView.setVisibility(View.VISIBLE);
                        renderCityName(title);
                    } else {
                        alpha = 255;
                        titleText.setAlpha(1.0f);
                        title = titleText.getText().toString();
                        searchView.setVisibility(View.GONE);
                        titleBar.findViewById(R.id.myCommunity).setVisibility(View.GONE);
                        titleBar.findViewById(R.id.round_private_center).setVisibility(View.GONE);
                    }
                    renderCityName(title);
                } else {
                    if (y < scrollThreshold) {
                        alpha = (int) (255 * y / scrollThreshold);
                        titleText.setAlpha(1f);
                        searchView.setVisibility(View.GONE);
                        // In residence mode below the threshold the background alpha and the icon
                        // visibility are updated below.
                    } else {
                        alpha = 255;
                        titleText.setAlpha(0f);
                    }
                }

                // Icons hide once alpha passes 50, which happens from y = 120 (alpha 51); y = 119
                // still gives 50. At or below 50, a member sees the private-center icon and anyone
                // else the community icon, the same pairing renderUserLogo uses.
                if (alpha > 50) {
                    titleBar.findViewById(R.id.myCommunity).setVisibility(View.GONE);
                    titleBar.findViewById(R.id.round_private_center).setVisibility(View.GONE);
                } else {
                    ApplicationCache.LoginStatusEnum user = ApplicationCache.getInstance().getLoginStatus();
                    communityIcon.setVisibility(user == ApplicationCache.LoginStatusEnum.MemberLogin ? View.GONE : View.VISIBLE);
                    privateCenterIcon.setVisibility(user == ApplicationCache.LoginStatusEnum.MemberLogin ? View.VISIBLE : View.GONE);
                }
                // The background alpha is applied last, after every branch has chosen its value.
                titleBar.getBackground().setAlpha(alpha);
            }
        });
    }

    /**
     * Records the close time that renderTempAds checks. It then moves the menu to 20 dip, returns
     * the floating ad to its resting place and slides the temporary ad 70 dip down, out of view.
     */
    @Override
    public void hideTempAd() {
        preferences.putLong(KEY_HIDE_TEMP_AD_TIME, new Date().getTime());
        homeMenu.to(DeviceInfoUtil.getPixelFromDip(20f));
        animateFloatAd(false);
        animateTempAd(false);
    }

    @Override
    public void renderGuideView(boolean isShow, String cityName) {
        if (isShow) {
            userGuideView.setCity(cityName).show();
        } else {
            userGuideView.hide();
        }
    }

    /**
     * A theme tap navigates through GSPlayThemeModel.jump before the presenter records it. A
     * reload only logs the district the view reloaded for.
     */
    @Override
    public void renderPlayTheme(ArrayList<GSPlayThemeModel> themeModelList, int districtId) {
        playThemeView.initializeBasic(getActivity(), themeModelList, districtId, new GSPlayThemeView.PlayThemeClickListener() {
            @Override
            public void onThemeClicked(GSPlayThemeModel model, int position) {
                GSPlayThemeModel.jump(getActivity(), model);
                presenter.PlayThemeItemClicked(model, position);
            }

            @Override
            public void onThemeReloaded(int districtId) {
                presenter.logThemeChanged(districtId);
            }
        });
    }

    /**
     * A big-grid tap fires the implicit action "cttourguide.culture" whatever cell was tapped, so
     * an activity must be registered for that action. The presenter then gets the cell and
     * position. Small-grid and weather taps are only reported.
     */
    @Override
    public void renderHeadResidence(GSResidenceHeadModel model) {
        residenceHeadView.initializeBasic(
                getActivity(), model, new GSResidenceHeadView.ResidenceGridClickListener() {
                    @Override
                    public void onBigGridClicked(GSResidenceHeadModel.GridBean data, int position) {
                        Intent intent0 = new Intent("cttourguide.culture");
                        getActivity().startActivity(intent0);
                        presenter.ResidenceBigGridClicked(data, position);
                    }

                    @Override
                    public void onSmallGridClicked(GSResidenceHeadModel.GridBean data, int position) {
                        presenter.ResidenceSmallGridClicked(data, position);
                    }
                }, new GSResidenceHeadView.ResidenceWeatherClickListener() {
                    @Override
                    public void onClick(CityModel data, int position) {
                        presenter.WeatherClicked(null, position);
                    }
                });
        // Refreshes the title after the head is built, because the title depends on the mode.
        presenter.showCityName();
    }

    /**
     * Makes the head visible first, because hideModulesAfterCityChange hides it when the city
     * changes.
     */
    @Override
    public void renderHeadTravel(String cityName, String weather, String temperature, int districtId, boolean isFirstLaunch) {
        travelHeadView.setVisibility(View.VISIBLE);
        travelHeadView.initializeBasic(
                cityName, weather, temperature, districtId, new GSTravelHeadView.TravelHeadClickListener() {
                    @Override
                    public void onTourAssistClicked(int districtId) {
                        // The head is given the weather number, not a district, and hands that on
                        // here, so the tour assistant takes the located city's district.
                        toTourAssist(presenter.getLocatedCity().districtID);
                        presenter.TourAssistClicked(presenter.getLocatedCity().districtID);
                    }

                    @Override
                    public void onReselectCity() {
                        // Reselecting a city opens the home search without the hot flag; the same
                        // happens for the search edit below.
                        jumpToSearchPage(GSDestinationSearchFragment.SEARCH_HOME, false);
                        presenter.ReselectCitySelected();
                    }
                }, new GSTravelHeadView.TravelSearchEditClickListener() {
                    @Override
                    public void onClick(int districtId) {
                        jumpToSearchPage(GSDestinationSearchFragment.SEARCH_HOME, false);
                        presenter.TravelSearchEditClicked(districtId);
                    }
                }, new GSTravelHeadView.TravelGridClickListener() {
                    @Override
                    public void onClick(GSTravelHeadModel.TravelGridBean data, int position) {
                        presenter.TravelGridClicked(data, position);
                    }
                });
    }

    /**
     * Wires three listener groups: opinion items, come-back entries and friend replies. Each one
     * reports to the presenter. The forward tap does nothing, and the comment tap opens the review
     * page of its district through toPostCommentPage.
     */
    @Override
    public void renderFriendCommunityResidence() {
        friendCommunityView.initialize(new GSFriendCommunityView.OpinionsClickListener() {
            @Override
            public void onViewClicked(int position, CommunityWriteModel model) {
                presenter.CommunityResidenceItemClicked(position, model);
            }

            @Override
            public void onPraiseClicked(int position, GSResidenceCommunityPraiseModel model) {
                presenter.CommunityResidencePraiseClicked(position, model);
            }

            @Override
            public void onSeeAllClicked() {
                presenter.CommunityResidenceSeeAllClicked();
            }
        }, new GSFriendCommunityView.ComeBackListener() {
            @Override
            public void onViewClicked(GSComeBackModel model) {
                presenter.CommentEntryClicked(model);
            }

            @Override
            public void onForwardClicked() {
            }

            @Override
            public void onCommentClicked(int districtId) {
                toPostCommentPage(districtId);
            }
        }, new GSFriendCommunityView.FriendsListener() {
            @Override
            public void onReplyAvatarClicked(int position, GSResidenceCommunityPraiseModel.AuthorBean model) {
                presenter.CommunityResidencePraiseAvatarClicked(position, model);
            }

            @Override
            public void onReplyContentClicked(int position, GSResidenceCommunityReplyModel model) {
                presenter.CommunityResidencePraiseReplyClicked(position, model);
            }

            @Override
            public void onReplyTimeClicked(int position, GSResidenceCommunityReplyModel model) {
                presenter.CommunityResidencePraiseTimeClicked(position, model);
            }

            @Override
            public void onAvatarClicked(int position, GSResidenceCommunityPraiseModel.AuthorBean model) {
                presenter.CommunityResidencePraiseAuthorClicked(position, model);
            }
        });
    }

    @Override
    public void renderDailyBestStory(GSDailyBestModel model) {
        // A null model leaves the story view as it was, without hiding it.
        if (model != null) {
            dailyBestStoryView.initialize(getActivity(), model, new GSBestStoryView.BestStoryClickListener() {
                @Override
                public void onViewClicked(GSDailyBestModel data, int position) {
                    presenter.DailyBestStoryClicked(data, position);
                }
            });
        }
    }

    @Override
    public void renderRelatedDestinations(Map<String, Integer> destinationDistrictId) {
        // Related destinations appear only in travelling mode; in any other mode the view is
        // hidden and the map is not read.
        if (presenter.getMode() == GSMode.Travelling) {
            relativeDestinationsView.initializeBasic(destinationDistrictId);
        } else {
            relativeDestinationsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void renderPoiTab(GSNewPoiModel model) {
        poiTabView.initializeBasic(model, new GSPoiTabView.PoiTitleClickListener() {
            @Override
            public void onMoreClicked(int districtId, int tabType) {
                toSubPoiPage(districtId, tabType, null);
                presenter.PoiTitleMoreClicked(districtId, tabType);
            }
        }, new GSPoiTabView.PoiEntryClickListener() {
            @Override
            public void onEntryViewClicked(GSNewPoiEntryModel entryModel, GSNewPoiModel poiModel, int position) {
                // An entry with no top POIs and a type other than 4 opens the plain list for its
                // type; for example, an empty type-2 entry goes to the list. An entry that has top
                // POIs, or has type 4, opens SubPoiActivity with the whole entry model and the
                // district id.
                if (entryModel.final_top_poi.size() == 0 && entryModel.type != 4) {
                    toSubPoiPage(poiModel.districtID, entryModel.type, null);
                } else {
                    Intent intent = new Intent(getActivity(), SubPoiActivity.class);
                    intent.putExtra(SubPoiFragment.BUNDLE_ENTRY_EXTRA, entryModel);
                    intent.putExtra(SubPoiFragment.BUNDLE_DISTRICTID_EXTRA, poiModel.districtID);
                    getActivity().startActivity(intent);
                }
                presenter.PoiEntryItemClicked(entryModel, poiModel, position);
            }
        }, new GSPoiTabView.PoiPoiItemClickListener() {
            @Override
            public void onPoiItemClicked(GSNewPoiEntryModel entryModel, GSPoiItem poiItem, int position) {
                SubPoiContentActivity.enter(getActivity(), poiItem, entryModel.type, entryModel.getTitle());
                presenter.PoiClicked(entryModel, poiItem, position);
            }
        }, new GSPoiTabView.PoiRecommendItemClickListener() {
            @Override
            public void onRecommendItemClicked(GSNewPoiEntryModel entryModel, GSPoiItem recommendModel, int position) {
                // The recommend item's page title is picked by whether sort_order is null or
                // empty; one literal is used for each case.
                if (StringUtil.emptyOrNull(recommendModel.sort_order)) {
                    SubPoiContentActivity.enter(getActivity(), recommendModel, entryModel.type, "货真价更实");
                } else {
                    SubPoiContentActivity.enter(getActivity(), recommendModel, entryModel.type, "好吃懒做");
                }
                presenter.FoodRecommendItemClicked(entryModel, recommendModel, position);
            }
        }, new GSPoiTabView.PoiPoiMoreItemClickListener() {
            @Override
            public void onMoreClicked(int districtId, int type, int startIndex) {
                // The start index from the more row is passed on, so the list opens at that
                // offset.
                toSubPoiPage(districtId, type, startIndex);
                presenter.PoiTitleMoreItemClicked(districtId, type, startIndex);
            }
        });
    }

    @Override
    public void renderLocalStory(ArrayList<GSLocalStoryModel> models, int districtId) {
        // A tap opens the story through jumpGsSubjectContent before the presenter records it.
        localStoryView.initializeBasic(getActivity(), models, districtId, new GSLocalStoryView.LocalStoryClickListener() {
            @Override
            public void onViewClicked(GSLocalStoryModel model, int position) {
                jumpGsSubjectContent(model, model.districtName);
                presenter.LocalStorySubjectClicked(model, position);
            }
        });
    }

    @Override
    public void renderStrategy(ArrayList<CyWikiDataModel> models, int districtId, boolean hasCache, boolean hasMore) {
        if (!hasCache) {
            currentStrategyView = strategyDownView;
            strategyView.setVisibility(View.GONE);
        } else {
            currentStrategyView = strategyView;
            strategyDownView.setVisibility(View.GONE);
        }
        currentStrategyView.initData(new GSPocketView.ClickListener() {
            @Override
            public void onPocketViewClicked(View view, int pos) {
                // The tapped view and index go to openStrategyDetail, which tells a guide tap from
                // the panel's own entry by the view type and a non-negative index.
                openStrategyDetail(view.getContext(), view, pos);
                presenter.PocketViewClicked(view, pos);
            }
        }, models, GSStrategyUtil.getDownloadedPois(), presenter.getLocatedCity().cityName, new GSPocketView.SwitchUpdateListener() {
            @Override
            public void onSwitchUpdated(GSPocketView pocketView, View targetView) {
                // The target view is made visible before the presenter is told of the switch.
                targetView.setVisibility(View.VISIBLE);
                presenter.SwitchUpdated(pocketView, targetView);
            }
        }, hasMore);
    }

    @Override
    public void renderClassicJourney(ArrayList<GSClassicJourneyModel> models, int districtId) {
        classicJourneyView.initializeBasic(presenter.getLocatedCity(), getActivity(), models, districtId, new GSClassicJourneyView.ClassicJourneyTitleClickListener() {
            @Override
            public void onMoreClicked(int districtId, CityModel city) {
                // Builds a relative path with three query parameters. For district 2 it gives
                // /activity/newplay/DistrictPlayActivity.aspx?districtid=2&from=index_byh&useopenfilter=1,
                // which goes as the url extra to GSHomeClassicBannerActivity.
                StringBuilder builder = new StringBuilder();
                builder.append("/activity/newplay/DistrictPlayActivity.aspx");
                builder.append("?districtid=").append(districtId).append("&from=index_byh&useopenfilter=1");
                String url = builder.toString();
                Intent bundle = new Intent();
                bundle.putExtra("url", url);
                bundle.setClass(getActivity(), GSHomeClassicBannerActivity.class);
                getActivity().startActivity(bundle);
                presenter.ClassicJourneyTitleClicked(districtId, city);
            }
        });
    }

    /**
     * For a member, the avatar loads without disk caching in ARGB_8888, with the default user icon
     * for an empty or failed address. The private-center icon is then shown in place of the
     * community icon; a non-member gets the reverse.
     */
    @Override
    public void renderUserLogo(String url) {
        if (presenter.isLogin()) {
            DisplayImageOptions options;
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.cacheOnDisc(false);
            builder.bitmapConfig(Bitmap.Config.ARGB_8888);
            builder.showImageForEmptyUri(R.drawable.dest_gs_home_default_user_icon);
            builder.showImageOnFail(R.drawable.dest_gs_home_default_user_icon);
            options = builder.build();
            ImageLoaderHelper.displayImage(url, privateCenterIcon, options, null);
            privateCenterIcon.setVisibility(View.VISIBLE);
            communityIcon.setVisibility(View.GONE);
        } else {
            privateCenterIcon.setVisibility(View.GONE);
            communityIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void renderDomestic(ArrayList<GSGridPanelModel> domestic, int total) {
        // Null or empty data returns early without changing visibility, so a grid hidden by a city
        // change stays hidden. Otherwise the grid is shown first, and an update equal under
        // GSCompareUtil skips the rebuild. The subtitle puts the total before its suffix, so 120
        // gives "120" plus the suffix.
        if (domestic == null || domestic.size() == 0) {
            return;
        }
        domesticGrid.setVisibility(View.VISIBLE);
        if (GSCompareUtil.equal(domesticGrid.getData(), domestic)) {
            return;
        }
        domesticGrid.initialize(domestic, "国内目的地", total + "个城市",
                new GSGridPanelView.TitleClickListener() {
                    @Override
                    public void onMoreClicked(String tag) {
                        presenter.DestinationMoreClicked(tag, domestic);
                    }
                }, 2);
    }

    @Override
    public void renderAround(ArrayList<GSGridPanelModel> around, int total, CityModel cityInfo) {
        if (around == null || around.size() == 0) {
            return;
        }
        aroundRecommendGrid.setVisibility(View.VISIBLE);
        if (GSCompareUtil.equal(aroundRecommendGrid.getData(), around)) {
            return;
        }
        // A total of -1 means no count, giving an empty subtitle; any other value is shown as in
        // the domestic grid.
        aroundRecommendGrid.initialize(around, "周边目的地", total == -1 ? "" : total + "个城市",
                new GSGridPanelView.TitleClickListener() {
                    @Override
                    public void onMoreClicked(String tag) {
                        // Unlike the other grids, the more tap also passes the city info captured
                        // at render time.
                        presenter.DestinationMoreClicked(tag, around, cityInfo);
                    }
                }, 2);
    }

    @Override
    public void renderOverseas(ArrayList<GSGridPanelModel> overseas, int total) {
        // Same early return, show-then-compare pattern as renderDomestic, applied to the overseas
        // grid.
        if (overseas == null || overseas.size() == 0) {
            return;
        }
        overseasGrid.setVisibility(View.VISIBLE);
        if (GSCompareUtil.equal(overseasGrid.getData(), overseas)) {
            return;
        }
        overseasGrid.initialize(overseas, "海外目的地", total + "个城市",
                new GSGridPanelView.TitleClickListener() {
                    @Override
                    public void onMoreClicked(String tag) {
                        presenter.DestinationMoreClicked(tag, overseas);
                    }
                }, 2);
    }

    @Override
    public void renderAroundHot(ArrayList<GSGridPanelModel> hots, CityModel cityInfo) {
        if (hots == null || hots.size() == 0) {
            return;
        }
        // With no equality check, the hot grid is rebuilt on every non-empty call, and it is made
        // visible only after it is filled.
        aroundHotGrid.initialize(hots, "附近热门景点", "",
                new GSGridPanelView.TitleClickListener() {
                    @Override
                    public void onMoreClicked(String tag) {
                        presenter.DestinationMoreClicked(tag, hots);
                    }
                }, 2);
        aroundHotGrid.setVisibility(View.VISIBLE);
    }

    @Override
    public void renderMenu() {
        homeMenu.setVisibility(View.VISIBLE);
        // Title index 0 opens the hot search, and every title tap is reported. Icon taps do
        // nothing.
        homeMenu.setMenuListener(new GSHomeMenu.MenuListener() {
            @Override
            public void onTitleClick(int index) {
                if (index == 0) {
                    jumpToSearchPage(GSDestinationSearchFragment.SEARCH_HOME, true);
                }
                presenter.MenuClicked(index);
            }

            @Override
            public void onIconClick(int index) {
            }

            @Override
            public void onChange(GSHomeMenu.State src, GSHomeMenu.State dst) {
                // Going from MAX to MINI shows search, restarts the banner, returns the floating
                // ad and slides the temporary ad away. Any move to MAX hides search, stops and
                // hides the banner, raises the floating ad, brings the temporary ad in and logs
                // the close impression of the current banner. Other transitions are only reported
                // to the presenter.
                if (src == GSHomeMenu.State.MAX && dst == GSHomeMenu.State.MINI) {
                    searchView.setVisibility(View.VISIBLE);
                    tempAdBannerView.start(true);
                    animateFloatAd(false);
                    animateTempAd(false);
                } else if (dst == GSHomeMenu.State.MAX) {
                    searchView.setVisibility(View.GONE);
                    tempAdBannerView.stop();
                    tempAdBannerView.setVisibility(View.INVISIBLE);
                    animateFloatAd(true);
                    animateTempAd(true);
                    tempAdBannerView.AdBannerCloseImpression(tempAdBannerView.getCurrentBannerModel());
                }

                presenter.MenuChanged(src, dst);
            }
        });
    }

    @Override
    public void renderBottomAdvertisement(ArrayList<GSHomeSlideModel> banners) {
        // Empty input or data equal to what is shown leaves the slides untouched, so the same list
        // does not restart the slider.
        if (banners == null || banners.size() == 0) {
            return;
        }
        if (GSCompareUtil.equal(bottomAdsView.getData(), banners)) {
            return;
        }
        bottomAdsView.loadData(banners, new GSHomeSlideView.SlideClickListener() {
            @Override
            public void onSlideClicked(GSHomeSlideModel model, int position) {
                // A slide opens its link through the static jump, which takes a null title as
                // empty.
                jump(getActivity(), model, true, null);
                presenter.SlidedAdClicked(banners, model, position);
            }
        });
    }

    @Override
    public void renderTravelCommunity(ArrayList<GSLogoTextSubTextModel> models, CityModel city) {
        // Same early return, show-then-compare pattern as the grids; a tap opens the row for the
        // city captured here through jumpToMemoryRoad.
        if (models == null || models.size() == 0) {
            return;
        }
        friendsCommunityView.setVisibility(View.VISIBLE);
        if (GSCompareUtil.equal(friendsCommunityView.getData(), models)) {
            return;
        }
        friendsCommunityView.initialize(models, "游友社区", "", new GSLogoTextSubtextView.LogoTextSubTextItemClickListener() {
            @Override
            public void onClicked(GSLogoTextSubTextModel model, int position) {
                jumpToMemoryRoad(city, position);
                presenter.UserCommunityItemClicked(model, position);
            }
        });
    }

    @Override
    public void renderTravelReservation(ArrayList<GSLogoTextSubTextModel> models, boolean isDomestic, CityModel city0, CityModel city1) {
        if (models == null || models.size() == 0) {
            return;
        }
        reservationGridView.setVisibility(View.VISIBLE);
        // Re-initialized on each non-empty call without a comparison.
        reservationGridView.initialize(models, "出行预订", "", new GSLogoTextSubtextView.LogoTextSubTextItemClickListener() {
            @Override
            public void onClicked(GSLogoTextSubTextModel model, int position) {
                // Positions 0 and 1 both start the implicit "cttourguide.category" action with a
                // keyword extra; other positions are only reported.
                switch (position) {
                    case 0:
                    case 1:
                        Intent intent0 = new Intent("cttourguide.category");
                        intent0.putExtra("keyword", "\u9152\u5e97");
                        startActivity(intent0);
                        break;
                }
                presenter.TravelReservationItemClicked(model, position);
            }
        });
    }

    @Override
    public void renderComeBackView(ArrayList<GSComeBackModel> models) {
        if (models == null || models.size() == 0) {
            return;
        }
        comeBackView.setVisibility(View.VISIBLE);
        // Uses the first model's district name as the title, and a name longer than 5 characters
        // is replaced by a generic literal. A three-character name is kept, while a six-character
        // one is swapped. The chained setters must come before beginToWork so the listener is in
        // place when the view starts.
        String content0 = models.get(0).getDistrictName();
        if (content0.length() > 5) {
            content0 = "旅行";
        }
        comeBackView.setTitle(content0 + "归来，分享一下你的独特体验吧")
                .setDistrictId(models.get(0).getDistrictId())
                .setListener(new GSComeBackView.CommentListener() {
                    @Override
                    public void onViewClicked(int position, GSComeBackModel model) {
                        presenter.ComebackAvatarClicked(models, position, model);
                    }

                    @Override
                    public void onForwardClicked(int districtId) {
                        presenter.ComebackForwardClicked(districtId);
                    }

                    @Override
                    public void onCommentClicked(int districtId) {
                        presenter.ComebackCommentClicked(districtId);
                    }
                })
                .beginToWork();
    }

    @Override
    public void renderRecommendDestinations(ArrayList<GSGridPanelModel> models, boolean isImmediateTrip) {
        if (models == null || models.size() == 0) {
            return;
        }
        recommendDestGrid.setVisibility(View.VISIBLE);
        if (GSCompareUtil.equal(recommendDestGrid.getData(), models)) {
            return;
        }
        String recomTitle;
        if (isImmediateTrip) {
            // An immediate trip gets a fixed title, no arrow and the alarm login source. Otherwise
            // the title embeds the first model's getUrl value and the more tap carries the
            // recommend source.
            recomTitle = "就要出发了，你准备好了吗？";
        } else {
            recomTitle = "去" + models.get(0).getUrl() + "，你准备好了吗？";
        }
        if (isImmediateTrip) {
            recommendDestGrid.initialize(models, recomTitle, "", new GSGridPanelView.TitleClickListener() {
                @Override
                public void onMoreClicked(String tag) {
                    presenter.PushDestinationsViewClicked(
                            models, tag, TravelGroup.TGLoginSource.TGLoginSourceFromPushInfoAlarm);
                }
            }, 2);
            recommendDestGrid.removeArrow();
        } else {
            recommendDestGrid.initialize(models, recomTitle, "", new GSGridPanelView.TitleClickListener() {
                @Override
                public void onMoreClicked(String tag) {
                    presenter.PushDestinationsViewClicked(
                            models, tag, TravelGroup.TGLoginSource.TGLoginSourceFromPushInfoRecommend);
                }
            }, 2);
        }
    }

    @Override
    public void renderAdvertisement(int districtId) {
        // Requests the splash banner at most once in any 30-day span: only when no date is stored,
        // or the stored one is more than 30 days old. A date 31 days back triggers a request,
        // while one 30 days back does not. The date is saved before the request is sent, so it
        // counts even if that request then fails.
        String lastLoadString = preferences.getString(SP_KEY_DEST_BANNER_LOAD_TIME);
        if (GSStringUtil.isEmpty(lastLoadString) || GSDateUtil.daysBetween(lastLoadString, GSDateUtil.formatDate(new Date())) > 30) {
            preferences.putString(SP_KEY_DEST_BANNER_LOAD_TIME, GSDateUtil.formatDate(new Date()));
            ClientScreenDataModel adParam = new ClientScreenDataModel();
            adParam.osVersion = GSDeviceHelper.getAppVersionName(getActivity());
            // Index 0 of the screen size array is taken as the width and index 1 as the height,
            // each turned into a string.
            adParam.screenWidth = GSDeviceHelper.getScreenSize(getActivity().getResources().getDisplayMetrics())[0] + "";
            adParam.screenHeight = GSDeviceHelper.getScreenSize(getActivity().getResources().getDisplayMetrics())[1] + "";

            DestinationSender.getDistrictLinkedSender().getDistrictBannerList(new GSHomeAdBannerLayout(getActivity()), districtId, "splashad", adParam);
        }
    }

    @Override
    public void jumpToSearchPage(int tag, boolean isHot) {
        // Uses the located city's district, so a located city must exist before any search jump.
        GSDestinationSearchFragment.launch(getActivity(), tag, presenter.getLocatedCity().districtID, presenter.getLat(), presenter.getLng(), isHot);
    }

    /**
     * Hides every section and the banner close button so the next city's responses rebuild the
     * page. Render methods make sections visible again as data arrives, and resetLayout puts the
     * menu and ads back in their starting places.
     */
    @Override
    public void hideModulesAfterCityChange() {
        aroundHotGrid.setVisibility(View.GONE);
        overseasGrid.setVisibility(View.GONE);
        domesticGrid.setVisibility(View.GONE);
        aroundRecommendGrid.setVisibility(View.GONE);
        residenceHeadView.setVisibility(View.GONE);
        dailyBestStoryView.setVisibility(View.GONE);
        recommendDestGrid.setVisibility(View.GONE);
        comeBackView.setVisibility(View.GONE);
        friendCommunityView.setVisibility(View.GONE);
        friendsCommunityView.setVisibility(View.GONE);
        reservationGridView.setVisibility(View.GONE);
        poiTabView.setVisibility(View.GONE);
        noPoiEntryText.setVisibility(View.GONE);
        relativeDestinationsView.setVisibility(View.GONE);
        travelHeadView.setVisibility(View.GONE);
        classicJourneyView.setVisibility(View.GONE);
        localStoryView.setVisibility(View.GONE);
        if (currentStrategyView != null) {
            currentStrategyView.setVisibility(View.GONE);
        }
        playThemeView.setVisibility(View.GONE);
        resetLayout();
        adBannerCloseView.setVisibility(View.GONE);
    }

    @Override
    public void renderHistoryCities(ArrayList<CityModel> cities) {
        if (cities == null || cities.size() == 0) {
            return;
        }
        // reverse the list in place
        for (int i = 0; i < cities.size() / 2; i++) {
            CityModel cityModel = cities.get(i);
            cities.set(i, cities.get(cities.size() - i - 1));
            cities.set(cities.size() - i - 1, cityModel);
        }
        residenceHeadView.initializeHistories(cities);
    }

    @Override
    public void renderLittleAdvertise(final GSLittleAdModel littleAdModel) {
        // The icon appears only when both the image and the redirect address are non-empty;
        // otherwise it is hidden and no click listener is set.
        if (StringUtil.emptyOrNull(littleAdModel.getImgUrl()) || StringUtil.emptyOrNull(littleAdModel.getRedirectUrl())) {
            floatSmallAdIcon.setVisibility(View.GONE);
            return;
        }
        floatSmallAdIcon.setVisibility(View.VISIBLE);
        ImageViewHelper.displaySmallImage(floatSmallAdIcon, littleAdModel.getImgUrl());
        floatSmallAdIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click goes through the static jump with this ad's source tag, so the tag is
                // logged before navigation.
                jump(getActivity(), littleAdModel.newsType, littleAdModel.districtId, littleAdModel.regionId, littleAdModel.tripId, littleAdModel.articleId, littleAdModel.redirectUrl, "client_maximize_floating_icon", 0);
                presenter.SmallAdClicked(littleAdModel);
            }
        });
    }

    @Override
    public void renderSwitchCity(CityModel cityModel) {
        // The changing-city flag stays set while the dialog is up and is cleared by any button and
        // by dismissal.
        presenter.setChangingCity(true);
        DialogHelper.showDialog(getActivity(), "定位 你在" + cityModel.cityName + "需要切换吗？", "立即切换", "暂时不必", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.setChangingCity(false);
                // BUTTON1 is the platform's older name for the positive button. Only that choice
                // sets the residence city, syncs it for a member and sends the main requests;
                // every choice is reported with its button value.
                if (which == DialogInterface.BUTTON1) {
                    presenter.setResidenceCity(cityModel);
                    if (presenter.isLogin()) {
                        presenter.sendResidenceCityToServer();
                    }
                    presenter.sendMainRequestsWithMode();
                }
                presenter.SwitchCityClicked(cityModel, which);
            }
        }, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                presenter.setChangingCity(false);
            }
        });
    }

    @Override
    public void renderExceptionView(ResponseModel responseModel) {
        // Shows the response error in the loading layout and hides the menu so it does not float
        // over the error.
        loadingLayout.showResponseError(responseModel);
        homeMenu.setVisibility(View.GONE);
    }

    @Override
    public void renderCityName(String cityname) {
        // In travelling mode a name longer than 5 characters is cut to its first 4 plus "...": a
        // six-character name becomes four characters plus the dots, while a five-character one is
        // kept. Residence mode ignores the argument and shows a fixed title.
        if (presenter.getMode() == GSMode.Travelling) {
            if (cityname.length() > 5) {
                cityname = cityname.substring(0, 4) + "...";
            }
            titleText.setText(cityname);
        } else {
            titleText.setText("攻略•身边");
        }
    }

    @Override
    public void renderTempAds(ArrayList<BannerModel> tempBanners) {
        if (tempBanners == null || tempBanners.size() == 0) {
            return;
        }
        // The hide time defaults to 0 when never stored, so an ad never closed is always eligible.
        // An ad closed 50 hours ago is skipped, while one closed 73 hours ago is shown.
        long lastHideTime = preferences.getLong(KEY_HIDE_TEMP_AD_TIME, 0l);
        Date now = new Date();
        // stays hidden for three days after it was closed
        if (now.getTime() - lastHideTime <= 72 * 60 * 60 * 1000) {
            return;
        }
        tempAdBannerView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = tempAdView.getLayoutParams();
        // The height is worked out in integer arithmetic before Math.ceil, so a 1080-pixel-wide
        // screen gives 1080 * 75 / 480 = 168. Both the container and the banner get that height.
        params.height = (int) Math.ceil(
                BusinessController.getApplication().getResources().getDisplayMetrics().widthPixels * 75 / 480);
        ViewGroup.LayoutParams params1 = tempAdBannerView.getLayoutParams();
        params1.height = params.height;
        tempAdView.setLayoutParams(params);
        tempAdBannerView.setLayoutParams(params1);
        tempAdBannerView.setBanners(getActivity(), tempBanners);
        // Rotation begins 2 seconds later with a 10-second interval. The Handler binds to the
        // calling thread's looper, so this must run on a looper thread such as the main one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tempAdBannerView.setAdInterval(10 * 1000);
                tempAdBannerView.start(true);
            }
        }, 2 * 1000);
    }

    @Override
    public void renderLoading(boolean hasData) {
        // A true hasData shows the loading layout's no-data state, and false hides it.
        if (hasData) {
            loadingLayout.showNoData();
        } else {
            loadingLayout.hideNoData();
        }
    }

    /**
     * Animates over 800 ms to an absolute position: up means 60 dip above rest, and down means
     * back to rest. Repeated calls in the same direction therefore end in the same place.
     */
    public void animateFloatAd(boolean up) {
        if (up) {

            ObjectAnimator animator = ObjectAnimator.ofFloat(floatSmallAdView, "translationY", -DeviceInfoUtil.getPixelFromDip(floatAdOffsetDip));
            animator.setDuration(800);
            animator.start();
        } else {
            ObjectAnimator animator = ObjectAnimator.ofFloat(floatSmallAdView, "translationY", 0f);
            animator.setDuration(800);
            animator.start();
        }
    }

    /**
     * Up brings the temporary ad to its resting position and down moves it 70 dip lower, the same
     * offset resetLayout applies without animation.
     */
    public void animateTempAd(boolean up) {
        if (up) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(tempAdView, "translationY", 0f);
            animator.setDuration(800);
            animator.start();
        } else {
            ObjectAnimator animator = ObjectAnimator.ofFloat(tempAdView, "translationY",
                    DeviceInfoUtil.getPixelFromDip(70f));
            animator.setDuration(800);
            animator.start();
        }
    }

    /**
     * Puts the menu state back and snaps both ads to their start positions without animation: the
     * floating ad at rest and the temporary ad 70 dip down. Focus then goes to the head of the
     * current mode.
     */
    public void resetLayout() {
        homeMenu.resumeState();
        floatSmallAdView.setTranslationY(0);
        tempAdView.setTranslationY(DeviceInfoUtil.getPixelFromDip(70f));
        if (presenter.getMode() == GSMode.Travelling) {
            focusView(travelHeadView);
        } else {
            focusView(residenceHeadView);
        }
    }

    public void focusView(View v) {
        // Focusable in touch mode must be set as well, or requestFocus is ignored while the device
        // is in touch mode.
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
    }

    public void requestLocationPermission() {
        // Only fine location is asked for, and nothing is requested when it is already held.
        // Request code 152 travels on to onShowRequestPermissionRationale and
        // onRequestPermissionsResult.
        List<String> permissions = new ArrayList<String>();
        addPermissionIfMissing(Manifest.permission.ACCESS_FINE_LOCATION, permissions);
        if (permissions.size() > 0) {
            PermissionsDispatcher.checkPermissionsByFragment(this, 152, this,
                    permissions.toArray(new String[permissions.size()]));
        }
    }

    private void addPermissionIfMissing(String permission, List<String> listRequestPermission) {
        if (!PermissionUtils.hasSelfPermissions(getActivity(), permission)) {
            listRequestPermission.add(permission);
        }

    }

    /**
     * The three callbacks below do nothing; a grant is acted on in onRequestPermissionsResult
     * instead.
     */
    @Override
    public void onPermissionsGranted(int requestCode, int[] permissionsGranted, String... permissions) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, int[] permissionsGranted, String... permissions) {

    }

    @Override
    public void onPermissionsError(int requestCode, int[] permissionsGranted, String message, String... permissions) {

    }

    /**
     * Requests the permissions again right away with the same request code, without showing any
     * rationale first.
     */
    @Override
    public void onShowRequestPermissionRationale(int requestCode, boolean isShow, String... permissions) {
        if (permissions != null && permissions.length > 0) {
            PermissionsDispatcher.requestPermissionsByFragment(this, requestCode, permissions);
        }
    }


    /**
     * Matches on the permission name, not the request code. The first fine-location entry decides:
     * a grant resends the GPS-based requests and a denial shows a toast, and either way the method
     * returns there. Results without that permission go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions != null && permissions.length > 0) {
            for (int i = 0; i < permissions.length; i++) {
                if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[i])) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        presenter.sendRequestsWithModeAndGps();
                    } else {
                        Toast.makeText(getActivity(), "您未选择开启定位权限！", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** The tour assistant of a district: its overview page. */
    void toTourAssist(int districtId) {
        // The English city name is URL-encoded, and an empty string is used when no city is
        // located; the district id is passed separately.
        CityModel city = presenter.getLocatedCity();
        GSH5Util.openH5Page(getActivity(), "", GSH5Url.H5_DEST_SUMMARY, Uri.encode(city == null ? "" : city.cityNameEn), districtId);
    }

    /** Writing a review of a district: its POI review page. */
    void toPostCommentPage(int districtId) {
        // The district id fills the POI id with POI type 0, so district 2 gives poiId=2&poiType=0.
        // Locale.US keeps the digits ASCII.
        IntentHandlerUtil.isJumpByUrl(String.format(Locale.US, "ctrip://wireless/destination/toAddPoiCommet?poiId=%d&poiType=%d", districtId, 0));
    }

    /** A POI block of a district: the POI list of its tab type, from a start index when given. */
    void toSubPoiPage(int districtId, int tabType, Integer startIndex) {
        Intent intent = new Intent(getActivity(), SubPoiActivity.class);
        intent.putExtra(SubPoiFragment.BUNDLE_DISTRICTID_EXTRA, districtId);
        intent.putExtra("type", tabType);
        // A null start index becomes 0, so the list opens at its top.
        intent.putExtra("startIndex", startIndex == null ? 0 : startIndex);
        getActivity().startActivity(intent);
    }

    /**
     * A pocket guide tapped in a pocket panel (its index in the panel's data) opens that guide;
     * the panel's own link or guide entry (index -1) opens the travel guide of the located city.
     */
    void openStrategyDetail(Context context, View view, int pos) {
        if (view instanceof GSPocketView && pos >= 0) {
            // pos must be a valid index into the panel's data; the guide's cyDestId is formatted
            // into the pocket-book route together with an empty second argument.
            CyWikiDataModel wiki = ((GSPocketView) view).getData().get(pos);
            IntentHandlerUtil.isJumpByUrl(String.format(Locale.US, GSH5Url.POCKET_BOOK, wiki.cyDestId, ""));
        } else {
            toTourAssist(presenter.getLocatedCity().districtID);
        }
    }

    /** The travel community rows: 0 the local questions, 1 the travel companions of the city. */
    void jumpToMemoryRoad(CityModel city, int position) {
        // Position 0 opens the local-questions page, and any other position opens the companions
        // page, both with the city's district id and name.
        if (position == 0) {
            GSH5Util.openH5Page(getActivity(), "", GSH5Url.LOCAL_ASK_URL, city.districtID, city.cityName);
        } else {
            GSH5Util.openH5Page(getActivity(), "", GSH5Url.H5_TOGETHER_PATH_OLD, city.districtID, city.cityName);
        }
    }

    /** A local story: its subject page or travel note, as the note-detail route opens them. */
    void jumpGsSubjectContent(GSLocalStoryModel model, String districtName) {
        // The subject type and subject id are formatted into the route; the district name argument
        // does not enter the address.
        IntentHandlerUtil.isJumpByUrl(String.format(Locale.US, GSH5Url.ITE_DETAIL_URL, model.getSubjectType(), model.getSubjectId()));
    }

    /** An advertisement slide opens its link. */
    static void jump(Activity activity, GSHomeSlideModel model, boolean fromHome, String title) {
        // A null title is passed as an empty string.
        GSH5Util.openUrl(activity, model.getLinkUrl(), title == null ? "" : title);
    }

    /**
     * An advertisement with its news data opens its link, or the destination page of its district
     * when it has no link; the source is logged.
     */
    static void jump(Activity activity, int newsType, int districtId, int regionId, int tripId, int articleId, String redirectUrl,
                     String source, int flag) {
        // The source is always logged first. A non-empty redirect address wins; without one, a
        // positive district id opens the destination main route, and with neither, only the log
        // happens.
        TraceUtil.logCodeWithParams(source, TraceUtil.createMap("newsType", newsType));
        if (!StringUtil.emptyOrNull(redirectUrl)) {
            GSH5Util.openUrl(activity, redirectUrl, "");
        } else if (districtId > 0) {
            IntentHandlerUtil.isJumpByUrl(String.format(Locale.US, GSH5Url.DEST_MAIN_URL, districtId));
        }
    }
}
