/*
 * Callback for one page request of the note list, remembering the sort and page it was made for.
 * It acts only when Checker.needBreak does not flag the activity and the fragment's sort still
 * equals that sort, so replies for an older sort are dropped. A success appends items and sets the
 * list's empty, all-loaded or more-to-load state; a failure rolls back the helper's page.
 */
package ctrip.android.destination.view.travels;

import android.view.View;

import androidx.fragment.app.Fragment;

import ctrip.android.destination.business.districtEx.DistrictJournalListSearchResponse;
import ctrip.android.destination.view.common.ReqCallback;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.widget.FrameLayout4Loading;

class TrNoteListFragment$7 extends ReqCallback {
    final TrNoteListFragment fragment;
    final TrNoteListFragment.SortType sortType;
    final int page;

    /**
     * page goes to the base callback and i is kept as the page; the fragment passes the same
     * number for both.
     */
    TrNoteListFragment$7(TrNoteListFragment fragment, Fragment fragment2, FrameLayout4Loading frameLayout4Loading, int page, TrNoteListFragment.SortType sortType2, int i) {
        super(fragment2, frameLayout4Loading, page);
        this.fragment = fragment;
        this.sortType = sortType2;
        this.page = i;
    }

    @Override
    public void onReqSuccess(Object response) {
        onSearchResult((DistrictJournalListSearchResponse) response);
    }

    public void onSearchResult(DistrictJournalListSearchResponse response) {
        if (!Checker.needBreak(this.fragment.getActivity()) && this.sortType == this.fragment.sortType) {
            // Tag tiles come only with the first page; addTagHeader itself builds them only once
            // per fragment.
            if (1 == this.page) {
                TrNoteListFragment.addTagHeader(this.fragment, response.hotTagsList);
            }
            this.fragment.adapter.addAll(response.itemList);
            if (this.fragment.adapter.getCount() == 0) {
                this.fragment.listView.setEmptyView(this.fragment.noContentView);
            } else {
                // Example: with totalCount 25 and 20 items shown, the list stays open for more;
                // when the next page adds 5, the count reaches 25 and loading stops.
                if (this.fragment.adapter.getCount() >= response.totalCount) {
                    this.fragment.listView.onAllLoaded();
                } else {
                    this.fragment.listView.resetAll();
                    this.fragment.listView.onLoadMoreComplete();
                }
                this.fragment.listView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onReqFail(int requestCode, String message) {
        if (!Checker.needBreak(this.fragment.getActivity()) && this.sortType == this.fragment.sortType) {
            if (this.fragment.adapter == null) {
                this.fragment.adapter = new TrNoteListAdapter(this.fragment.getActivity());
                this.fragment.listView.setAdapter(this.fragment.adapter);
            }
            this.fragment.loadMoreHelper.rollBackPage();
            this.fragment.listView.resetAll();
            this.fragment.listView.onLoadMoreComplete();
            this.fragment.listView.setVisibility(View.VISIBLE);
        }
    }
}
