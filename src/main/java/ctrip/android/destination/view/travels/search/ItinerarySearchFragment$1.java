/*
 * Receives the reply to one suggestion request and fills the fragment's suggestion list. Each
 * instance is bound to the keyword it was sent for. Both the success and failure paths first check
 * that the screen is still usable and that the search box still holds exactly that keyword, so a
 * late reply for older text is dropped. On success the adapter is cleared and the list shown. A
 * non-empty item list is wrapped and added, while an empty one adds a single placeholder row
 * tagged EXTRA_EMPTY with the empty-result flag set. On failure the list is only cleared and the
 * error logged.
 */
package ctrip.android.destination.view.travels.search;

import android.widget.EditText;
import android.widget.ListView;

import ctrip.android.destination.business.districtEx.DistrictSuggestSearchResponse;
import ctrip.android.destination.business.districtEx.model.DistrictSuggestSearchItemModel;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.view.common.Wrapper;
import ctrip.android.destination.view.search.SuggestAdapter;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.util.InTestUtil;
import ctrip.android.destination.view.util.ListViewUtil;
import ctrip.business.viewmodel.ResponseModel;

class ItinerarySearchFragment$1 implements ResponseCallback {
    final ItinerarySearchFragment fragment;
    final String keyword;
    final ListView listView;
    final EditText searchText;

    ItinerarySearchFragment$1(ItinerarySearchFragment itinerarySearchFragment, EditText editText, ListView listView, String str) {
        this.fragment = itinerarySearchFragment;
        this.searchText = editText;
        this.listView = listView;
        this.keyword = str;
    }

    @Override
    public void onSuccess(Object t) {
        showSuggestions((DistrictSuggestSearchResponse) t);
    }

    public void showSuggestions(DistrictSuggestSearchResponse response) {
        // Example: a request sent for "par" that returns after the user typed "pari" fails the
        // equals check and changes nothing.
        if (!Checker.needBreak(this.fragment.getActivity(), this.searchText, this.listView) && this.keyword.equals(this.searchText.getEditableText().toString())) {
            ItinnerarySuggestAdapter adapter = (ItinnerarySuggestAdapter) ListViewUtil.getUnwrappedAdapter(this.listView);
            adapter.clear();
            this.fragment.showSuggestList();
            if (response.itemList.size() > 0) {
                adapter.setKeyword(this.keyword);
                adapter.addAll(Wrapper.wrapList(response.itemList));
                return;
            }
            adapter.setEmptyResult(true);
            adapter.setKeyword(this.keyword);
            // The placeholder model has empty name and districtName, which the adapter turns into
            // a keyword-search row.
            adapter.add(new Wrapper<>(new DistrictSuggestSearchItemModel(), "EXTRA_EMPTY"));
        }
    }

    @Override
    public void onFail(int action, ResponseModel responseModel) {
        // Uses the same staleness check as the success path.
        if (!Checker.needBreak(this.fragment.getActivity(), this.searchText, this.listView) && this.keyword.equals(this.searchText.getEditableText().toString())) {
            ((SuggestAdapter) ListViewUtil.getUnwrappedAdapter(this.listView)).clear();
            this.fragment.showSuggestList();
            InTestUtil.logResponseError(responseModel);
        }
    }
}
