/*
 * Drives the home-city page of the destination module. It locates the device, resolves the user's
 * home district, fetches residence data from /districtmainresidence and then the content-card
 * tabs; fresh responses are rendered only after the card request returns, through
 * applyResidenceResponse. Shared state is two cities, the located city and the residence city, and
 * getCurrentCity prefers the located one. Both cities, the home cache model and a load-status flag
 * are written to CacheBean at once and to preferences through a posted main-thread runnable.
 * onCreateView inflates the layout, runs initViews to bind views, listeners and ad stubs, and only
 * then runs mainLogicEntry, which needs those views. onResume reloads the cached cities and cache;
 * a scroll listener restyles the header, and the ad methods manage a top ad, a sliding temporary
 * ad and a banner dialog.
 */
package ctrip.android.destination.view.gshome;

import ctrip.android.destination.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.ctrip.ubt.mobile.UBTMobileAgent;
import com.nineoldandroids.animation.ObjectAnimator;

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
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictBannerListResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictHomeDistrictSearchResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.GetGsContentCardResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.GsContentCardTabModel;
import ctrip.android.destination.repository.remote.old.sender.common.CacheBean;
import ctrip.android.destination.repository.remote.old.sender.core.DataEvent;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.sender.destination.help.PreferencesHelperForH5;
import ctrip.android.destination.repository.remote.old.sender.inter.ModuleManager;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.cityselect.GSCitySelectFragment;
import ctrip.android.destination.view.dest.GSDebugFragment;
import ctrip.android.destination.view.gshome.mvp.GSHomeCacheModel;
import ctrip.android.destination.view.gshome.mvp.GSHomeControler;
import ctrip.android.destination.view.gshome.mvp.submodels.GSComeBackModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSResidenceHeadModel;
import ctrip.android.destination.view.gshome.mvp.subviews.GSLiveShowView;
import ctrip.android.destination.view.gshome.mvp.subviews.GSNewYearRecommendView;
import ctrip.android.destination.view.gshome.mvp.subviews.GSResidenceHeadView;
import ctrip.android.destination.view.gshome.mvp.util.AuxiliayUtils;
import ctrip.android.destination.view.gshome.mvp.util.GSNetWorkUtil;
import ctrip.android.destination.view.gshome.residenceView.DistrictResidenceView;
import ctrip.android.destination.view.gshome.residenceView.subviews.FlowLayout;
import ctrip.android.destination.view.gshome.view.GSActionBarView;
import ctrip.android.destination.view.gshome.view.GSBottromBar;
import ctrip.android.destination.view.h5.GSCRNUtil;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.h5.action.ShowHotelCouponViewAction;
import ctrip.android.destination.view.support.ActivityStarter;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.callback.ICallBack;
import ctrip.android.destination.view.support.callback.IGSLocalCallBack;
import ctrip.android.destination.view.util.CityModelHelper;
import ctrip.android.destination.view.util.GSDateUtil;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.android.destination.view.util.GSStringUtil;
import ctrip.android.destination.view.util.LoginHelper;
import ctrip.android.destination.view.util.StatusBarUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.DestHomeAdvertDialog;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.android.destination.view.widget.GsCouponUtil;
import ctrip.android.destination.view.widget.overscrollview.PullableScrollView;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.ui.advertisement.H5AdView;
import ctrip.base.ui.dialog.location.ILocationPermissionHandler;
import ctrip.base.ui.dialog.location.LocationPermissionHandlerImpl;
import ctrip.business.citylist.CityModel;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.market.MarketData;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.storage.CTKVStorage;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * Implements PermissionListener so PermissionsDispatcher can report back on the fine-location
 * request made in checkAndRequestPermissions. Of these callbacks, only the rationale callback
 * acts, by requesting the same permissions again.
 */
public class GSDistrictResidenceFragment extends GSBaseFragment implements PermissionListener {
    /**
     * Made visible only when the clamped scroll offset reaches 600, and hidden only at offset 0,
     * by updateScrollBackground. Offsets in between leave its visibility as it was last set.
     */
    private View stickyHeaderBackground;
    private LinearLayout headerContainer;
    /**
     * City taken from the latest locate or residence response. getCurrentCity returns it whenever
     * it is non-null, ahead of residenceCity.
     */
    private CityModel locatedCity;
    /**
     * Home city taken from the server's home-district lookup or from preferences. getCurrentCity
     * uses it only while locatedCity is still null.
     */
    private CityModel residenceCity;

    private CityModel getSavedCity() {
        // Saved-city lookup is disabled; always reports no saved city
        return null;
    }

    /**
     * Supplies filterType, which starts as "0", to the hybrid comment-list URL and to the
     * come-back banner.
     */
    private String getFilterType() {
        return filterType;
    }

    /**
     * Supplies sortType, which starts as "0", to the same comment-list URL and come-back banner as
     * getFilterType.
     */
    private String getSortType() {
        return sortType;
    }

    private final int requestLimit = 30;
    /**
     * Bound to the main looper. The cache, load-status and city preference writes are posted here,
     * so each one lands after the matching CacheBean update has already been made in memory.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Application-scoped preferences holding the serialized home cache, both city objects, the
     * load status, the temp-ad close time and the last banner date.
     */
    private final PreferencesHelper preferences = PreferencesHelper.getInstance(CtripBaseApplication.getInstance());
    /**
     * Each of the three containers wraps a ViewStub that initViews inflates, and each holds its
     * own h5ad_container.
     */
    private View topAdContainer, cardContainer, tempAdContainerView;
    private LinearLayout topAdLayout, cardLayout, tempAdContainer;
    private View tempAdView;
    private ViewStub topAdStub, cardStub, tempAdStub;
    private H5AdView topAd, tempAd, popupAd;
    private View statusBarSpacer;
    private View storyPluginView;
    private View headerView;
    /**
     * Set by loadHomeCache when the stored JSON fails to parse or its VERSION does not match the
     * running app. mainLogicEntry checks it to choose between a network reload and rendering the
     * cache.
     */
    private boolean cacheInvalid = false;
    /**
     * 默认会员登录
     */
    private boolean memberLoggedIn = CtripLoginManager.isMemberLogin();

    private View searchBarView, plusButton;
    private int retryCount = 0;
    private SVGImageView statusIcon;
    /**
     * Starts empty and is copied from homeCache in applyResidenceResponse. The search-bar listener
     * passes it as searchText in the RN search URL.
     */
    private String searchHint = "";
    private DistrictResidenceView residenceView;
    private FlowLayout contentTabs;


    private TextView searchHintText;
    private FragmentActivity activity;
    /**
     * Limits reportPageCode to one page-code change per onCreateView. onCreateView resets it, so
     * each new view reports again.
     */
    private boolean pageCodeReported = false;
    private View adCloseButton;
    private GSResidenceHeadView residenceHeadView;
    /**
     * Model of the last rendered residence data. It lives in CacheBean under MODEL_CACHE and is
     * mirrored as JSON in preferences under the same key.
     */
    private GSHomeCacheModel homeCache;
    private String sortType = "0";
    private String filterType = "0";

    /**
     * Changes the trace page code to include the district ID once a current city with a nonzero
     * district exists. It is called from onCreateView and again after each residence request, so a
     * later call still reports if the first ran before any city was known.
     */
    private void reportPageCode() {
        if (getCurrentCity() != null && getCurrentCity().districtID != 0 && !pageCodeReported) {
            pageCodeReported = true;
            TraceUtil.changePageCodeWithDistrictId(PageCode, getCurrentCity().districtID);
        }
    }

    private FrameLayout4Loading loadingView;
    private ViewPager mainViewPager;
    private GSBottromBar bottomBar;

    private GSActionBarView actionBarView;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The page code is set before reportPageCode so the trace rename uses this page's code.
        PageCode = "homepage_homecity";
        pageCodeReported = false;
        reportPageCode();

        // activity has already been assigned in onAttach at this point, so the bus call receives
        // the host activity.
        Bus.callData(activity, "livestreammain/loadLiveStream");
        View view = inflater.inflate(R.layout.gs_you_main_fragment, container, false);
        // Inflated with attachToRoot false, so it is not added to the container here.
        storyPluginView = inflater.inflate(R.layout.gs_you_story_plugin_wrapper, container, false);
        checkLocationPermission();
        initViews(view);
        // Must follow initViews: the loading view and the ad containers it reaches are bound
        // there.
        mainLogicEntry();
        // An empty map is passed as the extra data for the market performance log.
        HashMap map = new HashMap();
        MarketData.Instance().logMarketPagePerformance("you", "homepage_homecity", map);
        return view;
    }

    /**
     * Runs the shared location-permission flow for the host activity. Of its callbacks, only
     * onPermissionGranted does any work.
     */
    void checkLocationPermission(){
        LocationPermissionHandlerImpl.getInstance().handleLocationPermission(activity, true, new ILocationPermissionHandler.OnHandleLocationPermissionListener() {
            @Override
            public void onCanceled() {
            }

            @Override
            public void onPermissionGranted() {
                // Coarse location: let the handler deal with the low precision
                if (CityModelHelper.getCoordinate() > 1000) {
                    LocationPermissionHandlerImpl.getInstance().handleLowPrecision(getActivity(), new ILocationPermissionHandler.OnHandleLowPrecisionListener() {
                        @Override
                        public void onHandled() {

                        }

                        @Override
                        public void onCanceled() {

                        }

                        @Override
                        public void noNeedOpenWifi() {

                        }
                    });
                }
            }
            @Override
            public void onHandled() {

            }
        });
    }

    @Override
    public void onResume() {
        // Video playback stopped in onStop is restarted here, when the live view exists.
        super.onResume();
        if (liveShowView != null) {
            liveShowView.startVideoPlay();
        }
        // Login state, the unread-message flag, the cached cities and the history list are all
        // re-read on every resume, so changes made on login or city-select screens are picked up
        // when the user returns.
        memberLoggedIn = CtripLoginManager.isMemberLogin();
        String hasNewMsg = PreferencesHelperForH5.getInstance(CtripBaseApplication.getInstance()).getString("hasNewMsg");
        // Only a non-empty flag touches the badge: "1" turns it on, any other value turns it off,
        // and an empty value leaves it unchanged.
        if (!TextUtils.isEmpty(hasNewMsg)) {
            bottomBar.toggleUserLogoNotify(hasNewMsg.equals("1"));
        }
        loadCachedData();
        showHistoryCities(AuxiliayUtils.getHistoryCities());
        // The hotel coupon action runs only once an activity is attached, and it receives this
        // page's code.
        if (activity != null) {
            Map<String, String> data = new HashMap<>();
            data.put("pageCode", getPageCode());
            ShowHotelCouponViewAction action = new ShowHotelCouponViewAction();
            action.doAction(activity, data);
        }
    }

    @Override
    public boolean onBack() {
        TraceUtil.write("c_back");
        return false;
    }

    /**
     * The context is cast without a check, so a host that is not a FragmentActivity throws
     * ClassCastException here. Status-bar setup errors are caught and ignored so they cannot stop
     * attachment.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (FragmentActivity)context;
        try {
            StatusBarUtil.setTransparent(activity);
            StatusBarUtil.setTranslucentForImageViewInFragment(activity, null);
        } catch(Exception e) {
            //do nothing
        }
    }

    private GSLiveShowView liveShowView;
    /**
     * Starts at -1, a value the clamped offset (0 to 600) never takes, so the first scroll event
     * always restyles the header.
     */
    int lastScrollOffset = -1;
    /**
     * Divisor for the header alpha in the middle scroll range. For example, offset 300 gives 0.5,
     * which becomes alpha 127.
     */
    float scrollFadeRange = 600.f;

    /**
     * Binds views, enlarges the header for the status bar, attaches click listeners and inflates
     * the three ad ViewStubs. It must run once per inflated view, before mainLogicEntry or any ad
     * method reads these fields.
     */
    private void initViews(View view) {
        residenceHeadView = view.findViewById(R.id.district_head_view);
        contentTabs = view.findViewById(R.id.content_tabs);
        newYearView = view.findViewById(R.id.new_year_recommend);
        searchHintText = view.findViewById(R.id.search_hint_text);
        statusBarSpacer = view.findViewById(R.id.status_bar_spacer);
        liveShowView = view.findViewById(R.id.gs_live_show_view);
        residenceView = view.findViewById(R.id.residence_view);
        loadingView = view.findViewById(R.id.loading_view);
        adCloseButton = view.findViewById(R.id.temp_ad_close_button);
        tempAdView = view.findViewById(R.id.temp_ad_view);
        headerView = view.findViewById(R.id.header_view);
        searchBarView = view.findViewById(R.id.search_bar_view);
        stickyHeaderBackground = view.findViewById(R.id.sticky_header_bg);
        plusButton = view.findViewById(R.id.plus_button);
        actionBarView = view.findViewById(R.id.action_bar_view);
        headerContainer = view.findViewById(R.id.header_container);
        mainViewPager = view.findViewById(R.id.dest_mainViewPager);
        bottomBar = view.findViewById(R.id.dest_bottomBar);
        bottomBar.setBar1Name("首页");

        // On API 19 and above, the header height grows by the status-bar height. Below API 23 the
        // spacer is also given that height, because updateScrollBackground tints the spacer only
        // on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams para = headerView.getLayoutParams();
            para.height += StatusBarUtil.getStatusBarHeight(activity);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                ViewGroup.LayoutParams para2 = statusBarSpacer.getLayoutParams();
                para2.height = StatusBarUtil.getStatusBarHeight(activity);
            }
        }

        // Retrying from the error view reruns the whole load flow from mainLogicEntry.
        loadingView.setRefreashClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainLogicEntry();
            }
        });

        statusIcon = view.findViewById(R.id.status_icon);

        headerView.findViewById(R.id.status_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendKeyBackEvent();
            }
        });


        // Fast double taps are dropped. With no current city the RN search page is not opened, but
        // the c_top_search trace is still written.
        View.OnClickListener searchListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                // For example, district 2 with hint "X" produces a URL containing
                // entry=search&subEntry=domicile&districtId=2, the cached lat and lng, an empty
                // selected and searchText=X.
                if (getCurrentCity() != null)
                    GSCRNUtil.openCRNUrl(
                            activity,
                            constructRNUrl("search",
                                    "", "domicile", getCurrentCity().districtID, searchHint),
                            "");
                TraceUtil.write("c_top_search");
            }
        };
        searchBarView.setOnClickListener(searchListener);
        /**
         * 广告关闭按钮
         */
        adCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                preferences.putLong("HIDE_TEMP_AD_TIME", new Date().getTime());
                hideTempAd();
                TraceUtil.write("c_ad_fullscreen_close");
            }
        });
        plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("c_plus");
                actionBarView.show();
            }
        });
        // Each menu action first returns when Checker.needBreak(activity) is true, and then writes
        // its own trace event.
        actionBarView.initialize(new GSActionBarView.GSActionBarListener() {
            @Override
            public void onCommentClick() {
                if (Checker.needBreak(activity)) return;
                // A logged-out user goes through login first, and the comment list opens only if
                // login returns RESULT_OK. The c_plus_comments trace is written immediately in
                // both cases.
                if (!CtripLoginManager.isMemberLogin()) {
                    LoginHelper.startLogin(activity, new ActivityStarter.OnActivityResultCallback() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            if (resultCode != Activity.RESULT_OK) return;
                            GSH5Util.goByHybirdUrl(activity, "", GSH5Url.getHybridCommentList(getCurrentCity().districtID,
                                    getSortType(), getFilterType(), false), "");
                        }
                    });
                } else {
                    GSH5Util.goByHybirdUrl(activity, "", GSH5Url.getHybridCommentList(getCurrentCity().districtID,
                            getSortType(), getFilterType(), false), "");
                }
                TraceUtil.write("c_plus_comments");
            }

            @Override
            public void onStoryClick() {
                // Opens the fixed posts page in the hybrid container with a white nav bar.
                if (Checker.needBreak(activity)) return;
                GSH5Util.goByUrl(activity,
                        "ctrip://wireless/h5?page=index.html#posts&path=destination/posts&navBarStyle=white",
                        "");
                TraceUtil.write("c_plus_jtw");
            }

            @Override
            public void onQuestionClick() {
                if (Checker.needBreak(activity)) return;
                // The white nav-bar style is appended to the fixed ask-question URL.
                GSH5Util.goByHybirdUrl(activity, "", GSH5Url.HOME_ASK_QUESTION + "&navBarStyle=white", "");
                TraceUtil.write("c_plus_ask");
            }

            @Override
            public void onCompanyClick() {
                // The resident home's menu offers no merchant sign-up.
            }
        });
        /**
         * 顶部广告
         */

        topAdContainer = view.findViewById(R.id.top_ad_container);
        // Each stub is inflated immediately so the h5ad_container inside it can be looked up. A
        // ViewStub can be inflated only once, which is why initViews must not run twice on the
        // same view.
        topAdStub = (ViewStub) view.findViewById(R.id.top_ad_stub);
        topAdStub.inflate();
        topAdLayout = (LinearLayout) topAdContainer.findViewById(R.id.h5ad_container);

        cardContainer = view.findViewById(R.id.card_container);
        cardStub = (ViewStub) view.findViewById(R.id.card_stub);
        cardStub.inflate();
        // The same h5ad_container ID is looked up under each container, so every lookup returns
        // that container's own copy.
        cardLayout = (LinearLayout) cardContainer.findViewById(R.id.h5ad_container);
        /**
         * 临时广告
         */
        tempAdContainerView = view.findViewById(R.id.temp_ad_container);
        tempAdStub = (ViewStub) view.findViewById(R.id.temp_ad_stub);
        tempAdStub.inflate();
        tempAdContainer = (LinearLayout) tempAdContainerView.findViewById(R.id.h5ad_container);

    }

    /**
     * Chooses a load path. With no saved city, it locates the device, asks the server for the
     * account's home district and then requests residence data with the fix's coordinates. With an
     * invalid cache or no current city, it requests residence data after showing the loading mask.
     * Otherwise it renders the cache at once and refreshes after a background locate.
     */
    public void mainLogicEntry() {
        if (getSavedCity() == null) {
            setLoadingVisible(true);
            CityModelHelper.startLocating(new IGSLocalCallBack() {
                @Override
                public void onSuccess(CityModel cityModel1, CTGeoAddress cTGeoAddress) {
                    // After a successful fix the home-district lookup runs first. If it fails,
                    // residence data still loads with the fix's coordinates.
                    ModuleManager.getDistrictLinkedSender().getDistrictHomeDistrictSearch(
                            new DataEvent<DistrictHomeDistrictSearchResponse>() {
                                @Override
                                public void onSuccess(@Nullable DistrictHomeDistrictSearchResponse data) {
                                    handleHomeDistrict(data);
                                }

                                @Override
                                public void onFail(int ret, ResponseModel errorData) {
                                    loadResidenceByLatLng(cityModel1,
                                            String.valueOf(cTGeoAddress.getLatitude()),
                                            String.valueOf(cTGeoAddress.getLongitude()));
                                }

                                public void handleHomeDistrict(DistrictHomeDistrictSearchResponse data) {
                                    // A positive server district becomes the residence city.
                                    // Otherwise the located city is saved as residence when no
                                    // saved city with a nonzero district exists.
                                    if (data.homeDistrictModel.districtId > 0) {
                                        CityModel cityModel = new CityModel();
                                        cityModel.districtID = data.homeDistrictModel.districtId;
                                        cityModel.cityName = data.homeDistrictModel.districtName;
                                        saveResidenceCity(cityModel);
                                    } else {
                                        if (getSavedCity() == null || getSavedCity().districtID == 0) {
                                            saveResidenceCity(cityModel1);
                                        }
                                    }
                                    // The loading mask is hidden early only for a logged-in member
                                    // whose home district differs from the located district. The
                                    // residence request below runs in every case.
                                    if (data.homeDistrictModel.districtId != cityModel1.districtID && memberLoggedIn) {
                                        setLoadingVisible(false);
                                    }
                                    loadResidenceByLatLng(cityModel1,
                                            String.valueOf(cTGeoAddress.getLatitude()),
                                            String.valueOf(cTGeoAddress.getLongitude()));
                                }
                            });
                }

                @Override
                public void onFail(CTLocation.CTLocationFailType cTLocationFailType) {
                    loadResidenceByLatLng(null, getSortType(), getFilterType());
                }
            });
        } else if(cacheInvalid || getCurrentCity() == null) {
            // 缓存不存在或无效
            setLoadingVisible(true);
            loadResidenceByLatLng(null,
                    getSortType(), getFilterType());
        } else {
            // A null response leaves homeCache unchanged, so this renders whatever was cached
            // last.
            applyResidenceResponse(null);
            // The background relocate runs only while the network is connected. Otherwise the
            // cached page stays as rendered.
            if (GSNetWorkUtil.isNetWorkConnected())
                CityModelHelper.startLocating(new IGSLocalCallBack() {
                    @Override
                    public void onSuccess(CityModel cityModel, CTGeoAddress cTGeoAddress) {
                        if (getCurrentCity() == null) {
                            return;
                        }
                        // When the fix lands in a different district, the city-switch controller
                        // takes over: success shows the loading mask, and failure refreshes the
                        // current city. In the same district, data is refreshed in place.
                        if (cityModel.districtID != getCurrentCity().districtID) {
                            GSHomeControler.SwitchCity(activity,
                                    cityModel,
                                    true, getFragmentManager(), new ICallBack() {
                                        @Override
                                        public void success(Object first, Object second) {
                                            setLoadingVisible(true);
                                        }

                                        @Override
                                        public void fail(Object error) {
                                            loadResidenceData(null, cTGeoAddress);
                                        }
                                    });
                        } else
                            loadResidenceData(LocationManager.instance.getRecommendedCity(), cTGeoAddress);
                    }

                    @Override
                    public void onFail(CTLocation.CTLocationFailType cTLocationFailType) {
                        // Without a fix, an empty CTGeoAddress is passed so the refresh still
                        // runs.
                        loadResidenceData(null, new CTGeoAddress());
                    }
                });

        }
    }

    /**
     * true shows the loading animation; false hides every mask, including the exception view.
     */
    private void setLoadingVisible(boolean isVisible) {
        if (isVisible) {
            loadingView.showFeelingLoadingView();
        } else {
            loadingView.hideAllMask();
        }
    }

    /**
     * Restores the home cache, the load status and both cities from preferences. The cities go
     * back through their setters, which refill CacheBean and queue the same preference writes
     * again. A logged-in member then checks the server's home district.
     */
    private void loadCachedData() {
        loadHomeCache();
        saveLoadStatus(preferences.getBoolean("LOAD_STATUS", false));
        CityModel cityModel = (CityModel) preferences.getObject("LOCATED_CITY", CityModel.class);
        if (cityModel != null) {
            setLocatedCity(cityModel);
        }
        CityModel savedCity = (CityModel) preferences.getObject("RESIDENCE_CITY", CityModel.class);
        if (savedCity != null) {
            saveResidenceCity(savedCity);
        }
        if (memberLoggedIn) syncHomeDistrict();
    }

    /**
     * CacheBean gets the value now, and preferences get it on a later main-thread message.
     */
    private void saveLoadStatus(final Boolean loadStatus) {
        CacheBean.putParam("LOAD_STATUS", "LOAD_STATUS", loadStatus);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                preferences.putBoolean("LOAD_STATUS", loadStatus);
            }
        });
    }

    /**
     * Refreshes residence data for the current city with empty latitude and longitude, then loads
     * content cards with the address coordinates. It returns at once when there is no current
     * city.
     */
    private void loadResidenceData(final CityModel cityModel, final CTGeoAddress cTGeoAddress) {
        if (getCurrentCity() == null) return;
        HashMap map = new HashMap();
        map.put("districtId", getCurrentCity() == null ? 0 : getCurrentCity().districtID);
        map.put("latitude", "");
        map.put("longitude", "");
        GSApiManager.sendRequestWithCode14266("/districtmainresidence", map,
                DistrictMainResidenceResponse.class, new GSCallback<DistrictMainResidenceResponse>() {
                    @Override
                    public void onSuccess(@Nullable DistrictMainResidenceResponse data) {
                        handleResponse(data);
                    }

                    public void handleResponse(@Nullable DistrictMainResidenceResponse data) {
                        loadContentCards(cTGeoAddress.getLatitude(), cTGeoAddress.getLongitude(), 1, data);

                        // Stores the response's A/B flag for later reads. A failed request resets
                        // the stored flag to false and renders nothing.
                        if (data != null)
                            PreferencesHelper.getInstance(CtripBaseApplication.getInstance().getApplicationContext())
                            .putBoolean("aBTestIsB", data.isABTestIsB());

                    }

                    @Override
                    public void onFailure(@Nullable Integer code, @Nullable String message) {
                        PreferencesHelper.getInstance(CtripBaseApplication.getInstance().getApplicationContext())
                                .putBoolean("aBTestIsB", false);
                    }
                });
    }

    /**
     * For a logged-in member, saves the server's home district as the residence city when no city
     * is saved, or when it differs from the saved one. A zero district or a failed request changes
     * nothing.
     */
    private void syncHomeDistrict() {
        if (!memberLoggedIn) return;
        ModuleManager.getDistrictLinkedSender().getDistrictHomeDistrictSearch(
                new DataEvent<DistrictHomeDistrictSearchResponse>() {
                    @Override
                    public void onSuccess(@Nullable DistrictHomeDistrictSearchResponse data) {
                        handleHomeDistrict(data);
                    }

                    public void handleHomeDistrict(DistrictHomeDistrictSearchResponse data) {
                        if (data.homeDistrictModel.districtId != 0 && getSavedCity() == null) {
                            CityModel cityModel = new CityModel();
                            cityModel.districtID = data.homeDistrictModel.districtId;
                            cityModel.cityName = data.homeDistrictModel.districtName;
                            saveResidenceCity(cityModel);
                            return;
                        }
                        if (getSavedCity() != null && data.homeDistrictModel.districtId != 0
                                && data.homeDistrictModel.districtId != getSavedCity().districtID) {
                            CityModel cityModel = new CityModel();
                            cityModel.districtID = data.homeDistrictModel.districtId;
                            cityModel.cityName = data.homeDistrictModel.districtName;
                            saveResidenceCity(cityModel);
                        }
                    }

                    @Override
                    public void onFail(int ret, ResponseModel errorData) {
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the header background to full opacity, since updateScrollBackground changes its
        // alpha while scrolling.
        headerView.getBackground().setAlpha(255);
        // Each ad view is destroyed and its field set to null, so the ad methods build fresh views
        // next time.
        if (topAd != null) {
            topAd.destroy();
            topAd = null;
        }
        if (popupAd != null) {
            popupAd.destroy();
            popupAd = null;
        }
        if (tempAd != null) {
            tempAd.destroy();
            tempAd = null;
        }
    }

    /**
     * Prefers the in-memory CacheBean copy. Otherwise it parses the preference JSON and accepts it
     * only when its VERSION is non-empty, not "NOT_SET" and equal to the running app version. A
     * parse failure or a version mismatch marks the cache invalid and keeps an empty model. With
     * no stored JSON, the empty model is kept and cacheInvalid is left unchanged.
     */
    private void loadHomeCache() {
        homeCache = new GSHomeCacheModel();
        if (CacheBean.getParam(PreferencesHelper.MODEL_CACHE, PreferencesHelper.MODEL_CACHE) != null) {
            homeCache = (GSHomeCacheModel) CacheBean.getParam(PreferencesHelper.MODEL_CACHE, PreferencesHelper.MODEL_CACHE);
        } else {
            String homeCacheJson = preferences.getString(PreferencesHelper.MODEL_CACHE);
            if (!StringUtil.emptyOrNull(homeCacheJson)) {
                GSHomeCacheModel homeCacheModel;
                try {
                    homeCacheModel = (GSHomeCacheModel) JSON.parseObject(homeCacheJson, GSHomeCacheModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    cacheInvalid = true;
                    return;
                }

                if (!homeCacheModel.getVERSION().equals("")
                        && !homeCacheModel.getVERSION().equals("NOT_SET")
                        && homeCacheModel.getVERSION().equals(GSDeviceHelper.getAppVersion(CtripBaseApplication.getInstance()))) {
                    homeCache = homeCacheModel;
                } else {
                    cacheInvalid = true;
                    return;
                }
            }
        }
    }

    /**
     * Sends the current district, or 0 when none is known, with the given coordinates. On success
     * the response's district becomes the located city, the page code is reported, content cards
     * load and the mask hides. On failure the exception view shows code 90003, and its retry
     * listener reruns mainLogicEntry.
     */
    private void loadResidenceByLatLng(final CityModel cityModel, final String latitude,
                                       final String longitude) {
        if (cityModel != null) {
            setLocatedCity(cityModel);
        }
        HashMap map = new HashMap();
        map.put("districtId", getCurrentCity() == null ? 0 : getCurrentCity().districtID);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        GSApiManager.sendRequestWithCode14266("/districtmainresidence", map,
                DistrictMainResidenceResponse.class, new GSCallback<DistrictMainResidenceResponse>() {
                    @Override
                    public void onSuccess(@Nullable DistrictMainResidenceResponse data) {
                        handleResponse(data);
                    }

                    public void handleResponse(@Nullable DistrictMainResidenceResponse data) {

                        if (data == null) return;

                        CityModel mcityModel = new CityModel();
                        mcityModel.districtID = data.getDistrictId();
                        mcityModel.cityName = data.getDistrictName();
                        // The server's district replaces any located city passed in, so later
                        // calls to getCurrentCity use the response's district.
                        setLocatedCity(mcityModel);
                        reportPageCode();
                        // The coordinates arrive as strings and are parsed back into doubles for
                        // the card request.
                        loadContentCards(Double.parseDouble(latitude),
                                Double.parseDouble(longitude), 1, data);
                        setLoadingVisible(false);

                    }

                    @Override
                    public void onFailure(@Nullable Integer code, @Nullable String message) {
                        reportPageCode();
                        setLoadingVisible(false);
                        loadingView.showExceptionView(90003);
                    }
                });
    }

    /**
     * Renders a residence response, or the cached one when response is null, and persists it. It
     * fills the head, come-back banner, search hint, recommendations, live entry and history,
     * attaches the scroll listener and then loads the three kinds of ad.
     */
    private void applyResidenceResponse(final DistrictMainResidenceResponse response) {
        GsCouponUtil.showRedpSuspend(activity, PageCode, getCurrentCity() == null ? 0 : getCurrentCity().districtID);
        if (homeCache == null) {
            resetHomeCache();
            homeCache = new GSHomeCacheModel();
        }
        // A null response keeps the previously cached data. mainLogicEntry relies on this to
        // render the cache without a network result.
        if (response != null)
            homeCache.setDistrictMainResidenceResponse(response);

        // Memory is updated first, and the JSON copy in preferences follows on a posted
        // main-thread message.
        CacheBean.putParam(PreferencesHelper.MODEL_CACHE, PreferencesHelper.MODEL_CACHE, homeCache);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                preferences.putString(PreferencesHelper.MODEL_CACHE, homeCache.toJsonString());
            }
        });

        setLoadingVisible(false);
        initHeadView(homeCache.getHeadModel());

        // The come-back banner shows only when more than 30 whole days have passed since
        // COME_BACK_TIME. Integer division drops the fraction, so 30.9 days counts as 30 and shows
        // nothing. With no stored time, which reads as 0, the banner qualifies.
        if ((System.currentTimeMillis() - preferences.getLong("COME_BACK_TIME", 0L)) / 86400000
                > 30)
            showComeBackBanner(homeCache.getComeBackData());

        searchHint = homeCache.getSearchHint();
        if (searchHint.isEmpty())
            searchHintText.setText("目的地 景点 酒店 餐馆 游记等");
        else searchHintText.setText("搜搜看：" + searchHint);

        setRecommendDistricts(homeCache.getNewYearRecommendModels(),
                homeCache.getNewYearTitle());

        initLiveEntry(homeCache.getLiveEntryInfoModel());
        showHistoryCities(AuxiliayUtils.getHistoryCities());
        // Offsets are clamped to 0..600 before restyling. For example, -40 becomes 0, 250 stays
        // 250 and 900 becomes 600.
        residenceView.setYScrollListener(new PullableScrollView.OnYScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                updateScrollBackground(t <= 0 ? 0 : t >= 600 ? 600 : t);
            }
        });

        // 展示顶部广告
        showTopAdvertisementResidence();
        // 展示临时广告
        showTempAds();
        // 展示广告
        showAdvertisement();
        setLoadingVisible(false);
    }

    /**
     * Replaces homeCache with an empty model in CacheBean at once and in preferences on the next
     * main-thread message.
     */
    private void resetHomeCache() {
        homeCache = new GSHomeCacheModel();
        CacheBean.putParam(PreferencesHelper.MODEL_CACHE, PreferencesHelper.MODEL_CACHE, homeCache);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                preferences.putString(PreferencesHelper.MODEL_CACHE, homeCache.toJsonString());
            }
        });
    }

    /**
     * CacheBean and the field change immediately, and preferences change on the next main-thread
     * message. Posted writes run in order, so the last save wins in storage too.
     */
    private void saveResidenceCity(final CityModel cityModel) {
        CacheBean.putParam("RESIDENCE_CITY", "RESIDENCE_CITY", cityModel);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                preferences.putObject("RESIDENCE_CITY", cityModel);
            }
        });
        this.residenceCity = cityModel;
    }

    /**
     * The located city wins whenever it is set, and the result is null only when both cities are
     * null. For example, located district 2 and residence district 1 give 2.
     */
    private CityModel getCurrentCity() {
        return locatedCity == null ? residenceCity : locatedCity;
    }

    /**
     * Uses the same write order as saveResidenceCity: CacheBean first, then the field, with
     * preferences updated later through the main handler.
     */
    public void setLocatedCity(final CityModel cityModel) {
        CacheBean.putParam("LOCATED_CITY", "LOCATED_CITY", cityModel);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                preferences.putObject("LOCATED_CITY", cityModel);
            }
        });
        this.locatedCity = cityModel;
    }

    /**
     * Builds a CRN route to the search panel with the cached coordinates, formatting the arguments
     * in as given without URL encoding. For example, ("destination", "oversea", 2) yields
     * entry=destination&districtId=2&lat=…&lng=…&selected=oversea.
     */
    public static String constructRNUrl(String entry, String selected, int districtId) {
        return String.format("/rn_destination_you/main.js?CRNModuleName=youRN&CRNType=1" +
                        "&initialPage=SearchPanelView&entry=%s&districtId=%d&lat=%s&lng=%s&selected=%s",
                entry, districtId, String.valueOf(LocationManager.getCachedLatitude()),
                String.valueOf(LocationManager.getCachedLongitude()), selected);
    }
    /**
     * Like the three-argument form, but it also adds subEntry and searchText; the search bar uses
     * this form.
     */
    public static String constructRNUrl(String entry, String selected, String sub_entry, int districtId,
                                        String searchText) {
        return String.format("/rn_destination_you/main.js?CRNModuleName=youRN&CRNType=1" +
                        "&initialPage=SearchPanelView&entry=%s&subEntry=%s&districtId=%d&lat=%s&lng=%s" +
                        "&selected=%s&searchText=%s",
                entry, sub_entry, districtId,
                String.valueOf(LocationManager.getCachedLatitude()),
                String.valueOf(LocationManager.getCachedLongitude()),
                selected,
                searchText);
    }


    /**
     * Wires the three actions of the head view. The SEARCH flag in CTKVStorage chooses between the
     * RN destination panel and the native city selector for the overseas and domestic entries. The
     * third action opens the wiki list.
     */
    private void initHeadView(GSResidenceHeadModel headModel) {
        if (Checker.needBreak(activity)) return;

        // The flag is read once when the head is built, so a change takes effect only on the next
        // applyResidenceResponse.
        final Boolean isRNTrialOn = CTKVStorage.getInstance().getBoolean("SEARCH", GSDebugFragment.DESTINATION, false);
        residenceHeadView.initializeBasic(activity, null,
                headModel,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isRNTrialOn) {
                            GSCRNUtil.openCRNUrl(
                                    activity,
                                    constructRNUrl("destination",
                                            "oversea", getCurrentCity().districtID),
                                    "");
                        } else
                            openCitySelect(GSCitySelectFragment.FROM_PAGE_DESTINATION, false);
                        TraceUtil.write("c_top_outentrance");
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isRNTrialOn) {
                            GSCRNUtil.openCRNUrl(
                                    activity,
                                    constructRNUrl("destination",
                                            "homeland", getCurrentCity().districtID),
                                    "");
                        } else {
                            openCitySelect(GSCitySelectFragment.FROM_PAGE_DESTINATION, true);
                        }
                        TraceUtil.write("c_top_inentrance");
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GSH5Util.goByUrl(activity, "ctrip://wireless/destination/toWikiList", "");
                        TraceUtil.write("c_download_koudai");
                    }
                });
    }

    /**
     * Uses only the first entry of the list. A name longer than five characters is replaced by 旅行
     * ("travel"), so a six-character name produces the generic prompt.
     */
    private void showComeBackBanner(ArrayList<GSComeBackModel> comeBackDataList) {
        if (comeBackDataList == null || comeBackDataList.size() == 0) return;
        String temp = comeBackDataList.get(0).getDistrictName().length() > 5 ?
                "旅行" : comeBackDataList.get(0).getDistrictName();
        final String districtName = temp;
        // Posted to the head view's message queue, so the prompt is shown on a later main-thread
        // pass, after initHeadView has configured the view.
        residenceHeadView.post(new Runnable() {
            @Override
            public void run() {
                residenceHeadView.showComeBack(activity,
                        districtName + "归来，分享一下你的独特体验吧",
                        getCurrentCity().districtID,
                        getSortType(), getFilterType());
            }
        });

    }

    private GSNewYearRecommendView newYearView;
    /**
     * Stops live video here; it is paired with the restart in onResume.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (liveShowView != null) {
            liveShowView.stopVideoPlay();
        }
    }

    private void setRecommendDistricts(
            ArrayList<DistrictMainResidenceResponse.RecommendDistrictsBean> recommendDistricts,
            String text) {
        if (Checker.needBreak(activity)) return;
        // Passes the current district so the recommendation view knows which city it is showing.
        newYearView.initialize(activity, recommendDistricts, text, getCurrentCity().districtID);
    }

    private void initLiveEntry(DistrictMainResidenceResponse.LiveEntryInfoBean liveEntryInfo) {
        if (Checker.needBreak(activity)) return;
        liveShowView.initialize(activity, liveEntryInfo);
    }

    /**
     * switchHomeCity is true for the domestic entry and false for the overseas one. Nothing opens
     * without an attached activity or a current city.
     */
    private void openCitySelect(int fromPage, boolean switchHomeCity) {
        if (Checker.needBreak(activity)) return;

        if (activity == null || getCurrentCity() == null) return;
        GSCitySelectFragment.goWithActivity(activity, fromPage, switchHomeCity,
                getCurrentCity().districtID);
    }

    /**
     * content tab 的tab列表数据
     * @param latitude
     * @param longitude
     * @param newPage
     */
    private void loadContentCards(final double latitude, final double longitude, int newPage,
                                  DistrictMainResidenceResponse residenceModel) {
        // The page waits for this request: success and failure both call applyResidenceResponse
        // with the residence response passed in, so the page fills even when the cards fail.
        GSApiManager.getGsContentCard(
                latitude,
                longitude,
                newPage,
                10,
                0,
                new GSCallback<GetGsContentCardResponse>() {
            @Override
            public void onSuccess(@Nullable GetGsContentCardResponse data) {
                handleContentCards(data);
            }

            public void handleContentCards(@Nullable GetGsContentCardResponse data) {
                ArrayList<GsContentCardTabModel> tabList = data.tabs;

                // The residence data is rendered before the tabs, and the tabs are initialized
                // only while the fragment is still attached.
                applyResidenceResponse(residenceModel);
                if (getActivity() != null)
                contentTabs.init(latitude, longitude, getActivity(), tabList);
            }

            @Override
            public void onFailure(@Nullable Integer code, @Nullable String message) {
                applyResidenceResponse(residenceModel);
            }
        });
    }

    /**
     * Reverses the caller's list in place by swapping mirrored pairs. For example, [A,B,C,D,E]
     * swaps 0 with 4 and 1 with 3, leaves C alone and gives [E,D,C,B,A]. The reversal happens even
     * when rendering is then skipped.
     */
    private void showHistoryCities(ArrayList<CityModel> historyCities) {
        if (historyCities == null || historyCities.size() == 0) return;
        for (int i = 0; i < historyCities.size() / 2; i++) {
            CityModel tempModel = historyCities.get(i);
            historyCities.set(i, historyCities.get(historyCities.size() - i - 1));
            historyCities.set(historyCities.size() - i - 1, tempModel);
        }
        if (Checker.needBreak(activity) || getCurrentCity() == null) return;
        residenceHeadView.initializeHistories(activity, historyCities,
                getCurrentCity().districtID);
    }

    /**
     * 顶部广告
     */
    public void showTopAdvertisementResidence() {
        // Sizes the container to the shorter window side as its width, with height equal to
        // rint(width × 0.3977864682674408); width 1080 gives 430. Any previous ad view is removed
        // and destroyed first, so repeated calls keep a single view.
        if (Checker.needBreak(activity) || getCurrentCity() == null) return;
        topAdContainer.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topAdContainer.getLayoutParams();
        layoutParams.width = DeviceUtil.getWindowWidth() > DeviceUtil.getWindowHeight() ? DeviceUtil.getWindowHeight() : DeviceUtil.getWindowWidth();
        layoutParams.height = (int) Math.rint(layoutParams.width * 0.3977864682674408);
        topAdContainer.setLayoutParams(layoutParams);
        if (topAd != null) {
            if (topAdLayout != null)
                topAdLayout.removeView(topAd);
            topAd.destroy();
        }
        topAd = new H5AdView(activity);
        LinearLayout.LayoutParams headParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (topAdLayout != null)
            topAdLayout.addView(topAd, headParam);

        // The ad request carries the UBT current page name and the computed size in pixels.
        String params = "&BizType=6&PageCode=" + "10" + "&TraceName="
                + UBTMobileAgent.getInstance().getCurrentPage().get("page")
                + "&AdvWidth=" + layoutParams.width + "&AdvHeight=" + layoutParams.height;
        topAd.initWebView(GSDistrictResidenceFragment.this, params, new H5AdView.onResultListener() {
            @Override
            public void onSuccess() {
                Log.d("---->", "alden success" + " " + 1);
            }

            @Override
            public void onFailure() {
                Log.d("---->", "alden failure" + " " + 1);
            }
        });
        topAd.setDefaultAdView(R.drawable.business_bg_home_default);
        topAdContainer.requestLayout();
    }

    public void showTempAds() {
        long lastClosedTime = preferences.getLong("HIDE_TEMP_AD_TIME", 0L);
        //3天内不展示
        if (new Date().getTime() - lastClosedTime > 3 * 24 * 60 * 60 * 1000) {
            // The bar is 70dp tall, and its container is that tall and as wide as the shorter
            // window side.
            ViewGroup.LayoutParams params = tempAdView.getLayoutParams();
            params.height = DeviceInfoUtil.getPixelFromDip(70);
            tempAdView.setLayoutParams(params);
            tempAdContainerView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = tempAdContainerView.getLayoutParams();
            layoutParams.width = DeviceUtil.getWindowWidth() > DeviceUtil.getWindowHeight() ? DeviceUtil.getWindowHeight() : DeviceUtil.getWindowWidth();
            layoutParams.height = params.height;
            tempAdContainerView.setLayoutParams(layoutParams);
            // The sizing above still runs when needBreak is true; only the ad view creation is
            // skipped.
            if (Checker.needBreak(activity)) return;
            if (tempAd != null) {
                if (tempAdContainer != null)
                    tempAdContainer.removeView(tempAd);
                tempAd.destroy();
            }
            tempAd = new H5AdView(activity);
            LinearLayout.LayoutParams headParam = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            if (tempAdContainer != null)
                tempAdContainer.addView(tempAd, headParam);

            String paramsa = "&BizType=6&PageCode=" + "4" + "&TraceName="
                    + UBTMobileAgent.getInstance().getCurrentPage().get("page")
                    + "&AdvWidth=" + layoutParams.width + "&AdvHeight=" + layoutParams.height;
            tempAd.initWebView(GSDistrictResidenceFragment.this, paramsa, new H5AdView.onResultListener() {
                @Override
                public void onSuccess() {
                    Log.d("---->", "alden success" + " " + 2);
                    //在onResultListener的onSuccess方法中执行toggleTempAds(true)
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toggleTempAds(true);
                        }
                    }, 2000);
                }

                @Override
                public void onFailure() {
                    Log.d("---->", "alden fail" + " " + 2);
                }
            });
        }
    }

    /**
     * Returns when a stored day string exists and getDiffDate from it to today is 30 or less.
     * Otherwise today is stored before the request is sent, so even a failed request starts a new
     * waiting period.
     */
    public void showAdvertisement() {
        if (Checker.needBreak(activity)) return;
        final String lastTimeStr = preferences.getString("sp_key_dest_banner_load_time");
        if (!GSStringUtil.isEmpty(lastTimeStr)
                && GSDateUtil.getDiffDate(lastTimeStr, GSDateUtil.getFormatDayStr(new Date())) <= 30) {
            return;
        }
        preferences.putString("sp_key_dest_banner_load_time", GSDateUtil.getFormatDayStr(new Date()));
        final Map<String, String> params = new HashMap<>();
        params.put("adType", "splashad");
        GSApiManager.sendRequestWithCode14266("/districtbannerlist", params,
                DistrictBannerListResponse.class, new GSCallback<DistrictBannerListResponse>() {
            @Override
            public void onSuccess(@Nullable DistrictBannerListResponse data) {
                handleBanners(data);
            }

            // Only the first banner of a non-empty list is shown, as a dialog. A null or empty
            // response, or needBreak being true, shows nothing.
            public void handleBanners(@Nullable DistrictBannerListResponse data) {
                if (Checker.needBreak(activity)) {
                    return;
                }
                if (data == null) {
                    return;
                }
                if (data.bannerList.size() == 0) {
                    return;
                }
                DestHomeAdvertDialog dialog =
                        new DestHomeAdvertDialog(
                                activity,
                                data.bannerList.get(0).imgUrl,
                                data.bannerList.get(0).linkUrl);
                dialog.showAdvert();
            }

            @Override
            public void onFailure(@Nullable Integer code, @Nullable String message) {
                return;
            }
        });
    }

    /**
     * Animates translationY over 800 ms. A value of 0 puts the bar back in place, and 70dp moves
     * it down by its full height, which showTempAds set to 70dp.
     */
    public void toggleTempAds(boolean toShow) {
        if (toShow) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(tempAdView, "translationY",0.0f);
            animator.setDuration(800);
            animator.start();
        } else {
            ObjectAnimator animator = ObjectAnimator.ofFloat(tempAdView, "translationY", DeviceInfoUtil.getPixelFromDip(70));

            animator.setDuration(800);
            animator.start();
        }
    }

    public void hideTempAd() {
        toggleTempAds(false);
    }

    /**
     * Applies one of three header styles by clamped offset: at 0, the transparent head drawable;
     * at 600, opaque white with the sticky background; in between, white at alpha t/600. The 0 and
     * 600 branches return before lastScrollOffset is stored, so the guard skips only repeated
     * middle offsets.
     */
    private void updateScrollBackground(int t) {
        if (lastScrollOffset == t) return;
        if (t > 0) {
            searchBarView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.business_bg_search_bar_transparent));
        } else {
            searchBarView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.business_bg_search_bar_transparent_nomargin));
        }
        if (t == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // Below API 23 the status bar is tinted through the spacer view, and at offset 0
                // its tint is fully transparent.
                statusBarSpacer.setBackgroundColor(Color.argb(0, 155, 155, 155));
            }
            if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.M) {
                // API 23 and above use dark-on-light status-bar flags instead. At offset 0, light
                // mode is turned off.
                GSDeviceHelper.miuiSetStatusBarLightMode(getActivity().getWindow(), false);
                GSDeviceHelper.flymeSetStatusBarLightMode(getActivity().getWindow(), false);
                getActivity().getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            stickyHeaderBackground.setVisibility(View.GONE);
            headerView.setBackgroundResource(R.drawable.business_bg_home_head_view);
            return;
        } else if (t == 600) {
            stickyHeaderBackground.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                statusBarSpacer.setBackgroundColor(Color.argb(255, 155, 155, 155));
            }
            headerView.setBackgroundColor(Color.argb(255, 255, 255, 255));
            return;
        } else {
            // Icons switch at offset 300: at or above it, the white arrow and dark plus; below it,
            // the gray arrow and light plus.
            if (t >= 300) {
                statusIcon.setSvgSrc(R.raw.business_arrow_right_white, activity);
                ((ImageView) plusButton).setImageResource(R.drawable.gs_you_plus_icon_menu_dark);
            } else {
                statusIcon.setSvgSrc(R.raw.business_arrow_right_gray, activity);
                ((ImageView) plusButton).setImageResource(R.drawable.gs_you_plus_icon_menu_light);
            }


            // For example, t = 150 gives alpha 0.25, so the header and spacer get alpha 63.
            float alpha = t / scrollFadeRange;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                statusBarSpacer.setBackgroundColor(Color.argb((int)(alpha * 255), 155, 155, 155));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                GSDeviceHelper.miuiSetStatusBarLightMode(getActivity().getWindow(), true);
                GSDeviceHelper.flymeSetStatusBarLightMode(getActivity().getWindow(), true);
                getActivity().getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            headerView.setBackgroundColor(Color.argb((int)(alpha * 255), 255, 255, 255));
        }
        lastScrollOffset = t;
    }



    /**
     * Requests fine location through the dispatcher with request type 152, and only when it is not
     * already granted.
     */
    public void checkAndRequestPermissions(){
        List<String> needPermmisions = new ArrayList<>();
        //权限检查
        collectUngrantedPermission("android.permission.ACCESS_FINE_LOCATION",needPermmisions);//定位信息

        //判断需校验的权限列表是否有权限需要校验
        if (needPermmisions.size() > 0) {
            PermissionsDispatcher.checkPermissionsByFragment(this, 152, this, needPermmisions.toArray(new String[needPermmisions.size()]));
        }
    }
    /**
     * Adds nothing when needBreak is true, so the caller's list stays empty and no request
     * follows.
     */
    private void collectUngrantedPermission(String permission, List<String> permissionToRequest){
        if(Checker.needBreak(activity)){return;}
        if(!PermissionUtils.hasSelfPermissions(activity,new String[]{permission})){
            permissionToRequest.add(permission);
        }
    }

    /**
     * Only the first fine-location entry is handled: a grant reloads residence data with an empty
     * address, and in every case the method returns without calling super. Results that do not
     * include that permission go to super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(permissions!=null && permissions.length>0) {
            for (int i = 0; i < permissions.length; i++) {
                if("android.permission.ACCESS_FINE_LOCATION".equals(permissions[i])){//定位权限检查
                    if(grantResults[i]== PackageManager.PERMISSION_GRANTED){
                        loadResidenceData(null, new CTGeoAddress());
                    }
                    return;
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int type, int[] grantResults, String... permissions) {
        //允许的权限
    }

    /**
     * When the dispatcher reports that a rationale is due, the same permissions are requested
     * again at once.
     */
    @Override
    public void onShowRequestPermissionRationale(int type, boolean isChina, String... permissions) {
        //全部需要校验的权限
        if(permissions!=null && permissions.length>0){
            //二次申请
            PermissionsDispatcher.requestPermissionsByFragment(this,type,permissions);
        }
    }

    @Override
    public void onPermissionsDenied(int type, int[] grantResults, String... permissions) {
        //拒绝的权限
    }

    @Override
    public void onPermissionsError(int i, int[] ints, String s, String... strings) {
    }
}
