/*
 * Lists location entries, with a fixed entry row at the top and, in every other row, the
 * location's label, a type icon and a preview of its content. The constructor inserts a blank
 * LocationItemModel at index 0 of the caller's list, so row 0 is that entry and real locations
 * start at index 1. For each location, getView looks up its DragNode list in the fragment's
 * poiNodeMap and lets the last node decide whether the row previews an image thumbnail or note
 * text. Labels, icons, thumbnails and the click listener all come from the owning
 * PoiContentDragFragment.
 */
package ctrip.android.destination.view.travels.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.LocationItemModel;
import ctrip.android.destination.view.travels.model.ItineraryBaseNodeViewModel;
import ctrip.android.destination.view.travels.model.ItineraryImageViewModel;
import ctrip.android.destination.view.travels.model.ItineraryNoteViewModel;

import java.util.ArrayList;

class LocationAdapter extends BaseAdapter {
    final PoiContentDragFragment fragment;
    private Context context;
    private ArrayList<LocationItemModel> items;

    public LocationAdapter(PoiContentDragFragment fragment, Context context, ArrayList<LocationItemModel> items) {
        this.fragment = fragment;
        this.context = context;
        // 第一项为“添加地点”入口
        items.add(0, new LocationItemModel());
        // items is the caller's own list, now one entry longer; passing the same list to a second
        // adapter would insert a second blank entry.
        this.items = items;
    }

    public ArrayList<LocationItemModel> getItems() {
        return items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Row 0 is inflated fresh on every call and is never tagged, so it is never reused as a
        // location row; its clicks go to the fragment's clickListener.
        if (position == 0) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dest_gs_itinerary_drag_add_poi_item, null);
            convertView.setOnClickListener(fragment.clickListener);
            return convertView;
        }

        DragViewHolder holder;
        // A recycled view with no tag is the entry row from position 0, so it is replaced rather
        // than reused.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dest_gs_itinerary_drag_poi_item, null);
            holder = new DragViewHolder(this.fragment);
            holder.imageView = ((ImageView) convertView.findViewById(R.id.poiIv));
            holder.titleView = ((TextView) convertView.findViewById(R.id.poiName));
            holder.noteView = ((TextView) convertView.findViewById(R.id.poiTv));
            convertView.setTag(holder);
        } else {
            holder = (DragViewHolder) convertView.getTag();
        }

        LocationItemModel model = items.get(position);
        // The type icon is set first. When the location has nodes, the branch below may hide that
        // ImageView or pass the same view to loadThumb.
        fragment.setPoiLabel(holder.titleView, model);
        int poiId = fragment.getPoiIconRes(model.poiType);
        holder.imageView.setImageResource(poiId);
        // These are the nodes attached to this location. A missing or empty list leaves only the
        // icon showing and clears any note text left over from a recycled row.
        ArrayList<DragNode> nodes = (ArrayList<DragNode>) fragment.poiNodeMap.get(model);
        if (nodes == null || nodes.isEmpty()) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.noteView.setVisibility(View.GONE);
            holder.noteView.setText("");
        } else {
            // Only the last node is previewed: for nodes [image, note], the row shows the note's
            // text and hides the image view.
            ItineraryBaseNodeViewModel iteModel = ((DragNode) nodes.get(nodes.size() - 1)).model;
            if (iteModel instanceof ItineraryImageViewModel) {
                ItineraryImageViewModel image = (ItineraryImageViewModel) iteModel;
                holder.imageView.setVisibility(View.VISIBLE);
                holder.noteView.setVisibility(View.GONE);
                fragment.loadThumb(holder.imageView, image.mediaElementModel.url);
            } else {
                // Any node that is not an image is cast to a note model, so nodes must be one of
                // these two kinds.
                ItineraryNoteViewModel note = (ItineraryNoteViewModel) iteModel;
                holder.imageView.setVisibility(View.GONE);
                holder.noteView.setVisibility(View.VISIBLE);
                holder.noteView.setText(note.text);
            }

        }
        return convertView;
    }
}
