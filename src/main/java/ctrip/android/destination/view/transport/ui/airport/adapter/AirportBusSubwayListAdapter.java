/*
 * Binds bus and subway route entries into two kinds of rows: pinnable header rows showing a
 * destination label, and route rows showing station, route name, price, open time, an optional
 * interval and an optional phone. Only one route row shows its description at a time. The expanded
 * position and view are kept in two fields that getView and the click handlers share, so the
 * expanded state is restored correctly when ListView recycles rows. Tapping a phone number adds a
 * one-item call dialog fragment, and dismissCallDialog removes it. The context is cast to
 * FragmentActivity, and to CtripBaseActivityV2 when a call is made.
 */
package ctrip.android.destination.view.transport.ui.airport.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.destination.R;
import ctrip.android.destination.view.common.CompatArrayAdapter;
import ctrip.android.destination.view.transport.ui.airport.entity.VehicleBusSubwayEntity;
import ctrip.android.destination.view.transport.ui.airport.util.AirportHelper;
import ctrip.android.destination.view.transport.ui.airport.util.ListItemDataType;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.MiddleDialogFragment;
import ctrip.android.destination.view.widget.PinnableListView.Pinnable;
import ctrip.android.view.view.CtripAlertDialog;
import ctrip.base.core.util.CallUtil;
import ctrip.foundation.util.StringUtil;

import java.util.List;

@SuppressLint("ViewConstructor")
public class AirportBusSubwayListAdapter extends CompatArrayAdapter<VehicleBusSubwayEntity> implements Pinnable {

    private final LayoutInflater inflater;
    /**
     * Row view currently showing its description, or null when none is open. A tap on another row
     * uses it to collapse that row without going through the adapter.
     */
    protected View expandedView = null;//正在展开的view
    /**
     * Position whose description is open, or -1 for none. getView checks this value, not
     * expandedView, because views are reused for other positions while scrolling.
     */
    protected int expandedPosition = -1;
    Context context;
    /**
     * Last call dialog added by showCallDialog. dismissCallDialog removes this instance and does
     * nothing while it is still null.
     */
    private MiddleDialogFragment dialogFragment;

    public AirportBusSubwayListAdapter(Context context, List<VehicleBusSubwayEntity> datas) {
        // Passes 0 as the resource id because getView inflates its own layout for each row kind.
        super(context, 0, datas);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getViewTypeCount() {
        // Reports one view type per ListItemDataType constant. ListView then only hands back a
        // convertView inflated for the same kind of row.
        return ListItemDataType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal falls in 0 to count-1, which is the range ListView requires of
        // getItemViewType.
        return getItem(position).itemType.ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VehicleBusSubwayEntity entity = getItem(position);
        switch (entity.itemType) {
            case GOWHERE:
                convertView = bindGoWhereView(entity, convertView);
                break;
            case ITEMDATA:
                convertView = bindItemDataView(entity, convertView, position);
                break;
            // Item types other than GOWHERE and ITEMDATA are counted as view types but cannot be
            // rendered, so an item with such a type throws here.
            default:
                throw new IllegalStateException("Sorry,this data type is not defined!!!");
        }
        return convertView;
    }

    @Override
    public boolean isPinnable(int position) {
        // Only header rows can be pinned at the top of the list.
        return getItem(position).itemType == ListItemDataType.GOWHERE;
    }

    /**
     * 绑定“去哪儿车站”
     */
    private View bindGoWhereView(final VehicleBusSubwayEntity entity, View convertView) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dest_gs_airport_transportation_list_gowhere_item, null);
            final BusSubwayViewHolder holder = new BusSubwayViewHolder();
            holder.gowhereView = (TextView) convertView.findViewById(R.id.tv_list_item_gowhere);
            convertView.setTag(holder);
        }
        // The holder is read back from the tag, so the same lines bind both a freshly inflated
        // view and a recycled one.
        BusSubwayViewHolder holder = (BusSubwayViewHolder) convertView.getTag();
        holder.gowhereView.setText(entity.destinationLabel);
        return convertView;
    }

    /**
     * 绑定路线Item
     */
    private View bindItemDataView(final VehicleBusSubwayEntity entity, View convertView, final int position) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dest_gs_airport_transportation_list_itemdata_item, null);
            final BusSubwayViewHolder holder = new BusSubwayViewHolder();
            holder.describeView = (TextView) convertView.findViewById(R.id.tv_line_describe);
            holder.fromToView = (TextView) convertView.findViewById(R.id.tv_line_from_to);
            holder.lineNameView = (TextView) convertView.findViewById(R.id.tv_line_name);
            holder.phoneView = (TextView) convertView.findViewById(R.id.tv_line_phone);
            holder.phoneLayout = (LinearLayout) convertView.findViewById(R.id.ly_line_phone);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_line_price);
            holder.openTimeView = (TextView) convertView.findViewById(R.id.tv_line_openTime);
            holder.intervalTimeView = (TextView) convertView.findViewById(R.id.tv_line_intervalTime);
            holder.describeLayout = (LinearLayout) convertView.findViewById(R.id.ly_line_describe);
            holder.detailShowDownView = (TextView) convertView.findViewById(R.id.tv_line_detail_show_down);
            holder.detailShowUpView = (TextView) convertView.findViewById(R.id.tv_line_detail_show_up);
            convertView.setTag(holder);
        }

        // The holder and row are captured as final so the click listeners below can change this
        // row and record it as the expanded one.
        final BusSubwayViewHolder holder = (BusSubwayViewHolder) convertView.getTag();
        final View row = convertView;
        holder.fromToView.setText(entity.station);
        holder.lineNameView.setText(entity.routeName);

        // An empty or null number hides the phone area. Otherwise a new listener is set on each
        // bind, so a recycled view always dials the current entity's number.
        if (StringUtil.emptyOrNull(entity.telePhone)) {
            holder.phoneLayout.setVisibility(View.GONE);
        } else {
            holder.phoneLayout.setVisibility(View.VISIBLE);
            holder.phoneView.setText(entity.telePhone);
            holder.phoneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCallDialog(entity.telePhone);
                }
            });
        }
        holder.priceView.setText(entity.price);
        holder.describeView.setText(entity.routeContent);
        holder.openTimeView.setText(entity.openTime);
        if (StringUtil.emptyOrNull(entity.intervalTime)) {
            holder.intervalTimeView.setVisibility(View.GONE);
        } else {
            holder.intervalTimeView.setVisibility(View.VISIBLE);
            holder.intervalTimeView.setText(AirportHelper.formatRouteLabel("间隔", null, entity.intervalTime));
        }

        // Expanding first collapses any other open row. For example, with row 2 open, a tap on row
        // 5 hides row 2's description, shows row 5's, and sets expandedPosition to 5.
        holder.detailShowDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.logCode("c_detail");
                if (expandedView != null && expandedPosition != position) {
                    // Views are found by id because the other row's holder is not captured in this
                    // listener.
                    expandedView.findViewById(R.id.ly_line_describe).setVisibility(View.GONE);
                    expandedView.findViewById(R.id.tv_line_detail_show_down).setVisibility(View.VISIBLE);
                    expandedView.findViewById(R.id.tv_line_detail_show_up).setVisibility(View.GONE);
                    expandedView = null;
                }
                holder.describeLayout.setVisibility(View.VISIBLE);
                holder.detailShowDownView.setVisibility(View.GONE);
                holder.detailShowUpView.setVisibility(View.VISIBLE);

                expandedView = row;
                expandedPosition = position;

            }
        });
        holder.detailShowUpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing clears both fields, so the next bind of any position shows it
                // collapsed.
                expandedPosition = -1;
                expandedView = null;
                holder.describeLayout.setVisibility(View.GONE);
                holder.detailShowDownView.setVisibility(View.VISIBLE);
                holder.detailShowUpView.setVisibility(View.GONE);

            }
        });

        // Restores the state on every bind. Both branches set all three visibilities because a
        // recycled view may still show the state of another position. A match also points
        // expandedView at the view now displaying that position.
        if (expandedPosition != -1 && expandedPosition == position) {
            expandedView = convertView;
            holder.describeLayout.setVisibility(View.VISIBLE);
            holder.detailShowDownView.setVisibility(View.GONE);
            holder.detailShowUpView.setVisibility(View.VISIBLE);
        } else {
            holder.describeLayout.setVisibility(View.GONE);
            holder.detailShowDownView.setVisibility(View.VISIBLE);
            holder.detailShowUpView.setVisibility(View.GONE);
        }
        return convertView;
    }


    final void showCallDialog(final String phone) {
        // The number is wrapped in a one-element array for the dialog's item list, so the selected
        // index can only be 0.
        final String[] data = new String[]{phone};
        dialogFragment = new MiddleDialogFragment(data, new CtripAlertDialog.OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                TraceUtil.logCode("c_call");
                String phoneStr = data[index];
                CallUtil.makeCall((CtripBaseActivityV2) context, phoneStr, null, null);
            }
        }, true, null);
        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        FragmentTransaction trans = manager.beginTransaction();
        trans.add(dialogFragment, MiddleDialogFragment.class.getName());
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, instead of throwing. The cost is that the addition may be lost if the state is
        // restored.
        trans.commitAllowingStateLoss();
    }


    /**
     * Removes the last call dialog through the activity's fragment manager. The field keeps its
     * reference afterwards.
     */
    public void dismissCallDialog() {
        if (dialogFragment != null) {
            FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
            FragmentTransaction trans = manager.beginTransaction();
            trans.remove(dialogFragment);
            trans.commitAllowingStateLoss();
        }
    }

}
