/*
 * Drives a suggestion search screen. Each call to onSuggestSearch either shows the default view
 * for empty text or sends a district suggest request. That request's callback fills a
 * SuggestAdapter with Wrapper rows. A click on a row either opens a "more results" search page for
 * the typed keyword or goes to onItemClick, which writes trace events, stores a history entry and
 * opens the item's address as an H5 page. Callbacks drop any response whose keyword no longer
 * equals the edit text, so only the latest input fills the list. Subclasses supply showSearchView
 * and showDefaultView to switch the visible panel.
 */
package ctrip.android.destination.view.search;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.android.destination.business.database.DestinationDBUtils;
import ctrip.android.destination.business.districtEx.DistrictSuggestSearchResponse;
import ctrip.android.destination.business.districtEx.model.DistrictSuggestSearchItemModel;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.view.cityselect.DestSearchFragment;
import ctrip.android.destination.sender.destination.inter.ModuleManager;
import ctrip.android.destination.view.common.Wrapper;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.support.DistanceHelper;
import ctrip.android.destination.view.util.InTestUtil;
import ctrip.android.destination.view.util.ListViewUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbsDestinationSearchFragment extends DestSearchFragment {

    public abstract void showSearchView();

    public abstract void showDefaultView();

    @Override
    public ArrayAdapter<?> onCreateAdapter() {
        // doRequest later casts the unwrapped list adapter to SuggestAdapter, so that cast relies
        // on this adapter type.
        return new SuggestAdapter(getActivity());
    }

    @Override
    public void onSearchBtnClick(View v) {
        hideKeyboard();
        // The search button acts as cancel: it logs the current text under c_cancel, then sends a
        // simulated back key down to the activity.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("c_cancel", getEditText().getEditableText().toString());
        TraceUtil.write("c_cancel", param);
        getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Override
    public void onSuggestSearch(EditText editText, ListView suggestListView) {
        // When Checker reports a reason to stop for the activity and views, nothing is shown or
        // requested.
        if (Checker.needBreak(getActivity(), editText, suggestListView)) {
            return;
        }
        String keyword = editText.getEditableText().toString();
        // Only truly empty text skips the request; whitespace-only text is sent untrimmed, unlike
        // the trimmed keyword used by the click handlers.
        if (TextUtils.isEmpty(keyword)) {
            hideProgress();
            showDefaultView();
        } else {
            showProgress();
            doRequest(editText, suggestListView, keyword);
        }
    }

    @Override
    public void onSuggestItemClick(ListView listView, View view, int index, long id) {
        if (Checker.needBreak(getActivity(), this)) {
            return;
        }
        ListAdapter adapter = listView.getAdapter();
        Object obj = adapter.getItem(index);
        // Only Wrapper rows are handled; any other item, including null, is ignored.
        if (obj == null || !(obj instanceof Wrapper)) {
            return;
        }
        Wrapper<DistrictSuggestSearchItemModel> wrapper = (Wrapper<DistrictSuggestSearchItemModel>) obj;
        // 如果是附加的View
        if (!wrapper.hasValue()) {
            // A wrapper without a value is an extra row; only EXTRA_MORE acts, and only when the
            // trimmed keyword is non-empty, while others such as EXTRA_EMPTY just return.
            if ("EXTRA_MORE".equals(wrapper.getExtra())) {// 点击“更多XX相关结果”
                String keyword = getEditText().getEditableText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    onMoreClick(keyword);
                }
            }
            return;
        }

        // 如果是正常的item，跳转
        DistrictSuggestSearchItemModel model = wrapper.getValue();
        onItemClick(model, index);
    }

    /**
     * Trace events depend on model.extension: travelnotelist and userlist each write their own
     * event and then also c_search_item, because the last if/else only separates asklist and
     * toask; for example "userlist" writes c_search_related_user and then c_search_item.
     */
    public void onItemClick(DistrictSuggestSearchItemModel model, int index) {
        // 点击关联搜索词后的点击消费
        Map<String, Object> param = new HashMap<>();
        param.put("c_search_item", model.name);
        param.put("c_search_keyword", getEditText().getEditableText().toString().trim());
        param.put("c_search_index", index);
        if (model.extension.equals("travelnotelist")) {
            TraceUtil.write("c_search_related_youji", param);
        }
        if (model.extension.equals("userlist")) {
            TraceUtil.write("c_search_related_user", param);
        }
        if (model.extension.equals("asklist") || model.extension.equals("toask")) {
            TraceUtil.write("c_search_related_ask", param);
        } else {
            TraceUtil.write("c_search_item", param);
        }
        Map<String, String> keywordParam = new LinkedHashMap<>();
        keywordParam.put("keywords", getEditText().getEditableText().toString().trim());
        TraceUtil.write4Trace("o_gs_Search_city_app_basic", keywordParam);


        // The display and history name joins the district, e.g. name "A" with districtName "B"
        // gives "A , B"; an empty or null districtName leaves the name alone.
        String keyword = model.name;
        if (!StringUtil.emptyOrNull(model.districtName)) {
            keyword += " , " + model.districtName;
        }
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("name", keyword);
        jsonObj.put("action", model.address);
        //问答的结果不会加入自动联想历史
        if (!model.extension.equals("asksearch")) {
            addToHistory(jsonObj.toJSONString());
        }
        hideKeyboard();

        /**
         * 增加跳转H5目的地详情页 处理
         */
        GSH5Util.goByUrl(getActivity(), model.address, model.name);
    }

    private void addToHistory(String keyword) {
        // Every history write from this class goes through this call with the same fixed
        // arguments, storing either a plain keyword or a JSON string.
        DestinationDBUtils.saveSearchHistory(7, keyword, 0);
    }

    public void onMoreClick(String keyword) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("c_search_more", getEditText().getEditableText().toString().trim());

        // An empty outer URL selects the plain-keyword branch of toDestSearchPage.
        toDestSearchPage(keyword, "");
    }

    private void toDestSearchPage(String keyword, String outerUrl) {
        CtripInputMethodManager.hideSoftInput(getEditText());
        // Empty or null outerUrl stores the bare keyword and opens the hybrid search page, with
        // the keyword, latitude and longitude filling its three %s placeholders in that order;
        // otherwise it stores {name, action} JSON and opens outerUrl directly.
        if (StringUtil.emptyOrNull(outerUrl)) {
            addToHistory(keyword);
            GSH5Util.goByHybirdUrl(getActivity(), "", "destination/ttd/index.html#search?Key=%s&lat=%s&lng=%s", keyword, DistanceHelper.getLatitude(""), DistanceHelper.getLongitude(""));
        } else {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("name", keyword);
            jsonObj.put("action", outerUrl);
            addToHistory(jsonObj.toJSONString());
            GSH5Util.goByUrl(getActivity(), outerUrl, "");
        }
    }

    protected void doRequest(final EditText text, final ListView list, final String keyword) {
        // Each request gets its own callback that captures the keyword it was sent for, which the
        // stale check below relies on.
        ResponseCallback<DistrictSuggestSearchResponse> callback = new ResponseCallback<DistrictSuggestSearchResponse>() {
            @Override
            public void onSuccess(DistrictSuggestSearchResponse data) {
                showResults(data);
            }

            private void showResults(DistrictSuggestSearchResponse data) {
                if (Checker.needBreak(getActivity(), text, list)) {
                    return;
                }
                // 避免老请求将新请求的结果覆盖到
                if (keyword.equals(text.getEditableText().toString())) {

                    // A special-character response leaves the list, the visible view and the
                    // progress indicator as they are.
                    if (data.isSpecialChar) {// 特殊文字
                        return;
                    }
                    //搜索关键词非空状态,先显示搜索界面
                    showSearchView();
                    SuggestAdapter adapter = (SuggestAdapter) ListViewUtil.getUnwrappedAdapter(list);
                    adapter.clear();
                    hideProgress();
                    // With no items, a single EXTRA_EMPTY placeholder row is added only if the
                    // adapter allows it; otherwise the list stays empty. With items, the keyword
                    // is set on the adapter before the rows are added.
                    if (data.itemList.size() == 0 && adapter.shouldShowEmpty()) {
                        adapter.add(new Wrapper(null, "EXTRA_EMPTY"));
                    } else if (data.itemList.size() > 0) {
                        adapter.setKeyword(keyword);
                        adapter.addAll(Wrapper.wrapList(data.itemList));
                    }
                }
            }

            @Override
            public void onFail(int errorCode, ResponseModel model) {
                if (Checker.needBreak(getActivity(), text, list)) {
                    return;
                }
                // 避免老请求将新请求的结果覆盖到
                if (keyword.equals(text.getEditableText().toString())) {
                    // On failure the list is cleared rather than left with suggestions for an
                    // older keyword, and the error is logged.
                    SuggestAdapter adapter = (SuggestAdapter) ListViewUtil.getUnwrappedAdapter(list);
                    adapter.clear();
                    hideProgress();

                    InTestUtil.logResponseError(model);
                }
            }
        };

        // The request carries the local district id, the keyword, the current coordinates and
        // fixed remaining arguments.
        ModuleManager.getTtdSender().sendDistrictSuggestSearchRequest(callback, CityModelHelper.getLocalDistrictId(), keyword,
                1855, DistanceHelper.getLatitude(""), DistanceHelper.getLongitude(""), 0, 5, 3);
    }
}
