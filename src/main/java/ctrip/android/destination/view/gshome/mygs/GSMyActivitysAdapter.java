/*
 * An ArrayAdapter that draws each activity item as a row showing its title and, when enabled, a
 * state image. Each row's views are found once and kept in a holder stored as the row's tag, so
 * recycled rows skip the lookups.
 */
package ctrip.android.destination.view.gshome.mygs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.SimpleActivityItemModel;
import ctrip.business.util.DeviceInfoUtil;

public class GSMyActivitysAdapter extends ArrayAdapter<SimpleActivityItemModel> {
    private Context context;
    private boolean showState;

    public GSMyActivitysAdapter(Context context, boolean showState) {
        // Resource id 0 is passed because getView inflates its own row layout.
        super(context, 0);
        this.context = context;
        this.showState = showState;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder;
        // Inflated only when no recycled row is given; otherwise the cached holder is read from
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dest_gs_myctrip_activity_child_item, null);
            holder = new CommentViewHolder();
            holder.contentView = (TextView) convertView.findViewById(R.id.hotel_collected_name);
            holder.titleView = (TextView) convertView.findViewById(R.id.noticeCount);
            holder.container = convertView.findViewById(R.id.state_image);
            convertView.setTag(holder);
        } else holder = (CommentViewHolder) convertView.getTag();

        SimpleActivityItemModel model = getItem(position);

        holder.contentView.setText(model.title);
        // Margins are set in both branches because a recycled row may still carry the margins from
        // its last item.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) holder.contentView.getLayoutParams();
        // The image shows only when showState was set (search type 4) and the item's state is 1;
        // the 55dp left margin then leaves room for it, otherwise the left margin is 0.
        if (showState && model.state == 1) {
            holder.container.setVisibility(View.VISIBLE);
            param.setMargins(DeviceInfoUtil.getPixelFromDip(55), 0, DeviceInfoUtil.getPixelFromDip(5), 0);
            holder.contentView.setLayoutParams(param);
        } else {
            holder.container.setVisibility(View.GONE);
            param.setMargins(0, 0, DeviceInfoUtil.getPixelFromDip(5), 0);
            holder.contentView.setLayoutParams(param);
        }

        // The notice-count view is hidden on every row.
        holder.titleView.setVisibility(View.GONE);
        return convertView;
    }


    private class CommentViewHolder {
        TextView contentView;
        TextView titleView;
        View container;

    }

}
