/*
 * Shows the overseas destination picker. It is a pinned-section list of search history, hot
 * destinations, related destinations when requested, and overseas categories, with a touchable
 * index bar at the side. Data is applied first from a memory or preferences cache, then from a
 * network call whose hash decides whether the list must be rebuilt. applyResponse, the
 * clear-history click and onEventMainThread each clear and rebuild cityItems, indexTitles,
 * sectionPositions and the index views together, because index rows map to titles and titles map
 * to list positions by order. Taps on items record history and navigate. Clearing history rebuilds
 * the list and posts an EventBus event.
 */
package ctrip.android.destination.view.search;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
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
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GSSearchOverSeaItemFragment extends GSBaseFragment
{
    /**
     * Values compared against fromPage, which is read from the "FROM_PAGE" argument. FROM_INPUT
     * opens the keyboard once data is shown, while FROM_DETAIL, FROM_LIST and FROM_HOME scroll to
     * the first index section.
     */
    static public int FROM_INPUT = 1;
    static public int FROM_DETAIL = 2;
    static public int FROM_LIST = 3;
    static public int FROM_HOME = 4;

    GSDestinationSearchAdapter adapter;
    EditText searchEditText;
    PinnedSectionListView cityListView;
    LinearLayout indexLayout;
    FrameLayout4Loading loadingView;

    /**
     * Maps each index title to the cityItems size recorded right after its title row was appended,
     * which is the index of the first row under that title. The index bar and the initial scroll
     * pass this value to setSelectionFromTop.
     */
    ConcurrentHashMap<String, Integer> sectionPositions = new ConcurrentHashMap<String, Integer>();
    /**
     * Flat row model handed to the adapter. The clear-history paths clear and refill this same
     * list instance, so notifyDataSetChanged on the existing adapter sees the new rows.
     */
    ArrayList<DestinationCityModel> cityItems = new ArrayList<DestinationCityModel>();

    /**
     * Index bar labels in display order. Entry i here matches child i of indexLayout, and is what
     * the touch handler and onScroll use to pick a highlight.
     */
    ArrayList<String> indexTitles = new ArrayList<String>();
    int fromPage = 0;
    /**
     * Set while the list is moved by code, so onScroll does not overwrite the highlight chosen by
     * the index bar or the initial scroll. It is cleared 500 ms later.
     */
    boolean ignoreScroll = false;

    private int districtId;
    private String latitude;
    private String longitude;
    private boolean needRelativeDistricts;

    /**
     * Each applied response replaces these by reference, so they hold whatever lists the response
     * object holds.
     */
    public ArrayList<HotDistrictCategoryModel> overseaCategories = new ArrayList<>();
    public ArrayList<HotDistrictInfoModel> hotDistricts = new ArrayList<>();
    public ArrayList<BasicDistrictInfoModel> relativeDistricts = new ArrayList<>();
    /** 索引宽度 */
    private int indexWidth;

    private void setSearchEditText(EditText searchEditText)
    {
        this.searchEditText = searchEditText;
    }

    /**
     * The edit text is stored directly on the instance rather than in the arguments bundle. The
     * caller sets the arguments that onCreate reads separately.
     */
    public static GSSearchOverSeaItemFragment newInstance(EditText searchEditText)
    {
        GSSearchOverSeaItemFragment fragment = new GSSearchOverSeaItemFragment();

        fragment.setSearchEditText(searchEditText);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Without arguments, fromPage stays 0, districtId 0, the coordinates null and
        // needRelativeDistricts false. A fromPage of 0 matches no FROM_ constant.
        if (getArguments() != null)
        {
            fromPage = getArguments().getInt("FROM_PAGE");
            districtId = getArguments().getInt("districtId");
            latitude = getArguments().getString("latitude");
            longitude = getArguments().getString("longitude");
            needRelativeDistricts = getArguments().getBoolean("needRelativeDistricts");
        }

        // Needed for onEventMainThread to receive GSSearchOverSeaFlag; paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The spinner stays up until applyResponse or a network result hides it.
        loadingView.showLoading();
        // History rows are added now, but applyResponse later clears and rebuilds them along with
        // the district sections.
        buildHistoryItems();

        // loadDistricts relies on loadingView, cityListView and indexLayout having been found in
        // onCreateView.
        loadDistricts();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.gs_search_page_item_fragment, container, false);

        cityListView = (PinnedSectionListView) view.findViewById(R.id.citylist);
        indexLayout = (LinearLayout) view.findViewById(R.id.cityindex);
        loadingView = (FrameLayout4Loading) view.findViewById(R.id.search_item_loading);

        return view;
    }

    /**
     * Holds the response read from the memory cache or parsed from preferences. It stays null if
     * neither exists or parsing fails.
     */
    private HotDistrictListV610Response cachedResponse;

    /**
     * Applies any cached list at once, then always requests fresh data, passing the cached hash so
     * the reply can be compared. Example: with cache hash "A", a reply with hash "A" only hides
     * the spinner, while a reply with "B" rebuilds the list.
     */
    private void loadDistricts()
    {
        String districtListCache = preferencesHelper.getString(cacheKey);
        // The memory cache is preferred over the stored JSON string, although the preferences
        // value is read first either way.
        if (CacheStore.get(cacheKey, cacheKey) !=  null)
        {
            cachedResponse = (HotDistrictListV610Response)CacheStore.get(cacheKey, cacheKey);
        }
        else if (!StringUtil.emptyOrNull(districtListCache))
        {
            try
            {
                cachedResponse = JSON.parseObject(districtListCache, HotDistrictListV610Response.class);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        // Cached data is applied only when its inChinaCategoriesList is non-empty. Its
        // responseHash is copied so the server reply can be compared against it.
        if ( cachedResponse != null && cachedResponse.inChinaCategoriesList.size() > 0)
        {
            responseHash = cachedResponse.responseHash;
            applyResponse(cachedResponse);
        }

        DestinationSender.getInstance().getDistrictList(new ResponseCallback()
        {

            @Override
            public void onSuccess(Object obj)
            {
                HotDistrictListV610Response response = (HotDistrictListV610Response) obj;
                // Returns early, before any view is touched, when Checker.needBreak reports the
                // activity unusable.
                if (Checker.needBreak(getActivity()))
                    return;

                // A matching non-empty hash means the cache already applied is current. With
                // responseHash "" (no cache), the else branch always rebuilds.
                if (response.responseHash.equals(responseHash) && !ctrip.android.bundle.util.StringUtil.isEmpty(responseHash))
                {
                    loadingView.hideLoading();
                }
                else
                {
                    applyResponse(response);
                }
            }

            @Override
            public void onFail(int resultCode, ResponseModel model)
            {
                LogUtil.e("", "");
                loadingView.hideLoading();
                // On failure any cached list stays shown, and pages opened from input still get
                // the keyboard.
                if (fromPage == FROM_INPUT)
                {
                    KeyboardUtil.showSoftInput(GSSearchOverSeaItemFragment.this, searchEditText);
                }
            }
        }, districtId, latitude, longitude, needRelativeDistricts, responseHash);
    }

    private PreferencesHelper preferencesHelper = PreferencesHelper.getInstance(
            CtripBaseApplication.getInstance());
    /**
     * Starts empty and is sent with the request; it is filled from the cache before the call.
     */
    String responseHash = "";
    private String cacheKey =
            PreferencesHelper.DISTRICT_LIST_KEY;
    private Handler handler = new Handler();

    /**
     * Inflates one row per title into indexLayout, then measures the whole bar so indexWidth can
     * be passed to the adapter. It must run after indexTitles is filled and indexLayout is
     * emptied.
     */
    final void buildIndexViews()
    {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < indexTitles.size(); i++)
        {
            View indexView = inflater.inflate(R.layout.gs_detination_search_index_layout, null);
            TextView text = (TextView) indexView.findViewById(R.id.search_item_title_tv);
            text.setText(indexTitles.get(i));

            indexLayout.addView(indexView);
            // Rows are measured unconstrained only to get a row height for mapping touch Y to an
            // index.
            indexView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            final int measuredHeight = indexView.getMeasuredHeight();

            // Each pass of the loop installs a new listener on the whole bar, replacing the
            // previous one. The listener left active therefore uses the last row's measured
            // height.
            indexLayout.setOnTouchListener(new OnTouchListener()
            {

                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    ignoreScroll = true;
                    // The row index is touch Y divided by row height. With 40 px rows, a touch at
                    // y=130 gives 3, the fourth title. Touches past the last row fail the range
                    // check below.
                    int index = (int) (event.getY() / measuredHeight);
                    if (index > -1 && index < indexTitles.size())
                    {
                        // 使该索引高亮
                        highlightIndex(index);
                        String title = indexTitles.get(index);
                        if (sectionPositions.containsKey(title))
                        {
                            int indexPosition = sectionPositions.get(title);
                            // Header views shift list positions, so their count is added. The 100
                            // px argument places the row 100 px below the top of the list.
                            if (cityListView.getHeaderViewsCount() > 0)
                            {
                                cityListView.setSelectionFromTop(indexPosition + cityListView.getHeaderViewsCount(), 100);
                            }
                            else
                            {
                                cityListView.setSelectionFromTop(indexPosition, 100);
                            }
                        }
                        // Turns onScroll highlighting back on after the jump settles. Every
                        // handled touch event posts its own delayed reset.
                        new Handler().postDelayed(new Runnable()
                        {

                            @Override
                            public void run()
                            {
                                ignoreScroll = false;
                            }
                        }, 500);
                    }
                    // Consumes every touch on the bar, including moves, so dragging keeps jumping
                    // between sections.
                    return true;
                }
            });
        }

        // 测量索引栏宽度
        int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // Measured after all rows are added, so the width covers the widest title.
        indexLayout.measure(w, h);
        indexWidth = indexLayout.getMeasuredWidth();
    }

    /**
     * Greys every title and hides its underline, then colours the chosen title and shows its line.
     * A negative position, such as an indexOf miss, does nothing. The position must be below
     * indexLayout's child count.
     */
    private void highlightIndex(int position)
    {
        if (position >= 0)
        {
            for (int i = 0; i < indexLayout.getChildCount(); i++)
            {
                View indexView = indexLayout.getChildAt(i);
                if (indexView.findViewById(R.id.search_item_title_tv) != null)
                {
                    ((TextView)(indexView.findViewById(R.id.search_item_title_tv))).setTextColor(Color.parseColor("#999999"));
                    ((TextView) (indexView.findViewById(R.id.search_item_line))).setVisibility(View.INVISIBLE);
                }
            }
            if (indexLayout.getChildAt(position).findViewById(R.id.search_item_title_tv) != null)
            {
                ((TextView)(indexLayout.getChildAt(position).findViewById(R.id.search_item_title_tv))).setTextColor(Color.parseColor("#009EE1"));
                ((TextView) (indexLayout.getChildAt(position).findViewById(R.id.search_item_line))).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Appends, after any history rows, a hot section, a related section when requested and
     * non-empty, then one section per overseas category. Each section adds its label to
     * indexTitles and its position to sectionPositions. Example with no history, two hot cities
     * and a category "亚洲" with three cities: row 0 is the hot title and row 1 the hot row, row 2
     * is the 亚洲 title, and rows 3–5 are its cities. 热门 is recorded as 1 and 亚洲 as 3.
     */
    public void buildCityItems()
    {
        // 热门
        if (hotDistricts.size() > 0)
        {
            indexTitles.add("热门");
            DestinationCityModel model = new DestinationCityModel();
            model.title = "热门";
            model.categoryName = "热门";
            model.type = DestinationCityModel.TITLE_TYPE;
            cityItems.add(model);
            sectionPositions.put("热门", cityItems.size());

            DestinationCityModel hotCityModel = new DestinationCityModel();
            hotCityModel.type = DestinationCityModel.HOT_CITY_TYPE;
            hotCityModel.childlList = hotDistricts;
            cityItems.add(hotCityModel);
        }

        // 有推荐目的地
        if (needRelativeDistricts && relativeDistricts.size() > 0)
        {
            indexTitles.add("相关目的地");
            DestinationCityModel model = new DestinationCityModel();
            model.title = "相关目的地";
            model.categoryName = "相关目的地";
            model.type = DestinationCityModel.TITLE_TYPE;
            cityItems.add(model);
            sectionPositions.put("相关目的地", cityItems.size());

            // Related districts are converted to HotDistrictInfoModel so one child-list row can
            // hold them, as with the hot list.
            ArrayList<HotDistrictInfoModel> relativeCities = new ArrayList<>();
            for (BasicDistrictInfoModel districtModel : relativeDistricts)
            {
                HotDistrictInfoModel relativeCity = new HotDistrictInfoModel();
                relativeCity.isNationTemplet = districtModel.isNationTemplet;
                relativeCity.isInChina = districtModel.isInChina;
                relativeCity.covImgUrl = districtModel.covImgUrl;
                relativeCity.districtName = districtModel.districtName;
                relativeCity.districtEName = districtModel.districtEnName;
                relativeCity.districtId = districtModel.districtId;
                relativeCities.add(relativeCity);
            }

            DestinationCityModel relativeCityModel = new DestinationCityModel();
            relativeCityModel.type = DestinationCityModel.RELATIVE_CITY_TYPE;
            relativeCityModel.childlList = relativeCities;
            cityItems.add(relativeCityModel);
        }

        for (int i = 0; i < overseaCategories.size(); i++)
        {
            HotDistrictCategoryModel category = overseaCategories.get(i);
            indexTitles.add(category.categoryName);

            DestinationCityModel familySection = new DestinationCityModel();
            familySection.title = category.categoryName;
            familySection.categoryName = category.categoryName;
            familySection.type = DestinationCityModel.TITLE_TYPE;
            familySection.childlList = category.hotDistrictInfoList;

            cityItems.add(familySection);
            sectionPositions.put(familySection.title, cityItems.size());

            for (int j = 0; j < category.hotDistrictInfoList.size(); j++)
            {
                HotDistrictInfoModel hotDistrictInfoModel = category.hotDistrictInfoList.get(j);
                DestinationCityModel model = new DestinationCityModel();

                if (j == category.hotDistrictInfoList.size() - 1)
                {
                    // 每个分类中的最后一个item
                    model.isLastItem = true;
                }

                model.categoryName = category.categoryName;
                model.name = hotDistrictInfoModel.districtName;
                model.ename = hotDistrictInfoModel.districtEName;
                model.districtId = hotDistrictInfoModel.districtId;
                model.imageUrl = hotDistrictInfoModel.covImgUrl;
                model.type = DestinationCityModel.CITY_TYPE;
                model.isInChina = hotDistrictInfoModel.isInChina;
                cityItems.add(model);
                sectionPositions.put(familySection.name, cityItems.size());
            }
        }
    }

    /**
     * Adds a history title, one row holding all entries, and a clear row, but only when history is
     * non-empty. The index label is "历史", while the title row's category is "搜索历史", which onScroll
     * maps back.
     */
    public void buildHistoryItems()
    {
        ArrayList<AutoCompleteKeywordModel> autoCompleteKeywordModels = loadHistory();
        if (autoCompleteKeywordModels.size() > 0)
        {
            indexTitles.add("历史");
            DestinationCityModel model = new DestinationCityModel();

            model.title = "搜索历史";
            model.categoryName = "搜索历史";
            model.type = DestinationCityModel.TITLE_TYPE;
            cityItems.add(model);
            // Stored before the history row is appended, so it points to the row after the title.
            sectionPositions.put("历史", cityItems.size());

            DestinationCityModel historyItemModel = new DestinationCityModel();
            historyItemModel.type = DestinationCityModel.HISTORY_ITEM_TYPE;
            historyItemModel.historyList = autoCompleteKeywordModels;
            cityItems.add(historyItemModel);

            DestinationCityModel historyTailModel = new DestinationCityModel();
            historyTailModel.title = "清除搜索历史";
            historyTailModel.type = DestinationCityModel.CLEAR_TYPE;
            cityItems.add(historyTailModel);
            sectionPositions.put(historyTailModel.title, cityItems.size());
        }
    }

    /**
     * 加载历史搜索记录
     */
    public ArrayList<AutoCompleteKeywordModel> loadHistory()
    {
        // 查询出搜索记录
        ArrayList<AutoCompleteKeywordModel> autoCompleteKeywordModels = DestinationDBUtils.getSearchHistory(7);

        // Entries saved as JSON with name and action are split into keyword and keyvalue. Plain
        // keywords fail to parse, and the empty catch leaves them unchanged.
        for (AutoCompleteKeywordModel model : autoCompleteKeywordModels)
        {
            try
            {
                JSONObject json = JSONObject.parseObject(model.keyword);
                if (json.containsKey("name"))
                {
                    model.keyword = json.getString("name");
                    model.keyvalue = json.getString("action");
                }
            }
            catch (Exception e)
            {

            }
        }
        return autoCompleteKeywordModels;
    }

    /**
     * All history reads, writes and clears in this class use the same key, 7.
     */
    private void saveHistoryKeyword(String keyword)
    {
        DestinationDBUtils.saveSearchHistory(7, keyword, 0);
    }

    /**
     * Hides the keyboard, then either searches the raw key on the H5 search page or opens the
     * given action. In both cases the entry is saved to history first.
     */
    final void submitSearch(String key, String action)
    {
        CtripInputMethodManager.hideSoftInput(searchEditText);

        // Example: key "Paris" with an empty action saves "Paris" and opens the search page with
        // Key=Paris and the coordinates DistanceHelper returns.
        if (StringUtil.emptyOrNull(action))
        {
            saveHistoryKeyword(key);
            GSH5Util.openUrl(getActivity(), "", "destination/ttd/index.html" + "#search?Key=%s&lat=%s&lng=%s",
                    key, DistanceHelper.getLatitude(""), DistanceHelper.getLongitude(""));
        }
        else
        {
            // Keyword and action are stored together as JSON so loadHistory can later restore
            // both.
            JSONObject json = new JSONObject();
            json.put("name", key);
            json.put("action", action);

            saveHistoryKeyword(json.toJSONString());
            GSH5Util.openUrl(getActivity(), action, "");
        }
    }

    /**
     * Swaps in the response lists, rebuilds every derived structure from scratch and attaches a
     * new adapter. It can run twice, once for the cache and once for the network reply, so
     * clearing first avoids duplicate rows and index entries.
     */
    private void applyResponse(HotDistrictListV610Response response)
    {
        hotDistricts = response.overseaHotDistrictsList;
        overseaCategories = response.overseaCategoriesList;
        if (needRelativeDistricts)
        {
            relativeDistricts = response.relativeDistrictList;
        }

        // These four are cleared together because titles, positions and index rows refer to each
        // other by order.
        sectionPositions.clear();
        cityItems.clear();
        indexTitles.clear();
        indexLayout.removeAllViews();

        // This order sets the section order: history, then hot, related and categories.
        // buildIndexViews needs the finished indexTitles, and it must run before the adapter is
        // built so indexWidth is set.
        buildHistoryItems();
        buildCityItems();
        buildIndexViews();

        // A new adapter is built for each applied response rather than notifying the old one.
        adapter = new GSDestinationSearchAdapter(cityItems, getActivity(), indexWidth);
        cityListView.setAdapter(adapter);
        loadingView.hideLoading();

        cityListView.setOnScrollListener(new OnScrollListener()
        {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
                // Hides the keyboard as soon as the user drags or flings the list.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL || scrollState == SCROLL_STATE_FLING)
                {
                    if (searchEditText != null)
                    {
                        CtripInputMethodManager.hideSoftInput(searchEditText);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
                // Highlights the index entry for the category of the first visible row, unless a
                // jump made by code is in progress.
                if (!ignoreScroll)
                {
                    ListAdapter adapter = cityListView.getAdapter();
                    DestinationCityModel item = (DestinationCityModel) adapter.getItem(firstVisibleItem);

                    if (item != null)
                    {
                        String categoryName = item.categoryName;
                        // The history title row uses "搜索历史" while its index label is "历史", so the
                        // name is translated before lookup. Rows whose category is not an index
                        // label leave the highlight unchanged.
                        if ("搜索历史".equals(categoryName))
                        {
                            categoryName = "历史";
                        }
                        if ("热门".equals(categoryName))
                        {
                            categoryName = "热门";
                        }

                        if (indexTitles.contains(categoryName))
                        {
                            highlightIndex(indexTitles.indexOf(categoryName));
                        }
                    }
                }
            }
        });

        // city 点击事件
        cityListView.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l)
            {
                // getItemAtPosition goes through the list's own adapter, which accounts for header
                // views, so the position needs no adjustment.
                DestinationCityModel model = (DestinationCityModel) adapterView.getItemAtPosition(position);
                if (model.type == DestinationCityModel.CITY_TYPE)
                {
                    // City rows with a districtId of 0 or less are ignored.
                    if (model.districtId > 0)
                    {
                        Map<String, Object> map = new HashMap<>();
                        map.put("c_search_destination", model.name);
                        TraceUtil.trace("c_search_destination", map);

                        JSONObject json = new JSONObject();
                        json.put("name", model.name);
                        json.put("action", String.format("ctrip://wireless/destination/toDestMain?districtId=%d&districtName=%s",
                                model.districtId, model.name));

                        saveHistoryKeyword(json.toJSONString());
                        DestJumper.jump((GSBaseActivity) getActivity(), model.districtId, model.name, model.isInChina);
                    }
                }
                else if (model.type == DestinationCityModel.HISTORY_ITEM_TYPE)
                {
                    Map<String, Object> map = new HashMap<>();
                    map.put("c_search_history", model.title);
                    TraceUtil.trace("c_search_history", map);

                    JSONObject json = new JSONObject();
                    json.put("name", model.title);
                    json.put("action", model.action);
                    saveHistoryKeyword(json.toJSONString());
                    // submitSearch opens the stored action, or the H5 search when the action is
                    // empty.
                    submitSearch(model.title, model.action);
                }
                else if (model.type == DestinationCityModel.CLEAR_TYPE)
                {
                    // 清空历史
                    DestinationDBUtils.clearSearchHistory(7);

                    // 清空重建数据源
                    sectionPositions.clear();
                    // Rebuilds without history rows, since the database entries were just cleared.
                    // The existing adapter shares cityItems, so notifying it is enough.
                    cityItems.clear();
                    indexTitles.clear();
                    indexLayout.removeAllViews();

                    buildCityItems();
                    buildIndexViews();
                    adapter.notifyDataSetChanged();

                    // Posted after the local rebuild so that other EventBus subscribers can react
                    // to the cleared history.
                    GSSearchInChinaFlag event = new GSSearchInChinaFlag();
                    EventBus.getDefault().post(event);
                }
            }
        });

        // Once data is shown, pages opened from input get the keyboard, and the others scroll to a
        // section.
        if (fromPage == FROM_INPUT)
        {
            KeyboardUtil.showSoftInput(GSSearchOverSeaItemFragment.this, searchEditText);
        }
        else
        {
            // 滚动到指定分类
            ignoreScroll = true;

            String title = "";
            // For detail, list and home origins, the first index title is the target. Any other
            // fromPage keeps "", so indexOf gives -1 and there is no highlight and no scroll.
            if (fromPage == FROM_DETAIL || fromPage == FROM_LIST || fromPage == FROM_HOME)
            {
                title = indexTitles.get(0) == null ? "" : indexTitles.get(0);
            }

            int index = indexTitles.indexOf(title);
            highlightIndex(index);

            if (sectionPositions.containsKey(title))
            {
                int position = sectionPositions.get(title);
                if (cityListView.getHeaderViewsCount() > 0)
                {
                    cityListView.setSelectionFromTop(position + cityListView.getHeaderViewsCount(), 100);
                }
                else
                {
                    cityListView.setSelectionFromTop(position, 100);
                }
            }

            // Lets onScroll resume highlighting after the initial jump.
            new Handler().postDelayed(new Runnable()
            {

                @Override
                public void run()
                {
                    ignoreScroll = false;
                }
            }, 500);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * When a GSSearchOverSeaFlag is posted, clears the same history key and rebuilds the list
     * without history rows. It does not post an event back.
     */
    public void onEventMainThread(GSSearchOverSeaFlag event)
    {
        // 清空历史
        DestinationDBUtils.clearSearchHistory(7);

        // 清空重建数据源
        sectionPositions.clear();
        cityItems.clear();
        indexTitles.clear();
        indexLayout.removeAllViews();

        // Uses the adapter created by applyResponse, so a response must already have been applied.
        buildCityItems();
        buildIndexViews();
        adapter.notifyDataSetChanged();
    }

}
