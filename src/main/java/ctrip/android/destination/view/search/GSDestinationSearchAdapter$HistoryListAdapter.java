/*
 * Feeds the search-history grid, where each cell shows the keyword of one AutoCompleteKeywordModel
 * in the shared hot-city cell layout. getView recycles cells through the HotHolder kept in each
 * view's tag. For a keyword that contains a comma, only the part before the first comma is shown.
 */
package ctrip.android.destination.view.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.bundle.util.StringUtil;
import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.AutoCompleteKeywordModel;

import java.util.List;

    class GSDestinationSearchAdapter$HistoryListAdapter extends BaseAdapter
    {

        public int getCount()
        {
            return items.size();
        }

        public Object getItem(int position)
        {
            return items.get(position);
        }

        public long getItemId(int position)
        {
            return (long)position;
        }

        /**
         * Inflates the layout and creates a holder only when no recycled view is passed. Otherwise
         * it reuses the holder stored in the tag, so any view handed back must have been built
         * here.
         */
        public View getView(int position, View view, ViewGroup parent)
        {
            GSDestinationSearchAdapter$HistoryListAdapter$HotHolder holder = null;
            if(view == null)
            {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dest_gs_destination_search_hot_citylist_item, parent, false);
                holder = new GSDestinationSearchAdapter$HistoryListAdapter$HotHolder(this);
            	holder.text = (TextView)view.findViewById(R.id.tv_city);
                view.setTag(holder);
            } else
            {
                holder = (GSDestinationSearchAdapter$HistoryListAdapter$HotHolder)view.getTag();
            }
            AutoCompleteKeywordModel hotDistrictInfoModel = items.get(position);
            // keyword must be non-null. A comma marks a composite keyword: "Paris,France" splits
            // into ["Paris", "France"] and the cell shows "Paris".
            if(hotDistrictInfoModel.keyword.contains(","))
            {
                // The -1 limit keeps empty fields, so array[0] always exists once a comma is
                // present. For example "," gives ["", ""], while the default limit would give an
                // empty array and array[0] would throw.
                String array[] = hotDistrictInfoModel.keyword.split(",", -1);
                holder.text.setText(StringUtil.isEmpty(array[0]) ? "" : array[0]);
            } else
            {
                holder.text.setText(hotDistrictInfoModel.keyword);
            }
            return view;
        }

        /**
         * Bound by reference in the constructor; getCount, getItem and getView read it on every
         * call.
         */
        List<AutoCompleteKeywordModel> items;
        final GSDestinationSearchAdapter owner;

        /**
         * Takes a raw List. Elements are cast to AutoCompleteKeywordModel only when getView reads
         * them, so any other element type fails there.
         */
        GSDestinationSearchAdapter$HistoryListAdapter(GSDestinationSearchAdapter adapter, List items)
        {
            super();
            owner = adapter;
            this.items = items;
        }
}
