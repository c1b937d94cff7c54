/*
 * Builds the city picker in code around an index column supplied by the inflated layout: a top
 * area, a list fed by an inner adapter, and a loading layout, stacked vertically. The page must
 * call setmEntity and setmActionListener before initTopLayout runs or rows are drawn, since both
 * are used without null checks. Data arrives by replacing the list, index and selection lists,
 * followed by updateListLayout or initIndexLayout. Rows whose city ID is -1 are group headers;
 * they are greyed and ignore taps.
 */
package ctrip.android.destination.view.citylist.absviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.destination.R;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.business.viewmodel.CityModelForCityList;

/**
 * The city list's view: on top a search bar and/or the domestic and overseas tabs (as the page's
 * {@link CityListEntity} says), below it the cities with their group headers (cityID -1), and on
 * the right the quick index with its pop-up letter. Taps and index touches go to the page.
 */
public class CtripCityView extends FrameLayout {
    /**
     * City ID that marks a group header row rather than a city.
     */
    private static final int GROUP_CITYID = -1;

    private CityActionListener mActionListener;
    private CityListEntity mEntity;
    /**
     * Replaced whole by setmListData; the adapter reads whichever list is current, so a change
     * shows after updateListLayout.
     */
    private ArrayList<CityModelForCityList> mListData = new ArrayList<>();
    private ArrayList<String> mIndexData = new ArrayList<>();
    private List<Integer> mCurrentIndexs = new ArrayList<>();

    private LinearLayout mTopLayout;
    private TextView mSearchView;
    private ListView mListView;
    private CtripLoadingLayout mLoadingLayout;
    private LinearLayout mIndexLayout;
    private final BaseAdapter mAdapter = new CityAdapter();

    public CtripCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        mTopLayout = new LinearLayout(getContext());
        mTopLayout.setOrientation(LinearLayout.VERTICAL);
        content.addView(mTopLayout);
        mListView = new ListView(getContext());
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mListData directly, since no header views are added to this
                // list.
                CityModelForCityList item = mListData.get(position);
                // Taps on group headers and on rows without a city model are dropped.
                if (mActionListener != null && item.cityModel != null && item.cityModel.cityID != GROUP_CITYID) {
                    mActionListener.processListItemClick(item);
                }
            }
        });
        // Height 0 with weight 1 lets the list take whatever height the top area and loading
        // layout leave.
        content.addView(mListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mLoadingLayout = new CtripLoadingLayout(getContext());
        content.addView(mLoadingLayout);
        // Index 0 puts the built content beneath the children inflated from XML, so the index
        // column and its pop-up stay on top.
        addView(content, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The view must be inflated from XML that holds gs_base_city_index; otherwise findViewById
        // returns null and the next line throws.
        mIndexLayout = (LinearLayout) findViewById(R.id.gs_base_city_index);
        mIndexLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        mIndexLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onIndexTouch(v, event);
            }
        });
        findViewById(R.id.gs_base_city_index_pop).setVisibility(GONE);
    }

    public void setmActionListener(CityActionListener listener) {
        mActionListener = listener;
    }

    public void setmEntity(CityListEntity entity) {
        mEntity = entity;
    }

    /** Builds the search bar and the tabs that the page's entity asks for. */
    public void initTopLayout() {
        // Cleared first, so a second call after the entity changes does not add the bar or the
        // tabs twice.
        mTopLayout.removeAllViews();
        int type = mEntity.getmTopLayoutType();
        // TOP_LAYOUT_ALL passes both tests, which puts the search bar above the tabs.
        if (type == CityListEntity.TOP_LAYOUT_SEARCH || type == CityListEntity.TOP_LAYOUT_ALL) {
            mSearchView = new TextView(getContext());
            mSearchView.setHint(mEntity.getmSearchHint());
            mSearchView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActionListener.processSearchViewClick();
                }
            });
            mTopLayout.addView(mSearchView);
        }
        if (type == CityListEntity.TOP_LAYOUT_SWITCH || type == CityListEntity.TOP_LAYOUT_ALL) {
            LinearLayout tabs = new LinearLayout(getContext());
            tabs.addView(newTab(mEntity.getmLeftText(), CityListEntity.TAB_SELECT_LEFT),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            tabs.addView(newTab(mEntity.getmRightText(), CityListEntity.TAB_SELECT_RIGHT),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            mTopLayout.addView(tabs);
        }
    }

    private TextView newTab(String text, final int tabType) {
        final TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setTextColor(getResources().getColorStateList(R.color.text_selector_color, null));
        tab.setTag(tabType);
        tab.setSelected(mEntity.getmTabType() == tabType);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already current does nothing, so the list is not
                // reloaded.
                if (mEntity.getmTabType() == tabType) {
                    return;
                }
                mEntity.setmTabType(tabType);
                // Selection moves among the siblings in the tab row, so exactly one tab is
                // selected after a tap.
                ViewGroup tabs = (ViewGroup) v.getParent();
                for (int i = 0; i < tabs.getChildCount(); i++) {
                    tabs.getChildAt(i).setSelected(tabs.getChildAt(i) == v);
                }
                // The entity changes before refreshLayout, so the listener sees the new tab; the
                // list then jumps back to the top.
                mActionListener.refreshLayout();
                setSelection(0);
            }
        });
        return tab;
    }

    public View getmSearchView() {
        return mSearchView;
    }

    public void removeProcess() {
        mLoadingLayout.setVisibility(GONE);
    }

    public CtripLoadingLayout getmLoadingLayout() {
        return mLoadingLayout;
    }

    public BaseAdapter getmAdapter() {
        return mAdapter;
    }

    public void setmListData(ArrayList<CityModelForCityList> listData) {
        mListData = listData;
    }

    public void setmIndexData(ArrayList<String> indexData) {
        mIndexData = indexData;
    }

    /** Rows drawn as selected, e.g. the city the page was opened with. */
    public void setmCurrentIndexs(List<Integer> currentIndexs) {
        mCurrentIndexs = currentIndexs;
    }

    public void updateListLayout() {
        mAdapter.notifyDataSetChanged();
    }

    public void setSelection(int position) {
        mListView.setSelection(position);
    }

    /** One entry a quick index, top to bottom. */
    public void initIndexLayout() {
        mIndexLayout.removeAllViews();
        for (String index : mIndexData) {
            TextView entry = new TextView(getContext());
            entry.setText(index);
            entry.setGravity(Gravity.CENTER);
            entry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            // Height 0 with weight 1 gives every entry an equal share of the column, which
            // onIndexTouch relies on when it maps a touch height to an entry.
            mIndexLayout.addView(entry, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1));
        }
    }

    private boolean onIndexTouch(View view, MotionEvent event) {
        // With no entries or no listener the touch is not consumed.
        if (mIndexData.isEmpty() || mActionListener == null) {
            return false;
        }
        // Scales the touch height to an entry: in a 260-pixel column with 26 entries, a touch at y
        // 95 gives 95 * 26 / 260 = 9.5, truncated to 9. Math.max(1, ...) avoids dividing by zero
        // before layout.
        int pos = (int) (event.getY() * mIndexData.size() / Math.max(1, view.getHeight()));
        // A finger dragged above or below the column is held at the first or last entry.
        pos = Math.max(0, Math.min(mIndexData.size() - 1, pos));
        // Up or cancel ends the gesture; every other action, moves included, counts as a press and
        // scrolls the list.
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            mActionListener.processIndexActionUp(view, pos);
        } else {
            mActionListener.processIndexActionDown(view, pos);
            setSelection(mActionListener.getPosByTouchIndex(pos));
        }
        // Consuming the event keeps the column receiving the moves and the final up of the
        // gesture.
        return true;
    }

    private class CityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mListData.size();
        }

        @Override
        public Object getItem(int position) {
            return mListData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            CityModelForCityList item = mListData.get(position);
            boolean group = item.cityModel != null && item.cityModel.cityID == GROUP_CITYID;
            // The row text comes from the listener, not from the item, so the page decides how
            // cities and headers read.
            row.setText(mActionListener.getShowTextByPos(position));
            row.setBackgroundColor(group ? Color.LTGRAY : Color.TRANSPARENT);
            row.setSelected(mCurrentIndexs.contains(position));
            // Colour follows selection alone: blue for rows in mCurrentIndexs, black otherwise,
            // header or not.
            row.setTextColor(row.isSelected() ? Color.BLUE : Color.BLACK);
            return row;
        }
    }
}
