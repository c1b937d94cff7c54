/*
 * Backs a fragment pager with one page per entry in the type list: the owning tab fragment builds
 * each page's child fragment, and the type supplies its title.
 */
package ctrip.android.destination.view.dest.subject;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

class SubjectPagerAdapter extends FragmentStatePagerAdapter {

	final SubjectTabFragment fragment;
	private final List<SubjectType> types;

	public SubjectPagerAdapter(SubjectTabFragment fragment, FragmentManager fm, List<SubjectType> types) {
		super(fm);
		this.fragment = fragment;
		this.types = types;
	}

	@Override
	public Fragment getItem(int position) {
		SubjectType type = types.get(position);
		return fragment.createChildFragment(type);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return types.get(position).getPageTitle();
	}

	@Override
	public int getCount() {
		// The page count tracks the list size, so the list must not change unless the pager is
		// told its data changed.
		return types.size();
	}
}
