/*
 * Lists the dialog's tags, one row each with a check box and a name. Count and items are read from
 * dialog.tagList on every call, so the adapter follows whatever that list holds. Each row's check
 * state is decided in TravelTypeViewHolder.bind from the dialog's selectedTags.
 */
package ctrip.android.destination.view.travels.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.base.logical.component.CtripBaseApplication;

class TravelTypeAdapter extends BaseAdapter {
    @Override
    public int getCount() {
        return dialog.tagList.size();
    }

    @Override
    public Object getItem(int position) {
        return dialog.tagList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TravelTypeViewHolder holder;
        if (convertView == null) {
            holder = new TravelTypeViewHolder(dialog);
            // The inflater comes from the application instance rather than from the dialog.
            LayoutInflater layoutInflater = LayoutInflater.from(CtripBaseApplication.getInstance());
            convertView = layoutInflater.inflate(R.layout.dest_gs_ite_dg_traveltype_item, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_state);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_name);
            // rootView is kept so that bind can change the whole row's background.
            holder.rootView = convertView;

            convertView.setTag(holder);
        } else {
            holder = (TravelTypeViewHolder) convertView.getTag();
        }

        // Binding runs for new and recycled rows alike, so the selection state is redrawn on each
        // call.
        holder.bind(dialog.tagList.get(position));

        return convertView;
    }
    /**
     * The owning dialog, declared after the methods, supplies tagList and the holders' selection
     * data.
     */
    final EditHeadTravelTypeDialog dialog;

    TravelTypeAdapter(EditHeadTravelTypeDialog editheadtraveltypedialog1)
    {
        super();
        dialog = editheadtraveltypedialog1;
    }
}
