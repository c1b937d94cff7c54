/*
 * Binds taxi fare entries into three row kinds chosen by each entity's item type. These are a
 * pinnable header with a fixed cost-reference caption, fare rows with district, price and
 * distance, and day/night description rows that hide when the description is empty. Each kind
 * inflates its own layout and tags it with an AirportTaxiViewHolder. Reporting the item type as
 * the view type makes sure a recycled view always has the layout its binder expects.
 */
package ctrip.android.destination.view.transport.ui.airport.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.common.CompatArrayAdapter;
import ctrip.android.destination.view.transport.ui.airport.entity.VehicleTaxiEntity;
import ctrip.android.destination.view.transport.ui.airport.util.ListItemDataType;
import ctrip.android.destination.view.widget.PinnableListView.Pinnable;
import ctrip.foundation.util.StringUtil;

import java.util.List;

@SuppressLint("ViewConstructor")
public class AirportTaxiListAdapter extends CompatArrayAdapter<VehicleTaxiEntity> implements Pinnable {

    private final LayoutInflater inflater;

    public AirportTaxiListAdapter(Context context, List<VehicleTaxiEntity> datas) {
        // The resource id is 0 because every row layout is inflated in the bind methods.
        super(context, 0, datas);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getViewTypeCount() {
        // One view type per ListItemDataType constant, so convertView always matches the row kind.
        return ListItemDataType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).itemType.ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        VehicleTaxiEntity entity = getItem(position);
        switch (entity.itemType) {
            case GOWHERE: //处理“去哪儿车站去”
                convertView = bindGoWhereView(entity, convertView);
                break;
            case TAXIITEM: //绑定车的item数据
                convertView = bindTaxiItemView(entity, convertView);
                break;
            case TAXIDAYNIGHT://绑定白天夜晚的数据
                convertView = bindDayNightView(entity, convertView);
                break;
            // Types other than these three, such as the bus/subway route type, are not handled and
            // throw.
            default:
                throw new IllegalStateException("Sorry,this data type is not defined!!!");
        }

        return convertView;
    }

    @Override
    public boolean isPinnable(int position) {
        // Only header rows are pinnable.
        return getItem(position).itemType == ListItemDataType.GOWHERE;
    }

    /**
     * 绑定“去哪儿车站”
     */
    private View bindGoWhereView(final VehicleTaxiEntity entity, View convertView) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dest_gs_airport_transportation_list_gowhere_item, null);
            final AirportTaxiViewHolder holder = new AirportTaxiViewHolder();
            holder.gowhereTextView = (TextView) convertView.findViewById(R.id.tv_list_item_gowhere);
            convertView.setTag(holder);
        }
        AirportTaxiViewHolder holder = (AirportTaxiViewHolder) convertView.getTag();
        // The header caption is fixed, and the entity's fields are not read.
        holder.gowhereTextView.setText("费用参考");

        return convertView;
    }

    /**
     * 绑定车的item数据
     */
    private View bindTaxiItemView(VehicleTaxiEntity entity, View convertView) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dest_gs_airport_taxi_cost_list_item, null);
            final AirportTaxiViewHolder holder = new AirportTaxiViewHolder();
            holder.districtNameView = (TextView) convertView.findViewById(R.id.tv_taxi_districtName);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_taxi_price);
            holder.distanceView = (TextView) convertView.findViewById(R.id.tv_taxi_distanceDesc);
            convertView.setTag(holder);
        }
        // Each kind's holder fills only its own fields, which is safe because view types keep
        // kinds from sharing views.
        AirportTaxiViewHolder holder = (AirportTaxiViewHolder) convertView.getTag();
        holder.districtNameView.setText(entity.districtName);
        holder.priceView.setText(entity.priceText);
        holder.distanceView.setText(entity.distanceDesc);

        return convertView;
    }

    /**
     * 绑定夜间白天数据
     */
    private View bindDayNightView(VehicleTaxiEntity entity, View convertView) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dest_gs_airport_taxi_daynight_list_item, null);
            final AirportTaxiViewHolder holder = new AirportTaxiViewHolder();
            holder.dayNightView = (TextView) convertView.findViewById(R.id.tv_taxi_daynight_describe);
            convertView.setTag(holder);
        }
        AirportTaxiViewHolder holder = (AirportTaxiViewHolder) convertView.getTag();
        holder.dayNightView.setText(entity.priceDesc);
        // The text is set before the visibility. A null or empty description hides the row's text
        // view.
        holder.dayNightView.setVisibility(StringUtil.emptyOrNull(entity.priceDesc) ? View.GONE : View.VISIBLE);

        return convertView;
    }

}
