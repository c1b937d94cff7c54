/*
 * Adapts wrapped suggestion items to list rows. A wrapper either carries a
 * DistrictSuggestSearchItemModel or only an extra marker, which is a string tag or an
 * AutoCompleteKeywordModel that selects a special row. addAll reshapes each batch: it inserts
 * separator rows where the resource type changes, then appends a separator, an optional "search
 * more" row and a footer. getItemViewType maps every wrapper to one of nine row types, and
 * getView, isEnabled and view recycling all branch on that number. setIcon picks an SVG icon from
 * the model's extension and is also called by SearchAdapter.
 */
package ctrip.android.destination.view.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.AutoCompleteKeywordModel;
import ctrip.android.destination.business.districtEx.model.DistrictSuggestSearchItemModel;
import ctrip.android.destination.view.common.CompatArrayAdapter;
import ctrip.android.destination.view.common.Wrapper;
import ctrip.android.view.svg.SVGImageView;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SuggestAdapter extends CompatArrayAdapter<Wrapper<DistrictSuggestSearchItemModel>> {

    private LayoutInflater inflater;

    /**
     * Placed into the "search more" row's text only when hasLocation is true.
     */
    private String locationName;

    private boolean hasLocation;

    /**
     * Quoted inside the "search more" row's text; set it through setKeyword before rows are
     * rendered.
     */
    private String keyword;

    /**
     * Stored and read back only through its accessor pair; row enabling in isEnabled does not
     * depend on it.
     */
    private boolean enabledFlag = false;

    /**
     * When true, the "search more" row is still in the list but is rendered with GONE visibility.
     */
    private boolean hideSearchMore;

    /**
     * Decides whether addAll appends the "search more" row; it starts true.
     */
    private boolean showMore = true;

    public SuggestAdapter(Context context) {
        super(context, 0);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    public void setEnabledFlag(boolean flag) {
        this.enabledFlag = flag;
    }

    public boolean isEnabledFlag() {
        return enabledFlag;
    }

    /** Whether an empty result shows the "no result" row. */
    public boolean shouldShowEmpty() {
        return true;
    }

    // Inserts a span item between groups of different resource types, then appends the trailing items
    @Override
    public void addAll(Collection<? extends Wrapper<DistrictSuggestSearchItemModel>> collection) {
        // An empty batch adds nothing at all, not even the trailing separator, "search more" and
        // footer rows.
        if (collection.size() == 0){
            return;
        }
        List<Wrapper<DistrictSuggestSearchItemModel>> newList = new ArrayList<>();
        // Holds the resource type of the last item that has a value. It is null until the first
        // such item, so no separator is placed before the first group.
        Integer lastType = null;
        for (Wrapper<DistrictSuggestSearchItemModel> item : collection) {
            // A separator goes in only when a valued item's type differs from the previous valued
            // item's. Value-less items pass through without updating lastType. For example, types
            // [1,1,2] produce item, item, separator, item.
            if (lastType != null && item.hasValue() && item.getValue().resourceType != lastType) {
                newList.add(new Wrapper<DistrictSuggestSearchItemModel>(null, "EXTRA_SPAN"));
            }
            newList.add(item);
            if (item.hasValue()) {
                lastType = item.getValue().resourceType;
            }
        }
        // Every non-empty batch ends with a separator, the "search more" row when showMore is set,
        // and the footer. With showMore true, the [1,1,2] batch grows to seven rows.
        newList.add(new Wrapper<DistrictSuggestSearchItemModel>(null, "EXTRA_SPAN"));
        Wrapper<DistrictSuggestSearchItemModel> searchMoreItem = new Wrapper<DistrictSuggestSearchItemModel>(null, "EXTRA_MORE");
        if (showMore) {
            newList.add(searchMoreItem);
        }
        newList.add(new Wrapper<DistrictSuggestSearchItemModel>(null, "EXTRA_FOOTER"));
        super.addAll(newList);
    }

    @Override
    public int getViewTypeCount() {
        // Must be at least the largest type returned plus one, because the list view keeps a
        // separate recycle pool for each type; getItemViewType returns 0 to 8.
        return 9;
    }

    @Override
    public int getItemViewType(int position) {
        Wrapper item = getItem(position);
        // A wrapper with a value is type 0. Otherwise the extra decides: the string markers give 1
        // and 4 to 8, an AutoCompleteKeywordModel gives 3, and any other extra, including
        // "EXTRA_MORE", falls through to 2, the "search more" row.
        return item.hasValue() ? 0 : "EXTRA_SPAN".equals(item.getExtra()) ? 1
                : "EXTRA_CLEAR_HISTORY".equals(item.getExtra()) ? 4
                : "EXTRA_FOOTER".equals(item.getExtra()) ? 5
                : "EXTRA_EMPTY".equals(item.getExtra()) ? 6
                : "EXTRA_SPAN_HISTORY".equals(item.getExtra()) ? 7
                : "EXTRA_SPAN_HOT".equals(item.getExtra()) ? 8
                : (item.getExtra() instanceof AutoCompleteKeywordModel) ? 3 : 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SuggestViewHolder holder;
        if (convertView == null) {
            // Separator (1) and footer (5) rows use the plain span layout and get no holder or
            // tag.
            if (getItemViewType(position) == 1 || getItemViewType(position) ==5) {
                convertView = inflater.inflate(R.layout.dest_gs_search_district_suggest_spanitem, null);
                holder = null;
            } else {
                convertView = inflater.inflate( R.layout.dest_gs_search_district_suggest_item, null);
                holder = new SuggestViewHolder(convertView);
                holder.titleView = (TextView) convertView.findViewById(R.id.search_item_title);
                convertView.setTag(holder);
            }
            // History (7) and hot (8) headers replace the view just inflated in the else branch,
            // so the replacement carries no tag and the holder built above is not used for them.
            if (getItemViewType(position) == 7) {
                convertView = inflater.inflate(R.layout.dest_gs_search_district_suggest_spanitem_history, null);
                TextView tv_search = (TextView) convertView.findViewById(R.id.search_title);
                tv_search.setText("历史搜索");
            }
            if (getItemViewType(position) == 8) {
                convertView = inflater.inflate(R.layout.dest_gs_search_district_suggest_spanitem_history, null);
                TextView tv_search = (TextView) convertView.findViewById(R.id.search_title);
                tv_search.setText("热门搜索");
            }
        } else {
            // Recycled views come only from the same view type, so the tag matches what inflation
            // set; it is null for types 1, 5, 7 and 8.
            holder = (SuggestViewHolder) convertView.getTag();
        }

        // Separator rows need no binding beyond inflation.
        if (getItemViewType(position) != 1) {
            if (getItemViewType(position) == 5) {
                convertView.setBackgroundResource(2131558657);
            } else if(getItemViewType(position) == 2) {

                holder.titleView.setTextColor(0xff1491c5);
                // With a location the text names it before the quoted keyword; for keyword "tea"
                // without a location it reads 搜索更多关于"tea"的结果.
                if (hasLocation) {
                    holder.titleView.setText("在 " + locationName + " 搜索更多关于\"" + keyword +"\"的结果");
                } else {
                    holder.titleView.setText("搜索更多关于\"" + keyword +"\"的结果");
                }

                // A hidden row still takes a list position and stays enabled, but both its text
                // and the row itself become GONE.
                if (!hideSearchMore) {
                    holder.titleView.setGravity(Gravity.CENTER);
                    convertView.setBackgroundResource(2130838819);
                } else {
                    holder.titleView.setVisibility(View.GONE);
                    convertView.setVisibility(View.GONE);
                }

            } else if(getItemViewType(position) == 4) {
                holder.titleView.setTextColor(0xff1491c5);
                holder.titleView.setText("清除搜索历史");
                holder.titleView.setGravity(Gravity.CENTER);
                convertView.setBackgroundResource(2130838819);
            } else if (getItemViewType(position) == 6) {
                holder.titleView.setTextColor(0xff666666);
                holder.titleView.setText("无搜索结果");
                holder.titleView.setGravity(Gravity.CENTER);
                // A background of 0 removes any background from the empty-result row.
                convertView.setBackgroundResource(0);
            } else {
                Wrapper<DistrictSuggestSearchItemModel> wrapper = getItem(position);
                if (getItemViewType(position) == 3) {
                    // The keyword row (3) gets a 10dp trailing drawable. Its bounds are set
                    // explicitly because setCompoundDrawables draws with the drawable's existing
                    // bounds.
                    Drawable drawable = CtripBaseApplication.getInstance().getResources().getDrawable(2130838514);
                    drawable.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(10.0F), DeviceInfoUtil.getPixelFromDip(10.0F));
                    holder.titleView.setCompoundDrawables(null, null, drawable, null);
                    AutoCompleteKeywordModel keywordModel = (AutoCompleteKeywordModel) wrapper.getExtra();
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                    stringBuilder.append(keywordModel.keyword);
                    int coraColor = CtripBaseApplication.getInstance().getResources().getColor(2131558601);
                    // Colours from " , " to the end; for "Beijing , China" the span starts at 7.
                    // If the separator is absent, indexOf returns -1, setSpan throws, and the
                    // catch leaves the text uncoloured.
                    int startIndex = stringBuilder.toString().indexOf(" , ");
                    try{
                        stringBuilder.setSpan(new ForegroundColorSpan(coraColor), startIndex,
                                stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }catch(Exception e) {

                    }
                    holder.titleView.setText(stringBuilder);
                    convertView.setBackgroundResource(2130838819);

                } else {
                    // Value-less wrappers that reach this point, such as the history and hot
                    // headers, are left exactly as inflated.
                    if (wrapper.hasValue()) {
                        DistrictSuggestSearchItemModel model = wrapper.getValue();
                        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                        stringBuilder.append(model.name);
                        if (!StringUtil.emptyOrNull(model.districtName)) {
                            stringBuilder.append(" , ");
                            // The span start is taken after the separator is appended, so only the
                            // district name is coloured.
                            int start = stringBuilder.length();
                            stringBuilder.append(model.districtName);
                            int coraColor = CtripBaseApplication.getInstance().getResources().getColor(2131558601);
                            stringBuilder.setSpan(new ForegroundColorSpan(coraColor), start,
                                    stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        holder.titleView.setText(stringBuilder);
                        setIcon(model, holder.svgImageView);
                        convertView.setBackgroundResource(2130838819);
                    }
                }
            }
        }
        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        int type = getItemViewType(position);
        // Separator and footer rows cannot be clicked. All other rows defer to the base adapter,
        // including the headers and a hidden "search more" row.
        if (type == 1 || type == 5)
            return false;
        return super.isEnabled(position);
    }

    /**
     * Runs independent if blocks over model.extension, and no two of them match the same string,
     * so at most one sets the icon. An unrecognised extension leaves whatever icon the recycled
     * view already showed. extension must be non-null, since equals is called on it before the
     * emptiness check.
     */
    public static void setIcon(DistrictSuggestSearchItemModel model, SVGImageView iconView) {
        CtripBaseApplication application = CtripBaseApplication.getInstance();
        if (model.extension.equals("hotdistrict")
                || model.extension.equals("district") || model.extension.equals("ttdlist")) {
            iconView.setSvgSrc(R.raw.dest_gs_s_dest, application);
        }
        if (model.extension.equals("sight") || model.extension.equals("poi")) {
            iconView.setSvgSrc(R.raw.dest_gs_s_poi, application);
        }

        if (model.extension.equals("hotelbrand") || model.extension.equals("hotel") || model.extension.equals("poihotel")
                || model.extension.equals("zonehotel") || model.extension.equals("locationhotel") || model.extension.equals("channelhotel")
                || model.extension.equals("channelhotelsearch") || model.extension.equals("channelhotellistsearch") || model.extension.equals("hotellist")
                || model.extension.equals("airporthotel") || model.extension.equals("trainhotel")) {
            iconView.setSvgSrc(R.raw.dest_gs_s_hotel, application);
        }
        if (model.extension.equals("channelplane") || model.extension.equals("channelplanesearch") || model.extension.equals("airport")) {
            iconView.setSvgSrc(R.raw.dest_gs_s_fly, application);
        }
        if (model.extension.equals("channelticket") || model.extension.equals("channelticketsearch") || model.extension.equals("ticket")) {
            iconView.setSvgSrc(R.raw.dest_gs_s_ticket, application);
        }
        if (model.extension.equals("channeltrain") || model.extension.equals("channeltrainsearch") || model.extension.equals("trainstation")) {
            iconView.setSvgSrc(R.raw.dest_gs_s_train, application);
        }
        if (model.extension.equals("busstation")) {
            iconView.setSvgSrc(R.raw.dest_gs_s_bus, application);
        }
        if (model.extension.equals("port")) {
            iconView.setSvgSrc(R.raw.dest_gs_s_boat, application);
        }
        if (model.extension.equals("channeltravel") || model.extension.equals("channeltravelsearch")) {
            iconView.setSvgSrc(R.raw.dest_gs_s_travel, application);
        }
        if (model.extension.equals("channelgroup") || model.extension.equals("channelgroupsearch")) {
            iconView.setSvgSrc(R.raw.dest_gs_s_group, application);
        }
        if (model.extension.equals("channelgs")) {
            iconView.setSvgSrc(R.raw.dest_gs_s_channelgs, application);
        }
        if (model.extension.equals("food")) {
            iconView.setSvgSrc(R.raw.dest_gs_s_food, application);
        }
        if (model.extension.equals("shop")) {
            iconView.setSvgSrc(R.raw.dest_gs_s_shop, application);
        }
        if (model.extension.equals("entertainment")) {
            iconView.setSvgSrc(R.raw.dest_suggest_joy, application);
        }
        if (model.extension.equals("asksearch")) {
            iconView.setSvgSrc(R.raw.dest_suggest_ask,application);
        }
        // An empty extension gets the destination icon, the same one used for district-like
        // extensions.
        if (TextUtils.isEmpty(model.extension)) {
            iconView.setSvgSrc(R.raw.dest_gs_s_dest, application);

        }
    }
}
