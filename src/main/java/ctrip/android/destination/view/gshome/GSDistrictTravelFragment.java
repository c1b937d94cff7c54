/*
 * Shows one destination district's page in two modes, in-trip and pre-trip (the isTravelBefore
 * flag), and switches to GSDistrictResidenceFragment when the district turns out to be the user's
 * home. onAttach fills cityModel from the arguments or the setters, and onCreateView binds the
 * views and reports the page trace. onCreateView then calls setupBasicParametersAndListeners,
 * which renders a response that was passed in, a cached GSHomeCacheModel, or one fetched by
 * loadDistrictData. Every response goes through applyTravelingResponse, which updates the shared
 * identity fields and calls one render method per section. loadGpsDistrictData fills the map and
 * nearby destinations and may switch city. The scroll listener drives updateTitleAlpha. The cache
 * lives in CacheBean memory and as JSON in preferences, and it is written only in in-trip mode.
 */
package ctrip.android.destination.view.gshome;

import ctrip.android.destination.R;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.ctrip.ubt.mobile.UBTMobileAgent;
import com.nineoldandroids.animation.ObjectAnimator;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.permission.PermissionListener;
import ctrip.android.basebusiness.permission.PermissionUtils;
import ctrip.android.basebusiness.permission.PermissionsDispatcher;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.ui.svg.SVGImageView;
import ctrip.android.bus.Bus;
import ctrip.android.destination.library.utils.communication.GSCallback;
import ctrip.android.destination.library.utils.location.LocationManager;
import ctrip.android.destination.repository.remote.GSApiManager;
import ctrip.android.destination.repository.remote.models.http.DistrictMainResidenceResponse;
import ctrip.android.destination.repository.remote.models.http.GetVLeaderInfoResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictHomeDistrictSearchResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictMainTravelingResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictMainTravelingWithGpsResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.BaseStringModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.BasicDistrictInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.BusinessEntryModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.ClientScreenDataModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CyWikiDataModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CyWikiEntryModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictAskInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictNewPlayModelModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictRankV64Model;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictSummaryInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictTopRankModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.JourneyInfoV64Model;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.LiveEntryInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.LiveInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.LocalGuideV64Model;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.LocalRecommendFoodInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.LocalRecommendFoodModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.PlayInDisneyModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.TravelInfoV64Model;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.XTravelInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.XTravelItemInfoModel;
import ctrip.android.destination.repository.remote.old.sender.common.CacheBean;
import ctrip.android.destination.repository.remote.old.sender.core.DataEvent;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.sender.destination.help.PreferencesHelperForH5;
import ctrip.android.destination.repository.remote.old.sender.inter.ModuleManager;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.cityselect.GSCitySelectFragment;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.dest.GSDebugFragment;
import ctrip.android.destination.view.gshome.footprints.FootPrintManager;
import ctrip.android.destination.view.gshome.footprints.FootPrintType;
import ctrip.android.destination.view.gshome.model.LoopStringModel;
import ctrip.android.destination.view.gshome.mvp.GSHomeCacheModel;
import ctrip.android.destination.view.gshome.mvp.GSHomeControler;
import ctrip.android.destination.view.gshome.mvp.GSTravelV2GridPageAdapter;
import ctrip.android.destination.view.gshome.mvp.definition.OverSeasIds;
import ctrip.android.destination.view.gshome.mvp.submodels.GSClassicJourneyModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSLocalGuideModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSLocalStoryModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSPlayThemeModel;
import ctrip.android.destination.view.gshome.mvp.util.fake.PocketModel;
import ctrip.android.destination.view.gshome.mvp.submodels.RelativeModel;
import ctrip.android.destination.view.gshome.mvp.subviews.CugView;
import ctrip.android.destination.view.gshome.mvp.subviews.GSCityAskView;
import ctrip.android.destination.view.gshome.mvp.subviews.GSClassicJourneyView;
import ctrip.android.destination.view.gshome.mvp.subviews.GSLiveShowView;
import ctrip.android.destination.view.gshome.mvp.subviews.GSLocalGuideView;
import ctrip.android.destination.view.gshome.mvp.subviews.GSLocalStoryView;
import ctrip.android.destination.view.gshome.mvp.subviews.GSNoneBarrenTopStandsView;
import ctrip.android.destination.view.gshome.mvp.subviews.GSPocketView;
import ctrip.android.destination.view.gshome.mvp.subviews.GSRelativeDestinationsView;
import ctrip.android.destination.view.gshome.mvp.subviews.GsLiveAnchorHeadView;
import ctrip.android.destination.view.gshome.mvp.subviews.SmzdcView;
import ctrip.android.destination.view.gshome.mvp.subviews.TopStandsView;
import ctrip.android.destination.view.gshome.mvp.util.AuxiliayUtils;
import ctrip.android.destination.view.gshome.mvp.util.GSDeviceUtil;
import ctrip.android.destination.view.gshome.mvp.util.GSHomeConverter;
import ctrip.android.destination.view.gshome.travelbefore.GSDestFragment;
import ctrip.android.destination.view.gshome.view.GSActionBarTravelBeforeView;
import ctrip.android.destination.view.gshome.view.GSBottromBar;
import ctrip.android.destination.view.gshome.view.GSLocalMustExperienceView;
import ctrip.android.destination.view.gshome.view.GSPlayFunView;
import ctrip.android.destination.view.gshome.view.GSViewPagerIndicator;
import ctrip.android.destination.view.gshome.view.LooperView;
import ctrip.android.destination.view.gshome.view.TravelV2CoinCirclesGrid;
import ctrip.android.destination.view.h5.GSCRNUtil;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.h5.action.ShowHotelCouponViewAction;
import ctrip.android.destination.view.map.googlemap.GSMapView;
import ctrip.android.destination.view.support.ActivityStarter;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.callback.ICallBack;
import ctrip.android.destination.view.support.callback.IGSLocalCallBack;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.CityModelHelper;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.android.destination.view.util.GSScatteredUtil;
import ctrip.android.destination.view.util.GSShareStringUtil;
import ctrip.android.destination.view.util.LoginHelper;
import ctrip.android.destination.view.util.StatusBarUtil;
import ctrip.android.destination.view.util.TextHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.android.destination.view.widget.GsCouponUtil;
import ctrip.android.destination.view.widget.overscrollview.PullableScrollView;
import ctrip.android.destination.view.widget.pullhorizontalrecyler.GsLocalHotList;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.ui.advertisement.H5AdView;
import ctrip.base.ui.dialog.location.ILocationPermissionHandler;
import ctrip.base.ui.dialog.location.LocationPermissionHandlerImpl;
import ctrip.business.citylist.CityModel;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShareModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.storage.CTKVStorage;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * Serves as the click handler for the back button, the cover container and the brand-tip button
 * through onClick. It also receives the location-permission callbacks as a PermissionListener.
 */
public class GSDistrictTravelFragment extends GSBaseFragment implements View.OnClickListener, PermissionListener {
    /**
     * Argument keys read in onAttach and written by goToGSTravelBeforeFragment; a missing id or
     * last id reads as 0 there.
     */
    public static final String KEY_DISTRICT_ID = "key_district_id";
    public static final String KEY_DISTRICT_NAME = "key_district_name";
    public static final String KEY_LAST_DISTRICT_ID = "key_last_district_id";
    public static final String KEY_SHOW_BRAND_TIP = "key_show_brand_tip";
    private ImageView backButton;
    private ImageView coverImage;
    private ViewGroup titleLayout;
    private TextView nameText;
    private TextView nameEnText;
    private TextView praiseText;
    private TextView visaText;
    private PullableScrollView scrollView;
    private RelativeLayout photoContainer;
    private View brandTipView;
    private View brandTipButton;
    private View plusView;
    private View coverMask;
    private TextView titleText;
    private TextView cityText;
    private TextView brandTipText;
    private GSRelativeDestinationsView relatedView;
    private GSClassicJourneyView journeyView;
    private GSCityAskView askView;
    private GSLocalStoryView storyView;
    private GSLiveShowView liveShowView;
    private GsLiveAnchorHeadView liveAnchorHeadView;
    private TextView photoCountText;
    private TextView weatherText;
    private TextView headerText;
    private ImageView photoIcon;
    private ImageView weatherIcon;
    private ImageView bannerView;
    private View weatherLayout;
    private Bitmap coverBitmap;
    private GSLocalGuideView localGuideView;
    private GSPocketView pocketView;
    private GSPocketView pocketBackupView;
    private GSNoneBarrenTopStandsView nextStopView;
    private TopStandsView topStandsView;
    private TravelV2CoinCirclesGrid coinGridView;
    private LinearLayout gridContainer;
    private GSViewPagerIndicator gridIndicator;
    private ViewPager gridPager;
    private GSTravelV2GridPageAdapter gridAdapter;
    private boolean showBadge;
    private ArrayList<BasicDistrictInfoModel> relativeDistricts;
    private View titleBackground;
    private View statusBarView;
    private View citySwitchIcon;
    private GSActionBarTravelBeforeView actionBarView;
    private TextView surpriseText;
    private GSPlayFunView playFunView;
    private GSMapView mapView;
    private GsLocalHotList localHotList;
    private CugView cugView;
    private GSBottromBar bottomBar;
    private RelativeLayout headlineLayout;
    private LooperView headlineLooper;
    private GSLocalMustExperienceView mustExperienceView;
    /**
     * Holds the page data last read from or written to the cache. resumeCachedModel, resetModel
     * and both response handlers replace it, and the posted preference writes serialize whatever
     * it holds when they run.
     */
    GSHomeCacheModel homeCache;
    private SmzdcView smzdcView;
    private ImageView searchButton;
    private View adContainer;
    private LinearLayout adContent;
    private ViewStub placeholderStub;
    private FragmentActivity hostActivity;
    /**
     * The response the page is showing. It stays null until it comes from the arguments,
     * setmResult, the cache or the network. Several click handlers and the GPS handler read it
     * directly.
     */
    private DistrictMainTravelingResponse travelingResponse;
    /**
     * Read from preferences on every resume; onResume compares it with the current district to
     * decide whether to hand over to the residence page.
     */
    private CityModel residenceCity;
    private SVGImageView backIcon;
    private LinearLayout photoEntryLayout;
    private FrameLayout4Loading loadingLayout;
    /**
     * The value -1 stands only until a setter or applyTravelingResponse overwrites it. onAttach
     * copies it into cityModel only when there are no arguments. The search URL reads this field
     * rather than cityModel.
     */
    int districtId = -1;
    /**
     * Sent unchanged with both DistrictMainTraveling requests.
     */
    int lastDistrictId = 0;
    String districtName = "";
    private final PreferencesHelper preferences = PreferencesHelper.getInstance(CtripBaseApplication.getInstance());
    /**
     * Set by resumeCachedModel when stored JSON fails to parse or was written by another app
     * version. Nothing here sets it back to false, so later setups without a preset response keep
     * going to the network.
     */
    private boolean cacheInvalid = false;
    /**
     * A snapshot taken when the fragment is constructed. doResumeWork checks this value, while
     * checkHomeDistrict and the comment action read the live login state.
     */
    private boolean memberLoggedIn = CtripLoginManager.isMemberLogin();
    /**
     * These coordinates are captured once at construction and sent with the main requests and to
     * the entry grid adapters. loadGpsDistrictData and the comment URL read the cached location
     * afresh instead.
     */
    private double longitude = LocationManager.getCachedLongitude();
    private double latitude = LocationManager.getCachedLatitude();
    /**
     * The district the page currently represents. It is mutated by the setters, onAttach,
     * reportPageTrace's inputs, applyTravelingResponse and the response handlers, which set
     * countryEnum.
     */
    private CityModel cityModel = new CityModel();
    private boolean showBrandTip = false;
    private boolean isTravelBefore = false;
    /**
     * After applyTravelingResponse this is the same list object as the response's
     * businessEntriesList. sendVLeaderRequest appends to it, so the added entry also shows up in
     * that response.
     */
    private List<BusinessEntryModel> entryModels = new ArrayList<>();
    /**
     * Bound to the main looper. Preference writes of the cache are posted here so they run after
     * the current work on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private String searchExtra = "";
    /**
     * Guards the delayed sendVLeaderRequest. applyTravelingResponse can run several times (cached
     * data, then refreshed data), but the entry request is sent only once per fragment.
     */
    boolean vLeaderRequested = false;

    /**
     * Meant for creating the fragment without arguments. onAttach copies districtId into cityModel
     * only in its no-bundle branch, so with arguments the bundle wins.
     */
    public void setmDistrictId(int ID) {
        if (cityModel == null)
            cityModel = new CityModel();
        cityModel.districtID = ID;
        districtId = ID;
    }

    /**
     * A null name is ignored, so the earlier name (initially empty) stays in both places.
     */
    public void setmDistrictName(String Name) {
        if (cityModel == null)
            cityModel = new CityModel();
        if (Name != null) {
            cityModel.cityName = Name;
            districtName = Name;
        }
    }

    public void setShowBrandTip(boolean showBrandTip) {
        this.showBrandTip = showBrandTip;
    }

    /**
     * If set before the view is created, setupBasicParametersAndListeners renders this response
     * straight away and skips the cache. When arguments exist, onAttach overwrites it with the
     * bundle's KEY_MODEL, which may be null.
     */
    public void setmResult(DistrictMainTravelingResponse Result) {
        this.travelingResponse = Result;
    }

    public void setTravelBef(boolean tarvelBef) {
        this.isTravelBefore = tarvelBef;
    }

    /**
     * Opens the page in pre-trip mode through the generic fragment activity. No KEY_MODEL is put
     * in the bundle, so onAttach leaves travelingResponse null and the page loads from the cache
     * or the network.
     */
    public static void goToGSTravelBeforeFragment(Activity activity, int mDistrictId, String mDistrictName, int mLastDistrictId, boolean mshowBrandTip) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_DISTRICT_ID, mDistrictId);
        bundle.putString(KEY_DISTRICT_NAME, mDistrictName);
        bundle.putInt(KEY_LAST_DISTRICT_ID, mLastDistrictId);
        bundle.putBoolean(KEY_SHOW_BRAND_TIP, mshowBrandTip);
        bundle.putBoolean("key_is_travel_bef", true);
        GSGenericFragmentActivity.start(activity, GSDistrictTravelFragment.class,
                bundle);
    }


    /**
     * Chooses PageCode and the basic trace event from two inputs: whether the district id is in
     * OverSeasIds, and isTravelBefore. If the id is in the list, the "out" codes are used whatever
     * countryEnum says; otherwise countryEnum decides. For example, a listed id in pre-trip mode
     * gives "destinationpage_betrip_out". It runs from onCreateView before any response, so
     * countryEnum is the value onAttach set, if any.
     */
    private void reportPageTrace() {
        boolean outSea = false;
        // Stops at the first matching id; outSea keeps the fallback below from writing a second
        // set of events.
        for (int i = 0; i < OverSeasIds.getOverSeasIds().length; i++) {
            if (OverSeasIds.getOverSeasIds()[i] == cityModel.districtID) {
                if (!isTravelBefore) {
                    PageCode = "homepage_traveling_out";
                    TraceUtil.changePageCodeWithDistrictId(PageCode,
                            cityModel.districtID);
                } else {
                    PageCode = "destinationpage_betrip_out";
                    TraceUtil.changePageCodeWithDistrictId(PageCode,
                            cityModel.districtID);
                }
                // Overseas events use the keys districtname and districtID, while the domestic
                // branch below uses cityname and cityid and substitutes "" for a null name.
                Map<String, String> map = new LinkedHashMap<String, String>();
                map.put("districtname", cityModel.cityName);
                map.put("districtID", String.valueOf(cityModel.districtID));
                if (!isTravelBefore)
                    TraceUtil.write4Trace(
                            "o_gs_homepage_traveling_out_city_app_basic",
                            map);
                else {
                    TraceUtil.write4Trace(
                            "o_gs_destinationpage_betrip_out_city_app_basic",
                            map);
                }

                TraceUtil.write4Marketing(
                        "you_Dest_" + cityModel.districtID,
                        new HashMap<String, String>());
                outSea = true;
                break;
            }
        }
        // Only CountryEnum.Domestic counts as domestic here; any other value, including an unset
        // one, takes the "out" codes.
        if (!outSea) {
            if (!isTravelBefore)
                PageCode = cityModel.countryEnum == CityModel.CountryEnum.Domestic ? "homepage_traveling" : "homepage_traveling_out";
            else
                PageCode = cityModel.countryEnum == CityModel.CountryEnum.Domestic ? "destinationpage_betrip" : "destinationpage_betrip_out";
            TraceUtil.changePageCodeWithDistrictId(PageCode, cityModel.districtID);
            if (cityModel.countryEnum == CityModel.CountryEnum.Domestic) {
                Map<String, String> map = new LinkedHashMap<String, String>();
                map.put("cityname", cityModel.cityName == null ? "" : cityModel.cityName);
                map.put("cityid", String.valueOf(cityModel.districtID));
                if (!isTravelBefore)
                    TraceUtil.write4Trace("o_gs_homepage_traveling_city_app_basic", map);
                else
                    TraceUtil.write4Trace("o_gs_destinationpage_betrip_city_app_basic", map);
                TraceUtil.write4Marketing("you_Dest_" + cityModel.districtID, new HashMap<String, String>());
            } else {
                Map<String, String> map = new LinkedHashMap<String, String>();
                map.put("districtname", cityModel.cityName);
                map.put("districtID", String.valueOf(cityModel.districtID));
                if (!isTravelBefore)
                    TraceUtil.write4Trace("o_gs_homepage_traveling_out_city_app_basic",
                            map);
                else
                    TraceUtil.write4Trace("o_gs_destinationpage_betrip_out_city_app_basic", map);
                TraceUtil.write4Marketing("you_Dest_" + cityModel.districtID, new HashMap<String, String>());
            }
        }
    }

    /**
     * Logged-out users are skipped. For members, the server's home district is fetched. If it
     * equals the current district and the page is in-trip, this page is replaced by the residence
     * page and HOME_MODE is stored as false. Failures are ignored and the page stays as it is.
     */
    private void checkHomeDistrict() {
        if (!CtripLoginManager.isMemberLogin()) {
            return;
        }
        ModuleManager.getDistrictLinkedSender().getDistrictHomeDistrictSearch(new DataEvent() {
            public void onSuccess(Object result) {
                handleHomeDistrictSearch((DistrictHomeDistrictSearchResponse) result);
            }

            public void onFail(int reasonCode, ResponseModel responseModel) {
            }

            public void handleHomeDistrictSearch(DistrictHomeDistrictSearchResponse result) {
                // The comparison uses cityModel as it is when the answer arrives, which may
                // already reflect a later response.
                if (result.homeDistrictModel.districtId == GSDistrictTravelFragment.this.cityModel.districtID && !GSDistrictTravelFragment.this.isTravelBefore) {
                    GSDistrictResidenceFragment residenceFragment = new GSDistrictResidenceFragment();
                    // The fragment may have been detached while the request was in flight; without
                    // a manager there is nothing to replace.
                    if (GSDistrictTravelFragment.this.getFragmentManager() == null) {
                        return;
                    }
                    CtripFragmentExchangeController.replaceFragment(GSDistrictTravelFragment.this.getFragmentManager(), residenceFragment, residenceFragment.getClass().getName());
                    GSDistrictTravelFragment.this.preferences.putBoolean(PreferencesHelper.HOME_MODE, false);
                }
            }
        });
    }


    /**
     * Runs on every resume after the activity check. It reloads the cache model and the stored
     * residence city that onResume compares against.
     */
    public void doResumeWork() {
        resumeCachedModel();
        residenceCity = preferences.getObject("RESIDENCE_CITY", CityModel.class);
        // 启动如果是登录状态，执行判断查询匿名状态时是否变更id，若变更，则回退到常驻地
        if (memberLoggedIn) {
            checkHomeDistrict();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The steps run in this order: restart the video, refresh the message badge, stop if the
     * activity is gone, then resume work, re-render nearby places, possibly redirect to the
     * residence page, and finally show the hotel coupon.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (liveShowView != null) {
            liveShowView.startVideoPlay();
        }
        String hasNewMsg = PreferencesHelperForH5.getInstance(CtripBaseApplication.getInstance()).getString("hasNewMsg");
        // An empty value leaves the badge untouched; "1" turns the notify mark on and any other
        // text turns it off.
        if (!TextUtils.isEmpty(hasNewMsg)) {
            bottomBar.toggleUserLogoNotify(hasNewMsg.equals("1") ? true : false);
        }

        if (Checker.needBreak(getActivity())) {
            return;
        }
        doResumeWork();
        // isDisplayed becomes true only after renderRelatedDestinations has run once, so this
        // re-render only refreshes the history half with cities visited since.
        if (relatedView.isDisplayed() && !isTravelBefore) {
            renderRelatedDestinations(GSHomeConverter.convertRelatedDestinations(relativeDistricts), AuxiliayUtils.getHistoryCities(), cityModel);
        }

        // In in-trip mode, reaching the stored residence district hands the page over to the
        // residence fragment, the same switch checkHomeDistrict makes from the server answer.
        if (!isTravelBefore && residenceCity != null && cityModel.districtID == residenceCity.districtID) {
            Log.d("目的地", "行中切换常驻地");
            GSDistrictResidenceFragment residenceFragment = new GSDistrictResidenceFragment();
            CtripFragmentExchangeController.replaceFragment(getFragmentManager(), residenceFragment, residenceFragment
                    .getClass().getName());
            preferences.putBoolean(PreferencesHelper.HOME_MODE, false);
        }
        // hostActivity is set in onAttach, so this is skipped only if the fragment was never
        // attached.
        if (hostActivity != null) {
            Map map = new HashMap();
            map.put("pageCode", getPageCode());
            new ShowHotelCouponViewAction().doAction(hostActivity, map);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mapView) {
            mapView.recycleResources();
            mapView.unRegisterReceiver();
        }
    }

    /**
     * Exceptions from any branch are caught and dropped; for example, a cover tap made while
     * travelingResponse is still null simply does nothing.
     */
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.gs_home_title_sug_back:
                    // Debounces rapid repeated taps so the page is not popped or opened twice.
                    if (Checker.isFastDoubleClick()) return;
                    TraceUtil.write("c_back");
                    sendKeyBackEvent();
                    break;
                case R.id.shortcut_scenery_cover_image:
                    if (Checker.isFastDoubleClick()) return;
                    // With no images, the container's listener is removed so later taps are not
                    // delivered at all. The cover image itself gets its own listener only when
                    // imageCount is above zero.
                    if (travelingResponse.imageCount == 0) {
                        photoContainer.setOnClickListener(null);
                    } else {
                        TraceUtil.write("c_picture");
                        // hasSightImages chooses the photo list URL that also carries the cover
                        // image URL; otherwise the V2 list URL built from names and id only is
                        // used.
                        if (travelingResponse.hasSightImages) {
                            GSH5Util.goByHybirdUrl(hostActivity, "", GSH5Url.getH5DestPhotoListUrl(cityModel.cityNameEn, cityModel.cityName,
                                    cityModel.districtID, travelingResponse.districtCovImgUrl, true));
                        } else {
                            GSH5Util.goByHybirdUrl(hostActivity, "", GSH5Url.getH5DestPhotoListUrlV2(cityModel.cityNameEn, cityModel.cityName, cityModel.districtID));
                        }
                    }
                    break;
                case R.id.go_to_brand:
                    // Slides the tip down by the same 70dp that updateBrandTip uses as its hidden
                    // position.
                    animateTranslationY(brandTipView, DeviceInfoUtil.getPixelFromDip(70.0F));
                    AuxiliayUtils.logBrandTipSevenDay();
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The nineoldandroids animator moves from the view's current translationY to the target over
     * 800 ms, so calling it again on an already moved view has no visible effect.
     */
    private void animateTranslationY(View view, float translationY) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", translationY);
        animator.setDuration(800);
        animator.start();
    }

    /**
     * Only fine location is checked. The dispatcher is called with request code 152 only when at
     * least one permission is still missing.
     */
    public void checkAndRequestPermissions() {
        List<String> result = new ArrayList<>();
        collectUngrantedPermission(Manifest.permission.ACCESS_FINE_LOCATION, result);
        if (result.size() > 0)
            PermissionsDispatcher.checkPermissionsByFragment(this, 152, this, result.toArray(new String[result.size()]));
    }

    private void collectUngrantedPermission(String permission, List<String> result) {
        // With the host activity gone, nothing is added, so checkAndRequestPermissions makes no
        // request.
        if (Checker.needBreak(hostActivity)) {
            return;
        }
        if (!PermissionUtils.hasSelfPermissions(hostActivity, permission))
            result.add(permission);
    }

    /**
     * The first ACCESS_FINE_LOCATION entry decides the outcome. If it was granted, setup runs
     * again, attaching listeners and reloading data. Whatever the result for that entry, the
     * method returns without calling super, which runs only when location was not part of the
     * request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (permissions != null && permissions.length > 0)
            for (int i = 0; i < permissions.length; i++) {
                String perm = permissions[i];
                if (Manifest.permission.ACCESS_FINE_LOCATION.equals(perm)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        setupBasicParametersAndListeners();
                    }
                    return;
                }
            }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * When a rationale is due, the same permissions are simply requested again with the same
     * request code.
     */
    public void onShowRequestPermissionRationale(int requestCode, boolean showAlawys, String... permissions) {
        if (permissions != null && permissions.length > 0)
            PermissionsDispatcher.requestPermissionsByFragment(this, requestCode, permissions);
    }

    public void onPermissionsDenied(int requestCode, int[] deniedList, String... permissions) {
        return;
    }

    public void onPermissionsGranted(int requestCode, int[] list, String... permissions) {

    }

    public void onPermissionsError(int error, int[] types, String msg, String... permissions) {
        return;
    }

    /**
     * Only request code 999 with RESULT_OK is handled, showing the "name" extra from the returned
     * intent as a short toast.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 999) {
                Bundle b = data.getExtras();
                Toast.makeText(getActivity(), b.getString("name"), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The host must be a FragmentActivity; the cast throws for any other context. Arguments take
     * priority over values set through the setters.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        hostActivity = (FragmentActivity) context;
        if (bundle != null) {
            travelingResponse = (DistrictMainTravelingResponse) bundle.getSerializable("KEY_MODEL");
            // Without this key the district becomes 0, unlike the -1 default of districtId used in
            // the no-bundle branch.
            cityModel.districtID = bundle.getInt(KEY_DISTRICT_ID, 0);
            cityModel.cityName = bundle.getString(KEY_DISTRICT_NAME, "");
            // The country is taken from travelingResponse only when the arguments carry one.
            if (travelingResponse != null) {
                cityModel.countryEnum = travelingResponse.isInChina ? CityModel.CountryEnum.Domestic : CityModel.CountryEnum.Global;
            }
            // The brand tip flag and mode are read here, before onCreateView, because
            // reportPageTrace and checkHomeDistrict there depend on isTravelBefore.
            lastDistrictId = bundle.getInt(KEY_LAST_DISTRICT_ID, 0);
            showBrandTip = bundle.getBoolean(KEY_SHOW_BRAND_TIP, false);
            isTravelBefore = bundle.getBoolean("key_is_travel_bef", false);
        } else {
            // The no-argument path relies on setmDistrictId and setmDistrictName having been
            // called first; otherwise the id is -1 and the name is "".
            cityModel.districtID = districtId;
            cityModel.cityName = districtName;
        }
        // Status bar styling failures are ignored so attaching never fails because of them.
        try {
            StatusBarUtil.setTransparent(hostActivity);
            StatusBarUtil.setTranslucentForImageViewInFragment(hostActivity, null);
        } catch (Exception e) {

        }
    }

    /**
     * Asks for location through the shared handler. Once permission is granted, a
     * CityModelHelper.getCoordinate() value above 1000 leads to the low-precision prompt, and
     * setup reruns only on noNeedOpenWifi. Otherwise setup reruns at once. Either way
     * setupBasicParametersAndListeners runs a second time after the call at the end of
     * onCreateView, which issues the data requests again.
     */
    void requestLocationPermission() {
        ILocationPermissionHandler locationPermissionHandler = LocationPermissionHandlerImpl.getInstance();
        locationPermissionHandler.handleLocationPermission(getActivity(), true, new ILocationPermissionHandler.OnHandleLocationPermissionListener() {
            @Override
            public void onHandled() {

            }

            @Override
            public void onCanceled() {

            }

            @Override
            public void onPermissionGranted() {
                if (CityModelHelper.getCoordinate() > 1000) {
                    ILocationPermissionHandler locationPermissionHandler = LocationPermissionHandlerImpl.getInstance();
                    locationPermissionHandler.handleLowPrecision(getActivity(), new ILocationPermissionHandler.OnHandleLowPrecisionListener() {
                        @Override
                        public void onHandled() {

                        }

                        @Override
                        public void onCanceled() {

                        }

                        @Override
                        public void noNeedOpenWifi() {
                            setupBasicParametersAndListeners();
                        }
                    });
                } else {
                    setupBasicParametersAndListeners();
                }
            }
        });
    }

    /**
     * The work runs in this order: start the live-stream load, check the home district in in-trip
     * mode, report the trace, bind the views, ask for location, size the status bar, show loading
     * and run setup. Setup needs all views bound first because it attaches listeners to them.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.ctrip_gs_district_travel_main, container, false);

        // 启动livestream请求
        Bus.callData(hostActivity, "livestreammain/loadLiveStream");

        if (!isTravelBefore) {
            // checkHomeDistrict returns at once for logged-out users, so this only costs a request
            // for members.
            checkHomeDistrict();
        }

        // At this point no response has been applied, so the trace uses cityModel as onAttach left
        // it.
        reportPageTrace();

        mustExperienceView = (GSLocalMustExperienceView) contentView.findViewById(R.id.gs_home_district_must_experience);
        headlineLooper = (LooperView) contentView.findViewById(R.id.gs_home_travel_headlineLooper);
        headlineLayout = (RelativeLayout) contentView.findViewById(R.id.gs_home_travel_headlineLayout);
        bannerView = (ImageView) contentView.findViewById(R.id.gs_home_travel_banner);
        bottomBar = (GSBottromBar) contentView.findViewById(R.id.fragment_home_bottombar);
        headerText = (TextView) contentView.findViewById(R.id.activity_home_header_text);
        bottomBar.setHomeImage(R.drawable.gs_travel_boot_bar_home);
        loadingLayout = (FrameLayout4Loading) contentView.findViewById(R.id.travel_before_gs_layout_loading);
        scrollView = (PullableScrollView) contentView
                .findViewById(R.id.gs_district_fragment_scroll_view);
        photoContainer = (RelativeLayout) contentView.findViewById(R.id.shortcut_scenery_cover_image);
        topStandsView = (TopStandsView) contentView.findViewById(R.id.gs_home_travel_top_stand_view);
        playFunView = (GSPlayFunView) contentView.findViewById(R.id.gs_home_travel_play_fun_view);
        smzdcView = (SmzdcView) contentView.findViewById(R.id.gs_home_smzdcView_view);
        cugView = (CugView) contentView.findViewById(R.id.gs_home_cug_view);
        titleLayout = (ViewGroup) contentView.findViewById(R.id.gs_home_title_scroll_layout);
        plusView = contentView.findViewById(R.id.gs_home_title_plus);
        titleBackground = contentView.findViewById(R.id.gs_home_title_background);
        statusBarView = contentView.findViewById(R.id.gs_home_title_status_bar);
        nextStopView = (GSNoneBarrenTopStandsView) contentView.findViewById(R.id.gs_home_next_stop_view);
        // backIcon below is looked up with the same id, so both fields refer to one view, seen as
        // ImageView and as SVGImageView.
        backButton = (ImageView) contentView.findViewById(R.id.gs_home_title_sug_back);
        coverImage = (ImageView) contentView.findViewById(R.id.gs_district_main_cover_image);
        coverMask = contentView.findViewById(R.id.gs_district_main_cover_mask);
        weatherLayout = contentView.findViewById(R.id.gs_district_main_weather_layout);
        nameText = (TextView) contentView.findViewById(R.id.gs_district_main_name_text);
        nameEnText = (TextView) contentView.findViewById(R.id.gs_district_main_name_en_text);
        coinGridView = (TravelV2CoinCirclesGrid) contentView.findViewById(R.id.travel_before_coin_grid_view);
        gridContainer = (LinearLayout) contentView.findViewById(R.id.travel_before_linearay_coin_grid_view);
        gridIndicator = (GSViewPagerIndicator) contentView.findViewById(R.id.travel_before_coin_grid_indicator);
        gridPager = (ViewPager) contentView.findViewById(R.id.travel_before_vp_coin_grid);
        praiseText = (TextView) contentView.findViewById(R.id.gs_district_main_praise_text);
        visaText = (TextView) contentView.findViewById(R.id.gs_district_main_visa_text);
        surpriseText = (TextView) contentView.findViewById(R.id.travel_before_surprise);
        actionBarView = (GSActionBarTravelBeforeView) contentView.findViewById(R.id.travel_before_action_bar);
        relatedView = (GSRelativeDestinationsView) contentView.findViewById(R.id.gs_district_relative_des);
        journeyView = (GSClassicJourneyView) contentView.findViewById(R.id.gs_district_classic_journey);
        localGuideView = (GSLocalGuideView) contentView.findViewById(R.id.gs_district_local_guide);
        askView = (GSCityAskView) contentView.findViewById(R.id.gs_district_city_ask);
        storyView = (GSLocalStoryView) contentView.findViewById(R.id.gs_district_local_story);
        liveShowView = (GSLiveShowView) contentView.findViewById(R.id.gs_district_live_show);
        liveAnchorHeadView = (GsLiveAnchorHeadView) contentView.findViewById(R.id.live_anchor_view);
        photoCountText = (TextView) contentView.findViewById(R.id.gs_district_main_photos_count);
        photoIcon = (ImageView) contentView.findViewById(R.id.gs_district_main_photo_icon);
        searchButton = (ImageView) contentView.findViewById(R.id.gs_home_search_button);

        titleText = (TextView) contentView.findViewById(R.id.gs_home_title_text);
        cityText = (TextView) contentView.findViewById(R.id.gs_home_city_text);
        backIcon = (SVGImageView) contentView.findViewById(R.id.gs_home_title_sug_back);

        pocketView = (GSPocketView) contentView.findViewById(R.id.gs_district_pocket);
        pocketBackupView = (GSPocketView) contentView.findViewById(R.id.gs_district_pocket_backup);
        weatherIcon = (ImageView) contentView.findViewById(R.id.gs_district_main_weather_icon);
        weatherText = (TextView) contentView.findViewById(R.id.gs_district_main_weather_text);
        photoEntryLayout = (LinearLayout) contentView.findViewById(R.id.gs_district_main_photo_entry_layout);
        adContainer = (View) contentView.findViewById(R.id.h5_AdView_rl);
        // 目的地H5总页面广告ViewStub
        placeholderStub = (ViewStub) contentView.findViewById(R.id.h5_AdView_placeholder);
        // A ViewStub can be inflated only once; a second call throws because the stub has already
        // left the hierarchy, so this must stay on the one-time view creation path.
        placeholderStub.inflate();
        adContent = (LinearLayout) contentView.findViewById(R.id.h5_AdView_ll);
        brandTipView = contentView.findViewById(R.id.go_to_brand_layout);
        brandTipButton = contentView.findViewById(R.id.go_to_brand);
        brandTipText = (TextView) contentView.findViewById(R.id.go_to_brand2);
        citySwitchIcon = (ImageView) contentView.findViewById(R.id.gs_home_city_select);
        mapView = (GSMapView) contentView.findViewById(R.id.gs_district_fragment_map_view);
        localHotList = (GsLocalHotList) contentView.findViewById(R.id.gs_home_local_hot_list);

        // The names are shown again by applyTravelingResponse, so no empty or stale title appears
        // while loading.
        nameText.setVisibility(View.INVISIBLE);
        nameEnText.setVisibility(View.INVISIBLE);

        requestLocationPermission();

        // The spacer view is given the real status bar height so the title bar starts below the
        // system bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarView.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(getContext());
        }

        // 显示loading
        loadingLayout.showFeelingLoadingView();

        setupBasicParametersAndListeners();
        return contentView;
    }


    /**
     * Prefers the in-memory CacheBean copy and falls back to the JSON stored in preferences. The
     * stored copy is rejected, with cacheInvalid set, when it fails to parse or its version is "",
     * "NOT_SET" or not the running app's version. For example, JSON written by an older build is
     * dropped and the page reloads from the network. After a rejection homeCache stays a fresh
     * empty model.
     */
    public void resumeCachedModel() {
        // 读取缓存信息
        homeCache = new GSHomeCacheModel();
        if (CacheBean.getParam(PreferencesHelper.MODEL_CACHE_T, PreferencesHelper.MODEL_CACHE_T) != null) {
            homeCache = (GSHomeCacheModel) CacheBean.getParam(PreferencesHelper.MODEL_CACHE_T, PreferencesHelper.MODEL_CACHE_T);
        } else {
            String cacheStringT = preferences.getString(PreferencesHelper.MODEL_CACHE_T);
            if (!StringUtil.emptyOrNull(cacheStringT)) {
                GSHomeCacheModel cache;
                try {
                    cache = JSON.parseObject(cacheStringT, GSHomeCacheModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    cacheInvalid = true;
                    return;
                }
                if (cache.getVERSION().equals("") || cache.getVERSION().equals("NOT_SET") || !cache.getVERSION().equals(GSDeviceHelper.getAppVersion(CtripBaseApplication.getInstance()))) {
                    cacheInvalid = true;
                    return;
                } else {
                    homeCache = cache;
                }
            }
        }


    }

    /**
     * Replaces the cache with an empty model. In in-trip mode the empty model goes into memory at
     * once, and the preference write is posted. That posted runnable reads the homeCache field
     * when it runs, not when it is posted, so if a caller assigns a filled model first, the filled
     * one is what gets stored.
     */
    public void resetModel() {
        homeCache = new GSHomeCacheModel();
        // 行前模式不写缓存
        if (!isTravelBefore) {
            CacheBean.putParam(PreferencesHelper.MODEL_CACHE_T, PreferencesHelper.MODEL_CACHE_T, homeCache);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    preferences.putString(PreferencesHelper.MODEL_CACHE_T, homeCache.toJsonString());
                }
            });
        }
    }

    /**
     * Attaches every listener and then chooses where the first data comes from. It runs from
     * onCreateView and again after a location grant, so each run replaces the listeners and issues
     * the requests again.
     */
    public void setupBasicParametersAndListeners() {

        photoEntryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TraceUtil.logDevTrace("c_picture_button");
                if (travelingResponse.hasSightImages) {
                    GSH5Util.goByHybirdUrl(hostActivity, "", GSH5Url.getH5DestPhotoListUrl(cityModel.cityNameEn, cityModel.cityName,
                            cityModel.districtID, travelingResponse.districtCovImgUrl, true));
                } else {
                    GSH5Util.goByHybirdUrl(hostActivity, "", GSH5Url.getH5DestPhotoListUrlV2(cityModel.cityNameEn, cityModel.cityName, cityModel.districtID));
                }
            }
        });

        photoContainer.setOnClickListener(this);

        loadingLayout.setRefreashClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the loading layout's refresh control retries the full load, which is the
                // path onFail sends the user to.
                loadDistrictData();
            }
        });

        backButton.setOnClickListener(this);
        // 初始化动画状态
        searchButton.setAlpha((float) 0);
        titleText.setAlpha((float) 0);
        cityText.setAlpha((float) 0);

        scrollView.setYScrollListener(new PullableScrollView.OnYScrollChangeListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldX, int oldY) {
                // The offset is clamped to 0–600 to match scrollRange, so the fully scrolled state
                // is reached exactly. For example, an overscroll of -20 becomes 0, and 900 becomes
                // 600.
                int targetY = y;
                if (targetY <= 0) {
                    targetY = 0;
                } else if (targetY >= 600) {
                    targetY = 600;
                }
                updateTitleAlpha(targetY); // 设置透明动画
            }
        });

        brandTipButton.setOnClickListener(this);

        // The data source is chosen here. With no preset response and an unusable cache, the full
        // network load runs. A cache for the same district is rendered at once and then refreshed.
        // A cache for another district keeps the loading view up until loadSecondaryData renders.
        if (travelingResponse == null) {
            resumeCachedModel();
            if (cacheInvalid || homeCache == null || homeCache.getTravelingResponse() == null) {
                loadDistrictData();
            } else if (homeCache.getTravelingResponse().districtId == cityModel.districtID) {
                applyTravelingResponse(homeCache.getTravelingResponse());
                // loadSecondaryData's success renders again over the cached data and rewrites the
                // cache.
                loadSecondaryData();
                loadGpsDistrictData();
            } else {
                // Here loadGpsDistrictData may answer before any response exists; its handler then
                // returns early without touching the map or nearby list.
                loadingLayout.showFeelingLoadingView();
                loadSecondaryData();
                loadGpsDistrictData();
            }
        } else {
            // A preset response is refreshed only in in-trip mode; in pre-trip mode it stays as
            // given apart from the GPS data.
            applyTravelingResponse(travelingResponse);
            if (!isTravelBefore)
                loadSecondaryData();
            loadGpsDistrictData();
        }

        View.OnClickListener toSearch = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Checker.needBreak(hostActivity) || cityModel == null) {
                    return;
                }
                TraceUtil.write("c_search");
                TraceUtil.changePageCode("des_search");
                String fromPage = isTravelBefore ? "destinationBefore" : "destinationInTravel";
                // The search URL uses the districtId field, which applyTravelingResponse keeps
                // equal to the last rendered response, and tags the origin by mode.
                GSCRNUtil.openCRNUrl(hostActivity, GSDistrictResidenceFragment.constructRNUrl("search", "", fromPage, districtId, searchExtra), "");
            }
        };
        titleLayout.setOnClickListener(toSearch);
        searchButton.setOnClickListener(toSearch);

        plusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TraceUtil.write("c_plus");
                actionBarView.show();
            }
        });

        actionBarView.initialize(new GSActionBarTravelBeforeView.GSActionBarListener() {
            @Override
            public void onCommentClicked() {
                if (Checker.needBreak(hostActivity)) {
                    return;
                }
                // A logged-out user is sent to login first, and the comment list opens only if
                // login returns RESULT_OK. The trace below is written straight away in both cases.
                if (!CtripLoginManager.isMemberLogin()) {
                    LoginHelper.startLogin(hostActivity, new ActivityStarter.OnActivityResultCallback() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            if (resultCode != Activity.RESULT_OK) {
                                return;
                            }
                            GSH5Util.goByHybirdUrl(hostActivity, "", GSH5Url.getHybridCommentList(cityModel.districtID,
                                    String.valueOf(LocationManager.getCachedLatitude()),
                                    String.valueOf(LocationManager.getCachedLongitude()), true), "");
                        }
                    });
                } else {
                    GSH5Util.goByHybirdUrl(hostActivity, "", GSH5Url.getHybridCommentList(cityModel.districtID,
                            String.valueOf(LocationManager.getCachedLatitude()),
                            String.valueOf(LocationManager.getCachedLongitude()), true), "");
                }
                TraceUtil.write("c_comments");
            }

            @Override
            public void onPostClicked() {
                if (Checker.needBreak(hostActivity)) {
                    return;
                }
                GSH5Util.goByUrl(hostActivity, "ctrip://wireless/h5?page=index.html#posts&path=destination/posts", "");
                TraceUtil.write("c_plus_jtw");
            }

            @Override
            public void onAskClicked() {
                if (Checker.needBreak(hostActivity)) {
                    return;
                }
                GSH5Util.goByHybirdUrl(hostActivity, "", GSH5Url.HOME_ASK_QUESTION, "");
                TraceUtil.write("c_plus_ask");
            }

            @Override
            public void onShareClicked() {
                if (Checker.isFastDoubleClick()) return;
                TraceUtil.write("c_share");
                // The share model is built lazily for each channel. It uses coverBitmap as
                // renderHeadTravel's image loader stored it, which is null until the cover has
                // loaded.
                CTShare mShare = new CTShare(hostActivity, "destination_" + PageCode);
                CTShare.CTShareResultListener shareResultListener = new CTShare.CTShareResultListener() {
                    @Override
                    public void onShareResultBlock(CTShare.CTShareResult arg0, CTShare.CTShareType arg1, String arg2) {

                    }
                };
                mShare.doCustomShare(new CTShare.CTShareDataSourceListener() {
                    @Override
                    public CTShareModel getShareModel(CTShare.CTShareType shareType) {
                        // Returning null when the application has no resources leaves the share to
                        // handle the missing model for that channel.
                        if (null == CtripBaseApplication.getInstance().getResources()) {
                            return null;
                        }
                        return GSShareStringUtil.getShareContent(shareType, travelingResponse.districtName, coverBitmap, hostActivity.getResources(), travelingResponse.districtId, travelingResponse.districtEName);
                    }
                }, shareResultListener);
            }
        });

        // The surprise hint is shown while this preference is true (it defaults to true). A tap or
        // the five-second timer stores false, so the hint appears only until one of them has
        // happened.
        if (PreferencesHelper.getInstance(getContext()).getBoolean("GS_TRAVELING_BEFORE_SURPRISE", true)) {
            surpriseText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PreferencesHelper.getInstance(getContext()).putBoolean("GS_TRAVELING_BEFORE_SURPRISE", false);
                    surpriseText.setVisibility(View.GONE);
                    // The large y value asks the scroll view to scroll toward the bottom of the
                    // page.
                    scrollView.smoothScrollTo(0, 10000);
                }
            });
            // 5秒后自动消失
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    surpriseText.setVisibility(View.GONE);
                    PreferencesHelper.getInstance(getContext()).putBoolean("GS_TRAVELING_BEFORE_SURPRISE", false);
                }
            }, 5 * 1000);
        } else {
            surpriseText.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the map POIs and nearby districts for the current district, sending the cached
     * location and the converted screen data. Its handler needs travelingResponse. Then location
     * updates start, and in in-trip mode they can move the user to the city they are actually in.
     */
    private void loadGpsDistrictData() {
        Log.d("目的地", "调用WITH-GPS开始");
        ModuleManager.getDistrictLinkedSender().DistrictMainTravelingWithGps(new DataEvent() {
            public void onSuccess(Object paramDataSource) {
                handleGpsResponse((DistrictMainTravelingWithGpsResponse) paramDataSource);
            }

            public void onFail(int reasonCode, ResponseModel responseModel) {
                Log.d("目的地", "调用WITH-GPS失败");
            }

            public void handleGpsResponse(DistrictMainTravelingWithGpsResponse paramDataSource) {
                Log.d("目的地", "调用WITH-GPS完成");
                DistrictMainTravelingWithGpsResponse response = paramDataSource;
                if (GSDistrictTravelFragment.this.travelingResponse == null) {
                    return;
                }

                String mode;
                // The mode compares the page district with the district the device is located in.
                // For example, viewing district 2 while located in district 2 gives
                // "dest_traveling", and any other district gives the pre-trip mode.
                if (GSDistrictTravelFragment.this.cityModel.districtID == LocationManager.getLocalDistrictId()) {
                    mode = "dest_traveling";
                } else {
                    mode = "dest_traveling_before";
                }

                // The map appears only when there are POIs to show. Its click passes the center
                // coordinate as both point pairs of the map URL, and the oversea flag comes from
                // travelingResponse at click time.
                if (response.districtMapPoiInfosList.size() > 0) {
                    mapView.setVisibility(View.VISIBLE);
                    mapView.setDistrictID(cityModel.districtID);
                    mapView.setDistrictMapPoiInfosList(response.districtMapPoiInfosList);
                    mapView.setFlat(response.centerCoordModel.latitude);
                    mapView.setFlon(response.centerCoordModel.longitude);
                    mapView.setMode(mode);
                    mapView.setIconType(1);
                    mapView.setMapClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int isOverSea = travelingResponse.isOversea ? 1 : 0;
                            double flat = Double.valueOf(response.centerCoordModel.latitude);
                            double flon = Double.valueOf(response.centerCoordModel.longitude);
                            GSH5Util.goByUrl(hostActivity, GSH5Url.getGsMapUrl("destination", cityModel.districtID + "", isOverSea, 0, flat, flon, flat, flon, "", "", "", "destConfig", ""), "");
                            TraceUtil.write("c_map");
                        }
                    });
                    mapView.loadMap();
                } else {
                    mapView.setVisibility(View.GONE);
                }

                // 周边
                if (response.relativeDistrictList.size() > 0) {
                    // An empty nearby list leaves relativeDistricts and the related view as they
                    // were, so an earlier result is not cleared.
                    relativeDistricts = response.relativeDistrictList;
                    renderRelatedDestinations(GSHomeConverter.convertRelatedDestinations(relativeDistricts), AuxiliayUtils.getHistoryCities(), cityModel);
                }
            }
        }, cityModel.districtID, String.valueOf(LocationManager.getCachedLatitude()),
                String.valueOf(LocationManager.getCachedLongitude()), 0, sameIn(GSDeviceHelper.getScreenDataModel(), ClientScreenDataModel.class));
        // 开启定位更新首页城市
        CityModelHelper.startLocating(new IGSLocalCallBack() {
            @Override
            public void onSuccess(CityModel cityModel, CTGeoAddress address) {
                // 切换城市
                if (!isTravelBefore&&cityModel.districtID != GSDistrictTravelFragment.this.cityModel.districtID) {
                    // If the recommended city is non-zero and is the city already on screen, the
                    // switch is skipped so the user stays on the recommended city.
                    if (LocationManager.instance.getRecommendedCity() != null && LocationManager.instance.getRecommendedCity().districtID != 0
                            && LocationManager.instance.getRecommendedCity().districtID == GSDistrictTravelFragment.this.cityModel.districtID) {
                        return;
                    }
                    CityModel pref = preferences.getObject("RESIDENCE_CITY", CityModel.class);
                    // The stored residence city goes along so the controller can decide between
                    // this page and the residence page; on success the loading view is shown while
                    // the new page loads.
                    GSHomeControler.SwitchCity(hostActivity, cityModel, pref, getFragmentManager(), new ICallBack() {
                        @Override
                        public void success(Object o, Object o2) {
                            loadingLayout.showFeelingLoadingView();
                        }

                        @Override
                        public void fail(Object o) {

                        }
                    });
                }
            }

            @Override
            public void onFail(CTLocation.CTLocationFailType ctLocationFailType) {
                Log.d("目的地", "定位失败");
            }

        });

    }


    /**
     * Silently refreshes data that is already shown, or that is pending in the other-district
     * cache case. On success it replaces the cache, stores countryEnum, renders, hides loading and
     * stores the aBTestIsB flag. On failure the flag is stored as false and the loading state is
     * left as it is.
     */
    private void loadSecondaryData() {
        ModuleManager.getDistrictLinkedSender().DistrictMainTraveling(new DataEvent() {
            public void onSuccess(Object paramDataSource) {
                handleSecondaryResponse((DistrictMainTravelingResponse) paramDataSource);
            }

            public void onFail(int reasonCode, ResponseModel responseModel) {
                Log.d("[目的地]", "请求二次失败");
                PreferencesHelper.getInstance(CtripBaseApplication.getInstance().getApplicationContext()).putBoolean("aBTestIsB", false);
            }

            public void handleSecondaryResponse(DistrictMainTravelingResponse paramDataSource) {
                Log.d("[目的地]", "请求二次成功");
                // A response arriving after the host finishes is dropped so no view is touched on
                // a closing page.
                if (hostActivity == null || hostActivity.isFinishing()) {
                    return;
                }
                if (paramDataSource == null) {
                    return;
                }
                // resetModel posts its own write, but that runnable reads homeCache when it runs.
                // Assigning the filled model right after means both posted writes store it.
                GSDistrictTravelFragment.this.resetModel();
                homeCache = new GSHomeCacheModel();
                homeCache.setDistrictMainTravelingResponse(paramDataSource);
                if (!isTravelBefore) {
                    CacheBean.putParam(PreferencesHelper.MODEL_CACHE_T, PreferencesHelper.MODEL_CACHE_T, homeCache);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            preferences.putString(PreferencesHelper.MODEL_CACHE_T, homeCache.toJsonString());
                        }
                    });
                }
                // applyTravelingResponse derives countryEnum again, and its final value comes from
                // isOversea.
                cityModel.countryEnum = paramDataSource.isInChina ? CityModel.CountryEnum.Domestic : CityModel.CountryEnum.Global;

                applyTravelingResponse(paramDataSource);
                Log.d("[目的地]", "完成二次页面渲染");
                loadingLayout.hideFeelingView();
                PreferencesHelper.getInstance(CtripBaseApplication.getInstance().getApplicationContext()).putBoolean("aBTestIsB", paramDataSource.aBTestIsB);
            }
        }, ((int) AuxiliayUtils.getMessageIdByDistrictId(cityModel.districtID)),
                cityModel.districtID,
                GSScatteredUtil.getHomeCityId(),
                String.valueOf(latitude),
                String.valueOf(longitude),
                sameIn(GSDeviceHelper.getScreenDataModel(), ClientScreenDataModel.class),
                lastDistrictId,
                isTravelBefore);
    }


    /**
     * The full load with visible progress. Failure shows the exception view with the reason code,
     * and its refresh control calls this method again. A null response shows the no-data view.
     * Success caches (in-trip only), renders and then starts the GPS request.
     */
    private void loadDistrictData() {
        // 显示loading
        loadingLayout.showFeelingLoadingView();

        Log.d("[目的地]", "开始请求");
        ModuleManager.getDistrictLinkedSender().DistrictMainTraveling(new DataEvent() {
            public void onSuccess(Object paramDataSource) {
                handleTravelingResponse((DistrictMainTravelingResponse) paramDataSource);
            }

            public void onFail(int reasonCode, ResponseModel responseModel) {
                Log.d("[目的地]", "请求失败");
                PreferencesHelper.getInstance(CtripBaseApplication.getInstance().getApplicationContext()).putBoolean("aBTestIsB", false);
                loadingLayout.showExceptionView(reasonCode);
            }

            public void handleTravelingResponse(final DistrictMainTravelingResponse paramDataSource) {
                Log.d("[目的地]", "请求成功");
                if (hostActivity == null || hostActivity.isFinishing()) {
                    return;
                }
                if (paramDataSource == null) {
                    loadingLayout.hideFeelingView();
                    loadingLayout.showNoDataView();
                    return;
                }
                cityModel.countryEnum = paramDataSource.isInChina ? CityModel.CountryEnum.Domestic : CityModel.CountryEnum.Global;
                // In pre-trip mode homeCache is left as the empty model from resetModel, and
                // nothing is written.
                resetModel();
                if (!isTravelBefore) {
                    homeCache = new GSHomeCacheModel();
                    homeCache.setDistrictMainTravelingResponse(paramDataSource);
                    CacheBean.putParam(PreferencesHelper.MODEL_CACHE_T, PreferencesHelper.MODEL_CACHE_T, homeCache);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            preferences.putString(PreferencesHelper.MODEL_CACHE_T, homeCache.toJsonString());
                        }
                    });
                }
                applyTravelingResponse(paramDataSource);
                Log.d("[目的地]", "完成页面渲染");
                loadingLayout.hideFeelingView();
                PreferencesHelper.getInstance(CtripBaseApplication.getInstance().getApplicationContext()).putBoolean("aBTestIsB", paramDataSource.aBTestIsB);

                // Starting the GPS request only after rendering means its handler finds
                // travelingResponse set.
                loadGpsDistrictData();
            }
        }, ((int) AuxiliayUtils.getMessageIdByDistrictId(cityModel.districtID)), cityModel.districtID,
                GSScatteredUtil.getHomeCityId(),
                String.valueOf(latitude),
                String.valueOf(longitude),
                sameIn(GSDeviceHelper.getScreenDataModel(), ClientScreenDataModel.class), lastDistrictId, isTravelBefore);

    }

    /**
     * Starting at -1 means the first call is never skipped, since the clamped offsets are 0 or
     * more. scrollRange must match the 600 clamp in the scroll listener.
     */
    int lastScrollOffset = -1;
    float scrollRange = 600.0F;

    /**
     * 透明度更新函数（仅在滑动位置变化时更新）
     *
     * @param value 传入y坐标，用以计算标题栏透明度
     */
    private void updateTitleAlpha(int value) {
        if (lastScrollOffset == value) {
            return;
        }
        lastScrollOffset = value;

        // At the top the large title layout is fully opaque, the small title items are gone and
        // the bars are transparent. The flags drop SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, so the status
        // bar icons are not drawn dark over the cover.
        if (value == 0) {
            titleLayout.setAlpha(1.0f);
            searchButton.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            cityText.setVisibility(View.GONE);
            titleBackground.setBackgroundColor(Color.argb(0, 255, 255, 255));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                GSDeviceHelper.miuiSetStatusBarLightMode(getActivity().getWindow(),
                        false);
                GSDeviceHelper.flymeSetStatusBarLightMode(getActivity().getWindow(),
                        false);
                statusBarView.setBackgroundColor(Color.argb(0, 255, 255, 255));

                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                getActivity().getWindow().getDecorView().setSystemUiVisibility(option);

            } else {
                // Before M there is no light status bar flag, so only the background colour is
                // set.
                statusBarView.setBackgroundColor(Color.argb(0, 155, 155, 155));
            }

        } else if (value == scrollRange) {
            titleLayout.setVisibility(View.INVISIBLE);
            searchButton.setAlpha(1.0f);
            titleText.setAlpha(1.0f);
            cityText.setAlpha(1.0f);
            titleBackground.setBackgroundColor(Color.argb(255, 255, 255, 255));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                statusBarView.setBackgroundColor(Color.argb(255, 255, 255, 255));
            } else {
                statusBarView.setBackgroundColor(Color.argb(255, 155, 155, 155));
            }
        } else {
            // From 300 onward the back and plus icons switch drawables to suit the whiter bar.
            if (value >= 300) {
                backIcon.setSvgSrc(R.drawable.svg_back_white, hostActivity);
                ((ImageView) plusView).setImageResource(R.drawable.ic_plus_devtrip_black);
            } else {
                backIcon.setSvgSrc(R.drawable.svg_back_black, hostActivity);
                ((ImageView) plusView).setImageResource(R.drawable.ic_plus_devtrip);
            }
            titleText.setVisibility(View.VISIBLE);
            cityText.setVisibility(View.VISIBLE);
            searchButton.setVisibility(View.VISIBLE);
            titleLayout.setVisibility(View.VISIBLE);
            // The alpha grows linearly. For example, an offset of 150 gives 0.25: the large title
            // at alpha 0.75, the bar backgrounds at alpha (int)(0.25*255) = 63, and the small
            // title items at 0.25.
            float alpha = value / scrollRange;
            titleLayout.setAlpha(1 - alpha);
            titleBackground.setBackgroundColor(Color.argb((int) (alpha * 255), 255, 255, 255));
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23; below that the bar gets a grey tint
            // instead of dark icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                GSDeviceHelper.miuiSetStatusBarLightMode(getActivity().getWindow(),
                        true);
                GSDeviceHelper.flymeSetStatusBarLightMode(getActivity().getWindow(),
                        true);
                int option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getActivity().getWindow().getDecorView().setSystemUiVisibility(option);
                statusBarView.setBackgroundColor(Color.argb((int) (alpha * 255), 255, 255, 255));
            } else {
                statusBarView.setBackgroundColor(Color.argb((int) (alpha * 255), 155, 155, 155));
            }
            searchButton.setAlpha(alpha);
            titleText.setAlpha(alpha);
            cityText.setAlpha(alpha);
        }

    }

    /**
     * Pairs consecutive strings into start/end models, so [a,b,c,d] becomes (a,b),(c,d). With an
     * odd count, the final get(i+1) throws and is caught, so [a,b,c] yields only (a,b). A null
     * list yields an empty result.
     */
    private List<LoopStringModel> toLoopStringModels(List<BaseStringModel> list) {
        List<LoopStringModel> models = new ArrayList<>();
        try {
            for (int i = 0; i < list.size(); i = i + 2) {
                LoopStringModel model = new LoopStringModel();
                model.setStart(list.get(i));
                model.setEnd(list.get(i + 1));
                models.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return models;
    }

    /**
     * The central renderer, used for preset, cached and fetched responses alike. It records the
     * footprint, copies the response identity into the shared fields and calls one render method
     * per section. Each call records a footprint and re-initializes every section, so a cached
     * render followed by a refresh does all of this twice.
     */
    private void applyTravelingResponse(DistrictMainTravelingResponse response) {

        //显示悬浮红包
        GsCouponUtil.showRedpSuspend(hostActivity, PageCode, cityModel.districtID);
        // The value set here is overwritten below from isOversea, so isOversea decides the final
        // country.
        cityModel.countryEnum = response.isInChina ? CityModel.CountryEnum.Domestic : CityModel.CountryEnum.Global;

        FootPrintManager.getInstance().addFootPrint(FootPrintType.DESTINATION, response.districtName, "", GSH5Url.getDestinationUrlById(response.districtId, false), "", response.districtId);
        nameText.setVisibility(View.VISIBLE);
        nameEnText.setVisibility(View.VISIBLE);
        final DistrictMainTravelingResponse tempdata = response;
        // An empty headline list hides the whole headline row, including its click target.
        if (tempdata.travelHeadlineModel.itemsList.isEmpty()) {
            headlineLayout.setVisibility(View.GONE);
        } else {
            headlineLayout.setVisibility(View.VISIBLE);
            List<LoopStringModel> list = toLoopStringModels(tempdata.travelHeadlineModel.itemsList);
            headlineLooper.setTipList(list);
            headlineLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TraceUtil.write("c_topnews");
                    // The listener holds this call's response, so a later render installs a new
                    // listener with the newer URL.
                    GSH5Util.goByUrl(getActivity(), response.travelHeadlineModel.url, "");
                }

            });
        }


        // From here on, clicks, search, share and URLs use the server's id and names rather than
        // the arguments.
        travelingResponse = response;
        districtId = response.districtId;
        districtName = response.districtName;
        cityModel.districtID = response.districtId;
        cityModel.cityName = response.districtName;
        cityModel.cityNameEn = response.districtEName;
        cityModel.countryEnum = response.isOversea ? CityModel.CountryEnum.Global : CityModel.CountryEnum.Domestic;

        // The visa label is reset on every render and shown only in pre-trip mode with a non-empty
        // policy name.
        visaText.setVisibility(View.GONE);
        visaText.setOnClickListener(null);
        if (null != response.districtVisaPolicyInfoModel
                && response.districtVisaPolicyInfoModel.policyName != null
                && (!response.districtVisaPolicyInfoModel.policyName.equals(""))) {
            visaText.setText(response.districtVisaPolicyInfoModel.policyName);
            visaText.setVisibility(View.VISIBLE);
        } else {
            visaText.setVisibility(View.GONE);
        }
        if (!isTravelBefore)
            visaText.setVisibility(View.GONE);

        saveHistoryCity(cityModel);
        updatePhotoCount(travelingResponse.imageCount);

        renderHeadTravel(response);
        // The sponsorship badge flag is always true on this path.
        boolean showSponsorship = true;
        setupEntries(response.businessEntriesList, showSponsorship);
        entryModels = response.businessEntriesList;
        // The entry request waits three seconds, and the flag makes it run once even if this
        // method runs again in that time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!vLeaderRequested) {
                    vLeaderRequested = true;
                    sendVLeaderRequest();
                }
            }
        }, 3000);
        renderClassicJourney(response);
        // mapView.init receives districtName as just updated from the response.
        mapView.init(this, districtName);

        localHotList.setData(response);

        renderLocalStory(response.travelInfoList, response.travelCount);
        renderLiveEntry(response.liveEntryInfoModel);
        renderLocalGuide(response.localGuideList, response.localGuideCount, response.localGuideMoreUrl);
        renderAdBanner();
        renderPocket(response.cyWikiEntryList, response.fullCyWikiDistrictId, response.fullPocketBookUrl,
                response.guideCount, response.playInDisneyModel, response.pocketBookCoverImageUrl);

        controlPlayTheme(response);
        renderTopStandsView(response.topRankList, response.topRankCount);
        renderNewPlay(response.districtNewPlayModelModel);
        renderSmzdcView(response.localRecommendFoodModel, response.districtName);
        renderCugView(response.xTravelInfoModel, response.xTravelInfoModel.count);

        // Next stops are rendered only for non-barren districts; otherwise nextStopView keeps
        // whatever it showed before.
        if (!response.isBarrenDistrict) {
            renderNextStopNotBarren(response.nextDistrictsList);
        }

        updateBrandTip(showBrandTip);

        renderAskInfo(response.askInfoModel);

        mustExperienceView.init(response.localMustExperienceModel);

        // Removes any loading or error overlay once all sections are filled.
        loadingLayout.hideAllMask();
    }

    /**
     * askInfoModel is dereferenced directly, so the response must carry it. The "more" click uses
     * the same moreUrl that is handed to the view.
     */
    private void renderAskInfo(final DistrictAskInfoModel askInfoModel) {
        askView.initializeBasic(hostActivity, askInfoModel.itemsList, askInfoModel.moreUrl, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TraceUtil.write("c_morequestion");
                GSH5Util.goByUrl(hostActivity, askInfoModel.moreUrl, "");
            }
        });
    }

    /**
     * A non-empty new-play list hides topStandsView, which renderTopStandsView has just
     * initialized, so the two sections replace each other. An empty moreUrl passes a null listener
     * so there is no "more" action.
     */
    private void renderNewPlay(final DistrictNewPlayModelModel districtNewPlayModelModel) {
        if (districtNewPlayModelModel != null && districtNewPlayModelModel.districtNewPlayInfosList.size() > 0) {

            topStandsView.setVisibility(View.GONE);

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TraceUtil.write("c_moreamusement");
                    GSH5Util.goByUrl(hostActivity, districtNewPlayModelModel.moreUrl, "");
                }
            };
            playFunView.initialize(districtNewPlayModelModel.districtNewPlayInfosList,
                    StringUtil.emptyOrNull(districtNewPlayModelModel.moreUrl) ? null : listener);


        } else {
            playFunView.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps a recent-city list of at most four under "GS_HISTORY_CITY_LIST", with the newest at
     * the end, and never adds the stored resident city. An existing entry is moved to the end, and
     * overflow is removed from the front. For example, [A,B,C,D] plus B gives [A,C,D,B], and
     * [A,B,C,D] plus E gives [A,B,C,D,E], then [B,C,D,E].
     */
    private void saveHistoryCity(CityModel cityModel) {
        PreferencesHelper preferences = PreferencesHelper.getInstance(CtripBaseApplication.getInstance());
        CityModel residentCity = preferences.getObject("GS_HOME_RESIDENT_CITY", CityModel.class);
        if (residentCity != null && residentCity.districtID == cityModel.districtID)
            return;
        List<CityModel> list = preferences.getList("GS_HISTORY_CITY_LIST", CityModel.class);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).districtID == cityModel.districtID) {
                list.remove(i);
                break;
            }
        }
        list.add(cityModel);
        int removeIndex = 0;
        // removeIndex advances with each removal; from a stored list of four plus one new entry
        // there is a single pass, which drops index 0.
        while (list.size() > 4) {
            list.remove(removeIndex);
            removeIndex++;
        }
        preferences.putList("GS_HISTORY_CITY_LIST", list);
    }

    private void openCitySelect(final int from_page, final boolean switchCity) {
        if (Checker.needBreak(hostActivity)) {
            return;
        }
        if (hostActivity != null && cityModel != null) {
            GSCitySelectFragment.goWithActivity(hostActivity, from_page, switchCity, cityModel.districtID);
        }
    }


    /**
     * Fills the header: the city switch icon shows only in-trip, and the English name shows only
     * pre-trip for districts outside China when it is non-empty. The cover is loaded twice, once
     * as a bitmap to size the header, tint the mask and keep coverBitmap for sharing, and once
     * into coverImage.
     */
    public void renderHeadTravel(DistrictMainTravelingResponse response) {
        if (isTravelBefore) {
            citySwitchIcon.setVisibility(View.GONE);
        } else {
            citySwitchIcon.setVisibility(View.VISIBLE);
        }
        if (isTravelBefore && !response.isInChina) {
            nameEnText.setVisibility(View.VISIBLE);
        } else {
            nameEnText.setVisibility(View.GONE);
        }
        nameText.setText(response.districtName);
        if (TextUtils.isEmpty(response.districtEName)) {
            nameEnText.setVisibility(View.GONE);
        } else {
            nameEnText.setText(response.districtEName);
        }

        // 顶部海报取色
        CtripImageLoader.getInstance().loadBitmap(response.districtCovImgUrl, new ImageLoadListener() {
            @Override
            public void onLoadingStarted(String s, ImageView imageView) {
            }

            @Override
            public void onLoadingFailed(String s, ImageView imageView, Throwable throwable) {
            }

            @Override
            public void onLoadingComplete(String s, ImageView imageView, Bitmap bitmap) {
                if (bitmap == null) {
                    return;
                }
                coverBitmap = bitmap;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
                LinearLayout.LayoutParams llparams = (LinearLayout.LayoutParams) photoContainer.getLayoutParams();
                GSDeviceUtil gsDeviceUtil = new GSDeviceUtil();
                // The cover and its container are set to 14/25 of the screen width; for example,
                // 1080 px gives 15120 / 25 = 604 px in integer arithmetic.
                layoutParams.height = gsDeviceUtil.getScreenWidth() * 14 / 25;
                llparams.height = gsDeviceUtil.getScreenWidth() * 14 / 25;
                int color = AuxiliayUtils.getPixColor(bitmap);
                // The mask fades from the colour AuxiliayUtils picks from the bitmap at the
                // bottom-left to transparent at the top-right.
                int[] colors = new int[]{color, 0};
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
                coverMask.setBackground(gradientDrawable);
            }
        });
        ImageLoaderHelper.displayImage(coverImage, response.districtCovImgUrl);

        // The cover click is added only when there are images; with zero images no listener is set
        // here.
        if (response.imageCount > 0) {
            coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TraceUtil.write("c_picture");
                    if (travelingResponse.hasSightImages) {
                        GSH5Util.goByHybirdUrl(hostActivity, "", GSH5Url.getH5DestPhotoListUrl(cityModel.cityNameEn, cityModel.cityName,
                                cityModel.districtID, travelingResponse.districtCovImgUrl, true));
                    } else {
                        GSH5Util.goByHybirdUrl(hostActivity, "", GSH5Url.getH5DestPhotoListUrlV2(cityModel.cityNameEn, cityModel.cityName, cityModel.districtID));
                    }
                }
            });
        }

        // An empty praise string hides the label.
        if (!response.districtPraise.equals("")) {
            praiseText.setVisibility(View.VISIBLE);
            praiseText.setText(response.districtPraise);
        } else {
            praiseText.setVisibility(View.GONE);
        }


        // weather
        if (response.weatherDataModel.weatherNo != -1) {
            weatherLayout.setVisibility(View.VISIBLE);
            View.OnClickListener weatherListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GSH5Util.goByUrl(hostActivity, GSH5Url.getWeatherUrl(cityModel.cityNameEn, cityModel.districtID), "");
                    TraceUtil.write("c_top_weather");
                }
            };
            weatherIcon.setOnClickListener(weatherListener);
            weatherText.setOnClickListener(weatherListener);
            ImageLoaderHelper.displayImage(weatherIcon, response.weatherDataModel.imageUrl);
            weatherText.setText(response.weatherDataModel.lowTemp + "~" + response.weatherDataModel.highTemp + "℃");
        } else {
            weatherLayout.setVisibility(View.GONE);
        }
        cityText.setText(cityModel.cityName);
        citySwitchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A debug flag in CTKVStorage routes the city switch to the RN destination page;
                // otherwise the native city selector opens in switch mode.
                if (Boolean.valueOf(CTKVStorage.getInstance().getBoolean("SEARCH", GSDebugFragment.SEARCH, false))) {
                    GSCRNUtil.openCRNUrl(hostActivity, GSDistrictResidenceFragment.constructRNUrl("destination", "", districtId), "");
                } else {
                    openCitySelect(GSCitySelectFragment.FROM_PAGE_DESTINATION, true);
                }
            }
        });
    }

    /**
     * Zero or fewer images hide the entry. Counts above 9999 are capped in the label, so 12345
     * shows as "9999+ 张照片".
     */
    private void updatePhotoCount(int imageCount) {
        if (imageCount <= 0) {
            photoEntryLayout.setVisibility(View.GONE);
            photoIcon.setVisibility(View.GONE);
        } else if (imageCount <= 9999) {
            photoCountText.setText(String.valueOf(imageCount) + " 张照片");
            photoEntryLayout.setVisibility(View.VISIBLE);
            photoIcon.setVisibility(View.VISIBLE);
        } else {
            photoCountText.setText("9999+ 张照片");
            photoEntryLayout.setVisibility(View.VISIBLE);
            photoIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty list hides coinGridView but leaves gridContainer as it was. Otherwise the pager
     * gets a new adapter built with the construction-time coordinates and a final flag of false,
     * which the entry-request rebuild sets to true.
     */
    private void setupEntries(List<BusinessEntryModel> entriesList, boolean showSponsorship) {
        this.showBadge = showSponsorship;
        if (entriesList == null || entriesList.size() == 0) {
            coinGridView.setVisibility(View.GONE);
            return;
        }
        gridContainer.setVisibility(View.VISIBLE);
        gridAdapter = new GSTravelV2GridPageAdapter(hostActivity, entriesList, cityModel.districtID, "" + latitude, "" + longitude, showBadge, false);
        gridPager.setAdapter(gridAdapter);
        handleIndicators(entriesList);
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * Entries are paged eight at a time, rounding up. For example, 10 entries make 2 pages and
     * show the indicator. A single page hides the indicator, and if the entries also fit one row
     * of four, as with 3, the container shrinks to 140dp; 5 entries (two rows) keep the layout
     * height.
     */
    public void handleIndicators(List<BusinessEntryModel> entriesList) {
        int pageCount = 0;
        pageCount = entriesList.size() % 8 == 0 ? entriesList.size() / 8 : entriesList.size() / 8 + 1;
        if (pageCount <= 1) {
            gridIndicator.setVisibility(View.GONE);
            int pageCount0 = 0;
            pageCount0 = entriesList.size() % 4 == 0 ? entriesList.size() / 4 : entriesList.size() / 4 + 1;

            if (pageCount0 <= 1) {
                gridContainer.getLayoutParams().height = GSDeviceHelper.getPixelFromDip(140.0F);
            }
        } else {
            gridIndicator.setVisibility(View.VISIBLE);
            gridIndicator.setPager(gridPager);
            gridPager.setCurrentItem(0);
        }
    }

    /**
     * 周边目的地以常驻地*和*历史*(去常驻地城市)*目的地显示
     */
    public void renderRelatedDestinations(List<RelativeModel> relativeModels, ArrayList<CityModel> historyCities, CityModel mainCityModel) {
        List<RelativeModel> relativeArray = relativeModels;
        if (relativeModels.size() > 2) {
            relativeArray = relativeModels.subList(0, 2);
        }

        ArrayList<RelativeModel> historyArray = AuxiliayUtils.removeDuplicates(relativeModels, historyCities, mainCityModel.districtID);
        if (historyArray.size() > 2) {
            historyArray = new ArrayList<RelativeModel>(historyArray.subList(historyArray.size() - 2, historyArray.size()));
        }
        Collections.reverse(historyArray);

        relatedView.initializeBasic(relativeArray, historyArray, mainCityModel.districtID);
        relatedView.setDisplayed(true);
    }

    /**
     * Asks for an extra grid entry for the current district. It acts only when the grid already
     * has entries and the returned entry type is 21. In that case the entry is appended, the
     * adapter is rebuilt with its last flag true, and the indicators are recalculated. With
     * exactly six entries afterwards, for example five from the server plus this one, the
     * container is set to 180dp.
     */
    public void sendVLeaderRequest() {
        Map params = new HashMap();
        params.put("districtId", cityModel.districtID);
        GSApiManager.sendRequestWithCode14266(
                "/getvleaderinfo",
                params,
                GetVLeaderInfoResponse.class,
                new GSCallback() {
                    @Override
                    public void onSuccess(@Nullable Object result) {
                        handleVLeaderResponse((GetVLeaderInfoResponse) result);
                    }


                    public void handleVLeaderResponse(@Nullable GetVLeaderInfoResponse getVLeaderInfoResponse) {
                        // A missing result, a grid that was never built, or an empty grid leaves
                        // the entries unchanged.
                        if (getVLeaderInfoResponse != null && gridAdapter != null && gridAdapter.getDataList().size() != 0) {
                            if (getVLeaderInfoResponse.businessEntryType == 21) {
                                BusinessEntryModel vleaderEntry = new BusinessEntryModel();
                                vleaderEntry.entryType = getVLeaderInfoResponse.businessEntryType;
                                vleaderEntry.title = getVLeaderInfoResponse.text;
                                vleaderEntry.schema = getVLeaderInfoResponse.vLeaderSchame;
                                vleaderEntry.iconUrl = getVLeaderInfoResponse.iconUrl;
                                entryModels.add(vleaderEntry);
                                gridAdapter = new GSTravelV2GridPageAdapter(hostActivity, entryModels, cityModel.districtID, "" + latitude, "" + longitude, showBadge, true);
                                gridPager.setAdapter(gridAdapter);
                                handleIndicators(entryModels);
                                if (entryModels.size() == 6) {
                                    gridContainer.getLayoutParams().height = GSDeviceHelper.getPixelFromDip(180.0F);
                                    gridAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(@Nullable Integer integer, @Nullable String s) {
                    }



                });
    }

    /**
     * Converts each journey, splitting tagsDesc on ";". "a;b" gives [a,b], "a" gives [a], "" gives
     * no tags, and because String.split drops trailing empty strings, "a;" gives [a]. The "see
     * all" click opens the line list for the current district.
     */
    public void renderClassicJourney(DistrictMainTravelingResponse response) {
        ArrayList<GSClassicJourneyModel> journeys = new ArrayList<>();
        for (JourneyInfoV64Model journeyInfo : response.journeyInfoList) {
            ArrayList<String> tags = new ArrayList<>();
            if (!journeyInfo.tagsDesc.equals("") && !journeyInfo.tagsDesc.contains(";")) {
                tags.add(journeyInfo.tagsDesc);
            } else if (!journeyInfo.tagsDesc.equals("")) {
                String tagString = journeyInfo.tagsDesc;
                String[] result = tagString.split(";");
                for (int j = 0; j < result.length; j++) {
                    tags.add(result[j]);
                }
            }
            GSClassicJourneyModel journeyModel = new GSClassicJourneyModel(
                    journeyInfo.modelType,
                    journeyInfo.walkTime,
                    journeyInfo.sizeDesc,
                    journeyInfo.imgUrl,
                    journeyInfo.desc,
                    journeyInfo.journeyDayCount,
                    journeyInfo.tourismPointCount,
                    tags,
                    journeyInfo.journeyId,
                    journeyInfo.labelImageUrl,
                    journeyInfo.percentDesc,
                    journeyInfo.statInfoDesc,
                    journeyInfo.url
            );
            journeys.add(journeyModel);
        }
        journeyView.initializeBasic(cityModel, hostActivity, journeys, response.journeyCount, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GSH5Util.goByHybirdUrl(hostActivity, "", GSH5Url.H5_LINE_DETAIL_PATH, String.valueOf(cityModel.districtID));
                TraceUtil.write("c_classic_trip_all");
            }
        });
    }


    /**
     * Copies each travel note into the view model. userInfoModel is read for the avatar, so each
     * item must carry it.
     */
    public void renderLocalStory(ArrayList<TravelInfoV64Model> travelInfoList, int travelCount) {
        ArrayList<GSLocalStoryModel> storys = new ArrayList<>();
        for (TravelInfoV64Model travelInfo : travelInfoList) {
            GSLocalStoryModel story = new GSLocalStoryModel(
                    travelInfo.subjectId,
                    travelInfo.subjectType,
                    travelInfo.imageUrl,
                    travelInfo.subjectTitle,
                    travelInfo.lookCount,
                    travelInfo.commentCount,
                    travelInfo.label,
                    travelInfo.labelImageUrl,
                    travelInfo.brief,
                    travelInfo.userInfoModel.headImgUrl,
                    travelInfo.authorName

            );
            storys.add(story);
        }
        storyView.initializeBasic(hostActivity, storys, travelCount, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GSH5Util.goByHybirdUrl(hostActivity, "", GSH5Url.getH5StoryList(cityModel.districtID), "");
                TraceUtil.write("c_more_travelnotes");
            }
        });
    }


    /**
     * Rebuilds the old live-entry model in the bean shape from the residence response, which the
     * live views take. Nothing is built when the activity is already gone.
     */
    private void renderLiveEntry(LiveEntryInfoModel liveEntryInfoModel) {
        if (Checker.needBreak(getActivity())) {
            return;
        }
        DistrictMainResidenceResponse.LiveEntryInfoBean liveEntryInfoBean = new DistrictMainResidenceResponse.LiveEntryInfoBean();
        liveEntryInfoBean.setIcon(liveEntryInfoModel.icon);

        List<DistrictMainResidenceResponse.LiveEntryInfoBean.LiveInfosBean> liveInfosBeans = new ArrayList<>();
        for (LiveInfoModel item : liveEntryInfoModel.liveInfosList) {
            DistrictMainResidenceResponse.LiveEntryInfoBean.LiveInfosBean liveInfosBean = new DistrictMainResidenceResponse.LiveEntryInfoBean.LiveInfosBean();
            liveInfosBean.setIcon(item.icon);
            liveInfosBean.setCount(item.count);
            liveInfosBean.setImageUrl(item.imageUrl);
            liveInfosBean.setLiveId(item.liveId);
            liveInfosBean.setName(item.name);
            liveInfosBean.setType(item.type);
            liveInfosBean.setUrl(item.url);
            liveInfosBeans.add(liveInfosBean);
        }
        liveEntryInfoBean.setLiveInfos(liveInfosBeans);
        liveEntryInfoBean.setMoreUrl(liveEntryInfoModel.moreUrl);
        liveEntryInfoBean.setTitle(liveEntryInfoModel.title);
        liveEntryInfoBean.setNeedAutoPlay(liveEntryInfoModel.needAutoPlay);
        liveShowView.initialize(getActivity(), liveEntryInfoBean);
        liveAnchorHeadView.setShowHeadIcon(liveEntryInfoModel);
    }

    /**
     * Maps each guide to the view model, with sex 0 shown as "男" and any other value as "女". The
     * section is made visible only when there is at least one guide; otherwise its visibility is
     * not changed here.
     */
    public void renderLocalGuide(ArrayList<LocalGuideV64Model> guides, int localGuideCount, String localGuideMoreUrl) {
        ArrayList<GSLocalGuideModel> guideList = new ArrayList<>();
        for (LocalGuideV64Model guide : guides) {
            String tagStr = "";
            if (guide.tagList != null && !guide.tagList.isEmpty()) {
                for (int i = 0; i < guide.tagList.size(); i++) {
                    tagStr += guide.tagList.get(i).name;
                    if (i < guide.tagList.size() - 1) {
                        tagStr += "、";
                    }
                }
            }

            GSLocalGuideModel guideModel = new GSLocalGuideModel(
                    guide.imgUrl,
                    guide.sex == 0 ? "男" : "女",
                    guide.guideName,
                    guide.desc,
                    guide.guideId,
                    guide.url
            );
            guideList.add(guideModel);
        }

        if (guideList.size() != 0) {
            localGuideView.setVisibility(View.VISIBLE);
            localGuideView.initialize(guideList, "当地向导", hostActivity, cityModel.districtID, localGuideCount, localGuideMoreUrl);
        }
    }

    /**
     * A new ad web view replaces the old one on every render. Its width is the shorter window
     * side, and its height is that side times 284/750 minus the status bar. For example, 1080 px
     * with a 72 px status bar gives 408 − 72 = 336 px. The query carries the current UBT page name
     * and the computed size.
     */
    private void renderAdBanner() {
        adContainer.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) adContainer.getLayoutParams();
        int adSize = DeviceUtil.getWindowWidth() > DeviceUtil.getWindowHeight() ? DeviceUtil.getWindowHeight() : DeviceUtil.getWindowWidth();
        params.width = adSize;
        params.height = adSize * 284 / 750 - DeviceUtil.getStatusBarHeight(CtripBaseApplication.getInstance());
        adContainer.setLayoutParams(params);
        H5AdView adView = new H5AdView(hostActivity);
        LinearLayout.LayoutParams mp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        if (adContent != null) {
            adContent.removeAllViews();
            adContent.addView(adView, mp);
        }
        String stype = "&BizType=6&PageCode=11&TraceName="
                + UBTMobileAgent.getInstance().getCurrentPage().get("page") + "&AdvWidth=" + params.width
                + "&AdvHeight=" + params.height;
        adView.initWebView(this, stype);
    }

    /**
     * An empty image URL hides the banner. Otherwise its height is the window width divided by
     * 6.2, for example 1080 / 6.2 = 174 px after truncation.
     */
    private void renderDisneyBanner(final PlayInDisneyModel disneyModel, final int districtId) {

        if (TextUtils.isEmpty(disneyModel.imageUrl)) {
            bannerView.setVisibility(View.GONE);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bannerView.getLayoutParams();
            params.height = (int) (DeviceUtil.getWindowWidth() / 6.2);
            bannerView.setLayoutParams(params);
            bannerView.setVisibility(View.VISIBLE);
            ImageLoaderHelper.displayImage(bannerView, disneyModel.imageUrl);

            bannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GSH5Util.goByUrl(getActivity(), disneyModel.redirectUrl, "");
                    TraceUtil.logDevTrace("o_gs_destinationpage_c_deploybanner ", TraceUtil.createMap("districtid", districtId));
                }
            });
        }
    }

    /**
     * The districtId parameter is the response's fullCyWikiDistrictId, while cityModel.districtID
     * is passed separately as the last argument. Wiki entries fill pocketView, and with none the
     * backup pocket view is filled instead. The Disney banner is rendered from here as well.
     */
    private void renderPocket(ArrayList<CyWikiEntryModel> cyWikiEntryList, int districtId, String url, int guideCount, PlayInDisneyModel disneyModel, String pocketBookCoverImageUrl) {
        ArrayList<PocketModel> girds = new ArrayList<>();
        for (CyWikiEntryModel entry : cyWikiEntryList) {
            PocketModel gsWikiModel = new PocketModel(
                    entry.title,
                    entry.districtId,
                    entry.categoryId,
                    entry.pageId,
                    entry.subPageId
            );

            girds.add(gsWikiModel);
        }
        renderDisneyBanner(disneyModel, cityModel.districtID);
        GSPocketView finalPocketView = cyWikiEntryList.size() > 0 ? pocketView : pocketBackupView;
        finalPocketView.initData(districtId, girds, cityModel.cityName, pocketBookCoverImageUrl, new GSPocketView.PocketHelper() {
            @Override
            public void onGridWindowClicked(PocketModel pocketModel) {
                // Opens the strategy light page with the ids carried by the tapped grid item
                // rather than the page's district.
                GSStrategyLightEntry.launchStrategyLight(hostActivity, pocketModel.districtId, pocketModel.pageId, pocketModel.subPageId);
            }

            @Override
            public void onCompassClicked() {
                // 打开summary
                GSH5Util.goByHybirdUrl(hostActivity, "",
                        "destination/destination/index.html#summary/%s%d/0.html",
                        Uri.encode(cityModel.cityNameEn),
                        cityModel.districtID);
            }

            @Override
            public void onCheckAllListener(int districtId) {
                GSH5Util.goByUrl(hostActivity, url, "");
            }

            @Override
            public void onPocketImgListener(int districtId) {
                GSH5Util.goByUrl(hostActivity, url, "");
            }

            @Override
            public void onMapClicked() {
                GSH5Util.goByUrl(hostActivity, GSH5Url.getPOIMapUrl(256, "", "", "", cityModel.districtID, "", "", !travelingResponse.isOversea, "dest_traveling_before"), "");
                TraceUtil.write("c_map");
            }
        }, guideCount, cityModel.districtID);
    }

    public void controlPlayTheme(DistrictMainTravelingResponse response) {
        boolean allNotrelated = true;
        for (CyWikiDataModel cyWikiDataModel : response.cyWikiDataList) {
            if (cyWikiDataModel.isRelated) {
                allNotrelated = false;
                break;
            }
        }
        if (allNotrelated) {
            ArrayList<GSPlayThemeModel> playThemes = new ArrayList<>();
            for (DistrictRankV64Model districtRankV64Model : response.districtRankList) {
                GSPlayThemeModel model = new GSPlayThemeModel(districtRankV64Model.imgUrl, districtRankV64Model.title,
                        districtRankV64Model.intro, districtRankV64Model.redirectUrl, districtRankV64Model.poiCount);
                playThemes.add(model);
            }
        }
    }

    /**
     * The rank models are converted to the newer model type through sameListIn because
     * TopStandsView takes that type. Clicks build URLs from the current cityModel.
     */
    public void renderTopStandsView(ArrayList<DistrictTopRankModel> rank, int topRankCount) {
        topStandsView.initialize(sameListIn(rank, ctrip.android.destination.business.districtEx.model.DistrictTopRankModel.class), topRankCount, new TopStandsView.TopStandsListener() {
            @Override
            public void onClick(ctrip.android.destination.business.districtEx.model.DistrictTopRankModel rankModel) {
                GSH5Util.goByUrl(hostActivity, GSH5Url.getTopRankUrl(cityModel.cityNameEn, cityModel.districtID, rankModel.rankId), "");
            }

            @Override
            public void onMoreClicked() {
                GSH5Util.goByUrl(hostActivity, GSH5Url.getTopRankMoreUrl(cityModel.cityNameEn, cityModel.districtID), "");
            }
        });
    }


    public void renderSmzdcView(final LocalRecommendFoodModel localRecommendFoodModel, String districtName) {
        smzdcView.initialize(localRecommendFoodModel, districtName, new SmzdcView.SmzdcListener() {
            @Override
            public void onClick(LocalRecommendFoodInfoModel model) {
                GSH5Util.goByUrl(hostActivity, model.url, "");
            }

            @Override
            public void onMoreClicked() {
                GSH5Util.goByUrl(hostActivity, localRecommendFoodModel.url, "");
            }
        });
    }


    public void renderCugView(final XTravelInfoModel xTravelInfoModel, int count) {

        cugView.initialize(xTravelInfoModel, count, new CugView.CugListener() {
            @Override
            public void onClick(XTravelItemInfoModel model) {
                // The white navigation style is appended as an extra query parameter to the item's
                // URL.
                GSH5Util.goByUrl(hostActivity, model.url + "&navBarStyle=white", "");
            }

            @Override
            public void onMoreClicked() {
                GSH5Util.goByUrl(hostActivity, xTravelInfoModel.url, "");
            }
        });
    }

    /**
     * The list size goes along as the count. A tap opens the tapped district's page and passes the
     * current district as the previous one.
     */
    public void renderNextStopNotBarren(ArrayList<DistrictSummaryInfoModel> districtSummaryInfoModels) {
        nextStopView.initialize(sameListIn(districtSummaryInfoModels, ctrip.android.destination.business.districtEx.model.DistrictSummaryInfoModel.class), districtSummaryInfoModels.size(), new GSNoneBarrenTopStandsView.NextStopListener() {
            @Override
            public void onClick(ctrip.android.destination.business.districtEx.model.DistrictSummaryInfoModel districtSummaryInfoModel) {
                GSDestFragment.goToGSDestFragment(hostActivity, districtSummaryInfoModel.districtId, "", cityModel.districtID);
            }
        });
    }


    /**
     * When requested and allowed by AuxiliayUtils, the tip starts in place with "目的地攻略"
     * highlighted in green. After six seconds it slides 70dp down out of view, and the three-day
     * marker is logged if showBrandTip is still set. Otherwise it is parked 70dp down at once.
     */
    private void updateBrandTip(boolean toShow) {
        if (toShow && AuxiliayUtils.isBrandTipShouldBeDisplayed()) {
            brandTipView.setTranslationY(0f);
            //最开始就显示
            String brandTip = "访问目的地攻略频道获\n取更多攻略信息";
            brandTipText.setText(TextHelper.getHighlightfulSpannable(brandTip, Arrays.asList("目的地攻略"), Color.GREEN));
            brandTipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TraceUtil.write("c_tips");
                    GSH5Util.goByUrl(hostActivity, GSH5Url.HOME_PAGE_SCHEMA, "");
                }
            });
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    GSDistrictTravelFragment.this.animateTranslationY(brandTipView, DeviceInfoUtil.getPixelFromDip(70.0F));
                    if (GSDistrictTravelFragment.this.showBrandTip) {
                        AuxiliayUtils.logBrandTipThreeDay();
                    }

                }
            }, 6000);
        } else {
            brandTipView.setTranslationY(DeviceInfoUtil.getPixelFromDip(70.0F));
        }
    }

    /**
     * Video stops here and is restarted in onResume, so it plays only while the page is visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (liveShowView != null) {
            liveShowView.stopVideoPlay();
        }
    }

    /**
     * The same data in the other copy of the model tree: this page reads the old senders' models,
     * the device helper and some of the shared views the newer copy.
     */
    private static <T> T sameIn(Object model, Class<T> clazz) {
        return JSON.parseObject(JSON.toJSONString(model), clazz);
    }

    /**
     * The list version of sameIn; it copies the parsed list into a new ArrayList because the
     * receiving views take ArrayList.
     */
    private static <T> ArrayList<T> sameListIn(List<?> models, Class<T> clazz) {
        return new ArrayList<>(JSON.parseArray(JSON.toJSONString(models), clazz));
    }
}
