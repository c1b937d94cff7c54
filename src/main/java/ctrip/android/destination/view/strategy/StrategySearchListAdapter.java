/*
 * Lists guides by name from the list it was given. It holds that same list object, so the fragment
 * can refill it and refresh the view. Rows reuse the fragment's ViewHolder through the view tag.
 */
package ctrip.android.destination.view.strategy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.SimpleCyWikiModelModel;

import java.util.ArrayList;

/** Guides found by the guide search, or searched before: each by its name. */
class StrategySearchListAdapter extends BaseAdapter {

    private final GS_StrategySearchFragment fragment;
    private final ArrayList<SimpleCyWikiModelModel> data;

    /**
     * data must not be null, since getCount reads its size on every layout.
     */
    StrategySearchListAdapter(GS_StrategySearchFragment fragment, ArrayList<SimpleCyWikiModelModel> data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public SimpleCyWikiModelModel getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GS_StrategySearchFragment.ViewHolder holder;
        if (convertView == null) {
            // Inflating uses the fragment's activity, so rows can only be built while the fragment
            // is attached.
            convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.gs_strategy_search_item_layout, parent, false);
            holder = new GS_StrategySearchFragment.ViewHolder();
            holder.mTitleView = (TextView) convertView.findViewById(R.id.mTitleView);
            convertView.setTag(holder);
        } else {
            holder = (GS_StrategySearchFragment.ViewHolder) convertView.getTag();
        }
        // A guide with a null name shows an empty row.
        holder.mTitleView.setText(data.get(position).cyWikiName);
        return convertView;
    }
}
