/*
 * List adapter that shows city rows from a list of CyWikiDataModel. getItem and getView both go
 * through getCityModel, so every lookup reads the same items list by position. getView reuses rows
 * via a CityItemHolder kept in the view tag, then writes the model's name and eName and resizes
 * the cover image.
 */
package ctrip.android.destination.view.gshome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.CyWikiDataModel;

import java.util.List;

public class GSStrategyCityAdapter extends BaseAdapter {
    private List<CyWikiDataModel> items;
    private Context context;
    private int imageWidth;
    private int imageHeight;

    public Object getItem(int position) {
        return getCityModel(position);
    }

    public int getCount() {
        return this.items.size();
    }

    public CyWikiDataModel getCityModel(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        CityItemHolder holder;
        // A recycled convertView already holds its CityItemHolder in the tag, so inflation and
        // view lookups happen only for new rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.gs_strategy_item_layout_more, null);
            holder = new CityItemHolder(this);
            holder.chName = (TextView) convertView.findViewById(R.id.ch_name_tv);
            holder.enName = (TextView) convertView.findViewById(R.id.en_name_tv);
            holder.cover = (ImageView) convertView.findViewById(R.id.img_cover);
            holder.applause = (TextView) convertView.findViewById(R.id.applause);
            convertView.setTag(holder);
        } else {
            holder = (CityItemHolder) convertView.getTag();
        }
        // Texts are rewritten on every bind because a recycled row still shows the previous city's
        // names.
        holder.chName.setText(getCityModel(position).name);
        holder.enName.setText(getCityModel(position).eName);
        // A new ViewGroup.LayoutParams replaces the cover's params on each bind, fixing it to
        // imageWidth by imageHeight pixels regardless of what the layout file declared.
        holder.cover.setLayoutParams(new ViewGroup.LayoutParams(this.imageWidth, this.imageHeight));
        return convertView;
    }
}
