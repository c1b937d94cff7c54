/*
 * Feeds a ListView from the owning fragment's ticketList, one row per ticket, showing the ticket's
 * name and its price as formatted by the fragment. The adapter holds no data of its own: every
 * call reads the fragment's list, so that list must be filled before the list view asks for rows.
 */
package ctrip.android.destination.view.poi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.NewSightTicketItemModel;

class PoiTicketItemAdapter extends BaseAdapter {
    final PoiTicketItemFragment fragment;

    PoiTicketItemAdapter(PoiTicketItemFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public int getCount() {
        return fragment.ticketList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PoiTicketItemHolder holder;
        // A new row is inflated and its two text views are cached in a holder on the tag. A
        // recycled row reuses that holder and skips the lookups.
        if (convertView == null){
            holder=new PoiTicketItemHolder(fragment);
            LayoutInflater inflater = (LayoutInflater)fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.dest_gs_poi_ticket_adapter_item, parent, false);
            holder.nameText = (TextView) convertView.findViewById(R.id.ticket_name_tv);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        }else {
            holder=(PoiTicketItemHolder)convertView.getTag();
        }
        holder.nameText.setText(fragment.ticketList.get(position).ticketName);
        // The price text comes from the fragment's formatPrice, so a "0" or empty price leaves
        // this cell blank.
        holder.priceText.setText(fragment.formatPrice(fragment.ticketList.get(position).salePrice));
        return convertView;
    }

}
