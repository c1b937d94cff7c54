/*
 * Hosts the travel-note tab screen: published notes and local drafts, or only the published tab
 * when a non-empty KEY_VALUE argument marks another user's notes. onViewCreated reads that
 * argument first, because the title text, the write button and the tab list all depend on it. It
 * then wires the pager, the indicator and a broadcast receiver, which onDestroyView unregisters.
 * onResume selects the tab given by KEY_INDEX when present.
 */
package ctrip.android.destination.view.travels.my;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.util.ArgumentsUtil;
import ctrip.android.destination.view.widget.CtripTabPageIndicator;
import ctrip.foundation.util.StringUtil;

import java.util.Arrays;
import java.util.HashMap;

public class TrNoteMyListTabFragment extends GSBaseFragment {

	
	TrNoteMyListPagerAdapter pagerAdapter;
	/**
	 * This map belongs to this instance; onDestroyView clears it.
	 */
	HashMap<TrNoteMyListTabFragment.JournalTab, GSBaseFragment> tabFragments = new HashMap<TrNoteMyListTabFragment.JournalTab, GSBaseFragment>();
	private TrNoteMyListTabFragment$JournalReceiver receiver;
	String keyValue = "";
	ViewPager viewPager;

	/**
	 * An empty keyValue gives the own-notes view with both tabs and the write button.
	 */
	public static void startWithKeyValue(Activity activity, String keyValue) {
		Bundle b = new Bundle();
		b.putString("KEY_VALUE", keyValue);
		GSGenericFragmentActivity.startFragment(activity,
				TrNoteMyListTabFragment.class, b);
	}

	public static void startWithBundle(Activity activity, Bundle bundle) {
		GSGenericFragmentActivity.startFragment(activity,
				TrNoteMyListTabFragment.class, bundle);
	}

	public TrNoteMyListTabFragment() {
		super();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflates through a ContextThemeWrapper around the activity, so the layout uses that
		// theme instead of the container's.
		return LayoutInflater.from(
				new ContextThemeWrapper(getActivity(),
						2131165276))
				.inflate(R.layout.dest_gs_ite_mylist_tab_layout, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);

		if (getArguments() != null) {
			keyValue = ArgumentsUtil.getString(getArguments(), "KEY_VALUE", "");
		}

		setupViews(view);
		CtripTabPageIndicator indicator = (CtripTabPageIndicator) view
				.findViewById(R.id.tabPageIndicator);
		// The tab list sets page count and order: the other-user view gets only REMOTE; otherwise
		// both tabs appear in enum order.
		pagerAdapter = new TrNoteMyListPagerAdapter(
				TrNoteMyListTabFragment.this, getChildFragmentManager(),
				this.isOtherUserView() ? Arrays.asList(TrNoteMyListTabFragment.JournalTab.REMOTE)
						: Arrays.asList(TrNoteMyListTabFragment.JournalTab.values()));
		viewPager = (ViewPager) view.findViewById(ctrip.android.destination.R.id.viewPager);
		viewPager.setAdapter(pagerAdapter);
		indicator.setViewPager(viewPager);
		if (isOtherUserView()) {
			indicator.setVisibility(View.GONE);
		}
		receiver = new TrNoteMyListTabFragment$JournalReceiver(this);
		// This is paired with unregisterReceiver in onDestroyView, so each created view has
		// exactly one registered receiver.
		getActivity().registerReceiver(receiver,
				new IntentFilter("act_refresh_journal"));
	}

	private boolean isOtherUserView() {
		return !StringUtil.emptyOrNull(keyValue);
	}

	@Override
	public void onResume() {
		super.onResume();
		// KEY_INDEX -1, the default, keeps the current page; any other value selects that index,
		// for example 1 for the local drafts tab.
		int index = getArguments().getInt("KEY_INDEX", -1);
		if (index != -1) {
			viewPager.setCurrentItem(index);
		}else{
			viewPager.setCurrentItem(viewPager.getCurrentItem());
		}
	}
	

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		getActivity().unregisterReceiver(receiver);
		clearTabFragments();
	}

	public void clearTabFragments() {
		if (tabFragments != null) {
			tabFragments.clear();
		}
	}

	private void setupViews(View view) {

		view.findViewById(R.id.left).setOnClickListener(new TrNoteMyListTabFragment$1(this));

		final ImageView right = (ImageView) view.findViewById(R.id.right);
		right.setImageResource(R.drawable.dest_icon_title_ite_write_selector);
		right.setOnClickListener(new TrNoteMyListTabFragment$2(this));
		if(isOtherUserView()){
			// INVISIBLE, not GONE, so the hidden write button still takes its space in the title
			// bar.
			right.setVisibility(View.INVISIBLE);
		}

		((TextView) view.findViewById(R.id.middle)).setText((isOtherUserView()) ? "TA的游记" : "我的游记");
		view.findViewById(R.id.share).setVisibility(View.GONE);
	}


	/**
	 * Ordinals double as pager indexes, and the receiver targets REMOTE.ordinal() 0 and
	 * LOCAL.ordinal() 1, so reordering the constants changes which page each refresh hits. label
	 * holds the tab's display text.
	 */
	enum JournalTab {
		REMOTE("已发表"), LOCAL("本地草稿");

		String label;

		private JournalTab(String display) {
			this.label = display;
		}
	}
}
