/*
 * List adapter over tagList of the owning AddTagFragment. Each row shows the tag name, with the
 * pressed background when its tagId is a key in selectedTags and the normal one otherwise. Rows
 * reuse a TagViewHolder stored as the row's tag, and each text view carries its row position as
 * its tag.
 */
package ctrip.android.destination.view.travels.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.JournalTagModel;

class TagAdapter extends BaseAdapter {
    final AddTagFragment fragment;

    TagAdapter(AddTagFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    public int getCount()
    {
        return fragment.tagList.size();
    }

    public Object getItem(int position)
    {
        return fragment.tagList.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        TagViewHolder holder = null;
        // A new row is inflated and given a holder only when no view can be reused; a reused view
        // already holds its TagViewHolder.
        if(convertView == null)
        {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dest_gs_itinerary_add_tag_item, null);
            holder = new TagViewHolder();
            holder .tagText = (TextView) convertView.findViewById(R.id.tag_tv);
            convertView.setTag(holder);
        } else {
            holder = (TagViewHolder)convertView.getTag();
        }

        JournalTagModel model = fragment.tagList.get(position);
        TextView tagText = holder.tagText;
        tagText.setText(model.tagName);
        tagText.setTag(position);
        // The background is set in both branches, so a reused row never keeps the selection state
        // of its earlier position.
        if(isSelected(position))
            tagText.setBackgroundResource(R.drawable.destination_ite_tag_shape_pressed);
        else
            tagText.setBackgroundResource(R.drawable.destination_ite_tag_shape);
        return convertView;
    }

    private boolean isSelected(int position)
    {
        // indexOfKey returns a negative number when the key is absent. Any stored tagId therefore
        // marks the row selected, whatever value is stored for it.
        return fragment.selectedTags.indexOfKey(((JournalTagModel)getItem(position)).tagId) >= 0;
    }
}
