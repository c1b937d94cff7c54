/*
 * getView inflates layoutResId only when no row is offered for reuse. It keeps the row's two text
 * views in a MerchantFirstLabelAdapter$ViewHolder set as the row's tag.
 */
package ctrip.android.destination.view.merchant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.merchant.gsenum.FirstItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the first-level tags, each with the names of its checked second-level tags. It holds the
 * fragment's list, so edits to fragment.firstItems show after notifyDataSetChanged.
 */
public class MerchantFirstLabelAdapter extends BaseAdapter {

    private Context context;
    private List<FirstItemModel> items;
    private int layoutResId;

    public MerchantFirstLabelAdapter(Context context, ArrayList<FirstItemModel> items, int resource) {
        this.context = context;
        // The list is kept by reference, not copied, so its size and contents are read fresh on
        // each call.
        this.items = items;
        layoutResId = resource;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so after the list is reordered it names a different item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MerchantFirstLabelAdapter$ViewHolder holder;
        if (convertView == null) {
            holder = new MerchantFirstLabelAdapter$ViewHolder(this);
            // attachToRoot is false because the adapter view adds the returned row itself; the
            // parent still supplies the layout params.
            convertView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
            holder.titleTextView = (TextView) convertView.findViewById(R.id.merchant_first_label_title_tv);
            holder.contentTextView = (TextView) convertView.findViewById(R.id.merchant_first_label_content_tv);
            convertView.setTag(holder);
        } else {
            holder = (MerchantFirstLabelAdapter$ViewHolder) convertView.getTag();
        }
        FirstItemModel item = items.get(position);
        // Both texts are set on every call, so a reused row never keeps the previous item's title
        // or content.
        holder.titleTextView.setText(item.getTitle());
        holder.contentTextView.setText(item.getContent());
        return convertView;
    }
}
