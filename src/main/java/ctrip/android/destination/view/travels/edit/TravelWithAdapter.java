/*
 * Lists the dialog's items, one row each with a name and a marker icon, and leaves highlighting to
 * TravelWithViewHolder.bind. Count and items come from dialog.items on each call. A row is
 * inflated once with the application's inflater and is then reused through the holder stored in
 * its tag.
 */
package ctrip.android.destination.view.travels.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.base.logical.component.CtripBaseApplication;

class TravelWithAdapter extends BaseAdapter {
    @Override
    public int getCount() {
        return dialog.items.size();
    }

    @Override
    public Object getItem(int position) {
        return dialog.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TravelWithViewHolder holder;
        if (convertView == null) {
            holder = new TravelWithViewHolder(dialog);
            LayoutInflater layoutInflater = LayoutInflater.from(CtripBaseApplication.getInstance());

            convertView = layoutInflater.inflate(R.layout.dest_gs_ite_dg_travelwith_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.sort_name);
            holder.iconView = (ImageView) convertView.findViewById(R.id.sorted_tag);
            // rootView lets bind change the whole row's background.
            holder.rootView = convertView;

            convertView.setTag(holder);
        } else {
            holder = (TravelWithViewHolder) convertView.getTag();
        }
        // bind runs for every row, new or recycled, so the highlight follows the dialog's current
        // selected value.
        holder.bind(dialog.items.get(position));
        return convertView;
    }
    /**
     * The owning dialog, which supplies the items and the selected value.
     */
    final EditHeadTravelWithDialog dialog;

    TravelWithAdapter(EditHeadTravelWithDialog edittravelwithdialog1)
    {
        super();
        dialog = edittravelwithdialog1;
    }
}
