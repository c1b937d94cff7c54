/*
 * Drives a sectioned city-picker list: each CitySelectModel row is drawn by its type as a section
 * title, a city row, a grid of hot cities (through the inner HotCityListAdapter) or a
 * current-location row. Rows reuse recycled views through holder objects kept in view tags.
 * Tapping a hot city or the location row saves the choice to history, then either reports it back
 * and finishes the hosting Activity (street mode) or opens the destination page. The location row
 * reads the shared location field at bind time and at click time, so setLocation or updateLocation
 * must run before a location row is shown.
 */
package ctrip.android.destination.view.cityselect;

import ctrip.android.destination.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.destination.repository.remote.old.business.database.CityHistoryStore;
import ctrip.android.destination.repository.remote.old.business.database.callbackstring.Data;
import ctrip.android.destination.repository.remote.old.business.database.callbackstring.LeonCallBackString;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictSelectorBasicDistrictInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictSelectorLocationModel;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.dest.DestJumper;
import ctrip.android.destination.view.gshome.mvp.general.GSGridView;
import ctrip.android.destination.view.gshome.mvp.util.GSDeviceUtil;
import ctrip.android.destination.view.util.GSCitySelectSaveManager;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.PinnedSectionListView;
import ctrip.android.view.h5.util.H5Global;
import ctrip.business.citylist.CityModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * List adapter whose rows are picked by CitySelectModel.type; it also answers
 * PinnedSectionListView about which rows stay pinned at the top while scrolling.
 */
public class GSCitySelectContainerAdapter extends BaseAdapter implements PinnedSectionListView.Pinnable {

    Context context;
    private LayoutInflater inflater;
    /**
     * Compared with GSCitySelectFragment.FROM_PAGE_RESIDENCE and FROM_PAGE_STREET to choose the
     * saved city and what a tap does.
     */
    private int fromPage;
    /**
     * A value of -1 means no district was passed in, so the saved currentCity decides which row is
     * marked current.
     */
    private int selectedDistrictId;
    /**
     * In street mode, true sends the choice as a CtripEventCenter message, false writes the H5
     * callback string instead.
     */
    private boolean useEventMessage;
    private String eventName;
    private String sourceType = "";
    private GSCitySelectLocationListener locationListener;
    /**
     * Shared by the location row's binding and both of its click listeners; it is read when the
     * click happens, not when the listener is made.
     */
    private DistrictSelectorLocationModel location;
    ArrayList<CitySelectModel> items = new ArrayList<>();
    int sideMargin;
    /**
     * Fixed at construction, so every recycled city-row view carries the same holder class and the
     * cast in getView stays valid.
     */
    private boolean compactMode = true;
    private CityModel currentCity = new CityModel();

    /**
     * Takes the list by reference, so later changes to it show after notifyDataSetChanged. The
     * current city is loaded from GSCitySelectSaveManager only for the residence and street pages;
     * other pages keep an empty CityModel.
     */
    public GSCitySelectContainerAdapter(ArrayList<CitySelectModel> list, Context context, int sideMargin,
                                        boolean compactMode, int fromPage, int sId, boolean useEventMessage,
                                        String eName, String sourceType) {
        super();
        this.items = list;
        this.context = context;
        this.fromPage = fromPage;
        this.selectedDistrictId =sId;
        this.useEventMessage = useEventMessage;
        this.eventName = eName;
        this.sourceType = sourceType;
        this.sideMargin = sideMargin;
        if (this.fromPage == GSCitySelectFragment.FROM_PAGE_RESIDENCE) {
            this.currentCity = GSCitySelectSaveManager.getResidenceCity();
        } else if (this.fromPage == GSCitySelectFragment.FROM_PAGE_STREET) {
            this.currentCity = GSCitySelectSaveManager.getStreetCity();
        }
        // Nothing kept yet reads as null; the rows then mark no city as current.
        if (this.currentCity == null) {
            this.currentCity = new CityModel();
        }
        this.compactMode = compactMode;
    }

    /**
     * Sets the location without redrawing; use it before the list is first shown, and
     * updateLocation once rows are already on screen.
     */
    public void setLocation(DistrictSelectorLocationModel location) {
        this.location = location;
    }

    public void setLocationListener(GSCitySelectLocationListener locationListener) {
        this.locationListener = locationListener;
    }

    /**
     * Replaces the location and calls notifyDataSetChanged, so the location row rebinds its text,
     * color and icon from the new model.
     */
    public void updateLocation(DistrictSelectorLocationModel loc) {
        this.location = loc;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    /**
     * An empty list returns the Integer 0 instead of a row model; any other case returns the model
     * at that index.
     */
    @Override
    public Object getItem(int arg0) {
        if (items.size() > 0)
            return items.get(arg0);
        else
            return 0;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Uses the holder pattern in two passes: the first builds a view and holder for the row type
     * (or takes the holder from a recycled view's tag), the second binds the row's data. This
     * depends on the list recycling views only within the same getItemViewType result, which keeps
     * each tag's holder class matching the case that reads it.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cView = convertView;
        CitySelectModel item = items.get(position);
        int viewType = getItemViewType(position);
        TitleHolder th = null;
        CityHolder ch = null;
        CompactCityHolder cth = null;
        GridHolder gh = null;
        LocationHolder lh = null;
        // A new view is inflated only when the list has none to recycle; view types 0, 4 and 5
        // share one title layout.
        if (cView == null) {
            inflater = LayoutInflater.from(context);
            switch (viewType) {
                case 0:
                case 4:
                case 5: {
                    th = new TitleHolder();
                    cView = inflater.inflate(R.layout.gs_citylist_item_title, parent, false);
                    th.titleText = (TextView) cView.findViewById(R.id.city_title_text);
                    cView.setTag(th);
                    break;
                }
                case 1: {
                    // Compact mode uses a layout without the English-name fields.
                    if (compactMode) {
                        cth = new CompactCityHolder();
                        cView = inflater.inflate(R.layout.gs_citylist_item_compact_city, parent, false);
                        cth.nameText = (TextView) cView.findViewById(R.id.city_name);
                        cth.provinceText = (TextView) cView.findViewById(R.id.province_name);
                        cth.currentIcon = (ImageView) cView.findViewById(R.id.iv_city_current);
                        cView.setTag(cth);
                    } else {
                        ch = new CityHolder();
                        cView = inflater.inflate(R.layout.gs_citylist_item_city, parent, false);
                        ch.nameText = (TextView) cView.findViewById(R.id.city_name);
                        ch.provinceText = (TextView) cView.findViewById(R.id.province_name);
                        ch.enNameText = (TextView) cView.findViewById(R.id.city_en_text);
                        ch.provinceEnText = (TextView) cView.findViewById(R.id.province_en_text);
                        ch.currentIcon = (ImageView) cView.findViewById(R.id.iv_city_current);
                        cView.setTag(ch);
                    }

                    break;
                }
                case 2: {
                    gh = new GridHolder();
                    cView = inflater.inflate(R.layout.gs_citylist_item_grid, parent, false);
                    // Grid and location rows are sized once here at inflation; city rows are
                    // resized on every bind further down.
                    adjustItemWidth(cView);
                    gh.gridView = (GSGridView) cView.findViewById(R.id.city_grid_view);

                    cView.setTag(gh);
                    break;

                }
                case 3: {
                    lh = new LocationHolder();
                    cView = inflater.inflate(R.layout.gs_citylist_item_location, parent, false);
                    adjustItemWidth(cView);
                    lh.locationIcon = (ImageView) cView.findViewById(R.id.location_icon);
                    lh.currentLocationText = (TextView) cView.findViewById(R.id.current_location);
                    lh.resetLocationText = (TextView) cView.findViewById(R.id.reset_location);
                    cView.setTag(lh);
                    break;
                }
            }

        } else {
            // A recycled view already holds its holder in its tag, so only a cast is needed here.
            switch (viewType) {
                case 0:
                case 4:
                case 5: {
                    th = (TitleHolder) cView.getTag();
                    break;
                }
                case 1: {
                    if (compactMode) {
                        cth = (CompactCityHolder) cView.getTag();
                    } else {
                        ch = (CityHolder) cView.getTag();
                    }
                    break;
                }
                case 2: {
                    gh = (GridHolder) cView.getTag();
                    break;
                }
                case 3: {
                    lh = (LocationHolder) cView.getTag();
                    break;
                }
            }
        }
        // Binding runs for every call, whether the view is new or recycled, so every visible
        // property is set on each branch to clear state left over from a previous row.
        switch (viewType) {
            case 0:
            case 4:
            case 5: {
                // Type 0 titles get one text color and types 4 and 5 share another.
                if (viewType != 0) {
                    th.titleText.setTextColor(Color.parseColor("#A3A8AB"));
                } else {
                    th.titleText.setTextColor(Color.parseColor("#099AFF"));
                }
                th.titleText.setText(item.title);
                break;
            }
            case 1: {
                if (compactMode) {
                    adjustItemWidth(cView);
                    cth.nameText.setText(item.name);
                    cth.provinceText.setText(item.parentName);
                    // Picks the district to mark as current: with selectedDistrictId -1 and a
                    // saved city whose districtID is 5, the row with districtId 5 gets the current
                    // color and a visible icon.
                    int current = selectedDistrictId == -1 ? currentCity.districtID : selectedDistrictId;
                    if (current == item.districtId) {
                        cth.nameText.setTextColor(Color.parseColor("#0196FF"));
                        cth.currentIcon.setVisibility(View.VISIBLE);
                    } else {
                        // Rows that are not current fall back to a hot color or a plain color, and
                        // the icon is hidden, so recycled views never keep a stale mark.
                        if (item.isHot == true) {
                            cth.nameText.setTextColor(Color.parseColor("#FF6633"));
                        } else {
                            cth.nameText.setTextColor(Color.parseColor("#222222"));
                        }
                        cth.currentIcon.setVisibility(View.GONE);
                    }
                } else {
                    adjustItemWidth(cView);
                    ch.nameText.setText(item.name);
                    ch.provinceText.setText(item.parentName);
                    ch.enNameText.setText(item.ename);
                    ch.provinceEnText.setText(item.parentEnglishName);
                    int current = selectedDistrictId == -1 ? currentCity.districtID : selectedDistrictId;
                    if (current == item.districtId) {
                        ch.nameText.setTextColor(Color.parseColor("#0196FF"));
                        ch.currentIcon.setVisibility(View.VISIBLE);
                    } else {
                        if (item.isHot == true) {
                            ch.nameText.setTextColor(Color.parseColor("#FF6633"));
                        } else {
                            ch.nameText.setTextColor(Color.parseColor("#222222"));
                        }
                        ch.currentIcon.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 2: {
                // A new click listener and a new HotCityListAdapter are made on each bind, so the
                // grid always reflects this row's childList even when its view was recycled from
                // another grid row.
                gh.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        DistrictSelectorBasicDistrictInfoModel city = (DistrictSelectorBasicDistrictInfoModel) parent
                                .getItemAtPosition(position);

                        // Copies the tapped hot city into a history entry; isHistory is set so it
                        // is stored as a history record.
                        CitySelectModel item = new CitySelectModel();
                        item.name = city.districtName;
                        item.parentName = city.parentName;
                        item.url = city.url;
                        item.districtId = city.districtId;
                        item.isHistory = true;

                        // The "crh" source type, matched without regard to case, keeps its own
                        // history separate from the normal one.
                        if (!TextUtils.isEmpty(sourceType) && sourceType.equalsIgnoreCase("crh")) {
                            CityHistoryStore.saveCrhHistory(item);
                        } else {
                            CityHistoryStore.saveHistory(item);
                        }

                        // Logs a different trace key for overseas and domestic hot cities.
                        TraceUtil.write(city.isOversea ? "c_abroad_hotcity" : "c_domestic_hotcity");

                        // Street mode reports the city back and closes the screen; every other
                        // page opens the destination page instead.
                        if (fromPage == GSCitySelectFragment.FROM_PAGE_STREET) {
                            if (useEventMessage) {
                                // A custom event name gets a payload nested under "data" with
                                // "from" set to "citylist"; an empty name falls back to the flat
                                // "didSelectDistrict" message.
                                if (!eventName.isEmpty()) {
                                    String eName = eventName;
                                    JSONObject json = new JSONObject();
                                    try {
                                        JSONObject data = new JSONObject();
                                        data.put("city_id", city.districtId);
                                        data.put("city_name", city.districtName);
                                        json.put("data", data);
                                        json.put("from", "citylist");
                                        CtripEventCenter.getInstance().sendMessage(eName, json);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    JSONObject json = new JSONObject();
                                    try {
                                        json.put("districtId", city.districtId);
                                        json.put("districtName", city.districtName);
                                        CtripEventCenter.getInstance().sendMessage("didSelectDistrict", json);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // Without event messages, a "crh" source both posts "CTCrh" and
                                // stores the same JSON as the H5 callback string; other sources go
                                // through onStreetCitySelected.
                                if (!TextUtils.isEmpty(sourceType) && sourceType.equalsIgnoreCase("crh")) {

                                    JSONObject json = new JSONObject();
                                    try {
                                        json.put("city_id", city.districtId);
                                        json.put("city_name", city.districtName);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    CtripEventCenter.getInstance().sendMessage("CTCrh", json);
                                    // The JSON is sent even if a put failed, in which case it
                                    // holds only the keys added before the failure.
                                    H5Global.h5WebViewCallbackString = json.toString();

                                } else {
                                    onStreetCitySelected(city);
                                }
                            }

                            // Casts the context to Activity to close the picker once the result
                            // has been handed off; this assumes the adapter was built with an
                            // Activity context.
                            if (context != null) {
                                ((Activity) context).finish();
                            }
                        } else {
                            // The domestic flag is the inverse of isOversea, so overseas hot
                            // cities open as non-domestic destinations.
                            DestJumper.jump((GSBaseActivity) context, city.districtId, city.districtName, !city.isOversea);
                        }
                    }
                });
                HotCityListAdapter hAdapter = new HotCityListAdapter(item.childList);
                gh.gridView.setAdapter(hAdapter);
                break;
            }
            case 3: {
                //     location button click listener
                lh.currentLocationText.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Taps do nothing unless location.state is 1, the same state that gives
                        // the row its active color and icon.
                        if (location.state != 1) {
                            return;
                        }

                        // Separate trace keys tell a located current district apart from a
                        // suggested one.
                        if (location.isCurrentDistrict) {
                            TraceUtil.write("c_button_location");
                        } else {
                            TraceUtil.write("c_button_possible");
                        }

                        CitySelectModel item = new CitySelectModel();
                        item.name = location.districtName;
                        item.districtId = location.districtId;
                        item.isHistory = true;

                        if (!TextUtils.isEmpty(sourceType) && sourceType.equalsIgnoreCase("crh")) {
                            CityHistoryStore.saveCrhHistory(item);
                        } else {
                            CityHistoryStore.saveHistory(item);
                        }

                        if (fromPage == GSCitySelectFragment.FROM_PAGE_STREET) {
                            // Here the event name is resolved up front, so both message shapes use
                            // the custom name when there is one and "didSelectDistrict" otherwise.
                            String eName = "didSelectDistrict";
                            if (!eventName.isEmpty()) {
                                eName = eventName;
                            }
                            // Unlike the hot-city path, there is no "crh" branch here: without
                            // event messages the location always goes through
                            // onStreetCitySelected.
                            if (useEventMessage) {
                                if (!eventName.isEmpty()) {
                                    JSONObject json = new JSONObject();
                                    try {
                                        JSONObject data = new JSONObject();
                                        data.put("city_id", location.districtId);
                                        data.put("city_name", location.districtName);
                                        json.put("data", data);
                                        json.put("from", "citylist");
                                        CtripEventCenter.getInstance().sendMessage(eName, json);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    JSONObject json = new JSONObject();
                                    try {
                                        json.put("districtId", location.districtId);
                                        json.put("districtName", location.districtName);
                                        CtripEventCenter.getInstance().sendMessage(eName, json);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // Builds a district model from the location so it can share
                                // onStreetCitySelected with hot-city taps; parentName is not
                                // copied from the location.
                                DistrictSelectorBasicDistrictInfoModel city 
                                        = new DistrictSelectorBasicDistrictInfoModel();
                                city.districtEName = location.districtEName;
                                city.districtId = location.districtId;
                                city.districtName = location.districtName;
                                city.isCurrentDistrict = location.isCurrentDistrict;
                                onStreetCitySelected(city);
                            }

                            if (context != null) {
                                ((Activity) context).finish();
                            }
                        } else {
                            // The location is always opened as a domestic destination, because the
                            // domestic flag is passed as true.
                            DestJumper.jump((GSBaseActivity) context, location.districtId, location.districtName, true);
                        }
                    }
                });

                //    reload button click
                lh.resetLocationText.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        TraceUtil.logDevTrace("c_button_re_location");
                        // The listener is not checked for null, so setLocationListener must run
                        // before this row can be tapped.
                        locationListener.onReloadCityClick();
                    }
                });
                // State 1 shows dark text and the location icon; any other state shows gray text
                // and hides the icon.
                if (location.state == 1) {
                    lh.currentLocationText.setTextColor(0xff222222);
                    lh.locationIcon.setVisibility(View.VISIBLE);
                } else {
                    lh.currentLocationText.setTextColor(0xffa3a8ab);
                    lh.locationIcon.setVisibility(View.GONE);
                }
                // The district name is shown whatever the state, so an inactive location still
                // shows whatever name the model holds.
                lh.currentLocationText.setText(location.districtName);
                break;
            }
        }

        return cView;
    }

    /**
     * Hands a street-mode choice back in two ways: a fastjson string of LeonCallBackString written
     * to H5Global.h5WebViewCallbackString, and the city saved through GSCitySelectSaveManager so
     * the street page marks it as current next time.
     */
    public void onStreetCitySelected(DistrictSelectorBasicDistrictInfoModel city) {
        Data data = new Data();
        data.city_id = city.districtId;
        data.city_name = city.districtName;
        // The Data field eName carries the parent district name, not an event name.
        data.eName = city.parentName;

        LeonCallBackString result = new LeonCallBackString();
        result.data = data;
        result.from = "citylist";
        H5Global.h5WebViewCallbackString = JSON.toJSONString(result);

        CityModel cm = new CityModel();
        cm.districtID = city.districtId;
        cm.cityName = city.districtName;
        // Only the district id and name are saved into the CityModel; its other fields keep their
        // defaults.
        GSCitySelectSaveManager.saveStreetCity(cm);
    }

    @Override
    public int getViewTypeCount() {
        return 6;
    }

    /**
     * Passes the model type through unchanged for 0 to 5; any other type is drawn as a type-0
     * title.
     */
    @Override
    public int getItemViewType(int position) {
        CitySelectModel item = items.get(position);
        switch (item.type) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
        }
        return 0;
    }

    /**
     * View holders cache findViewById results in the row's tag so recycled rows skip the lookups;
     * each one matches a single layout inflated in getView.
     */
    private class TitleHolder {
        private TextView titleText;
    }

    private class CityHolder {
        private TextView nameText;
        private TextView provinceText;
        private TextView enNameText;
        private TextView provinceEnText;
        private ImageView currentIcon;
    }

    private class CompactCityHolder {
        private TextView nameText;
        private TextView provinceText;
        private ImageView currentIcon;
    }

    private class GridHolder {
        private GSGridView gridView;
    }

    private class LocationHolder {
        private ImageView locationIcon;
        private TextView currentLocationText;
        private TextView resetLocationText;
    }

    /**
     * Compares the list position, not the view type, with 0, 4 and 5 and reports only those
     * positions as pinned.
     */
    @Override
    public boolean isItemViewTypePinned(int position) {
        if (position == 0 || position == 4 || position == 5) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the row width to the screen width minus sideMargin; with a 1080-pixel screen and a
     * sideMargin of 60 the row becomes 1020 pixels wide. It needs layout params on the view, which
     * inflating with a parent supplies.
     */
    private void adjustItemWidth(View convertView) {
        ViewGroup.LayoutParams layout = convertView.getLayoutParams();
        GSDeviceUtil deviceUtil = new GSDeviceUtil();
        int width = deviceUtil.getScreenWidth() - this.sideMargin;
        layout.width = width;
        convertView.setLayoutParams(layout);
    }

    /**
     * Feeds one grid row with its child districts; the outer grid click listener reads items back
     * through getItemAtPosition, which ends up calling getItem here.
     */
    class HotCityListAdapter extends BaseAdapter {

        List<DistrictSelectorBasicDistrictInfoModel> cities = new ArrayList<DistrictSelectorBasicDistrictInfoModel>();

        HotCityListAdapter(List<DistrictSelectorBasicDistrictInfoModel> cities) {
            this.cities = cities;
        }

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View cView = convertView;
            HotHolder holder;
            // Inflates from the grid's own context and caches the three views in a HotHolder on
            // first use.
            if (cView == null) {
                cView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gs_citylist_item_hot_city, parent,
                        false);

                holder = new HotHolder();
                holder.titleView = (TextView) cView.findViewById(R.id.hot_title);
                holder.marketTagView = (TextView) cView.findViewById(R.id.market_tag);
                holder.currentIcon = (ImageView) cView.findViewById(R.id.iv_hot_city_current);
                cView.setTag(holder);
            } else {
                holder = (HotHolder) cView.getTag();
            }
            DistrictSelectorBasicDistrictInfoModel item = cities.get(position);
            // The current mark comes from each district's isCurrentDistrict flag, not from
            // selectedDistrictId or currentCity as in the outer list rows.
            if (cities.get(position).isCurrentDistrict) {
                holder.currentIcon.setVisibility(View.VISIBLE);
            } else {
                holder.currentIcon.setVisibility(View.GONE);
            }
            holder.titleView.setText(item.districtName);
            // The market tag is shown only when it is neither null nor empty; otherwise it is
            // hidden so a recycled cell does not keep an old tag.
            if (item.marketTag != null && !item.marketTag.isEmpty()) {
                holder.marketTagView.setVisibility(View.VISIBLE);
                holder.marketTagView.setText(item.marketTag);
            } else {
                holder.marketTagView.setVisibility(View.GONE);
            }
            return cView;
        }

        /**
         * Holder for one hot-city cell, stored in the cell's tag.
         */
        public class HotHolder {
            public TextView titleView;
            public TextView marketTagView;
            public ImageView currentIcon;
        }
    }
}
