/*
 * Shows one title per row for the sections in the search fragment's result list. It keeps no copy
 * and reads fragment.result on every call, so the rows follow that field once the view is told to
 * refresh.
 */
package ctrip.android.destination.view.strategy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.destination.R;

/** The sections a search of the open guide found, by title, in the fragment's current result. */
class SearchResultAdapter extends BaseAdapter {

    private final GSStrategySearchFragment fragment;

    SearchResultAdapter(GSStrategySearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.result.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.result.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay with a section when the result changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated once and keeps its title view in the tag. A recycled row only has
        // its text reset.
        GSStrategySearchFragment$ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gs_strategy_search_item_layout, parent, false);
            holder = new GSStrategySearchFragment$ViewHolder();
            holder.mTitleView = (TextView) convertView.findViewById(R.id.mTitleView);
            convertView.setTag(holder);
        } else {
            holder = (GSStrategySearchFragment$ViewHolder) convertView.getTag();
        }
        holder.mTitleView.setText(fragment.result.get(position).title);
        return convertView;
    }
}
