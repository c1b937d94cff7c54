/*
 * Serves a supplied array of tab fragments to a ViewPager, taking the page count and titles from
 * the tab model list. setFragments must be called before the pager asks for items, and the array
 * must cover every index below tabs.size().
 */
package ctrip.android.destination.view.gshome.residenceView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.GsContentCardTabModel;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private Fragment[] fragments;
    private List<GsContentCardTabModel> tabs;

    public MyFragmentPagerAdapter(FragmentManager fm, List<GsContentCardTabModel> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    public void setFragments(Fragment[] fragments) {
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        // The count follows tabs, not the length of the fragments array.
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).tabName;
    }
}
