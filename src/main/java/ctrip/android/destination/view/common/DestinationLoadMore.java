/*
 * Page counter for a bottom-refresh list that advances on each load-more and asks the subclass to
 * fetch that page.
 */
package ctrip.android.destination.view.common;

import ctrip.base.logical.component.widget.CtripBottomRefreshListView;

public abstract class DestinationLoadMore implements CtripBottomRefreshListView.OnLoadMoreListener {

	private int pageIndex = 1;

	@Override
	public void onLoadMore() {

		// Incremented first, so the first load-more asks for page 2.
		pageIndex++;

		loadPage(pageIndex);
	}

	protected abstract void loadPage(int pageIndex);

	public int getPage() {
		return pageIndex;
	}

	public void rollBackPage() {
		if (pageIndex > 1) {
			pageIndex--;
		}
	}

	public void resetPage() {
		pageIndex = 1;
	}
}
