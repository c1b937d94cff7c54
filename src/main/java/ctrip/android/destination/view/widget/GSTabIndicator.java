/*
 * Builds one GSTabTitleView per adapter page inside a wrap-width LinearLayout held by the scroll
 * view. It keeps the tabs and the pager in step both ways: a tab click sets the pager's item, and
 * the pager's page listener calls select. select marks exactly one tab selected and scrolls to
 * centre it. setViewPager must be called after the pager has its adapter, or no tabs are built.
 */
package ctrip.android.destination.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ctrip.android.destination.R;

/**
 * A row of tabs over a ViewPager, one per page, titled by the pager's adapter. Tapping a tab shows
 * its page; the tab of the page shown is selected and scrolled into view.
 */
public class GSTabIndicator extends HorizontalScrollView {

    private final LinearLayout tabs;
    private ViewPager pager;

    public GSTabIndicator(Context context) {
        this(context, null);
    }

    public GSTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        // Each call to setViewPager adds one more page listener to the pager.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        tabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A pager with no adapter yields no tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        // 16 dp converted to pixels; at density 3 that is 48 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            // Each tab carries its page index i, which the click listener reads back.
            GSTabTitleView tab = new GSTabTitleView(this, getContext(), i);
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            // The text colour follows the selected state that select sets.
            tab.setTextColor(getResources().getColorStateList(R.color.text_selector_color, null));
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(((GSTabTitleView) v).index);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The tabs start out matching the page the pager already shows.
        select(pager.getCurrentItem());
    }

    public void setCurrentItem(int item) {
        if (pager != null) {
            pager.setCurrentItem(item);
        }
        // Tabs update directly as well; without a pager, only the tabs change.
        select(item);
    }

    private void select(int item) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            tab.setSelected(i == item);
            if (i == item) {
                // Centres the tab. With a tab at left 500, tab width 100 and indicator width 400,
                // the target is 500 − 150 = 350; the scroll view clamps targets past either end.
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
        }
    }
}
