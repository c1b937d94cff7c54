/*
 * Travel-note search screen built on the shared suggest fragment. Typing requests destination
 * suggestions, and choosing a keyword, a history entry or a suggestion opens the note list. Every
 * exit goes through openNoteList, which passes the source tag and the current keyword field, then
 * adds district, POI or keyword-search extras according to ItemType. Each entry path writes the
 * keyword field before openNoteList reads it, and requestSuggestions also overwrites it with every
 * typed text. History is read and cleared under the same type value, 9.
 */
package ctrip.android.destination.view.travels.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.android.destination.business.database.DestinationDBUtils;
import ctrip.android.destination.business.districtEx.model.AutoCompleteKeywordModel;
import ctrip.android.destination.business.districtEx.model.DistrictSuggestSearchItemModel;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.search.AbsSuggestFragment;
import ctrip.android.destination.view.search.SuggestAdapter;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.DistanceHelper;
import ctrip.android.destination.view.travels.TrNoteListFragment;
import ctrip.android.destination.view.util.ListViewUtil;
import ctrip.android.destination.view.util.TraceUtil;

import java.util.ArrayList;

public class ItinerarySearchFragment extends AbsSuggestFragment {
    /**
     * A suggestion with this resourceType is opened by districtId alone, as a destination.
     */
    private int destinationResourceType = 3;
    private int districtId;
    private String fromTag = "ItinerarySearchFragment";
    private String keyword = "";
    private int poiId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.PageCode = "travelnotes_search";
        this.hintText = "搜索游记标题、正文、景点";
        this.cancelText = "搜索";
        super.onCreate(savedInstanceState);
    }

    @Override
    public ArrayAdapter<?> createAdapter() {
        return new ItinnerarySuggestAdapter(getActivity());
    }

    @Override
    public void onCancelClick(View v) {
        if (!Checker.needBreak(getActivity())) {
            // Trimmed, so input made only of spaces starts no search.
            String keyword = getSearchInput().getEditableText().toString().trim();
            if (!TextUtils.isEmpty(keyword)) {
                onMoreSearchRequested(keyword);
            }
        }
    }

    @Override
    public ArrayList<AutoCompleteKeywordModel> getHistoryKeywords() {
        return DestinationDBUtils.getSearchHistory(9);
    }

    @Override
    public void onMoreSearchRequested(String keyword) {
        TraceUtil.logCode("c_search_bykeyword");
        startKeywordSearch(keyword);
    }

    @Override
    public void onClearHistory() {
        TraceUtil.logCode("c_clean_search_history");
        SuggestAdapter adapter = (SuggestAdapter) ListViewUtil.getUnwrappedAdapter(getSuggestList());
        // Uses the same history type, 9, that getHistoryKeywords reads, so the stored entries that
        // were listed are the ones removed before the visible list is emptied.
        DestinationDBUtils.clearSearchHistory(9);
        adapter.clear();
    }

    @Override
    public void onKeywordSelected(String keyword) {
        TraceUtil.logCode("c_search_history");
        startKeywordSearch(keyword);
    }

    @Override
    public void onDistrictSelected(DistrictSuggestSearchItemModel district) {
        TraceUtil.logCode("c_search_bydestination");
        hideKeyboard();
        // The name is kept as the keyword, so it also reaches the note list for district and POI
        // selections.
        this.keyword = district.name;
        // districtId -1 marks the row the adapter builds for an empty reply, whose name it sets to
        // the typed keyword; that row runs a plain keyword search.
        if (district.districtId == -1) {
            openNoteList(ItinerarySearchFragment$ItemType.SEARCH_MORE);
        } else if (district.resourceType == this.destinationResourceType) {
            this.districtId = district.resourceId;
            openNoteList(ItinerarySearchFragment$ItemType.DESTRICT);
        } else {
            // Any other resource type: resourceId goes to poiId and its districtId is kept
            // alongside, and both are passed on.
            this.poiId = district.resourceId;
            this.districtId = district.districtId;
            openNoteList(ItinerarySearchFragment$ItemType.NORMOL);
        }
    }

    private void startKeywordSearch(String keyword) {
        CtripInputMethodManager.hideSoftInput(getSearchInput());
        this.keyword = keyword;
        openNoteList(ItinerarySearchFragment$ItemType.SEARCH_MORE);
    }

    /**
     * Example: a destination suggestion with resourceId 7 and name N produces FROM_FRAGMENT,
     * SEARCH_KEYWORD N, KEY_DISTRICT_ID 7 and ISDESTINATIONTYPE true.
     */
    private void openNoteList(ItinerarySearchFragment$ItemType type) {
        Bundle data = new Bundle();
        data.putString("FROM_FRAGMENT", this.fromTag);
        data.putString("SEARCH_KEYWORD", this.keyword);
        if (type == ItinerarySearchFragment$ItemType.DESTRICT) {
            data.putInt("KEY_DISTRICT_ID", this.districtId);
            data.putBoolean("ISDESTINATIONTYPE", true);
        }
        if (type == ItinerarySearchFragment$ItemType.SEARCH_MORE) {
            data.putBoolean("IS_SEARCH_KEYWORD_NEEDED", true);
        }
        if (type == ItinerarySearchFragment$ItemType.NORMOL) {
            data.putInt("KEY_DISTRICT_ID", this.districtId);
            data.putInt("POIID", this.poiId);
        }
        TrNoteListFragment.start(getActivity(), data);
    }

    @Override
    public void onInputChanged(EditText searchText, ListView listView) {
        if (!Checker.needBreak(getActivity(), searchText, listView)) {
            String kw = searchText.getEditableText().toString();
            // Empty text sends no request and refills the list instead. The text is not trimmed
            // here, so spaces alone still trigger a request.
            if (TextUtils.isEmpty(kw)) {
                showSuggestList();
                refillSuggestions();
                return;
            }
            showLoadingState();
            requestSuggestions(searchText, listView, kw);
        }
    }

    @Override
    protected void requestSuggestions(EditText searchText, ListView listView, String kw) {
        // The callback captures kw, so its reply is applied only while the box still shows this
        // text.
        ItinerarySearchFragment$1 callback = new ItinerarySearchFragment$1(this, searchText, listView, kw);
        this.keyword = kw;
        DestinationSender.getTtdSender().sendDistrictSuggestSearchRequest(callback, 0, kw, 10, DistanceHelper.getLatitude(""), DistanceHelper.getLongitude(""), 0, 20, 2);
    }
}
