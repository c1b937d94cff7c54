/*
 * List adapter that shows an ImageTypeSwitchDialog's readingTypes, one row per type, and lets
 * TypeViewHolder mark the dialog's selected type. Count and items are read from the dialog's list
 * on every call, so that list is the single source of rows.
 */
package ctrip.android.destination.view.travels.helper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.travels.cenum.TravelsReadingType;
import ctrip.base.logical.component.CtripBaseApplication;

class TypeSwitchAdapter extends BaseAdapter {
    TypeSwitchAdapter(ImageTypeSwitchDialog dialog) {
        this.dialog = dialog;
    }

    final ImageTypeSwitchDialog dialog;

    @Override
    public int getCount() {
        return dialog.readingTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return this.dialog.readingTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TypeViewHolder typeViewHolder;
        TravelsReadingType travelsReadingType;
        travelsReadingType = (TravelsReadingType) getItem(position);
        if (convertView == null) {
            typeViewHolder = new TypeViewHolder(dialog);
            // New rows are inflated from the application context with no parent. The holder is
            // kept in the view tag, so recycled rows skip findViewById and only rebind.
            convertView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(R.layout.gs_travel_note_imagetype_switch_item, null);
            typeViewHolder.typeText = (TextView) convertView.findViewById(R.id.image_type);
            typeViewHolder.checkIcon = (ImageView) convertView.findViewById(R.id.check_tag);
            typeViewHolder.itemView = convertView;
            convertView.setTag(typeViewHolder);
        } else {
            typeViewHolder = (TypeViewHolder) convertView.getTag();
        }
        typeViewHolder.bind(travelsReadingType);
        return convertView;
    }
}
