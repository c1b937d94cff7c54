/*
 * Turns the inherited page-load callback into a fragment data request that carries the sort type
 * held here, which starts as Recommend.
 */
package ctrip.android.destination.view.travels;

import ctrip.android.destination.view.common.DestinationLoadMore;

class TrNoteListLoadMoreHelper extends DestinationLoadMore {
	final TrNoteListFragment fragment;

	TrNoteListLoadMoreHelper(TrNoteListFragment fragment) {
		this.fragment = fragment;
	}

	private TrNoteListFragment.SortType sortType = TrNoteListFragment.SortType.Recommend;

	/**
	 * A new sort type only affects pages requested after this call; pages already loaded are left
	 * as they are.
	 */
	public void setSortType(TrNoteListFragment.SortType sortType) {
		this.sortType = sortType;
	}

	@Override
	protected void loadPage(int curiPage) {
		fragment.loadData(sortType, curiPage);
	}
}
