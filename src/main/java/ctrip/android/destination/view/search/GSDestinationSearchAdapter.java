/*
 * Drives the destination search list, where each DestinationCityModel row's type (0 to 6) selects
 * one of four layouts: a section title, a plain city row, a keyword/district grid, or a
 * clear-history row. Grid rows nest a HistoryListAdapter or a HotCityListAdapter. Their click
 * listeners log the tap, store the tapped entry through saveKeyword, and then open an H5 search, a
 * given URL or the district page. Rows at list positions 0 and 4 report as pinned to
 * PinnedSectionListView. Full-width rows are sized to the screen width minus sideMargin.
 */
package ctrip.android.destination.view.search;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.destination.R;
import ctrip.android.destination.business.database.DestinationDBUtils;
import ctrip.android.destination.business.districtEx.model.AutoCompleteKeywordModel;
import ctrip.android.destination.business.districtEx.model.HotDistrictInfoModel;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.dest.DestJumper;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.gshome.mvp.general.GSGridView;
import ctrip.android.destination.view.gshome.mvp.util.GSDeviceUtil;
import ctrip.android.destination.view.support.DistanceHelper;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.PinnedSectionListView;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GSDestinationSearchAdapter extends BaseAdapter implements PinnedSectionListView.Pinnable {

    /**
     * Backing rows, replaced by the list passed to the constructor; getCount, getItem, getView and
     * getItemViewType index into it directly.
     */
    ArrayList<DestinationCityModel> cities = new ArrayList<>();
    /**
     * Pixels subtracted from the screen width by applyScreenWidth.
     */
    int sideMargin;
    /**
     * The grid click listeners cast this to Activity or GSBaseActivity, so it must be an instance
     * of whichever type the tapped row needs.
     */
    Context context;

    public GSDestinationSearchAdapter(ArrayList<DestinationCityModel> cities, Context context, int sideMargin) {
        this.cities = cities;
        this.context = context;
        this.sideMargin = sideMargin;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        // The lists' scroll listeners ask for the first visible row even of an empty list, and
        // take null for none.
        return position < cities.size() ? cities.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A fresh view is inflated on every call and the passed view is overwritten, so rows are
        // never recycled. The holder only groups the lookups and is not stored as a tag.
        GSDestinationSearchAdapterViewHolder holder = new GSDestinationSearchAdapterViewHolder(this);
        DestinationCityModel city = cities.get(position);
        switch (getItemViewType(position)) {
            case 0://我的足迹
            case 4://热门搜索
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gs_detination_search_title, parent, false);
                holder.titleView = (TextView) view.findViewById(R.id.search_item_title);
                holder.titleView.setText(city.title);
                break;
            case 1:// base Item
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gs_detination_search_item, parent, false);
                TextView itemBlankView = (TextView) view.findViewById(R.id.search_item_blank);
                // Shows the spacer only under a row flagged as the last of its group.
                if (city.isLastItem) {
                    itemBlankView.setVisibility(View.VISIBLE);
                } else {
                    itemBlankView.setVisibility(View.GONE);
                }
                holder.imageView = (ImageView) view.findViewById(R.id.search_iv);
                holder.titleView = (TextView) view.findViewById(R.id.search_item_name);
                holder.subtitleView = (TextView) view.findViewById(R.id.search_item_egname);
                applyScreenWidth(view);
                ImageLoaderHelper.displaySmallImage(holder.imageView, city.imageUrl);
                holder.titleView.setText(city.name);
                holder.subtitleView.setText(city.ename);
                break;
            case 2:// 我的足迹的itemLayout
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dest_gs_destination_search_hot_citylist, parent, false);
                applyScreenWidth(view);
                GSGridView gridView = (GSGridView) view.findViewById(R.id.city_list_gv);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        AutoCompleteKeywordModel model = (AutoCompleteKeywordModel) parent.getItemAtPosition(position);
                        // Stores the keyword first. An empty keyvalue marks a plain keyword, which
                        // opens the H5 search with the current coordinates; a non-empty keyvalue
                        // is opened as a URL, with the keyword passed along.
                        saveKeyword(model.keyword);
                        if (StringUtil.emptyOrNull(model.keyvalue)) {
                            GSH5Util.openFormattedUrl(context, "", "destination/ttd/index.html#search?Key=%s&lat=%s&lng=%s", model.keyword, DistanceHelper.getLatitude(""), DistanceHelper.getLongitude(""));
                        } else {
                            GSH5Util.openUrl((Activity) context, model.keyvalue, model.keyword);
                        }
                    }
                });
                // city.historyList supplies the grid's cells, and getItemAtPosition in the
                // listener above returns those same AutoCompleteKeywordModel objects.
                gridView.setAdapter(new GSDestinationSearchAdapter$HistoryListAdapter(this, city.historyList));
                break;
            case 3:// 清空我的足迹记录
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gs_detination_search_clear_item, parent, false);
                applyScreenWidth(view);
                holder.titleView = (TextView) view.findViewById(R.id.search_item_clear);
                holder.titleView.setText(city.title);
                break;
            case 5:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dest_gs_destination_search_hot_citylist, parent, false);
                applyScreenWidth(view);
                GSGridView domesticHotCitiesGridView = (GSGridView) view.findViewById(R.id.city_list_gv);
                domesticHotCitiesGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        HotDistrictInfoModel districtInfoModel = (HotDistrictInfoModel) parent.getItemAtPosition(position);
                        Map<String, Object> map = new HashMap<>();
                        // Domestic and abroad districts are logged under separate codes, each with
                        // the district name as the value.
                        if(districtInfoModel.isInChina){
                            map.put("c_search_hot_domestic", districtInfoModel.districtName);
                            TraceUtil.logCodeWithParams("c_search_hot_domestic", map);
                        }else{
                            map.put("c_search_hot_abroad", districtInfoModel.districtName);
                            TraceUtil.logCodeWithParams("c_search_hot_abroad", map);
                        }
                        JSONObject districtInfo = new JSONObject();
                        districtInfo.put("name", districtInfoModel.districtName);
                        districtInfo.put("action", String.format("ctrip://wireless/destination/toDestMain?districtId=%d&districtName=%s", districtInfoModel.districtId, districtInfoModel.districtName));
                        saveKeyword(districtInfo.toJSONString());
                        DestJumper.jump((GSBaseActivity) context, districtInfoModel.districtId, districtInfoModel.districtName, districtInfoModel.isInChina);
                    }
                });
                // childlList supplies the HotDistrictInfoModel cells that getItemAtPosition
                // returns in the listener.
                domesticHotCitiesGridView.setAdapter(new GSDestinationSearchAdapter$HotCityListAdapter(this, city.childlList));
                break;
            case 6:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dest_gs_destination_search_hot_citylist, parent, false);
                applyScreenWidth(view);
                GSGridView abroadHotCitiesGridView = (GSGridView) view.findViewById(R.id.city_list_gv);
                abroadHotCitiesGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        HotDistrictInfoModel districtInfoModel = (HotDistrictInfoModel) parent.getItemAtPosition(position);
                        Map<String, Object> map = new HashMap<>();
                        // Every tap in this grid is logged under one code, whatever isInChina
                        // holds; the stored entry and the jump match the previous grid.
                        map.put("c_search_related", districtInfoModel.districtName);
                        TraceUtil.logCodeWithParams("c_search_related", map);
                        JSONObject districtInfo = new JSONObject();
                        districtInfo.put("name", districtInfoModel.districtName);
                        districtInfo.put("action", String.format("ctrip://wireless/destination/toDestMain?districtId=%d&districtName=%s", districtInfoModel.districtId, districtInfoModel.districtName));
                        saveKeyword(districtInfo.toJSONString());
                        DestJumper.jump((GSBaseActivity) context, districtInfoModel.districtId, districtInfoModel.districtName, districtInfoModel.isInChina);
                    }
                });
                abroadHotCitiesGridView.setAdapter(new GSDestinationSearchAdapter$HotCityListAdapter(this, city.childlList));
                break;
            // getItemViewType returns only 0 to 6, so this branch is not reached.
            default:
                break;
        }
        return view;
    }

    /**
     * Returns city.type unchanged for 0 to 6 and 0 for any other value, so a row of unknown type
     * renders as a section title.
     */
    @Override
    public int getItemViewType(int position) {
        DestinationCityModel city = cities.get(position);
        switch (city.type) {
            case 0: // MY_TRACK
                return 0;
            case 1: // base item
                return 1;
            case 2: // MY_TRACK_ITEM
                return 2;
            case 3: // CLEAR_TRACK_ITEM
                return 3;
            case 4: // SEARCH_HOT_CITY_LIST_TITLE
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
        }
        return 0;
    }


    /**
     * Decides by list position, not by row type: only the rows at positions 0 and 4 are pinned,
     * whatever their type.
     */
    @Override
    public boolean isItemViewTypePinned(int position) {
        switch (position) {
            case 0:
            case 4:
                return true;
        }
        return false;
    }

    /**
     * Sets the row width to the screen width minus sideMargin, e.g. 1080 - 48 = 1032 pixels. It
     * relies on the layout params that inflating with a parent gives the view.
     */
    private void applyScreenWidth(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = new GSDeviceUtil().getScreenWidth() - sideMargin;
        view.setLayoutParams(lp);
    }

    /**
     * Uses the same arguments as GSDestinationSearchFragment.saveSearchHistory, so grid taps and
     * typed searches write to the same history.
     */
    private void saveKeyword(String keyword) {
        DestinationDBUtils.saveSearchHistory(7, keyword, 0);
    }
}
