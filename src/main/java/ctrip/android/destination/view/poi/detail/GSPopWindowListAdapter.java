/*
 * Backs a popup list of text rows. The sort constructor may add an icon to each row; the filter
 * constructor instead gives each row a second text and uses another layout. The constructor chosen
 * sets layoutResId, which getView reads to decide which child views to look up into a
 * PopItemViewHolder. Rows are filled from parallel arrays by position, and the row at
 * selectedPosition gets its mark selected.
 */
package ctrip.android.destination.view.poi.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.R;

public class GSPopWindowListAdapter extends BaseAdapter {

    private String[] itemTexts;
    private int[] iconValues;
    private String[] filterValues;
    private boolean hasIcons;
    /**
     * -1 marks no row, since list positions are never negative.
     */
    private int selectedPosition = -1;
    /**
     * Sort layout by default; the filter constructor overrides it, and getView compares against
     * the filter layout to choose child views.
     */
    private int layoutResId = R.layout.dest_gs_cmt_sort_item;

    /**
     * Texts must be non-empty. Icons may be null, which makes hasIcons false, but if given they
     * must match the text count: 3 texts with 2 icons throws.
     */
    public GSPopWindowListAdapter(String[] itemTexts, int[] itemImageValue) {
        if (itemTexts == null || itemTexts.length == 0)
            throw new IllegalArgumentException("PopWindowListAdapter can not proceed null argument!");
        this.itemTexts = itemTexts;
        if (itemImageValue != null && itemImageValue.length != itemTexts.length)
            throw new IllegalArgumentException("PopWindowListAdapter can not proceed arguments(itemTextValue and itemImageValue) with different length!");
        this.iconValues = itemImageValue;
        hasIcons = itemImageValue != null;
    }

    public GSPopWindowListAdapter(String[] itemTexts, String[] itemFilters) {
        // Set before validation so every row of this adapter uses the filter layout with a second
        // text view instead of an icon.
        layoutResId = R.layout.dest_gs_cmt_filter_item;
        if (itemTexts == null || itemTexts.length == 0)
            throw new IllegalArgumentException("PopWindowListAdapter can not proceed null argument!");
        this.itemTexts = itemTexts;
        this.filterValues = itemFilters;
        hasIcons = false;
    }

    @Override
    public int getCount() {
        return itemTexts.length;
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position prints the trace and returns null instead of throwing.
        try {
            return itemTexts[position];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PopItemViewHolder holder;
        // A recycled view is reused only if it carries a holder; any other view is replaced by a
        // fresh inflation.
        if (convertView == null || !(convertView.getTag() instanceof PopItemViewHolder)) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, null);
            holder = new PopItemViewHolder();
            holder.selectedMark = convertView.findViewById(R.id.pop_list_selected_cover);
            holder.labelText = (TextView) convertView.findViewById(R.id.pop_list_item_text);
            // Exactly one of filterText and iconImage is looked up per layout. The null checks
            // below rely on that to know which kind of row they are binding.
            if (layoutResId == R.layout.dest_gs_cmt_filter_item) {
                holder.filterText = (TextView) convertView.findViewById(R.id.pop_list_item_text2);
            } else {
                holder.iconImage = (ImageView) convertView.findViewById(R.id.pop_list_item_image);
            }
            convertView.setTag(holder);

        } else {
            holder = (PopItemViewHolder) convertView.getTag();
        }
        try {
            holder.labelText.setText(itemTexts[position]);

            // A resource id of 0 means no icon: the image is made INVISIBLE, so it keeps its
            // space, and setImageResource is skipped.
            int imageResId = 0;
            if (holder.iconImage != null) {
                imageResId = iconValues[position];
                holder.iconImage.setVisibility(imageResId == 0 ? View.INVISIBLE : View.VISIBLE);
            }
            if (holder.filterText != null)
                holder.filterText.setText(filterValues[position]);
            if (imageResId != 0)
                holder.iconImage.setImageResource(imageResId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so the selection mark is updated even when binding the row's data
        // threw.
        holder.selectedMark.setSelected(selectedPosition == position);
        return convertView;
    }

    /**
     * Only stores the index; the mark appears on rows as getView next binds them.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

}
