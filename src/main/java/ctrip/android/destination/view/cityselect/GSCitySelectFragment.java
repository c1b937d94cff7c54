/*
 * Lets the user pick a city from a pager of sub-fragments or from a search box, and delivers the
 * pick in a way that depends on the page that opened it. The pager has a domestic tab and, unless
 * moduleName is "crh", an international tab. The search box shows stored history when it gains
 * focus and remote district suggestions while text is typed. The launch helpers pack a Bundle that
 * onCreate reads. onSuggestSearch feeds searchDistricts, whose callbacks drop answers once the
 * text has changed. onSuggestItemClick saves the pick to history, then broadcasts an event, saves
 * the city, returns an activity result or opens the item URL, depending on
 * travel_before_page_type, which setFromPageType copies from fromPageType.
 */
package ctrip.android.destination.view.cityselect;

import ctrip.android.destination.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.destination.library.utils.communication.GSCallback;
import ctrip.android.destination.repository.remote.GSApiManager;
import ctrip.android.destination.repository.remote.models.http.DistrictListBean;
import ctrip.android.destination.repository.remote.models.http.SearchDistrictsResponse;
import ctrip.android.destination.repository.remote.old.business.database.CityHistoryStore;
import ctrip.android.destination.repository.remote.old.business.database.callbackstring.Data;
import ctrip.android.destination.repository.remote.old.business.database.callbackstring.LeonCallBackString;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.GsContentCardTabModel;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.gshome.residenceView.subviews.BaseIndicator;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.util.GSCitySelectSaveManager;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.view.h5.util.H5Global;
import ctrip.business.citylist.CityModel;
import ctrip.business.market.MarketData;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.imm.CtripInputMethodManager;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public class GSCitySelectFragment extends DestSearchFragment {

    private RelativeLayout historyLayout;
    private FrameLayout resultContainer;

    private RelativeLayout emptyView;
    private ViewPager cityPager;
    private BaseIndicator tabIndicator;
    private EditText searchEditText;
    /**
     * The default hint; setmHintText replaces it with the departure hint in "crh" mode and applies
     * it to the edit text.
     */
    protected CharSequence mHintText = "搜索目的地";
    private Activity hostActivity;
    /**
     * When true, street picks are sent through CtripEventCenter instead of the H5 callback string,
     * and searchDistricts sends source 4.
     */
    private boolean isFromCrn;
    /**
     * Kept current by the focus listener; onSearchBtnClick uses it to choose between cancelling
     * the search and leaving the page.
     */
    private boolean hasSearchFocus = false;
    /**
     * These values are compared against fromPageType and travel_before_page_type to pick the page
     * code, the request source and what a click does.
     */
    public static int FROM_PAGE_DESTINATION = 0;
    public static int FROM_PAGE_STREET = 1;
    public static int FROM_PAGE_RESIDENCE = 2;
    public static int FROM_PAGE_TRAVEL_PLAN = 3;
    private TextView tipText;

    /**
     * Passed unchanged to the pager adapter; it is 0 when the launch Bundle has no "districtID".
     */
    private int districtId;
    /**
     * 国内/国际/地区tab切换
     */
    private boolean isChina = true;
    /**
     * 从哪个页面跳转过来
     */
    private int fromPageType;
    /**
     * Created in onCreateAdapter; history rows and search results both go through it, so callers
     * check it for null before use.
     */
    private CitySelectSuggestAdapter suggestAdapter;
    /**
     * 获取焦点时是否显示历史记录
     */
    private boolean shouldSuggest = true;
    /**
     * A non-empty value replaces the "didSelectDistrict" event name and forces request source 1;
     * onCreate reads it with a default of "".
     */
    private String backEventName;
    /**
     * A new random UUID is assigned on every onCreate, so it identifies one instance of the page.
     */
    public String guid = "";

    /**
     * 业务模块名，如crh
     */
    public String moduleName = "";

    /**
     * Each overload puts only the keys it is given, and onCreate supplies defaults for the rest;
     * here both the tab and the district are set.
     */
    public static void goWithActivity(Activity fragment, int fromPage, boolean isChina, int districtId) {
        Bundle bundle = new Bundle();
        bundle.putInt("fromPage", fromPage);
        bundle.putBoolean("isChina", isChina);
        bundle.putInt("districtID", districtId);
        GSGenericFragmentActivity.start(fragment, GSCitySelectFragment.class, bundle, false);
    }

    /**
     * Only fromPage is set, so isChina defaults to true and the domestic tab opens first.
     */
    public static void goWithActivity(Activity fragment, int fromPage) {
        Bundle bundle = new Bundle();
        bundle.putInt("fromPage", fromPage);
        GSGenericFragmentActivity.start(fragment, GSCitySelectFragment.class, bundle, false);
    }

    /**
     * A moduleName of "crh" switches to rail mode: one tab, separate history, the "CTCrh" event
     * and a different tip and hint.
     */
    public static void goWithActivity(Activity fragment, int fromPage, int districtId, String moduleName) {
        Bundle bundle = new Bundle();
        bundle.putInt("fromPage", fromPage);
        bundle.putInt("districtID", districtId);
        bundle.putString("moduleName",moduleName);
        GSGenericFragmentActivity.start(fragment, GSCitySelectFragment.class, bundle, false);
    }

    public static void goWithActivity(Activity fragment, int fromPage, int districtId) {
        Bundle bundle = new Bundle();
        bundle.putInt("fromPage", fromPage);
        bundle.putInt("districtID", districtId);
        GSGenericFragmentActivity.start(fragment, GSCitySelectFragment.class, bundle, false);
    }

    /**
     * isFromCrn makes a street pick go out as an event-center message followed by finish().
     */
    public static void goWithActivity(Activity fragment, int fromPage, int districtId, boolean isFromCrn) {
        Bundle bundle = new Bundle();
        bundle.putInt("fromPage", fromPage);
        bundle.putInt("districtID", districtId);
        bundle.putBoolean("isFromCrn", isFromCrn);
        GSGenericFragmentActivity.start(fragment, GSCitySelectFragment.class, bundle, false);
    }

    /**
     * callBackName becomes backEventName, which is used as the event name when isFromCrn is true.
     */
    public static void goWithActivity(Activity fragment, int fromPage, int districtId, boolean isFromCrn, String callBackName) {
        Bundle bundle = new Bundle();
        bundle.putInt("fromPage", fromPage);
        bundle.putInt("districtID", districtId);
        bundle.putBoolean("isFromCrn", isFromCrn);
        bundle.putString("backEventName", callBackName);
        GSGenericFragmentActivity.start(fragment, GSCitySelectFragment.class, bundle, false);
    }

    /**
     * Starts the page with request code 999; with FROM_PAGE_TRAVEL_PLAN the pick comes back as
     * "id" and "name" extras with RESULT_OK.
     */
    public static void goWithActivityForResult(Fragment fragment, int fromPage) {
        Bundle bundle = new Bundle();
        bundle.putInt("fromPage", fromPage);
        GSGenericFragmentActivity.startForResult(fragment, 999, GSCitySelectFragment.class, bundle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so that openSuggestUrl can navigate from the host activity.
        hostActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        guid = UUID.randomUUID().toString();
        if (bundle != null) {
            // A missing fromPage defaults to FROM_PAGE_STREET, not FROM_PAGE_DESTINATION.
            fromPageType = bundle.getInt("fromPage", FROM_PAGE_STREET);
            isChina = bundle.getBoolean("isChina", true);
            districtId = bundle.getInt("districtID", 0);
            isFromCrn = bundle.getBoolean("isFromCrn", false);
            backEventName = bundle.getString("backEventName", "");
            moduleName = bundle.getString("moduleName", "");
        }

        // "crh" takes priority over fromPageType; FROM_PAGE_TRAVEL_PLAN matches no branch, so
        // PageCode keeps the value it already had.
        if (!TextUtils.isEmpty(moduleName) && moduleName.equalsIgnoreCase("crh")) {
            PageCode = "crh_citychange";
        }else if(fromPageType == FROM_PAGE_STREET){
            PageCode = "onestreet_changedestination";
        }else if(fromPageType == FROM_PAGE_DESTINATION || fromPageType == FROM_PAGE_RESIDENCE){
            PageCode = "change_destination";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gs_city_select_fragment_layout, container, false);
        historyLayout = view.findViewById(R.id.city_select_history_layout);
        resultContainer = view.findViewById(R.id.city_select_result_container);
        emptyView = view.findViewById(R.id.city_select_empty_layout);
        tipText = view.findViewById(R.id.default_list_tip);
        if (!TextUtils.isEmpty(moduleName) && moduleName.equalsIgnoreCase("crh")) {
            tipText.setText("抱歉，该地暂未开通高铁");
        }
        cityPager = view.findViewById(R.id.city_select_viewpager);
        tabIndicator = view.findViewById(R.id.city_select_indicator);
        searchEditText = view.findViewById(R.id.gsdest_searchlayout_searchinput);
        // Focus is cleared before the listener is attached, so this call itself does not run
        // showHistory.
        searchEditText.clearFocus();
        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // History appears only while shouldSuggest is true; onSuggestSearch clears it so
                // that refocusing does not replace typed results, and showDefaultView sets it
                // again.
                hasSearchFocus = hasFocus;
                if (hasFocus) {
                    TraceUtil.write("c_search");
                    if (shouldSuggest) {
                        showHistory();
                    }
                }

            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the keyboard search key the keyboard is hidden; returning false leaves the
                // event to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    String input = getEditText().getEditableText().toString().trim();
                    if (TextUtils.isEmpty(mLastInput)) {
                        return false;
                    }
                    openSuggestUrl(input, "");
                }
                return false;
            }
        });
        // One sub-fragment per tab; the count must match tabTitles below, so "crh" mode adds only
        // the domestic page.
        List<GSCitySelectSubFragment> fragmentList = new ArrayList<>();
        fragmentList.add(GSCitySelectSubFragment.newInstance());
        if (TextUtils.isEmpty(moduleName) || !moduleName.equalsIgnoreCase("crh")) {
            fragmentList.add(GSCitySelectSubFragment.newInstance());
        }
        // The adapter receives the launch options so that the sub-fragments can act on a pick the
        // same way.
        GSCitySelectAdapter adapter = new GSCitySelectAdapter(getChildFragmentManager(), searchEditText, fromPageType, districtId, isFromCrn, backEventName, moduleName);
        adapter.setSubFragments(fragmentList);
        cityPager.setAdapter(adapter);
        tabIndicator.setViewPager(cityPager);

        List<GsContentCardTabModel> tabTitles = new ArrayList<>();
        GsContentCardTabModel titleModel = new GsContentCardTabModel();
        titleModel.tabName = "国内";
        tabTitles.add(titleModel);

        if (TextUtils.isEmpty(moduleName) || !moduleName.equalsIgnoreCase("crh")) {
            GsContentCardTabModel titleModelFor = new GsContentCardTabModel();
            titleModelFor.tabName = "国际/地区";
            tabTitles.add(titleModelFor);
        }

        tabIndicator.setGoTop(false);
        // Index 0 is the selected tab at first, with tabs spread evenly and a 15dp spacing.
        tabIndicator.setTabItemTitles(tabTitles, 0, DeviceInfoUtil.getPixelFromDip(15), BaseIndicator.TabLayoutType.AVERAGE);
        cityPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Only tab selections are traced; position 0 is domestic and any other position is
                // abroad.
                if (position == 0) {
                    TraceUtil.write("c_tab_domestic");
                } else {
                    TraceUtil.write("c_tab_abroad");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Moves to the international tab when the caller passed isChina false.
        if (this.isChina) {
            tabIndicator.setFirstItem(0);
        } else {
            tabIndicator.setFirstItem(1);
        }
        // Logs page performance under the PageCode chosen in onCreate, with an empty extra map.
        HashMap extra = new HashMap<>();
        MarketData
                .Instance()
                .logMarketPagePerformance("you", PageCode, extra);
        // With a single tab in "crh" mode, the indicator is hidden.
        if (!TextUtils.isEmpty(moduleName) && moduleName.equalsIgnoreCase("crh")) {
            tabIndicator.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onSuggestSearch(EditText editText, ListView listView) {

        // Stops early when Checker.needBreak reports true for the activity, the edit text or the
        // list.
        if (Checker.needBreak(getActivity(), editText, listView)) {
            return;
        }
        String keyword = editText.getEditableText().toString();
        // Non-empty text shows the list with a spinner and queries the server; empty text shows
        // the empty state instead of history.
        if (!TextUtils.isEmpty(keyword)) {
            showSuggestList();
            emptyView.setVisibility(View.GONE);
            showProgress();
            searchDistricts(editText, listView, keyword);
        } else {
            showEmptyState();
        }
        // Set after every call, so history no longer appears on focus until showDefaultView runs.
        shouldSuggest = false;
    }

    @Override
    public ArrayAdapter<?> onCreateAdapter() {
        // Keeps a typed reference so that showHistory and the search callback can call updateData.
        suggestAdapter = new CitySelectSuggestAdapter(getContext(), R.layout.suggest_place_list_item_default);
        return suggestAdapter;
    }

    @Override
    public void onSearchBtnClick(View view) {
        // While searching, the button resets the search UI to the pager; otherwise it acts as
        // back.
        if (hasSearchFocus) {
            hideKeyboard();
            searchEditText.clearFocus();
            if (searchEditText.getTextSize() != 0) {
                searchEditText.setText("");
            }
            mLastInput = "";
            hideClearBtn();
            showDefaultView();
            TraceUtil.write("c_search_cancel");
        } else {
            TraceUtil.write("c_cancel");
            hideKeyboard();
            ((Activity) getActivity()).onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_BACK));
        }
    }

    @Override
    public boolean initKeyboardStatus() {
        return false;
    }

    @Override
    public void setFromPageType() {
        travel_before_page_type = fromPageType;
    }

    @Override
    public void onSuggestItemClick(ListView listView, View view, int position, long id) {
        Map<String, Object> data = new HashMap<>();
        // The position is logged 1-based, so the first row is 1.
        data.put("param", position + 1);
        TraceUtil.logTrace("c_search_item", data);
        if (Checker.needBreak(getActivity(), this)) {
            return;
        }
        // An entry with an empty name is the blank row that showHistory appends last, and it means
        // "clear all".
        CitySelectModel citySelectModel = (CitySelectModel) listView.getAdapter().getItem(position);
        //点击清除全部
        if (citySelectModel.name.isEmpty()) {
            if (!TextUtils.isEmpty(moduleName) && moduleName.equalsIgnoreCase("crh")) {
                // Clears only the history store for the current mode, then shows the empty state.
                CityHistoryStore.clearCrhHistory();
            } else {
                CityHistoryStore.clearHistory();
            }

            TraceUtil.write("c_search_emptyhistory");
            showEmptyState();
        }

        //点击具体的城市
        else {
            //埋点,从历史记录进入列表页后单独打点
            if (citySelectModel.isHistory) {
                TraceUtil.write("c_search_searchhistory");

            } else {
                logSuggestClick(citySelectModel, position);
            }

            //将历史更新到前面
            citySelectModel.isHistory = true;
            if (!TextUtils.isEmpty(moduleName) && moduleName.equalsIgnoreCase("crh")) {
                CityHistoryStore.saveCrhHistory(citySelectModel);
            } else {
                CityHistoryStore.saveHistory(citySelectModel);
            }

            // What a click does depends on the source page: street broadcasts, residence saves,
            // travel plan returns a result, and any other page opens the item URL.
            if (travel_before_page_type == FROM_PAGE_STREET) {
                CityModel result = new CityModel();
                result.districtID = citySelectModel.districtId;
                result.cityName = citySelectModel.name;
                //发送查询条件改变的消息
                String eventName = "didSelectDistrict";
                // Here eventName matters only on the isFromCrn path without backEventName, where
                // it stays "didSelectDistrict".
                if (!backEventName.isEmpty()) {
                    eventName = backEventName;
                }
                if (isFromCrn) {
                    // With a callback name the payload is
                    // {"data":{city_id,city_name},"from":"citylist"}; without one it is flat
                    // districtId and districtName.
                    if (!backEventName.isEmpty()) {
                        String local = backEventName;
                        JSONObject param = new JSONObject();
                        try {
                            JSONObject data2 = new JSONObject();
                            data2.put("city_id", citySelectModel.districtId);
                            data2.put("city_name", citySelectModel.name);
                            param.put("data", data2);
                            param.put("from", "citylist");
                            CtripEventCenter.getInstance().sendMessage(local, param);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        JSONObject param = new JSONObject();
                        try {
                            param.put("districtId", citySelectModel.districtId);
                            param.put("districtName", citySelectModel.name);
                            CtripEventCenter.getInstance().sendMessage(eventName, param);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The page closes after the message is sent, even if building the JSON failed.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        getActivity().finish();
                    }
                } else if (!TextUtils.isEmpty(moduleName) && moduleName.equalsIgnoreCase("crh")) {//高铁的逻辑
                    notifyCrhCitySelected(result);
                } else {
                    //保存用户选择的街道信息
                    notifyStreetCitySelected(result);
                }
            } else if (travel_before_page_type == FROM_PAGE_RESIDENCE) {
                //驻地搜索时，如果选中的城市不合法，则不处理
                if (citySelectModel.districtId <= 0) {
                    return;
                }
                CityModel result = new CityModel();
                result.districtID = citySelectModel.districtId;
                result.cityName = citySelectModel.name;
                saveCity(result);

            }else if(travel_before_page_type == FROM_PAGE_TRAVEL_PLAN){
                // Returns the pick to a caller that used goWithActivityForResult.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("id", citySelectModel.districtId);
                bundle.putString("name", citySelectModel.name);
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
            }
            else {
                // Destination and any unmatched source open the row's url in the H5 container.
                hideKeyboard();
                GSH5Util.goByUrl(getActivity(), citySelectModel.url, "");
            }
        }
    }

    /**
     * Sends the pick as "CTCrh" and also stores the same JSON in H5Global.h5WebViewCallbackString,
     * then closes the page.
     */
    private void notifyCrhCitySelected(CityModel model) {
        TraceUtil.write("c_click_destination");
        JSONObject data = new JSONObject();
        try {
            data.put("city_id", model.districtID);
            data.put("city_name", model.cityName);
            data.put("eName", model.cityNameEn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CtripEventCenter.getInstance().sendMessage("CTCrh", data);
        H5Global.h5WebViewCallbackString = data.toString();
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public void setmHintText() {
        // Rail mode searches departure cities, so the hint changes with moduleName.
        if (!TextUtils.isEmpty(moduleName) && moduleName.equalsIgnoreCase("crh")) {
            mHintText = "搜索出发地";
        } else {
            mHintText = "搜索目的地";
        }
        getEditText().setHint(mHintText);
    }

    /**
     * 显示历史搜索记录
     */
    private void showHistory() {
        // Loads the history for the current mode; with entries it appends a blank model as the
        // last row, so 3 stored cities give 4 rows, the last being "clear all".
        List<CitySelectModel> historyList = new ArrayList<>();
        if (!TextUtils.isEmpty(moduleName) && moduleName.equalsIgnoreCase("crh")) {
            historyList = CityHistoryStore.getCrhHistory();
        } else {
            historyList = CityHistoryStore.getHistory();
        }

        if (historyList.size() != 0) {
            CitySelectModel emptyTag = new CitySelectModel();
            historyList.add(emptyTag);
            // The spinner is shown and hidden around a synchronous update; without an adapter
            // nothing is shown.
            if (suggestAdapter != null) {
                showSuggestList();
                showProgress();
                suggestAdapter.updateData(historyList, CitySelectSuggestAdapter.HISTORY_ITEM_KEY);
                hideProgress();
            }
        } else {
            showEmptyState();
        }
    }

    private void searchDistricts(final EditText editText, final ListView listView, final String keyword) {
        //上一页面参数
        int source = 2;
        if (fromPageType == FROM_PAGE_DESTINATION || fromPageType == FROM_PAGE_TRAVEL_PLAN) {
            source = 2;
        } else if (fromPageType == FROM_PAGE_STREET) {
            source = 1;
        } else if (fromPageType == FROM_PAGE_RESIDENCE) {
            source = 3;
        }
        if (isFromCrn) {
            source = 4;
        }
        if (!backEventName.isEmpty()) {
            source = 1;
        }
        // 构建请求
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("keyword", keyword);
        requestMap.put("source", source);
        // Rail mode adds pageType 3 to the request.
        if (!TextUtils.isEmpty(moduleName) && moduleName.equalsIgnoreCase("crh")) {
            requestMap.put("pageType", 3);
        }
        // 发起请求
        GSApiManager.sendRequestWithCode14266("/searchdistricts", requestMap, SearchDistrictsResponse.class, new GSCallback() {

            @Override
            public void onSuccess(@Nullable Object response) {
                handleSearchResponse((SearchDistrictsResponse) response);
            }

            @Override
            public void onFailure(@Nullable Integer errorCode, @Nullable String errorMessage) {
                // 失败
                if (Checker.needBreak(getActivity(), editText, listView)) {
                    return;
                }
                // A failure for text that is no longer in the box is ignored, so it cannot hide a
                // newer result.
                if (!keyword.equals(editText.getEditableText().toString())) {
                    return;
                }
                emptyView.setVisibility(View.VISIBLE);
                hideProgress();
                mList.setVisibility(View.GONE);
            }

            public void handleSearchResponse(@Nullable SearchDistrictsResponse response) {
                if (Checker.needBreak(getActivity(), editText, listView)) {
                    return;
                }
                String textOfEdit = editText.getEditableText().toString();
                //应对输入法联想重复输入的情况，逃出此次联想更新
                if (!keyword.equals(textOfEdit)) {
                    return;
                }
                //保证搜索有结果且列表不为空
                if (response == null || response.districtList == null || response.districtList.isEmpty() || suggestAdapter == null) {
                    hideProgress();
                    mList.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    //构建联想列表数据
                    List<CitySelectModel> models = new ArrayList<>();
                    for (DistrictListBean item : response.districtList) {
                        CitySelectModel model = new CitySelectModel();
                        model.name = item.name;
                        model.parentName = item.parentName;
                        model.url = item.url;
                        model.districtId = item.districtId;
                        models.add(model);
                    }
                    // The keyword is passed as the key, in place of HISTORY_ITEM_KEY, which
                    // history rows use.
                    suggestAdapter.updateData(models, keyword);
                    hideProgress();
                    mList.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void logSuggestClick(CitySelectModel citySelectModel, int position) {
        // Logs the trimmed input's length and text, the clicked name and its 1-based index, under
        // an event chosen by whether fromPageType is street.
        String inputKey = getEditText().getEditableText().toString().trim();
        int size = inputKey.length();
        String lenovoContent = citySelectModel.name;
        Map<String, Object> logData = new HashMap<>();
        logData.put("search_length", size);
        logData.put("search_content", inputKey);
        logData.put("lenovo_content", lenovoContent);
        logData.put("lenovo_index", position + 1);
        logData.put("actiontype", "click");
        UBTLogUtil.logDevTrace(fromPageType == FROM_PAGE_STREET ? "o_gs_changedestinaton_searchwords" : "o_gs_onestreetchangedestinaton_searchwords", logData);
    }

    /**
     * Keeps the picked residence city, which the list shows as current next time, and closes the
     * page.
     */
    private void saveCity(CityModel city) {
        GSCitySelectSaveManager.saveResidenceCity(city);
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    /**
     * Builds a LeonCallBackString with city_id, city_name, eName and from "citylist", serialises
     * it with fastjson into H5Global.h5WebViewCallbackString, saves the street city and closes the
     * page.
     */
    private void notifyStreetCitySelected(CityModel result) {
        Data data = new Data();
        data.city_id = result.districtID;
        data.city_name = result.cityName;
        data.eName = result.cityNameEn;

        LeonCallBackString leonCallBackString = new LeonCallBackString();
        leonCallBackString.data = data;
        leonCallBackString.from = "citylist";
        H5Global.h5WebViewCallbackString = JSON.toJSONString(leonCallBackString);
        GSCitySelectSaveManager.saveStreetCity(result);
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    private void showSuggestList() {
        // Hides the history pager and shows the result container with the list; the caller decides
        // whether the empty view is shown.
        historyLayout.setVisibility(View.GONE);
        resultContainer.setVisibility(View.VISIBLE);
        mList.setVisibility(View.VISIBLE);
    }

    private void showEmptyState() {
        // Shows the result container with the list hidden; emptyView keeps its current visibility.
        historyLayout.setVisibility(View.GONE);
        resultContainer.setVisibility(View.VISIBLE);
        mList.setVisibility(View.GONE);
    }

    private void showDefaultView() {
        // Returns to the pager and allows history to appear on the next focus.
        shouldSuggest = true;
        historyLayout.setVisibility(View.VISIBLE);
        resultContainer.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    private void openSuggestUrl(String input, String url) {
        // Hides the soft input and opens url from hostActivity.
        CtripInputMethodManager.hideSoftInput(getEditText());
        GSH5Util.goByUrl(hostActivity, url, "");
    }


}
