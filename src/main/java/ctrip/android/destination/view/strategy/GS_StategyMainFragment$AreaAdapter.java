/*
 * List adapter for the area column, reading directly from the fragment's arealist so the count and
 * items always match that list. It inflates gs_strategy_area rows and reuses them through a view
 * holder stored in each row's tag. The row at selectedIndex is drawn in blue with a top-and-bottom
 * border, and every other row in grey with a right border.
 */
package ctrip.android.destination.view.strategy;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.strategy.model.StrategyAreaModel;

import java.util.ArrayList;

class GS_StategyMainFragment$AreaAdapter extends BaseAdapter
{
    final GS_StategyMainFragment fragment;
    /**
     * selectedIndex is a row position, not a category id. The constructor seeds it and
     * setSelectedIndex changes it, but rows repaint only after notifyDataSetChanged.
     */
    int selectedIndex = 0;
    
    public GS_StategyMainFragment$AreaAdapter(final GS_StategyMainFragment fragment, final int selectedIndex) {
        super();
        this.fragment = fragment;
        this.selectedIndex = selectedIndex;
    }
    
    public void setSelectedIndex(final int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
    
    @Override
    public int getCount() {
        return fragment.arealist.size();
    }
    
    @Override
    public Object getItem(final int position) {
        // A position outside arealist throws IndexOutOfBoundsException, because the list is read
        // directly.
        return fragment.arealist.get(position);
    }
    
    @Override
    public long getItemId(final int position) {
        // Row ids are simply their positions, so they change whenever arealist is reordered.
        return position;
    }
    
    @Override
    public View getView(final int position, final View view, final ViewGroup viewGroup) {
        return this.getAreaView(position, view, viewGroup, fragment.arealist);
    }
    
    private GS_StategyMainFragment$AreaAdapter$ViewHolder initHolder(final GS_StategyMainFragment$AreaAdapter$ViewHolder viewHolder, final View view) {
        viewHolder.areaText = (TextView)view.findViewById(R.id.area_item);
        return viewHolder;
    }
    
    /**
     * A recycled row reuses the holder from its tag. A new row is inflated with a null parent and
     * gets its holder attached before it is returned.
     */
    private View getAreaView(final int position, View view, final ViewGroup viewGroup, final ArrayList<StrategyAreaModel> list) {
        final StrategyAreaModel strategyAreaModel = list.get(position);
        GS_StategyMainFragment$AreaAdapter$ViewHolder holder;
        if (view == null) {
            holder = new GS_StategyMainFragment$AreaAdapter$ViewHolder(this);
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gs_strategy_area, null);
            this.initHolder(holder, view);
            view.setTag(holder);
        }
        else {
            holder = (GS_StategyMainFragment$AreaAdapter$ViewHolder)view.getTag();
        }
        holder.areaText.setText(strategyAreaModel.getName());
        // Both branches set the color and the background because rows are recycled; without the
        // else, a reused row that was once selected would keep the blue highlight.
        if (this.selectedIndex == position) {
            holder.areaText.setTextColor(Color.parseColor("#009EE1"));
            holder.areaText.setBackgroundResource(R.drawable.top_bottom_border_bg);
        }
        else {
            holder.areaText.setTextColor(Color.parseColor("#999999"));
            holder.areaText.setBackgroundResource(R.drawable.right_border_bg);
        }
        return view;
    }
}
