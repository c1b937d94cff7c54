/*
 * Plain holder that groups references to one comment row's avatar, text, rating, photo-strip and
 * icon views, together with the list fragment passed at construction. It has no behaviour of its
 * own.
 */
package ctrip.android.destination.view.gshome.mygs;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import ctrip.android.destination.view.widget.HorizontalListView;
import ctrip.android.view.svg.SVGImageView;

class CommentViewHolder2 {

    /**
     * Final, so it is fixed at construction for the life of the holder.
     */
    final MyCommetListFragment fragment;

    CommentViewHolder2(MyCommetListFragment fragment) {
        this.fragment = fragment;
    }

    ImageView avatarImage;
    TextView nameText;
    TextView dateText;
    RatingBar ratingBar;
    TextView titleText;
    TextView contentText;
    TextView likeText;
    TextView replyText;

    HorizontalListView photoList;
    SVGImageView svgIcon;
}
