/*
 * Paged search list. A TextWatcher on the edit text calls onSuggestSearch whenever the text
 * differs from mLastInput. That call installs a new load-more listener bound to the keyword and
 * loads page 1; later pages arrive through the listener's loadPage. loadDataByPage clears the
 * adapter for page 1, hands the network call to the subclass's doRequest, and its callback appends
 * rows and sets the list's all-loaded or load-more state. The callback can also attach a footer
 * for adding a POI when mPoiType and districtId are set. Responses whose keyword no longer equals
 * the edit text are dropped. Subclasses provide the request and the handling of a chosen row.
 */
package ctrip.android.destination.view.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictSuggestSearchResponse;
import ctrip.android.destination.business.districtEx.model.DistrictSuggestSearchItemModel;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.view.cityselect.DestSearchFragment;
import ctrip.android.destination.view.common.DestinationLoadMore;
import ctrip.android.destination.view.common.Wrapper;
import ctrip.android.destination.view.merchant.GSMerchantAddFragment;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.util.InTestUtil;
import ctrip.android.destination.view.util.ListViewUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.LogUtil;

public abstract class AbsSearchFragment extends DestSearchFragment {

    private static final String TAG = "DestSearchFragment";
    /**
     * Rows per page; AbsDistrictSearchFragment uses it to compute each page's start offset and
     * count.
     */
    protected static final int PAGE_SIZE = 20;
    /**
     * Page 1 is treated as a new search: the adapter is cleared and progress is shown or hidden.
     */
    private static final int START_PAGE_INDEX = 1;
    private static final String NO_RESULT = "没有结果";
    /**
     * Assigned only in a success callback, so it stays null until the first successful response;
     * the text watcher checks for null before removing the footer.
     */
    CtripBottomRefreshListView mList;
    /**
     * Together with districtId, this decides whether the add-POI footer is shown: it needs a
     * non-null type and a non-zero districtId.
     */
    public PoiType mPoiType;
    public int districtId;
    private LinearLayout mFooterView;
    /**
     * Replaced on every new search; onFail calls rollBackPage on whichever listener is current.
     */
    private DestinationLoadMore mOnLoadMoreListener;

    public abstract void doRequest(String keyword, int page, ResponseCallback<DistrictSuggestSearchResponse> cb);

    public abstract void onSuggestionSelected(Wrapper<DistrictSuggestSearchItemModel> wrapper);

    @Override
    public ArrayAdapter<?> onCreateAdapter() {
        return new SearchAdapter(getActivity());
    }

    @Override
    public void onSearchBtnClick(View v) {
        super.onSearchBtnClick(v);
        TraceUtil.write("c_cancel");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The footer is inflated without a parent and not attached here; each response removes it
        // and may add it again.
        mFooterView = (LinearLayout) inflater.inflate(R.layout.dest_gs_poi_load_more_footer, null);
        View contentView = inflater.inflate(R.layout.dest_gs_search_fragment_for_page, null);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CtripBottomRefreshListView listView = (CtripBottomRefreshListView) getSuggestList();
        // Text changes drive all searches from here on; the list stays hidden until the first
        // response makes it visible.
        getEditText().addTextChangedListener(mTextWatcher);
        // 设置上拉Loading的文字
        listView.setLoadingText("加载中...");
        listView.setVisibility(View.GONE);
    }

    /**
     * 输入框文本改变监听器
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text removes the footer and hides the clear button and progress, but still
            // falls through to the search below, where page 1 clears the adapter without sending a
            // request.
            if (TextUtils.isEmpty(s.toString())) {
                if (mFooterView != null && mList != null) {
                    mList.removeFooterView(mFooterView);
                }
                hideClearBtn();
                hideProgress();
            } else {
                showClearBtn();
            }
            // Text identical to mLastInput does not trigger a new search, so repeated change
            // callbacks with the same string send nothing.
            if (mLastInput != null && mLastInput.equals(s.toString())) {
                LogUtil.d("");
            } else {
                mLastInput = s.toString();
                onSuggestSearch(getEditText(), getSuggestList());
            }
        }
    };

    private DestinationLoadMore newOnLoadMoreInstance(final String keyword) {
        // The listener captures the keyword, so later pages always ask for the keyword that
        // started this search; if the text has changed since, the callback's stale check drops the
        // result.
        DestinationLoadMore onLoadMoreListener = new DestinationLoadMore() {
            @Override
            protected void loadPage(int page) {
                loadDataByPage(keyword, page);
            }
        };
        return onLoadMoreListener;
    }

    @Override
    public void onSuggestSearch(EditText editText, ListView suggestListView) {
        LogUtil.d(TAG, "onSuggestSearch");
        if (Checker.needBreak(getActivity(), editText, suggestListView)) {
            return;
        }
        String keyword = editText.getEditableText().toString();
        CtripBottomRefreshListView list = (CtripBottomRefreshListView) suggestListView;
        mOnLoadMoreListener = newOnLoadMoreInstance(keyword);
        list.setOnLoadMoreListener(mOnLoadMoreListener);
        // Clears any prompt left from the previous search, such as the no-result text.
        list.setPromptText("");// 启动搜索的时候进行
        loadDataByPage(keyword, START_PAGE_INDEX);
    }

    private void loadDataByPage(final String keyword, final int page) {
        if (Checker.needBreak(getActivity(), this, getEditText(), getSuggestList())) {
            return;
        }
        final SearchAdapter adapter = (SearchAdapter) ListViewUtil.getUnwrappedAdapter(getSuggestList());
        final CtripBottomRefreshListView listView = (CtripBottomRefreshListView) getSuggestList();
        // Page 1 starts fresh: rows are cleared, and an empty keyword stops here with progress
        // hidden and no request. Later pages append to the existing rows.
        if (page == 1) {
            adapter.clear();
            if (TextUtils.isEmpty(keyword)) {
                hideProgress();
                return;
            } else {
                showProgress();
            }
        }
        ResponseCallback<DistrictSuggestSearchResponse> callback = new ResponseCallback<DistrictSuggestSearchResponse>() {
            @Override
            public void onSuccess(DistrictSuggestSearchResponse response) {
                showResults(response);
            }

            private void showResults(DistrictSuggestSearchResponse data) {
                if (!isStillCurrent()) {
                    return;
                }
                listView.setVisibility(View.VISIBLE);
                if (page == 1) {
                    hideProgress();
                }
                // The footer is removed before it may be added again, so at most one copy is
                // attached.
                listView.removeFooterView(mFooterView);
                // totalCount is the total across all pages and is compared with the rows gathered
                // so far. With 45 results: page 1 gives 20 < 45 and more can load, page 2 gives
                // 40, and page 3 reaches 45 >= 45, so everything is marked loaded.
                int count = data.totalCount;// 判断是否最后一页
                // A zero total shows the NO_RESULT prompt and marks the list fully loaded without
                // adding rows.
                if (count == 0) {
                    listView.setPromptText(NO_RESULT);// 没有结果
                    listView.onAllLoaded();
                } else {
                    adapter.addAll(Wrapper.wrapList(data.itemList));
                    if (adapter.getCount() >= count) {
                        listView.onAllLoaded();// 没有更多结果了
                        listView.setPromptText("没有更多结果了");// 没有更多结果了
                    } else {
                        listView.resetAll();// 加载结束
                        listView.onLoadMoreComplete();
                    }
                }
                // The add-POI footer needs a non-empty keyword, a PoiType and a non-zero
                // districtId.
                if (keyword.length() > 0 && mPoiType != null && districtId != 0) {
                    listView.addFooterView(mFooterView);
                    if (mPoiType == null) {
                        return;
                    }
                    TextView addView = (TextView) mFooterView.findViewById(R.id.poi_add_text);
                    // For PoiType.SHOPPING an extra character follows the type name in the footer
                    // label; other types use the prefix plus the name only.
                    String text = mPoiType == PoiType.SHOPPING ? "添加" + mPoiType.name + "地" : "添加" + mPoiType.name;
                    addView.setText(text);
                    mFooterView.findViewById(R.id.poi_add_layout).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TraceUtil.write("c_add_poi");
                            // Opens the merchant add screen for this POI's comment type and the
                            // fragment's districtId.
                            GSMerchantAddFragment.goWithActivity(getActivity(), "", mPoiType.getCmtType(),
                                districtId);
                        }
                    });
                }
                // Kept so that the text watcher can later remove the footer from this list.
                mList = listView;
            }

            @Override
            public void onFail(int errorCode, ResponseModel model) {
                if (!isStillCurrent()) {
                    return;
                }
                listView.setVisibility(View.VISIBLE);
                if (mFooterView != null) {
                    listView.removeFooterView(mFooterView);
                }
                // A failed first page clears the rows; a failed later page keeps the rows already
                // loaded.
                if (page == 1) {
                    adapter.clear();
                    hideProgress();
                }
                // Calls rollBackPage on the current listener, then resets the list's loading state
                // and prompt.
                mOnLoadMoreListener.rollBackPage();// 即时在同一个对象上，也重新刷新
                listView.resetAll();// 1、重置悬浮的加载更显示 2、重置FooterView
                listView.onLoadMoreComplete();// 1、重置加载更多的结果
                listView.setPromptText("");

                InTestUtil.logResponseError(model);
            }

            private boolean isStillCurrent() {
                // A response counts only while Checker finds nothing blocking and its keyword
                // equals the full, untrimmed current text.
                if (Checker.needBreak(getActivity(), AbsSearchFragment.this, getEditText(), getSuggestList())) {
                    return false;
                }
                // 避免老请求将新请求的结果覆盖到
                if (!keyword.equals(getEditText().getEditableText().toString())) {
                    return false;
                }
                return true;
            }
        };
        doRequest(keyword, page, callback);
    }

    @Override
    public void onSuggestItemClick(ListView listView, View view, int index, long id) {
        LogUtil.d(TAG, "onSuggestItemClick");
        // The row at index is cast to Wrapper and passed to the subclass without any null or type
        // check.
        onSuggestionSelected((Wrapper<DistrictSuggestSearchItemModel>) listView.getAdapter().getItem(index));
    }
}
