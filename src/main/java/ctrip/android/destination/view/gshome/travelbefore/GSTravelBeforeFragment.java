/*
 * Shows a pre-trip overview page for one destination district. The page has a header with a cover
 * image, names, a photo count and the weather, followed by POI tabs, classic journeys, local
 * stories, community and booking entries, banners, guide pocket books and play themes. onAttach
 * reads the district id, the name and an optional ready-made response from the arguments.
 * onViewCreated then either binds that response or calls requestData, whose success callback hands
 * the result to bindResponse. bindResponse fills the shared cityModel and travelingResponse
 * fields, records the city in preference history and fans the data out to the bind methods. Click
 * handlers and share callbacks read those fields later, so they expect a bound response.
 */
package ctrip.android.destination.view.gshome.travelbefore;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictMainBeforeTravelingResponse;
import ctrip.android.destination.business.districtEx.model.BookingInfoV64Model;
import ctrip.android.destination.business.districtEx.model.CommunicatyDataV64Model;
import ctrip.android.destination.business.districtEx.model.CyWikiDataModel;
import ctrip.android.destination.business.districtEx.model.DistrictBannerItemModel;
import ctrip.android.destination.business.districtEx.model.DistrictRankV64Model;
import ctrip.android.destination.business.districtEx.model.JourneyInfoV64Model;
import ctrip.android.destination.business.districtEx.model.TravelInfoV64Model;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.gshome.GSHomeFragmentV2;
import ctrip.android.destination.view.gshome.mvp.definition.OverSeasIds;
import ctrip.android.destination.view.gshome.mvp.submodels.GSClassicJourneyModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSLocalStoryModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSLogoTextSubTextModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSNewPoiModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSPlayThemeModel;
import ctrip.android.destination.view.gshome.mvp.subviews.GSClassicJourneyView;
import ctrip.android.destination.view.gshome.mvp.subviews.GSHomeBarnerView;
import ctrip.android.destination.view.gshome.mvp.subviews.GSLocalStoryView;
import ctrip.android.destination.view.gshome.mvp.subviews.GSLogoTextSubtextView;
import ctrip.android.destination.view.gshome.mvp.subviews.GSPlayThemeView;
import ctrip.android.destination.view.gshome.mvp.subviews.GSPocketView;
import ctrip.android.destination.view.gshome.mvp.subviews.GSPoiTabView;
import ctrip.android.destination.view.strategy.util.GSStrategyUtil;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.util.WeatherUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.android.destination.view.widget.WatcherScrollView;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShareModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GSTravelBeforeFragment extends GSBaseFragment implements
        View.OnClickListener {

    // 自定义变量
    private static final PreferencesHelper preferences = PreferencesHelper
            .getInstance(CtripBaseApplication.getInstance());
    FragmentActivity activity;
    /**
     * Height of the header in pixels. The 600 is only a starting value: adjustHeaderHeight
     * overwrites it from the screen width before the scroll listener that reads it is attached.
     */
    float headerHeight = 600;
    /**
     * Shared district description. onAttach seeds its id and name from the arguments, bindResponse
     * overwrites it from the server data, and every navigation callback passes it on.
     */
    CityModel cityModel = new CityModel();
    /**
     * Last bound server response. It comes either from the "KEY_MODEL" argument or from
     * requestData, and the photo, header and share handlers read it.
     */
    private DistrictMainBeforeTravelingResponse travelingResponse;
    /**
     * Cached coordinates captured when the fragment is created. requestData sends them as strings.
     */
    private double longitude = CityModelHelper.getCachedLongitude();
    private double latitude = CityModelHelper.getCachedLatitude();

    // 控件
    FrameLayout4Loading loadingLayout;
    private WatcherScrollView scrollView;
    RelativeLayout headerLayout;
    RelativeLayout titleBarLayout;
    private ImageView backButton;
    private ImageView shareButton;
    private TextView titleText;
    private ImageView coverImage;
    TextView nameCnText;
    TextView nameEnText;
    TextView shopText;
    private GSPoiTabView poiTabView;
    private GSClassicJourneyView journeyView;
    private GSLocalStoryView localStoryView;
    private GSLogoTextSubtextView friendsCommunityView;
    private GSLogoTextSubtextView travelReserveView;
    private GSHomeBarnerView bannerView;
    private GSPlayThemeView playThemeView;
    private GSPocketView activePocketView;
    private GSPocketView strategyPocketView;
    private GSPocketView strategyPocketViewDown;

    private View noPoiEntryView;
    private TextView photoCountText;
    private ImageView photoImage;
    LinearLayout photoContainer;
    LinearLayout weatherContainer;
    private ImageView weatherLogo;
    private TextView weatherText;

    /**
     * Source image for sharing. When it is null, prepareShareImage falls back to a bundled default
     * image.
     */
    Bitmap shareBitmap;

    /**
     * Puts the district id and name under the same keys that onAttach reads. No "KEY_MODEL" is
     * supplied, so a fragment opened this way always fetches its data through requestData.
     */
    public static void start(Activity activity, int districtId,
                             String districtName) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_district_id", districtId);
        bundle.putString("key_district_name", districtName);
        GSGenericFragmentActivity.launchWithDefaults(activity, GSTravelBeforeFragment.class, bundle);
    }

    /**
     * Takes the host activity and the launch arguments before any view exists. The district id
     * defaults to 0 when the argument is absent.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        Bundle bundle = getArguments();
        this.activity = (FragmentActivity) activity;

        if (bundle != null) {
            // A response serialized into the arguments lets onViewCreated skip the network request
            // entirely.
            travelingResponse = (DistrictMainBeforeTravelingResponse) bundle.getSerializable("KEY_MODEL");
            cityModel.districtID = bundle.getInt("key_district_id", 0);
            cityModel.cityName = bundle.getString("key_district_name");
        }

        // This page code is handed to the share component and to the pocket view helper.
        PageCode = "destinationpage_betrip";
    }

    /**
     * Inflates the layout, looks up every child view used later and sizes the header before the
     * scroll listener depends on headerHeight.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.dest_gs_travel_before_fragment, null);
        // 控件
        loadingLayout = (FrameLayout4Loading) rootView.findViewById(R.id.mLoadingLayout);
        scrollView = (WatcherScrollView) rootView.findViewById(R.id.mWatcherScrollView);
        friendsCommunityView = (GSLogoTextSubtextView) rootView.findViewById(R.id.gs_home_friends_community);

        headerLayout = (RelativeLayout) rootView.findViewById(R.id.mHeaderLayout);
        titleBarLayout = (RelativeLayout) rootView.findViewById(R.id.mTitleBarLayout);
        backButton = (ImageView) rootView.findViewById(R.id.mBtnBack);
        coverImage = (ImageView) rootView.findViewById(R.id.mImageView);
        shareButton = (ImageView) rootView.findViewById(R.id.mBtnShare);
        nameCnText = (TextView) rootView.findViewById(R.id.mNameCHTV);
        nameEnText = (TextView) rootView.findViewById(R.id.mNameENTV);
        shopText = (TextView) rootView.findViewById(R.id.mShopTV);

        poiTabView = (GSPoiTabView) rootView.findViewById(R.id.gs_poi_view);
        playThemeView = (GSPlayThemeView) rootView.findViewById(R.id.play_theme);
        journeyView = (GSClassicJourneyView) rootView.findViewById(R.id.gs_nav_panel);
        travelReserveView = (GSLogoTextSubtextView) rootView.findViewById(R.id.mTravelReserve);
        localStoryView = (GSLocalStoryView) rootView.findViewById(R.id.local_story);
        // The banner wrapper is built from the whole root view and cast to GSBaseActivity, so the
        // host activity has to be of that type.
        bannerView = new GSHomeBarnerView((GSBaseActivity) activity, rootView);

        noPoiEntryView = rootView.findViewById(R.id.no_poi_entry_text);
        photoCountText = (TextView) rootView.findViewById(R.id.gs_home_pic_count);
        photoImage = (ImageView) rootView.findViewById(R.id.gs_home_photo);

        titleText = (TextView) rootView.findViewById(R.id.mTitlebarText);
        strategyPocketView = (GSPocketView) rootView.findViewById(R.id.mStrategyMultiLayout);
        strategyPocketViewDown = (GSPocketView) rootView.findViewById(R.id.mStrategyMultiLayoutDown);

        weatherLogo = (ImageView) rootView.findViewById(R.id.weather_logo);
        weatherText = (TextView) rootView.findViewById(R.id.weather_text);
        photoContainer = (LinearLayout) rootView.findViewById(R.id.photo_container);
        weatherContainer = (LinearLayout) rootView.findViewById(R.id.weather_container);
        // The share button and both names stay hidden until bindResponse has data to show, which
        // avoids sharing or displaying an empty district.
        shareButton.setVisibility(View.INVISIBLE);
        nameCnText.setVisibility(View.INVISIBLE);
        nameEnText.setVisibility(View.INVISIBLE);
        // This must run after headerLayout and coverImage are found, because it resizes both.
        adjustHeaderHeight();

        return rootView;
    }

    /**
     * Gives the header a height of 9/16 of the screen width and makes the cover image match. For
     * example, a width of 1080 gives (int)(1080 * 0.5625) = 607, which becomes the new
     * headerHeight.
     */
    private void adjustHeaderHeight() {
        // 根据屏幕宽度，修改顶部Header高度
        ViewGroup.LayoutParams headerParams = headerLayout.getLayoutParams();
        float screenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
        headerParams.height = (int) (screenWidth * 0.5625);
        headerHeight = headerParams.height;
        headerLayout.setLayoutParams(headerParams);

        ViewGroup.LayoutParams imageParams = coverImage.getLayoutParams();
        imageParams.height = headerParams.height;
        coverImage.setLayoutParams(imageParams);
    }

    /**
     * Wires the click handlers, the retry button and the scroll effects, then loads or binds the
     * data. The listeners are attached first so that they are in place whichever path binds the
     * response.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        headerLayout.setOnClickListener(this);
        // A tap on retry in the loading layout reruns the same request.
        loadingLayout.setRefreashClickListener(new OnRefreashClickListener() {

            @Override
            public void OnRefreashClick() {
                requestData();
            }
        });
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        // The title bar starts fully transparent. Only its background alpha is changed again, by
        // the scroll listener below.
        titleBarLayout.getBackground().setAlpha(0);
        titleText.setAlpha(0);

        // These layout-param objects are captured once and changed in place on every scroll event,
        // then set again so the layout picks up the change.
        final ViewGroup.LayoutParams headerParams = headerLayout
                .getLayoutParams();
        final RelativeLayout.LayoutParams nameCnParams = (RelativeLayout.LayoutParams) nameCnText
                .getLayoutParams();

        scrollView.setOnScrollListener(new WatcherScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {

                // The background alpha grows linearly from 0 to 255 over the first half of the
                // header and is clamped after that. With headerHeight 607, half is 303.5: t = 150
                // gives (150 * 255) / 303.5 ≈ 126, and t = 400 gives 336, which the min clamps to
                // 255.
                titleBarLayout.getBackground().setAlpha(
                        Math.min(255, (int) ((t * 255) / (GSTravelBeforeFragment.this.headerHeight / 2))));

                // Past half the header height the header collapses to zero height and the title
                // shows the city name. Scrolling back restores the stored headerHeight and clears
                // the title.
                if (t > (GSTravelBeforeFragment.this.headerHeight / 2)) {

                    headerParams.height = 0;
                    headerLayout.setLayoutParams(headerParams);
                    backButton.setImageDrawable(getResources().getDrawable(
                            R.drawable.sec_basedetails_titlebarback));

                    titleText.setText(cityModel.cityName);
                } else {
                    headerParams.height = (int) (GSTravelBeforeFragment.this.headerHeight);
                    headerLayout.setLayoutParams(headerParams);
                    backButton.setImageDrawable(getResources().getDrawable(
                            R.drawable.sec_basedetails_titlebarback));
                    titleText.setText("");
                }

                // Two scroll thresholds are derived from the header. With headerHeight 607,
                // shopTextAlpha is 151.75 and nextArea is 60.7. The praise text hides past 151.75,
                // and the English name hides past 212.45.
                float shopTextAlpha = headerHeight * 0.25f;
                float nextArea = headerHeight * 0.1f;
                // Once the praise text is hidden, the Chinese name is centred vertically.
                // Otherwise it is placed above the praise text again.
                if (t > shopTextAlpha) {
                    shopText.setVisibility(View.INVISIBLE);
                    nameCnParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    nameCnText.setLayoutParams(nameCnParams);
                } else {
                    shopText.setVisibility(View.VISIBLE);
                    nameCnParams.removeRule(RelativeLayout.CENTER_VERTICAL);
                    nameCnParams.addRule(RelativeLayout.ABOVE, R.id.mShopTV);
                    nameCnText.setLayoutParams(nameCnParams);
                }
                if (t > shopTextAlpha + nextArea) {
                    nameEnText.setVisibility(View.INVISIBLE);
                } else {
                    nameEnText.setVisibility(View.VISIBLE);
                }
            }
        });

        // When no ready-made response came with the arguments, the page fetches one. Otherwise the
        // passed data is bound directly and no request is sent.
        if (travelingResponse == null) {
            // 先调用接口获取
            requestData();
        } else {
            // 有传入缓存数据直接使用
            bindResponse(travelingResponse);
        }
    }

    /**
     * Logs the page view under a domestic or overseas page code and updates the recent-city
     * history kept in preferences.
     */
    private void recordCity(CityModel cityModel) {

        // A missing city, a non-positive id or an empty name only logs the base page code. Nothing
        // is written to history in that case.
        if (cityModel == null || cityModel.districtID <= 0 || StringUtil.emptyOrNull(cityModel.cityName)) {
            TraceUtil.logPage("destinationpage_betrip");
            return;
        }

        boolean isOutland = false;
        // A domestic city still counts as overseas when its districtID appears in the OverSeasIds
        // list. A non-domestic city always uses the "_out" code.
        if (cityModel.countryEnum == CityModel.CountryEnum.Domestic) {
            for (int i = 0; i < OverSeasIds.getOverSeasIds().length; i++) {
                if (cityModel.districtID == OverSeasIds.getOverSeasIds()[i]) {
                    isOutland = true;
                    break;
                }
            }
            TraceUtil.logPage(isOutland ? "destinationpage_betrip_out" : "destinationpage_betrip");
        } else {
            TraceUtil.logPage("destinationpage_betrip_out");
        }
        // The current city name is sent as a parameter of the "c_nowcity" trace code.
        Map<String, Object> mapObject = new HashMap<String, Object>();
        mapObject.put("c_nowcity", cityModel.cityName);
        TraceUtil.logCodeWithParams("c_nowcity", mapObject);


        PreferencesHelper preferences = PreferencesHelper
                .getInstance(CtripBaseApplication.getInstance());
        CityModel currentCity = preferences
                .getObject(
                        "GS_HOME_RESIDENT_CITY",
                        CityModel.class);
        // History is updated only when this district differs from the stored resident city, or
        // when no resident city is stored.
        if (currentCity == null || currentCity.districtID != cityModel.districtID) {
            List<CityModel> lastCityList = preferences
                    .getList(
                            "GS_HISTORY_CITY_LIST",
                            CityModel.class);
            // Removing any earlier entry with the same id keeps the list free of duplicates, and
            // the re-add below moves that city to the end.
            for (int i = 0; i < lastCityList.size(); i++) {
                if (lastCityList.get(i).districtID == cityModel.districtID) {
                    lastCityList.remove(i);
                    break;
                }
            }
            // The newest city goes last, so index 0 holds the oldest.
            lastCityList.add(cityModel);
            int removeIndex = 0;
            // Trims the history to four entries. For example, stored A, B, C, D plus new E gives
            // five entries, one removal at index 0 drops A, and B, C, D, E are saved.
            while (lastCityList.size() > 4) {
                lastCityList.remove(removeIndex);
                removeIndex++;
            }
            preferences
                    .putList(
                            "GS_HISTORY_CITY_LIST",
                            lastCityList);
        }
    }

    /**
     * Central binding step. It reveals the header texts, copies the district fields into
     * cityModel, records the city and then fills each section in turn. The cityModel is updated
     * before the section binders run because their click callbacks read it.
     */
    private void bindResponse(DistrictMainBeforeTravelingResponse response) {
        shareButton.setVisibility(View.VISIBLE);
        nameCnText.setVisibility(View.VISIBLE);
        nameEnText.setVisibility(View.VISIBLE);

        // Stored so that later click and share handlers see this response even when it came from
        // the network rather than the arguments.
        travelingResponse = response;
        cityModel.districtID = response.districtId;
        cityModel.cityName = response.districtName;
        cityModel.cityNameEn = response.districtEName;
        cityModel.countryEnum = response.isInChina ? CityModel.CountryEnum.Domestic
                : CityModel.CountryEnum.Global;

        // recordCity runs after countryEnum is set, because it uses countryEnum to choose the page
        // code.
        recordCity(cityModel);

        // The photo badge has three cases. A count of 0 or less hides it, counts up to 9999 show
        // the exact number, and anything larger shows "9999+". For example, 12000 is shown as
        // "9999+".
        if(response.imageCount <= 0){
            photoCountText.setVisibility(View.GONE);
            photoImage.setVisibility(View.GONE);
        }else if(response.imageCount <= 9999){
            photoCountText.setText(String.valueOf(response.imageCount));
            photoCountText.setVisibility(View.VISIBLE);
            photoImage.setVisibility(View.VISIBLE);
        }else{
            photoCountText.setText("9999+");
            photoCountText.setVisibility(View.VISIBLE);
            photoImage.setVisibility(View.VISIBLE);
        }

        // The tap is ignored when the count is exactly 0. Districts with sight images open the
        // sight-photo page with the cover image, and the others open the plain photo page.
        photoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(travelingResponse.imageCount == 0)
                    return;
                TraceUtil.logCode("c_picture");
                if(travelingResponse.hasSightImages){
                    GSH5Util.openH5(getActivity(), "", GSH5Url.getSightPhotoUrl(cityModel.cityNameEn, cityModel.cityName, cityModel.districtID, travelingResponse.districtCovImgUrl, true));
                }else{
                    GSH5Util.openH5(getActivity(), "", GSH5Url.getPhotoUrl(cityModel.cityNameEn, cityModel.cityName, cityModel.districtID));

                }
            }
        });

        // A weatherNo of -1 leaves the weather views as the layout defines them. Any other value
        // shows the icon and the temperature range, and a tap on either one opens the same photo
        // page as the photo container.
        if(response.weatherDataModel.weatherNo != -1){
            weatherText.setVisibility(View.VISIBLE);
            weatherLogo.setVisibility(View.VISIBLE);
            View.OnClickListener onclickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (travelingResponse.imageCount == 0)
                        return;
                    if (travelingResponse.hasSightImages) {
                        GSH5Util.openH5(getActivity(), "", GSH5Url.getSightPhotoUrl(cityModel.cityNameEn, cityModel.cityName, cityModel.districtID, travelingResponse.districtCovImgUrl, true));
                    } else {
                        GSH5Util.openH5(getActivity(), "", GSH5Url.getPhotoUrl(cityModel.cityNameEn, cityModel.cityName, cityModel.districtID));
                    }
                }
            };
            weatherLogo.setOnClickListener(onclickListener);
            weatherText.setOnClickListener(onclickListener);
            weatherLogo.setImageResource(WeatherUtil.getWeatherIcon(response.weatherDataModel.weatherNo));
            // The text is built as low-high plus the degree sign. For example, 12 and 20 give
            // "12-20℃".
            weatherText.setText(response.weatherDataModel.lowTemp + "-" + response.weatherDataModel.highTemp + "℃");

        }

        titleText.setText(cityModel.cityName);
        // 头部图片
        nameCnText.setText(response.districtName);
        // An empty English name removes the view from the layout rather than showing a blank line.
        if (TextUtils.isEmpty(response.districtEName)) {
            nameEnText.setVisibility(View.GONE);
        } else {
            nameEnText.setText(response.districtEName);
        }

        // If the cover URL fails to load, a bundled default image is shown instead.
        ImageLoaderHelper.displaySmallImage(coverImage, response.districtCovImgUrl, new ImageLoaderHelper.ImageLoadingListenerAdapter() {
            @Override
            public void onLoadingFailed(String imageUri, View view, ImageLoadingFailType failType, Throwable failThrowable) {
                ImageLoaderHelper.displaySmallImage(coverImage, R.drawable.night_base_img_default);
            }
        });

        // The praise line is shown only when districtPraise is non-empty. districtPraise must not
        // be null, because equals is called on it.
        if (!response.districtPraise.equals("")) {
            shopText.setVisibility(View.VISIBLE);
            shopText.setText(response.districtPraise);
        } else {
            shopText.setVisibility(View.GONE);
        }

        // POI数据
        poiTabView.setVisibility(View.VISIBLE);
        // The hotel count comes from the booking model, while the other four counts come from the
        // POI count model.
        bindPoiCounts(response.districtPoiCountModel.sightCount,
                response.bookingInfoModel.hotelCount,
                response.districtPoiCountModel.restaurantCount,
                response.districtPoiCountModel.shopCount,
                response.districtPoiCountModel.entertainmentCount, response.districtId);

        // 经典行程
        bindJourneys(response, cityModel);

        // 当地故事
        bindLocalStories(response.travelInfoList, response.travelCount, cityModel);

        // 当地社区
        bindCommunity(response.communicatyDataModel);

        // 当地预订
        bindBooking(response.bookingInfoModel, response.localGuideCount);

        // Barner
        bindBanners(response.bannerList);

        // 攻略口袋书: 只看第一条是否相关
        boolean isRelated = false;
        // Only the first wiki entry decides which pocket view is used, and an empty list counts as
        // related.
        if(response.cyWikiDataList.size() == 0)
            isRelated = true;
        else{
            isRelated = response.cyWikiDataList.get(0).isRelated;
        }

        // When the first entry is unrelated, the lower pocket view is used. When it is related,
        // the upper one is used. The unused view is hidden either way.
        if(!isRelated){
            activePocketView = strategyPocketViewDown;
            strategyPocketView.setVisibility(View.GONE);
        }else{
            activePocketView = strategyPocketView;
            strategyPocketViewDown.setVisibility(View.GONE);
        }

        // At most three wiki entries are passed, as a subList view of the response list. The final
        // flag is true only when guideCount is positive.
        activePocketView.initData(new GSPocketView.IPocketViewHelper() {
            @Override
            public String getPageCode() {
                return PageCode;
            }
        }, (response.cyWikiDataList.size() >= 3) ? response.cyWikiDataList
                .subList(0, 3) : response.cyWikiDataList,
                GSStrategyUtil.getDownloadedPois(), cityModel.cityName,
                new GSPocketView.IGsPocketViewCallback() {

                    @Override
                    public void afterPocketRefresh() {
                    }
                },response.guideCount>0);

        // 玩法集合体: 没有相关攻略时显示
        boolean rankRelated = false;
        // Unlike the pocket choice, this scans every wiki entry. Play themes are bound only when
        // none of them is related.
        for(CyWikiDataModel wikiDataModel:response.cyWikiDataList){
            if(wikiDataModel.isRelated){
                rankRelated = true;
                break;
            }
        }
        if (!rankRelated) {
            ArrayList<GSPlayThemeModel> themes = new ArrayList<GSPlayThemeModel>();
            for (DistrictRankV64Model rank : response.districtRankList) {
                themes.add(new GSPlayThemeModel(rank.imgUrl, rank.title,
                        rank.intro, rank.redirectUrl, rank.poiCount));
            }
            bindPlayThemes(themes, response.rankCount, cityModel);
        }
    }

    /**
     * Hands the theme list and total count to the view. Its more-button opens the full theme list
     * for the given model and logs a trace code.
     */
    public void bindPlayThemes(
            ArrayList<GSPlayThemeModel> themes, int allCount, final CityModel model) {
        playThemeView.initializeBasic(
                getActivity(),
                themes,
                allCount,
                new GSPlayThemeView.IPlayThemeViewCallback() {

                    @Override
                    public void onClickMoreButton() {

                        GSPlayThemeActivity.launch(getActivity(), model);

                        TraceUtil.logCode("c_superthemelistfordistrict");
                    }
                });
    }

    /**
     * Wraps the five counts in one model and registers one callback each for hotel, eat, play,
     * scene and shopping. Each callback opens a list for districtID, or the hotel home for hotels,
     * and logs its own trace code.
     */
    public void bindPoiCounts(int sight, int hotel, int restaurant,
                              int shopping, int play, final int districtID) {

        GSNewPoiModel poiModel = new GSNewPoiModel(sight, hotel, restaurant, shopping, play);

        poiTabView.setVisibility(View.VISIBLE);
        // The callbacks are passed in a fixed order: hotel, restaurant, entertainment, sight,
        // shopping. The view depends on that position, so the order must not change.
        poiTabView.initializeBasic(
                poiModel,
                new GSPoiTabView.IPoiTabViewCallback() {

                    @Override
                    public void onClickHotel() {

                        GSHotelHomeListFragment.start(getActivity(), districtID, cityModel);

                        // 附: UBT
                        TraceUtil.logCode(GSConstant.UBT_BETRIP_ALL_4);
                    }
                },
                new GSPoiTabView.IPoiTabViewCallback() {

                    @Override
                    public void onClickEat() {

                        GSPoiListFragment.start(getActivity(), districtID, GSPoiConstants.VALUE_TYPE_RESTAURANT, cityModel);

                        // 附: UBT
                        TraceUtil.logCode(GSConstant.UBT_BETRIP_ALL_2);
                    }
                },
                new GSPoiTabView.IPoiTabViewCallback() {

                    @Override
                    public void onClickPlay() {
                        GSPoiListFragment.start(getActivity(), districtID, GSPoiConstants.VALUE_TYPE_ENTERTAINMENT, cityModel);
                        TraceUtil.logCode(GSConstant.UBT_BETRIP_ALL_5);
                    }
                },
                new GSPoiTabView.IPoiTabViewCallback() {

                    @Override
                    public void onClickScene() {
                        GSPoiListFragment.start(getActivity(), districtID, GSPoiConstants.VALUE_TYPE_SIGHT, cityModel);
                        TraceUtil.logCode(GSConstant.UBT_BETRIP_ALL_1);
                    }
                },
                new GSPoiTabView.IPoiTabViewCallback() {

                    @Override
                    public void onClickShopping() {

                        GSPoiListFragment.start(getActivity(), districtID, GSPoiConstants.VALUE_TYPE_SHOPPING, cityModel);
                        // 附: UBT
                        TraceUtil.logCode(GSConstant.UBT_BETRIP_ALL_3);
                    }
                });
    }

    /**
     * Converts each journey into a view model, splitting its tag string into a list. It then hands
     * the list, together with the total journeyCount, to the journey view.
     */
    public void bindJourneys(final DistrictMainBeforeTravelingResponse response, CityModel model) {

        ArrayList<GSClassicJourneyModel> journeys = new ArrayList<>();
        for (JourneyInfoV64Model j : response.journeyInfoList) {
            ArrayList<String> tagsDesc = new ArrayList<String>();
            // Tags are split on semicolons. An empty string gives no tags, "a" gives [a], and
            // "a;b" gives [a, b]. Because String.split drops trailing empties, "a;" gives [a].
            if (j.tagsDesc.equals("") || j.tagsDesc.contains(";") == false) {
                if (!j.tagsDesc.equals(""))
                    tagsDesc.add(j.tagsDesc);
            } else {
                String[] stringArray = j.tagsDesc.split(";");
                for (int i = 0; i < stringArray.length; i++)
                    tagsDesc.add(stringArray[i]);
            }
            journeys.add(new GSClassicJourneyModel(j.imgUrl, j.desc,
                    j.journeyDayCount, j.tourismPointCount, tagsDesc, j.journeyId));
        }

        // The shared cityModel field is passed here rather than the model parameter, and the
        // more-button also uses cityModel.
        journeyView.initializeBasic(
                cityModel,
                getActivity(),
                journeys,
                response.journeyCount,
                new GSClassicJourneyView.IJourneyViewCallback() {

                    @Override
                    public void onClickMoreButton() {
                        GSJourneyHomeActivity.launch(getActivity(), cityModel);

                        // 附: UBT
                        TraceUtil.logCode(GSConstant.UBT_BETRIP_ALL_6);
                    }
                });
    }

    /**
     * Sends the district request with the resident district, the cached coordinates as strings and
     * the screen data. The loading layout reports the outcome.
     */
    final void requestData() {
        // The loading layout changes state before the request is sent. Either error callback
        // switches it to the error state, which offers retry.
        loadingLayout.showNoData();

        DestinationSender
                .getDistrictJournalSender()
                .sendDistrictMainBeforeTravelingRequest(
                        new DestinationSenderCallback<DistrictMainBeforeTravelingResponse>() {

                            @Override
                            protected void onError(Object model) {
                                loadingLayout.showError();
                            }

                            @Override
                            protected void onError(Exception e) {
                                loadingLayout.showError();
                            }

                            // A null result or a failed ret flag is treated as an error. On
                            // success, the response is bound before the data view is shown.
                            @Override
                            protected void onCore(Object request, Object result) {
                                DistrictMainBeforeTravelingResponse response = (DistrictMainBeforeTravelingResponse) result;
                                if (response != null && response.ret.isRet()) {
                                    bindResponse(response);
                                    loadingLayout.showDataView();
                                } else {
                                    loadingLayout.showError();
                                }
                            }

                        }, cityModel.districtID,
                        GSHomeFragmentV2.getResidentDistrictId(), String.valueOf(latitude), String.valueOf(longitude), GSDeviceHelper.getScreenData());
    }

    /**
     * Handles the back button, the share button and the header. Each one is guarded by
     * Checker.isFastDoubleClick, so rapid repeat taps are dropped.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mBtnBack) {
            // Back logs "c_back" and then calls sendKeyBackEvent.
            if (!Checker.isFastDoubleClick()) {
                TraceUtil.logCode("c_back");
                sendKeyBackEvent();
            }

        } else if (v.getId() == R.id.mBtnShare) {
            if (!Checker.isFastDoubleClick()) {
                TraceUtil.logCode("c_share");
                CTShare ctShare = new CTShare(getActivity(), PageCode);
                CTShare.CTShareResultListener shareResultListener = new CTShare.CTShareResultListener() {
                    @Override
                    public void onShareResultBlock(CTShare.CTShareResult result, CTShare.CTShareType shareType, String message) {
                    }
                };
                ctShare.doCustomShare(shareDataSourceListener, shareResultListener);
            }

        } else if (v.getId() == R.id.mHeaderLayout) {
            if (!Checker.isFastDoubleClick()) {
                // With zero images the header unregisters its own listener, so later header taps
                // do nothing for this view instance. Otherwise it opens the same photo pages as
                // the photo container.
                if(travelingResponse.imageCount == 0){
                    headerLayout.setOnClickListener(null);
                    return;
                }
                TraceUtil.logCode("c_picture");
                if(travelingResponse.hasSightImages){
                    GSH5Util.openH5(getActivity(), "", GSH5Url.getSightPhotoUrl(cityModel.cityNameEn, cityModel.cityName, cityModel.districtID, travelingResponse.districtCovImgUrl, true));
                }else{
                    GSH5Util.openH5(getActivity(), "", GSH5Url.getPhotoUrl(cityModel.cityNameEn, cityModel.cityName, cityModel.districtID));

                }
            }
        }
    }

    /**
     * Supplies share content on demand for each share target. Caching is off, so needCache
     * returning false means the key below is not used for stored content.
     */
    private CTShare.CTShareDataSourceListener shareDataSourceListener = new CTShare.CTShareDataSourceListener() {

        @Override
        public CTShareModel getShareContent(CTShare.CTShareType shareType) {
            return buildShareModel(shareType);
        }

        @Override
        public boolean needCache() {
            return false;
        }

        @Override
        public String getCachedContentKey() {
            return "DetailsShareCache";
        }
    };

    /**
     * Maps each travel entry to a story model and binds the list with the total count. The
     * more-button opens the story list for the shared cityModel, not for the model parameter.
     */
    public void bindLocalStories(
            ArrayList<TravelInfoV64Model> infos, int allCount, CityModel model) {


        ArrayList<GSLocalStoryModel> localStories = new ArrayList<>();

        for (TravelInfoV64Model info : infos) {
            localStories.add(new GSLocalStoryModel(info.subjectId, info.subjectType, info.imageUrl, info.subjectTitle,
                    info.lookCount, info.commentCount));
        }
        localStoryView.initializeBasic(
                getActivity(),
                localStories,
                allCount,
                new GSLocalStoryView.ILocalStoryViewCallback() {

                    @Override
                    public void onClickMoreButton() {
                        StoryListActivity.launch(getActivity(), cityModel);
                        // 附: UBT
                        TraceUtil.logCode(GSConstant.UBT_BETRIP_ALL_7);
                    }
                });
    }

    /**
     * Builds the two community rows, questions and travel partners, from the model's counts. It
     * then initializes the section and makes it visible.
     */
    private void bindCommunity(CommunicatyDataV64Model model) {
        // The method returns early when Checker.needBreak reports true for the current activity.
        // The same check is repeated before the view is initialized.
        if (Checker.needBreak(getActivity()))
            return;

        // 社区模块数据绑定:
        ArrayList<GSLogoTextSubTextModel> community = new ArrayList<GSLogoTextSubTextModel>(2);
        // A null model leaves the list empty, but the section is still initialized and shown with
        // no rows.
        if (model != null) {
            community.add(new GSLogoTextSubTextModel(GSLogoTextSubtextView.ImageKeys.SVG_ASK, "当地问答", model.askCount + "个问题"));
            community.add(new GSLogoTextSubTextModel(GSLogoTextSubtextView.ImageKeys.SVG_ACCOMPANY, "当地结伴", model.localPartnerCount + "条结伴信息"));
        }

        if (Checker.needBreak(getActivity()) == false) {
            friendsCommunityView.initialize(
                    community,
                    "游友社区",
                    "",
                    new GSLogoTextSubtextView.ILogoTextSubTextCallback() {

                        @Override
                        public void onClickMoreButton() {

                            CityCommunityActivity.launch(getActivity(), cityModel);

                            // 附: UBT
                            TraceUtil.logCode(GSConstant.UBT_BETRIP_ALL_12);

                        }
                    });
            friendsCommunityView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the booking section rows from non-zero counts. The more-button logs a trace code
     * derived from UBT_BETRIP_ALL_13 and the number of rows.
     */
    public void bindBooking(BookingInfoV64Model model, int localGuideCount) {

        if (model == null) {
            travelReserveView.setVisibility(View.GONE);
            return;
        }

        // The section is hidden when all four counts are zero. hotelCount counts toward showing it
        // but adds no row of its own, and localGuideCount plays no part in this check.
        if (model.hotelCount == 0 && model.tripCount == 0
                && model.trafficServiceCount == 0
                && model.travelServiceCount == 0) {
            travelReserveView.setVisibility(View.GONE);
            return;
        }

        // Final so the click callback can read its size. The rows are added in the order guide,
        // vacation, transport, travel service, each one only when its count is positive.
        final ArrayList<GSLogoTextSubTextModel> booking = new ArrayList<GSLogoTextSubTextModel>();
        if (localGuideCount > 0)
            booking.add(new GSLogoTextSubTextModel(GSLogoTextSubtextView.ImageKeys.SVG_LOCAL_GUIDE, "当地向导", String.valueOf(localGuideCount) + "条服务信息"));
        if (model.tripCount > 0)
            booking.add(new GSLogoTextSubTextModel(GSLogoTextSubtextView.ImageKeys.SVG_VACATION, "度假产品", "自由行、团队游"));
        if (model.trafficServiceCount > 0)
            booking.add(new GSLogoTextSubTextModel(GSLogoTextSubtextView.ImageKeys.SVG_FLIGHT, "交通预订", "机票、车票、用车"));
        if (model.travelServiceCount > 0)
            booking.add(new GSLogoTextSubTextModel(GSLogoTextSubtextView.ImageKeys.SVG_SERVICE, "旅行服务", "签证、WIFI、保险"));

        travelReserveView.initialize(booking, "出行预订", "", new GSLogoTextSubtextView.ILogoTextSubTextCallback() {
            @Override
            public void onClickMoreButton() {

                GSBookingHomeActivity.launch(getActivity(), cityModel);

                TraceUtil.logCode(GSConstant.UBT_BETRIP_ALL_13 + booking.size());
            }
        });
    }

    /**
     * Reads the resident city from preferences. It returns 2 when none is stored or its id is not
     * positive, and the stored id otherwise.
     */
    public static int getResidentDistrictId() {
        final CityModel residentCity = preferences
                .getObject(
                        "GS_HOME_RESIDENT_CITY",
                        CityModel.class);
        if (residentCity == null || residentCity.districtID <= 0) {
            return 2;
        }
        return residentCity.districtID;
    }

    /**
     * A null or empty banner list puts the banner view into its failure state instead of binding
     * rows.
     */
    private void bindBanners(ArrayList<DistrictBannerItemModel> models) {

        if (models == null || models.size() == 0) {
            bannerView.loadFail();
        } else {
            bannerView.loadSucess(models);
        }
    }

    /**
     * Builds the share model for one target. It returns null when the application resources are
     * unavailable or when the share type is not one of the handled cases.
     */
    private CTShareModel buildShareModel(CTShare.CTShareType shareType) {
        if (CtripBaseApplication.getInstance().getResources() == null) {
            return null;
        }
        // The image is prepared on every call, from shareBitmap or from the default resource.
        Bitmap bitmap = prepareShareImage(shareBitmap);
        CTShareModel shareModel = null;
        String shareUrl = buildShareUrl();

        String circleText = buildCircleShareText(travelingResponse.districtName);

        // WeChat friends get the friend text with the circle text as the second field. Every other
        // listed target gets the Weibo text with an empty second field.
        switch (shareType) {
            case CTShareTypeWeixinFriend:
                shareModel = new CTShareModel(buildFriendShareText(travelingResponse.districtName), circleText, shareUrl, bitmap);
                break;
            case CTShareTypeSinaWeibo:
            case CTShareTypeQQ:
            case CTShareTypeWeixinCircle:
            case CTShareTypeQQZone:
            case CTShareTypeSMS:
            case CTShareTypeCopy:
            case CTShareTypeEmail:
            case CTShareTypeOSMore:
                shareModel = new CTShareModel(buildWeiboShareText(travelingResponse.districtName), "", shareUrl, bitmap);
                break;
            default:
                break;
        }
        return shareModel;
    }

    /**
     * The three share texts differ only in wording around the city name.
     */
    private String buildFriendShareText(String cityName) {
        return cityName + "好像很不错，快来行旅网攻略社区看看。";
    }

    private String buildWeiboShareText(String cityName) {
        return "好想去旅行，刚在行旅网发现了一个好地方：" + cityName + "，感兴趣的小伙伴都来看看。";
    }

    private String buildCircleShareText(String cityName) {
        return "好想去旅行，刚在行旅网发现了一个好地方：" + cityName + ",一起去看看？";
    }

    private String buildShareUrl() {
        // The English name and the id are joined without a separator. For example, "Abc" and 12
        // give "Abc12", so the URL is baseUrl followed by "html5/you/place/Abc12.html".
        String nameENMargin = travelingResponse.districtEName + travelingResponse.districtId;
        return String.format(GSH5Url.baseUrl + "html5/you/place/%s.html", nameENMargin);
    }

    /**
     * 裁剪分享图片
     *
     * @param rawBitmap 裁剪图片
     */
    private Bitmap prepareShareImage(Bitmap rawBitmap) {
        // Without a source bitmap, the bundled share image is decoded from resources.
        if (rawBitmap == null) {
            return BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.share_defalt_image);
        } else {
            // Otherwise the image is copied with 10 pixels cut from the right and bottom edges
            // using an identity matrix. For example, 200x100 becomes 190x90, so the source must be
            // larger than 10 pixels in each dimension.
            return Bitmap.createBitmap(rawBitmap, 0, 0, rawBitmap.getWidth() - 10, rawBitmap.getHeight() - 10, new Matrix(), true);
        }
    }

    /**
     * Same as start: it forwards the district id and name unchanged.
     */
    public static void goToGSTravelBeforeFragment(Activity activity, int districtId, String districtName) {
        start(activity, districtId, districtName);
    }
}
