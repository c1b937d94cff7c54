/*
 * A header bar with two modes. When hot words are given it shows scrollable hot-word tabs and a
 * sort button. Otherwise it shows a title and a row of sub-tab items. configSubTabData chooses the
 * mode, rebuilds the views and attaches click handlers. Callers get events through four listener
 * interfaces that are set with setters. canReselectTab gates the hot-word tab callbacks: after one
 * callback it becomes false and stays false until setCanReselect(true), so the owner must reopen
 * it once it has handled the tap. renderHotWordTab styles each tab from hotWords, which holds the
 * non-null hot words in their original order.
 */
package ctrip.android.destination.view.widget.tripshootview;

import ctrip.android.destination.R;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

import ctrip.android.destination.view.story.entity.GSHotWordDtoModel;
import ctrip.android.destination.view.story.entity.GSTripShootSubTabModel;
import ctrip.android.destination.view.story.helper.GSTripShootCodeMgr;

import java.util.ArrayList;
import java.util.List;

public class GSTripShootSubTabLayout extends RelativeLayout {

    private Context mContext;
    /**
     * tab自定义view
     */
    private RelativeLayout mTabContainerRl;
    /**
     * 热词tab
     */
    private TabLayout mHotWordTab;
    /**
     * tab标题
     */
    private TextView mTabTitleTv;
    /**
     * 筛选view
     */
    private LinearLayout mTabScreenLl;
    /**
     * 筛选文案
     */
    private TextView mTabScreenTv;
    /**
     * 筛选箭头
     */
    private ImageView mTabScreenIv;

    private LinearLayout mTabContainerLl;
    /**
     * 排序
     */
    private RelativeLayout mSortRl;
    /**
     * 排序文案
     */
    private TextView mSortTv;
    /**
     * 分割阴影
     */
    private ImageView mShadowImg;

    private IScreenClickListener screenClickListener;
    private ISortClickListener sortClickListener;
    private IHotWordsTabClickListener hotWordsTabClickListener;

    /**
     * Replaced on each configSubTabData call. Its index equals the tab position, and
     * renderHotWordTab uses it on every select and unselect.
     */
    private List<GSHotWordDtoModel> hotWords = new ArrayList<>();

    public GSTripShootSubTabLayout(Context context) {
        super(context);
        initView(context);
    }

    public GSTripShootSubTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Inflated without attaching and then added with addView, so all the looked-up views sit
        // under one child of this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.gs_view_trip_shoot_tab_layout, this, false);
        mTabContainerRl = view.findViewById(R.id.gs_view_trip_shoot_sub_tab_layout_container_rl);
        mTabTitleTv = view.findViewById(R.id.gs_view_trip_shoot_sub_tab_layout_title_tv);
        mTabContainerLl = view.findViewById(R.id.gs_view_trip_shoot_sub_tab_layout_container_ll);
        mTabScreenTv = view.findViewById(R.id.gs_view_trip_shoot_sub_tab_layout_screen_text_tv);
        mTabScreenIv = view.findViewById(R.id.gs_view_trip_shoot_sub_tab_layout_screen_text_iv);
        mTabScreenLl = view.findViewById(R.id.gs_view_trip_shoot_sub_tab_layout_screen_ll);
        mHotWordTab = view.findViewById(R.id.gs_view_trip_shoot_sub_tab_layout_hotword_tl);
        mSortRl = view.findViewById(R.id.gs_view_trip_shoot_sub_tab_layout_title_sort_rl);
        mSortTv = view.findViewById(R.id.gs_view_trip_shoot_sub_tab_layout_sort_tv);
        mShadowImg = view.findViewById(R.id.gs_view_trip_shoot_sub_tab_layout_shadow_img);
        addView(view);
    }

    /**
     * 配置子tab数据
     *
     * @param sortValue         排序值
     * @param hotWordsTabList   热词tab
     * @param subTabModels      导航二级tab列表
     * @param currentSubTabText 默认选中二级tab item文案
     * @param changeListener    当前二级tab变化监听器
     */
    public void configSubTabData(String sortValue, final List<GSHotWordDtoModel> hotWordsTabList, List<GSTripShootSubTabModel> subTabModels, String currentSubTabText, final ISubTabChangeListener changeListener) {
        // Kept so renderHotWordTab can look up names by tab position; it holds only the non-null
        // hot words, so each index matches a tab position.
        hotWords = new ArrayList<>();
        if (hotWordsTabList != null) {
            for (GSHotWordDtoModel word : hotWordsTabList) {
                if (word != null) {
                    hotWords.add(word);
                }
            }
        }
        // Captured so that the listeners created in this call keep the list built in this call.
        final List<GSHotWordDtoModel> shownWords = hotWords;
        // The mode depends on the raw list size, so a list that holds only nulls still takes the
        // hot-word branch but adds no tabs.
        if (hotWordsTabList != null && hotWordsTabList.size() > 0) {
            mTabContainerRl.setVisibility(VISIBLE);
            // Clears the tabs from any earlier call before new ones are added.
            mHotWordTab.removeAllTabs();
            mHotWordTab.setVisibility(VISIBLE);
            mSortRl.setVisibility(VISIBLE);
            mShadowImg.setVisibility(VISIBLE);
            mTabTitleTv.setVisibility(GONE);
            mTabScreenLl.setVisibility(GONE);
            mTabContainerLl.setVisibility(GONE);
            // 设置默认排序值
            if (!subTabModels.isEmpty()) {
                if (subTabModels.get(0) != null) {
                    mSortTv.setText(subTabModels.get(0).getName());
                    mSortTv.setTextColor(Color.parseColor("#333333"));
                }
            }
            // 设置默认热词tab
            for (int index = 0; index < hotWordsTabList.size(); index++) {
                GSHotWordDtoModel item = hotWordsTabList.get(index);
                if (item != null) {
                    TabLayout.Tab tab = mHotWordTab.newTab();
                    tab.setCustomView(R.layout.gs_view_trip_shoot_tab_item_layout);
                    // Returning here skips the remaining tabs, the scroll, the listener setup and
                    // the screen-button handler.
                    if (tab.getCustomView() == null) {
                        return;
                    }
                    TextView itemNameTv = tab.getCustomView().findViewById(R.id.gs_view_trip_shoot_tab_item_name_tv);
                    itemNameTv.setText(item.getHotWordName());
                    // Added without selection, so no select callback fires while the tabs are
                    // being built.
                    mHotWordTab.addTab(tab, false);

                    // Null entries are skipped and get no tab, so positions index the non-null
                    // hot words; this guard only stops an out-of-range lookup.
                    if (tab.getPosition() < shownWords.size()) {
                        // Example: for the input [A, null, B], tab A has position 0 and tab B has
                        // position 1, and shownWords is [A, B]. B is therefore recorded with the
                        // name and code of B and the one-based index 2.
                        GSTripShootCodeMgr.tripShootHotWordCode(shownWords.get(tab.getPosition()).getHotWordName(), shownWords.get(tab.getPosition()).getHotWordCode(), tab.getPosition() + 1);
                    }
                }
            }

            if (mHotWordTab.getTabAt(0) != null) {
                // Scrolls the strip to the first tab without selecting it.
                mHotWordTab.setScrollPosition(0, 0, false);
            }

            // 排序点击
            mSortRl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sortClickListener != null) {
                        sortClickListener.onSortClicked();
                    }
                }
            });
            //热词
            mHotWordTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // While the gate is closed, the selected tab is neither reported nor restyled,
                    // although onTabUnselected still restyles the previous tab.
                    if (!canReselectTab) {
                        return;
                    }
                    if (hotWordsTabClickListener != null && tab.getPosition() < shownWords.size()
                            && shownWords.get(tab.getPosition()) != null) {
                        // Closed before the callback fires, so later taps are ignored until
                        // setCanReselect(true) reopens the gate.
                        canReselectTab = false;
                        if (hotWordsTabClickListener != null) {
                            hotWordsTabClickListener.onHotWordsTabClicked(shownWords.get(tab.getPosition()).getHotWordCode(), false);
                        }
                        GSTripShootCodeMgr.tripShootClickHotWordCode(shownWords.get(tab.getPosition()).getHotWordName(), shownWords.get(tab.getPosition()).getHotWordCode(), tab.getPosition() + 1);
                    }
                    renderHotWordTab(tab, true);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    renderHotWordTab(tab, false);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    if (!canReselectTab) {
                        return;
                    }
                    if (hotWordsTabClickListener != null && tab.getPosition() < shownWords.size()
                            && shownWords.get(tab.getPosition()) != null) {
                        canReselectTab = false;
                        if (hotWordsTabClickListener != null) {
                            // A reselect reports isReselected as true and, unlike a selection,
                            // records no click code.
                            hotWordsTabClickListener.onHotWordsTabClicked(shownWords.get(tab.getPosition()).getHotWordCode(), true);
                        }

                    }
                    renderHotWordTab(tab, true);
                }
            });

        } else {
            // 没有热词tab,显示动态内容选项
            mHotWordTab.setVisibility(GONE);
            // No hot words: hide the hot-word strip, the sort button and the shadow, and show the
            // plain title instead.
            mSortRl.setVisibility(GONE);
            mShadowImg.setVisibility(GONE);
            mTabTitleTv.setVisibility(VISIBLE);
            if (subTabModels.isEmpty()) {
                // With no sub-tabs the whole bar is hidden. resetSubTabSelectState(0) below still
                // runs, but it has nothing to style.
                mTabContainerRl.setVisibility(GONE);
            } else {
                mTabContainerRl.setVisibility(VISIBLE);
                mTabContainerLl.setVisibility(VISIBLE);
                mTabTitleTv.setText(currentSubTabText);
                // Clears earlier items so that the container holds only the
                // GSTripShootSubSingleTabView children that resetSubTabSelectState casts to.
                mTabContainerLl.removeAllViews();
                for (int i = 0; i < subTabModels.size(); i++) {
                    final GSTripShootSubTabModel model = subTabModels.get(i);
                    GSTripShootSubSingleTabView singleTabView = new GSTripShootSubSingleTabView(getContext());
                    // The click handler is set on the name text only, not on the whole item view.
                    final TextView tabNameTv = singleTabView.findViewById(R.id.gs_view_trip_shoot_sub_single_tab_name_tv);
                    singleTabView.configSubSingleTab(model, i == (subTabModels.size() - 1));
                    mTabContainerLl.addView(singleTabView);
                    // Records the name of each sub-tab through GSTripShootCodeMgr as the item is
                    // built.
                    GSTripShootCodeMgr.waterFallSubTabCode(model.getName());
                    // A final copy of the loop index, so each click handler keeps its own
                    // position.
                    final int tabPos = i;
                    tabNameTv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (changeListener != null) {
                                changeListener.onSubTabSelected(tabPos);
                            }
                            // The listener is told about the tap first, and the highlight moves to
                            // the tapped item afterwards.
                            resetSubTabSelectState(tabPos);
                        }
                    });
                }
            }
            // Highlights the first sub-tab as the default selection.
            resetSubTabSelectState(0);
        }
        // 筛选按钮点击
        mTabScreenLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (screenClickListener != null) {
                    screenClickListener.onScreenClicked();
                }
            }
        });
    }

    /**
     * Styles the item at vPos teal and bold, and styles every other item grey and normal. If vPos
     * is outside the row, every item is grey. Each child is cast to GSTripShootSubSingleTabView,
     * so the container must hold only those views.
     */
    public void resetSubTabSelectState(int vPos) {
        if (null == mTabContainerLl) return;
        int subTabCount = mTabContainerLl.getChildCount();
        for (int index = 0; index < subTabCount; index++) {
            GSTripShootSubSingleTabView view = (GSTripShootSubSingleTabView) mTabContainerLl.getChildAt(index);
            TextView tab = view.findViewById(R.id.gs_view_trip_shoot_sub_single_tab_name_tv);
            if (index == vPos) {
                tab.setTextColor(Color.parseColor("#2FCFBB"));
                tab.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tab.setTextColor(Color.parseColor("#999999"));
                tab.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    /**
     * Gate for hot-word tab callbacks. It is set to false after one callback and set back only
     * through setCanReselect.
     */
    private boolean canReselectTab = true; //是否响应热词tab点击

    /**
     * 设置筛选按钮点击回调
     */
    public void setOnScreenClickListener(IScreenClickListener screenClickListener) {
        this.screenClickListener = screenClickListener;
    }

    /**
     * 设置排序按钮点击回调
     */
    public void setOnSortClickListener(ISortClickListener sortClickListener) {
        this.sortClickListener = sortClickListener;
    }

    /**
     * 设置热词导航栏点击回调
     */
    public void setOnHotWordsTabClickListener(IHotWordsTabClickListener hotWordsTabClickListener) {
        this.hotWordsTabClickListener = hotWordsTabClickListener;
    }

    /**
     * 显示筛选view
     */
    public void showScreenView() {
        // The screen button and the title occupy the same place, so showing one hides the other.
        // hideScreenView reverses this.
        mTabScreenLl.setVisibility(VISIBLE);
        mTabTitleTv.setVisibility(GONE);
    }

    /**
     * 隐藏筛选view
     */
    public void hideScreenView() {
        mTabScreenLl.setVisibility(GONE);
        mTabTitleTv.setVisibility(VISIBLE);
    }

    /**
     * 设置距离文案
     *
     * @param distance 距离
     */
    public void setDistanceText(double distance) {
        // Only the text view's own visibility is checked, not that of its container mTabScreenLl.
        if (mTabScreenTv.getVisibility() == VISIBLE) {
            // A distance of exactly 0 shows the "nearby" label in dark text with a plain arrow.
            // Any other value is shown as meters in teal with a teal arrow.
            if (distance == 0) {
                mTabScreenTv.setTextColor(Color.parseColor("#333333"));
                mTabScreenTv.setText(mContext.getString(R.string.gs_trip_shoot_nearby));
                mTabScreenIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.gs_trip_shoot_icon_arrow_down));
            } else {
                mTabScreenTv.setTextColor(Color.parseColor("#2FCFBB"));
                // The cast truncates toward zero, so 1234.7 is shown as "1234" followed by the
                // unit string.
                mTabScreenTv.setText((int) distance + mContext.getString(R.string.gs_trip_shoot_distance_unit_meter));
                mTabScreenIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.gs_trip_shoot_icon_arrow_down_teal));
            }
        }
    }

    /**
     * 设置排序值
     *
     * @param sortValue 排序值
     */
    public void setSortText(String sortValue) {
        mSortTv.setText(sortValue);
    }

    /**
     * 渲染热词tab item文案
     *
     * @param tab     热词tab
     * @param isClick 是否选中
     */
    private void renderHotWordTab(TabLayout.Tab tab, boolean isClick) {
        int position = tab.getPosition();
        // Tabs whose position falls outside hotWords are left unchanged.
        if (hotWords.isEmpty() || position >= hotWords.size()) {
            return;
        }
        if (tab.getCustomView() == null) {
            // Restores the item layout if the tab has no custom view, so the lookup below has a
            // view to search.
            tab.setCustomView(R.layout.gs_view_trip_shoot_tab_item_layout);
        }
        TextView tabItemTv = tab.getCustomView().findViewById(R.id.gs_view_trip_shoot_tab_item_name_tv);
        tabItemTv.setText(hotWords.get(position).getHotWordName());
        tabItemTv.setTextColor(isClick ? Color.parseColor("#1EA796") : Color.parseColor("#999999"));
        tabItemTv.setBackground(isClick ?
                ContextCompat.getDrawable(mContext, R.drawable.gs_trip_shoot_tab_item_click_bg) :
                ContextCompat.getDrawable(mContext, R.drawable.gs_trip_shoot_tab_item_unclick_bg));
    }


    /**
     * Reopens or closes the hot-word tab gate. The owner calls it with true once it has handled a
     * reported tap.
     */
    public void setCanReselect(boolean b) {
        canReselectTab = b;
    }


    /**
     * 筛选按钮点击回调
     */
    public interface IScreenClickListener {
        void onScreenClicked();
    }

    /**
     * 排序按钮点击回调
     */
    public interface ISortClickListener {
        void onSortClicked();
    }

    /**
     * 热词导航栏点击回调
     */
    public interface IHotWordsTabClickListener {
        void onHotWordsTabClicked(String hotWordCode, boolean isReselected);
    }

    /**
     * tab变化回调
     */
    public interface ISubTabChangeListener {
        void onSubTabSelected(int selectPos);
    }
}
