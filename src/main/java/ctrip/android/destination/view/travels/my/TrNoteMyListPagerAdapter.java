/*
 * Supplies one page per JournalTab in the given list, each titled with the tab's label. getItem
 * builds a page only when the shared tabFragments map has none for that tab. The REMOTE tab gets a
 * remote list fragment that receives the parent's keyValue, and any other tab gets a local list
 * fragment. refreshPage looks up that same map and asks an already-built page to reload.
 */
package ctrip.android.destination.view.travels.my;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.util.TraceUtil;

import java.util.List;

/**
 * Page fragments are kept in the tab fragment's tabFragments map keyed by tab, so each tab's
 * fragment is created once and then reused.
 */
class TrNoteMyListPagerAdapter extends FragmentStatePagerAdapter {

    final TrNoteMyListTabFragment tabFragment;
    private final List<TrNoteMyListTabFragment.JournalTab> tabs;

    public TrNoteMyListPagerAdapter(TrNoteMyListTabFragment fragment, FragmentManager fm, List<TrNoteMyListTabFragment.JournalTab> tabs) {
        super(fm);
        this.tabFragment = fragment;
        this.tabs = tabs;
    }


    @Override
    public int getCount() {
        return tabs.size();
    }

    public void refreshPage(int position, boolean forceRefresh) {
        // A tab whose fragment has not been built yet is skipped, and the cast requires the stored
        // fragment to implement ITrNoteLoader.
        GSBaseFragment fragment = (GSBaseFragment) tabFragment.tabFragments.get(tabs.get(position));
        if (fragment != null) {
            ((ITrNoteLoader) fragment).loadNotes(forceRefresh);
        }
    }

    @Override
    public Fragment getItem(int position) {
        TrNoteMyListTabFragment.JournalTab tab = tabs.get(position);
        // FragmentStatePagerAdapter calls getItem whenever it needs an instance, so the map is
        // checked first to hand back the stored fragment.
        GSBaseFragment fragment = (GSBaseFragment) tabFragment.tabFragments.get(tab);
        if (fragment == null) {
            fragment = createFragment(tab);
            tabFragment.tabFragments.put(tab, fragment);
        }
        return fragment;
    }

    private GSBaseFragment createFragment(TrNoteMyListTabFragment.JournalTab tab) {
        GSBaseFragment fragment;
        if (tab == TrNoteMyListTabFragment.JournalTab.REMOTE) {
            // The trace code is logged only when a page is first built, not on every later getItem
            // call.
            TraceUtil.logCode("c_published");
            fragment = TrNoteMyRemoteListFragment.newInstance(tabFragment.keyValue);
        } else {
            TraceUtil.logCode("c_drafts");
            fragment = new TrNoteMyLocalListFragment();
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).label;
    }
}
