/*
 * setTabItemTitles builds each tab as a vertical pair of title and underline and keeps it in the
 * tabs list, so select can restyle tabs by index. The pager and the tabs stay in step both ways. A
 * swipe calls select through the listener added in setViewPager. A tab tap moves the pager, which
 * fires that same listener. Page events are passed on to an optional change listener after the
 * tabs are restyled. Calling setViewPager before setTabItemTitles makes the first highlight match
 * the pager's current page.
 */
package ctrip.android.destination.view.gshome.residenceView.subviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.GsContentCardTabModel;

/**
 * A row of tabs over a ViewPager, one a page, the selected one drawn bold with its underline.
 * A tap selects that page and is reported to the click listener; with "go top" on, tapping the
 * selected tab again takes its page's list back to the top.
 */
public class BaseIndicator extends LinearLayout {
    public enum TabLayoutType {
        /** Tabs share the width equally. */
        AVERAGE,
        /** Tabs share the width equally, each with the given margin on both sides. */
        AVERAGE_MARGIN
    }

    public interface TabClickListener {
        void click(int position, String title);
    }

    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    /**
     * Holds each tab's container in order; select relies on child 0 being the title and child 1
     * the underline.
     */
    private final List<View> tabs = new ArrayList<>();
    private ViewPager viewPager;
    /**
     * Indexed like the pages; used only to find the list to scroll back to the top.
     */
    private Fragment[] fragments;
    private boolean goTop = true;
    private TabClickListener clickListener;
    private OnPageChangeListener changeListener;

    public BaseIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (changeListener != null) {
                    changeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Restyles the tabs before the outside listener hears of the change, so that
                // listener sees the new selection.
                select(position);
                if (changeListener != null) {
                    changeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (changeListener != null) {
                    changeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setFragments(Fragment[] fragments) {
        this.fragments = fragments;
    }

    public void setGoTop(boolean goTop) {
        this.goTop = goTop;
    }

    public void setOnChangeListener(OnPageChangeListener listener) {
        changeListener = listener;
    }

    /**
     * Overloads View's setOnClickListener with a different type; a View.OnClickListener passed in
     * still goes to the view itself.
     */
    public void setOnClickListener(TabClickListener listener) {
        clickListener = listener;
    }

    /**
     * One tab a title; lineWidth is the underline's width in pixels (0: the tab's width), margin
     * the space beside each tab with AVERAGE_MARGIN.
     */
    public void setTabItemTitles(List<GsContentCardTabModel> titles, int margin, int lineWidth, TabLayoutType type) {
        // Clears the old tabs first, so a second call replaces the whole row.
        removeAllViews();
        tabs.clear();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            final String title = titles.get(i).tabName;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER_HORIZONTAL);
            TextView text = new TextView(getContext());
            text.setText(title);
            text.setGravity(Gravity.CENTER);
            tab.addView(text);
            View line = new View(getContext());
            line.setBackgroundColor(Color.rgb(0x00, 0x86, 0xf6));
            // The underline is 2 dp rounded down and never under 1 px: at density 1.5 it is 3 px,
            // and at density 0.4 the 0.8 truncates to 0 and is raised to 1.
            tab.addView(line, new LayoutParams(lineWidth > 0 ? lineWidth : ViewGroup.LayoutParams.MATCH_PARENT,
                    Math.max(1, (int) (2 * getResources().getDisplayMetrics().density))));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position, title);
                }
            });
            // Zero width with weight 1 splits the row equally, whatever the lengths of the titles.
            LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            if (type == TabLayoutType.AVERAGE_MARGIN) {
                params.setMargins(margin, 0, margin, 0);
            }
            addView(tab, params);
            tabs.add(tab);
        }
        // Marks the pager's current page, or the first tab if no pager is set yet.
        select(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    /** Opens the page at position without the swipe, as the tab shown first. */
    public void setFirstItem(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position, false);
        }
        // select runs here too, so the tab is styled even when no pager is set.
        select(position);
    }

    private void onTabClick(int position, String title) {
        // Tapping the tab already shown does not change the page; it may scroll that page's list
        // back to the top.
        if (viewPager != null && viewPager.getCurrentItem() == position) {
            // This needs the fragment array set and long enough, with that fragment present;
            // otherwise a re-tap only reports the click.
            if (goTop && fragments != null && position < fragments.length && fragments[position] != null) {
                RecyclerView list = findList(fragments[position].getView());
                if (list != null) {
                    list.scrollToPosition(0);
                }
            }
        } else if (viewPager != null) {
            // Moving the pager triggers onPageSelected, which restyles the tabs.
            viewPager.setCurrentItem(position);
        }
        if (clickListener != null) {
            clickListener.click(position, title);
        }
    }

    /**
     * A depth-first search that returns the first RecyclerView it meets, the root included; it
     * returns null for a null view or one that holds no RecyclerView.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * An out-of-range position leaves every tab unselected and every underline hidden.
     */
    private void select(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            ViewGroup tab = (ViewGroup) tabs.get(i);
            ((TextView) tab.getChildAt(0)).getPaint().setFakeBoldText(i == position);
            tab.getChildAt(0).setSelected(i == position);
            // INVISIBLE rather than GONE keeps the underline's space, so tab heights do not jump.
            tab.getChildAt(1).setVisibility(i == position ? VISIBLE : INVISIBLE);
        }
    }
}
