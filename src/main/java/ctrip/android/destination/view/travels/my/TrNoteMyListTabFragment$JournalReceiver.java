/*
 * Receives the "act_refresh_journal" broadcast, refreshes pages of the tab fragment's pager
 * according to the refresh_type extra, and selects a page. Intents without the extra, or with any
 * other value, change nothing. It reads the fragment's pagerAdapter and viewPager, which
 * onViewCreated sets before registering this receiver.
 */
package ctrip.android.destination.view.travels.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TrNoteMyListTabFragment$JournalReceiver extends BroadcastReceiver {

	final TrNoteMyListTabFragment fragment;

	public TrNoteMyListTabFragment$JournalReceiver(TrNoteMyListTabFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent dataIntnet) {

		// 更新相应页面的数据（17：已发表，18：本地草稿，19：全部）
		if (dataIntnet != null
				&& dataIntnet.hasExtra("refresh_type")) {
			switch (dataIntnet.getIntExtra(
					"refresh_type",
					17)) {
			case 17:
				fragment.pagerAdapter.refreshPage(
						TrNoteMyListTabFragment.JournalTab.REMOTE.ordinal(), true);
				fragment.viewPager.setCurrentItem(0);
				break;
			case 18:
				// With only the REMOTE tab, getCount() is 1, so LOCAL (ordinal 1) is neither
				// refreshed nor selected.
				if (fragment.pagerAdapter.getCount() > TrNoteMyListTabFragment.JournalTab.LOCAL.ordinal()) {
					fragment.pagerAdapter.refreshPage(
							TrNoteMyListTabFragment.JournalTab.LOCAL.ordinal(), true);
					fragment.viewPager.setCurrentItem(1);
				}
				break;
			case 19:
				for (int i = 0; i < fragment.pagerAdapter.getCount(); i++) {
					fragment.pagerAdapter.refreshPage(i, true);
				}
				fragment.viewPager.setCurrentItem(0);
				break;
			}

		}

	}

}
