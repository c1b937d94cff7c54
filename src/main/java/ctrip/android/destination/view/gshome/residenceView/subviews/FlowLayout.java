/*
 * Compound layout that pairs a ViewPager of TabFragment pages with a BaseIndicator tab strip built
 * from a list of tab models. init creates one fragment per tab model and gives that same array to
 * both the pager adapter and the indicator. It then registers this layout as the indicator's
 * page-change and tab-click listener. onPageSelected records the chosen position, and once
 * scrolling settles that page's fragment is asked to load its data; tab clicks only send a
 * tracking event.
 */
package ctrip.android.destination.view.gshome.residenceView.subviews;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.GsContentCardTabModel;
import ctrip.android.destination.view.gshome.residenceView.MyFragmentPagerAdapter;
import ctrip.android.destination.view.gshome.residenceView.TabFragment;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.business.util.DeviceInfoUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlowLayout extends LinearLayout implements BaseIndicator.OnPageChangeListener,BaseIndicator.TabClickListener {

    private ViewPager viewPager;
    private BaseIndicator indicator;
    /**
     * Indexed by tab position and shared with the adapter and the indicator; stays null until init
     * runs.
     */
    private TabFragment[] fragments;
    /**
     * Starts at 0, so if scrolling settles before any page is selected, the first fragment is the
     * one that loads.
     */
    private int currentPosition = 0;
    private View rootView;
    private Context context;

    public FlowLayout(Context context,@Nullable AttributeSet attrs) {
        super(context,attrs);

        this.context = context;

        // Because this layout is passed as the parent, the content is attached to it and inflate
        // returns this layout itself, so rootView is this view.
        rootView = LayoutInflater.from(context).inflate(1090715808,this);

    }

    /**
     * tabModels must not be null; its size sets the number of fragments, pages and tabs.
     */
    public void init(double latitude,double longitude, FragmentActivity fragmentActivity, List<GsContentCardTabModel> tabModels) {
        setVisibility(VISIBLE);

        viewPager = (ViewPager) rootView.findViewById(1091044078);
        indicator = (BaseIndicator) rootView.findViewById(1091044077);
        fragments = new TabFragment[tabModels.size()];
        for (int i = 0; i < tabModels.size(); i++){
            // Each fragment receives its own index and tab model, and all fragments receive the
            // same coordinates.
            TabFragment fragment = TabFragment.newInstance(i,latitude,longitude,tabModels.get(i));
            fragments[i] = fragment;
        }

        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(fragmentActivity.getSupportFragmentManager(),tabModels);
        myFragmentPagerAdapter.setFragments(fragments);

        viewPager.setAdapter(myFragmentPagerAdapter);
        // A limit of size - 1 keeps every page alive; with 4 tabs the limit is 3, which covers all
        // pages from any position, so fragments are not destroyed when the user switches tabs.
        viewPager.setOffscreenPageLimit(tabModels.size() - 1);

        indicator.setViewPager(viewPager);
        indicator.setFragments(fragments);
        // Both spacing values are given in dip and converted to pixels before the indicator uses
        // them.
        indicator.setTabItemTitles(tabModels, DeviceInfoUtil.getPixelFromDip(16.0F),
                DeviceInfoUtil.getPixelFromDip(32.0F), BaseIndicator.TabLayoutType.AVERAGE_MARGIN);

        // From here on, the indicator forwards page events to onPageSelected and
        // onPageScrollStateChanged.
        indicator.setOnChangeListener(this);

        // Tab clicks from the indicator now arrive at click below.
        indicator.setOnClickListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only records the position; data for that page is requested later, once the scroll state
        // becomes idle.
        this.currentPosition = position;
    }

    /**
     * 滑动状态为0时页面已静止，此时为当前页请求数据
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == 0) {
            if (fragments != null){
                // Uses the position saved by onPageSelected; fragments is null before init, so
                // events before then are ignored.
                fragments[currentPosition].requestData();
            }
        }
    }

    /**
     * Builds a tracking map with the clicked position and theme, using the same code string as
     * both event key and actioncode; the page itself is not changed here.
     */
    @Override
    public void click(int position, String theme) {
        // 打点
        Map<String, Object> map = new HashMap<>();
        map.put("actiontype", "click");
        map.put("select", position);
        map.put("theme",theme);
        map.put("actioncode", "o_gs_destination_c_tab_select_theme");
        TraceUtil.TraceLog("o_gs_destination_c_tab_select_theme", map);
    }
}
