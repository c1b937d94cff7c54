/*
 * List adapter for the travel-note suggestion list that draws each row according to its view type.
 * The itinerary item layout stores a SuggestItemHolder as the view tag so recycled rows skip the
 * lookups. Type 1 rows are returned without further binding and type 5 rows only get a background.
 * Types 2 and 4 are fixed search-more and clear-history rows, and type 3 shows a history keyword
 * with a 10dp drawable on the right. The remaining wrapped suggestions show name and district with
 * a capped note count. The keyword from setKeyword feeds both the search-more text and the
 * empty-placeholder row.
 */
package ctrip.android.destination.view.travels.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.AutoCompleteKeywordModel;
import ctrip.android.destination.business.districtEx.model.DistrictSuggestSearchItemModel;
import ctrip.android.destination.view.common.Wrapper;
import ctrip.android.destination.view.search.SuggestAdapter;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

public class ItinnerarySuggestAdapter extends SuggestAdapter {
    /**
     * Set by the suggestion callback when a reply contained no items.
     */
    private boolean emptyResult = false;
    private LayoutInflater inflater;
    private String keyword;

    public ItinnerarySuggestAdapter(Context context) {
        super(context);
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setEmptyResult(boolean emptyResult) {
        this.emptyResult = emptyResult;
    }

    public boolean isEmptyResult() {
        return this.emptyResult;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SuggestItemHolder holder;
        if (convertView == null) {
            // view types 1 and 5 use the plain span layout and need no holder
            if (getItemViewType(position) == 1 || getItemViewType(position) == 5) {
                convertView = this.inflater.inflate(R.layout.dest_gs_search_district_suggest_spanitem, (ViewGroup) null);
                holder = null;
            } else {
                convertView = this.inflater.inflate(R.layout.dest_gs_search_district_suggest_itinerary_item, (ViewGroup) null);
                holder = new SuggestItemHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.title);
                holder.countView = (TextView) convertView.findViewById(R.id.count);
                convertView.setTag(holder);
            }
        } else {
            // A recycled view returns the holder stored when it was inflated, or null if it was
            // inflated as a span-item row.
            holder = (SuggestItemHolder) convertView.getTag();
        }
        if (getItemViewType(position) != 1) {
            if (getItemViewType(position) == 5) {
                convertView.setBackgroundResource(2131558657);
            } else if (getItemViewType(position) == 2) {
                holder.titleView.setTextColor(-15429179);
                // The text embeds the current keyword, so setKeyword must run before the list
                // redraws.
                holder.titleView.setText("搜索更多关于\"" + this.keyword + "\"的游记");
                holder.titleView.setGravity(Gravity.CENTER);
                holder.countView.setVisibility(View.GONE);
                convertView.setBackgroundResource(2130838819);
            } else if (getItemViewType(position) == 4) {
                holder.titleView.setTextColor(-15429179);
                holder.titleView.setText("清除搜索历史");
                holder.countView.setVisibility(View.GONE);
                holder.titleView.setGravity(Gravity.CENTER);
                convertView.setBackgroundResource(2130838819);
            } else {
                // History rows read their model from the wrapper's extra; suggestion rows read
                // theirs from its value.
                Wrapper<?> wrapper = (Wrapper) getItem(position);
                if (getItemViewType(position) == 3) {
                    Drawable delandImg = CtripBaseApplication.getInstance().getResources().getDrawable(2130838514);
                    // Bounds must be set explicitly because setCompoundDrawables uses them as
                    // given; here they are 10dp square in pixels.
                    delandImg.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(10.0f), DeviceInfoUtil.getPixelFromDip(10.0f));
                    holder.titleView.setCompoundDrawables(null, null, delandImg, null);
                    String his = ((AutoCompleteKeywordModel) wrapper.getExtra()).keyword;
                    holder.titleView.setText(his);
                    holder.countView.setVisibility(View.GONE);
                    convertView.setBackgroundResource(2130838819);
                } else if (wrapper.hasValue()) {
                    DistrictSuggestSearchItemModel district = (DistrictSuggestSearchItemModel) wrapper.getValue();
                    // Both names empty marks the placeholder added for an empty reply. The model
                    // is rewritten in place with the keyword as name and districtId -1, which
                    // onDistrictSelected treats as a keyword search.
                    if (StringUtil.emptyOrNull(district.name) && StringUtil.emptyOrNull(district.districtName)) {
                        district.name = this.keyword;
                        district.districtId = -1;
                        holder.titleView.setText("搜索更多关于\"" + this.keyword + "\"的游记");
                        holder.countView.setText("");
                        ViewGroup.LayoutParams params = holder.countView.getLayoutParams();
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        holder.countView.setLayoutParams(params);
                        holder.countView.setVisibility(View.VISIBLE);
                        convertView.setBackgroundResource(2130838819);
                    } else {
                        SpannableStringBuilder mutableSpannable = new SpannableStringBuilder();
                        mutableSpannable.append(district.name);
                        mutableSpannable.append(" , ");
                        int colorSpanstartIndex1 = mutableSpannable.length();
                        mutableSpannable.append(district.districtName);
                        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(CtripBaseApplication.getInstance().getResources().getColor(2131558601));
                        // Only districtName is coloured. For "Louvre , Paris", only "Paris" gets
                        // the span.
                        mutableSpannable.setSpan(colorSpan1, colorSpanstartIndex1, mutableSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.titleView.setText(mutableSpannable);
                        holder.countView.setVisibility(View.VISIBLE);
                        // Example: a resourceCount of 150 shows "99+篇游记", while 42 shows "42篇游记".
                        if (district.resourceCount > 99) {
                            holder.countView.setText("99+篇游记");
                        } else {
                            holder.countView.setText(district.resourceCount + "篇游记");
                        }
                        convertView.setBackgroundResource(2130838819);
                    }
                }
            }
        }
        return convertView;
    }
}
