/*
 * Supplies one page fragment per OnePageEntity to a ViewPager, managed by the activity's support
 * fragment manager. Fragments are created on demand from the page index, the section id and the
 * related-link flag. The entities themselves are used only for the page count.
 */
package ctrip.android.destination.view.strategy.detail;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ctrip.android.destination.view.strategy.model.entity.OnePageEntity;

import java.util.ArrayList;

public class GSStrategyDetailViewPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<OnePageEntity> mAllPages = new ArrayList();
    private boolean mIsFromRelatedLink = false;
    private int mSectionId = 0;

    public GSStrategyDetailViewPagerAdapter(FragmentActivity activity, int sectionId, boolean isFromRelatedLink, ArrayList<OnePageEntity> allPageData) {
        super(activity.getSupportFragmentManager());
        this.mSectionId = sectionId;
        // A null or empty list keeps the empty default, so getCount returns 0.
        if (allPageData != null && allPageData.size() > 0) {
            this.mAllPages = allPageData;
        }
        this.mIsFromRelatedLink = isFromRelatedLink;
    }

    public Fragment getItem(int pageIdx) {
        // Each call creates a new fragment. The fragment gets only the index and the two stored
        // settings, not the page entity.
        return GSStrategyOnePageFragment.goTo(pageIdx, this.mIsFromRelatedLink, this.mSectionId);
    }

    public int getCount() {
        return this.mAllPages.size();
    }
}
