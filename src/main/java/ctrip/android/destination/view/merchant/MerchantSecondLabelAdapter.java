/*
 * Feeds the second-label choice list, with one row per SecondItemModel showing a check box bound
 * to the model's checked flag and its toString text. The list is the fragment's own list object,
 * so changes the click listener makes appear after notifyDataSetChanged.
 */
package ctrip.android.destination.view.merchant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.merchant.gsenum.SecondItemModel;

import java.util.ArrayList;
import java.util.List;

public class MerchantSecondLabelAdapter extends BaseAdapter {

    private Context context;
    private List<SecondItemModel> items;
    private int layoutResId;


    public MerchantSecondLabelAdapter(Context context, ArrayList<SecondItemModel> items, int resource){
        this.context = context;
        this.items = items;
        layoutResId = resource;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the model.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MerchantSecondLabelAdapter$ViewHolder holder = null;

        // A recycled row keeps its holder as the view tag, so only new rows inflate a layout and
        // look up their views.
        if (convertView == null) {
            holder = new MerchantSecondLabelAdapter$ViewHolder(this);
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(layoutResId, parent, false);

            holder.checkBox = (CheckBox)convertView.findViewById(R.id.cb);
            holder.textView = (TextView)convertView.findViewById(R.id.marchant_tv);

            convertView.setTag(holder);
        } else {
            holder = (MerchantSecondLabelAdapter$ViewHolder) convertView.getTag();
        }

        SecondItemModel item = items.get(position);
        // The check state comes from the model on every bind, so a recycled row never keeps a
        // previous item's check.
        holder.checkBox.setChecked(item.getChecked());
        holder.textView.setText(item.toString());

        return convertView;
    }

}
