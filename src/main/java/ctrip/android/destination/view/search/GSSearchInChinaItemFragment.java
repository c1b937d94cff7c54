/*
 * Shows the in-China destination picker: a pinned-section list of search history, hot, related and
 * per-category districts, with a tappable index column on the right. On view creation it shows a
 * loader and adds history rows. loadDistrictData then applies any cached district response at once
 * and requests a fresh one, rebuilding only when the server's responseHash differs. Rows live in
 * cityModels, index labels in indexTitles and label positions in categoryIndexMap; these three and
 * the views in indexLayout are cleared together and rebuilt in the same order. Touches on the
 * index column and list scrolling both drive highlightIndex, and ignoreScroll stops scroll-driven
 * highlighting for 500 ms after a programmatic jump.
 */
package ctrip.android.destination.view.search;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.android.destination.R;
import ctrip.android.destination.business.database.DestinationDBUtils;
import ctrip.android.destination.business.districtEx.HotDistrictListV610Response;
import ctrip.android.destination.business.districtEx.model.AutoCompleteKeywordModel;
import ctrip.android.destination.business.districtEx.model.BasicDistrictInfoModel;
import ctrip.android.destination.business.districtEx.model.HotDistrictCategoryModel;
import ctrip.android.destination.business.districtEx.model.HotDistrictInfoModel;
import ctrip.android.destination.business.eventbus.EventBus;
import ctrip.android.destination.sender.destination.cache.CacheStore;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.dest.DestJumper;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.DistanceHelper;
import ctrip.android.destination.view.util.KeyboardUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.android.destination.view.widget.PinnedSectionListView;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GSSearchInChinaItemFragment extends GSBaseFragment {

    /**
     * Values compared against fromPage, which comes from the FROM_PAGE argument: fromSearchInput
     * opens the keyboard once data is shown, and the other three jump to the first index section;
     * the default 0 matches none of them.
     */
    public static int fromSearchInput = 1;
    public static int fromCityList = 2;
    public static int fromPoiList = 3;
    public static int fromDistrictList = 4;
    /**
     * Maps an index label to the list position just after its title row, because each put happens
     * after the title is added; e.g. with a history section, 历史 maps to 1, and the following 热门
     * title sits at 3 and maps to 4.
     */
    ConcurrentHashMap<String, Integer> categoryIndexMap = new ConcurrentHashMap();
    /**
     * Flat row list handed to the adapter; it is cleared and refilled in place rather than
     * reassigned, so notifyDataSetChanged after a rebuild refers to the same list object the
     * adapter was given.
     */
    ArrayList<DestinationCityModel> cityModels = new ArrayList();
    PinnedSectionListView listView;
    LinearLayout indexLayout;
    /**
     * Labels for the index column in section order, so a position here is also the child index of
     * that label's row in indexLayout.
     */
    ArrayList<String> indexTitles = new ArrayList();
    GSDestinationSearchAdapter adapter;
    int fromPage = 0;
    /**
     * Unconstrained measured width of the index column, computed in buildIndexViews and passed to
     * each new adapter.
     */
    private int indexWidth;
    boolean ignoreScroll = false; //手动点击时不让onscorll函数自动更新
    private HotDistrictListV610Response hotDistrictResponse;
    public ArrayList<HotDistrictCategoryModel> categories = new ArrayList();
    public ArrayList<HotDistrictInfoModel> hotDistricts = new ArrayList();
    public ArrayList<BasicDistrictInfoModel> relativeDistricts = new ArrayList();
    PreferencesHelper preferencesHelper = PreferencesHelper.getInstance(CtripBaseApplication.getInstance());
    FrameLayout4Loading loadingView;
    /**
     * Hash of the district data on screen; it stays empty unless a cached response with categories
     * is applied, and it is sent with the request so the reply can be compared against it.
     */
    String responseHash = "";
    /**
     * Used as both key and group for CacheStore, and as the preferences key for the serialized
     * JSON copy.
     */
    String cacheKey = PreferencesHelper.KEY_HOT_DISTRICT;
    /**
     * Bound to the looper of the thread that constructs the fragment; used to defer the
     * preferences write.
     */
    Handler handler = new Handler();
    private int districtId;
    private String latitude;
    private String longitude;
    private boolean needRelativeDistricts;
    EditText searchEditText;
    private String tabTitle;

    private void setSearchEditText(EditText searchEditText) {
        this.searchEditText = searchEditText;
    }

    /**
     * The EditText is set on the field rather than in the arguments bundle, so only instances made
     * here have it; the scroll listener checks it for null before hiding the keyboard.
     */
    public static GSSearchInChinaItemFragment newInstance(EditText editText) {
        GSSearchInChinaItemFragment mFragment = new GSSearchInChinaItemFragment();
        mFragment.setSearchEditText(editText);
        return mFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, fromPage and districtId stay 0, the coordinates null and
        // needRelativeDistricts false; all of these go unchanged into the district request.
        if (getArguments() != null) {
            tabTitle = getArguments().getString("TAB_TITLE", GSSearchPageAdapter.IN_CHINA_TAG);
            fromPage = getArguments().getInt("FROM_PAGE");
            districtId = getArguments().getInt("districtId");
            latitude = getArguments().getString("latitude");
            longitude = getArguments().getString("longitude");
            needRelativeDistricts = getArguments().getBoolean("needRelativeDistricts");
        }
        // Paired with the unregister in onDestroy; registration lets onEventMainThread receive
        // GSSearchInChinaFlag events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingView.showLoading();
        // History rows are added before loadDistrictData so they sit at the top; applyResponse
        // appends the district sections after them.
        buildHistorySection();

        loadDistrictData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gs_search_page_item_fragment, container, false);
        listView = (PinnedSectionListView) view.findViewById(R.id.citylist);
        indexLayout = (LinearLayout) view.findViewById(R.id.cityindex);
        loadingView = (FrameLayout4Loading) view.findViewById(R.id.search_item_loading);
        return view;
    }

    /**
     * 从缓存或者Api中获取inChina目的地数据
     */
    private void loadDistrictData() {
        // The in-memory CacheStore entry wins over the JSON copy in preferences; a preferences
        // string that fails to parse is logged and leaves hotDistrictResponse null.
        String resposneStr = preferencesHelper.getString(cacheKey);
        if (CacheStore.get(cacheKey, cacheKey) != null) {
            hotDistrictResponse = (HotDistrictListV610Response) CacheStore.get(cacheKey, cacheKey);
        } else if (!StringUtil.emptyOrNull(resposneStr)) {
            try {
                hotDistrictResponse = JSON.parseObject(resposneStr, HotDistrictListV610Response.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Cached data is shown only if it has in-China categories; its hash is then recorded, so
        // an unchanged server reply just hides the loader instead of rebuilding.
        if (hotDistrictResponse != null && hotDistrictResponse.inChinaCategoriesList.size() > 0) {
            responseHash = hotDistrictResponse.responseHash;
            applyResponse(hotDistrictResponse);
        }
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                this.handleResponse((HotDistrictListV610Response) response);
            }

            public void handleResponse(final HotDistrictListV610Response response) {
                // Handling stops when Checker.needBreak reports true for the current activity, so
                // no views are touched in that case.
                if (Checker.needBreak(getActivity())) {
                    return;
                }
                // Rebuild when the server hash differs or none was recorded; e.g. on a first
                // launch with no cache, responseHash is empty, so the reply is always stored and
                // applied.
                if (!response.responseHash.equals(responseHash) || ctrip.android.bundle.util.StringUtil.isEmpty(responseHash)) {
                    CacheStore.put(cacheKey, cacheKey, response);
                    // Posted so the JSON serialization and preferences write run later on the
                    // handler's thread instead of inside this callback.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            preferencesHelper.putString(cacheKey, JSON.toJSONString(response));
                        }
                    });
                    // applyResponse appends rows and index views without clearing them first, so
                    // any rows from cached data are cleared and history is rebuilt before it runs.
                    categoryIndexMap.clear();
                    cityModels.clear();
                    indexTitles.clear();
                    indexLayout.removeAllViews();
                    buildHistorySection();
                    applyResponse(response);
                } else {
                    // Same hash as the cached data already shown, so only the loader is dismissed.
                    loadingView.hideLoading();
                }
            }

            @Override
            public void onFail(int i, ResponseModel model) {
                // On failure any cached rows stay visible; the keyboard is shown here for
                // search-input entry because applyResponse, which otherwise does that, may not
                // have run.
                loadingView.hideLoading();
                if (fromPage == fromSearchInput)
                    KeyboardUtil.showSoftInput(GSSearchInChinaItemFragment.this, searchEditText);
            }
        };

        // Sends responseHash so the success handling above can tell whether the reply differs from
        // what is shown.
        DestinationSender.getInstance().getDistrictList(callback, districtId, latitude, longitude, needRelativeDistricts, responseHash);
    }

    /**
     * 绘制 右侧index View
     */
    final void buildIndexViews(){
        LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Appends one index row per label without removing existing children, so callers must
        // clear indexLayout first or rows are duplicated.
        for(int i=0;i<indexTitles.size();i++){
            final View v = mInflater.inflate(R.layout.gs_detination_search_inchina_index_layout, null);
            ((TextView)v.findViewById(R.id.search_item_title_tv)).setText(indexTitles.get(i));
            indexLayout.addView(v);
            // Each row is measured unconstrained to get its height, which the touch listener
            // divides by to map a touch to a row.
            v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            final int measuredHeight = v.getMeasuredHeight();
            // The listener is replaced on every pass, so the one kept uses the last row's height,
            // treating all rows as equally tall.
            indexLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    ignoreScroll = true;
                    // E.g. rows 40 px tall and a touch at y = 130 give index 3; a touch below the
                    // last row gives an index at or past the size and is ignored.
                    int index = (int) (event.getY() / measuredHeight);
                    if (index > -1 && index < indexTitles.size()) {
                        highlightIndex(index);
                        String tmpTitle = indexTitles.get(index);
                        if (categoryIndexMap.containsKey(tmpTitle)) {
                            int indexPosition = categoryIndexMap.get(tmpTitle);
                            // Header views shift adapter positions, so their count is added before
                            // scrolling the section's row 100 px below the top.
                            if (listView.getHeaderViewsCount() > 0) {
                                listView.setSelectionFromTop(indexPosition + listView.getHeaderViewsCount(), 100); // 往下挪一点
                            } else {
                                listView.setSelectionFromTop(indexPosition, 100);
                            }
                        }
                        // The jump itself fires onScroll; ignoreScroll stays true for 500 ms so
                        // the tapped label keeps its highlight.
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                ignoreScroll = false;
                            }
                        }, 500);
                    }
                    return true;
                }
            });
        }

        //空跑一次来拿到指定布局下的宽度
        indexLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The whole column is measured the same way to get indexWidth, which must be set before
        // applyResponse creates the adapter.
        indexWidth = indexLayout.getMeasuredWidth();
    }

    /**
     * Greys every index row and hides its underline, then colours the row at index and shows its
     * underline; a negative index, as from indexOf on a missing label, changes nothing.
     */
    private void highlightIndex(int index) {
        if (index >= 0) {
            for (int i = 0; i < indexLayout.getChildCount(); i++) {
                View v = indexLayout.getChildAt(i);
                if (v.findViewById(R.id.search_item_title_tv) != null) {
                    ((TextView) v.findViewById(R.id.search_item_title_tv)).setTextColor(Color.parseColor("#999999"));
                    ((TextView) v.findViewById(R.id.search_item_line)).setVisibility(View.INVISIBLE);
                }
            }
            if (indexLayout.getChildAt(index).findViewById(R.id.search_item_title_tv) != null) {
                ((TextView) indexLayout.getChildAt(index).findViewById(R.id.search_item_title_tv)).setTextColor(Color.parseColor("#009EE1"));
                ((TextView) indexLayout.getChildAt(index).findViewById(R.id.search_item_line)).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Appends sections in fixed order: hot, related (only when needRelativeDistricts), then one
     * per category; it never clears anything, so callers reset cityModels, indexTitles and
     * categoryIndexMap beforehand.
     */
    public void buildCityList() {
        if (hotDistricts.size() > 0) {
            indexTitles.add("热门");
            DestinationCityModel titleModel = new DestinationCityModel();
            titleModel.title = "热门";
            titleModel.categoryName = "热门";
            titleModel.type = DestinationCityModel.TITLE_TYPE;
            cityModels.add(titleModel);
            this.categoryIndexMap.put("热门", this.cityModels.size());

            // All hot districts go into one HOT_CITY_TYPE row holding the whole list, not one row
            // per district.
            DestinationCityModel destinationCityModel = new DestinationCityModel();
            destinationCityModel.type = DestinationCityModel.HOT_CITY_TYPE;
            destinationCityModel.childlList = hotDistricts;
            this.cityModels.add(destinationCityModel);
        }

        if (needRelativeDistricts && relativeDistricts.size() > 0) {
            indexTitles.add("相关目的地");
            DestinationCityModel titleModel = new DestinationCityModel();
            titleModel.title = "相关目的地";
            titleModel.categoryName = "相关目的地";
            titleModel.type = DestinationCityModel.TITLE_TYPE;
            cityModels.add(titleModel);
            this.categoryIndexMap.put("相关目的地", this.cityModels.size());

            // Related districts are copied field by field into HotDistrictInfoModel so the
            // RELATIVE_CITY_TYPE row holds the same element type as the hot row.
            ArrayList<HotDistrictInfoModel> districtInfoModelArrayList = new ArrayList<>();
            HotDistrictInfoModel tempInfoModel ;
            for(BasicDistrictInfoModel districtInfoModel :relativeDistricts){
                tempInfoModel = new HotDistrictInfoModel();
                tempInfoModel.isNationTemplet = districtInfoModel.isNationTemplet;
                tempInfoModel.isInChina = districtInfoModel.isInChina;
                tempInfoModel.covImgUrl = districtInfoModel.covImgUrl;
                tempInfoModel.districtName = districtInfoModel.districtName;
                tempInfoModel.districtEName = districtInfoModel.districtEnName;
                tempInfoModel.districtId = districtInfoModel.districtId;
                districtInfoModelArrayList.add(tempInfoModel);
            }

            DestinationCityModel destinationCityModel = new DestinationCityModel();
            destinationCityModel.type = DestinationCityModel.RELATIVE_CITY_TYPE;
            destinationCityModel.childlList = districtInfoModelArrayList;
            this.cityModels.add(destinationCityModel);
        }

        for (HotDistrictCategoryModel category : categories) {
            indexTitles.add(category.categoryName);
            DestinationCityModel titleModel = new DestinationCityModel();
            titleModel.title = category.categoryName;
            titleModel.categoryName = category.categoryName;
            titleModel.type = DestinationCityModel.TITLE_TYPE;
            // Unlike the hot and related titles, a category title row also carries its district
            // list.
            titleModel.childlList = category.hotDistrictInfoList;
            cityModels.add(titleModel);
            this.categoryIndexMap.put(titleModel.title, this.cityModels.size());

            // One CITY_TYPE row per district follows the title; e.g. a category with 3 districts
            // adds 4 rows, and the third district row is flagged isLastItem.
            for (int i = 0; i < category.hotDistrictInfoList.size(); i++) {
                HotDistrictInfoModel city = category.hotDistrictInfoList.get(i);
                DestinationCityModel destinationCityModel = new DestinationCityModel();
                if (i == category.hotDistrictInfoList.size() - 1) {
                    destinationCityModel.isLastItem = true;
                }
                destinationCityModel.categoryName = category.categoryName;
                destinationCityModel.name = city.districtName;
                destinationCityModel.ename = city.districtEName;
                destinationCityModel.districtId = city.districtId;
                destinationCityModel.imageUrl = city.covImgUrl;
                destinationCityModel.type = DestinationCityModel.CITY_TYPE;
                destinationCityModel.isInChina = city.isInChina;

                cityModels.add(destinationCityModel);
                this.categoryIndexMap.put(titleModel.name, this.cityModels.size());
            }
        }
    }

    /**
     * 加载搜索历史和清空按钮
     */
    public void buildHistorySection() {
        ArrayList<AutoCompleteKeywordModel> historys = loadSearchHistory();
        if (historys.size() > 0) { // 有搜索历史的情况下才显示标题
            indexTitles.add("历史");
            DestinationCityModel titleModel = new DestinationCityModel();
            // The title row's categoryName is 搜索历史 while its index label is 历史, which is why
            // onScroll maps the one to the other.
            titleModel.title = "搜索历史";
            titleModel.categoryName = "搜索历史";
            titleModel.type = DestinationCityModel.TITLE_TYPE;
            cityModels.add(titleModel);
            categoryIndexMap.put("历史", cityModels.size());

            // All history entries share a single HISTORY_ITEM_TYPE row, followed by a CLEAR_TYPE
            // row whose click wipes history.
            DestinationCityModel destinationCityModel = new DestinationCityModel();
            destinationCityModel.type = DestinationCityModel.HISTORY_ITEM_TYPE;
            destinationCityModel.historyList = historys;
            cityModels.add(destinationCityModel);

            DestinationCityModel clear = new DestinationCityModel();
            clear.title = "清除搜索历史";
            clear.type = DestinationCityModel.CLEAR_TYPE;
            cityModels.add(clear);
            // The clear row's title is stored in categoryIndexMap but has no entry in indexTitles,
            // so the index column never targets it.
            categoryIndexMap.put(clear.title, cityModels.size());
        }
    }

    /**
     * 读取搜索历史，关键字为 JSON 时解析出 name 和 action
     *
     * @return
     */
    public ArrayList<AutoCompleteKeywordModel> loadSearchHistory() {

        // Uses the same argument 7 as saveHistory and both clear paths.
        ArrayList<AutoCompleteKeywordModel> data = DestinationDBUtils.getSearchHistory(7);
        for (AutoCompleteKeywordModel model : data) {
            // Entries saved as JSON with a name become keyword plus keyvalue; plain keywords that
            // fail to parse or lack name are kept unchanged, since any exception is swallowed.
            try {
                JSONObject historyModel = JSONObject.parseObject(model.keyword);
                if (historyModel.containsKey("name")) {
                    model.keyword = historyModel.getString("name");
                    model.keyvalue = historyModel.getString("action");
                }
            } catch (Exception e) {

            }
        }
        return data;
    }

    private void applyResponse(HotDistrictListV610Response response) {
        // The three data lists are replaced by reference from the response; rows and index views
        // are built before the adapter because the adapter needs indexWidth.
        hotDistricts = response.inChinaHotDistrictsList;
        categories = response.inChinaCategoriesList;
        if (needRelativeDistricts) {
            relativeDistricts = response.relativeDistrictList;
        }
        buildCityList();
        buildIndexViews();
        // A new adapter is created on every apply, so a server update after cached data replaces
        // the earlier one.
        adapter = new GSDestinationSearchAdapter(cityModels, getActivity(), indexWidth);
        listView.setAdapter(adapter);
        loadingView.hideLoading();

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Any user-driven drag or fling hides the soft keyboard.
                if (i == SCROLL_STATE_TOUCH_SCROLL || i == SCROLL_STATE_FLING) {
                    if (searchEditText != null)
                        CtripInputMethodManager.hideSoftInput(searchEditText);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (!ignoreScroll) {
                    // Reads from the list's own adapter, so firstVisibleItem counts header views
                    // too; a row whose categoryName is not an index label leaves the highlight
                    // unchanged.
                    DestinationCityModel itemModel = (DestinationCityModel) listView.getAdapter().getItem(firstVisibleItem);
                    if (itemModel != null) {
                        String categoryName = itemModel.categoryName;
                        if ("搜索历史".equals(categoryName)){
                            categoryName = "历史";
                        }
                        if ("热门".equals(categoryName)){
                            categoryName = "热门";
                        }
                        if(indexTitles.contains(categoryName)) {
                            highlightIndex(indexTitles.indexOf(categoryName));
                        }
                    }
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                DestinationCityModel itemModel = (DestinationCityModel) adapterView.getItemAtPosition(i);
                // Only city rows with a positive districtId react: the click is traced, saved as a
                // JSON history entry holding the name and a destination deep link, then DestJumper
                // navigates.
                if (itemModel.type == DestinationCityModel.CITY_TYPE) {
                    if (itemModel.districtId > 0) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("c_search_destination", itemModel.name);
                        TraceUtil.logTrace("c_search_destination",map);
                        JSONObject json = new JSONObject();
                        json.put("name", itemModel.name);
                        json.put("action", String.format("ctrip://wireless/destination/toDestMain?districtId=%d&districtName=%s",
                                itemModel.districtId, itemModel.name));
                        saveHistory(json.toJSONString());
                        DestJumper.jump((GSBaseActivity) getActivity(), itemModel.districtId, itemModel.name, itemModel.isInChina);
                    }
                } else if (itemModel.type == DestinationCityModel.HISTORY_ITEM_TYPE) {
                    // A history click is traced and saved again, then opened through
                    // openSearchResult with the row's title and action.
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("c_search_history", itemModel.title);
                    TraceUtil.logTrace("c_search_history",map);
                    JSONObject json = new JSONObject();
                    json.put("name", itemModel.title);
                    json.put("action", itemModel.action);
                    saveHistory(json.toJSONString());
                    openSearchResult(itemModel.title, itemModel.action);
                } else if (itemModel.type == DestinationCityModel.CLEAR_TYPE) {
                    // Clearing wipes stored history and rebuilds without buildHistorySection, so
                    // the history section disappears; a GSSearchOverSeaFlag is then posted on the
                    // bus for whatever subscribes to it.
                    DestinationDBUtils.clearSearchHistory(7);
                    categoryIndexMap.clear();
                    cityModels.clear();
                    indexTitles.clear();
                    indexLayout.removeAllViews();
                    buildCityList();
                    buildIndexViews();
                    adapter.notifyDataSetChanged();
                    GSSearchOverSeaFlag flag = new GSSearchOverSeaFlag();
                    EventBus.getDefault().post(flag);
                }
            }
        });
        // Search-input entry opens the keyboard; the list entry points jump to the first index
        // section, e.g. 历史 when history exists, otherwise 热门 or the first available label.
        if (fromPage == fromSearchInput) {
            KeyboardUtil.showSoftInput(this, searchEditText);
        } else {
            // Set before the jump so onScroll does not override the chosen highlight; the runnable
            // below resets it after 500 ms.
            ignoreScroll = true;
            String selectNodeTitle = "";
            if (fromPage == fromCityList || fromPage == fromPoiList || fromPage == fromDistrictList) {
                selectNodeTitle = indexTitles.get(0) == null ? "" : indexTitles.get(0);
            }
            // When fromPage matches no list entry point, selectNodeTitle is empty, indexOf gives
            // -1, and neither highlight nor scroll happens.
            int index = indexTitles.indexOf(selectNodeTitle);
            highlightIndex(index);
            if (categoryIndexMap.containsKey(selectNodeTitle)) {
                int selectIndex = categoryIndexMap.get(selectNodeTitle);
                if (listView.getHeaderViewsCount() > 0) {
                    listView.setSelectionFromTop(selectIndex + listView.getHeaderViewsCount(), 100); // 往下挪一点
                } else {
                    listView.setSelectionFromTop(selectIndex, 100);
                }
            }

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    ignoreScroll = false;
                }
            }, 500);
        }
    }

    /**
     * save search history
     *
     * @param name
     */
    private void saveHistory(String name) {
        // Stores the given string as is, whether a plain keyword or a JSON name/action pair, with
        // the same argument 7 used by reads and clears.
        DestinationDBUtils.saveSearchHistory(7, name, 0);
    }

    /**
     * showList of matched cities
     *
     * @param action
     */
    final void openSearchResult(String name, String action) {
        // Without an action, the plain name is saved and an H5 search page opens with it and the
        // current coordinates; with one, a JSON entry is saved and the action URL opens directly.
        CtripInputMethodManager.hideSoftInput(searchEditText);
        if (StringUtil.emptyOrNull(action)) {
            saveHistory(name);
            GSH5Util.openH5(getActivity(), "", "destination/ttd/index.html#search?Key=%s&lat=%s&lng=%s", name,
                    DistanceHelper.getLatitude(""),
                    DistanceHelper.getLongitude(""));
        } else {
            JSONObject json = new JSONObject();
            json.put("name", name);
            json.put("action", action);
            saveHistory(json.toJSONString());
            GSH5Util.openUrl(getActivity(), action, "");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus stops delivering to this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles GSSearchInChinaFlag the same way as the clear click but posts no flag of its own; it
     * relies on adapter, which is set only after applyResponse has run.
     */
    public void onEventMainThread(GSSearchInChinaFlag flag) {
        DestinationDBUtils.clearSearchHistory(7);
        categoryIndexMap.clear();
        cityModels.clear();
        indexTitles.clear();
        indexLayout.removeAllViews();
        buildCityList();
        buildIndexViews();
        adapter.notifyDataSetChanged();
    }
}
