/*
 * Builds a horizontally scrolling tab strip driven by a ViewPager. setViewPager registers the
 * strip as the pager's page-change listener and creates one tab per adapter page. A tab click and
 * a page selection both end in the same highlighting: the chosen title is drawn bold, its
 * underline is shown, and a posted scroll centres the tab. tabContainer holds the tabs for layout
 * and for selection by index, while tabViews is the list that setTextStyle walks to reset the
 * styles.
 */
package ctrip.android.destination.view.cityselect;

import ctrip.android.destination.R;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class GSCitySelectTabIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    /**
     * Centring scroll that is still queued. It is kept so that a newer selection can cancel an
     * older scroll before it runs.
     */
    private Runnable scrollRunnable;
    private LinearLayout tabContainer;
    private ArrayList<TabView> tabViews = new ArrayList<>();

    /**
     * Wraps one inflated tab layout and remembers its page index, so the click listener can turn a
     * clicked view back into a pager position.
     */
    private class TabView extends LinearLayout {

        private int position;

        public TabView(Context context, int position) {
            super(context);
            this.position = position;
            // Inflated with a null parent and then added as the only child, so the wrapper rather
            // than the XML root controls the tab's size in the container.
            View tabView = LayoutInflater.from(context).inflate(R.layout.item_city_select_tab_indicator, null);
            addView(tabView);

        }
    }

    public GSCitySelectTabIndicator(Context context) {
        this(context, null);
    }

    /**
     * Builds tabContainer; the one-argument constructor delegates here so both share it.
     */
    @SuppressLint("NewApi")
    public GSCitySelectTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The container wraps its content in width so it can grow wider than this view and be
        // scrolled; it fills the height.
        setHorizontalScrollBarEnabled(false);
        tabContainer = new LinearLayout(context);
        addView(tabContainer, new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        setCurrentItem(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    public void setViewPager(ViewPager viewPager) {
        // Passing the pager that is already bound does nothing, so tabs are not rebuilt. An
        // adapter is required because populateTabs reads its count and titles.
        if (this.viewPager != viewPager) {
            if (viewPager.getAdapter() == null) {
                throw new IllegalStateException("ViewPager does not have adapter instance.");
            }
            this.viewPager = viewPager;
            // This single-listener setter replaces any page-change listener set earlier on the
            // pager.
            viewPager.setOnPageChangeListener(this);
            populateTabs();
        }
    }

    private void populateTabs() {
        tabContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        final int adapterCount = adapter.getCount();
        for (int i = 0; i < adapterCount; i++) {
            // The cast needs every page title to be a String or null; any other CharSequence type
            // throws ClassCastException.
            String title = (String) adapter.getPageTitle(i);
            TabView tabView = new TabView(getContext(), i);
            tabView.setGravity(Gravity.CENTER);
            TextView tv = (TextView) tabView.findViewById(R.id.tab_title);
            tv.setTextAppearance(getContext(), R.style.light_gray_14sp);
            tv.setText(title);
            tabViews.add(tabView);
            tabView.setOnClickListener(tabClickListener);
            // Zero width with weight 1 gives every tab the same share of the container's width.
            tabContainer.addView(tabView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        }
        requestLayout();
    }

    private final OnClickListener tabClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // This cast holds because the listener is attached only to TabView instances in
            // populateTabs.
            TabView tabView = (TabView) v;
            setTextStyle(tabView);
            int newSelected = tabView.position;
            // When the page actually changes, the pager calls onPageSelected, which runs
            // setCurrentItem and updates the selected state and the scroll.
            viewPager.setCurrentItem(newSelected);
        }
    };

    /**
     * Marks only the child at item as selected and scrolls to it. An out-of-range item leaves no
     * tab selected and starts no scroll.
     */
    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
        int tabCount = tabContainer.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            View child = tabContainer.getChildAt(i);
            boolean isSelected = (i == item);
            child.setSelected(isSelected);
            if (isSelected) {
                scrollToTab(item);
            }
        }
    }

    private void scrollToTab(int position) {

        final TabView tabView = (TabView) tabContainer.getChildAt(position);
        // Drops a pending scroll so that only the latest selection moves the strip.
        if (scrollRunnable != null) {
            removeCallbacks(scrollRunnable);
        }
        scrollRunnable = new Runnable() {

            @Override
            public void run() {

                // This centres the tab. For example, with the tab's left at 300, a strip width of
                // 400 and a tab width of 100, the result is 300 - 150 = 150. The runnable is
                // posted so it reads widths after layout.
                int scrollPos = tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2;
                smoothScrollTo(scrollPos, 0);
                scrollRunnable = null;
            }
        };
        post(scrollRunnable);
        setTextStyle(tabView);

    }

    /**
     * 设置当前选中的item
     */
    void setTextStyle(TabView tabView) {
        // With no tabs built there is nothing to style, and tabView would have no siblings to
        // reset.
        if (tabViews.size() == 0) {
            return;
        }
        // Resets every tab to plain, with its line hidden, before highlighting the chosen one, so
        // at most one tab stays emphasised.
        for (TabView view : tabViews) {
            TextView tv = (TextView) view.findViewById(R.id.tab_title);
            View line = view.findViewById(R.id.line_item_tab);
            tv.getPaint().setFakeBoldText(false);
            line.setVisibility(INVISIBLE);
        }

        TextView constTextView = (TextView) tabView.findViewById(R.id.tab_title);
        View constLID = tabView.findViewById(R.id.line_item_tab);
        constTextView.getPaint().setFakeBoldText(true);
        constLID.setVisibility(VISIBLE);

    }

}
