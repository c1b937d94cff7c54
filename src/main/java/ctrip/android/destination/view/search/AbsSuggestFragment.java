/*
 * Drives the suggestion list of a destination search screen. When the input is empty it shows
 * saved history keywords, followed by span, clear-history and footer marker rows. When text is
 * typed it sends a suggest request and fills the list with the returned districts, or with an
 * empty marker. Replies are applied only if Checker.needBreak is false and the input still equals
 * the keyword that was sent. Clicks are routed by what each Wrapper holds, and subclasses supply
 * history and handle selections through the abstract methods. It relies on the base class to bind
 * the views and to call onInputChanged from its text watcher.
 */
package ctrip.android.destination.view.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictSuggestSearchResponse;
import ctrip.android.destination.business.districtEx.model.AutoCompleteKeywordModel;
import ctrip.android.destination.business.districtEx.model.DistrictSuggestSearchItemModel;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.common.Wrapper;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.DistanceHelper;
import ctrip.android.destination.view.util.InTestUtil;
import ctrip.android.destination.view.util.ListViewUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.business.viewmodel.ResponseModel;

import java.util.ArrayList;

/**
 * 旅游城市搜索的联想Fragment
 */
public abstract class AbsSuggestFragment extends DestSearchFragment
{
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflates the layout variant with a footer instead of the base layout, with no parent, so
        // the view is not attached here.
        return inflater.inflate(R.layout.dest_gs_search_fragment_with_footer, null);
    }
    
    @Override
    public ArrayAdapter<?> createAdapter()
    {
        // The adapter must be a SuggestAdapter, because refillSuggestions and both request
        // callbacks cast the unwrapped list adapter to that type.
        return new SuggestAdapter(getActivity());
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // super must run first because it binds searchInput and suggestList, which getSearchInput
        // and refillSuggestions read below.
        super.onViewCreated(view, savedInstanceState);
        // The text watcher only fires on changes, so a blank input at creation is filled with
        // history here.
        if ("".equals(getSearchInput().getEditableText().toString().trim()))
        {
            refillSuggestions();
        }
    }
    
    /**
     * 重新填充 suggestions
     */
    protected void refillSuggestions()
    {
        SuggestAdapter adapter = (SuggestAdapter)ListViewUtil.getUnwrappedAdapter(getSuggestList());
        adapter.clear();
        ArrayList<AutoCompleteKeywordModel> historyKeywords = getHistoryKeywords();
        // Notification is turned off during the bulk add so the list is not refreshed once per
        // keyword; after it is turned back on, the next add() refreshes all rows.
        adapter.setNotifyOnChange(false);
        for (AutoCompleteKeywordModel keyword : historyKeywords)
        {
            adapter.add(new Wrapper<DistrictSuggestSearchItemModel>(null, keyword));
        }
        adapter.setNotifyOnChange(true);
        // Marker rows are appended only when history exists, so three keywords give six rows and
        // no history gives an empty list.
        if (historyKeywords.size() > 0)
        {
            adapter.add(new Wrapper<DistrictSuggestSearchItemModel>(null, "EXTRA_SPAN"));
            adapter.add(new Wrapper<DistrictSuggestSearchItemModel>(null, "EXTRA_CLEAR_HISTORY"));
            adapter.add(new Wrapper<DistrictSuggestSearchItemModel>(null, "EXTRA_FOOTER"));
        }
    }
    
    @Override
    public void onInputChanged(EditText editText, ListView listView)
    {
        // Returns early when Checker.needBreak holds for the activity and these views, so nothing
        // is touched.
        if (Checker.needBreak(getActivity(), editText, listView))
        {
            return;
        }
        String input = editText.getEditableText().toString();
        // Empty input returns to the history view without a request; any other text shows the
        // loading state until a reply arrives.
        if (TextUtils.isEmpty(input))
        {
            showSuggestList();
            refillSuggestions();
        }
        else
        {
            // 用户统计联想出现的代码
            TraceUtil.trace("c_search_entry");
            showLoadingState();
            requestSuggestions(editText, listView, input);
        }
    }
    
    /**
     * Sends the suggest request for keyword; the anonymous callback captures editText, listView
     * and keyword to check on reply whether the result is still wanted.
     */
    protected void requestSuggestions(final EditText editText, final ListView listView, final String keyword)
    {
        DestinationSender.getInstance().sendDistrictSuggestSearchRequest(new ResponseCallback()
        {// @formatter:off
            
            @Override
            public void onSuccess(Object responseResult)
            {   
                handleSuggestResponse((DistrictSuggestSearchResponse)responseResult);
            }

            private void handleSuggestResponse(DistrictSuggestSearchResponse response) {
                // Drops stale replies: if "bei" was sent and the user has since typed "beij", the
                // "bei" reply is ignored because the texts differ.
                if (!Checker.needBreak(getActivity(), editText, listView) && keyword.equals(
                        editText.getEditableText().toString())) {
                    SuggestAdapter adapter = (SuggestAdapter) ListViewUtil.getUnwrappedAdapter(listView);
                    adapter.clear();
                    showSuggestList();
                    // With no items, the EXTRA_EMPTY marker is added only when the adapter allows
                    // it, otherwise the list stays empty; the keyword is set before addAll so it
                    // is in place when the rows are added.
                    if (response.itemList.size() == 0 && adapter.shouldShowEmpty()) {
                        adapter.add(new Wrapper<DistrictSuggestSearchItemModel>(null, "EXTRA_EMPTY"));
                    } else if (response.itemList.size() > 0) {
                        adapter.setKeyword(keyword);
                        adapter.addAll(Wrapper.<DistrictSuggestSearchItemModel>wrapList(response.itemList));
                    }
                }
            }
            
            @Override
            public void onFail(int errorCode, ResponseModel responseModel)
            {
                // Uses the same staleness check as success; on failure the list is cleared and
                // shown empty, and the response error is logged.
                if (!Checker.needBreak(getActivity(), editText, listView) && keyword.equals(
                        editText.getEditableText().toString()))
                {
                    SuggestAdapter adapter = (SuggestAdapter)ListViewUtil.getUnwrappedAdapter(listView);
                    adapter.clear();
                    showSuggestList();
                    InTestUtil.logResponseError(responseModel);
                }
            }
        }, 0, keyword, 10, DistanceHelper.getLatitude(""), DistanceHelper.getLongitude(""), 0, 25, 0);
    }// @formatter:on
    
    @Override
    public void onSuggestItemClick(ListView listView, View view, int position, long id)
    {
        if (Checker.needBreak(getActivity(), this))
        {
            return;
        }
        // The position is resolved through the list's own adapter, so a returned item that is null
        // or not a Wrapper is ignored.
        Object item = listView.getAdapter().getItem(position);
        if (item == null || !(item instanceof Wrapper))
        {
            return;
        }
        @SuppressWarnings("unchecked")
        Wrapper<DistrictSuggestSearchItemModel> wrapper = (Wrapper<DistrictSuggestSearchItemModel>)item;
        // A Wrapper without a value is a history keyword or a marker; after a keyword is handled,
        // the history rows are rebuilt.
        if (!wrapper.hasValue())
        {
            if (wrapper.getExtra() instanceof AutoCompleteKeywordModel)
            {
                onKeywordSelected(((AutoCompleteKeywordModel)wrapper.getExtra()).keyword);
                refillSuggestions();
            }
            else if ("EXTRA_MORE".equals(wrapper.getExtra()))
            {
                // EXTRA_MORE searches with the current trimmed input, and blank input is ignored;
                // EXTRA_SPAN, EXTRA_FOOTER and EXTRA_EMPTY fall through with no action.
                String keyword = getSearchInput().getEditableText().toString().trim();
                if (!TextUtils.isEmpty(keyword))
                {
                    onMoreSearchRequested(keyword);
                }
            }
            else if ("EXTRA_CLEAR_HISTORY".equals(wrapper.getExtra()))
            {
                onClearHistory();
            }
        }
        else
        {
            // A Wrapper with a value is a returned district item.
            onDistrictSelected(wrapper.getValue());
        }
    }

    /**
     * 返回搜索提示历史
     * */
    public abstract ArrayList<AutoCompleteKeywordModel>  getHistoryKeywords();
    
    /**
     * Fired when user has clicked a district item.
     */
    public abstract void onDistrictSelected(DistrictSuggestSearchItemModel district);
    
    /**
     * Fired when user request for more districts under {@code keyword}.
     */
    public abstract void onMoreSearchRequested(final String keyword);
    
    /**
     * Fired when clear history keywords.
     */
    public abstract void onClearHistory();
    
    /**
     * Fired when user has clicked a keyword item.
     */
    public abstract void onKeywordSelected(String keyword);
    
}
