/*
 * Shows a sectioned district list with pinned section headers and a side index bar, and acts on
 * the picked district according to the page that opened it. onCreate reads the launch arguments,
 * picks a preferences cache key and fills the request parameters: cached coordinates, a page type
 * and up to nine footprint district ids. onViewCreated shows the loading state, may start
 * locating, and loads districts. Districts come first from an in-memory cache or from preferences
 * JSON parsed on a worker thread, and then from a "/districtSelector" request whose result is
 * written back to both caches. applyResponse touches views, so it must run on the UI thread; it
 * rebuilds the shared items, section titles, position map, index bar and adapter. A click on a
 * city row records it as history, then sends an event, returns an activity result, saves a street
 * or residence city, or opens a destination page.
 */
package ctrip.android.destination.view.cityselect;

import ctrip.android.destination.R;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;

import com.alibaba.fastjson.JSON;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.destination.library.utils.communication.GSCallback;
import ctrip.android.destination.library.utils.location.LocationManager;
import ctrip.android.destination.repository.remote.GSApiManager;
import ctrip.android.destination.repository.remote.models.http.UserLatLng;
import ctrip.android.destination.repository.remote.old.business.database.CityHistoryStore;
import ctrip.android.destination.repository.remote.old.business.database.callbackstring.Data;
import ctrip.android.destination.repository.remote.old.business.database.callbackstring.LeonCallBackString;
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictSelectorResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.BaseInt10Model;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictSelectorBasicDistrictInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictSelectorDistrictCategoryModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictSelectorLocationModel;
import ctrip.android.destination.repository.remote.old.sender.common.CacheBean;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.dest.DestJumper;
import ctrip.android.destination.view.gshome.footprints.FootPrintManager;
import ctrip.android.destination.view.gshome.footprints.FootPrintModel;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.util.GSCitySelectSaveManager;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.android.destination.view.widget.PinnedSectionListView;
import ctrip.android.location.CTCtripCity;
import ctrip.android.view.h5.util.H5Global;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.ui.dialog.city.CitySwitchManager;
import ctrip.base.ui.dialog.city.OnCitySwitchWithoutDialogListener;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.imm.CtripInputMethodManager;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the location listener so that the adapter's reload action restarts locating through
 * onReloadCityClick.
 */
public class GSCitySelectSubFragment extends GSBaseFragment implements GSCitySelectLocationListener {

    /**
     * Read from the "from_Page" argument. It decides the page type, the cache key, whether
     * locating runs, which sections are built and what a city click does.
     */
    private int fromPage = 0;
    /**
     * Latest state of the location row. It is set here while no adapter exists, so that
     * applyResponse can pass it in, and the locating callback replaces it. It stays null for
     * "crh", residence and travel plan, because locating is skipped for them.
     */
    private DistrictSelectorLocationModel currentLocationModel;
    private boolean isFromCrn;
    private String backEventName;
    private String moduleName;
    /**
     * Chooses the domestic or the overseas hot list and categories from the response.
     */
    private boolean isChina;

    /**
     * -1 when the arguments lack "districtId", but it stays 0 when there are no arguments at all.
     * It is sent with the request and passed to the adapter.
     */
    private int userDistrictId;

    /**
     * String forms of the coordinates cached by LocationManager, captured once in onCreate.
     */
    private String cachedLatitude;
    private String cachedLongitude;
    /**
     * Maps each section title, and also each city name, to items.size() read right after that row
     * was added, which is the index of the following row. Example: when the current section comes
     * first, its title row sits at 0 and "..." maps to 1. A city name seen twice keeps the later
     * position.
     */
    private ConcurrentHashMap<String, Integer> sectionPositions = new ConcurrentHashMap<>();
    /**
     * Flat row list for the adapter: title rows, the location row, the hot grid row and city rows.
     * applyResponse clears it before formatData refills it.
     */
    private ArrayList<CitySelectModel> items = new ArrayList<>();
    /**
     * One entry per index bar row, in list order. The touch handler turns a row index into a title
     * through this list.
     */
    private ArrayList<String> sectionTitles = new ArrayList<>();
    private int indexBarWidth;
    private PinnedSectionListView listView;
    private LinearLayout indexBarLayout;
    private FrameLayout4Loading loadingView;
    GSCitySelectContainerAdapter adapter;
    private RelativeLayout floatingTitleLayout;
    private TextView floatingTitleText;
    /**
     * True while the list is moved by an index touch or by the default selection. It is cleared by
     * a task posted 500 ms later, and onScroll returns early while it is set.
     */
    private boolean indexScrolling = false;
    public ArrayList<DistrictSelectorDistrictCategoryModel> categoriesList = new ArrayList<>();
    public ArrayList<DistrictSelectorBasicDistrictInfoModel> hotDistrictsList = new ArrayList<>();
    private PreferencesHelper storage = PreferencesHelper.getInstance(CtripBaseApplication.getInstance());
    /**
     * Written by the LoadJson thread and by the CacheBean branch, and read on the UI thread.
     */
    private DistrictSelectorResponse response;
    /**
     * Empty until a response cached in preferences is applied, then it holds that response's hash.
     * loadDistricts puts the value held at that moment into the request map.
     */
    private String responseHash = "";
    private Handler handler = new Handler();
    private EditText searchEditText;
    /**
     * Stays null when moduleName is "crh". It serves as both the CacheBean group and key and as
     * the preferences key.
     */
    private String cacheKey;
    /**
     * Set at the end of applyResponse. After that, a network response is only cached and not
     * shown.
     */
    private boolean dataLoaded = false;
    /**
     * 0 by default, 1 for street or residence, 2 for destination or travel plan, 3 for "crh".
     */
    private int pageType = 0;
    /**
     * Not assigned anywhere else in this class, so the request always sends 0.
     */
    private int bizType = 0;
    private List<FootPrintModel> footPrints = new ArrayList<>();
    /**
     * Filled by prepareRequestParams and sent with the request.
     */
    private ArrayList<Integer> historyDistrictIds = new ArrayList<>();

    UserLatLng userLatLng = new UserLatLng();

    /**
     * No arguments are set here. Callers must call setArguments with the keys read in onCreate
     * before the fragment is created, or the defaults apply.
     */
    public static GSCitySelectSubFragment newInstance() {
        GSCitySelectSubFragment fragment = new GSCitySelectSubFragment();
        return fragment;
    }

    /**
     * Needs the arguments and coordinates that onCreate reads first, so onCreate calls it last.
     */
    private void prepareRequestParams() {
        userLatLng.latitude = cachedLatitude;
        userLatLng.longitude = cachedLongitude;

        // The "crh" check comes first and wins: moduleName "CRH" with FROM_PAGE_STREET gives 3.
        // Any fromPage not listed keeps 0.
        if (!TextUtils.isEmpty(moduleName) && moduleName.equalsIgnoreCase("crh")) {
            pageType = 3;
        } else if (fromPage == GSCitySelectFragment.FROM_PAGE_DESTINATION || fromPage == GSCitySelectFragment.FROM_PAGE_TRAVEL_PLAN) {
            pageType = 2;
        } else if (fromPage == GSCitySelectFragment.FROM_PAGE_STREET || fromPage == GSCitySelectFragment.FROM_PAGE_RESIDENCE) {
            pageType = 1;
        }

        // 历史足迹
        footPrints = FootPrintManager.getInstance().listAllFootPrints();
        // Takes at most the first nine footprints in list order: 12 footprints give 9 ids, 4 give
        // 4.
        int historyCount = 9;
        if (footPrints.size() <= 9) {
            historyCount = footPrints.size();
        }
        for (int i = 0; i < historyCount; i++) {
            FootPrintModel footPrintModel = footPrints.get(i);
            // The model only carries the id through; only its int value is kept.
            BaseInt10Model baseInt10Model = new BaseInt10Model();
            baseInt10Model.intValue = footPrintModel.getDistrictId();
            historyDistrictIds.add(baseInt10Model.intValue);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, fromPage stays 0 and every flag stays false.
        if (getArguments() != null) {
            fromPage = getArguments().getInt("from_Page");
            userDistrictId = getArguments().getInt("districtId", -1);
            isChina = getArguments().getBoolean("isChina");
            isFromCrn = getArguments().getBoolean("isFromCrn", false);
            // The default passed is the field's current value, which is null here.
            backEventName = getArguments().getString("backEventName", backEventName);
            moduleName = getArguments().getString("moduleName", "");
        }
        cachedLatitude = String.valueOf(LocationManager.getCachedLatitude());
        cachedLongitude = String.valueOf(LocationManager.getCachedLongitude());
        // "crh" gets no cache key. Street and residence get their own keys, and every other page
        // shares the destination key.
        if (TextUtils.isEmpty(moduleName) || !moduleName.equalsIgnoreCase("crh")) {
            if (fromPage == GSCitySelectFragment.FROM_PAGE_STREET) {
                cacheKey = PreferencesHelper.CITY_SELECT_STREET_CATHE;
            } else if (fromPage == GSCitySelectFragment.FROM_PAGE_RESIDENCE) {
                cacheKey = PreferencesHelper.CITY_SELECT_RESIDENCE_CATHE;
            } else {
                cacheKey = PreferencesHelper.CITY_SELECT_DESTINATION_CATHE;
            }
        }
        prepareRequestParams();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on onCreateView having assigned loadingView. Loading is shown before
        // loadDistricts, which may apply the in-memory cache at once and hide it again.
        loadingView.showLoading();
        locateIfNeeded();
        loadDistricts();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.gs_city_select_main, container, false);
        listView = (PinnedSectionListView) contentView.findViewById(R.id.gs_list_view);
        // Turns off the pinned-header shadow.
        listView.setShadowVisible(false);
        indexBarLayout = (LinearLayout) contentView.findViewById(R.id.index_bar_layout);
        loadingView = (FrameLayout4Loading) contentView.findViewById(R.id.gs_loading_view);
        floatingTitleText = (TextView) contentView.findViewById(R.id.floating_title_text);
        floatingTitleLayout = (RelativeLayout) contentView.findViewById(R.id.floating_title_layout);
        return contentView;
    }

    @Override
    public void onReloadCityClick() {
        locateCurrentCity();
    }

    private void locateCurrentCity() {
        // 如果adapter已经初始化，则先显示一个定位中的状态
        DistrictSelectorLocationModel locationModel = new DistrictSelectorLocationModel();
        // As used here, state 0 means locating, 1 means located and 2 means failed.
        locationModel.state = 0;
        locationModel.districtName = "定位中...";
        // With no adapter yet, the placeholder is stored so that applyResponse can hand it over
        // through setLocation.
        if (adapter != null) {
            adapter.updateLocation(locationModel);
        } else {
            currentLocationModel = locationModel;
        }

        // 开始定位
        CitySwitchManager.getInstance().doJobWithoutDialog("you", new OnCitySwitchWithoutDialogListener() {
            @Override
            public void onHandleFinished(Result result) {
                // Starts as a failure and becomes a success only when the recommended position
                // passes the check below.
                currentLocationModel = new DistrictSelectorLocationModel();
                currentLocationModel.districtName = "定位失败";
                currentLocationModel.state = 2;
                CTCtripCity.RecommendPosition recommendPosition = result.getRecommendMapPosition();
                if (recommendPosition != null) {
                    Map<String, Object> unifySubmitMap = new HashMap<>();
                    unifySubmitMap.put("geoId", recommendPosition.geoID);
                    unifySubmitMap.put("geoCategoryID", recommendPosition.geoCategoryID);
                    // Only a positive geoID with geoCategoryID 6 is accepted. geoID 2 with
                    // category 6 succeeds; category 3 is logged as failed and shows the failure
                    // text.
                    if (recommendPosition.geoID > 0 && recommendPosition.geoCategoryID == 6) {
                        currentLocationModel.districtName = recommendPosition.geoCName;
                        currentLocationModel.districtId = recommendPosition.geoID;
                        currentLocationModel.districtEName = recommendPosition.geoEName;
                        currentLocationModel.isCurrentDistrict = true;
                        currentLocationModel.state = 1;
                        UBTLogUtil.logDevTrace("c_get_current_city_success", unifySubmitMap);
                    } else {
                        UBTLogUtil.logDevTrace("c_get_current_city_failed", unifySubmitMap);
                    }
                } else {
                    UBTLogUtil.logDevTrace("c_get_current_city_null", null);
                }
                // With no adapter, the result waits in currentLocationModel for the next
                // applyResponse.
                if (adapter != null) {
                    adapter.updateLocation(currentLocationModel);
                }
            }
        });

    }

    /**
     * Locating is skipped for "crh", residence and travel plan. formatData likewise leaves out the
     * current section for residence and travel plan.
     */
    private void locateIfNeeded() {
        if (TextUtils.isEmpty(moduleName) || !moduleName.equalsIgnoreCase("crh")) {
            if (fromPage != GSCitySelectFragment.FROM_PAGE_RESIDENCE && fromPage != GSCitySelectFragment.FROM_PAGE_TRAVEL_PLAN) {
                locateCurrentCity();
            }
        }
    }

    /**
     * Worker thread that reads the preferences JSON for cacheKey and parses it with fastjson. A
     * read or parse exception is printed and leaves response unchanged.
     */
    public class LoadJson extends Thread {

        private String cachedJson;

        @Override
        public void run() {
            super.run();
            try {
                cachedJson = storage.getString(cacheKey);
                if (!StringUtil.emptyOrNull(cachedJson)) {
                    response = JSON.parseObject(cachedJson, DistrictSelectorResponse.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The fragment may already be detached when the thread ends, and then nothing is
            // applied.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The cached response is applied only when it has at least one domestic
                        // category, even on an overseas list. Its hash is kept in responseHash.
                        if (response != null && response.inChinaDistrictCategorys.size() > 0) {
                            responseHash = response.responseHash;
                            applyResponse(response);
                        }
                    }
                });
            }
        }
    }

    /**
     * Shows cached data first, then asks the server; either path ends in applyResponse. For "crh"
     * both caches are skipped and only the request runs.
     */
    private void loadDistricts() {
        Log.e("mira", "jsonString = " + storage.getString(cacheKey));
        if (TextUtils.isEmpty(moduleName) || !moduleName.equalsIgnoreCase("crh")) {
            // The in-memory hit is applied right away on the calling thread, which is the UI
            // thread when called from onViewCreated.
            Object districtSelectorResponse = CacheBean.getParam(cacheKey, cacheKey);
            if (districtSelectorResponse == null) {
                // 加载缓存json
                new LoadJson().start();
            } else {
                response = (DistrictSelectorResponse) CacheBean.getParam(cacheKey, cacheKey);
                applyResponse(response);
            }
        }

        // Request body: district, coordinates, page type, biz type, cached hash and history ids.
        Map<String, Object> map = new HashMap<>();
        map.put("userDistrictId", userDistrictId);
        map.put("userLatLng", userLatLng);
        map.put("pageType", pageType);
        map.put("bizType", bizType);
        map.put("responseHash", responseHash);
        map.put("historyDistrictIds", historyDistrictIds);
        GSApiManager.sendRequestWithCode14266("/districtSelector", map, DistrictSelectorResponse.class, new GSCallback() {
            @Override
            public void onSuccess(@Nullable Object response) {
                handleResponse((DistrictSelectorResponse) response);
            }

            public void handleResponse(@Nullable DistrictSelectorResponse response) {
                // Returns early when Checker.needBreak is true for the activity, so nothing is
                // cached or shown.
                if (Checker.needBreak(GSCitySelectSubFragment.this.getActivity())) {
                    return;
                }
                // Caching runs off the UI thread. Both caches are skipped for "crh", whose
                // cacheKey is null.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(moduleName) || !moduleName.equalsIgnoreCase("crh")) {
                            CacheBean.putParam(cacheKey, cacheKey, response);
                            storage.putString(cacheKey, JSON.toJSONString(response));
                        }

                        // When cached data is already shown, the fresh response only updates the
                        // caches, where a later loadDistricts finds it.
                        if (!dataLoaded) {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        applyResponse(response);
                                    }
                                });
                            }
                        }
                    }
                }).start();
            }

            @Override
            public void onFailure(@Nullable Integer code, @Nullable String errorMsg) {
                // Only the loading state is hidden, so the list stays empty unless cached data was
                // applied.
                loadingView.hideLoading();
            }
        });
    }

    /**
     * Adds one inflated row per section title to the bar, then measures the whole bar so its width
     * can be passed to the adapter.
     */
    private void buildIndexBar() {
        if (Checker.needBreak(getActivity())) {
            return;
        }
        LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < sectionTitles.size(); i++) {
            View view = mInflater.inflate(R.layout.gs_city_select_index_bar_view, null);
            TextView textView = (TextView) view.findViewById(R.id.ind_bar_view_text);
            textView.setText(sectionTitles.get(i));
            indexBarLayout.addView(view);
            // Measured with unspecified specs because a row inflated without a parent has no size
            // yet.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            final int itemHeight = view.getMeasuredHeight();

            // The listener covers the whole bar and is set again on each pass. The height from the
            // last pass is the one used, so rows are assumed to be equally tall.
            indexBarLayout.setOnTouchListener(new View.OnTouchListener() {
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    indexScrolling = true;
                    // Maps touch Y to a row index: with a 40 px row, Y 95 gives 2. Y -10 truncates
                    // to 0, while Y past the last row gives an index that fails the bounds check.
                    int touchItem = (int) (event.getY() / itemHeight);
                    if (touchItem > -1 && touchItem < sectionTitles.size()) {
                        String clickText = sectionTitles.get(touchItem);

                        // Lifting the finger hides the floating title and does not scroll.
                        if (MotionEventCompat.getActionMasked(event)
                                == MotionEvent.ACTION_UP) {
                            floatingTitleLayout.setVisibility(View.GONE);
                        } else {
                            if (sectionPositions.containsKey(clickText)) {
                                int letterPos = sectionPositions.get(clickText);
                                // Header views shift adapter positions, so their count is added.
                                // The floating title is shown only when there are no headers.
                                if (listView.getHeaderViewsCount() > 0) {
                                    listView.setSelectionFromTop(letterPos + listView.getHeaderViewsCount(), dpToPx(32));
                                } else {
                                    listView.setSelectionFromTop(letterPos, dpToPx(32));
                                    floatingTitleText.setText(clickText);
                                    floatingTitleLayout.setVisibility(View.VISIBLE);
                                }
                            }
                            // Each move event posts a new 500 ms reset, so the flag stays set
                            // while the finger keeps moving.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    indexScrolling = false;
                                }
                            }, 500);
                        }
                    } else {
                        // Out-of-range touches still consume the event but only hide the floating
                        // title.
                        floatingTitleLayout.setVisibility(View.GONE);
                    }
                    return true;
                }
            });
        }
        // Measured after all rows are added, so indexBarWidth covers the widest title.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        indexBarLayout.measure(widthSpec, heightSpec);
        indexBarWidth = indexBarLayout.getMeasuredWidth();
    }


    /**
     * Only appends rows, titles and positions. The caller must clear them first, as applyResponse
     * does.
     */
    public void formatData() {
        // The current section needs a location model and is skipped for residence and travel plan.
        if (currentLocationModel != null && fromPage != GSCitySelectFragment.FROM_PAGE_RESIDENCE && fromPage != GSCitySelectFragment.FROM_PAGE_TRAVEL_PLAN) {
            sectionTitles.add("...");

            CitySelectModel title2 = new CitySelectModel();
            title2.title = "当前";
            // Type 5 is the current-section title. The type 3 row has no data of its own; the
            // adapter gets the location through setLocation.
            title2.type = 5;
            items.add(title2);
            sectionPositions.put("...", items.size());

            CitySelectModel rec2 = new CitySelectModel();
            rec2.type = 3;
            items.add(rec2);
        }

        // The hot section needs a non-empty hot list and is skipped for residence and travel plan.
        // Its title reads "热门出发地" for "crh" and "热门目的地" otherwise.
        if (hotDistrictsList != null && hotDistrictsList.size() > 0 && (fromPage != GSCitySelectFragment.FROM_PAGE_RESIDENCE && fromPage != GSCitySelectFragment.FROM_PAGE_TRAVEL_PLAN)) {
            sectionTitles.add("热门");

            CitySelectModel title1 = new CitySelectModel();
            if (!TextUtils.isEmpty(moduleName) && moduleName.equalsIgnoreCase("crh")) {
                title1.title = "热门出发地";
            } else {
                title1.title = "热门目的地";
            }
            title1.type = CitySelectModel.HOT_CITY_TITLE;
            items.add(title1);
            sectionPositions.put("热门", items.size());

            CitySelectModel rec1 = new CitySelectModel();
            rec1.type = CitySelectModel.HOT_CITY_TYPE;
            rec1.childList = hotDistrictsList;
            items.add(rec1);
        }

        for (DistrictSelectorDistrictCategoryModel category : categoriesList) {

            sectionTitles.add(category.categoryName);

            CitySelectModel title = new CitySelectModel();
            title.title = category.categoryName;
            title.type = CitySelectModel.TITLE_VALUE;
            // The title row also carries its category's districts.
            title.childList = category.districts;
            items.add(title);
            // With both the current and hot sections, four rows come first, so the first category
            // title sits at 4 and maps to 5.
            sectionPositions.put(title.title, items.size());

            for (int i = 0; i < category.districts.size(); i++) {
                DistrictSelectorBasicDistrictInfoModel item = category.districts.get(i);
                CitySelectModel model = new CitySelectModel();

                //标记下每一类目尾部最后一个城市
                if (i == category.districts.size() - 1) {
                    model.isLastItem = true;
                }

                model.categoryName = category.categoryName;
                model.name = item.districtName;
                model.ename = item.districtEName;
                model.parentName = item.parentName;
                model.districtId = item.districtId;
                model.type = CitySelectModel.CITY_VALUE;
                model.isOversea = item.isOversea;
                model.isHot = item.isHot;
                model.url = item.url;
                model.parentEnglishName = item.parentEName;
                items.add(model);
                // City names share the map with section titles. The index bar looks up only
                // section titles, so these entries are not used by the touch handler.
                sectionPositions.put(model.name, items.size());
            }
        }
    }

    /**
     * Rounds to the nearest pixel: at density 1.5, 44dp gives 66.5, truncated to 66.
     */
    private int dpToPx(float dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Touches views, so it must run on the UI thread. Clearing first lets repeated calls, cache
     * then network, rebuild without duplicate rows or index views.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void applyResponse(DistrictSelectorResponse response) {

        sectionPositions.clear();
        items.clear();
        sectionTitles.clear();
        indexBarLayout.removeAllViews();


        // A null response keeps the previous hot and category lists, and formatData rebuilds from
        // them.
        if(response != null){
            if (isChina) {
                hotDistrictsList = response.inChinaHotDistricts;
                categoriesList = response.inChinaDistrictCategorys;
            } else {
                hotDistrictsList = response.overseaHotDistricts;
                categoriesList = response.overseaDistrictCategorys;
            }
        }

        formatData();
        buildIndexBar();
        // A new adapter is built on each call, with the width measured by buildIndexBar.
        adapter = new GSCitySelectContainerAdapter(items, getActivity(), indexBarWidth, isChina, fromPage, userDistrictId, isFromCrn, backEventName, moduleName);
        adapter.setLocationListener(this);

        // Passes the placeholder or result stored while no adapter existed.
        adapter.setLocation(currentLocationModel);
        listView.setAdapter(adapter);

        loadingView.hideLoading();

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Hides the soft keyboard on drag or fling when a search field is set.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL
                        || scrollState == SCROLL_STATE_FLING) {
                    if (searchEditText != null) {
                        CtripInputMethodManager.hideSoftInput(searchEditText);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Ignores scroll events caused by index jumps or the default selection.
                if (indexScrolling) {
                    return;
                }

                try {

                    CitySelectModel item = (CitySelectModel) listView.getAdapter().getItem(firstVisibleItem);

                } catch (Exception e) {

                }

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CitySelectModel item = (CitySelectModel) parent.getItemAtPosition(position);
                // Only city rows react. Title, location and hot rows fall through.
                if (item.type == CitySelectModel.CITY_VALUE) {
                    if(item.isOversea){
                        TraceUtil.write("c_abroad_catalogue");
                    }else{
                        TraceUtil.write("c_domestic_catalogue");
                    }
                    // The catalogue trace is written first; a district id of 0 or below stops
                    // before history or navigation.
                    if (item.districtId <= 0) return;
                    item.isHistory = true;
                    // "crh" picks go to their own history store.
                    if (!TextUtils.isEmpty(moduleName) && moduleName.equalsIgnoreCase("crh")) {
                        //将crh历史选过的城市保存起来
                        CityHistoryStore.saveCrhHistoryCity(item);
                    } else {
                        //历史选过的城市保存起来
                        CityHistoryStore.saveHistoryCity(item);
                    }

                    if (GSCitySelectFragment.FROM_PAGE_STREET == fromPage) {
                        CityModel city = new CityModel();
                        city.districtID = item.districtId;
                        city.cityName = item.name;

                        // "didSelectDistrict" is used unless backEventName is set.
                        String eventName = "didSelectDistrict";
                        if (!TextUtils.isEmpty(backEventName)) {
                            eventName = backEventName;
                        }

                        // With backEventName, it sends
                        // {"data":{"city_id","city_name"},"from":"citylist"} under that name.
                        // Without it, eventName is still "didSelectDistrict", and the payload is
                        // {"districtId","districtName"}.
                        if (isFromCrn) {
                            //回调结果给CRN封装层
                            if (!TextUtils.isEmpty(backEventName)) {
                                String crnEventName = backEventName;
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    JSONObject data = new JSONObject();
                                    data.put("city_id", item.districtId);
                                    data.put("city_name", item.name);
                                    jsonObject.put("data", data);
                                    jsonObject.put("from", "citylist");
                                    CtripEventCenter.getInstance().sendMessage(crnEventName, jsonObject);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("districtId", item.districtId);
                                    jsonObject.put("districtName", item.name);
                                    CtripEventCenter.getInstance().sendMessage(eventName, jsonObject);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Closes only an activity that exists and is not already finishing.
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                getActivity().finish();
                            }
                        } else {
                            // A street pick outside CRN goes to the "crh" event or is saved as the
                            // street city.
                            if (!TextUtils.isEmpty(moduleName) && moduleName.equalsIgnoreCase("crh")) {
                                notifyCrhSelected(city);
                            } else {
                                //保存位置
                                saveCityNew(city);
                            }
                        }
                    } else if (GSCitySelectFragment.FROM_PAGE_RESIDENCE == fromPage) {
                        //保存家乡
                        CityModel city = new CityModel();
                        // Only the id and name are copied for the residence save.
                        city.districtID = item.districtId;
                        city.cityName = item.name;
                        saveCity(city);
                    } else if (GSCitySelectFragment.FROM_PAGE_TRAVEL_PLAN == fromPage) {
                        // The travel plan caller receives the pick as "id" and "name" extras with
                        // RESULT_OK.
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", item.districtId);
                        bundle.putString("name", item.name);
                        intent.putExtras(bundle);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            getActivity().finish();
                        }
                    } else {
                        // Every other page traces the name and opens the destination page, passing
                        // the inverse of isOversea.
                        Map<String, Object> submitMap = new HashMap<String, Object>();
                        submitMap.put("c_search_destination", item.name);
                        TraceUtil.write("c_search_destination", submitMap);
                        DestJumper.jump(getActivity(), item.districtId, item.name, !item.isOversea);
                    }
                }
            }
        });

        // Set before the default jump so that onScroll ignores it. The flag is cleared 500 ms
        // later only when a jump happens.
        indexScrolling = true;
        //默认选中
        String defaultPos = sectionTitles.isEmpty() || sectionTitles.get(0) == null ? "" : sectionTitles.get(0);
        if (sectionPositions.containsKey(defaultPos) && !defaultPos.equals("")) {
            int letterPos = sectionPositions.get(defaultPos);
            // With headers, it offsets by the header count and uses a fixed 100 px. Otherwise the
            // current and hot sections sit 44dp from the top and categories 32dp.
            if (listView.getHeaderViewsCount() > 0) {
                listView.setSelectionFromTop(letterPos + listView.getHeaderViewsCount(), 100);
            } else {
                if (defaultPos.equals("热门") || defaultPos.equals("...")) {
                    listView.setSelectionFromTop(letterPos, dpToPx(44f));
                } else {
                    listView.setSelectionFromTop(letterPos, dpToPx(32f));
                }
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    indexScrolling = false;
                }
            }, 500);
        }
        dataLoaded = true;

    }

    /**
     * The city passed here carries only an id and a name from the click handler.
     */
    private void notifyCrhSelected(CityModel cityModel) {
        //选中的城市回传给crh
        TraceUtil.write("c_click_destination");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("city_id", cityModel.districtID);
            jsonObject.put("city_name", cityModel.cityName);
            jsonObject.put("eName", cityModel.cityNameEn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends on "CTCrh", then keeps the same JSON string in H5Global for the web view callback,
        // then closes the page.
        String crhEventName = "CTCrh";
        CtripEventCenter.getInstance().sendMessage(crhEventName, jsonObject);
        H5Global.h5WebViewCallbackString = jsonObject.toString();
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    /**
     * Keeps the picked residence city, which the list shows as current next time, and closes the
     * page.
     */
    public void saveCity(CityModel city) {
        GSCitySelectSaveManager.saveResidenceCity(city);
        // Finishes only an activity that is present and not already finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    public void saveCityNew(CityModel city) {

        // The payload holds city_id, city_name and eName, with from set to "citylist". This is the
        // same shape as the CRN event built in the click handler.
        Data data = new Data();
        data.city_id = city.districtID;
        data.city_name = city.cityName;
        data.eName = city.cityNameEn;

        LeonCallBackString callBackString = new LeonCallBackString();
        callBackString.data = data;
        callBackString.from = "citylist";
        String s = JSON.toJSONString(callBackString);
        // The payload is stored for the web view callback before the street city is saved and the
        // page closes.
        H5Global.h5WebViewCallbackString = s;
        GSCitySelectSaveManager.saveStreetCity(city);
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }
}
