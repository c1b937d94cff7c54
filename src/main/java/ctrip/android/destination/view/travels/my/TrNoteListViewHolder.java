/*
 * Caches the child views of one travel-note list row, so a recycled row can be bound again without
 * looking each view up. The constructor finds every view in the inflated row once.
 * TrNoteMyListAdapter stores the holder as the row's tag and reuses it for each later bind. Each
 * cast must match the view type in the row layout; otherwise construction throws
 * ClassCastException.
 */
package ctrip.android.destination.view.travels.my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.base.logical.component.widget.CtripCircleImageView;

public class TrNoteListViewHolder {
	public ImageView coverImage;
	public TextView title;
	public TextView createTime;
	public TextView labelIcon;
	public View maskLayout;
	public TextView updateButton;
	public ProgressBar coverProgress;
	public TextView newCommentNotice;

	public TextView labelState;
	/**
	 * The adapter sets this frame's height from the screen width once, when it inflates a row, not
	 * on each bind.
	 */
	public FrameLayout coverFrame;
	public TextView travelerName;
	public ImageView travelerLevel;
	public TextView picNumber;
	public TextView commentsCount;
	public TextView looksCount;
	public CtripCircleImageView headIcon;
	
	/**
	 * These three containers wrap the picture, comment and view counts. The adapter hides each one
	 * when its count is zero; otherwise only the text inside changes.
	 */
	public LinearLayout picNumberView;
	public LinearLayout commentNumberView;
	public LinearLayout lookView;
	
	public TrNoteListViewHolder(View convertView) {
		coverImage = (ImageView) convertView.findViewById(R.id.cover_iv);
		title = (TextView) convertView.findViewById(R.id.title_tv);
		createTime = (TextView) convertView
				.findViewById(R.id.travel_note_create_time);
		labelIcon = (TextView) convertView.findViewById(R.id.label_iv);
		maskLayout = convertView.findViewById(R.id.mask_layout);
		
		updateButton = (TextView) convertView.findViewById(R.id.update_btn_tv);
		
		coverProgress = (ProgressBar) convertView
				.findViewById(R.id.cover_load_pb);
		newCommentNotice = (TextView) convertView.findViewById(R.id.new_cmt_notice_tv);
		
		labelState = (TextView) convertView.findViewById(R.id.label_state);
		coverFrame = (FrameLayout) convertView.findViewById(R.id.ft_cover);
		travelerName = (TextView) convertView.findViewById(R.id.traveler_name);
		travelerLevel = (ImageView) convertView.findViewById(R.id.traveler_level);
		picNumber = (TextView) convertView.findViewById(R.id.travel_note_pic_number);
		commentsCount = (TextView) convertView.findViewById(R.id.travel_note_comments);
		looksCount = (TextView) convertView.findViewById(R.id.travel_note_looks);
		headIcon = (CtripCircleImageView) convertView.findViewById(R.id.traveler_head_icon);
		
		picNumberView = (LinearLayout) convertView.findViewById(R.id.travel_note_pic_number_view);
		commentNumberView = (LinearLayout) convertView.findViewById(R.id.travel_note_comment_number_view);
		lookView = (LinearLayout) convertView.findViewById(R.id.travel_note_look_view);
	}

}
