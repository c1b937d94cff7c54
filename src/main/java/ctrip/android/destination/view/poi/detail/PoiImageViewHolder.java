/*
 * Holds one photo row's views together with the image adapter, which is fixed when the holder is
 * created.
 */
package ctrip.android.destination.view.poi.detail;

import android.widget.TextView;

import ctrip.android.destination.view.widget.HorizontalListView;

class PoiImageViewHolder {
	
	final GSPoiImageAdapter adapter;
	TextView countText;
	TextView titleText;
	TextView subtitleText;
	TextView dateText;
	HorizontalListView photoList;

	PoiImageViewHolder(GSPoiImageAdapter adapter) {
		this.adapter = adapter;
	}

}
