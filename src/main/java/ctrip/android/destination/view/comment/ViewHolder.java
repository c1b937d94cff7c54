/*
 * Holds one picture cell's child views for CommentPicAdapter.getView.
 */
package ctrip.android.destination.view.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	View header;
	View footer;
	TextView mTopicTitle;
	ImageView mTopicCover;
	final CommentPicAdapter adapter;

	ViewHolder(CommentPicAdapter adapter) {
		this.adapter = adapter;
	}
}
