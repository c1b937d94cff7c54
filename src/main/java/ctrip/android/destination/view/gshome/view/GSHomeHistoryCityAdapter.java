/*
 * Renders each CityModel as a cell showing its city name. Each cell is sized to a quarter of the
 * screen width after a 15 dp allowance, and its name view is cached in a CityViewHolder tag.
 */
package ctrip.android.destination.view.gshome.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.common.CompatArrayAdapter;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.business.viewmodel.CityModel;

public class GSHomeHistoryCityAdapter extends CompatArrayAdapter<CityModel> {
    /**
     * Must be set before getView runs, since inflation uses it.
     */
    Context context;

    protected GSHomeHistoryCityAdapter() {
        super(null, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against parent without attaching gives the root layout params, which the
            // width code below reads.
            convertView = LayoutInflater.from(context).inflate(R.layout.gs_home_history_city_list_item, parent, false);
            CityViewHolder holder = new CityViewHolder();
            holder.nameView = (TextView)convertView.findViewById(R.id.history_city_item);
            ViewGroup.LayoutParams lp = convertView.getLayoutParams();
            // Set only when a cell is created; recycled cells keep their width. At 1080 px wide
            // and 3 px per dp: (1080 − 45) / 4 = 258 px.
            lp.width = (GSImageItem.getScreenWidth() - GSDeviceHelper.dpToPx(15.0F)) / 4;
            convertView.setLayoutParams(lp);
            convertView.setTag(holder);
        }
        CityViewHolder holder = (CityViewHolder)convertView.getTag();
        CityModel city = this.getItem(position);
        holder.nameView.setText(city.cityName);
        return convertView;
    }
}
