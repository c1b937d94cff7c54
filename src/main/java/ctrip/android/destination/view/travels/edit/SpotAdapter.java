/*
 * Feeds a grid of spot cells from the owning SpotSelectFragment's spotItems list, reading that
 * list on every call so count and items follow its current contents. Each cell is inflated once,
 * its views cached in a SpotViewHolder set as the tag, and then reused when the grid recycles it.
 * A cell shows either a name with a selected or unselected image, or, for an add entry, only the
 * add icon.
 */
package ctrip.android.destination.view.travels.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;

class SpotAdapter
  extends BaseAdapter
{
  final SpotSelectFragment fragment;
  
  SpotAdapter(SpotSelectFragment fragment)
  {
    super();
    this.fragment = fragment;
  }
  
  @Override
  public int getCount()
  {
    return this.fragment.spotItems.size();
  }
  
  @Override
  public Object getItem(int position)
  {
    return this.fragment.spotItems.get(position);
  }
  
  @Override
  public long getItemId(int position)
  {
    // Item ids are plain positions, so an id follows the slot rather than the SpotItem when
    // spotItems changes.
    return position;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    SpotItem item = (SpotItem)getItem(position);
    if (convertView == null)
    {
      SpotViewHolder holder = new SpotViewHolder();
      convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dest_gs_itinerary_spot_select_gridview_item, null);
      // The frame's height is then set to SpotSelectFragment.gridItemWidth so every cell gets the
      // same height; that cast requires the frame's parent in the layout to be a LinearLayout.
      holder.itemLayout = (FrameLayout)convertView.findViewById(R.id.ly_itinerary_spot_select_item);
      ((LinearLayout.LayoutParams)holder.itemLayout.getLayoutParams()).height = SpotSelectFragment.gridItemWidth;
      holder.nameText = (TextView)convertView.findViewById(R.id.tv_spot_select_name);
      holder.spotImage = (ImageView)convertView.findViewById(R.id.iv_spot_select_image);
      holder.addImage = (ImageView)convertView.findViewById(R.id.iv_add_play_name);
      convertView.setTag(holder);
    }
    SpotViewHolder holder = (SpotViewHolder)convertView.getTag();
    holder.nameText.setText(item.name);
    // Both branches set an image so a recycled cell never shows the previous item's selection
    // state.
    if (item.selected) {
      holder.spotImage.setImageResource(2130837911);
    } else {
      holder.spotImage.setImageResource(2130837910);
    }
    // All three views are set on both paths so a recycled cell never keeps the other layout.
    if (item.isAdd)
    {
      holder.nameText.setVisibility(View.GONE);
      holder.addImage.setVisibility(View.VISIBLE);
      holder.spotImage.setVisibility(View.GONE);
    }
    else
    {
      holder.nameText.setVisibility(View.VISIBLE);
      holder.addImage.setVisibility(View.GONE);
      holder.spotImage.setVisibility(View.VISIBLE);
    }
    return convertView;
  }
}
