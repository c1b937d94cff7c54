package ctrip.android.destination.view.comment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import ctrip.android.destination.view.widget.HorizontalListView;

/**
 * Holder for one comment row's views, kept in the row's tag so recycled rows skip findViewById.
 */
public class ViewHolder {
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
}
