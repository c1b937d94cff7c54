/*
 * Feeds a list of DragNode entries to a list view and draws each one as either an image thumbnail
 * or a note text. getView inflates a row only once and keeps its child views in a DragViewHolder
 * stored as the view's tag. On every bind it switches visibility between the image and the note
 * and attaches the fragment's dragListener to the content layout. Thumbnails load through the
 * fragment's loadThumb, so the fragment handles image loading and touch handling while this class
 * only binds data.
 */
package ctrip.android.destination.view.travels.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.travels.model.ItineraryBaseNodeViewModel;
import ctrip.android.destination.view.travels.model.ItineraryImageViewModel;
import ctrip.android.destination.view.travels.model.ItineraryNoteViewModel;

import java.util.ArrayList;

class DragNodeAdapter extends BaseAdapter
{
    final PoiContentDragFragment fragment;
    private Context context;
    private ArrayList<DragNode> items;

    public DragNodeAdapter(PoiContentDragFragment fragment, Context context, ArrayList<DragNode> items)
    {
        this.fragment = fragment;
        this.context = context;
        this.items = items;
    }

    /**
     * Returns the list the constructor received, not a copy, so changes made through it are what
     * getCount and getView read next.
     */
    public ArrayList<DragNode> getItems()
    {
        return this.items;
    }

    public int getCount()
    {
        return this.items.size();
    }

    public Object getItem(int position)
    {
        return this.items.get(position);
    }

    /**
     * The id is the position, so an item's id changes whenever entries move.
     */
    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        Object node;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.dest_gs_itinerary_drag_img_item, null);
            node = new DragViewHolder(this.fragment);
            ((DragViewHolder) node).imageView = ((ImageView) convertView.findViewById(R.id.dest_poi_content_iv));
            ((DragViewHolder) node).noteView = ((TextView) convertView.findViewById(R.id.dest_poi_content_note));
            ((DragViewHolder) node).contentLayout = ((LinearLayout) convertView.findViewById(R.id.content_item));
            convertView.setTag(node);
        } else
        {
            // A recycled row already carries the holder that was set as its tag when it was first
            // inflated.
            node = (DragViewHolder) convertView.getTag();
        }
        ItineraryBaseNodeViewModel model = this.items.get(position).model;
        // Any model that is not an image is cast to a note model, so every entry must be one of
        // these two kinds.
        if (model instanceof ItineraryImageViewModel) {
            ItineraryImageViewModel image = (ItineraryImageViewModel) model;
            // The thumbnail goes into the holder's image view. The holder's item and both
            // visibilities are then reset, because a recycled row may last have shown a note or a
            // different node.
            fragment.loadThumb(((DragViewHolder) node).imageView, image.mediaElementModel.url);
            ((DragViewHolder) node).item = items.get(position);
            ((DragViewHolder) node).noteView.setVisibility(View.GONE);
            ((DragViewHolder) node).imageView.setVisibility(View.VISIBLE);
            ((DragViewHolder) node).contentLayout.setLongClickable(true);
            ((DragViewHolder) node).contentLayout.setOnTouchListener(fragment.dragListener);
        } else {
            // Note rows reverse the visibilities and take their text from the model. Long-click
            // and dragListener are set in both branches, so every row ends up with the same touch
            // handling whatever it showed before.
            ItineraryNoteViewModel note = (ItineraryNoteViewModel) model;
            ((DragViewHolder) node).item = items.get(position);
            ((DragViewHolder) node).noteView.setText(note.text);
            ((DragViewHolder) node).noteView.setVisibility(View.VISIBLE);
            ((DragViewHolder) node).imageView.setVisibility(View.GONE);
            ((DragViewHolder) node).contentLayout.setLongClickable(true);
            ((DragViewHolder) node).contentLayout.setOnTouchListener(fragment.dragListener);
        }
        return convertView;

    }
}
