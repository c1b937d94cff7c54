/*
 * Adapter for a pinnable list of user impressions grouped under titles. The page's response
 * callback appends PoiImageModel entries of three kinds. A model with isSelected true is a title
 * header; one with false is an impression row with text, author, time and a horizontal photo
 * strip; a null entry is a spacer between groups. getItemViewType keeps the three kinds in
 * separate recycle pools. imageGroups, set after each page loads, lets a photo tap open the viewer
 * on the right group.
 */
package ctrip.android.destination.view.poi.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.comment.CommentPicAdapter;
import ctrip.android.destination.view.common.CompatArrayAdapter;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.poi.viewmodel.PoiImageModel;
import ctrip.android.destination.view.widget.HorizontalListView;
import ctrip.android.destination.view.widget.PinnableListView;

import java.util.ArrayList;

public class GSPoiImageAdapter extends CompatArrayAdapter implements PinnableListView.Pinnable{
    /**
     * Each inner list holds one impression's photos. A row model's position is an index into this
     * outer list.
     */
    ArrayList<ArrayList<ImageInfo>> imageGroups = new ArrayList<>();
    String emptyText = "";
    private final LayoutInflater inflater;
    /**
     * Used for the photo adapters and for opening the viewer, which casts it to FragmentActivity.
     */
    Context context;


    @Override
    public Object getItem(int position) {
        return getModel(position);
    }

    public GSPoiImageAdapter(Context c){
        // getView inflates its own layouts, so the resource id 0 given here is never used to build
        // rows.
        super(c, 0);
        context = c;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Unchecked cast. A spacer entry comes back as null, and each caller tests for null before
     * use.
     */
    public PoiImageModel getModel(int position){
        return (PoiImageModel) super.getItem(position);
    }

    public void setImageGroups(ArrayList<ArrayList<ImageInfo>> imageGroups) {
        this.imageGroups = imageGroups;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Spacer entries are inflated fresh each time and ignore convertView.
        if (getModel(position) == null) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.dest_gs_poiimage_spanitem, parent, false);
        } else {
            // convertView always comes from the same view type, so its tag holds the holder kind
            // this branch expects.
            return (getModel(position).isSelected() ? getTitleView(getModel(position), convertView) : getItemView(getModel(position), convertView));
        }
    }


    View getTitleView(PoiImageModel t, View convertView) {
        PoiImageViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dest_gs_poiimage_title, null);
            holder = new PoiImageViewHolder(this);
            /* Assigning the holder elements to 'view' */
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);

        } else {
            holder = (PoiImageViewHolder) convertView.getTag();
        }
        holder.titleText.setText(t.getTitle());
        return convertView;
    }

    View getItemView(PoiImageModel t, View convertView) {
        PoiImageViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dest_gs_poiimage_item, null);
            holder = new PoiImageViewHolder(this);
            /* Assigning the holder elements to 'view' */
            holder.subtitleText = (TextView) convertView.findViewById(R.id.tv_context);
            holder.countText = (TextView) convertView.findViewById(R.id.tv_user);
            holder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
            holder.photoList = (HorizontalListView) convertView.findViewById(R.id.photos_gv);

            convertView.setTag(holder);

        } else {
            holder = (PoiImageViewHolder) convertView.getTag();
        }
        // The count and date views show the author nickname and the time. The response callback
        // stored these in imageUrl and thumbnailUrl.
        holder.subtitleText.setText(t.getStyledTitle());
        holder.countText.setText(t.getImageUrl());
        holder.dateText.setText(t.getThumbnailUrl());
        // A new CommentPicAdapter and click listener are made on every bind, so a recycled row
        // never keeps the previous row's photos or group index.
        CommentPicAdapter imageAdapter = new CommentPicAdapter(context, true);
        imageAdapter.setShowPicNum(3.5);
        imageAdapter.addAll(t.getImages());
        holder.photoList.setAdapter(imageAdapter);

        holder.photoList.setOnItemClickListener(new GSPoiImageAdapter$1(this, t));

        return convertView;
    }


    @Override
    public int getItemViewType(int position) {
        // Example: null gives 2 (spacer), a header gives 0 and an impression gives 1. These three
        // values match the count of 3 below.
        return (getModel(position) == null ? 2 : (getModel(position).isSelected() ? 0 : 1));
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public boolean isPinnable(int position) {
        if (position == 0)
            return true;
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only header entries are enabled. Spacers and impression rows ignore list taps, leaving
        // photo taps to the inner strip.
        return getModel(position) == null ? false : getModel(position).isSelected();
    }
}
