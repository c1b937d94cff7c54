package ctrip.android.destination.view.travels.my;

/**
 * Tab order follows declaration order, and ordinals are used as page indices.
 */
enum TrNoteMyListTabFragment$JournalTab {
	REMOTE("已发表"), LOCAL("本地草稿");

	String label;

	private TrNoteMyListTabFragment$JournalTab(String display) {
		this.label = display;
	}

}
