/*
 * Shows each PlaceModel as an image cell with its name. On every bind it resizes the cell's
 * container from the current screen width and the item count, then loads the image by URL.
 */
package ctrip.android.destination.view.gshome.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.common.CompatArrayAdapter;
import ctrip.android.destination.view.support.imageload.ImageViewHelper;
import ctrip.business.controller.BusinessController;

public class GSHomePlacesAdapter extends CompatArrayAdapter<PlaceModel> {
    Context context;

    protected GSHomePlacesAdapter() {
        super(null, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            // With no parent given, the item root's own XML layout params are dropped. The
            // container's params still come from its parent inside the item layout.
            convertView = LayoutInflater.from(context).inflate(R.layout.gs_home_places_list_item, null);
            PlaceViewHolder holder = new PlaceViewHolder();
            holder.titleView = (TextView)convertView.findViewById(R.id.gs_places_list_item_text);
            holder.imageView = (ImageView)convertView.findViewById(R.id.gs_places_list_item_image);
            holder.container = (RelativeLayout)convertView.findViewById(R.id.gs_places_list_container);
            convertView.setTag(holder);
        }

        PlaceViewHolder holder = (PlaceViewHolder)convertView.getTag();
        ViewGroup.LayoutParams layoutParams = holder.container.getLayoutParams();
        DisplayMetrics dm = BusinessController.getApplication().getResources().getDisplayMetrics();
        // Columns equal the item count, but at least 2, so a single place takes half the width.
        int columns = getCount() >= 2 ? getCount() : 2;
        int margin = 20;
        // Margin and offset are raw pixels. At 1080 px with 3 items: (1080 − 20) / 3 − 25 = 328,
        // and the height is 2 × 328 / 3 + 4 = 222.
        int width = (dm.widthPixels - margin) / columns - 25;
        layoutParams.width = width;
        layoutParams.height = 2 * width / 3 + 4;
        holder.container.setLayoutParams(layoutParams);
        PlaceModel model = this.getItem(position);
        holder.titleView.setText(model.getName());
        ImageViewHelper.displaySmallImage(holder.imageView, model.getImageUrl());
        return convertView;
    }
}
