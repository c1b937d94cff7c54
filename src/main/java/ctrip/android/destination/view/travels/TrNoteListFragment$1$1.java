/*
 * Handles a choice from the sort popup. It stores the picked sort type on the fragment behind the
 * enclosing click listener and updates the sort label. It then logs a trace event, passes the type
 * to the load-more helper and reloads the list from page one.
 */
package ctrip.android.destination.view.travels;

import ctrip.android.destination.view.poi.list.adapter.SortType;
import ctrip.android.destination.view.util.TraceUtil;

class TrNoteListFragment$1$1 implements TrNoteListSortPopWindow.OnItemClickListener {
    final TrNoteListFragment$1 clickListener;

    TrNoteListFragment$1$1(TrNoteListFragment$1 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSortSelected(TrNoteListFragment.SortType clickType) {
        this.clickListener.fragment.sortType = clickType;
        TrNoteListFragment.updateSortLabel(this.clickListener.fragment, this.clickListener.fragment.sortType);
        // Matching is by constant name against the poi list SortType. A name that matches neither
        // branch only relabels and refreshes, with no trace and no helper update.
        if (this.clickListener.fragment.sortType.name().equals(SortType.Recommend.name())) {
            TraceUtil.logTrace("c_popularity_sort");
            this.clickListener.fragment.sortType = TrNoteListFragment.SortType.Recommend;
            this.clickListener.fragment.loadMoreHelper.setSortType(TrNoteListFragment.SortType.Recommend);
        } else if (this.clickListener.fragment.sortType.name().equals(SortType.Time.name())) {
            TraceUtil.logTrace("c_date_sort");
            this.clickListener.fragment.sortType = TrNoteListFragment.SortType.Time;
            this.clickListener.fragment.loadMoreHelper.setSortType(TrNoteListFragment.SortType.Time);
        }
        this.clickListener.fragment.refresh();
    }
}
