package ctrip.android.destination.view.widget;

class LayoutRunnable implements Runnable {
	final HorizontalListView listView;

	LayoutRunnable(HorizontalListView horizontallistview) {
		super();
		listView = horizontallistview;
	}

	/**
	 * While data is changing, it re-posts itself. If the adapter is null, the run is dropped.
	 */
	public void run() {
		if (listView.dataChanged) {
			// retry once the pending data change has been handled
			if (listView.adapter != null)
				listView.post(this);
		} else {
			listView.clearScrollingCache();
			listView.invalidateChildren();
		}
	}
}
