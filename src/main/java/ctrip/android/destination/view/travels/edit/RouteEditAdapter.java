/*
 * Adapts the dialog's node list to a drag-sort list view, drawing date rows with a day number and
 * POI rows with a title, colour and type icon. drop and remove edit dialog.nodes in place and
 * notify the list, so the dialog's list supplies the count, the items and the views. A view is
 * recycled only when the holder type stored in its tag matches the node's type; otherwise
 * createView inflates the matching layout. A separate internal list, filled only by addNode,
 * supplies the first date from which day numbers are counted.
 */
package ctrip.android.destination.view.travels.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.sender.destination.help.DateHelper;
import ctrip.android.destination.view.travels.cenum.DestIteNodeEnum;
import ctrip.android.destination.view.travels.cenum.SpotTypeEnum;
import ctrip.android.destination.view.travels.model.ItineraryBaseNodeViewModel;
import ctrip.android.destination.view.travels.model.ItineraryDateViewModel;
import ctrip.android.destination.view.travels.model.ItineraryLocationViewModel;
import ctrip.android.destination.view.widget.dragsortlv.DragSortListView;

import java.util.ArrayList;

//行程编辑对话框中可拖拽的行程列表
class RouteEditAdapter extends BaseAdapter implements DragSortListView.DropListener, DragSortListView.RemoveListener
{
    final CtripRouteEditDialog dialog;
    /**
     * Filled only by addNode; getView reads it for day numbering, while every other method works
     * on dialog.nodes.
     */
    private ArrayList<ItineraryBaseNodeViewModel> nodes = new ArrayList();
    private LayoutInflater inflater;

    public RouteEditAdapter(CtripRouteEditDialog dialog, Context context)
    {
        this.dialog = dialog;
        // This string is the system service name for LayoutInflater.
        this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
    }

    public void addNode(ItineraryBaseNodeViewModel node)
    {
        this.nodes.add(node);
    }

    @Override
    public void drop(int from, int to)
    {
        // Example: [A, B, C, D] with drop(0, 2) removes A, giving [B, C, D], then inserts it at
        // index 2, giving [B, C, A, D].
        if (from != to)
        {
            ItineraryBaseNodeViewModel node = (ItineraryBaseNodeViewModel)this.dialog.nodes.remove(from);
            this.dialog.nodes.add(to, node);
            notifyDataSetChanged();
        }
    }

    @Override
    public void remove(int which)
    {
        this.dialog.nodes.remove(which);
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return this.dialog.nodes.size();
    }

    @Override
    public long getItemId(int position)
    {
        // Ids follow positions, so they change after every drop or remove.
        return position;
    }

    @Override
    public Object getItem(int position)
    {
        return this.dialog.nodes.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ItineraryBaseNodeViewModel node = (ItineraryBaseNodeViewModel)this.dialog.nodes.get(position);
        // A recycled view is reused only if its holder was made for the same node type, since date
        // rows and POI rows use different layouts and holder classes.
        if ((convertView == null) || ((convertView != null) && (!matchesType(node.eNodeType, (RouteViewHolder)convertView.getTag()))))
          convertView = createView(parent, node);
        if (node.eNodeType == DestIteNodeEnum.DATA)
        {
            RouteViewHolder dateHolder = (RouteViewHolder)convertView.getTag();
            String dateText = DateHelper.formatTimestampAsDate(((ItineraryDateViewModel)node).date);
            // The day defaults to 1 when the node is not in the internal list; otherwise it is
            // offset from the first entry's date, so a daysBetween result of 2 gives the label
            // 第3天.
            int day = 1;
            if (this.nodes.contains(node))
                day = 1 + DateHelper.daysBetween(node.date, ((ItineraryBaseNodeViewModel)this.nodes.get(0)).date);
            dateHolder.dateText.setText(dateText);
            dateHolder.orderText.setText("第" + day + "天  ");
            // Date rows return here, so the POI handling below never sees them.
            return convertView;
        }
        if (node.eNodeType == DestIteNodeEnum.POI)
        {
            PoiViewHolder poiHolder = (PoiViewHolder)convertView.getTag();
            ItineraryLocationViewModel location = (ItineraryLocationViewModel)node;
            int poiType = location.poiType;
            // The title starts as poiName and is replaced only for the unknown spot type, which
            // shows 暂未关联地点.
            poiHolder.navView.setVisibility(View.VISIBLE);
            poiHolder.titleText.setText(((ItineraryLocationViewModel)node).poiName);
            // When no spot type matches, neither the title colour nor the icon is set, so both
            // keep the values from the reused view.
            SpotTypeEnum spotType = SpotTypeEnum.getSpotEnumByType(poiType);
            if (spotType != null)
            {
                // The unknown and destination types share one colour resource and every other type
                // uses a second one; in all three branches the icon comes from the matched enum's
                // res.
                if (spotType.type == SpotTypeEnum.UNKNOWN.type)
                {
                    poiHolder.titleText.setText("暂未关联地点");
                    poiHolder.titleText.setTextColor(this.dialog.context.getResources().getColor(2131558601));
                }
                else if (spotType.type == SpotTypeEnum.DESTINATION.type)
                {
                    poiHolder.titleText.setText(location.poiName);
                    poiHolder.titleText.setTextColor(this.dialog.context.getResources().getColor(2131558601));
                }
                else
                {
                    poiHolder.titleText.setTextColor(this.dialog.context.getResources().getColor(2131558414));
                }
                poiHolder.iconView.setImageResource(spotType.res);
            }
        }
        return convertView;
    }

    private boolean matchesType(DestIteNodeEnum type, RouteViewHolder holder)
    {
        // True only when the holder was created for exactly this node type.
        boolean bool = false;
        if (type == holder.type)
            bool = true;
        return bool;
    }

    private View createView(ViewGroup parent, ItineraryBaseNodeViewModel node)
    {
        View view = null;
        if (node.eNodeType == DestIteNodeEnum.DATA)
        {
            // Inflating with the parent but without attaching lets the row take its layout params
            // from the list; the holder's type records which layout the view uses.
            view = this.inflater.inflate(R.layout.dest_gs_itinerary_route_date_item, parent, false);
            RouteViewHolder dateHolder = new RouteViewHolder(this.dialog);
            dateHolder.dateText = (TextView)view.findViewById(R.id.date);
            dateHolder.orderText = (TextView)view.findViewById(R.id.order);
            dateHolder.type = DestIteNodeEnum.DATA;
            view.setTag(dateHolder);
        }
        else if (node.eNodeType == DestIteNodeEnum.POI)
        {
            view = this.inflater.inflate(R.layout.dest_gs_itinerary_route_spot_item, parent, false);
            // POI rows get the PoiViewHolder subclass, which getView casts the tag back to for POI
            // nodes.
            PoiViewHolder poiHolder = new PoiViewHolder(this.dialog);
            poiHolder.iconView = ((ImageView)view.findViewById(R.id.route_spot_icon));
            poiHolder.titleText = ((TextView)view.findViewById(R.id.route_spot_title));
            poiHolder.navView = ((ImageView)view.findViewById(R.id.route_spot_nav));
            poiHolder.type = DestIteNodeEnum.POI;
            view.setTag(poiHolder);
        }
        return view;
    }
}
