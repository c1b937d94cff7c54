/*
 * Runs a destination search page that switches between saved history and live suggestions as the
 * user types. goWithActivity launches it, records the page code and reads the user's current
 * district from a cached home model into static fields. onViewCreated sets up the list, shows
 * history and wires the listeners. Empty input shows history again. New input clears the list,
 * shows progress and sends a suggestion request, and the request's callback applies the response
 * only if the field still holds the same text. The static fields districtID, userCurrentDistritId
 * and mPageCode are shared by all instances and go into every request.
 */
package ctrip.android.destination.view.search.newsearch;

import ctrip.android.destination.R;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import ctrip.business.viewmodel.ResponseModel;
import ctrip.android.destination.business.database.DestinationDBUtils;
import ctrip.android.destination.business.districtEx.GsMainSearchResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.GsMainSearchItemModel;
import ctrip.android.destination.business.districtEx.model.LatLngCoordModel;
import ctrip.android.destination.library.utils.location.LocationManager;
import ctrip.android.destination.sender.destination.core.DataEvent;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.sender.destination.inter.ModuleManager;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.gshome.mvp.GSHomeCacheModel;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.imm.CtripInputMethodManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class GsDesNewSearchFragment extends GSBaseFragment {


    /**
     * Same value as RecyclerView.SCROLL_STATE_DRAGGING, so comparing it with newState detects a
     * drag that the user started.
     */
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final String TAG = "jdoe";
    private RecyclerView recycler_gs_new_search;
    private EditText et_input_gs_new_search;
    private ImageView iv_clear_gs_new_search;
    private TextView tv_cancel_gs_new_search;
    private TextView tv_bottom_gs_new_search;
    private GsNewSearchAdapter mNewSearchAdapter;
    private ProgressBar progress;

    /**
     * Text that triggered the latest request. It starts empty, so the first non-empty text always
     * differs from it and sends a request.
     */
    private String mLastInput = "";
    /**
     * Static; set from the fragment arguments in onCreateView and read by each request and trace
     * map.
     */
    public static int districtID;
    /**
     * Static; changed only when the cached model parses, otherwise it keeps its earlier value (0
     * until first set).
     */
    public static int userCurrentDistritId;

    private static String mPageCode = "search";

    /**
     * Static entry point: sets the trace page code, starts the host activity with districtID in
     * the arguments, and refreshes the shared page code and current district.
     */
    public static void goWithActivity(Activity activity, int districtID, String pageCode) {
        TraceUtil.changePageCode(pageCode);
        Bundle bundle = new Bundle();
        bundle.putInt("districtID", districtID);
        GSGenericFragmentActivity.start(activity, GsDesNewSearchFragment.class, bundle);
        mPageCode = pageCode;
        //获取用户当前所在地 cityID
        CityModel cacheCity = PreferencesHelper.getInstance().getObject("RESIDENCE_CITY", CityModel.class);
        // The cache is parsed only when the string is non-empty. A parse failure or a null
        // travelling response is caught, which leaves userCurrentDistritId unchanged.
        if (!TextUtils.isEmpty(PreferencesHelper.getInstance().getString(PreferencesHelper.MODEL_CACHE_T))) {
            try {
                GSHomeCacheModel cacheTravelCity = JSON.parseObject(PreferencesHelper.getInstance().getString(PreferencesHelper.MODEL_CACHE_T), GSHomeCacheModel.class);
                userCurrentDistritId = cacheTravelCity.getTravelingResponse().districtId;
                Log.i(TAG, "goWithActivity: cacheTravelCity.getTravelingResponse().districtId" + cacheTravelCity.getTravelingResponse().districtId + " ,.cityId" + cacheTravelCity.getTravelingResponse().cityId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must exist, and goWithActivity supplies them; a bundle without the key
        // yields 0.
        districtID = getArguments().getInt("districtID");
        View rootV = inflater.inflate(R.layout.ctrip_fragment_gs_new_search, container, false);
        return rootV;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        et_input_gs_new_search = (EditText) view.findViewById(R.id.et_input_gs_new_search);
        iv_clear_gs_new_search = (ImageView) view.findViewById(R.id.iv_clear_gs_new_search);
        tv_cancel_gs_new_search = (TextView) view.findViewById(R.id.tv_cancel_gs_new_search);
        tv_bottom_gs_new_search = (TextView) view.findViewById(R.id.tv_bottom_gs_new_search); // 搜索无结果

        recycler_gs_new_search = (RecyclerView) view.findViewById(R.id.recycler_gs_new_search);
        progress = (ProgressBar) view.findViewById(R.id.progress);
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_gs_new_search.setLayoutManager(layoutManager);
        //设置adapter
        mNewSearchAdapter = new GsNewSearchAdapter(getActivity());
        recycler_gs_new_search.setAdapter(mNewSearchAdapter);
        recycler_gs_new_search.setItemAnimator(new DefaultItemAnimator());


        // History is shown before the text listener is attached, so it is the starting content
        // even before any typing.
        showHistoryList();

        initListener();
    }

    private void initListener() {
        recycler_gs_new_search.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Log.i(TAG, "onScrollStateChanged: " + newState);
                // Hides the keyboard as soon as the user drags the list, so results are not
                // covered.
                if (newState == SCROLL_STATE_DRAGGING) {
                    CtripInputMethodManager.hideSoftInput(et_input_gs_new_search);
                }
            }
        });

        et_input_gs_new_search.addTextChangedListener(mTextWatcher);
        // Asks for the keyboard to be visible when the page opens, ready for typing.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        et_input_gs_new_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key sends tracing and hands off to the adapter only when some text
                // has been entered. Returning false lets the editor's default handling continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏软键盘
                    CtripInputMethodManager.hideSoftInput(et_input_gs_new_search);
                    if (!TextUtils.isEmpty(mLastInput)) {
                        Map<String, Object> map = new HashMap<>();
                        // The trace records trimmed text, while the condition above tests the
                        // untrimmed value.
                        map.put("search_length", mLastInput.trim().length());
                        map.put("search_content", mLastInput.trim());
                        map.put("type", "enter");
                        map.put("actiontype", "click");
                        map.put("guid", UUID.randomUUID());
                        map.put("districtid", districtID);
                        TraceUtil.TraceLog("100368", map);
                        TraceUtil.write("c_key_search");

                        mNewSearchAdapter.toDestNesSearchPage();
                    }
                }
                return false;
            }
        });
        iv_clear_gs_new_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text triggers afterTextChanged's empty branch, which restores the
                // history list.
                et_input_gs_new_search.setText("");
            }
        });
        tv_cancel_gs_new_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripInputMethodManager.hideSoftInput(et_input_gs_new_search);
                finishCurrentActivity();
            }
        });

    }

    /**
     * Each stored history entry is a JSON string. Entries whose name is missing or empty are
     * skipped, and the rest become items of type "history".
     */
    private void showHistoryList() {
        List<String> historyList = DestinationDBUtils.getNewSearchHistoryList();

        List<GsMainSearchItemModel> mainSearchItemModel = new ArrayList<>();
        for (String historyString : historyList) {
            JSONObject jsonObject = JSONObject.parseObject(historyString);
            if (jsonObject.containsKey("name")) {
                if (!TextUtils.isEmpty(jsonObject.getString("name"))) {
                    GsMainSearchItemModel gsMainSearchItemModel = new GsMainSearchItemModel();
                    gsMainSearchItemModel.name = jsonObject.getString("name");
                    gsMainSearchItemModel.districtName = jsonObject.getString("districtName");
                    gsMainSearchItemModel.url = jsonObject.getString("url");
                    gsMainSearchItemModel.type = "history";
                    gsMainSearchItemModel.content = jsonObject.getString("content");
                    mainSearchItemModel.add(gsMainSearchItemModel);
                }
            }
        }


        // Empty history clears the list. Otherwise a foot item is appended as the last row, so two
        // valid entries show three rows.
        if (mainSearchItemModel.isEmpty()) {
            mNewSearchAdapter.clearAll();
        } else {
            mainSearchItemModel.add(addFootItem("清除搜索历史"));
            mNewSearchAdapter.showList(mainSearchItemModel);
        }
    }

    /**
     * 拼接尾部条目
     *
     * @param s 文案内容 type是　foot  url为空字符串
     * @return GsMainSearchItemModel对象
     */
    private GsMainSearchItemModel addFootItem(String s) {
        // A foot row has the "foot" type, the given text as its name and an empty url.
        GsMainSearchItemModel model = new GsMainSearchItemModel();
        model.name = s;
        model.type = "foot";
        model.url = "";
        return model;
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both indicators are hidden first so each branch below starts from the same state.
            progress.setVisibility(View.GONE);
            tv_bottom_gs_new_search.setVisibility(View.GONE);
            if (TextUtils.isEmpty(s.toString())) {
                iv_clear_gs_new_search.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                mLastInput = "";
                showHistoryList();
            } else if (mLastInput == null || !mLastInput.equals(s.toString())) {
                progress.setVisibility(View.VISIBLE);
                iv_clear_gs_new_search.setVisibility(View.VISIBLE);

                // The list is emptied before the request so old suggestions are not shown for new
                // text.
                mNewSearchAdapter.clearAll(); // 数据清空，下面进行数据回显
                mLastInput = s.toString();
                onSuggestSearch(mLastInput);
            }

        }
    };

    private void onSuggestSearch(final String input) {
        LatLngCoordModel latLngCoordModel = new LatLngCoordModel();
        // Cached coordinates are sent as strings.
        latLngCoordModel.longitude = String.valueOf(LocationManager.getCachedLongitude());
        latLngCoordModel.latitude = String.valueOf(LocationManager.getCachedLatitude());
        ModuleManager.getDistrictLinkedSender().getMainNewSearch(new DataEvent<GsMainSearchResponse>() {
            @Override
            public void onSuccess(GsMainSearchResponse gsMainSearchItemModel) {
                Log.i(TAG, "onSuccess: resultList.size()" + (gsMainSearchItemModel.resultList == null ? 0 : gsMainSearchItemModel.resultList.size()) + ", mLastInput: " + input + " , et值: " + et_input_gs_new_search.getText().toString());
                progress.setVisibility(View.GONE);
                // Drops stale responses. For example, if the user types "ab" and then "abc", the
                // reply for "ab" arrives while the field reads "abc" and is ignored. Progress is
                // hidden before this check.
                if (input.equals(et_input_gs_new_search.getText().toString())) {
                    if (gsMainSearchItemModel.resultList != null && gsMainSearchItemModel.resultList.size() > 0) {
                        tv_bottom_gs_new_search.setVisibility(View.GONE);
                        mNewSearchAdapter.setLastInput(input);
                        // The foot item is appended to the response's own list after the adapter
                        // receives the input, so it is always the last row.
                        gsMainSearchItemModel.resultList.add(addFootItem("更多\"" + input + "\"相关结果"));
                        mNewSearchAdapter.showList(gsMainSearchItemModel.resultList);
                        Map<String, Object> map = new HashMap<>();
                        map.put("search_length", input.length());
                        map.put("search_content", input);
                        // Index 0 is still the server's first result, because the list is
                        // non-empty and the foot item was appended at the end.
                        map.put("fir_lenovo_content", gsMainSearchItemModel.resultList.get(0).name);
                        map.put("fir_lenovo_type", gsMainSearchItemModel.resultList.get(0).type);
                        map.put("districtid", districtID);
                        map.put("actiontype", "browse");
                        map.put("guid", UUID.randomUUID());
                        TraceUtil.TraceLog("100367", map);

                    } else {
                        // A null or empty result clears the list and shows the no-results text.
                        mNewSearchAdapter.clearAll();
                        tv_bottom_gs_new_search.setVisibility(View.VISIBLE);
                    }
                }


            }

            @Override
            public void onFail(int i, ResponseModel responseModel) {
                // On failure only the progress bar is hidden; the list stays as it was cleared
                // when the request was sent.
                Log.i(TAG, "onFail: " + responseModel.getErrorCode());
                progress.setVisibility(View.GONE);
            }
        }, UUID.randomUUID().toString(), districtID, input, latLngCoordModel, userCurrentDistritId, mPageCode);
        Log.i(TAG, "getMainNewSearch: UUID.randomUUID().toString():" + UUID.randomUUID().toString() + ",\u3000districtID: " + districtID + ", mLastInput: " + input + ", userCurrentDistritId: " + userCurrentDistritId + ",经纬度 :" + latLngCoordModel.longitude + " , " + latLngCoordModel.latitude);
    }

}
