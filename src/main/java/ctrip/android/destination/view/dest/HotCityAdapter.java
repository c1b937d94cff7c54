/*
 * List adapter for hot-city rows. Each row shows the district name, followed by the English name
 * in grey when there is one. Rows are reused through convertView, and their text is rebuilt on
 * every call.
 */
package ctrip.android.destination.view.dest;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.DistrictHotCityItemModel;
import ctrip.android.destination.view.common.CompatArrayAdapter;

class HotCityAdapter extends CompatArrayAdapter<DistrictHotCityItemModel> {
    private Context context;

    public HotCityAdapter(Context context) {
        super(context, 0);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with no parent, so the layout params on the item layout's root are not
            // resolved against the list.
            view = inflater.inflate(R.layout.dest_gs_top_city_list_fragment_item, null);
        }
        DistrictHotCityItemModel item = getItem(position);
        // The row layout must contain a TextView with the id android.R.id.text1.
        TextView text = (TextView) view.findViewById(android.R.id.text1);
        SpannableStringBuilder cityName = new SpannableStringBuilder();
        cityName.append(item.districtName);
        // 有英文名时以灰色追加在名称后
        if (!TextUtils.isEmpty(item.districtEName)) {
            cityName.append(" ");
            cityName.append(item.districtEName);
            // The span starts after the name and the space. A 2-character name followed by
            // "Beijing" gives the range 3 to 10, so only the English part turns grey.
            cityName.setSpan(new ForegroundColorSpan(0xFF999999), item.districtName.length() + 1, cityName.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        text.setText(cityName);
        return view;
    }
}
