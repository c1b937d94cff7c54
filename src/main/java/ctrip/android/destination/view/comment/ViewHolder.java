package ctrip.android.destination.view.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import ctrip.android.destination.view.widget.HorizontalListView;

/**
 * Cached child views of one row, stored as the row's tag so recycled rows skip findViewById: a
 * photo cell of CommentPicAdapter (built with its adapter), or a comment row of the POI's comment
 * list.
 */
public class ViewHolder {
	View header;
	View footer;
	TextView mTopicTitle;
	ImageView mTopicCover;
	CommentPicAdapter adapter;

	public TextView date;
	public TextView content;
	public ImageView logo;
	public RatingBar ratingBar;
	public ImageView lableOne;
	public ImageView lableTwo;
	public TextView plusOne;
	public TextView from;
	public TextView fromText;
	public TextView validate;
	public TextView useful;
	public HorizontalListView horizontalScrollView;
	public LinearLayout fromSection;
	public TextView userName;
	public TextView rateText;

	public ViewHolder() {
	}

	ViewHolder(CommentPicAdapter adapter) {
		this.adapter = adapter;
	}
}
