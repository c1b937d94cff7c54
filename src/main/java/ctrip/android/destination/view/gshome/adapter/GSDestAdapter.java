/*
 * List adapter that renders destination tiles from a list of DestEntity objects. getView recycles
 * rows through a DestItemHolder stored in the view tag, forces the image and its mask to
 * itemHeight, then fills both names and starts an image load. getCount reads entities directly, so
 * the list and the inflater must be assigned before the adapter is attached to a view.
 */
package ctrip.android.destination.view.gshome.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.support.imageload.ImageViewHelper;

import java.util.ArrayList;

public class GSDestAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<GSDestAdapter$DestEntity> entities;
    /**
     * Pixel height applied to both the image and its mask on every bind, so a recycled row never
     * keeps an earlier height.
     */
    private int itemHeight;

    public int getCount() {
        return this.entities.size();
    }

    public Object getItem(int position) {
        return this.entities.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"InflateParams"})
    public View getView(int position, View convertView, ViewGroup parent) {
        DestItemHolder destItemHolder;
        // Only a fresh row is inflated and looked up; a recycled convertView already carries its
        // holder in the tag.
        if (convertView == null) {
            destItemHolder = new DestItemHolder();
            // Inflating with a null parent skips the root layout params from the XML, which is why
            // the InflateParams lint warning is suppressed.
            convertView = this.inflater.inflate(R.layout.dest_gs_item, null);
            destItemHolder.image = (ImageView) convertView.findViewById(R.id.mImageView);
            destItemHolder.nameCh = (TextView) convertView.findViewById(R.id.mNameCHTV);
            destItemHolder.nameEn = (TextView) convertView.findViewById(R.id.mNameENTV);
            destItemHolder.maskImage = (ImageView) convertView.findViewById(R.id.mask_country_item);
            convertView.setTag(destItemHolder);
        } else {
            destItemHolder = (DestItemHolder) convertView.getTag();
        }
        // Heights are written into the existing LayoutParams objects, and they take effect on the
        // next layout pass.
        destItemHolder.image.getLayoutParams().height = this.itemHeight;
        destItemHolder.maskImage.getLayoutParams().height = this.itemHeight;
        GSDestAdapter$DestEntity destEntity = (GSDestAdapter$DestEntity) getItem(position);
        destItemHolder.nameCh.setText(destEntity.title);
        destItemHolder.nameEn.setText(destEntity.subtitle);
        ImageViewHelper.displayImage(destItemHolder.image, destEntity.imageUrl);
        return convertView;
    }
}
