/*
 * Shows search suggestions in a RecyclerView as four row kinds: history entries, footer actions,
 * plain result rows, and rows with a label grid. Each row's kind comes from the model's type and
 * its label count. The adapter keeps the current list and the last typed query. When rows are
 * bound, that query drives the keyword highlight, the tracking payloads, the history records and
 * the footer's search link. Clicking a row opens its URL or the search page, saves the row to the
 * local history database and logs tracking events. History rows and plain rows decide, by
 * measuring text widths, whether the secondary text fits after the name or goes on its own line.
 */
package ctrip.android.destination.view.search.newsearch;

import ctrip.android.destination.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.ui.svg.SVGImageView;
import ctrip.android.destination.business.database.DestinationDBUtils;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.GsMainSearchItemLabelModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.GsMainSearchItemModel;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.DistanceHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.DeviceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Rows are rebuilt from mList on every bind, so the list must only be replaced through showList or
 * clearAll, which also notify the view.
 */
public class GsNewSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    public static final String TAG = "devuser";

    private LayoutInflater mInflater;
    /**
     * Current rows in display order; adapter positions index straight into this list.
     */
    private List<GsMainSearchItemModel> mList = new ArrayList();
    /**
     * Last query the user typed. It is read at bind and click time for the highlight, the tracking
     * fields, the history "content" value and the footer search key.
     */
    private String mLastInput = "";

    GsNewSearchAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the whole list rather than appending, then requests a full rebind.
     */
    private void addList(List<GsMainSearchItemModel> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    void showList(List<GsMainSearchItemModel> list) {
        addList(list);
    }

    /**
     * Only stores the value; rows already on screen keep their old highlight until they are bound
     * again.
     */
    void setLastInput(String lastInput) {
        mLastInput = lastInput;
    }

    /**
     * Empties the rows without touching the history database; the clear-history footer wipes the
     * database first and then calls this.
     */
    void clearAll() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder; the two
     * must stay in step.
     */
    private static final int item_hs = 0;
    private static final int item_normal = 1;
    private static final int item_grid_detail = 2;
    private static final int item_foot = 3;

    @Override
    public int getItemViewType(int position) {
        GsMainSearchItemModel model = mList.get(position);
        // "history" and "foot" are checked first, so their lableList is never read; any other type
        // reads lableList.size(), so it must be non-null. Example: a model with 3 labels becomes a
        // grid row, one with 2 becomes a normal row.
        return model.type.equals("history") ? item_hs : model.type.equals("foot") ? item_foot : model.lableList.size() > 2 ? item_grid_detail : item_normal;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        RecyclerView.ViewHolder holder = null;
        switch (viewType) {

            case item_hs:
                holder = new HistoryViewHolder(mInflater.inflate(R.layout.item_gs_search_history, parent, false));
                break;
            case item_normal:
                holder = new NormalViewHolder(mInflater.inflate(R.layout.item_gs_search_normal, parent, false));
                break;
            case item_grid_detail:
                holder = new GridViewHolder(mInflater.inflate(R.layout.item_gs_search_item_detail, parent, false));
                break;
            case item_foot:
                holder = new FootViewHolder(mInflater.inflate(R.layout.item_gs_search_normal_foot, parent, false));
                break;
            default:
                // Reached only if getItemViewType returns an id with no layout here.
                throw new RuntimeException("未匹配到此类型");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HistoryViewHolder){
            ((HistoryViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // History entries saved from result clicks carry a URL. Entries with an empty
                    // URL instead reopen the search page with the query they were saved with.
                    if(!TextUtils.isEmpty(mList.get(position).url)){
                        GSH5Util.goByUrl((Activity) mContext, mList.get(position).url, "");
                    }else {
                        toDestNesSearchPage(mList.get(position).content);
                    }
                    // This history-click event is written on both paths.
                    TraceUtil.write("c_search_history");
                }
            });
            String nameStr = mList.get(position).name;
            // The two leading spaces are trimmed away inside isNewLine, so a blank district counts
            // as empty and keeps the row on one line.
            String districtStr = "  " + mList.get(position).districtName;
            // Available width is the window width minus 30dp, with a 0.9 fill rate and a one-line
            // name budget.
            boolean newLine = isNewLine(((HistoryViewHolder) holder).districtText, nameStr, ((HistoryViewHolder) holder).nameText, districtStr, DeviceUtil.getWindowWidth() - DeviceUtil.getPixelFromDip(30), 0.9f, 1);

            SpannableString sbName = new SpannableString(nameStr);
            sbName.setSpan(new ForegroundColorSpan(Color.rgb(102, 102, 102)), 0, nameStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sbName.setSpan(new AbsoluteSizeSpan(DeviceUtil.getPixelFromDip(16)), 0, nameStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            SpannableString sbDistrict = new SpannableString(districtStr);
            sbDistrict.setSpan(new ForegroundColorSpan(Color.rgb(163, 168, 171)), 0, districtStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sbDistrict.setSpan(new AbsoluteSizeSpan(DeviceUtil.getPixelFromDip(12)), 0, districtStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            // When it wraps, the district TextView shows the styled name and the name TextView
            // below it shows the district. When it fits, only the district TextView is used,
            // holding both parts joined by two spaces.
            if (newLine) {
                ((HistoryViewHolder) holder).nameText.setVisibility(View.VISIBLE);
                ((HistoryViewHolder) holder).districtText.setText(sbName);
                ((HistoryViewHolder) holder).nameText.setText(sbDistrict);
            } else {
                ((HistoryViewHolder) holder).nameText.setVisibility(View.GONE);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(sbName).append("  ").append(sbDistrict);
                ((HistoryViewHolder) holder).districtText.setText(builder);
            }

        } else if (holder instanceof GridViewHolder) {
            // Callers lowercase the type before icon lookup, so setSvgImg only sees lowercase type
            // strings.
            setSvgImg(((GridViewHolder) holder).icon,mList.get(position).type.toLowerCase());
            ((GridViewHolder) holder).titleText.setText(setStyleName(mList.get(position).name));
            ((GridViewHolder) holder).subtitleText.setText(setStyleLabel(mList.get(position).extension, mList.get(position).districtName));
            ((GridViewHolder) holder).gridLayout.setNumberAndClick(mContext, this, mList.get(position));
            ((GridViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Grid rows open the row URL directly; the grid layout handles its label
                    // cells.
                    GSH5Util.goByUrl((Activity) mContext, mList.get(position).url, "");
                    addHistory(mList.get(position));
                    traceClickItemNewSearch(position);
                }
            });
        } else if (holder instanceof NormalViewHolder) {

            // Count is shown first. A non-empty price then hides it again, so the price wins when
            // both are set.
            if (!TextUtils.isEmpty(mList.get(position).totalCountRange)) {
                ((NormalViewHolder) holder).countText.setVisibility(View.VISIBLE);
                ((NormalViewHolder) holder).countText.setText(mList.get(position).totalCountRange);
            } else {
                ((NormalViewHolder) holder).countText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mList.get(position).price)) {
                ((NormalViewHolder) holder).countText.setVisibility(View.GONE);
                ((NormalViewHolder) holder).priceText.setVisibility(View.VISIBLE);
                ((NormalViewHolder) holder).priceText.setText(setStylePrice("￥" + mList.get(position).price + "起"));
            } else {
                ((NormalViewHolder) holder).priceText.setVisibility(View.GONE);
            }

            if (mList.get(position).showListLabel){
                ((NormalViewHolder) holder).listLabelIcon.setVisibility(View.VISIBLE);
            }else {
                ((NormalViewHolder) holder).listLabelIcon.setVisibility(View.GONE);
            }

            // Width left for the name: the screen width minus a fixed 58dp margin, minus 83dp when
            // the list-label icon shows, or minus 58dp plus the measured width of whichever
            // right-hand text is visible. Example: a 1080px screen at density 3 with nothing on
            // the right gives 1080 - 174 = 906px.
            float widthText;
            if(((NormalViewHolder) holder).priceText.getVisibility()==View.GONE
                    && ((NormalViewHolder) holder).countText.getVisibility()==View.GONE
                    && ((NormalViewHolder) holder).listLabelIcon.getVisibility()==View.GONE
            ){
                widthText = DeviceUtil.getScreenWidth() - DeviceUtil.getPixelFromDip(58);
            } else if(((NormalViewHolder) holder).listLabelIcon.getVisibility()==View.VISIBLE){
                widthText = DeviceUtil.getScreenWidth() - DeviceUtil.getPixelFromDip(83);
            }
            else {
                TextView targetShow = ((NormalViewHolder) holder).priceText.getVisibility()==View.VISIBLE ? ((NormalViewHolder) holder).priceText : ((NormalViewHolder) holder).countText;
                String targetContent = ((NormalViewHolder) holder).priceText.getVisibility()==View.VISIBLE ? mList.get(position).price + "起" : mList.get(position).totalCountRange;
                // Sets a fixed size on the target view's own Paint before measuring, so the width
                // matches the 15dp price or 13dp count rather than whatever size the paint had
                // before.
                Paint targetPaint = targetShow.getPaint();
                targetPaint.setTextSize(((NormalViewHolder) holder).priceText.getVisibility()==View.VISIBLE ? DeviceUtil.getPixelFromDip(15) : DeviceUtil.getPixelFromDip(13));
                float targetWidth = targetPaint.measureText(targetContent);
                widthText = DeviceUtil.getScreenWidth() - (targetWidth + DeviceUtil.getPixelFromDip(58));
            }

            SpannableStringBuilder sbName = new SpannableStringBuilder();
            sbName.append(setStyleName(mList.get(position).name));

            SpannableStringBuilder sbLabel = new SpannableStringBuilder();
            // The district and distance are always joined with two spaces, so this string is never
            // empty. The trimmed-emptiness checks below are what detect a row with nothing to
            // show.
            String labelStr = mList.get(position).districtName + "  " + mList.get(position).distance;
            sbLabel.append(setStyleLabel(mList.get(position).extension, labelStr));

            // The name may use up to two lines here, matching the setMaxLines(2) below.
            boolean newLine = isNewLine(((NormalViewHolder) holder).nameText, sbName.toString(), ((NormalViewHolder) holder).labelText, sbLabel.toString(), widthText, 0.9f, 2);

            ((NormalViewHolder) holder).nameText.setMaxLines(2);
            ((NormalViewHolder) holder).nameText.setEllipsize(TextUtils.TruncateAt.END);

            // The label gets its own line only when it would not fit and is not blank. Otherwise
            // it is appended to the name after two spaces, or dropped when blank.
            if (newLine && !TextUtils.isEmpty(sbLabel.toString().trim())) {
                ((NormalViewHolder) holder).nameText.setText(sbName);
                ((NormalViewHolder) holder).labelText.setVisibility(View.VISIBLE);
                ((NormalViewHolder) holder).labelText.setText(sbLabel);
            } else {
                ((NormalViewHolder) holder).labelText.setVisibility(View.GONE);
                if (sbLabel.length() > 0 && !TextUtils.isEmpty(sbLabel.toString().trim())) {
                    sbName.append("  ").append(sbLabel);
                }
                ((NormalViewHolder) holder).nameText.setText(sbName);
            }

            setSvgImg(((NormalViewHolder) holder).icon,mList.get(position).type.toLowerCase());

            ((NormalViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception from opening the URL, saving history or logging is caught and
                    // printed, so a failing click leaves the list as it was.
                    try{
                        GSH5Util.goByUrl((Activity) mContext, mList.get(position).url, "");
                        addHistory(mList.get(position));
                        traceClickItemNewSearch(position);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }else if(holder instanceof FootViewHolder){
            ((FootViewHolder) holder).label.setText(mList.get(position).name);
            ((FootViewHolder) holder).label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the footer whose name equals this fixed text wipes the stored history.
                    // Any other footer runs a full search for the last query.
                    if(mList.get(position).name.equals("清除搜索历史")){
                        // 清除历史
                        DestinationDBUtils.cleanNewSearchHistory();
                        clearAll();
                    }else {
                        // 去搜索页
                        toDestNesSearchPage();
                        // The footer model itself is stored, with the trimmed query as its
                        // content.
                        addHistory(mList.get(position));
                        Map<String,Object> traceMap = new HashMap<String,Object>();
                        traceMap.put("search_length",mLastInput.trim().length());
                        traceMap.put("search_content",mLastInput.trim());
                        traceMap.put("type","lenovo");
                        traceMap.put("actiontype","click");
                        // A fresh random guid is generated for every logged click, so the ids do
                        // not link events together.
                        traceMap.put("guid",UUID.randomUUID());
                        traceMap.put("districtid",GsDesNewSearchFragment.districtID);
                        TraceUtil.TraceLog("100368",traceMap);
                    }
                }
            });
        }
    }

    /**
     * Fills the hybrid page template with the last query and the current latitude and longitude
     * from DistanceHelper.
     */
    void toDestNesSearchPage() {
        GSH5Util.goByHybirdUrl(mContext, "", "destination/ttd/index.html#search?Key=%s&lat=%s&lng=%s", mLastInput, DistanceHelper.getLatitude(""), DistanceHelper.getLongitude(""));
    }

    /**
     * Same page as above, but keyed by a given string; history rows use it to repeat the query
     * they were saved with.
     */
    private void toDestNesSearchPage(String input) {
        GSH5Util.goByHybirdUrl(mContext, "", "destination/ttd/index.html#search?Key=%s&lat=%s&lng=%s", input, DistanceHelper.getLatitude(""), DistanceHelper.getLongitude(""));

    }


    /**
     * Logs the click under event 100367 with the trimmed query, the row type and a 1-based index,
     * then writes a short event name. The three list types get "c_search_" plus the type. Any
     * other type gets the index, for example position 0 gives "c_search_item1".
     */
    private void traceClickItemNewSearch(int position) {
        Map<String,Object> traceMap = new HashMap<String,Object>();
        traceMap.put("search_length",mLastInput.trim().length());
        traceMap.put("search_content",mLastInput.trim());
        traceMap.put("lenovo_type",mList.get(position).type);
        traceMap.put("lenovo_index",position+1);
        traceMap.put("actiontype","click");
        traceMap.put("guid",UUID.randomUUID());
        traceMap.put("districtid",GsDesNewSearchFragment.districtID);

        TraceUtil.TraceLog("100367",traceMap);

        switch (mList.get(position).type) {
            case "sight_list":
            case "restaurant_list":
            case "district_list":
                TraceUtil.write("c_search_" + mList.get(position).type);
                break;
            default:
                TraceUtil.write("c_search_item" + (position + 1));
                break;
        }
    }

    /**
     * Holds the history row views. nameText is the second line, used only when the text wraps.
     */
    private class HistoryViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout container;
        private TextView nameText, districtText;

        HistoryViewHolder(View itemView) {
            super(itemView);
            container = ((LinearLayout) itemView.findViewById(R.id.ll_container_item_gs_search_history));
            nameText = ((TextView) itemView.findViewById(R.id.tv_name_item_gs_search_history));
            districtText = ((TextView) itemView.findViewById(R.id.tv_district_item_gs_search_history));
        }
    }


    private class NormalViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText, labelText, priceText, countText;
        private SVGImageView icon;
        private ImageView listLabelIcon;
        private RelativeLayout container;

        NormalViewHolder(View itemView) {
            super(itemView);
            container = ((RelativeLayout) itemView.findViewById(R.id.rl_container_item_gs_search_normal));
            icon = ((SVGImageView) itemView.findViewById(R.id.iv_item_gs_search_normal));
            nameText = ((TextView) itemView.findViewById(R.id.tv_name_item_gs_search_normal));
            labelText = ((TextView) itemView.findViewById(R.id.tv_label_item_gs_search_normal));
            priceText = ((TextView) itemView.findViewById(R.id.tv_price_item_gs_search_normal));
            countText = ((TextView) itemView.findViewById(R.id.tv_count_item_gs_search_normal));
            listLabelIcon = ((ImageView) itemView.findViewById(R.id.iv_list_label_item_gs_search_normal));
        }
    }

    private class FootViewHolder extends RecyclerView.ViewHolder {
        private TextView label;

        FootViewHolder(View itemView) {
            super(itemView);
            label = ((TextView) itemView.findViewById(R.id.tv_label_item_gs_search_normal_foot));

        }
    }


    /**
     * Uses the same icon, title and container ids as the normal row inside a different layout,
     * plus the label grid and subtitle.
     */
    private class GridViewHolder extends RecyclerView.ViewHolder {

        private SVGImageView icon;
        private GsItemGridLinearLayout gridLayout;
        private TextView titleText, subtitleText;
        private RelativeLayout container;

        GridViewHolder(View itemView) {
            super(itemView);
            icon = ((SVGImageView) itemView.findViewById(R.id.iv_item_gs_search_normal));
            gridLayout = ((GsItemGridLinearLayout) itemView.findViewById(R.id.gl_container_item_gs_search_item_detail));
            titleText = ((TextView) itemView.findViewById(R.id.tv_name_item_gs_search_normal));
            subtitleText = ((TextView) itemView.findViewById(R.id.tv_subtitile_item_gs_search_item_detail));
            container = ((RelativeLayout) itemView.findViewById(R.id.rl_container_item_gs_search_normal));
        }
    }


    //点击标签时将其添加到历史中
    void addItemLabelHistory(GsMainSearchItemLabelModel labelModel) {
        JSONObject item = new JSONObject();
        item.put("name",labelModel.labelTitle);
        item.put("districtName","");
        item.put("url",labelModel.labelUrl);
        item.put("content",mLastInput.trim());
        DestinationDBUtils.addNewSearchHistory(item.toJSONString());
    }

    //点击了含有URL的item时添加到历史中
    private void addHistory(GsMainSearchItemModel itemModel){
        JSONObject item = new JSONObject();
        item.put("name",itemModel.name);
        item.put("districtName",itemModel.districtName);
        item.put("url",itemModel.url);
        item.put("content",mLastInput.trim());
        DestinationDBUtils.addNewSearchHistory(item.toJSONString());
    }

    //返回true：另起一行
    private boolean isNewLine(TextView nameView, String name, TextView districtView, String district, float width, float detectRate, int maxLine) {
        boolean newLine = false;

        if (!TextUtils.isEmpty(district.trim())) {
            Paint namePaint = nameView.getPaint();
            // Sets sizes on the views' own Paint objects so the measured widths match the span
            // sizes used when the text is displayed.
            namePaint.setTextSize(DeviceUtil.getPixelFromDip(16));
            float nameWidth = namePaint.measureText(name);
            float sepWidth = namePaint.measureText(" ");

            Paint districtPaint = districtView.getPaint();
            districtPaint.setTextSize(DeviceUtil.getPixelFromDip(12));
            float disWidth = districtPaint.measureText(district);

            if (disWidth >= width ||
                    nameWidth >= maxLine * width ||
                    nameWidth + disWidth > maxLine * width) {
                newLine = true;
            } else if ((detectRate * width - nameWidth % width - sepWidth) < disWidth) {
                newLine = true;
            }
        }
        return newLine;
    }

    /**
     * Makes the whole name black at 16dp and colours the first match of the query blue. The match
     * starts at the index of the lowercased query and runs for the query's length.
     */
    private SpannableString setStyleName(String name) {
        SpannableString sbName = new SpannableString(name);
        sbName.setSpan(new ForegroundColorSpan(Color.BLACK), 0, name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        int startIndex = name.indexOf(mLastInput.toLowerCase());

        if (startIndex != -1) {
            sbName.setSpan(new ForegroundColorSpan(Color.argb(0xFF, 0x00, 0x99, 0xF7)), startIndex, startIndex + mLastInput.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        sbName.setSpan(new AbsoluteSizeSpan(DeviceUtil.getPixelFromDip(16)), 0, name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return sbName;
    }

    /**
     * Puts the extension first, followed by two spaces, in semi-transparent red at 12dp, then the
     * district in grey at 12dp when it is non-empty.
     */
    private SpannableStringBuilder setStyleLabel(String extension, String district) {

        String space = "  ";
        if (!TextUtils.isEmpty(extension)) {
            extension = extension + space;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        SpannableString sbLabel = new SpannableString(extension);
        sbLabel.setSpan(new ForegroundColorSpan(Color.argb(144, 221, 38, 38)), 0, extension.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sbLabel.setSpan(new AbsoluteSizeSpan(DeviceUtil.getPixelFromDip(12)), 0, extension.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sb.append(sbLabel);

        if (!TextUtils.isEmpty(district)) {
            SpannableString sbDistrict = new SpannableString(district);
            sbDistrict.setSpan(new ForegroundColorSpan(Color.rgb(163, 171, 171)), 0, district.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sbDistrict.setSpan(new AbsoluteSizeSpan(DeviceUtil.getPixelFromDip(12)), 0, district.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sb.append(sbDistrict);
        }
        return sb;
    }

    /**
     * Sizes the price by character position. The first character is 12dp, everything between is
     * 16dp, and the last character is 12dp. Bold covers everything except the last character.
     * Example: "￥58起" gives a 12dp bold sign, a 16dp bold "58" and a 12dp suffix. The string needs
     * at least two characters for these ranges.
     */
    private SpannableStringBuilder setStylePrice(String price) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        SpannableString sbPrice = new SpannableString(price);
        sbPrice.setSpan(new ForegroundColorSpan(Color.rgb(255, 102, 51)), 0, price.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sbPrice.setSpan(new AbsoluteSizeSpan(DeviceUtil.getPixelFromDip(12)), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sbPrice.setSpan(new AbsoluteSizeSpan(DeviceUtil.getPixelFromDip(16)), 1, price.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sbPrice.setSpan(new StyleSpan(Typeface.BOLD), 0, price.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sbPrice.setSpan(new AbsoluteSizeSpan(DeviceUtil.getPixelFromDip(12)), price.length() - 1, price.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sb.append(sbPrice);
        return sb;
    }

    /**
     * Colours the first case-sensitive match of the last query blue and leaves the rest unstyled.
     */
    private SpannableString setBlueStr(String input) {
        SpannableString sb = new SpannableString(input);
        int startIndex = input.indexOf(mLastInput);
        if (startIndex != -1) {
            sb.setSpan(new ForegroundColorSpan(Color.argb(0xFF, 0x00, 0x99, 0xF7)), startIndex, startIndex + mLastInput.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        return sb;
    }

    /**
     * The checks are independent ifs rather than else-if, so when a type matches several of them
     * the last matching check sets the icon. Example: a type containing both "hotel" and "rank"
     * ends with the rank icon. Some checks use equality and others substring matching. "more"
     * keeps its space in the layout but hides the icon, and every other type makes it visible.
     */
    private void setSvgImg(SVGImageView icon, String type) {
        CtripBaseApplication app = CtripBaseApplication.getInstance();
        if (type.contains("place") || type.equals("hotdistrict") || type.equals("district") || type.equals("ttdlist") || type.equals("dest")) {
            icon.setSvgSrc(R.raw.destination_nsearch_place, app);
        }
        if (type.contains("sight") || type.equals("poi")) {
            icon.setSvgSrc(R.raw.destination_nsearch_sight, app);
        }
        if (type.equals("hotelbrand")
                || type.contains("hotel")
                || type.equals("poihotel")
                || type.equals("zonehotel")
                || type.equals("locationhotel")
                || type.equals("channelhotel")
                || type.equals("channelhotelsearch")
                || type.equals("channelhotellistsearch")
                || type.equals("topHotel")
                || type.equals("hotellist")
                || type.equals("airporthotel")
                || type.equals("trainhotel")) {
            icon.setSvgSrc(R.raw.destination_nsearch_hotel, app);
        }
        if (type.equals("channelplane")
                || type.equals("channelplanesearch")
                || type.equals("airport")
        ) {
            icon.setSvgSrc(R.raw.destination_nsearch_ticket_plane, app);
        }
        if (type.equals("channelticket") || type.equals("channelticketsearch") || type.equals("ticket")) {
            icon.setSvgSrc(R.raw.destination_nsearch_ticket_sight, app);
        }
        if (type.equals("channeltrain")
                || type.equals("channeltrainsearch")
                || type.contains("railway")
                || type.equals("trainstation")) {
            icon.setSvgSrc(R.raw.destination_nsearch_ticket_train, app);
        }
        if (type.equals("busstation")){
            icon.setSvgSrc(R.raw.destination_nsearch_ship_bus, app);
        }

        if (type.equals("port")){
            icon.setSvgSrc(R.raw.destination_nsearch_ship_boat, app);
        }
        if (type.equals("channeltravel") || type.equals("channeltravelsearch")) {
            icon.setSvgSrc(R.raw.destination_nsearch_tour, app);
        }
        if (type.equals("channelgroup") || type.equals("channelgroupsearch")) {
            icon.setSvgSrc(R.raw.destination_nsearch_group, app);
        }
        if (type.equals("channelgs")) {
            icon.setSvgSrc(R.raw.destination_nsearch_guide, app);
        }
        if (type.equals("food") || type.equals("restaurant") || type.contains("restaurant")) {
            icon.setSvgSrc(R.raw.destination_nsearch_food, app);
        }
        if (type.equals("shop")|| type.contains("shopping")){
            icon.setSvgSrc(R.raw.destination_nsearch_shop, app);
        }
        if (type.contains("resort")){
            icon.setSvgSrc(R.raw.destination_nsearch_resort, app);
        }
        if (type.equals("asksearch")) {
            icon.setSvgSrc(R.raw.destination_nsearch_ask, app);
        }
        if (type.equals("travelnotelist") || type.equals("travelnote") || type.equals("travel")) {
            icon.setSvgSrc(R.raw.destination_nsearch_note, app);
        }

        if (type.equals("userlist")) {
            icon.setSvgSrc(R.raw.destination_nsearch_user, app);
        }
        if (type.equals("asklist") || type.equals("toask") || type.contains("ask")) {
            icon.setSvgSrc(R.raw.destination_nsearch_ask, app);
        }

        if (type.equals("guides")) {
            icon.setSvgSrc(R.raw.destination_nsearch_guide, app);
        }
        if (type.equals("localguide") || type.equals("localguide_list")) {
            icon.setSvgSrc(R.raw.destination_nsearch_local, app);
        }
        if (type.equals("schedule") || type.contains("schedule")) {
            icon.setSvgSrc(R.raw.destination_nsearch_user, app);
        }
        if (type.equals("rank") || type.contains("rank")) {
            icon.setSvgSrc(R.raw.destination_nsearch_rank, app);
        }
        if (type.equals("entertainment")|| type.contains("entertainment")) {
            icon.setSvgSrc(R.raw.destination_nsearch_resort,app);
        }
        if(type.equals("traffic_list")){
            icon.setSvgSrc(R.raw.destination_nsearch_traffic,app);
        }

        // An empty type also matches none of the substring checks above, so this sets the local
        // icon for it.
        if(TextUtils.isEmpty(type)){
            icon.setSvgSrc(R.raw.destination_nsearch_local,app);
        }

        if (type.equals("more")) {
            icon.setVisibility(View.INVISIBLE);
        } else {
            icon.setVisibility(View.VISIBLE);
        }
    }
}
