/*
 * Feeds a hot-district grid, where each cell shows the districtName of one HotDistrictInfoModel.
 * It uses the same cell layout as the history grid. Cells are recycled through the HotHolder
 * stored as the view tag.
 */
package ctrip.android.destination.view.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.HotDistrictInfoModel;

import java.util.List;

    class GSDestinationSearchAdapter$HotCityListAdapter extends BaseAdapter
    {

        public int getCount()
        {
            return items.size();
        }

        public Object getItem(int position)
        {
            return items.get(position);
        }

        public long getItemId(int position)
        {
            return (long)position;
        }

        /**
         * Inflates and tags a new cell only when the grid passes no recycled view. Otherwise the
         * holder in the tag is reused and only its text is rebound.
         */
        public View getView(int position, View view, ViewGroup parent)
        {
             GSDestinationSearchAdapter$HotCityListAdapter$HotHolder holder = null;
            if(view == null)
            {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dest_gs_destination_search_hot_citylist_item, parent, false);
                holder = new GSDestinationSearchAdapter$HotCityListAdapter$HotHolder(this);
                holder.text = (TextView)view.findViewById(R.id.tv_city);
                view.setTag(holder);
            } else
            {
                holder = (GSDestinationSearchAdapter$HotCityListAdapter$HotHolder)view.getTag();
            }
            HotDistrictInfoModel hotDistrictInfoModel = items.get(position);
            holder.text.setText(hotDistrictInfoModel.districtName);
            return view;
        }

        /**
         * Held by reference. The raw List from the constructor is cast per element when read, so
         * each entry must be a HotDistrictInfoModel.
         */
        List<HotDistrictInfoModel> items;
        final GSDestinationSearchAdapter owner;

        GSDestinationSearchAdapter$HotCityListAdapter(GSDestinationSearchAdapter adapter, List items)
        {
            super();
            owner = adapter;
            this.items = items;
        }

}
