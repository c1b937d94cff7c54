/*
 * Reports window focus as stable only when the list view has focus and has not been re-attached
 * since saveAttachCount was called.
 */
package ctrip.android.destination.view.widget;

class WindowFocusTracker {
	private int savedAttachCount;
	final HorizontalListView listView;

	public void saveAttachCount() {
		this.savedAttachCount = this.listView.getWindowAttachCount();
	}

	public boolean hasStableWindowFocus() {
		return (this.listView.hasWindowFocus())
				&& (this.listView.getWindowAttachCount() == this.savedAttachCount);
	}

	WindowFocusTracker(HorizontalListView horizontalListView) {
		this.listView = horizontalListView;
	}
}
