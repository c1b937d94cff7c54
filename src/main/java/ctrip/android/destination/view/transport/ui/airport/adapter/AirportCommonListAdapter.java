/*
 * Lists airport service rows from either airline entries or telephone entries, depending on which
 * constructor filled a list. In getCount, getItem and getView, a non-empty airline list always
 * takes precedence over the telephone list. Airline rows show the code and name joined by
 * AirportHelper, plus a counter name and phone shown only when present. Telephone rows show a
 * service title and phone. Both row kinds share one layout and one AirportCommonViewHolder.
 */
package ctrip.android.destination.view.transport.ui.airport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.DistrictAirportAirlineItemModel;
import ctrip.android.destination.business.districtEx.model.DistrictAirportTelePhoneItemModel;
import ctrip.android.destination.view.transport.ui.airport.util.AirportHelper;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class AirportCommonListAdapter extends BaseAdapter {

    ArrayList<DistrictAirportTelePhoneItemModel> telephoneItems;
    ArrayList<DistrictAirportAirlineItemModel> airlineItems;


    public AirportCommonListAdapter() {

    }

    public AirportCommonListAdapter(ArrayList<DistrictAirportAirlineItemModel> airlineItems) {
        this.airlineItems = airlineItems;
    }

    public AirportCommonListAdapter(ArrayList<DistrictAirportTelePhoneItemModel> telephoneItems, Context context) {
        this.telephoneItems = telephoneItems;

    }

    @Override
    public int getCount() {
        // Uses the airline count if that list is non-empty, else the telephone count, else 0. For
        // example, an empty airline list and three telephone items give 3.
        return airlineItems != null && airlineItems.size() > 0 ? airlineItems.size() : (telephoneItems != null ? telephoneItems.size() : 0);
    }

    @Override
    public Object getItem(int position) {
        // Uses the same precedence as getCount so positions index the same list. With no airline
        // items, it relies on telephoneItems being set.
        return airlineItems != null && airlineItems.size() > 0 ? airlineItems.get(position) : telephoneItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            AirportCommonViewHolder holder = new AirportCommonViewHolder();
            // Inflates with the parent's context, so the adapter needs no stored Context.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dest_gs_airport_transportation_service_fragment_list_item, null);
            holder.serviceNameView = (TextView) convertView.findViewById(R.id.tv_ariport_service_name);
            holder.counterNameView = (TextView) convertView.findViewById(R.id.tv_ariport_counter_name);

            holder.phoneView = (TextView) convertView.findViewById(R.id.tv_airport_service_phone_number);
            convertView.setTag(holder);
        }

        AirportCommonViewHolder holder = (AirportCommonViewHolder) convertView.getTag();
        if (airlineItems != null && airlineItems.size() > 0) {
            DistrictAirportAirlineItemModel item = airlineItems.get(position);
            // The airline code and name are combined by AirportHelper.joinWithGap into the service
            // name.
            holder.serviceNameView.setText(AirportHelper.joinWithGap(item.airLineCode, item.airlineName));
            if (!StringUtil.emptyOrNull(item.counterName)) {
                holder.counterNameView.setVisibility(View.VISIBLE);
                holder.counterNameView.setText(item.counterName);
            } else {
                holder.counterNameView.setVisibility(View.GONE);
            }
            if (StringUtil.emptyOrNull(item.telePhone)) {
                holder.phoneView.setVisibility(View.GONE);
            } else {
                holder.phoneView.setVisibility(View.VISIBLE);
                holder.phoneView.setText(item.telePhone);
            }

        } else if (telephoneItems != null && telephoneItems.size() > 0) {
            DistrictAirportTelePhoneItemModel item = telephoneItems.get(position);
            holder.serviceNameView.setText(item.serviceTitle);
            holder.phoneView.setText(item.telePhone);
        } else {
            // Returns null when neither list has data. getCount then reports 0, so ListView does
            // not normally ask for a row.
            convertView = null;
        }

        return convertView;
    }
}
